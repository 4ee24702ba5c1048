/*
 * Declares a single hook that receives a JSF action event and returns nothing.
 */
package br.com.elnoza.web.custodia.application.log.aspect.interfaces;

import javax.faces.event.ActionEvent;

public interface IProcessBeforeLog {
   
   public void processBeforeLog(ActionEvent event);

}
