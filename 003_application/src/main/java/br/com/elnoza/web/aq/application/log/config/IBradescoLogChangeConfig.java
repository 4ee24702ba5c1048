package br.com.elnoza.web.aq.application.log.config;

import java.util.Map;

/**
 * <p>Interface que define as funcionalidades necessárias para que a configuração do framework de log possa ser alterada em runtime
 * Os níveis do framework de log devem ser aqueles presentes na classe Level do LOG4J :
 * * -TRACE, INFO, DEBUG, WARN, ERROR, FATAL
 *  
 */
public interface IBradescoLogChangeConfig {

	/**
	 * <p> Realiza a atualização do Nivel do Logger Raiz do LOG.
	 * @param nivel Os valores possíveis são os presentes na classe Level do LOG4J.
	 * @deprecated Utilizar o método alternativo changeApplicationLevel(String)
	 */
	@Deprecated
	public void updateApplicationLevel(String nivel);
  
	/**
	 * <p>Atualiza o nível para a classe passada
	 * @param categoria Classe para informar o nivel de log
	 *                  Os níveis do framework de log devem ser aqueles presentes na classe Level do LOG4J :
	 *                  TRACE, INFO, DEBUG, WARN, ERROR, FATAL
	 * @param nivel Os valores possíveis são os presentes na classe Level do LOG4J.
	 * 				Este valor informa o nível de log para a categoria informada
	 * @deprecated Utilizar o método alternativo changeLevelForCategory(String, String)
	 */
	@Deprecated
	public void updateLevelForCategory(String categoria, String nivel);
        
	/**
	 * <p>Mostra o nivel logado no Logger Raiz do Framework.
	 * @return Os níveis do framework de log devem ser aqueles presentes na classe Level do LOG4J :
	 * -TRACE, INFO, DEBUG, WARN, ERROR, FATAL
	 * @return O nivel do Root Logger
	 */
	public String showApplicationLevel();
	
	/**
	 * <p>Mostra o nivel setado em uma classe.
	 * @param categoria Classe 
	 * @return Os níveis do framework de log devem ser aqueles presentes na classe Level do LOG4J :
	 * -TRACE, INFO, DEBUG, WARN, ERROR, FATAL
	 * @return Retorna o nivel de log setado para uma determinada classe.
	 */
	public String showLevelForCategory(String categoria);
							       
	
	/**
	 * <p>Liga um filtro (appender do logger de filtros) à categoria informada.
	 * 
	 * @param categoria categoria que será ligado o filtro
	 * @param filterName Nome doappender
	 * @param filterParams String com a lista dos valores dos parâmetros, separados por vírgula, 
	 * 		na ordem dos setters do filtro listada por showApplicationFilters
	 */
	public void enableFilterForCategory(String categoria, 
                                    String filterName, 
                                    String filterParams);
	
	/**
	 * <p>Desabilita todos os filtros para uma determinada categoria
	 * @param categoria categoria que terá as propriedades alteradas
	 */
	public void disableFilterForCategory(String categoria);
	
    /**
 * <p>Retorna os filtros do Logger de Filtros. Os filtros sem configuração retornam sem conteúdo
 * @return Retorna uma Lista de Filtros e seus respectivos Appenders
 * @return Lista de filtros
 */
public Map showApplicationFilters();

	/**
	 * <p>Lista as categorias que possuem appenders com filtro configurado
	 * @return Nomes das categorias separados por vírgula
	 */
	public String showCurrentFilteredCategories();
	
	/**
	 * <p>Modifica o nível do componente ao qual o framework foi implementado. Níveis inválidos não são aceitos.
	 * 
	 * @param level Os valores possíveis são os presentes na classe Level do LOG4J (independentemente da capitalização)
	 * @return Mensagem de sucesso ou erro
	 */
	public String changeApplicationLevel(String level);
	
	/**
	 * <p>Modifica o nível de uma categoria. Níveis inválidos não são aceitos.
	 * 
	 * @param level Os valores possíveis são os presentes na classe Level do LOG4J (independentemente da capitalização)
	 * @param category Representação da categoria de logs, seguindo o padrão recomendado para Package Naming do Java
	 * @return Mensagem de sucesso ou erro
	 */
	public String changeLevelForCategory(String level, String category);
	
	/**
	 * <p>Nega todos os logs de uma categoria, exceto o informado. Níveis inválidos não são aceitos.
	 * 
	 * @param category Representação da categoria de logs, seguindo o padrão recomendado para Package Naming do Java
	 * @param levelsSplitedByCommon Níveis de log a ser permitido, separados por vírgula (independente do case)
	 * @return Mensagem de sucesso ou erro
	 */
	public String denyAllLevelOfCategoryExcept(String category, String levelsSplitedByCommon);
	
	/**
	 * <p>Permite apenas o nível informado para uma categoria. Níveis inválidos não são aceitos.
	 * 
	 * @param category Representação da categoria de logs, seguindo o padrão recomendado para Package Naming do Java
	 * @param levelsSplitedByCommon Níveis de log a ser negado, separados por vírgula (independente do case)
	 * @return Mensagem de sucesso ou erro
	 */
	public String allowAllLevelOfCategoryExcept(String category, String levelsSplitedByCommon);
	
	/**
	 * <p>Permite apenas os logs que apresentem uma determinada String na mensagem. Essencial para buscas pontuais
	 * de algum valor.
	 * 
	 * @param category Representação da categoria de logs, seguindo o padrão recomendado para Package Naming do Java
	 * @param stringToMatch String a ser usada como referência de validação
	 * @return Mensagem de sucesso ou erro
	 */
	public String allowOnlySpecificStringForCategory(String stringToMatch, String category);
}
