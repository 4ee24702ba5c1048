package br.com.elnoza.web.aq.view.components.app.UICommandLinkAjax;

import br.com.elnoza.web.aq.application.error.BradescoArchitectureException;
import br.com.elnoza.web.aq.application.error.BradescoBaseException;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.faces.FacesException;
import javax.faces.application.Application;
import javax.faces.application.NavigationHandler;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.el.MethodBinding;
import javax.faces.event.ActionListener;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.event.PhaseListener;
import javax.faces.webapp.UIComponentTag;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CommandLinkAjaxListener implements PhaseListener{

	private static Log log = LogFactory.getLog(CommandLinkAjaxListener.class);
	
	/**
	 * Identificador do componente na requisicao
	 */
	public final static String COMMAND_ID = "VUlDb21tYW5kTGlua0FqYXg"; 

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	/*
	 * (non-Javadoc)
	 * @see javax.faces.event.PhaseListener#getPhaseId()
	 */
	public PhaseId getPhaseId() {
		return PhaseId.RENDER_RESPONSE;
	}
	
	/*
	 * (non-Javadoc)
	 * @see javax.faces.event.PhaseListener#afterPhase(javax.faces.event.PhaseEvent)
	 */
	public void afterPhase(PhaseEvent event) {
	}

	/*
	 * (non-Javadoc)
	 * @see javax.faces.event.PhaseListener#beforePhase(javax.faces.event.PhaseEvent)
	 */
	public void beforePhase(PhaseEvent event) throws BradescoArchitectureException {
		Map requestMap = null;
		HttpServletResponse response = null;
		String isCommandRequest = null;
		String action = null;
		String actionListener = null;
		
		try {
			if (FacesContext.getCurrentInstance() == null) {
				return;
			} else {
				requestMap = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
				response = (HttpServletResponse)FacesContext.getCurrentInstance().getExternalContext().getResponse();
				
				isCommandRequest = (String)requestMap.get(COMMAND_ID);
				
				if (isCommandRequest != null) {
					action = (String)requestMap.get("command_action");
					actionListener = (String)requestMap.get("actionListener");
					
					if (actionListener != null && !actionListener.trim().equals("")) {
						executeActionListener(actionListener);
					}
										
					if (action == null || action.trim().equals("")) {
						log.error("É necessário informar uma ACTION");
						throw new BradescoArchitectureException("É necessário informar uma ACTION");
					} else {
						executeAction(action);
						if (response.isCommitted()) {							
							FacesContext.getCurrentInstance().responseComplete();
						}
						
					}
				}
			}
		} catch (Exception e) {
			log.debug("Redirecionamento para a PAGINA DE ERRO atrav\u00E9s do Gestor de Exce\u00E7\u00F5es.");
			Exception invocationException = getInvocationTargetException(e);
			BradescoCommonServiceFactory.getExceptionManager().handleException(invocationException, false);
		}
	}
	
	// PRIVATE METHODS ------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	
	private String executeAction(String action) throws Exception {
		try {
			FacesContext facesContext = FacesContext.getCurrentInstance();
			Application application = facesContext.getApplication();
			String outcome = null;
			String newAction = action;
			HttpServletResponse response = null;

			NavigationHandler navigationHandler = null;
			
			GregorianCalendar calendar = new GregorianCalendar();		
			Locale locale = null;		
			SimpleDateFormat simpleDateFormat = null;
			
			try {
				if (UIComponentTag.isValueReference(newAction)) {
					// A expressao do pedido so identifica o link: invoca-se a action do proprio link da pagina.
					MethodBinding mb = getPageAction(facesContext.getViewRoot(), action);
					if (mb == null) {
						throw new BradescoArchitectureException("Action não pertence a um link da página");
					}
					outcome = (String)mb.invoke(facesContext, null);
				} else {
					outcome = action;
					newAction = "";
				}
				
				navigationHandler = application.getNavigationHandler();
				navigationHandler.handleNavigation(facesContext, newAction, outcome);
			} catch (Exception e) {
				log.error("Erro na execução da action");
				throw e;
			}
	
			response = (HttpServletResponse)FacesContext.getCurrentInstance().getExternalContext().getResponse();		
		
			locale = getCurrentLocale();		
			calendar.add(Calendar.SECOND, 86400);		
			
			simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", locale);		
			simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));		
			response.setHeader("Cache-Control", "max-age=86400, must-revalidate");		
			response.setHeader("Expires", simpleDateFormat.format(calendar.getTime()));	
	
			facesContext.renderResponse();
			
			if (!(response.isCommitted())) {
				response.flushBuffer();
			}
		
			return null;
		} catch (Exception e) {
			log.debug("Erro na simulação da action", e);
			throw new Exception("cant render the action", e);
		}
	}
	
	
	private static String executeActionListener(String actionListener) throws Exception {
		// A classe do pedido so identifica o listener: executa-se o action listener do proprio link da pagina.
		Object o = getPageActionListener(FacesContext.getCurrentInstance().getViewRoot(), actionListener);
		
		try {
			CommandLinkAjaxListener.invokeMethod(o, "processAction", new Class[] {Class.forName("javax.faces.event.ActionEvent")}, new Object[1]);
		} catch (Exception e) {
			log.debug("Erro na simulação do action listener", e);
			throw new Exception("cant render the action listener", e);
		}
		return null;
	}
	
	/**
	 * <p> Retorna a action do UICommandLinkAjax da arvore cuja expressao e a informada (a que o renderer escreveu no pedido), ou null
	 * 
	 * @param component Componente a partir do qual se procura
	 * @param action Expressao da action recebida no pedido
	 * @return MethodBinding da action do link ou null
	 */
	private static MethodBinding getPageAction(UIComponent component, String action) {
		if (component instanceof UICommandLinkAjax) {
			MethodBinding mb = ((UICommandLinkAjax)component).getAction();
			if (mb != null && action.equals(mb.getExpressionString())) {
				return mb;
			}
		}
		
		Iterator children = component.getFacetsAndChildren();
		while (children.hasNext()) {
			MethodBinding mb = getPageAction((UIComponent)children.next(), action);
			if (mb != null) {
				return mb;
			}
		}
		
		return null;
	}
	
	/**
	 * <p> Retorna o action listener de um UICommandLinkAjax da arvore cuja classe e a informada (a que o renderer escreveu no pedido), ou null
	 * 
	 * @param component Componente a partir do qual se procura
	 * @param className Nome da classe do action listener recebido no pedido
	 * @return ActionListener do link ou null
	 */
	private static ActionListener getPageActionListener(UIComponent component, String className) {
		if (component instanceof UICommandLinkAjax) {
			for (ActionListener listener : ((UICommandLinkAjax)component).getActionListeners()) {
				if (listener.getClass().getName().equals(className)) {
					return listener;
				}
			}
		}
		
		Iterator children = component.getFacetsAndChildren();
		while (children.hasNext()) {
			ActionListener listener = getPageActionListener((UIComponent)children.next(), className);
			if (listener != null) {
				return listener;
			}
		}
		
		return null;
	}
	
	// PUBLIC METHODS ------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	/**
	 * <p> Invoca dinamicamente o metodo do objeto passado, com os parametros informados (Assinatura do Metodo):
	 * 
	 * Ex.:
	 * 	Para executar o metodo abaixo para o objeto bean
	 * 	public void processaLogout(ActionEvent event){...}
	 * 
	 * 	Chame este metodo desta forma
	 * 
	 * 	invokeMethod(bean, "processaLogout", new Class[] {Class.forName("javax.faces.event.ActionEvent")}, new Object[1]);
	 * 
	 * @param object Objeto o qual o metodo sera executado
	 * @param methodName String contendo o nome do metodo a ser executado
	 * @param paramTypes Array de Classes que representam os parametros do metodo que sera executado
	 * @param param Array de Objetos que sera passado como parametro para o executar o metodo
	 * @return Object com o retorno da execucao do metodo ou null se ocorreu algum problema ao invoca-lo; uma excecao do proprio metodo sobe como FacesException
	 */
	public static Object invokeMethod(Object object, String methodName, Class[] paramTypes, Object[] param) {
		Method method = getMethod(object, methodName, paramTypes);
		Object retVal = null;
		
		if (method != null) {
			try {
				retVal = method.invoke(object, param);
			} catch (IllegalArgumentException e) {
				log.debug("Erro ao executar actionListener", e);
			} catch (IllegalAccessException e) {
				log.debug("Erro ao executar actionListener", e);
			} catch (InvocationTargetException e) {
				throw new FacesException("Erro ao executar actionListener", e.getTargetException());
			}
		}
		
		return retVal;
	}
	
	/**
	 * <p> Retorna um Objeto java.lang.reflect.Method que represanta o metodo com assinatura equivalente a assinatura simulada pela classe paramTypes no objeto object passado
	 * 
	 * Exemplo
	 * Para encontrar o metodo abaixo no objeto bean (Assinatura do Metodo)
	 * public void processaLogout(ActionEvent event){...}
	 * 
	 * Chamar este metodo desta forma
	 * getMethod(bean, "processaLogout", new Class[] {Class.forName("javax.faces.event.ActionEvent")});
	 *  
	 * 
	 * @param object Objeto no qual sera pesquisado o metodo atendendo a assinatura
	 * @param methodName String contendo o nome do metodo a ser pesquisado
	 * @param paramTypes Array de Classes que representam os parametros do metodo a ser pesquisado
	 * @return Object java.lang.reflect.Method o qual representa o metodo solicitado ou null, caso o metodo nao exista ou ocorra algum problema durante a execucao
	 */
	public static Method getMethod(Object object, String methodName, Class[] paramTypes) {
		try {
			Class clazz = object.getClass();
			Method met = clazz.getMethod(methodName, paramTypes);
			
			return met;
		} catch (SecurityException e) {
			log.debug("Erro de segurança", e);
		} catch (NoSuchMethodException e) {
			log.warn("Não existe metodo " + methodName + " para a classe " + object.getClass() + " - " + e.getMessage());
		}
		
		return null;
	}
	
	/**
	 * <p> Retorna todos os metodos que contenham o fragmento informado em seu nome. Ex.: Ao passar o valor "processa" como parametro e para um objeto bean contendo os metodos abaixo:
	 * 
	 * Ex.:
	 * public void processaLogin(ActionEvent event){...}
	 * public void processaLogout(ActionEvent event){...}
	 * 
	 * O retorno seria ambos os metodos "processaLogin" e "processaLogout"
	 * 
	 * @param source Objeto de cuja classe se deseja resgatar um fragmento do metodo
	 * @param contains String contendo o fragmento do nome do metodo que se deseja localizar
	 * @return Array (vazio ou nao) do tipo java.lang.reflect.Method contendo todos os metodos que possuem o fragmento em seu nome 
	 */
	public static Method[] getMethods(Object source, String contains) {
		ArrayList<Method> retVal = new ArrayList<Method>();
		Method[] methods = source.getClass().getDeclaredMethods();
		
		for (Method method : methods) {
			if (method.getName().contains(contains)) {
				retVal.add(method);
			}
		}
		
		return retVal.toArray(new Method[0]);
	}
	
	/**
	 * <p> Dado uma String contendo o nome completo (incluindo pacotes), a classe em questao e instanciada e o
	 * objeto resultado e retornado
	 *  
	 * @param className String contendo o nome completo da classe
	 * @return Objeto instanciado da classe
	 */
	public static Object instanceObject(String className) {
		Object retVal = null;
		Class clazz;
		
		try {
			clazz = Class.forName(className);
			
			return clazz.newInstance();
		} catch (ClassNotFoundException e) {
			log.debug("Erro ao instanciar actionListener", e);
		} catch (InstantiationException e) {
			log.debug("Erro ao instanciar actionListener", e);
		} catch (IllegalAccessException e) {
			log.debug("Erro ao instanciar actionListener", e);
		}
		
		return retVal;		
	}
	
	/**
	 * <p> Obtem o Locale Atual para proceder a internacionalizacao
	 * 
	 * @return Locale correspondente
	 */
	private static Locale getCurrentLocale() {        
		Locale currentLocale = null;        
		String language = null;        
		FacesContext context = null;        
		HttpServletRequest request = null;        
		
		try {            
			context = FacesContext.getCurrentInstance();            
			request = (HttpServletRequest)context.getExternalContext().getRequest();            
			language = (String)request.getSession().getAttribute("language");            
			
			if (language != null) {                
				currentLocale = new Locale(language);            
			}        
		} catch (Exception e) {            
			log.debug("Erro ao resolver Locale", e);        
		}        
		
		if (currentLocale == null) {            
			currentLocale = context.getViewRoot().getLocale();        
		}        
		
		return currentLocale;    
	}
	
	/**
	 * Metodo interno que percorre a cadeia de causas de uma FacesException para obter a excecao de origem.
	 *
	 * @param originException Excecao lancada
	 * @return A ultima causa encontrada quando a excecao e uma FacesException, ou a propria excecao caso contrario
	 */
	private Exception getInvocationTargetException(Exception originException) {		
		if (originException instanceof FacesException) {
			Throwable cause = originException.getCause();
			Throwable lastCause = null;
			
			
			while (cause != null) {
				if (cause instanceof ServletException) {
					ServletException servletExc = (ServletException)cause;
					lastCause = cause;
					cause = servletExc.getRootCause();
				} else if (cause instanceof InvocationTargetException) {
					InvocationTargetException invocationTarget = (InvocationTargetException)cause;
					lastCause = cause;
					cause = invocationTarget.getTargetException();
				} else if (cause instanceof BradescoBaseException) {
					lastCause = cause;
					break;
				} else {
					lastCause = cause;
					cause = cause.getCause();	
				}
			}

			try {
				Exception returnedExcep = (Exception)lastCause;
				
				return returnedExcep;			

			} catch (Throwable e) {
				log.debug("Exceção recebida não estende de java.langException", e);
				return new BradescoArchitectureException("Exceção recebida não estende de java.langException: " + lastCause.getMessage(), lastCause);
			}			
		} else {
			return originException;
		}
	}
	
}
