/*
 * Implements invokeProcess as an empty method, so calling it does nothing.
 */
package br.com.elnoza.web.custodia.application.log.dummy;

public class DummyTransaction implements IDummyTransaction {

   @Override
   public void invokeProcess() {
   }

}
