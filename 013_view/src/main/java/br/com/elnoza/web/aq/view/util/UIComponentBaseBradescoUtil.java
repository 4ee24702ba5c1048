package br.com.elnoza.web.aq.view.util;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.validator.Validator;
import javax.faces.validator.ValidatorException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public abstract class UIComponentBaseBradescoUtil {

    /**
     * Cache of loaders per URL, shared by every request; the HashMap is only read and written
     * while holding the class lock.
     */
    private static Map<String, URLClassLoader> staticClassLoaders = new HashMap<String, URLClassLoader>();
    
    /** Identificador do bundle da aplicação, informado ao adicionar mensagens de erro */
    private  static final String APP_LABEL = "app";
    
    /**
     * Return the correct bundle to the application.
     * 
     * @param bundleName name of the bundle
     * @param className RenderClassName
     */
    public static ResourceBundle getBundle(String bundleName, String className){
        
        ResourceBundleBradesco resourceBundle = null;
        
        String bundlePath = bundleName;
        
        // Throws if className is not under the view package with a "components." segment and a
        // class starting with "UI".
        String packageID = getPackageID(className);
        
        FacesContext context = FacesContext.getCurrentInstance();
        Locale locale = getLocale(context);
        
        /**
         * 1) Search into external jar file
         * If the there is an external bundle, this ResourceBundleBradesco search for keys on:
         * 1.1- external bundle properties
         * 1.2- internal bundle properties (default)
         * 
         */
        ClassLoader classLoader = getExternalClassLoader(packageID);
        
        // With an external loader the external bundle is searched first and the internal one only
        // as a fallback.
        if(classLoader != null){
    
            resourceBundle = new ResourceBundleBradesco(bundlePath, locale, classLoader);
            
            bundlePath = getInternalBundlePath(bundleName, packageID);
            
            try {
                
                // The internal bundle is optional here; when missing, only the external bundle is
                // used.
                resourceBundle.addBundle(ResourceBundle.getBundle(
                         bundlePath, locale, getClassLoader()));
                
            } catch (MissingResourceException e) {}
            
        }else{
        
            /**
             * 2) Internal jar file
             * Search for keys on the internal bundle properties (default)
             */
            bundlePath = getInternalBundlePath(bundleName, packageID);
            // Without an external path the internal bundle is mandatory, and its absence throws.
            resourceBundle = new ResourceBundleBradesco(bundlePath, locale, getClassLoader());
        }
        
        return resourceBundle;
    }

    /**
     * Return the correct bundle to the application.
     * 
     */
    public static ResourceBundle getBundle(String bundleName, Locale locale){
        
        return ResourceBundle.getBundle(bundleName, locale, getClassLoader());
    }
    
    
    /**
     * Método auxiliar para formatar as classes css quando é utilizado o atributo 
     * classPrefix
     * @param classes
     * @param prefix prefixo utlizado para formar as classes, eg.:
     * styleClass="linha1 linha2 linha3" e classPrefix = th 
     * Resultado: th-linha1 th-linha2 th-linha3
     * @param justPrefixClass indica se apenas a classes formadas pelo prefixo
     * serão renderizadas
     */
    
    public static String formatClass(String classes, String prefix, Boolean justPrefixClass){
    	
    	// A null or empty prefix returns classes unchanged, even when justPrefixClass is set.
    	if (prefix == null || prefix.equals(CommonConstants.EMPTY)) return classes;
    	
    	// Splits on single spaces: "a  b" gives an empty entry, producing a lone "th-" class.
    	String[] classesArray = classes.split(CommonConstants.BLANK_SPACE);
    	
    	StringBuffer result = new StringBuffer(CommonConstants.EMPTY);
    	
    	for (String cssClass : classesArray) {
    		
    		// A null justPrefixClass throws NullPointerException on unboxing.
    		if(justPrefixClass) {
    			result.append(prefix + "-" + cssClass);
    			result.append(CommonConstants.BLANK_SPACE);
    		}else {
    			result.append(cssClass);
    			result.append(CommonConstants.BLANK_SPACE);
        		result.append(prefix + "-" + cssClass);
        		result.append(CommonConstants.BLANK_SPACE);
    		}
    		
    	}
    	
    	// Trim drops the trailing space left by the last append, e.g. "a b" with prefix "th" and
    	// false gives "a th-a b th-b".
    	return result.toString().trim();
    }
    

    /**
     *  Método auxiliar para se obter o locale associado a uma determinada
     * view.
     * @param context FacesContenxt
     * @return locale associado a  uma página JSF.
     */
    public static Locale getLocale(FacesContext context) {
        Locale locale = null;
        UIViewRoot viewRoot = context.getViewRoot();
        if (viewRoot != null) {
            locale = viewRoot.getLocale();
        }
        // Falls back to the JVM default when there is no view root or it has no locale.
        if (locale == null) {
            locale = Locale.getDefault();
        }
        return locale;
    }
    
    public static ClassLoader getClassLoader(){
        
        ClassLoader classLoader = null;
        
        classLoader = Thread.currentThread().getContextClassLoader();
        
        if(classLoader == null){
            
            // Used when the thread has no context loader, for example outside a container thread.
            classLoader = ClassLoader.getSystemClassLoader();
        }
        
        return classLoader;
    }
    
    /** 
     * Return a URLClassLoader
     */
    public static synchronized URLClassLoader getStaticURLClassLoader(String url) throws MalformedURLException{
            
            
             // One loader per URL is created and reused, so files at that path are read through
             // the same loader each time.
             URLClassLoader classLoader = staticClassLoaders.get(url);
            
             if(classLoader == null){
                
             final URL[] bundlePath = {new URL(url)};
                
         
                 classLoader = 
                    AccessController.doPrivileged( 
                            new PrivilegedAction<URLClassLoader> (){ 
                                public URLClassLoader run(){ return  new URLClassLoader( bundlePath ); } 
                            }
                          );
                 
                 staticClassLoaders.put(url, classLoader);
             }
             
             return classLoader;
    }

    
    /**
     * Método auxiliar para recuperar uma mensagem de um resource bundle,
     * para o componente JSF requisitante. Neste caso basta o usuário informar o
     * nome do bundle, o nome da classe e a chave do propertie
     * @param bundleName Nome do resource bundle, eg.: "Messages"
     * @param className nome da classe do componente, usar o getClass().getName() 
     * para passar o nome da classe
     * @param resourceId Id da chave no resource bundle, eg.: "erro_valida_dominio_local"
     * @param params Argumentos, se a mensagem tiver algum. 
     * @return Mensagem com o valor da chave pesquisada.
     */
    
    public static FacesMessage getMessageFromBundle(String bundleName, String className, String resourceId, Object[] params){
            
            String summary = null;
            FacesMessage message = null;
                    
            ResourceBundle resourceBundle = getBundle(bundleName, className);
            
            FacesContext context = FacesContext.getCurrentInstance();
            
            Locale locale = getLocale(context);
            
            try {
                
                summary = resourceBundle.getString(resourceId);
                
            } catch (MissingResourceException e) {
                
                // A missing key yields "???key???" text instead of an exception, making it visible
                // on the page.
                summary = "???" + resourceId + "???";
            }
            
            // An empty params array still runs the formatter, so quotes in the text are processed.
            if (params != null){
                
                MessageFormat formatter = new MessageFormat(summary, locale);
                
                summary = formatter.format(params);
            }
            
            message = new FacesMessage(summary);
            
            return message;
    }
    
    /**
     * default bundle for the internal resources, that is the properties files
     * 
     * @param bundleName
     * @param packageID
     * @return the internal bundle path
     */
     private static String getInternalBundlePath(String bundleName, String packageID){
        
        String dafaultBundlePackagePrefix = "br.com.elnoza.web.aq.view.bundle.";
        
        // For example bundleName "Messages" and packageID "input" give
        // "br.com.elnoza.web.aq.view.bundle.input.Messages".
        String internalBundlePath = dafaultBundlePackagePrefix + packageID + "." + bundleName;
        
        return internalBundlePath;
    }
     
     /**
      * class loader for the external resources, that is the properties files 
      * 
      * @param packageID
      * @return the class loader of the external bundle path, or null if none is configured
      */
     private static ClassLoader getExternalClassLoader(String packageID){
         
         ClassLoader classLoader = null;
        
        try {
            
        	Context initCtx = new InitialContext();
    		// The path is read from the web application's JNDI environment under
    		// "bundle.externalPath." plus the package ID.
    		Context envCtx = (Context) initCtx.lookup("java:comp/env"); 
        
        	String externalBundlePath = (String) envCtx.lookup("bundle.externalPath." + packageID);

            if(externalBundlePath != null){
                
                // The configured path is used as a file URL; a directory path needs a trailing
                // slash for URLClassLoader to treat it as a directory.
                String bundleClassPath = "file:".concat(externalBundlePath);
                
                classLoader = getStaticURLClassLoader(bundleClassPath);
            }
            
        } catch (NamingException e) {
            final ILogManager logger = BradescoCommonServiceFactory.getLogManager();
            logger.debug(UIComponentBaseBradescoRenderer.class, e.getMessage());
            
        } catch (MalformedURLException e) {
            final ILogManager logger = BradescoCommonServiceFactory.getLogManager();
            logger.debug(UIComponentBaseBradescoRenderer.class, e.getMessage());
        }
        
        return classLoader;
     }
     
     private static String getPackageID(String className){
         
         String prefix = "br.com.elnoza.web.aq.view.";
         String packageID = null;
         
         // extrai o pacote entre "components." e a classe iniciada por "UI"
         String[] byPrefix = className.split(prefix);
         String[] byComponents = byPrefix[1].split("components.");
         String[] byUi = byComponents[1].split("UI");
         // For "br.com.elnoza.web.aq.view.components.input.UIInputText" this gives "input"; the
         // text before "UI" must end with a dot or substring fails.
         packageID = byUi[0].substring(0, byUi[0].lastIndexOf("."));
         
         return packageID;
         
     }
     
     /**
      * Método auxiliar para se adicionar uma mensagem de erro, referente ao id
      * de um propertie.
      *
      * @param params caso tenha algum parametro a ser setado para a mensagem, 
      * informar senão passar primitivo vazio
      * @param resource o resource a ser referenciado, a "chave" do propertie
      * @param context FacesContext
      * @param component o componente associado.
      * @param throwException indica se uma exception deverá ser lançada ou não. 
      * Se for verdadeiro, uma exception de validação será disparada, caso contrário uma mensagem
      * será setada para o contexto atual.
      * @param switchBundle identificador do bundle (não utilizado)
      * 
      * @throws ValidatorException caso o último parâmetro
      * informado seja verdadeiro.
      *
      */
     public static void addErrorMessage(Object[] params, String resource, FacesContext context,
         UIComponent component, boolean throwException, String switchBundle) throws ValidatorException {

        FacesMessage message = null;
        
        try {
            
             // Any failure, including a class name getPackageID cannot parse, falls back to a
             // placeholder message.
             message = getMessageFromBundle("Messages", component.getClass().getName(), resource, params);
             
        } catch (Exception e) {
            
            message = new FacesMessage("???{" + resource + "}???");
        }
    		
		// Without throwing, the message is queued on the component's client id and validation
		// continues.
		if (!throwException) {
			FacesContext.getCurrentInstance().addMessage(
					component.getClientId(FacesContext.getCurrentInstance())
							.toString(),
					new FacesMessage(FacesMessage.SEVERITY_ERROR, message.getSummary(), message.getDetail()));
			return;
		}

		// Severity is always ERROR, regardless of the severity of the bundle message.
		throw new ValidatorException(new FacesMessage(
				FacesMessage.SEVERITY_ERROR, message.getSummary(), message.getDetail()));
		
	}

     /**
      * Valida o valor informado para o componente de 
      * acordo com as suas regras de negócio e tipo de dados.
      * @param component
      * @param context
      * @param convertedValue
      */
     public static void validateValue(UIInput component, FacesContext context, Object convertedValue){
        	
        Validator[] arrayValidators = null;
        // An empty string counts as empty just like null, so required checks reject "".
        boolean empty = convertedValue == null || convertedValue instanceof String && ((String) convertedValue).length() == Numeros.ZERO;

        if (component.isRequired() && empty) {
				
            // The key is the component class name plus "_required", looked up in the "Messages"
            // bundle.
            UIComponentBaseBradescoUtil.addErrorMessage(
                    new String[0], component.getClass().getName() + "_required",
                    context, component, false, APP_LABEL);
				component.setValid(false);

            return;
        }
		
		arrayValidators = component.getValidators();

		try {

			// Stops at the first validator that fails; the rest do not run.
			for (Validator validator : arrayValidators) {
				validator.validate(context, component, convertedValue);
			}

		} catch (ValidatorException e) {
			
			component.setValid(false);
			FacesMessage facesMessage = e.getFacesMessage();
            
			if (facesMessage != null) {
				// The validator's message severity is overridden to ERROR before being queued.
				facesMessage.setSeverity(FacesMessage.SEVERITY_ERROR);
				context.addMessage(component.getClientId(context), facesMessage);
			}
		}
		
    }

    /**
     * Método que clona o objeto passado como parâmetro através de reflexivity
     * 
     * @param object
     *            objeto a ser clonado
     * @return Objeto clonado do tipo object
     */
    public static Object clone(Object object) {

	Object objectCloned = null;

	try {

	    // cria uma nova instancia para setar as propriedades
	    objectCloned = object.getClass().newInstance();

	} catch (InstantiationException e) {
	    e.printStackTrace();
	} catch (IllegalAccessException e) {
	    e.printStackTrace();
	}

	Class classe = object.getClass();

	// Walks up to Object so inherited private fields are copied too.
	while (!classe.equals(Object.class)) {

	    // obtem todos os fields declarados da classe ou superclasse
	    Field[] fields = classe.getDeclaredFields();

	    for (int i = 0; i < fields.length; i++) {

		// seta a acessibilidade como verdadeiro
		fields[i].setAccessible(true);

		try {

		    // seta o novo objeto com o valor do objeto antigo.
		    fields[i].set(objectCloned, fields[i].get(object));

		} catch (IllegalArgumentException e) {
		} catch (IllegalAccessException e) {
		}

	    }

	    // reseta a classe para que assim obtenha as propriedades da superclasse
	    classe = classe.getSuperclass();
	}

	return objectCloned;
    }
	
}
