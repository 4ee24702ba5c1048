/*
 * Declares one operation, invokeProcess, that takes no arguments and returns nothing.
 */
package br.com.elnoza.web.custodia.application.log.dummy;

public interface IDummyTransaction {
   public void invokeProcess();
}
