package br.com.elnoza.web.aq.view.filters.impl;

import br.com.elnoza.web.aq.application.filter.jmx.IFilterManagerStatistics;
import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;
import br.com.elnoza.web.aq.view.filters.IBradescoFilter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.springframework.context.ApplicationContext;
import org.springframework.util.AntPathMatcher;
import org.springframework.util.PathMatcher;

/**
 * Filtro do container que seleciona e executa as cadeias de <code>IBradescoFilter</code>.
 * 
 */
public class BradescoFilterManager implements Filter {

	/** Objeto responsável por realizar o LOG. **/
	private ILogManager logger = null;

	/** Cadeia de filtros default **/
	private List defaultFilters = new ArrayList();

	/** Mapeamento de filtros **/
	private Properties filterMappings = null;

	/** Mapa de cadeias de filtros **/
	private Map filterChainsMap = new HashMap();

	/** Application Context do Spring **/
	private ApplicationContext ctx = null;

	/** Objeto com a configuração do Filter. */
	private FilterConfig filterConfig = null;

	/**
	 * This field is only set through the setter. Until then every statistics call below is
	 * skipped.
	 */
	private IFilterManagerStatistics filterManagerStatistics;

	/**
	 * Seta um objeto Log
	 * 
	 * @param newLogger
	 */
	public void setLogger(ILogManager newLogger) {
		this.logger = newLogger;
	}

	/**
	 * Construtor
	 */
	public BradescoFilterManager() {
		this.logger = BradescoCommonServiceFactory.getLogManager();
	}

	/**
	 * Inicializa o Filter
	 * 
	 * @param newFilterConfig
	 */
	public void init(FilterConfig newFilterConfig)
		throws ServletException {
		logger.info(this, "Inicializando BradescoFilterManager");
		this.filterConfig = newFilterConfig;
		// The Spring context has to be in place before initFilters, which looks filter beans up in
		// it by name.
		this.ctx = BradescoSpringUtils.getApplicationContext();

		try {
			this.initFilters();
		} catch(ServletException e) {
			// Only ServletException is counted as an initialization failure. Runtime exceptions,
			// such as a null filterMappings, go up uncounted.
			if (this.filterManagerStatistics != null) {
				this.filterManagerStatistics.incInitializationOfFilterChainWithFailures();
			}
			throw e;
		}
		
		logger.info(this, "Finalizando a inicialização do objeto BradescoFilterManager");
	}

	/**
	 * Realiza o processamento da requisição.
	 * 
	 * @param request
	 * @param response
	 * @param chain
	 * @throws IOException
	 * @throws ServletException
	 */
	public void doFilter(ServletRequest request, ServletResponse response,
		FilterChain chain) throws IOException, ServletException {

		// URL do request original
		String requestPath = getRequestUrl(request);

		// Recupera a cadeia de filtros associada ao request. Pode ser nula após esta busca!
		BradescoFilterChain brdFilterChain = getMappedFilterChain(requestPath);
		
		// Adiciona os Filtros por Padrão
		brdFilterChain = addDefaultFilters(brdFilterChain, requestPath);

		// This is null only when no pattern matched and no valid default filter exists.
		if (brdFilterChain == null) {
			// Sem cadeia Bradesco; segue apenas a cadeia original.
			logger.debug(this, "BradescoFilterChain é nulo, continuar com a cadeia original FilterChain");
			chain.doFilter(request, response);
		} else { 
			try {		
				logger.debug(this, "Execução do BradescoFilterChain.");
				boolean continueExternalChain = false;
				
				// Primeiro realiza o pré-processamento dos filtros
				continueExternalChain = brdFilterChain.doFilterRequest(request, response);
	
				if(continueExternalChain)	{
					logger.debug(this, "Continuando com a cadeia original do WebContainer.");		
					// The container chain runs between pre- and post-processing, with the original
					// request and response. The filtered request and wrapped response are not
					// passed on.
					chain.doFilter(request, response);		
				}
				
				// Pós-processamento da response pelos filtros
				logger.debug(this, "Retorno. Executando o Post-processamento da Resposta no BradescoFilterChain");
				
				brdFilterChain.doFilterResponse(response);
		
			} finally {
				// Limpeza de todos os filtros; sempre executada
				logger.debug(this, "Finally. Executando a Limpeza dos Filtros no BradescoFilterChain");
				// Clean-up runs even when a filter or the container chain throws. A response
				// exception in that case skips doFilterResponse.
				brdFilterChain.doCleanUp();
			}
		}
	}

	/**
	 * Realiza limpeza.
	 */
	public void destroy() {
		logger.debug(this, "Destruindo BradescoFilterManager");
	}

	/**
	 * Seta o campo <code>filterMappings</code>
	 * 
	 * @param newFilterMappings
	 */
	public void setFilterMappings(Properties newFilterMappings) {
		this.filterMappings = newFilterMappings;
	}

	/**
	 * Seta o campo <code>defaultFilters</code>
	 * 
	 * @param newDefaultFilters
	 */
	public void setDefaultFilters(List newDefaultFilters) {
		this.defaultFilters = newDefaultFilters;
	}

	/**
	 * Seta o campo <code>filterChainsMap</code>
	 * 
	 * @param newFilterChainsMap
	 */
	public void setFilterChainsMap(Map newFilterChainsMap) {
		this.filterChainsMap = newFilterChainsMap;
	}

	/**
	 * Inicializa as cadeias de filtros associadas às várias URLs.
	 * 
	 * @throws ServletException
	 */
	private void initFilters() throws ServletException {
		logger.debug(this, new StringBuilder("Inicializando filterMappings: ")
			.append(this.filterMappings).toString());
			
		// Properties iteration order is unspecified, and so is the order in which chains are
		// built.
		Iterator it = filterMappings.entrySet().iterator();

		List list = null;
		
		while (it.hasNext()) {
			list = new ArrayList();

			Map.Entry mapEntry = (Map.Entry) it.next();
			String key = (String) mapEntry.getKey();
			
			// Values are comma-separated bean names. Tokens are not trimmed, so "a, b" looks up
			// the bean " b".
			StringTokenizer filterChainTokenizer = new StringTokenizer((String)mapEntry.getValue(), ",");
			
			while (filterChainTokenizer.hasMoreElements()) {
				
				String token = filterChainTokenizer.nextToken();

				// Unknown or non-filter bean names are skipped with a warning. The chain may end
				// up empty, and that empty chain is still registered.
				if (ctx.containsBean(token)) {
					Object bean = ctx.getBean(token);
					
					if (bean instanceof IBradescoFilter) {
						
						((IBradescoFilter)bean).init(filterConfig);
						
						// Adiciona o filtro à cadeia
						list.add(bean);
						
						if (this.filterManagerStatistics != null) {
							this.filterManagerStatistics.incInitializationOfControllerWithSuccess();
						}
						
						logger.info(this, "Inicialização do filtro por meio do controlador do Bradesco Filters ");						
					} else {
						if (this.filterManagerStatistics != null) {
							this.filterManagerStatistics.incInitializationOfControllerWithFailures();
						}
						
						logger.warn(this, new StringBuilder("Filter bean com nome ")
							.append(token)
							.append("não é uma implementação de BradescoFilter. ")
							.append("Não será inserido na cadeia de filtros.")
							.toString());
					}
				} else {
					logger.warn(this, 
						new StringBuilder("Filter bean com nome ")
							.append(token)
							.append(" não foi possível encontrar no ApplicationContext. ")
							.append(" Não será inserido na cadeia de filtros.")
							.toString());
				}
			}
			
			BradescoFilterChain filterChain = new BradescoFilterChain(list);

			// The pattern key stays the same so that getMappedFilterChain can find this chain with
			// the same string it matched on.
			this.filterChainsMap.put(key, filterChain);
			
			logger.debug(this, new StringBuilder("Adicionando um novo BradescoFilterChain para o padrão de URL [")
				.append(key).append("] :").append(filterChain.toString()).toString());
		}
		
		if (this.filterManagerStatistics != null) {
			this.filterManagerStatistics.incInitializationOfFilterChainWithSuccess();
		}

		logger.debug(this, "Finalizada Inicialização das cadeias de filtros no BradescoFilterManager");
	}

	/**
	 * Busca os Filtros mapeados para o URL do request que está chegando.
	 * 
	 * @param requestPath
	 * @return Retorna a cadeia de filtros para a requisição associada.
	 */
	private BradescoFilterChain getMappedFilterChain(String requestPath) {
		logger.debug(this, new StringBuilder("Busca do BradescoFilterChain para o requestPath: ")
			.append(requestPath).toString());

		String mappingUrl = null;
		// The first matching pattern wins. Because Properties has no order, overlapping patterns
		// can select any of the matching chains.
		PathMatcher pathMatcher = new AntPathMatcher();

		// --- Busca o filterChain para o requestPath atual
		Enumeration mappingKeys = filterMappings.keys();

		while(mappingKeys.hasMoreElements()) {
			mappingUrl = (String)mappingKeys.nextElement();

			// Casa com algum padrão? (o padrão é comparado apenas com o caminho, sem a query string)
			String matchPath = requestPath;
			int queryIndex = requestPath.indexOf('?');
			if (queryIndex >= 0) {
				matchPath = requestPath.substring(0, queryIndex);
			}
			if (pathMatcher.match(mappingUrl, matchPath)) {
				// Obtém a cadeia de filtros associada a esta URL: uma cadeia nova por request, pois a
				// cadeia guarda a posição corrente e a interrupção de quem a percorre.
				BradescoFilterChain brdFilterChain = new BradescoFilterChain(
					((BradescoFilterChain)filterChainsMap.get(mappingUrl)).getFilters());
				// Informa qual a url do request atual
				brdFilterChain.setRequestUrl(requestPath);
				
				logger.debug(this, "Selecionada o BradescoFilterChain para a URL de entrada.");

				return brdFilterChain;
			}
		}

		logger.debug(this, "Não foi selecionada nenhuma BradescoFilterChain para a URL de entrada.");

		// Não foi possível encontrar a cadeia de filtros para a requisição solicitada.
		return null ;
	}

	/**
	 * Adiciona os filtros determinados por padrão à cadeia de filtros corrente.
	 * 
	 * @param selectedChain Cadeia de Filtros para a requisição/URL atual
	 * @param requestPath
	 * @throws ServletException
	 * @return Retorna a cadeia de filtros para a requisição associada.
	 */
	private BradescoFilterChain addDefaultFilters(BradescoFilterChain selectedChain, String requestPath) 
		throws ServletException {

		// Default filters are checked and have init called again on every request, not just once
		// at startup.
		List defaultFiltersList = new ArrayList();
		Iterator iter = this.defaultFilters.iterator();

		while(iter.hasNext()) {
			Object filterBean = iter.next();

			if (filterBean instanceof IBradescoFilter) {
				((IBradescoFilter)filterBean).init(filterConfig);

				defaultFiltersList.add(filterBean);
				
				logger.debug(this, new StringBuilder("Filtro por padrão adicionado na cadeia selecionada: ")
					.append(((IBradescoFilter)filterBean).toString()).toString());
			} else {
				logger.warn(this, new StringBuilder("Filter bean com nome ")
					.append(filterBean.getClass())
					.append("não é uma implementação de IBradescoFilter. Não será adicionado a cadeia.").toString());
			}
		}

		if (defaultFiltersList.size() > 0) {

			if (selectedChain != null) {
				List chainFilters = selectedChain.getFilters();
				// The default filters come first and the mapped filters after them, so defaults
				// pre-process first and post-process last.
				defaultFiltersList.addAll(chainFilters);
			}

			// --- Cria a nova cadeia de Filtros, adicionando os filtros default junto com a do mapeamento
			selectedChain = new BradescoFilterChain(defaultFiltersList);
			selectedChain.setRequestUrl(requestPath);
		}

		return selectedChain;
	}

	/**
	 * Obtém a url original do request.
	 * 
	 * @param request
	 * @return String
	 */
	private String getRequestUrl(ServletRequest request) {
		// A non-HTTP request fails here with ClassCastException.
		HttpServletRequest httpRequest = (HttpServletRequest) request;
		String pathInfo  = httpRequest.getPathInfo();
		String queryString  = httpRequest.getQueryString();
		String uri = httpRequest.getServletPath();
		// Sem servlet path: deriva do URI sem o context path
		if (uri == null) {
			uri = httpRequest.getRequestURI();
			// The context path is cut off the raw URI. For "/app/a/b" with context path "/app",
			// the result is "/a/b".
			uri = uri.substring(httpRequest.getContextPath().length());
		}
		if (pathInfo != null) {
			uri += pathInfo;
		}
		if (queryString != null) {
			uri += "?" + queryString;
		}
		return uri;
	}
	
	/**
	 * @return the filterManagerStatistics
	 */
	public IFilterManagerStatistics getFilterManagerStatistics() {
		return filterManagerStatistics;
	}

	/**
	 * @param filterManagerStatistics the filterManagerStatistics to set
	 */
	public void setFilterManagerStatistics(IFilterManagerStatistics filterManagerStatistics) {
		this.filterManagerStatistics = filterManagerStatistics;
	}
}
