package br.com.elnoza.web.aq.application.log.config;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.log.ILogManagerConstants;
import br.com.elnoza.web.aq.application.log.exception.BradescoLogChangeConfigException;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.application.util.StringUtils;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.log4j.Appender;
import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.apache.log4j.config.PropertySetter;
import org.apache.log4j.spi.Filter;
import org.apache.log4j.varia.DenyAllFilter;
import org.apache.log4j.varia.LevelMatchFilter;
import org.apache.log4j.varia.StringMatchFilter;

/**
 * <p>Implementa as funcionalidades necessárias para que a configuração do framework de log possa ser alterada em runtime
 */
public class BradescoLogChangeConfigImpl implements IBradescoLogChangeConfig {

	/**
	 * Name of the logger whose appenders serve as the catalogue of named filters; it is also
	 * excluded from the filtered-category listing.
	 */
	private final static String DEFAULT_FILTER_LOGGER = "filters";
	private final static String METHOD_PREFIX = "set";
	/**
	 * Obtained when the instance is created; setLogger can replace it afterwards.
	 */
	private ILogManager logger = BradescoCommonServiceFactory.getLogManager();

	/**
	 * <p> Realiza a atualização do Nivel do Logger Raiz do Log4J.
	 * 
	 * @see br.com.elnoza.web.aq.application.log.config.IBradescoLogChangeConfig#updateApplicationLevel(java.lang.String)
	 * @param nivel
	 *            - Os valores possíveis são os presentes na classe Level do LOG4J.
	 * @deprecated Utilizar o método alternativo changeApplicationLevel(String).
	 */
	@Deprecated
	public void updateApplicationLevel(String nivel) {
		logger.trace(this, "updateApplicationLevel()", ILogManager.START);
		validateLevel(nivel, false);
		// Level.toLevel falls back to DEBUG for unknown text, and only blank input is rejected
		// beforehand, so a typo silently sets DEBUG.
		Logger.getRootLogger().setLevel(Level.toLevel(nivel));
		logger.trace(this, "updateApplicationLevel()", ILogManager.FINISH);
	}

	/* 
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.aq.application.log.config.IBradescoLogChangeConfig#updateLevelForCategory(java.lang.String, java.lang.String)
	 * @deprecated Utilizar o método alternativo changeLevelForCategory(String, String).
	 */
	@Deprecated
	public void updateLevelForCategory(String categoria, String nivel) {
		logger.trace(this, "updateLevelForCategory()", ILogManager.START);
		this.validateCategory(categoria);
		this.validateLevel(nivel, false);
		// Same DEBUG fallback as the root update when the level name is not recognised.
		Logger.getLogger(categoria).setLevel(Level.toLevel(nivel));
		logger.trace(this, "updateLevelForCategory()", ILogManager.FINISH);
	}

	/* 
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.aq.application.log.config.IBradescoLogChangeConfig#showApplicationLevel()
	 */
	public String showApplicationLevel() {
		logger.trace(this, "showApplicationLevel()", ILogManager.START);
		String nivel = "";
		
		// The root level may be unset, in which case an empty string is returned instead of
		// throwing.
		if (Logger.getRootLogger() != null && Logger.getRootLogger().getLevel() != null) {
			nivel = Logger.getRootLogger().getLevel().toString();
		}
		
		logger.trace(this, "showApplicationLevel()", ILogManager.FINISH);
		return nivel;
	}

	/* 
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.aq.application.log.config.IBradescoLogChangeConfig#showLevelForCategory(java.lang.String)
	 */
	public String showLevelForCategory(String categoria) {
		logger.trace(this, "showLevelForCategory()", ILogManager.START);
		this.validateCategory(categoria);
		logger.trace(this, "showLevelForCategory()", ILogManager.FINISH);
		// The effective level is inherited from ancestors when the category has none of its own,
		// so this never returns null for a configured hierarchy.
		return Logger.getLogger(categoria).getEffectiveLevel().toString();
	}

	/* 
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.aq.application.log.config.IBradescoLogChangeConfig#enableFilterForCategory(java.lang.String, java.lang.String, java.lang.String)
	 */
	public void enableFilterForCategory(String categoria, String filterName, String filterParams) {
		logger.trace(this, "enableFilterForCategory()", ILogManager.START);

		this.validateCategory(categoria);
		Logger categoryLog = Logger.getLogger(categoria);
		// Looked up among the appenders of the "filters" logger; the name match is case sensitive.
		Appender currentAppender = this.getAppenderByName(filterName);

		/* Verifica se foi possível localizar o appender passado como parâmetro */
		if (currentAppender == null) {
			throw new BradescoLogChangeConfigException(ILogManagerConstants.INVALID_FILTER_NAME_EXCEPTION_CODE, filterName);
		}

		// Atualiza o objeto filtro com o valor dos parâmetros
		this.setFilterParams(currentAppender.getFilter(), filterParams);

		// Atualiza a configuração do logger da categoria com um novo appender
		categoryLog.addAppender(currentAppender);
		// Forces DEBUG and stops propagation to parents, so the category logs only through the
		// attached appender.
		categoryLog.setLevel(Level.DEBUG);
		categoryLog.setAdditivity(false);

		logger.trace(this, "enableFilterForCategory()", ILogManager.FINISH);
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.aq.application.log.config.IBradescoLogChangeConfig#disableFilterForCategory(java.lang.String)
	 */
	public void disableFilterForCategory(String category) {
		logger.trace(this, "disableFilterForCategory()", ILogManager.START);

		this.validateCategory(category);

		Logger categoryLog = Logger.getLogger(category);

		Enumeration appenders = Collections.enumeration(Collections.list(categoryLog.getAllAppenders()));
		Appender appender = null;

		// Remove todos os appenders atuais
		while (appenders.hasMoreElements()) {
			appender = (Appender) appenders.nextElement();
			// Removing while enumerating a copy of the logger's appenders, so the loop
			// completes.
			categoryLog.removeAppender(appender);
		}

		categoryLog.setAdditivity(true);
		// A null level makes the category inherit again, undoing enableFilterForCategory.
		categoryLog.setLevel(null);

		logger.trace(this, "disableFilterForCategory()", ILogManager.FINISH);
	}

	/* 
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.aq.application.log.config.IBradescoLogChangeConfig#showApplicationFilters()
	 */
	public Map showApplicationFilters() {
		logger.trace(this, "showApplicationFilters()", ILogManager.START);

		Logger logFilter = Logger.getLogger(DEFAULT_FILTER_LOGGER);
		Enumeration appenders = logFilter.getAllAppenders();
		Map filterList;
		Appender currentAppender = null;

		filterList = new HashMap();

		// Recupera os parâmetros para lista de filtros
		while (appenders.hasMoreElements()) {
			currentAppender = (Appender) appenders.nextElement();
			filterList.put(currentAppender.getName(), this.getParamsForFilter(currentAppender.getFilter()));
		}

		logger.trace(this, "showApplicationFilters()", ILogManager.FINISH);
		return filterList;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.aq.application.log.config.IBradescoLogChangeConfig#showCurrentFilteredCategories()
	 */
	public String showCurrentFilteredCategories() {

		logger.trace(this, "showCurrentFilteredCategories()", ILogManager.START);

		Enumeration currentCategories = LogManager.getCurrentLoggers();
		Enumeration categoryAppenders = null;
		StringBuffer filteredCategoryNames = new StringBuffer();
		Logger categoryLog = null;

		// Lista os loggers correntes para descobrir quais possuem filtros
		while (currentCategories.hasMoreElements()) {
			categoryLog = (Logger) currentCategories.nextElement();
			categoryAppenders = categoryLog.getAllAppenders();

			// Verifica se o appender possui algum filtro configurado
			while (categoryAppenders.hasMoreElements()) {
				Appender categoryAppender = (Appender) categoryAppenders.nextElement();
				// One match is enough to list a category; the "filters" logger itself is skipped
				// because its appenders all carry filters.
				if (categoryAppender.getFilter() != null && !DEFAULT_FILTER_LOGGER.equals(categoryLog.getName())) {
					if (filteredCategoryNames.length() != 0) {
						filteredCategoryNames.append(", ");
					}
					filteredCategoryNames.append(categoryLog.getName());
					break; // Se encontrou um filtro sai do lop
				}
			}
		}

		logger.trace(this, "showCurrentFilteredCategories()", ILogManager.FINISH);
		return filteredCategoryNames.toString();
	}

	/**
	 * <p>Retorna os parâmetros de um filtro
	 * @param filterClass Classe filtro
	 * @return Retorna os nomes dos métodos setters do filtro, separados por vírgula
	 */
	private String getParamsForFilter(Filter filterClass) {
		logger.trace(this, "getParamsForFilter()", ILogManager.START);

		StringBuffer params = new StringBuffer();
		// Recupera todos os seters do filtro
		Method[] methods = filterClass.getClass().getDeclaredMethods();
		// Sorted by name, so the parameters are listed, and their values taken, in the same order on every call.
		Arrays.sort(methods, new Comparator<Method>() {
			public int compare(Method a, Method b) {
				return a.getName().compareTo(b.getName());
			}
		});

		for (int i = 0; i < methods.length; i++) {
			// Any one-argument method starting with "set" is a parameter, e.g. setAcceptOnMatch and
			// setStringToMatch give "setAcceptOnMatch,setStringToMatch".
			if (methods[i].getName().startsWith(METHOD_PREFIX) && methods[i].getParameterTypes().length == 1) {
				if (params.length() > 0) {
					params.append(",");
				}
				params.append(methods[i].getName());
			}
		}
		logger.trace(this, "getParamsForFilter()", ILogManager.FINISH);
		// Retorna a lista de parâmetros
		return params.toString();

	}

	/**
	 * <p>Procura um appender a partir do nome
	 * @param appenderName Nome do appender (sensível a maiúsculas/minúsculas)
	 * @return Appender
	 */
	private Appender getAppenderByName(String appenderName) {
		logger.trace(this, "getAppenderByName()", ILogManager.START);

		Logger logFilter = Logger.getLogger(DEFAULT_FILTER_LOGGER);
		Enumeration appenders = logFilter.getAllAppenders();
		Appender currentAppender = null;

		while (appenders.hasMoreElements()) {
			currentAppender = (Appender) appenders.nextElement();
			if (currentAppender.getName().equals(appenderName)) {
				// Returns before the FINISH trace, so that trace appears only when nothing
				// matched.
				return currentAppender;
			}
		}

		logger.trace(this, "getAppenderByName()", ILogManager.FINISH);
		return null;
	}

	/**
	 * <p>Recebe um filtro e uma lista de valores de parâmetros e atualiza o objeto
	 * @param filter Filtro a ser atualizado
	 * @param paramValues Valores dos parâmetros
	 */
	private void setFilterParams(Filter filter, String paramValues) {
		logger.trace(this, "setFilterParams()", ILogManager.START);

		String paramKeys = this.getParamsForFilter(filter);

		// Verifica se há parâmetros a ser atualizados
		if (paramValues == null || paramValues.trim().equals("")) {
			if (paramKeys != null && !paramKeys.equals("")) {
				throw new BradescoLogChangeConfigException(ILogManagerConstants.NULL_FILTER_PARAM_EXCEPTION_CODE);
			} else {
				logger.info(this, "N\u00e3o existe parametros a atualizar no filtro");
			}
		}
		// Parâmetros a serem atualizados
		else {
			// Se for apenas um parâmetro insere uma virgula
			if (paramValues.indexOf(",") == -1) {
				// A trailing comma leaves the token count unchanged ("abc," gives one token), so
				// this has no effect on counting.
				paramValues = paramValues.concat(",");
			}

			StringTokenizer stValues = new StringTokenizer(paramValues, ",");
			StringTokenizer stKeys = new StringTokenizer(paramKeys, ",");

			// Verifica se a quantidade de parâmetros é a mesma
			if (stValues.countTokens() != stKeys.countTokens()) {
				throw new BradescoLogChangeConfigException(ILogManagerConstants.INVALID_FILTER_PARAM_EXCEPTION_CODE);
			}

			try {
				// Lista de valores separados por vírgual (Ordenada)
				String methodName = "";
				String methodValue = "";

				while (stKeys.hasMoreElements()) {
					methodValue = (String) stValues.nextElement();
					methodName = stKeys.nextToken();

					logger.info(this, "setFilterParams() -> " + methodName + " = " + methodValue);

					// The text is converted to the setter's parameter type (String, boolean, int, long or
					// Level) as log4j's configurators do; any failure is wrapped as FILTER_PARAM_EXCEPTION_CODE.
					Method method = null;
					for (Method declared : filter.getClass().getDeclaredMethods()) {
						if (declared.getName().equals(methodName) && declared.getParameterTypes().length == 1) {
							method = declared;
						}
					}
					new PropertySetter(filter).setProperty(new PropertyDescriptor(methodName, null, method), methodName, methodValue);
				}
			} catch (Exception e) {
				throw new BradescoLogChangeConfigException(e, ILogManagerConstants.FILTER_PARAM_EXCEPTION_CODE);
			}

			// Reached only on the branch with values, so the other branch leaves no FINISH trace.
			logger.trace(this, "setFilterParams()", ILogManager.FINISH);
		}
	}

	/**
	 * <p>Validade a categoria
	 * 
	 * @param categoria Nome da categoria
	 */
	private void validateCategory(String categoria) {
		if (categoria == null || categoria.trim().equals("")) {
			throw new BradescoLogChangeConfigException(ILogManagerConstants.INVALID_LOG_CATEGORY_EXCEPTION_CODE);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.aq.application.log.config.IBradescoLogChangeConfig#changeApplicationLevel(java.lang.String)
	 */
	public String changeApplicationLevel(String level) {
		// Returns a message instead of throwing; all change* methods report errors as text.
		if (Logger.getRootLogger() == null) {
			return "ERRO: N\u00e3o h\u00e1 Log4j RootLogger configurado";
		}
		
		if (!validateLevel(level)) {
			return String.format("ERRO: O n\u00edvel '%s' \u00e9 inv\u00e1lido!", level);
		}
		
		// Safe from the DEBUG fallback because validateLevel has already restricted the name.
		Logger.getRootLogger().setLevel(Level.toLevel(level));
		
		if (Logger.getRootLogger().getLevel() == null) {
			return "ERRO: N\u00e3o h\u00e1 N\u00edvel de log configurado para o Log4j RootLogger";
		}
		
		return String.format("N\u00edvel do Log4j RootLogger foi alterado para '%s'",
				Logger.getRootLogger().getLevel());
	}

	/*
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.aq.application.log.config.IBradescoLogChangeConfig#changeLevelForCategory(java.lang.String, java.lang.String)
	 */
	public String changeLevelForCategory(String level, String category) {
		if (StringUtils.isEmpty(category)) {
			return "ERRO: A categoria n\u00e3o pode ser nula!";
		}
		
		// Validação da categoria
		// Deve iniciar com letra minúscula
		if (category.matches("^([a-z][a-z.]+)*?[a-z]+$")
				// Não deve possuir 2 ou mais '.' seguidos
				&& !category.matches(".*\\.{2,}.*")) {
			
			if (!this.validateLevel(level)) {
				return String.format("ERRO: O n\u00edvel '%s' \u00e9 inv\u00e1lido!", level);
			}
			
			Logger.getLogger(category).setLevel(Level.toLevel(level)); 
			return String.format("N\u00edvel de categoria alterado: %s=%s",
					category,
					Logger.getLogger(category).getEffectiveLevel());
		}
		
		return "ERRO: Categoria inv\u00e1lida! Siga o padr\u00e3o de nomenclatura de pacotes.";
	}

	/*
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.aq.application.log.config.IBradescoLogChangeConfig#denyAllLevelOfCategoryExcept(java.lang.String, java.lang.String)
	 */
	@SuppressWarnings("unchecked")
	public String denyAllLevelOfCategoryExcept(String category, String levelsSplitedByCommon) {
		if (StringUtils.isEmpty(category)) {
			return "ERRO: A categoria n\u00e3o pode ser nula!";
		}
		
		// Validação da categoria
		// Deve iniciar com letra minúscula
		if (category.matches("^([a-z][a-z.]+)*?[a-z]+$")
				// Não deve possuir 2 ou mais '.' seguidos
				&& !category.matches(".*\\.{2,}.*")) {
			
			// Validação dos níveis
			if (!levelsSplitedByCommon.matches("(?i)^((ALL|DEBUG|INFO|OFF|WARN|ERROR|FATAL)(, *(ALL|DEBUG|INFO|WARN|OFF|ERROR|FATAL))*)*$")) {
				return "ERRO: N\u00edveis inv\u00e1lidos! Insira apenas n\u00edveis permitidos pelo Log4j, separados por v\u00edrgula.";
			}
			
			Logger categoryLog = Logger.getLogger(category);
			Enumeration<Appender> appenders = categoryLog.getAllAppenders();
			if (!appenders.hasMoreElements()) {
				return String.format("ERRO: A categoria %s n\u00e3o possui appenders pr\u00f3prios para aplicar o filtro!", category);
			}
			while (appenders.hasMoreElements()) {
				Appender appender = appenders.nextElement();
				// Remove os filtros de nível que já possam existir
				appender.clearFilters();
				// Adiciona uma regra para cada nível que deve ser aceito
				for (String level : levelsSplitedByCommon.split(", *")) {
					// Level filters accept on match by default, and unmatched events fall through
					// to the next filter, ending at DenyAllFilter.
					LevelMatchFilter filter = new LevelMatchFilter();
					filter.setLevelToMatch(level.toUpperCase());
					appender.addFilter(filter);	
				}

				// Nega TODOS os níveis apos terminada a análise dos níveis permitidos
				DenyAllFilter denyAll = new DenyAllFilter();
				// Must be added last, since filters are consulted in order and this one rejects
				// everything that reaches it.
				appender.addFilter(denyAll);
			}
			
			// Sobe o nível para cima para que chegue aos appenders
			categoryLog.setAdditivity(true);
			// ALL lets every event reach the appenders, so the filters alone decide what is
			// written.
			categoryLog.setLevel(Level.ALL);
			
			if (StringUtils.isEmpty(levelsSplitedByCommon)) {
				return String.format(
						"A categoria %s est\u00e1 configurada para negar todos os n\u00edveis!",
						category);
			}
			
			return String.format(
					"A categoria %s est\u00e1 configurada para negar todos os n\u00edveis, exceto '%s'!",
					category, levelsSplitedByCommon);			
		}
		
		return "ERRO: Categoria inv\u00e1lida! Siga o padr\u00e3o de nomenclatura de pacotes.";
	}

	/**
	 * Método para alteração do logger
	 * @param pLogger novo logger
	 */
	public void setLogger(ILogManager pLogger) {
		this.logger = pLogger;
	}

	/**
	 * Validação do Level base na classe <code>org.apache.log4j.Level</code>
	 * @param level Nível em formato de texto
	 * @return true se o level é válido
	 */
	private boolean validateLevel(String level) {
		if (!StringUtils.isEmpty(level)) {
			level = level.trim().toUpperCase();
			// TRACE and OFF are not accepted here, though the filter methods accept OFF.
			if (level.matches("(?i)ALL|DEBUG|INFO|WARN|ERROR|FATAL")) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Valida se o nível foi informado
	 * @param nivel
	 * @param withError
	 */
	private void validateLevel(String nivel, boolean withError) {

		/*Verifica se veio um nivel para ser alterado ou não*/
		if (nivel == null || nivel.trim().equals("")) {
			// Assigning the parameter has no effect outside this method; the exception is the only
			// result.
			withError = true;
			throw new BradescoLogChangeConfigException(ILogManagerConstants.INVALID_LOG_LEVEL_EXCEPTION_CODE);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.aq.application.log.config.IBradescoLogChangeConfig#allowAllLevelOfCategoryExcept(java.lang.String, java.lang.String)
	 */
	@SuppressWarnings("unchecked")
	public String allowAllLevelOfCategoryExcept(String category,
			String levelsSplitedByCommon) {
		if (StringUtils.isEmpty(category)) {
			return "ERRO: A categoria n\u00e3o pode ser nula!";
		}
		
		// Validação da categoria
		// Deve iniciar com letra minúscula
		if (category.matches("^([a-z][a-z.]+)*?[a-z]+$")
				// Não deve possuir 2 ou mais '.' seguidos
				&& !category.matches(".*\\.{2,}.*")) {
			
			// Validação dos níveis
			if (!levelsSplitedByCommon.matches("(?i)^((ALL|DEBUG|INFO|WARN|OFF|ERROR|FATAL)(, *(ALL|DEBUG|INFO|WARN|OFF|ERROR|FATAL))*)*$")) {
				return "ERRO: N\u00edveis inv\u00e1lidos! Insira apenas n\u00edveis permitidos pelo Log4j, separados por v\u00edrgula.";
			}
			
			// Recupera lista de níveis possíveis
			Set<String> allowedLevels = new HashSet<String>();
			// ALL, TRACE and OFF are not in the set, so naming them removes nothing; an empty list
			// leaves all five levels allowed.
			allowedLevels.addAll(Arrays.asList("DEBUG", "INFO", "WARN", "ERROR", "FATAL"));
			// Remove os níveis informados a partir da lista
			for (String level : levelsSplitedByCommon.split(", *")) {
				if (StringUtils.isNotEmpty(level)) {
					allowedLevels.remove(level.toUpperCase());
				}
			}
			
			Logger categoryLog = Logger.getLogger(category);
			Enumeration<Appender> appenders = categoryLog.getAllAppenders();
			if (!appenders.hasMoreElements()) {
				return String.format("ERRO: A categoria %s n\u00e3o possui appenders pr\u00f3prios para aplicar o filtro!", category);
			}
			while (appenders.hasMoreElements()) {
				Appender appender = appenders.nextElement();
				// Remove os filtros de nível que já possam existir
				appender.clearFilters();
				
				// Monta regra para os níveis restantes (permitidos)
				for (String level : allowedLevels) {
					LevelMatchFilter filter = new LevelMatchFilter();
					filter.setLevelToMatch(level.toUpperCase());
					appender.addFilter(filter);
				}
				
				// Nega TODOS os níveis apos terminada a análise dos níveis restantes
				DenyAllFilter denyAll = new DenyAllFilter();
				// Any level missing from allowedLevels, including TRACE, is denied by this final
				// filter.
				appender.addFilter(denyAll);				
			}
			
			// Sobe o nível para cima para que chegue aos appenders
			categoryLog.setAdditivity(true);
			categoryLog.setLevel(Level.ALL);
			
			if (StringUtils.isEmpty(levelsSplitedByCommon)) {
				return String.format(
						"A categoria %s est\u00e1 configurada para todos os n\u00edveis!",
						category);
			}
			
			return String.format(
					"A categoria %s est\u00e1 configurada para todos os n\u00edveis, exceto '%s'!",
					category, levelsSplitedByCommon);
		}
		
		return "ERRO: Categoria inv\u00e1lida! Siga o padr\u00e3o de nomenclatura de pacotes.";
	}

	/*
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.aq.application.log.config.IBradescoLogChangeConfig#allowOnlySpecificStringForCategory(java.lang.String, java.lang.String)
	 */
	@SuppressWarnings("unchecked")
	public String allowOnlySpecificStringForCategory(String stringToMatch,
			String category) {
		if (StringUtils.isEmpty(category)) {
			return "ERRO: A categoria n\u00e3o pode ser nula!";
		}
		
		// Validação da categoria
		// Deve iniciar com letra minúscula
		if (category.matches("^([a-z][a-z.]+)*?[a-z]+$")
				// Não deve possuir 2 ou mais '.' seguidos
				&& !category.matches(".*\\.{2,}.*")) {
			
			// Validação do texto padrão
			if (StringUtils.isEmpty(stringToMatch)) {
				return "ERRO: O padr\u00e3o de String n\u00e3o pode ser nulo!";
			}
			
			Logger categoryLog = Logger.getLogger(category);
			Enumeration<Appender> appenders = categoryLog.getAllAppenders();
			if (!appenders.hasMoreElements()) {
				return String.format("ERRO: A categoria %s n\u00e3o possui appenders pr\u00f3prios para aplicar o filtro!", category);
			}
			while (appenders.hasMoreElements()) {
				Appender appender = appenders.nextElement();
				
				// Remove os filtros de nível que já possam existir
				appender.clearFilters();
				
				StringMatchFilter filter = new StringMatchFilter();
				filter.setStringToMatch(stringToMatch);
				// StringMatchFilter accepts events whose message contains the text; the others
				// fall to DenyAllFilter.
				appender.addFilter(filter);
				
				// Nega qualquer log que não possua a string padrão
				DenyAllFilter denyAll = new DenyAllFilter();
				appender.addFilter(denyAll);
			}
			
			// Sobe o nível para cima para que chegue aos appenders
			categoryLog.setAdditivity(true);
			categoryLog.setLevel(Level.ALL);

			return String.format("Filtro para o texto '%s' configurado para a categoria '%s' com sucesso!",
					stringToMatch, category);
		}
		
		return "ERRO: Categoria inv\u00e1lida! Siga o padr\u00e3o de nomenclatura de pacotes.";
	}

}
