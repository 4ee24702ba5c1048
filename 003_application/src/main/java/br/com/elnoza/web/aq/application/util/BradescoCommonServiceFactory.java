/*
 * Gives static, lazily cached access to the application's shared managers and statistics objects,
 * each found by a fixed bean id through getBeanById. A getter first checks its static field; if
 * null it looks up the bean, stores it on success and returns it, so later calls skip the lookup.
 * When no bean exists, most getters return a fresh default implementation without storing it, so
 * the lookup repeats on the next call, while the security and mail getters return null instead.
 * The setters write the same static fields, so an injected value takes precedence over any lookup.
 * The framework info getter falls back to building a class by reflection.
 */
package br.com.elnoza.web.aq.application.util;

import br.com.elnoza.web.aq.application.adapter.controller.SSOImpl.IFrwkInfoManager;
import br.com.elnoza.web.aq.application.alert.IAlertManager;
import br.com.elnoza.web.aq.application.alert.impl.AlertManagerImpl;
import br.com.elnoza.web.aq.application.error.BradescoApplicationException;
import br.com.elnoza.web.aq.application.error.IExceptionManager;
import br.com.elnoza.web.aq.application.error.impl.ExceptionManagerImpl;
import br.com.elnoza.web.aq.application.error.jmx.ErrorByTypeDynamicMBean;
import br.com.elnoza.web.aq.application.error.jmx.ErrorDetailDynamicMBean;
import br.com.elnoza.web.aq.application.error.jmx.ErrorDetailSetter;
import br.com.elnoza.web.aq.application.error.jmx.ExceptionManagerStatisticsImplService;
import br.com.elnoza.web.aq.application.error.jmx.IExceptionManagerStatistics;
import br.com.elnoza.web.aq.application.filter.jmx.FilterManagerStatisticsImplService;
import br.com.elnoza.web.aq.application.filter.jmx.IFilterManagerStatistics;
import br.com.elnoza.web.aq.application.loadresources.ILoadStaticResourcesService;
import br.com.elnoza.web.aq.application.loadresources.mock.LoadStaticResourcesServiceMockImpl;
import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.log.impl.LogManagerImpl;
import br.com.elnoza.web.aq.application.log.jmx.ILogManagerStatistics;
import br.com.elnoza.web.aq.application.log.jmx.LogManagerStatisticsImplService;
import br.com.elnoza.web.aq.application.mail.IMailManager;
import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.aq.application.object.impl.ObjectManagerImpl;
import br.com.elnoza.web.aq.application.security.ICoreSecurityManager;
import br.com.elnoza.web.aq.application.security.jmx.ISecurityManagerStatistics;
import br.com.elnoza.web.aq.application.security.jmx.SecurityManagerStatisticsImplService;
import br.com.elnoza.web.aq.application.session.ISessionManager;
import br.com.elnoza.web.aq.application.session.impl.SessionManagerImpl;
import br.com.elnoza.web.aq.application.session.jmx.ISessionManagerStatistics;
import br.com.elnoza.web.aq.application.session.jmx.SessionManagerStatisticsImplService;
import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;

public class BradescoCommonServiceFactory {

  /**
   * Bean ids passed to getBeanById; each getter uses one of these, so renaming a bean in the
   * container configuration means changing the matching constant here.
   */
  public static final String DEFAULT_LOG_MANGER_BEAN_ID = "logManager";

  public static final String DEFAULT_ALERT_MANGER_BEAN_ID = "alertManager";

  public static final String DEFAULT_SECURITY_MANGER_BEAN_ID = "securityManager";

  public static final String DEFAULT_ERROR_MANGER_BEAN_ID = "exceptionManager";

  public static final String DEFAULT_SESSION_MANGER_BEAN_ID = "sessionManager";

  public static final String DEFAULT_OBJECT_MANGER_BEAN_ID = "objectManager";

  public static final String DEFAULT_MAIL_MANGER_BEAN_ID = "mailManager";

  public static final String DEFAULT_LOAD_RESOURCES_MANGER_BEAN_ID = "loadStaticResourcesService";

  public static final String DEFAULT_ERROR_MANGER_STATISTICS_BEAN_ID = "exceptionManagerStatistics";
  
  public static final String DEFAULT_ERROR_DETAIL_BEAN_ID = "errorDetail";
  
  public static final String DEFAULT_ERROR_CATEGORY_BEAN_ID = "errorCategory";

  public static final String DEFAULT_LOG_MANGER_STATISTICS_BEAN_ID = "logManagerSetter";

  public static final String DEFAULT_SECURITY_MANGER_STATISTICS_BEAN_ID = "securityManagerStatistics";

  public static final String DEFAULT_SESSION_MANGER_STATISTICS_BEAN_ID = "sessionManagerStatistics";

  /**
   * getLogManagerStatistcs looks up its bean under this id, whose value is logManagerStatistics.
   */
  public static final String DEFAULT_LOGGING_MANGER_BEAN_ID = "logManagerStatistics";
  
  public static final String DEFAULT_FILTER_STATISTICS_BEAN_ID= "filterManagerStatistics";

  public static final String DEFAULT_FRWK_INFO_MANAGER = "frwkInfoManager";

  /**
   * Fully qualified name that getFrwkInfoManager loads by reflection when no frwkInfoManager bean
   * exists; the class must be on the classpath, have an accessible no-arg constructor and
   * implement IFrwkInfoManager.
   */
  public static final String CLASSE_FRWK_INFO_MANAGER = "br.com.elnoza.web.aq.application.adapter.sso.jdbc.manager.FrwkInfoManager";

  /**
   * Cached services shared by every caller and every factory instance; null means not yet
   * resolved, so the matching getter asks the container again on its next call.
   */
  private static ILogManager logManager;

  private static IObjectManager objectManager;

  private static IExceptionManager exceptionManager;

  private static IAlertManager alertManager;

  private static ISessionManager sessionManager;

  private static ILoadStaticResourcesService loadStaticResourcesService;

  private static ICoreSecurityManager securityManager;

  /**
   * The explicit null initialisers behave the same as the default values of the fields above.
   */
  private static ISecurityManagerStatistics securityManagerStatistics = null;

  private static IMailManager mailManager = null;

  private static IExceptionManagerStatistics errorDetailManager = null;

  private static ErrorDetailSetter errorDetail = null;
  
  private static ErrorDetailSetter errorCategory = null;

  private static ISessionManagerStatistics sessionManagerStatistics = null;

  private static ILogManagerStatistics logManagerStatistics = null;

  private static IFilterManagerStatistics filterManagerStatistics = null;

  private static IFrwkInfoManager frwkInfoManager;

  /**
   * Holds no state of its own; an instance is only useful for calling the instance setters, which
   * all write static fields.
   */
  public BradescoCommonServiceFactory() {
	super();
	}

  /**
   * Returns the cached exception statistics bean, or looks it up; with no such bean, a new
   * ExceptionManagerStatisticsImplService is returned on every call and not stored, so each caller
   * gets its own instance until a bean appears or setErrorManager fills the field.
   */
  public static IExceptionManagerStatistics getErrorDetailManager() {

    if (errorDetailManager == null) {

      Object excepManagerBean = BradescoSpringUtils.getBeanById(BradescoCommonServiceFactory.DEFAULT_ERROR_MANGER_STATISTICS_BEAN_ID);

      if (excepManagerBean == null) {
        return new ExceptionManagerStatisticsImplService();
      }

      // A bean of another type fails this cast with ClassCastException and leaves the field null.
      errorDetailManager = ((IExceptionManagerStatistics) excepManagerBean);
    }
    return errorDetailManager;
  }

  /**
   * Same lazy lookup under the logManager id; the LogManagerImpl fallback is also unstored, so two
   * calls made while no bean exists return different objects.
   */
  public static ILogManager getLogManager() {

    if (logManager == null) {

      Object logManagerBean = BradescoSpringUtils.getBeanById(BradescoCommonServiceFactory.DEFAULT_LOG_MANGER_BEAN_ID);

      if (logManagerBean == null) {
        return new LogManagerImpl();
      }

      logManager = ((ILogManager) logManagerBean);
    }
    return logManager;
  }

  /**
   * Instance method, but it writes the static field, so the value set through any instance is what
   * every later getLogManager call returns.
   */
  public void setLogManager(ILogManager pLogManager) {
    logManager = pLogManager;
  }

  /**
   * Same pattern under objectManager, with a fresh ObjectManagerImpl as the unstored fallback.
   */
  public static IObjectManager getObjectManager() {

    if (objectManager == null) {

      Object objManagerBean = BradescoSpringUtils
        .getBeanById(BradescoCommonServiceFactory.DEFAULT_OBJECT_MANGER_BEAN_ID);

      if (objManagerBean == null) {
        return new ObjectManagerImpl();
      }

      objectManager = ((IObjectManager) objManagerBean);
    }
    return objectManager;
  }

  public void setObjectManager(IObjectManager pObjectManager) {
    objectManager = pObjectManager;
  }

  /**
   * Same pattern under exceptionManager, falling back to a new ExceptionManagerImpl on each call
   * while no bean is found.
   */
  public static IExceptionManager getExceptionManager() {

    if (exceptionManager == null) {

      Object excepManagerBean = BradescoSpringUtils
        .getBeanById(BradescoCommonServiceFactory.DEFAULT_ERROR_MANGER_BEAN_ID);

      if (excepManagerBean == null) {
        return new ExceptionManagerImpl();
      }

      exceptionManager = ((IExceptionManager) excepManagerBean);
    }
    return exceptionManager;
  }

  public void setExceptionManager(IExceptionManager pExceptionManager) {
    exceptionManager = pExceptionManager;
  }

  /**
   * Same pattern under alertManager, falling back to a new, unstored AlertManagerImpl.
   */
  public static IAlertManager getAlertManager() {

    if (alertManager == null) {

      Object alertManagerBean = BradescoSpringUtils
        .getBeanById(BradescoCommonServiceFactory.DEFAULT_ALERT_MANGER_BEAN_ID);

      if (alertManagerBean == null) {
        return new AlertManagerImpl();
      }

      alertManager = ((IAlertManager) alertManagerBean);
    }
    return alertManager;
  }

  public void setAlertManager(IAlertManager pAlertManager) {
    alertManager = pAlertManager;
  }

  /**
   * Same pattern under sessionManager, falling back to a new, unstored SessionManagerImpl.
   */
  public static ISessionManager getSessionManager() {

    if (sessionManager == null) {

      Object sessionManagerBean = BradescoSpringUtils
        .getBeanById(BradescoCommonServiceFactory.DEFAULT_SESSION_MANGER_BEAN_ID);

      if (sessionManagerBean == null) {
        return new SessionManagerImpl();
      }

      sessionManager = ((ISessionManager) sessionManagerBean);
    }
    return sessionManager;
  }

  public void setSessionManager(ISessionManager pSessionManager) {
    sessionManager = pSessionManager;
  }

  /**
   * Unlike most getters here there is no default: with no securityManager bean and no setter call
   * this returns null, so callers have to handle null.
   */
  public static ICoreSecurityManager getSecurityManager() {

    if (securityManager == null) {

      Object securityManagerBean = BradescoSpringUtils
        .getBeanById(BradescoCommonServiceFactory.DEFAULT_SECURITY_MANGER_BEAN_ID);

      if (securityManagerBean != null) {
        securityManager = ((ICoreSecurityManager) securityManagerBean);
      }
    }
    return securityManager;
  }

  public void setSecurityManager(ICoreSecurityManager pSecurityManager) {
    securityManager = pSecurityManager;
  }

  /**
   * Like getSecurityManager, returns null when neither the mailManager bean nor setMailManager has
   * supplied a value.
   */
  public static IMailManager getMailManager() {

    if (mailManager == null) {

      Object mailManagerBean = BradescoSpringUtils
        .getBeanById(BradescoCommonServiceFactory.DEFAULT_MAIL_MANGER_BEAN_ID);

      if (mailManagerBean != null) {

        mailManager = (IMailManager) mailManagerBean;
      }
    }
    return mailManager;
  }

  public void setMailManager(IMailManager pMailManager) {
    mailManager = pMailManager;
  }

  /**
   * Fallback is LoadStaticResourcesServiceMockImpl, created anew and not stored on each call while
   * no bean exists.
   */
  public static ILoadStaticResourcesService getLoadStaticResourcesService() {

    if (loadStaticResourcesService == null) {

      Object loadResourcesServBean = BradescoSpringUtils
        .getBeanById(BradescoCommonServiceFactory.DEFAULT_LOAD_RESOURCES_MANGER_BEAN_ID);

      if (loadResourcesServBean == null) {
        return new LoadStaticResourcesServiceMockImpl();
      }

      loadStaticResourcesService = ((ILoadStaticResourcesService) loadResourcesServBean);
    }
    return loadStaticResourcesService;
  }

  /**
   * The fallback is a new, uncached ErrorDetailDynamicMBean.
   */
  public static ErrorDetailSetter getErrorDetail() {

    if (errorDetail == null) {

      Object errorDetailBean = BradescoSpringUtils
        .getBeanById(BradescoCommonServiceFactory.DEFAULT_ERROR_DETAIL_BEAN_ID);

      if (errorDetailBean == null) {
        return new ErrorDetailDynamicMBean();
      }

      // Once stored, this bean is returned by every later call without another lookup.
      errorDetail = ((ErrorDetailSetter) errorDetailBean);
    }
    return errorDetail;
  }
  
  /**
   * Same contract as getErrorDetail but under the errorCategory id, with a fresh
   * ErrorByTypeDynamicMBean as fallback; both return ErrorDetailSetter, so the bean id alone
   * decides which implementation a caller receives.
   */
  public static ErrorDetailSetter getErrorCategory() {

    if (errorCategory == null) {

      Object errorCategoryBean = BradescoSpringUtils
        .getBeanById(BradescoCommonServiceFactory.DEFAULT_ERROR_CATEGORY_BEAN_ID);

      if (errorCategoryBean == null) {
        return new ErrorByTypeDynamicMBean();
      }

      errorCategory = ((ErrorDetailSetter) errorCategoryBean);
    }
    return errorCategory;
  }

/**
 * Writes the static errorDetailManager field that getErrorDetailManager reads, so it replaces the
 * exception statistics object for every caller.
 */
public void setErrorManager(IExceptionManagerStatistics errorManagerSetter){
	  this.errorDetailManager = errorManagerSetter;
  }
  /**
   * Same pattern under securityManagerStatistics, with a new SecurityManagerStatisticsImplService
   * as the unstored fallback.
   */
  public static ISecurityManagerStatistics getSecurityManagerStatistics() {

    if (securityManagerStatistics == null) {

      Object securityManagerStatisticsBean = BradescoSpringUtils
        .getBeanById(BradescoCommonServiceFactory.DEFAULT_SECURITY_MANGER_STATISTICS_BEAN_ID);

      if (securityManagerStatisticsBean == null) {
        return new SecurityManagerStatisticsImplService();
      }

      securityManagerStatistics = ((ISecurityManagerStatistics) securityManagerStatisticsBean);
    }
    return securityManagerStatistics;
  }

  public void setSecurityManagerStatistics(ISecurityManagerStatistics securityManagerStatiscs) {
    securityManagerStatistics = securityManagerStatiscs;
  }

  /**
   * Replaces the load-resources service for all callers of getLoadStaticResourcesService.
   */
  public void setLoadStaticResourcesService(ILoadStaticResourcesService loadStaticResourcesServiceArg) {
    loadStaticResourcesService = loadStaticResourcesServiceArg;
  }

  /**
   * Same lazy lookup, with a new SessionManagerStatisticsImplService as the unstored fallback.
   */
  public static ISessionManagerStatistics getSessionManagerStatistics() {

    if (sessionManagerStatistics == null) {

      // This local variable shadows the static field of the same name, which is why the field is
      // written and read through the class name below.
      Object sessionManagerStatistics = BradescoSpringUtils
        .getBeanById(BradescoCommonServiceFactory.DEFAULT_SESSION_MANGER_STATISTICS_BEAN_ID);

      if (sessionManagerStatistics == null) {
        return new SessionManagerStatisticsImplService();
      }

      BradescoCommonServiceFactory.sessionManagerStatistics = (ISessionManagerStatistics) sessionManagerStatistics;
    }
    return BradescoCommonServiceFactory.sessionManagerStatistics;
  }

  public void setSessionManagerStatistics(ISessionManagerStatistics pSessionManagerStatistics) {
    sessionManagerStatistics = pSessionManagerStatistics;
  }

  /**
   * Looks up the log statistics bean under DEFAULT_LOGGING_MANGER_BEAN_ID, falling back to a new,
   * unstored LogManagerStatisticsImplService.
   */
  public static ILogManagerStatistics getLogManagerStatistcs() {

    if (logManagerStatistics == null) {

      Object logManagerStatisticsBean = BradescoSpringUtils
        .getBeanById(BradescoCommonServiceFactory.DEFAULT_LOGGING_MANGER_BEAN_ID);

      if (logManagerStatisticsBean == null) {
        return new LogManagerStatisticsImplService();
      }

      logManagerStatistics = ((ILogManagerStatistics) logManagerStatisticsBean);
    }
    return logManagerStatistics;
  }

  /**
   * Sets the field read by getLogManagerStatistcs.
   */
  public void setLoggingManager(ILogManagerStatistics pLogManagerStatistics) {
    logManagerStatistics = pLogManagerStatistics;
  }

  /**
   * Same lazy lookup under filterManagerStatistics, with a new FilterManagerStatisticsImplService
   * as the unstored fallback.
   */
  public static IFilterManagerStatistics getFilterManagerStatistics() {

    if (filterManagerStatistics == null) {

      // The local shadows the static field, so the field is reached through the class name.
      Object filterManagerStatistics = BradescoSpringUtils.getBeanById(DEFAULT_FILTER_STATISTICS_BEAN_ID);

      if (filterManagerStatistics == null) {
        return new FilterManagerStatisticsImplService();
      }

      BradescoCommonServiceFactory.filterManagerStatistics = (IFilterManagerStatistics) filterManagerStatistics;
    }

    return BradescoCommonServiceFactory.filterManagerStatistics;
  }

  /**
   * Static, unlike most of the other setters, so it can be called without creating a factory
   * instance.
   */
  public static void setFilterManagerStatistics(IFilterManagerStatistics filterManagerStatistics) {
    BradescoCommonServiceFactory.filterManagerStatistics = filterManagerStatistics;
  }

  /**
   * Returns the cached framework info manager or the frwkInfoManager bean; with no bean it builds
   * one by reflection instead of returning a built-in default.
   */
  public static IFrwkInfoManager getFrwkInfoManager() {

    if (frwkInfoManager == null) {

      Object frwkInfoManager = BradescoSpringUtils.getBeanById(DEFAULT_FRWK_INFO_MANAGER);

      if (frwkInfoManager == null) {
        // Loading by name means this class needs no compile-time reference to the implementation
        // class.
        try {
          Class c = Class.forName(CLASSE_FRWK_INFO_MANAGER);
          // Class.newInstance runs the no-arg constructor; the object is returned without being
          // stored, so each call while no bean exists builds a new one, and a class that does not
          // implement IFrwkInfoManager fails here with ClassCastException.
          return (IFrwkInfoManager) c.newInstance();
        }
        catch (InstantiationException e) {
          // Reflection failures (an abstract class or interface, an inaccessible constructor, a
          // class missing from the classpath) are wrapped in the application exception, which is
          // unchecked since the method declares no throws clause.
          throw new BradescoApplicationException(e);
        }
        catch (IllegalAccessException e) {
          throw new BradescoApplicationException(e);
        }
        catch (ClassNotFoundException e) {
          throw new BradescoApplicationException(e);
        }
      }

      BradescoCommonServiceFactory.frwkInfoManager = (IFrwkInfoManager) frwkInfoManager;
    }

    return BradescoCommonServiceFactory.frwkInfoManager;
  }

  /**
   * Static setter writing the field through the class name, because the parameter shadows it.
   */
  public static void setFrwkInfoManager(IFrwkInfoManager frwkInfoManager) {
    BradescoCommonServiceFactory.frwkInfoManager = frwkInfoManager;
  }

}
