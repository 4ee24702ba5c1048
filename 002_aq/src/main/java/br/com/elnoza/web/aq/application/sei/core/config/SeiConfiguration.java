package br.com.elnoza.web.aq.application.sei.core.config;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.sei.core.exception.BradescoSeiException;
import br.com.elnoza.web.aq.application.sei.listener.ISeiApplicationListener;
import br.com.elnoza.web.aq.application.sei.utils.SeiUtils;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Encapsula a leitura de configuração de parâmetros necessários para a utilização
 * das aplicações do módulo Sei 
 *
 */
public class SeiConfiguration {
	//códigos de configuração do sei
	private static final Map<String, String> SEI_CONVERTER_DEFAULT_CONVERTERS_MAP = new HashMap<String, String>();
	private static final String SEI_CONVERTER_ERROR = "Não foi possível encontrar um conversor para o tipo de arquivo ";
	private static final String SEI_CONF_XSLT_FOLDER = "sei.conf.xslt_folder";
	private static final String SEI_CONF_USE_GROUPS_AS_FOLDERS = "sei.conf.use_groups_as_folders";
	private static final String SEI_CONF_USE_GROUPS_AS_FILENAMES = "sei.conf.use_groups_as_filenames";
	private static final String SEI_CONF_GROUP_LIST = "sei.conf.group_list";
	private static final String SEI_CONF_AVALIABLE_FILETYPES = "sei.conf.avaliable_filetypes";
	public static final String SEI_CONF_LISTENER_CLASSES = "sei.conf.listeners.classes";
	private static final String SEI_CONVERTER_PREFIX = "sei.converter";
	private static final String SEI_CONVERTER_XSLT_PREFIX = "xslt";
	private static final String SEI_CONVERTER_IMPL_PREFIX = "impl";
	private static final String SEI_CONVERTER_ODSXSLRULES_KEY = "odstoxslrules";
	private static final String SEI_CONVERTER_DEFAULT_ODSXSLRULES = "/br/com/elnoza/web/aq/view/sei/rules/odstoxlsrules.xml";
	private static final String SEI_EMAIL_DEFAULT_SENDER_CLASS = "br.com.elnoza.web.aq.application.sei.core.services.email.impl.DefaultEmailSenderImpl";
	private static final String SEI_EMAIL_DEFAULT_CLASS = "br.com.elnoza.web.aq.application.sei.core.services.email.impl.DefaultEmail";
	private static final String SEI_EMAIL_DEFAULT_MESSAGE_BUILDER_CLASS = "br.com.elnoza.web.aq.application.sei.core.services.email.impl.DefaultEmailMessageBuilderImpl";
	private static final String SEI_EMAIL_DEFAULT_SENDER_KEY = "sei.email.sender.impl";
	private static final String SEI_EMAIL_DEFAULT_KEY = "sei.email.impl";
	private static final String SEI_EMAIL_DEFAULT_MESSAGE_BUILDER_KEY = "sei.email.messageBuilder.class";
	public static final String SEI_EMAIL_FROM_KEY = "sei.email.from";
	public static final String SEI_EMAIL_SUBJECT_KEY = "sei.email.subject";
	
	public static final String UNDERSCORE_CHAR = "_";
	public static final String POINT_CHAR = ".";
	public static final String XSLT_FILE_EXTENSION = "xsl";
	
	private static final String SEI_LISTENER_ERROR = "Erro ao carregar listener ";
	private static final String SEI_LISTENERS_ERROR = "Erro ao carregar configuração de listeners";
	
	/**
	 * Instância singleton
	 */
	private static final SeiConfiguration INSTANCE = new SeiConfiguration();

	//propriedades
	
	/**
	 * Caminho raiz de localização dos arquivos XSLT
	 * Obtido através da property
	 * sei.conf.xslt_folder
	 */
	private String xsltDirectory = "";
	
	/**
	 * Indica se os grupos de arquivos devem ser 
	 * utilizados como diretórios
	 * (xslt/[grupofiles]/filetype.xsl)
	 * Obtido através da property
	 * sei.conf.use_groups_as_folders
	 */
	private Boolean useGroupsAsFolders = false;
	
	/**
	 * Indica se os grupos de arquivos devem ser 
	 * utilizados como parte nome dos arquivos
	 * (xslt/[grupofiles]_filetype.xsl)
	 * Obtido através da property
	 * sei.conf.use_groups_as_filenames
	 */
	private Boolean useGroupsAsFilenames = false;
	
	/**
	 * Lista de tipos de arquivos disponíveis
	 * Obtido através da property
	 * sei.conf.avaliable_filetypes
	 */
	private List<String> avaliableFileTypesList = null;
	
	/**
	 * Lista de grupos de arquivos disponíveis
	 * Obtido através da property
	 * sei.conf.group_list
	 */
	private List<String> groupList = null;
	
	/**
	 * Lista de listeners configurados para a aplicação
	 */
	private List<ISeiApplicationListener> configuredListenersList = null;
	
	/**
	 * Classes dos conversores padrão para cada
	 * tipo de arquivo disponível
	 */
	private Map<String, String> defaultConvertersClassMap = new HashMap<String, String>();
	
	/**
	 * Classes dos conversores específicos para cada
	 * tipo de arquivo disponível, para cada grupos de arquivos
	 */
	private HashMap<String, Map<String, String>> groupsConvertersClassMap = new HashMap<String, Map<String, String>>();
	
	/**
	 * Caminho para os arquivos XSLT padrão configurados para cada
	 * tipo de arquivo
	 */
	private Map<String, String> defaultXsltPathMap = new HashMap<String, String>();
	
	/**
	 * Caminhos dos arquivos XSLT específicos para cada
	 * tipo de arquivo disponíveis, para cada grupos de arquivos
	 */
	private HashMap<String, Map<String, String>> groupsXsltPathMap = new HashMap<String, Map<String, String>>();	
	
	/**
	 * Caminho do arquivo de regras de conversão do odsToXsl
	 */
	private String odsToXlsRulesPath = "";
	
	/**
	 * Gerenciador de log
	 */
	private ILogManager logManager = null;
	

	/**
	 * Construtor
	 */
	private SeiConfiguration() {
		//cria conversores padrão
		this.createDefaultConvertersMap();
		
		//obtém instância do gerenciador de log
		this.logManager = BradescoCommonServiceFactory.getLogManager();
		
		//carrega propriedades
		this.xsltDirectory = StringUtils.trim(SeiUtils.getProperty(SEI_CONF_XSLT_FOLDER));
		// Boolean.parseBoolean returns false for null or any text other than "true", ignoring
		// case, so these fallbacks only cover exceptions thrown by the property lookup.
		try {
			this.useGroupsAsFolders = Boolean.parseBoolean(StringUtils.trim(SeiUtils.getProperty(SEI_CONF_USE_GROUPS_AS_FOLDERS)));
		} catch (Exception e) {
			this.useGroupsAsFolders = false;
		}
		try {
			this.useGroupsAsFilenames = Boolean.parseBoolean(StringUtils.trim(SeiUtils.getProperty(SEI_CONF_USE_GROUPS_AS_FILENAMES)));
		} catch (Exception e) {
			this.useGroupsAsFilenames = false;
		}
		// An unset property yields the bundled rules path; a blank value trims to an empty string
		// and is kept as is, so no fallback applies.
		this.odsToXlsRulesPath = StringUtils.trim(SeiUtils.getProperty(SEI_CONVERTER_PREFIX + POINT_CHAR + SEI_CONVERTER_ODSXSLRULES_KEY));
		if (this.odsToXlsRulesPath == null) {
			//o caminho do arquivo de regras do ods não foi configurado, utilizar path padrão
			this.odsToXlsRulesPath = SEI_CONVERTER_DEFAULT_ODSXSLRULES;
		}
		
		//carrega a lista de tipos de arquivos disponíveis
		this.loadAvaliableFiletypes();
		
		//carrega a lista de grupos disponíveis
		this.loadGroupList();
		
		//carrega a lista de listeners configurados
		this.loadConfiguredListeners();		
	
		//carrega os conversores padrão com os tipos de arquivos disponíveis
		this.loadDefaultConverters();
	
		//carrega os conversores padrão com os tipos de arquivos disponíveis, para cada grupo de arquivos
		this.loadGroupsConverters();
	}

	//getInstance
	/**
	 * @return a instância singleton da classe
	 */
	public static SeiConfiguration getInstance() {
		return INSTANCE;
	}
	
	//gets
	/**
	 * @return the xsltDirectory
	 */
	public String getXsltDirectory() {
		return xsltDirectory;
	}

	/**
	 * @return the useGroupsAsFolders
	 */
	public Boolean getUseGroupsAsFolders() {
		return useGroupsAsFolders;
	}

	/**
	 * @return the useGroupsAsFilenames
	 */
	public Boolean getUseGroupsAsFilenames() {
		return useGroupsAsFilenames;
	}

	/**
	 * @return the avaliableFileTypesList
	 */
	public List<String> getAvaliableFileTypesList() {
		return avaliableFileTypesList;
	}

	/**
	 * @return the groupList
	 */
	public List<String> getGroupList() {
		return groupList;
	}

	/**
	 * @return the configuredListenersList
	 */
	public List<ISeiApplicationListener> getConfiguredListenersList() {
		return configuredListenersList;
	}

	/**
	 * @return the defaultConvertersClassMap
	 */
	public Map<String, String> getDefaultConvertersClassMap() {
		return defaultConvertersClassMap;
	}

	/**
	 * @return the groupsConvertersClassMap
	 */
	public HashMap<String, Map<String, String>> getGroupsConvertersClassMap() {
		return groupsConvertersClassMap;
	}

	/**
	 * @return the defaultXsltPathMap
	 */
	public Map<String, String> getDefaultXsltPathMap() {
		return defaultXsltPathMap;
	}

	/**
	 * @return the groupsXsltPathMap
	 */
	public HashMap<String, Map<String, String>> getGroupsXsltPathMap() {
		return groupsXsltPathMap;
	}

	/**
	 * @return the odsToXlsRulesPath
	 */
	public String getOdsToXlsRulesPath() {
		return odsToXlsRulesPath;
	}
	
	//sets
	/**
	 * @param xsltDirectory the xsltDirectory to set
	 */
	public void setXsltDirectory(String xsltDirectory) {
		this.xsltDirectory = xsltDirectory;
	}

	/**
	 * @param useGroupsAsFolders the useGroupsAsFolders to set
	 */
	public void setUseGroupsAsFolders(Boolean useGroupsAsFolders) {
		this.useGroupsAsFolders = useGroupsAsFolders;
	}

	/**
	 * @param useGroupsAsFilenames the useGroupsAsFilenames to set
	 */
	public void setUseGroupsAsFilenames(Boolean useGroupsAsFilenames) {
		this.useGroupsAsFilenames = useGroupsAsFilenames;
	}

	/**
	 * @param avaliableFileTypesList the avaliableFileTypesList to set
	 */
	public void setAvaliableFileTypesList(List<String> avaliableFileTypesList) {
		this.avaliableFileTypesList = avaliableFileTypesList;
	}

	/**
	 * @param groupList the groupList to set
	 */
	public void setGroupList(List<String> groupList) {
		this.groupList = groupList;
	}

	/**
	 * @param configuredListenersList the configuredListenersList to set
	 */
	public void setConfiguredListenersList(
			List<ISeiApplicationListener> configuredListenersList) {
		this.configuredListenersList = configuredListenersList;
	}

	/**
	 * @param defaultConvertersClassMap the defaultConvertersClassMap to set
	 */
	public void setDefaultConvertersClassMap(
			Map<String, String> defaultConvertersClassMap) {
		this.defaultConvertersClassMap = defaultConvertersClassMap;
	}

	/**
	 * @param groupsConvertersClassMap the groupsConvertersClassMap to set
	 */
	public void setGroupsConvertersClassMap(
			HashMap<String, Map<String, String>> groupsConvertersClassMap) {
		this.groupsConvertersClassMap = groupsConvertersClassMap;
	}

	/**
	 * @param defaultXsltPathMap the defaultXsltPathMap to set
	 */
	public void setDefaultXsltPathMap(Map<String, String> defaultXsltPathMap) {
		this.defaultXsltPathMap = defaultXsltPathMap;
	}

	/**
	 * @param groupsXsltPathMap the groupsXsltPathMap to set
	 */
	public void setGroupsXsltPathMap(
			HashMap<String, Map<String, String>> groupsXsltPathMap) {
		this.groupsXsltPathMap = groupsXsltPathMap;
	}

	/**
	 * @param odsToXlsRulesPath the odsToXlsRulesPath to set
	 */
	public void setOdsToXslRulesPath(String odsToXlsRulesPath) {
		this.odsToXlsRulesPath = odsToXlsRulesPath;
	}

	//método para obter o xmlStyle de acordo com o tipo de arquivos e o grupo
	public String getXmlStylePath(String fileType, String group) {
		Map<String, String> groupXmlStyleMap = null;
		String groupXmlStyle = null;
		
		//caso o grupo seja nulo ou o tipo de arquivo não esteja configurado para este grupo
		//procurar pela entrada padrão
		String xmlStylePath = defaultXsltPathMap.get(fileType);
		
		// A group-specific XSLT overrides the default only when one exists for this file type; a
		// null group or an unknown group returns the default entry, which may itself be null.
		if (group != null) {
			//atualiza o estilo xsl de acordo com o grupo
			//recupera os conversores específicos do grupo especificado
			groupXmlStyleMap = groupsXsltPathMap.get(group);
			
			if (groupXmlStyleMap != null) {
				//verifica se existe uma entrada específica para o fileType no grupo de estilos xsl
				groupXmlStyle = groupXmlStyleMap.get(fileType);
				
				if (groupXmlStyle != null) {
					//o grupo possui um estilo xsl específico para o fileType requisitado
					//altera o estilo xsl padrão
					xmlStylePath = groupXmlStyle;
				}				
			}			
		}
		
		return xmlStylePath;
	}	
	/**
	 * Obtém a classe de implementação de e-mail a ser utilizada
	 * Obtido através da property
	 * sei.email.impl
	 * 
	 * @return String encapsulando a classe ou a classe padrão caso a propriedade não
	 * 			esteja configurada
	 */
	public String getEmailClass() {
		// These values are read on every call rather than cached at construction. A blank value
		// trims to "" and is returned instead of the default class.
		String emailClass = StringUtils.trim(SeiUtils.getProperty(SEI_EMAIL_DEFAULT_KEY));
		
		if (emailClass == null) {
			//utilizar a classe padrao caso a propriedade nao esteja configurada
			return SEI_EMAIL_DEFAULT_CLASS;
		}
		
		return emailClass;
	}
	
	
	/**
	 * Obtém a classe de implementação do enviador de e-mail a ser utilizada
	 * Obtido através da property
	 * sei.email.sender.impl
	 * 
	 * @return String encapsulando a classe ou a classe padrão caso a propriedade não
	 * 			esteja configurada
	 */
	public String getEmailSenderClass() {
		String senderClass = StringUtils.trim(SeiUtils.getProperty(SEI_EMAIL_DEFAULT_SENDER_KEY));
		
		if (senderClass == null) {
			//utilizar a classe padrao caso a propriedade nao esteja configurada
			return SEI_EMAIL_DEFAULT_SENDER_CLASS;
		}
		
		return senderClass;
	}
	
	/**
	 * Obtém a classe de implementação do construtor de mensagens de e-mail a ser utilizada
	 * Obtido através da property
	 * sei.email.messageBuilder.class
	 * 
	 * @return String encapsulando a classe ou a classe padrão caso a propriedade não
	 * 			esteja configurada
	 */
	public String getEmailMessageBuilderClass() {
		String messageBuilderClass = StringUtils.trim(SeiUtils.getProperty(SEI_EMAIL_DEFAULT_MESSAGE_BUILDER_KEY));
		
		if (messageBuilderClass == null) {
			//utilizar a classe padrao caso a propriedade nao esteja configurada
			return SEI_EMAIL_DEFAULT_MESSAGE_BUILDER_CLASS;
		}
		
		return messageBuilderClass;
	}

	//métodos privados para obtenção dos dados de configuração
	
	/**
	 * Carrega a lista de tipos de arquivos disponíveis
	 */
	private void loadAvaliableFiletypes() {
		List<String> fileTypesList = new ArrayList<String>();
		String[] fileTypesArray = null;
		String loadedFileTypes = StringUtils.trim(SeiUtils.getProperty(SEI_CONF_AVALIABLE_FILETYPES));
		
		if (loadedFileTypes != null) {
			//a propriedade possui dados, divide pela vírgula
			fileTypesArray = loadedFileTypes.split(",");
			
			if (fileTypesArray != null && fileTypesArray.length > 0) {
				//remove espaços em brancos dos itens encontrados
				for (int i = 0 ; i < fileTypesArray.length ; i ++) {
					fileTypesArray[i] = fileTypesArray[i].trim();
				}

				//converte em lista
				fileTypesList = Arrays.asList(fileTypesArray);
			}
		}
		
		this.avaliableFileTypesList = fileTypesList;
	}	
	
	/**
	 * Carrega a lista de grupos disponíveis
	 */
	private void loadGroupList() {
		String groups = StringUtils.trim(SeiUtils.getProperty(SEI_CONF_GROUP_LIST));
		if (groups != null && groups.length() > 0) {
			// As with the file types, group names are trimmed item by item, so "a, b" yields
			// the group "b". The list stays null when the property is unset or blank.
			String[] groupsArray = groups.split(",");
			for (int i = 0 ; i < groupsArray.length ; i ++) {
				groupsArray[i] = groupsArray[i].trim();
			}
			this.groupList = Arrays.asList(groupsArray);
		}
	}	
	
	/**
	 * Método que preenche a lista com os listeners carregados e configurados para a aplicação
	 */
	public void loadConfiguredListeners() {
		String []listenersArray = null;
		String listeners = null;
		List<String> listenerList = null;
		Class<?> listenerClass = null;
		Object object = null;
		ISeiApplicationListener listenerObject = null;
		
		try	{
			// The list is replaced before reading, so calling this public method again rebuilds it
			// rather than appending duplicates. It stays an empty list on every failure path.
			this.configuredListenersList = new ArrayList<ISeiApplicationListener>();
			listeners = StringUtils.trim(SeiUtils.getProperty(SEI_CONF_LISTENER_CLASSES));
			// StringUtils.split returns null for null input and an empty array for "", and it
			// drops empty tokens, so an unset or blank property loads no listeners.
			listenersArray = StringUtils.split(listeners, ","); // eh necessario utilizar a classe StringUtils para consistir a propriedade vazia

			if (listenersArray != null && listenersArray.length > 0)	{
				//converte em lista
				listenerList = Arrays.asList(listenersArray);

				//captura cada uma das classes configuradas
				for (String listener : listenerList) {
					listener = StringUtils.trim(listener);
					if (listener != null && ! "".equals(listener)) {
						//captura cada uma das classes configuradas
						try	{
							listenerClass = Class.forName(listener);
							object = listenerClass.newInstance();
							// A class that loads but does not implement ISeiApplicationListener is
							// skipped without any log entry.
							if (object instanceof ISeiApplicationListener) {
								//listener produzido com sucesso
								listenerObject = (ISeiApplicationListener)object;
								configuredListenersList.add(listenerObject);
							}
						}
						catch (Exception e)	{
							logManager.error(SeiConfiguration.class, SEI_LISTENER_ERROR + listener, e);
						}
					}
				}
			}			
		}
		catch (Exception e)	{
			logManager.error(SeiConfiguration.class, SEI_LISTENERS_ERROR, e);
		}
	}	
	
	/**
	 * Carrega os conversores padrão para cada um dos tipos de arquivo disponíveis
	 */
	private void loadDefaultConverters() {
		//verifica qual é o conversor e o path dos arquivos xslt padrões para cada
		//tipo de arquivo configurados
		String converter_key = null;
		String converter = null;
		String xsltConverterKey = null;
		String xsltPath = null;
		String altPath = null;
		
		//verifique a lista de tipos de arquivos disponíveis
		for (String fileType : this.avaliableFileTypesList) {
			//processa todos os tipos de arquivos disponíveis
			if (fileType != null && ! "".equals(fileType)) {
				//construir a chave para recuperar os valores de configuração de acordo com as regras
				//[sei].converter.impl.SEPARADOR.[fileType] e verificar se o conversor para este tipo de arquivo
				//foi configurado
				
				converter_key = SEI_CONVERTER_PREFIX + POINT_CHAR + SEI_CONVERTER_IMPL_PREFIX + POINT_CHAR + fileType;
				converter = StringUtils.trim(SeiUtils.getProperty(converter_key));
				
				// Only an unset property falls back to the built-in table; a blank value trims to
				// "" and is rejected by the check below.
				if (converter == null) {
					//ainda não foi configurado, verificar com os conversores padrão
					converter = SEI_CONVERTER_DEFAULT_CONVERTERS_MAP.get(fileType);
				}
				
				// A listed file type with neither a configured nor a built-in converter aborts
				// loading. Because this runs in the constructor, the static singleton fails to
				// initialize and every later getInstance call fails too.
				if (converter == null || "".equals(converter)) {
					//ainda assim não foi possível encontrar um conversor
					throw new BradescoSeiException(SEI_CONVERTER_ERROR + fileType);
				}
				
				//adiciona o conversor aos conversores de classes principais
				defaultConvertersClassMap.put(fileType, converter);
				
				//verifica se foi configurado um XSLT para este tipo de formato
				xsltConverterKey = SEI_CONVERTER_PREFIX + POINT_CHAR + SEI_CONVERTER_XSLT_PREFIX + POINT_CHAR + fileType;
				xsltPath = StringUtils.trim(SeiUtils.getProperty(xsltConverterKey));
				
				if (xsltPath != null && ! "".equals(xsltPath)) {
					//o caminho do XSLT foi encontrado, adicionar as entradas
					defaultXsltPathMap.put(fileType, xsltPath);
				}
				
				// The assembled default path always uses "/" while the group paths use
				// File.separator. Example: directory "x" and type "csv" give x/csv.xsl. A null
				// directory skips this, leaving the file type with no default XSLT entry.
				if (defaultXsltPathMap.get(fileType) == null && xsltDirectory != null) {
					//o caminho do XSLT não foi encontrado, tentar montá-lo
					altPath = xsltDirectory + "/";
					
					//monta o nome do arquivo conforme as properties
					altPath = altPath + fileType + SeiConfiguration.POINT_CHAR + SeiConfiguration.XSLT_FILE_EXTENSION;
					
					//caminho montado, associá-lo
					defaultXsltPathMap.put(fileType, altPath);
				}
			}
		}
	}	
	
	/**
	 * Carrega os conversores específicos para cada um dos tipos de arquivo
	 * de acordo com os grupos configurados
	 */
	private void loadGroupsConverters() {
		//verifica quais são os conversores para cada tipo de arquivos e grupos configurados
		String converter_key = null;
		String converter = null;
		String xslt = null;
		String altPath = null;
		
		if (this.groupList != null && this.groupList.size() > 0) {
			//possui grupos configurados
			for (String groupItem : this.groupList) {
				// Every configured group gets both inner maps even with no overrides, so
				// getXmlStylePath finds a non-null map for any listed group and the get(groupItem)
				// calls below never return null.
				groupsConvertersClassMap.put(groupItem, new HashMap<String, String>());
				groupsXsltPathMap.put(groupItem, new HashMap<String, String>());
				
				for (String fileType : this.avaliableFileTypesList) {
					//processa todos os tipos de arquivos disponíveis
					if (fileType != null && ! "".equals(fileType)) {
						//construir a chave para recuperar os valores de configuração de acordo com as regras
						//[sei].converter.SEPARADOR.[grupo] .SEPARADOR.impl.[fileType] e verificar se o conversor para este tipo de arquivo
						//foi configurado para este grupo
						converter_key = SEI_CONVERTER_PREFIX + POINT_CHAR + groupItem + POINT_CHAR + SEI_CONVERTER_IMPL_PREFIX + POINT_CHAR + fileType;
						converter = StringUtils.trim(SeiUtils.getProperty(converter_key));
		
						if (converter != null && ! "".equals(converter)) {
							//possui um conversor específico para o tipo de arquivo neste grupo
							groupsConvertersClassMap.get(groupItem).put(fileType, converter);
						}
						
						//verificar também a existência de um caminho xslt específico para este fileType e grupo
						converter_key = SEI_CONVERTER_PREFIX + POINT_CHAR + groupItem + POINT_CHAR + SEI_CONVERTER_XSLT_PREFIX + POINT_CHAR + fileType;
						xslt = StringUtils.trim(SeiUtils.getProperty(converter_key));
						
						if (xslt != null && ! "".equals(xslt)) {
							//possui um xslt configurado específicamente para este grupo e filetype
							groupsXsltPathMap.get(groupItem).put(fileType, xslt);
						}	
						
						// When no explicit xslt is set for this group and file type, a path is
						// built under xsltDirectory, so the group map usually holds an entry for
						// every file type and the default path is rarely reached. Example:
						// directory "x", group "g", both flags true, type "pdf" gives
						// x/g/g_pdf.xsl, with the platform separator.
						if (groupsXsltPathMap.get(groupItem).get(fileType) == null && this.xsltDirectory != null) {
							altPath = this.xsltDirectory + File.separator;
							
							//usar o grupo como parte do caminho dos diretórios?
							if (useGroupsAsFolders != null && useGroupsAsFolders) {
								altPath = altPath + groupItem + File.separator;
							}
							
							//usar o grupo como parte do nome do arquivo?
							if (useGroupsAsFilenames != null && useGroupsAsFilenames) {
								altPath = altPath + groupItem + SeiConfiguration.UNDERSCORE_CHAR;
							}						
							
							altPath = altPath + fileType + SeiConfiguration.POINT_CHAR + SeiConfiguration.XSLT_FILE_EXTENSION;
							
							//caminho montado, associá-lo
							groupsXsltPathMap.get(groupItem).put(fileType, altPath);
						}						
					}
				}
			}
		}
	}	
	
	//método para criação dos conversores padrão
	private void createDefaultConvertersMap() {
		SEI_CONVERTER_DEFAULT_CONVERTERS_MAP.put("csv", "br.com.elnoza.web.aq.application.sei.converter.impl.DefaultCsvSeiConverter");
		SEI_CONVERTER_DEFAULT_CONVERTERS_MAP.put("pdf", "br.com.elnoza.web.aq.application.sei.converter.impl.DefaultPdfSeiConverter");
		SEI_CONVERTER_DEFAULT_CONVERTERS_MAP.put("txt", "br.com.elnoza.web.aq.application.sei.converter.impl.DefaultTxtSeiConverter");
		SEI_CONVERTER_DEFAULT_CONVERTERS_MAP.put("odt", "br.com.elnoza.web.aq.application.sei.converter.impl.DefaultOdtSeiConverter");
		SEI_CONVERTER_DEFAULT_CONVERTERS_MAP.put("xmld", "br.com.elnoza.web.aq.application.sei.converter.impl.DefaultXmldSeiConverter");
		SEI_CONVERTER_DEFAULT_CONVERTERS_MAP.put("xls", "br.com.elnoza.web.aq.application.sei.converter.impl.DefaultXlsSeiConverter");
		SEI_CONVERTER_DEFAULT_CONVERTERS_MAP.put("ods", "br.com.elnoza.web.aq.application.sei.converter.impl.DefaultOdsSeiConverter");
		SEI_CONVERTER_DEFAULT_CONVERTERS_MAP.put("xmls", "br.com.elnoza.web.aq.application.sei.converter.impl.DefaultXmlsSeiConverter");
		SEI_CONVERTER_DEFAULT_CONVERTERS_MAP.put("qif", "br.com.elnoza.web.aq.application.sei.converter.impl.DefaultQifSeiConverter");
		SEI_CONVERTER_DEFAULT_CONVERTERS_MAP.put("ofx", "br.com.elnoza.web.aq.application.sei.converter.impl.DefaultOfxSeiConverter");
		SEI_CONVERTER_DEFAULT_CONVERTERS_MAP.put("ofc", "br.com.elnoza.web.aq.application.sei.converter.impl.DefaultOfcSeiConverter");
		SEI_CONVERTER_DEFAULT_CONVERTERS_MAP.put("html", "br.com.elnoza.web.aq.application.sei.converter.impl.DefaultHtmlSeiConverter");
		SEI_CONVERTER_DEFAULT_CONVERTERS_MAP.put("xhtml", "br.com.elnoza.web.aq.application.sei.converter.impl.DefaultXhtmlSeiConverter");
	}
}
