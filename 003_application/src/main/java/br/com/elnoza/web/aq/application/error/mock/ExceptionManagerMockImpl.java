/*
 * Implements IExceptionManager without acting on the exception: both overloads only log its class
 * name at info level through the factory's log manager, and the redirect flag is ignored.
 */
package br.com.elnoza.web.aq.application.error.mock;

import br.com.elnoza.web.aq.application.error.IExceptionManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

public class ExceptionManagerMockImpl implements IExceptionManager {

  /**
   * A null ex throws NullPointerException from getClass.
   */
  public void handleException(Exception ex) {
    BradescoCommonServiceFactory.getLogManager().info(this,
        "Realizando o handling do tipo de exceção "
            + ex.getClass().getName());
  }

  public void handleException(Exception ex, boolean redirect) {
    BradescoCommonServiceFactory.getLogManager().info(this,
        "Realizando o handling do tipo de exceção "
            + ex.getClass().getName());
  }
}
