/*
 * Wraps the MyFaces action listener so that each JSF action attempts a page navigation log record,
 * whether the action succeeds or fails. processAction delegates to the superclass, then in a
 * finally block resolves the action's expression string and hands it to gerarLogPagina.
 * gerarLogPagina fills a LogDados from the navigation configuration for that expression, the
 * request headers, URI and parameters, and the view id. Fixed values from the global and
 * per-navigation ParametroLog entries are copied onto LogDados by field name through
 * setaAtributoObjeto, which uses the method table built once in the static initializer. The record
 * is wrapped in a PaginaContextLog, stored as a request attribute and passed to the log manager.
 */
package br.com.elnoza.web.custodia.view.extension.actionlistener;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;
import br.com.elnoza.web.custodia.application.log.aspect.configuracao.IConfiguracaoLog;
import br.com.elnoza.web.custodia.application.log.aspect.configuracao.impl.NavegacaoLog;
import br.com.elnoza.web.custodia.application.log.aspect.configuracao.impl.ParametroLog;
import br.com.elnoza.web.custodia.application.log.aspect.interfaces.INavigationFinder;
import br.com.elnoza.web.custodia.service.provider.log.contexto.PaginaContextLog;
import br.com.elnoza.web.custodia.service.provider.log.layout.LogDados;

import java.lang.reflect.Method;
import java.text.NumberFormat;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.faces.FacesException;
import javax.faces.component.ActionSource;
import javax.faces.context.FacesContext;
import javax.faces.event.AbortProcessingException;
import javax.faces.event.ActionEvent;
import javax.servlet.http.HttpServletRequest;

import org.apache.myfaces.application.ActionListenerImpl;

public class LogPaginaActionListenerImpl extends ActionListenerImpl {
   
    /**
     * Filled on the first getLogger call and reused by that listener instance afterwards.
     */
    private ILogManager logger;
    
    /**
     * Locale used to parse double and float setter values, so "1.234,5" parses as 1234.5.
     */
    private String ptbr = "pt-BR";
    
	/**
	 * Métodos da classe LogDados
	 * 
	 */
	public static Method[] logDadosMetodos = null;
	
	/**
	 * Guarda os tipos dos parâmetros dos métodos da classe LogDados
	 */
	public static Map<Method, Class<?>[]> logDadosMetodoParams = new HashMap<Method, Class<?>[]>();		
	
	/**
	 * Filled on the first getObjectManager call and reused by that listener instance afterwards.
	 */
	private IObjectManager objectManager;
	
	@Override
	public void processAction(ActionEvent event) throws AbortProcessingException {
		
		// Holds only a FacesException; any other exception from the superclass still reaches the
		// finally block but leaves this null.
		Exception catchedException = null;

		try {
		
			super.processAction(event);
		
		} catch (FacesException e) {
			catchedException = e;
			// Rethrown so the caller still sees the failure; the finally block writes the log
			// before it propagates.
			throw e;
		} finally {
			// Logging errors are caught here so they can never replace the rethrown FacesException
			// or break a successful action.
			try {
				String regra =  calculaMethodBinding(event);
				gerarLogPagina(FacesContext.getCurrentInstance(), regra, catchedException);			
			} catch (Throwable t) {					
				getLogger().error(this, "Error generating log", t);
			}
		}
	}
    
	/**
	 * Builds one LogDados per action: it starts from default codes, fills in the navigation pages
	 * and request parameters, then overwrites fields with fixed global values and after them with
	 * fixed per-navigation values.
	 */
	private void gerarLogPagina(FacesContext facesContext,  String action, Exception exception) {
		
		String viewRoot = null;

		IConfiguracaoLog configuracaoLog = (IConfiguracaoLog)BradescoSpringUtils.getBeanById("configuracaoLog");
        viewRoot = facesContext.getViewRoot().getViewId();                

        // Null when no navigation is configured for this action; the page-selection block and the
        // per-parameter processing are then skipped.
        NavegacaoLog dadosNav = configuracaoLog.obterDadosNavegacao(action);

        Collection<ParametroLog> paramsGlobal = configuracaoLog.obtemConfiguracaoGlobal();
        Collection<ParametroLog> paramsNavegacao = null;
        
        LogDados logDados = new LogDados();
        // Defaults: zero technical flag and code, business flag "0" and business code "0000000".
        logDados.setFlagErroTecnico(new Integer(0));
        logDados.setCodigoRetornoTecnico(new Integer(0));
        logDados.setFlagErroNegocio("0");
        logDados.setCodigoRetornoNegocio("0000000");
        
        FacesContext currentInstance = FacesContext.getCurrentInstance();
        
        HttpServletRequest requestHttp = (HttpServletRequest)currentInstance.getExternalContext().getRequest();            
        
        if (dadosNav != null) {
        	
        	String paginaAnterior = "";
            String referer = requestHttp.getHeader("referer");
        	// Previous page precedence: the configured paginaDe, else the referer header, else an
        	// empty string.
        	if (dadosNav.getPaginaDe() != null && !"".equals(dadosNav.getPaginaDe()))
        		paginaAnterior = dadosNav.getPaginaDe();
        	else
        		if (referer != null && !"".equals(referer))
        			paginaAnterior = referer;
    
        	logDados.setPaginaAnterior(paginaAnterior);   
        	
        	String paginaAtual = "";
    		// Current page precedence: the configured paginaPara, else the request URI, else an
    		// empty string.
    		if (dadosNav.getPaginaPara() != null && !"".equals(dadosNav.getPaginaPara()))
    			paginaAtual = dadosNav.getPaginaPara();
    		else
    			if (requestHttp.getRequestURI() != null && !"".equals(requestHttp.getRequestURI()))
    				paginaAtual = requestHttp.getRequestURI();
    		// paginaAtual is set again further down from the view id.
    		logDados.setPaginaAtual(paginaAtual);
    
    		// Per-navigation parameters exist only when a navigation configuration was found.
    		paramsNavegacao = dadosNav.getParametro();
        }
           
        //Formata os parametros do request conforme a configuracao da navegacao
        Enumeration parametros = requestHttp.getParameterNames();
        // Values are joined with no separator, in the order getParameterNames gives them; for
        // example a=1 and b=xy produce "1xy".
        String parametrosTxt = "";
        String valor;
        String parametro;
        while (parametros.hasMoreElements()) {
        	parametro = (String)parametros.nextElement();        	
        	valor = requestHttp.getParameter(parametro);
        	
        	if (dadosNav != null)
        		valor = dadosNav.processaDadoRequest(parametro, valor);

			parametrosTxt = parametrosTxt.concat(valor);
        }

        logDados.setParametrosRequisicao(parametrosTxt);               
        
        String destino;
        
        // Pagina Atual
        destino = viewRoot.replace(".tiles", ".jsf");
	// Replaces every ".tiles" in the view id, so "/pages/home.tiles" becomes "/pages/home.jsf".
	logDados.setPaginaAtual(destino);	
        
        logDados.setMensagemNavegacao("OK");
        
        //Primeiramente, obtem os dados de log global
        for(ParametroLog pl:paramsGlobal){
            // A global ServicoOperacao entry is applied regardless of its type or navigation flag.
            // Other global entries apply only when the field and content are non-null, the type is
            // FIXO and the entry is marked for navigation.
            if("ServicoOperacao".equals(pl.getCampoLog())){
                logDados.setServicoOperacao(pl.getConteudo());
            }
            else if(pl.getCampoLog()!=null&&pl.getConteudo()!=null&&pl.getTipoLog()==ParametroLog.TipoLog.FIXO&&pl.isNavegacao()){                
                setaAtributoObjeto(logDados,pl.getCampoLog(),pl.getConteudo());
            }
        }
        
        //Agora a navegacao especifica
        if(paramsNavegacao!=null){
            // Runs after the global loop, so a per-navigation FIXO value for the same field
            // overrides the global one.
            for(ParametroLog pl:paramsNavegacao){
                if(pl.getCampoLog()!=null&&pl.getConteudo()!=null&&pl.getTipoLog()==ParametroLog.TipoLog.FIXO){                
                    setaAtributoObjeto(logDados,pl.getCampoLog(),pl.getConteudo());
                }
            }
        }        
        
        logDados.setFlagIndicador(new Integer(0));
        
        logDados.setLocalExcecucao(new Integer(0));
        
        PaginaContextLog paginaContexto = new PaginaContextLog();                
        // Stored under the key "dadosLogCanalInternet" inside the page context.
        paginaContexto.setAttribute("dadosLogCanalInternet",logDados);	         
        
        IObjectManager objectManager = getObjectManager();
        String nomeAtributoRequestContextLog = "contextLogCanalInternet";
        // Also published on the request as "contextLogCanalInternet" so later code in the same
        // request can reach the record.
        objectManager.setRequestAttribute(nomeAtributoRequestContextLog, paginaContexto);
        
        ILogManager logManager = getLogger();            
        logManager.log(paginaContexto);              
    }
    
    /**
     * Asks the "navigationFinder" bean for the rule. When that lookup returns null, it falls back
     * to the component's action listener expression, and then to its action expression, for
     * example "#{bean.salvar}".
     */
    private static String calculaMethodBinding(ActionEvent event) {
        
        String regraNavegacao = null;
        INavigationFinder navigationFinder = (INavigationFinder)BradescoSpringUtils.getBeanById("navigationFinder");
        if (navigationFinder == null) {
            // Requires the event source to be an ActionSource; any other source makes this cast
            // throw.
            ActionSource source = (ActionSource) event.getSource();
            if (source.getActionListener() != null)
                regraNavegacao = source.getActionListener().getExpressionString();
            else
                regraNavegacao = source.getAction().getExpressionString();
        } else
            regraNavegacao = navigationFinder.calculaMethodBinding(event);
        
        return regraNavegacao;
    }
    
	/**
	 * Retorna uma instância do logger de acordo com a framework.
	 * 
	 * @return ILogManager
	 */
    private ILogManager getLogger() {
    	
		String beanName = "logManager";

		if (logger == null) {
			logger = (ILogManager)BradescoSpringUtils.getBeanById("logManager");
		}
		return logger;
    }
    
	/**
	 * Retorna a referencia para a interface IObjectManager
	 * @return IObjectManager
	 */    
	private IObjectManager getObjectManager() {
		
		String beanName = "objectManager";

		if (objectManager == null) {
			objectManager = (IObjectManager)BradescoSpringUtils.getBeanById("objectManager");
		}
		
		return objectManager;
	}	
	
	static {
		
		// Reflects the public methods of LogDados once at class load, so setaAtributoObjeto does
		// not repeat getMethods on each call.
		logDadosMetodos = (new LogDados()).getClass().getMethods();
		
		for(Method metodo : logDadosMetodos){
			// Caches each method's parameter types, keyed by the Method object, for lookup during
			// conversion.
			logDadosMetodoParams.put(metodo, metodo.getParameterTypes());
        }		
		
	}	
	
	/**
	 * Map para os métodos da LogSessao e seus tipos de parâmetro
	 */
	public static Map<Method, Class<?>[]> logSessaoMetodoParams = new HashMap<Method, Class<?>[]>();
	
	/**
	 * Método que seta um atributo de um objeto através de um nome de atributo string usando reflexão.
	 * Usa os métodos e tipos de parâmetro obtidos previamente da classe LogDados.
	 * @param logDados Objeto no qual o atributo vai ser setado
	 * @param atributo Nome do atributo a ser setado
	 * @param conteudo Conteúdo a ser setado no atributo
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void setaAtributoObjeto(LogDados logDados,String atributo,String conteudo){

		// The setter name is matched ignoring case, so the field name "paginaAnterior" finds
		// setPaginaAnterior.
		String metName = "set" + atributo;
		Method meth;
		Object o;
		
		try{					
			// Stops at the first setter whose name matches, so at most one setter is invoked per
			// call.
			for(Method metodo : logDadosMetodos) {		
				
				if(metodo.getName().equalsIgnoreCase(metName)) {
					o=null;
					meth = metodo;
					
					//Obtem os tipos dos parametros do metodo
					Class<?>[] methType = logDadosMetodoParams.get(meth);
			
					// The conversion is chosen by the setter's single parameter type; for a type
					// not listed below, o stays null.
					if(methType.length==1){
						
						if(methType[0]==String.class){
							o = conteudo;
						}
						else if(methType[0]==Integer.class){
							// Parsed as a decimal integer, for example "42" becomes 42; text that
							// is not a number throws and is caught below.
							o = new Integer(conteudo);
						}
						else if(methType[0]==byte.class){
							o = new Byte(conteudo);
						}
						else if(methType[0]==boolean.class){
							o = Boolean.valueOf(conteudo);
						}
						else if(methType[0]==char.class){
							// Keeps only the first character, so "SIM" becomes 'S'; an empty
							// string throws and is caught below.
							o = new Character(conteudo.charAt(0));
						}
						else if(methType[0]==double.class){
							// pt-BR parsing treats the dot as grouping and the comma as the
							// decimal mark, so "1.234,5" becomes 1234.5.
							o = new Double(NumberFormat.getNumberInstance(Locale.forLanguageTag(ptbr)).parse(conteudo).doubleValue());
						}	
						else if(methType[0]==float.class){
							o = new Float(NumberFormat.getNumberInstance(Locale.forLanguageTag(ptbr)).parse(conteudo).floatValue());
						}																						
						else if(methType[0]==int.class){
							o = new Integer(conteudo);
						}
						else if(methType[0]==long.class){
							o = new Long(conteudo);
						}
						else if(methType[0]==short.class){
							o = new Short(conteudo);
						}
							
					}						
					
					// Invoking the setter ends the search; any exception from the conversion or
					// from the call is caught below.
					meth.invoke(logDados, o);	
					return;
				}
			}
		}
		catch (Exception except){
			// Any conversion or reflection failure ends here, leaving that attribute unset while
			// the rest of the log record is still produced.
			String mensagem = except.getMessage();
		}					
	}
  
}
