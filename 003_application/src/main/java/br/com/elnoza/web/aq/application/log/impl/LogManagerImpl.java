package br.com.elnoza.web.aq.application.log.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.log.ILogManagerConstants;
import br.com.elnoza.web.aq.application.log.config.LogManagerConfigBean;
import br.com.elnoza.web.aq.application.log.exception.InvalidCategoryLogException;
import br.com.elnoza.web.aq.application.log.helper.ContextLog;
import br.com.elnoza.web.aq.application.log.helper.IGeradorLog;
import br.com.elnoza.web.aq.application.log.jmx.ILogManagerStatistics;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.application.util.CollectionUtils;

import java.io.File;
import java.util.Enumeration;
import java.util.Map;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.xml.DOMConfigurator;

/**
 * Logging facade over log4j that also counts each written message by level and length in the
 * statistics bean.
 */
public class LogManagerImpl implements ILogManager {

    private static final long serialVersionUID = 8170739158955766215L;
    private transient ILogManagerStatistics logManagerStatistics = null;
    private static final String EMPTY_MESSAGE = null;
    private LogManagerConfigBean logManagerConfig = null;

    /**
     *
     * @return LogManagerConfigBean
     */
    public LogManagerConfigBean getLogManagerConfig() {
        return logManagerConfig;
    }

    private Map helpers = null;

    /**
     * Cria nova instancia da classe LogManagerImpl.
     */
    public LogManagerImpl() {
	    // The statistics come from the factory here; incOccurrence calls them on every enabled
	    // log, so they must be set before logging.
	    logManagerStatistics = BradescoCommonServiceFactory.getLogManagerStatistcs();
    }

    /**
     * Cria nova instancia da classe LogManagerImpl.
     *
     * @param configure
     *            the configure
     */
    public LogManagerImpl(boolean configure) {
        this();
        if (configure) {
            // Gives a console appender on the root logger before any file config is loaded.
            org.apache.log4j.BasicConfigurator.configure();
        }
    }

    
    /*
     * This method configure log4j.
     *
     * @param path
     *            the path
     * @param delay
     *            the delay
     */
    private void configure(String path, final long delay) {
        // A positive delay watches the file and reloads it after changes; zero or less loads it
        // once.
        if (delay > 0) {
            DOMConfigurator.configureAndWatch(path, delay);
        } else {
            DOMConfigurator.configure(path);
        }

    }

    /**
     * This method init the process of loading log4j configs from 3 possible
     * locations (JVM Parameter, externally, or internally).
     */
    public void init() {

        // Only starts if we have a config bean
        if (logManagerConfig != null) {
            // Checking file changes from the log4j file xml.
            long delay = logManagerConfig.getDelay();

            // Trying for JVM parameter.
            boolean configured = false;

            // Sources are tried in order: JVM parameter, external file, internal file. A set JVM
            // path skips the external file even if loading it fails, because the external branch
            // is an else.
            if (logManagerConfig.getJvmPath() != null && !logManagerConfig.getJvmPath().equals("")) {
                try {
                    // Loading from JVM parameter
                    configure(logManagerConfig.getJvmPath(), delay);
                    BradescoCommonServiceFactory.getLogManager().info(this, "Loaded LOG CATALOG from JVM PARAMETER [ '" + logManagerConfig.getJvmPath() + "'].");
                    configured = true;
                } catch (Throwable e) {
                    BradescoCommonServiceFactory.getLogManager().warn(this, "Unable to load LOG CATALOG from JVM parameter ['" + logManagerConfig.getJvmPath() + "]'.");
                }
            }

            // Trying for external location.
            else if (!configured && logManagerConfig.getFullExternalPath() != null && !logManagerConfig.getFullExternalPath().equals("")) {
                try {
                    // The external file is loaded only if it exists on disk; a missing file is
                    // logged at info level, not warn.
                    File file = new File(logManagerConfig.getFullExternalPath());
                    if (file.exists()) {
                        // Loading from external Location
                        configure(logManagerConfig.getFullExternalPath(), delay);
                        BradescoCommonServiceFactory.getLogManager().info(this, "Loaded LOG CATALOG from EXTERNAL Location [ '" + logManagerConfig.getFullExternalPath() + "'].");
                        configured = true;
                    } else {
                        BradescoCommonServiceFactory.getLogManager().info(this, "Unable to load LOG CATALOG from EXTERNAL Location [ '" + logManagerConfig.getFullExternalPath() + "'].");
                    }
                } catch (Throwable e) {
                    BradescoCommonServiceFactory.getLogManager().warn(this, "Unable to load LOG CATALOG from EXTERNAL Location  ['" + logManagerConfig.getFullExternalPath() + "'].");
                }
            }

            // Trying for internal location
            if (!configured && logManagerConfig.getInternalPath() != null && !logManagerConfig.getInternalPath().equals("")) {
                try {
                    File file = new File(logManagerConfig.getInternalPath());
                    if (file.exists()) {

                        // Loading from internal location
                        configure(logManagerConfig.getInternalPath(), delay);
                        BradescoCommonServiceFactory.getLogManager().info(this, "Loaded config resource from INTERNAL Location [ '" + logManagerConfig.getInternalPath() + "'].");
                    } else {
                        BradescoCommonServiceFactory.getLogManager().info(this, "Unable to load config resource from INTERNAL Location  ['" + logManagerConfig.getInternalPath() + "'].");
                    }
                } catch (Throwable e) {
                    BradescoCommonServiceFactory.getLogManager().warn(this, "Unable to load config resource from INTERNAL Location  ['" + logManagerConfig.getInternalPath() + "'].");
                    // A load error from the internal path falls back to a console appender.
                    BasicConfigurator.configure();
                }
            }

            // If no source gave the root logger an appender, a console one is added so messages
            // are not lost.
            Enumeration appenders = Logger.getRootLogger().getAllAppenders();

            if (!appenders.hasMoreElements()) {
                BasicConfigurator.configure();
            }
        }

    }


    /**
     * @param caller
     *            the caller
     * @param methodName
     *            the method name
     * @param action
     *            the action
     */
    public void trace(final Object caller, final String methodName, final int action) {

        // Message is the method name followed by an arrow: action 1 gives "name --> ", 2 gives
        // "name <-- ", any other " - ".
        StringBuffer message = new StringBuffer();

        message.append(methodName);

        switch (action) {
        case ILogManager.START:
            message.append(" --> ");
            break;
        case ILogManager.FINISH:
            message.append(" <-- ");
            break;
        default:
            message.append(" - ");
        }

        // Appending...
        trace(caller == null || caller instanceof Class ? (Class) caller : caller.getClass(), message.toString());
    }

    /**
     * Cria trace log.
     *
     * @param callerClass
     *            the caller class
     * @param message
     *            the message
     */
    public void trace(final Class callerClass, final String message) {

        Logger logger = getLog(callerClass);
        // Level.ALL is the lowest level, so this is enabled only when the logger's level is ALL.
        if (logger.isEnabledFor(Level.ALL)) {
            // A null message counts as length 0 in the statistics.
            if (message == null) {
                incOccurrence(Level.ALL, 0);
            } else {
                incOccurrence(Level.ALL, message.length());
            }

            logger.log(Level.ALL, message);
        }
    }

    /**
     * Info.
     *
     * @param message
     *            the message
     */
    public void info(final Object caller, final String message) {
        this.info(caller.getClass(), message);
    }

    /**
     * Info.
     *
     * @param callerClass
     *            the caller class
     * @param message
     *            the message
     */
    public void info(final Class callerClass, final String message) {
        Logger logger = getLog(callerClass);
        if (logger.isEnabledFor(Level.INFO)) {
            if (message == null) {
                incOccurrence(Level.INFO, 0);
            } else {
                incOccurrence(Level.INFO, message.length());
            }

            logger.info(message);
        }
    }

    /**
     * Debug.
     *
     * @param caller
     *            the caller
     * @param message
     *            the message
     */
    public void debug(final Object caller, final String message) {
        this.debug(caller.getClass(), message);
    }

    /**
     * Debug.
     *
     * @param callerClass
     *            the caller class
     * @param message
     *            the message
     */
    public void debug(final Class callerClass, final String message) {
        Logger logger = getLog(callerClass);
        if (logger.isEnabledFor(Level.DEBUG)) {
            if (message == null) {
                incOccurrence(Level.DEBUG, 0);
            } else {
                incOccurrence(Level.DEBUG, message.length());
            }

            logger.debug(message);
        }
    }

    /**
     * Warn.
     *
     * @param caller
     *            the caller
     * @param message
     *            the message
     */
    public void warn(final Object caller, final String message) {
        this.warn(caller.getClass(), message);
    }

    /**
     * Warn.
     *
     * @param callerClass
     *            the caller class
     * @param message
     *            the message
     */
    public void warn(final Class callerClass, final String message) {
        Logger logger = getLog(callerClass);
        if (logger.isEnabledFor(Level.WARN)) {
            if (message == null) {
                incOccurrence(Level.WARN, 0);
            } else {
                incOccurrence(Level.WARN, message.length());
            }

            logger.warn(message);
        }
    }


    /**
     * Counts a log occurrence in the statistics.
     *
     * @param lv
     *            the level
     * @param logSize
     *            the message length
     */
    private void incOccurrence(final Level lv, final int logSize) {
    	this.getLogManagerStatistics().incOccurrence(lv, logSize);
    }

    /**
     * Error.
     *
     * @param caller
     *            the caller, or the message when it is a String
     * @param throwable
     *            the throwable
     */
    public void error(final Object caller, final Throwable throwable) {
		// A string caller is treated as the message; the class is taken from the stack.
		// The text is logged as given, with no formatting.
		if(caller instanceof CharSequence) {
			error(getCallerClass(getCallerElement()), caller.toString(), throwable);
		} else {
			error(caller, EMPTY_MESSAGE, throwable);
		}
    }
    
    public void error(final Object caller, final String message, final Throwable throwable) {
        this.error(caller.getClass(), message, throwable);
    }

    /**
     * Error.
     *
     * @param callerClass
     *            the caller class
     * @param throwable
     *            the throwable
     */
    public void error(final Class callerClass, final Throwable throwable) {
        error(callerClass, EMPTY_MESSAGE, throwable);
    }

    /**
     * Error.
     *
     * @param callerClass
     *            the caller class
     * @param message
     *            the message
     * @param throwable
     *            the throwable
     */
    public void error(final Class callerClass, final String message, final Throwable throwable) {
        Logger logger = getLog(callerClass);
        if (logger.isEnabledFor(Level.ERROR)) {
            if (message == null) {
                incOccurrence(Level.ERROR, 0);
            } else {
                incOccurrence(Level.ERROR, message.length());
            }

            logger.error(message, throwable);
        }
    }

    /**
     * Fatal.
     *
     * @param caller
     *            the caller, or the message when it is a String
     * @param throwable
     *            the throwable
     */
    public void fatal(final Object caller, final Throwable throwable) {
		if(caller instanceof CharSequence) {
			// Same rule as the string form of error: the string is the message and the class comes
			// from the stack.
			fatal(getCallerClass(getCallerElement()), caller.toString(), throwable);
		} else {
			fatal(caller.getClass(), throwable);
		}
    }
    
    public void fatal(final Object caller, final String message, final Throwable throwable) {
        this.fatal(caller.getClass(), message, throwable);
    }

    /**
     * Fatal.
     *
     * @param callerClass
     *            the caller class
     * @param throwable
     *            the throwable
     */
    public void fatal(final Class callerClass, final Throwable throwable) {
        fatal(callerClass, EMPTY_MESSAGE, throwable);
    }

    /**
     * Fatal.
     *
     * @param callerClass
     *            the caller class
     * @param message
     *            the message
     * @param throwable
     *            the throwable
     */
    public void fatal(final Class callerClass, final String message, final Throwable throwable) {
        Logger logger = getLog(callerClass);
        if (logger.isEnabledFor(Level.FATAL)) {
            if (message == null) {
                incOccurrence(Level.FATAL, 0);
            } else {
                incOccurrence(Level.FATAL, message.length());
            }

            logger.fatal(message, throwable);
        }
    }

    /**
     * Cria business log.
     *
     * @param message
     *            the message
     */
    public void business(final String message) {
        // Always logs under this class's name, not the caller's.
        BradescoLogger customLogger = getCustomLog(this.getClass());
        customLogger.business(message);
    }

    /**
     * Log.
     *
     * @param caller
     *            the caller
     * @param level
     *            the level
     * @param throwable
     *            the throwable
     */
    public void log(final Object caller, final int level, final Throwable throwable) {
        log(caller, level, EMPTY_MESSAGE, throwable);
    }

    /**
     * Log.
     *
     * @param caller
     *            the caller
     * @param level
     *            the level
     * @param message
     *            the message
     */
    public void log(final Object caller, final int level, final String message) {
        log(caller, level, message, null);
    }

    /**
     * Log.
     *
     * @param caller
     *            the caller
     * @param level
     *            the level
     * @param message
     *            the message
     * @param throwable
     *            the throwable
     */
    public void log(final Object caller, final int level, final String message, final Throwable throwable) {
        this.log(caller.getClass(), level, message, throwable);

    }

    /**
     * Log.
     *
     * @param callerClass
     *            the caller class
     * @param level
     *            the level
     * @param throwable
     *            the throwable
     */
    public void log(final Class callerClass, final int level, final Throwable throwable) {
        log(callerClass, level, EMPTY_MESSAGE, throwable);

    }

    /**
     * Log.
     *
     * @param callerClass
     *            the caller class
     * @param level
     *            the level (1 trace, 2 debug, 3 info, 4 warn, 5 error, 6 fatal)
     * @param message
     *            the message
     * @param throwable
     *            the throwable
     */
    public void log(final Class callerClass, final int level, final String message, final Throwable throwable) {
        // For levels 1 to 4 the throwable's text is appended to the message and its stack trace is
        // dropped; a null message gives "null" plus that text. Levels 5 and 6 pass the throwable
        // itself.
        String messageThrowable = "";
        if (throwable != null) {
            messageThrowable = throwable.getLocalizedMessage();
        }

        switch (level) {
        case ILogManager.TRACE:
            trace(callerClass, message + messageThrowable);
            break;
        case ILogManager.DEBUG:
            debug(callerClass, message + messageThrowable);
            break;
        case ILogManager.INFO:
            info(callerClass, message + messageThrowable);
            break;
        case ILogManager.WARN:
            warn(callerClass, message + messageThrowable);
            break;
        case ILogManager.ERROR:
            error(callerClass, message, throwable);
            break;
        case ILogManager.FATAL:
            fatal(callerClass, message, throwable);
            break;
        // Levels outside 1 to 6 are dropped without a trace.
        default:
            break;
        }
    }

    /**
     * Checks if is debug enabled.
     *
     * @param caller
     *            the caller
     *
     * @return true, if is debug enabled
     */
    public boolean isDebugEnabled(final Object caller) {
        return isDebugEnabled(caller.getClass());
    }

    /**
     * Checks if is debug enabled.
     *
     * @param callerClass
     *            the caller class
     *
     * @return true, if is debug enabled
     */
    public boolean isDebugEnabled(final Class callerClass) {
        boolean isEnabled = false;

        Logger logger = getLog(callerClass);

        // getLog throws on a null class rather than return null, so this check never changes the
        // result.
        if (logger != null) {
            isEnabled = logger.isDebugEnabled();
        }

        return isEnabled;
    }

   
    public boolean isDebugEnabled() {
    	// Reads only the root logger, whatever the caller's class.
    	return Logger.getRootLogger().isDebugEnabled();
    }

    /**
     * Pega a instancia do logger.
     *
     * @param category
     *            the category
     *
     * @return the log
     */
    private Logger getLog(final Class category) {
        if (category == null) {
            // Every per-class logging path goes through here, so a null class ends in this
            // exception; a caller found on the stack whose class cannot be loaded gives null.
            throw new InvalidCategoryLogException(ILogManagerConstants.INVALID_LOG_CATEGORY_EXCEPTION_CODE);
        }

        Logger logger = Logger.getLogger(category);
        return logger;
    }

    /**
     * Pega a instancia do logger.
     *
     * @param category
     *            the category
     *
     * @return the log
     */
    private BradescoLogger getCustomLog(final Class category) {
        if (category == null) {
            throw new InvalidCategoryLogException(ILogManagerConstants.INVALID_LOG_CATEGORY_EXCEPTION_CODE);
        }

        BradescoLogger customLogger = BradescoLogger.getLogger(category);
        return customLogger;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * br.com.elnoza.web.aq.application.log.ILogManager#log(br.com
     * .bradesco.web.aq.application.log.helper.ContextLog)
     */
    public void log(final ContextLog context) {
        if (context != null) {
            String logTypeId = context.getLogTypeId();

            if (getHelpers() != null) {
                // Generators are looked up by the context's log type id; an unknown id, no map or
                // a null context logs nothing.
                IGeradorLog geradorLog = (IGeradorLog) helpers.get(logTypeId);

                if (geradorLog != null) {
                    // The generator object is passed as caller, so the entry is logged under the
                    // generator's class.
                    log(geradorLog, geradorLog.getLogLevel(), geradorLog.buildRegistroLog(context));
                }
            }
        }
    }

    /**
     * Seta os helpers.
     *
     * @param helpersArg
     *            the helpers
     */
    public void setHelpers(final Map helpersArg) {
        this.helpers = helpersArg;
    }

    /**
     * Pega os helper.
     *
     * @return the helpers
     */
    public Map getHelpers() {
        return helpers;
    }

    public void setLogManagerConfig(LogManagerConfigBean pLogManagerConfig) {
        this.logManagerConfig = pLogManagerConfig;
    }

    
    private StackTraceElement getCallerElement() {
        // Index 3 skips getStackTrace, getCallerElement and the public method that called it,
        // leaving the user code; it is right only when called straight from those public methods.
        // Adding a wrapper layer shifts the frame.
        return Thread.currentThread().getStackTrace()[3];
    }

    private Class<?> getCallerClass(StackTraceElement element) {
        try {
            return Class.forName(element.getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
    
    public void trace(Operation op) {
        StackTraceElement caller = getCallerElement();
        // Logs the calling method's name with the arrow chosen by the operation's code.
        trace(getCallerClass(caller), caller.getMethodName(), op.getCode());
    }
    
    /**
     * The args are not used in trace, debug, info and warn; the message is logged as given.
     */
    public void trace(String message, Object ... args) {
        StackTraceElement caller = getCallerElement();
        trace(getCallerClass(caller), message);
    }
    
    public void debug(String message, Object ... args) {
        debug(getCallerClass(getCallerElement()), message);
    }
    
    public void info(String message, Object ... args) {
        info(getCallerClass(getCallerElement()), message);
    }
    
    public void warn(String message, Object ... args) {
        warn(getCallerClass(getCallerElement()), message);
    }
    
    public void error(String message, Object ... args) {
    	// A Throwable in the last argument is taken as the exception and left out of the format
    	// arguments: error("id %s", id, ex) formats with id only.
    	int lastIndex = args.length - 1;
        if (lastIndex >= 0 && args[lastIndex] instanceof Throwable) {
        	Object[] realArgs = new Object[lastIndex];
			// realArgs is one shorter than args, so only the leading arguments are expected to
			// fit.
			CollectionUtils.fillArrayWithAnotherArray(realArgs, args);
            error(getCallerClass(getCallerElement()), String.format(message, realArgs), (Throwable)args[lastIndex]);
        } else {
        	error(getCallerClass(getCallerElement()), String.format(message, args), (Throwable)null);
        }    
    }
    
    public void error(Throwable t, String message, Object ... args) {
        // Here the throwable is given first, so every argument goes to the format.
        error(getCallerClass(getCallerElement()), String.format(message, args), t);    
    }
    
    public void fatal(String message, Object ... args) {
    	int lastIndex = args.length - 1;
        if (lastIndex >= 0 && args[lastIndex] instanceof Throwable) {
        	Object[] realArgs = new Object[lastIndex];
			CollectionUtils.fillArrayWithAnotherArray(realArgs, args);
        	fatal(getCallerClass(getCallerElement()), String.format(message, realArgs), (Throwable)args[lastIndex]);
        } else {
        	fatal(getCallerClass(getCallerElement()), String.format(message, args), (Throwable)null);
        }
    }
    
    public void fatal(Throwable t, String message, Object ... args) {
        fatal(getCallerClass(getCallerElement()), String.format(message, args), t);
    }

    /* (non-Javadoc)
     * @see br.com.elnoza.web.aq.application.log.ILogManager#getLogManagerStatistics()
     */
    public ILogManagerStatistics getLogManagerStatistics() {	
    	return logManagerStatistics;
    }

    public void setLogManagerStatistics(ILogManagerStatistics logManagerStatistics) {
    	this.logManagerStatistics = logManagerStatistics;
    }
    
}
