/*
 * Declares a single operation that turns a JSF action event into a navigation rule string.
 */
package br.com.elnoza.web.custodia.application.log.aspect.interfaces;

import javax.faces.event.ActionEvent;

public interface INavigationFinder {
   
   public String calculaMethodBinding(ActionEvent event);

}
