package br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.session.ISessionManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.application.util.properties.ApplicationPropertiesUtil;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.resource.CommonResourceMap;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.resource.ConfigurationMap;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.resource.ResourceMap;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.resourceXML.Component;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.resourceXML.ResourcesConfig;
import br.com.elnoza.web.aq.view.components.util.HtmlComponentUtilsBradesco;
import br.com.elnoza.web.aq.view.util.FacesUtils;
import br.com.elnoza.web.aq.view.util.Numeros;
import br.com.elnoza.web.aq.view.util.ResourceBundleBradesco;
import br.com.elnoza.web.aq.view.util.UIComponentBaseBradescoUtil;
import br.com.elnoza.web.aq.view.util.XMLUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.faces.application.Application;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.el.ValueBinding;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.event.PhaseListener;
import javax.faces.webapp.UIComponentTag;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.springframework.core.io.Resource;

/**
 * Bean 'listener' de fase para submissão e formatação da requisições para recursos necessários aos componentes
 * <p>
 * Disponibiliza o tratamento do recursos Bradesco obrigatórios a todos os componentes baseados no UIComponentBaseBradesco. Recursos como Javascript e CSS básicos (common) são tratados aqui.
 * <p>
 * 
 */
public class ComponentBaseBradescoPhaseListener implements PhaseListener {

	/**
	 * Serial UID
	 */
	private static final long serialVersionUID = -7990063021066067760L;

	/**
	 * Tamanho do 'chunk'
	 */
	private static final int READ_CHUNK = 1024;

	/**
	 * Status HTTP de Sucesso
	 */
	private static final int STATUS_RESPONSE = 200;

	/**
	 * Tempo de atualização do bundle
	 */
	private Long bundleTimeStamp = -1L;

	/**
	 * Flag de controle de leitura do arquivo de mapeamento dos recursos
	 */
	private static boolean loadResourcesXML = false;
	
	/**
	 * Mapa de configuração dos recursos (variáveis de instância para cada tipo de recurso do componente)
	 */
	private static ConfigurationMap confMap = new ConfigurationMap();

	/**
	 * Mapa de comuns
	 */
	private static CommonResourceMap commonMap = new CommonResourceMap();

	/**
	 * Atual mapa de recursos do componente
	 */
	private static ResourceMap activeResourceMap = null;
	
	/**
	 * Mapa de recursos do componente 'default' - sem variações de environment - padrão
	 */
	private static ResourceMap defaultResourceMap = new ResourceMap();
	
	/**
	 * Mapa dos mapas de recursos do componente de acordo com o refrent environment
	 */
	private static HashMap<String, ResourceMap> envResourcesMap = new HashMap<String, ResourceMap>();

	/**
	 * Flag de controle de salvamento dos recursos dos componentes
	 */
	private static boolean saveResourcesOnServer = false;

	/**
	 * Flag de controle de término de salvamento dos recursos dos componentes
	 */
	private static boolean saveResourcesOnServerDone = false;

	/**
	 * Nome da pasta com os recursos salvos (arquivos) para uso na aplicação
	 */
	private static String saveResourceTempFolder = "resources";

	/**
	 * Prefixo para caminho completo das requisições aos recursos (arquivos) na aplicação
	 */
	private static String saveResourcePrefixFolder = null;

	/**
	 * Bundle de configurações do Core da camada de apresentação
	 */
	private static ResourceBundle resourceBundlePresCore = null;
	
	/**
	 * Controle de sessão
	 */
	private static ISessionManager sessionManager = null;

	/**
	 * Construtor
	 */
	public ComponentBaseBradescoPhaseListener() {
		getLogger().debug(this, "Instancia do ComponentBaseBradescoPhaseListener sendo criada");
	}
	
	/**
	 * Adiciona um recurso para uma classe (compoente) Deve ser chamado em um método 'static' na classe do
	 * componente. Ex.: ComponentBradescoPhaseListener.addResource(Button.class.getName(), "button.js");
	 * 
	 * 
	 * @param String
	 *            className Nome da classe
	 * @param String
	 *            resourceName Nome do recurso (Javascript, CSS, Imagem, etc)
	 */
	public static void addResource(String className, String resourceName) {
		defaultResourceMap.addResource(className, resourceName, null);
	}
	
	/**
	 * Adiciona um recurso para uma classe (compoente) para navegadores específicos. Deve ser chamado em um método
	 * 'static' na classe do componente. Ex.: ComponentBradescoPhaseListener.addResource(Button.class.getName(),
	 * "grey/button.js", "FF, MSIE7");
	 * 
	 * 
	 * @param String
	 *            className Nome da classe
	 * @param String
	 *            resourceName Nome do recurso (Javascript, CSS, Imagem, etc)
	 * @param String
	 *            browsers Lista de nomes dos navegadores separados por vírgula
	 */
	public static void addResource(String className, String resourceName, String browsers) {
		defaultResourceMap.addResource(className, resourceName, browsers);
	}
	
	/**
	 * @param className
	 * 
	 * @deprecated
	 */
	@Deprecated
	public static void registerClassEndState(String className) {}
	
	/**
	 * Faz o tratamento não própagação do estado da requisição para a próxima página, caso esteja usando redirect.
	 * Deixa <true> por padrão
	 * 
	 * @param className
	 * @return
	 * 
	 * @deprecated
	 */
	@Deprecated
	public static boolean isClassEndState(String className) {
		return true;
	}

	/**
	 * Adiciona um recurso comum para uma classe (compoente). Deve ser chamado em um método 'static' na classe do
	 * componente. Ex.: ComponentBradescoPhaseListener.addCommonResource(Button.class.getName(), "common/button.js");
	 * 
	 * 
	 * @param String
	 *            className Nome da classe
	 * @param String
	 *            resourceName Nome do recurso (Javascript, CSS, Imagem, etc)
	 */
	public static void addCommonResource(String className, String resourceName) throws Exception {
		commonMap.addCommonResource(className, resourceName, null);
	}

	/**
	 * Adiciona um recurso comum para uma classe (compoente) para um dado browser. Deve ser chamado em um método
	 * 'static' na classe do componente. Ex.: ComponentBradescoPhaseListener.addCommonResource(Button.class.getName(),
	 * "common/button.js", "FF, MSIE7");
	 * 
	 * @param String
	 *            className Nome da classe
	 * @param String
	 *            resourceName Nome do recurso (Javascript, CSS, Imagem, etc)
	 * @param String
	 *            browsers Lista de nomes dos navegadores separados por vírgula
	 */
	public static void addCommonResource(String className, String resourceName, String browsers) throws Exception {
		commonMap.addCommonResource(className, resourceName, browsers);
	}
	
	/**
	 * @param className
	 * @param resourcePath
	 * 
	 * @deprecated Agora o caminho do recurso é definido no XML resources-config.xml
	 */
	@Deprecated
	public static void setResourcePath(String className, String resourcePath) {}
	
	/**
	 * @param resourceName
	 * @param className
	 * @param browsers
	 * @throws Exception
	 * 
	 * @deprecated Agora deve ser usado o método addResource com o parâmetro [browsers]
	 */
	@Deprecated
	public static void addBrowserResource(String resourceName, String className, Browser... browsers) throws Exception{}

	/**
	 * @param resourceName
	 * @param browsers
	 * @throws Exception
	 * 
	 * @deprecated Agora deve ser usado o método addCommonResource com o parâmetro [browsers]
	 */
	@Deprecated
	public static void addBrowserCommonResource(String resourceName, Browser... browsers) throws Exception {}

	/**
	 * Escreve os javascripts (comuns e customizados) necessários ao componente
	 * 
	 * @param className
	 * @param request
	 * @param writer
	 * @param component
	 * @throws IOException
	 */
	public static void writeJavascripts(String className, HttpServletRequest request, ResponseWriter writer,
			UIComponent component, ResourceBundle bundle) throws IOException {

		ArrayList<String> resources = activeResourceMap.getClassResourcesMap().get(className);
		ArrayList<String> commonResources = commonMap.getClassCommomResourcesMap().get(className);

		// Slot 0 holds the common resources and slot 1 holds the class's own resources. Commons
		// are therefore emitted before the component's scripts.
		ArrayList<String>[] resourcesArray = new ArrayList[Numeros.DOIS.intValue()];
		String src = "";
		resourcesArray[Numeros.UM.intValue()] = resources;
		resourcesArray[Numeros.ZERO.intValue()] = commonResources;

		// -------------------------------------------------
		// Loop pelos tipos de recursos (common e customizados)
		// -------------------------------------------------
		for (ArrayList<String> arrayList : resourcesArray) {
			// A class with no registered list in either map simply contributes nothing.
			if (arrayList == null)
				continue;

			// -------------------------------------------------
			// Loop pelos recursos já registrados para a classe/componente
			// -------------------------------------------------
			for (String resourceFile : arrayList) {
				if (resourceFile.endsWith(".js")) {
					// The request attribute keyed by file name ensures each script is emitted only
					// once per request, even when many components on the page share it.
					if (request.getAttribute(resourceFile) == null) {
						// -------------------------------------------------
						// Carrega um recurso (Javascript)
						// -------------------------------------------------
						src = getResourceURL(request, resourceFile, className, bundle);
						writer.startElement("script", component);
						writer.writeAttribute("type", "text/javascript", null);
						writer.writeAttribute("src", src, null);
						writer.endElement("script");
						writer.write("\n");
						// -------------------------------------------------
						// Salva o registro do JavaScript para não ser adicionado novamente
						request.setAttribute(resourceFile, "true");
					}
				}
			}

		}

	}

	/**
	 * Escreve os css (comuns e customizados) necessários ao componente
	 * 
	 * @param className
	 * @param request
	 * @param writer
	 * @param component
	 * @throws IOException
	 */
	public static void writeCSSs(String className, HttpServletRequest request, ResponseWriter writer,
			UIComponent component, ResourceBundle componentBundle) throws IOException {

		ArrayList<String> resources = activeResourceMap.getClassResourcesMap().get(className);
		ArrayList<String> commonResources = commonMap.getClassCommomResourcesMap().get(className);

		ArrayList<String>[] resourcesArray = new ArrayList[Numeros.DOIS.intValue()];
		String href = "";
		resourcesArray[Numeros.UM.intValue()] = resources;
		resourcesArray[Numeros.ZERO.intValue()] = commonResources;
		boolean isCommon = false;
		// -------------------------------------------------
		// Loop pelos tipos de recursos (common e customizados)
		// -------------------------------------------------
		for (ArrayList<String> arrayList : resourcesArray) {
			if( arrayList == resources ) isCommon = false;
			else isCommon = true;
			if (arrayList == null)
				continue;
			// -------------------------------------------------
			// Loop pelos recursos já registrados para a classe/componente
			// -------------------------------------------------
			for (String resourceFile : arrayList) {

				if (resourceFile.endsWith(".css")) {
					// Each stylesheet link is written at most once per request, using the same
					// request-attribute marker as the scripts.
					if (request.getAttribute(resourceFile) == null) {
						// -------------------------------------------------
						// Carrega um recurso (CSS)
						// -------------------------------------------------
						href = getResourceURL(request, resourceFile, className, componentBundle);
						writer.startElement("link", component);
						writer.writeAttribute("type", "text/css", null);
						writer.writeAttribute("rel", "stylesheet", null);
						writer.writeAttribute("href", href, null);
						writer.endElement("link");
						request.setAttribute(resourceFile, "true");
					}
				}

			}

		}

	}

	/**
	 * Obtém a string do conteúdo do recurso CSS (sem o link)
	 * 
	 * @param className
	 * @throws IOException
	 */
	public static String getRawCss(String className) throws IOException {
		StringBuffer retVal = new StringBuffer("");
		ArrayList<String> resources = activeResourceMap.getClassResourcesMap().get(className);
		ArrayList<String> commonResources = commonMap.getClassCommomResourcesMap().get(className);
		String classResourcePath = activeResourceMap.getClassResourcePathMap().get(className);
		String commonResourcePath = "/br/com/elnoza/web/aq/view/components/base/UIComponentBaseBradesco/resources";
		String commonsResourceFolder = null;
		String resourceFolder = null;

		ArrayList<String>[] resourcesArray = new ArrayList[Numeros.DOIS.intValue()];
		boolean isCommon = false;
		commonsResourceFolder = confMap.getOriginalFolderMap().get("css");
		resourceFolder = confMap.getResourcePath(className, "css");
		resourcesArray[Numeros.UM.intValue()] = resources;
		resourcesArray[Numeros.ZERO.intValue()] = commonResources;
		// -------------------------------------------------
		// Loop pelos tipos de recursos (common e customizados)
		// -------------------------------------------------
		for (ArrayList<String> arrayList : resourcesArray) {
			// The list kind is decided by reference comparison with the class's own list. Any
			// other list in the array is treated as the common one.
			if( arrayList == resources ) isCommon = false;
			else isCommon = true;
			if (arrayList == null)
				continue;
			// -------------------------------------------------
			// Loop pelos recursos já registrados para a classe/componente
			// -------------------------------------------------
			for (String resourceFile : arrayList) {

				if (resourceFile.endsWith(".css")) {
					// -------------------------------------------------
					// Carrega um recurso (CSS)
					// -------------------------------------------------
					String resource = null;
					URLConnection conn = null;
					InputStream stream = null;
					BufferedReader bufReader = null;
					String curLine = null;

					// Common files come from the fixed common resource package plus the configured
					// "css" folder. Class files come from the class's registered resource path
					// plus its own css folder.
					if (isCommon) {
						resource = commonResourcePath + "/" + commonsResourceFolder + "/" + resourceFile;
					} else {
						resource = classResourcePath + "/" + resourceFolder + "/" + resourceFile;
					}

					// getResource with a leading "/" resolves from the classpath root. The content
					// is concatenated with "\n" after every line.
					URL url = ComponentBaseBradescoPhaseListener.class.getResource(resource);
					conn = url.openConnection();

					conn.setUseCaches(false);
					stream = conn.getInputStream();
					bufReader = new BufferedReader(new InputStreamReader(stream));

					while ((curLine = bufReader.readLine()) != null) {
						retVal.append(curLine + "\n");
					}
				}

			}

		}

		return retVal.toString();
	}

	/**
	 * Obtém a string do conteúdo do recurso Javascript (sem o link)
	 * 
	 * @param className
	 * @throws IOException
	 */
	public static String getRawJavascript(String className) throws IOException {
		StringBuffer retVal = new StringBuffer("");

		ArrayList<String> resources = activeResourceMap.getClassResourcesMap().get(className);
		ArrayList<String> commonResources = commonMap.getClassCommomResourcesMap().get(className);
		String classResourcePath = activeResourceMap.getClassResourcePathMap().get(className);
		String commonResourcePath = "/br/com/elnoza/web/aq/view/components/base/UIComponentBaseBradesco/resources";
		String commonsResourceFolder = null;
		String resourceFolder = null;

		ArrayList<String>[] resourcesArray = new ArrayList[Numeros.DOIS.intValue()];
		boolean isCommon = false;
		commonsResourceFolder = confMap.getOriginalFolderMap().get("js");
		resourceFolder = confMap.getResourcePath(className, "js");
		resourcesArray[Numeros.UM.intValue()] = resources;
		resourcesArray[Numeros.ZERO.intValue()] = commonResources;

		// -------------------------------------------------
		// Loop pelos tipos de recursos (common e customizados)
		// -------------------------------------------------
		for (ArrayList<String> arrayList : resourcesArray) {
			if( arrayList == resources ) isCommon = false;
			else isCommon = true;
			if (arrayList == null)
				continue;
			// -------------------------------------------------
			// Loop pelos recursos já registrados para a classe/componente
			// -------------------------------------------------
			for (String resourceFile : arrayList) {

				// Same layout as getRawCss, but the folders configured for "js" are used.
				if (resourceFile.endsWith(".js")) {
					String resource = null;
					if (isCommon) {
						resource = commonResourcePath + "/" + commonsResourceFolder + "/" + resourceFile;
					} else {
						resource = classResourcePath + "/" + resourceFolder + "/" + resourceFile;
					}
					URL url = ComponentBaseBradescoPhaseListener.class.getResource(resource);
					URLConnection conn = null;
					InputStream stream = null;
					BufferedReader bufReader = null;
					String curLine = null;
					conn = url.openConnection();

					conn.setUseCaches(false);

					stream = conn.getInputStream();
					bufReader = new BufferedReader(new InputStreamReader(stream));

					while ((curLine = bufReader.readLine()) != null) {
						retVal.append(curLine + "\n");
					}
				}

			}

		}

		return retVal.toString();
	}

	/**
	 * Salva as imagens em um caminho físico absoluto
	 * 
	 * @param className
	 * @param path
	 * @throws IOException
	 */
	public static void saveImages(String className, String path) throws IOException {
		ArrayList<String> resources = activeResourceMap.getClassResourcesMap().get(className);
		ArrayList<String> commonResources = commonMap.getClassCommomResourcesMap().get(className);
		String classResourcePath = activeResourceMap.getClassResourcePathMap().get(className);
		String commonResourcePath = "/br/com/elnoza/web/aq/view/components/base/UIComponentBaseBradesco/resources";
		String commonsResourceFolder = null;
		String resourceFolder = null;

		// -------------------------------------------------
		// Loop pelas extensões suportadas
		// -------------------------------------------------
		String[] exts = { "png", "gif", "jpg", "jpeg" };
		// Each image extension may map to its own folder, so both folders are recomputed for every
		// extension.
		for (String ext : exts) {
			commonsResourceFolder = confMap.getOriginalFolderMap().get(ext);
			resourceFolder = confMap.getResourcePath(className, ext);
			ArrayList<String>[] resourcesArray = new ArrayList[Numeros.DOIS.intValue()];
			boolean isCommon = false;
			resourcesArray[Numeros.UM.intValue()] = resources;
			resourcesArray[Numeros.ZERO.intValue()] = commonResources;

			// -------------------------------------------------
			// Loop pelos tipos de recursos (common e customizados)
			// -------------------------------------------------
			for (ArrayList<String> arrayList : resourcesArray) {
				if( arrayList == resources ) isCommon = false;
				else isCommon = true;
				if (arrayList == null)
					continue;
				// -------------------------------------------------
				// Loop pelo recursos já registrados para a classe/componente
				// -------------------------------------------------
				for (String resourceFile : arrayList) {

					// Only files whose name ends in the current extension are copied in this
					// iteration.
					if (resourceFile.endsWith("." + ext)) {
						String resource = null;
						String pathFile = path + "/" + resourceFile;
						// Strips the last path segment to obtain the parent directory. For
						// example, "/out/img/a.png" gives "/out/img".
						String pathDir = pathFile.replaceAll("(.*)/.*", "$1");
						File newFile = new File(pathFile);
						File newDir = new File(pathDir);
						FileOutputStream file = null;
						BufferedOutputStream out = null;
						URL url = null;
						URLConnection conn = null;
						InputStream stream = null;
						byte[] b = new byte[READ_CHUNK];

						// -------------------------------------------------
						// Carrega um recurso (imagem)
						// -------------------------------------------------
						if (isCommon) {
							resource = commonResourcePath + "/" + commonsResourceFolder + "/" + resourceFile;
						} else {
							resource = classResourcePath + "/" + resourceFolder + "/" + resourceFile;
						}

						if (!newDir.isDirectory()) {
							newDir.mkdirs();
						}

						if (!newFile.isFile()) {
							newFile.createNewFile();
						}

						// Opening with append=false overwrites any image saved previously.
						file = new FileOutputStream(newFile, false);
						out = new BufferedOutputStream(file);
						url = ComponentBaseBradescoPhaseListener.class.getResource(resource);
						conn = url.openConnection();

						conn.setUseCaches(false);

						stream = conn.getInputStream();
						BufferedInputStream bufBinaryReader = new BufferedInputStream(stream);

						int read;
						// Copying stops when read reports end of stream.
						while ((read = bufBinaryReader.read(b)) > Numeros.ZERO.intValue()) {
							out.write(b, 0, read);
						}

						out.close();
					}

				}

			}

		}

	}

	/**
	 * Obtém a URL para um recurso dado seu nome
	 * 
	 * @param request
	 * @param resourceName
	 * @param className
	 * @return
	 */
	public static String getResourceURL(HttpServletRequest request, String resourceName, String className,
			ResourceBundle componentBundle) {

		// Whether a resource is common is decided only by its presence in the common resource
		// list, whatever class is asking.
		ArrayList<String> resources = commonMap.getCommonResources();
		if (resources.contains(resourceName)) {
			return getResourceURL(request, resourceName, className, componentBundle, true);
		} else {
			return getResourceURL(request, resourceName, className, componentBundle, false);
		}
	}

	/**
	 * Trata os temas (skins)
	 * 
	 * @param resourceName
	 * @param className
	 * @return
	 */
	public static String handleSkin(String resourceName, String className) {
		// Obtém o skin atual
		sessionManager = BradescoCommonServiceFactory.getSessionManager();
		// The session skin takes priority. When it is absent, the application property is used and
		// stored in the session for later calls.
		String skin = sessionManager.getSkin();

		// Nome do recurso
		String skinnedResource = null;
		// Classe registrada para o recurso
		String registeredClass = null;

		// Não tem skin atual setado, verifica se está no properties
		if (skin == null) {
			skin = ApplicationPropertiesUtil.getProperty("application.environment.skin");
			if (skin != null) {
				sessionManager.setSkin(skin);
			}

			// Não usa skin, retorna o mesmo recurso
			if (skin == null)
				return resourceName;
		}

		// Compõe o nome recurso
		skinnedResource = skin + "_" + resourceName;

		// Pega o nome da classe
		registeredClass = activeResourceMap.getSkinnedResourceClassMap().get(skinnedResource);

		// Classe não tem customização deste recurso
		if (registeredClass == null) return resourceName;
		// A classe que está tentando acessar não é o proprietário do recurso
		if (!registeredClass.equals(className)) return resourceName;
		
		// Retorna o recurso customizado
		return skinnedResource;

	}
	
	/**
	 * Trata binds
	 * 
	 * @param bindStr
	 * @return
	 */
	public static String handleBinds(String bindStr) {
		
		// A null input is returned unchanged.
		if( bindStr == null ) return bindStr;
		
		// Only value expressions are evaluated against the current FacesContext. Plain strings are
		// returned as they are.
		if (UIComponentTag.isValueReference(bindStr)) {
			FacesContext context = FacesContext.getCurrentInstance();
			Application app = context.getApplication();
			ValueBinding vb = app.createValueBinding(bindStr);
			return (String) vb.getValue(context);
		} else {
			return bindStr;
		}
	}

	/**
	 * Obtém a URL para um recurso e um nome de classe (opcional)
	 * 
	 * @param request
	 * @param resourceName
	 * @param className
	 * @return
	 */
	public static String getResourceURL(HttpServletRequest request, String resourceName, String className,
			ResourceBundle componentBundle, boolean isCommon) {
		
		String externalResourcePath = null;

		// Skin resolution runs before browser resolution. The browser variant is therefore chosen
		// from the skinned name when one applies.
		if (!isCommon) {
			
			// Trata uso de skins
			resourceName = handleSkin(resourceName, className);
			
		}

		if (!isCommon) {
			// Trata navegadores específicos
			resourceName = activeResourceMap.handleBrowser(request, resourceName, className);
		} else {
			resourceName = commonMap.handleBrowser(request, resourceName);
		}

		// Caminho externo do recurso definido no bundle, se houver
		try {

			if (isCommon) {
				// A bundle key can override the URL. For example,
				// "UIComponentBaseBradesco_common.js" for commons, or "Button_button.js" for the
				// class "x.y.Button". A missing key makes getString throw, and the exception is
				// ignored so that the local URL is built instead.
				externalResourcePath = componentBundle.getString("UIComponentBaseBradesco" + "_" + resourceName);
			} else {
				externalResourcePath = componentBundle.getString(className
						.substring((className.lastIndexOf(".") + 1))
						+ "_" + resourceName);
			}
		} catch (Exception e) {
		}

		if (externalResourcePath != null) {
			// The override value may be an EL expression such as "#{bean.url}", which is evaluated
			// here.
			return handleBinds(externalResourcePath);
		}

		// Contexto da aplicação
		String contextPath = request.getContextPath();

		// Não tem extensão
		if (resourceName.endsWith(".")) {
			return "";
		}

		// Pega a extensão do recurso
		String extension = resourceName.substring(resourceName.lastIndexOf(".") + Numeros.UM.intValue());
		String resourceFolder = null;

		// Obtém a pasta com a classe e a extensão do recurso
		resourceFolder = confMap.getResourcePath(className, extension);
		// An extension that has no folder configured for the class yields an empty URL.
		if (resourceFolder == null)
			return "";

		// Normalises the folder to slash-delimited form. "" becomes "/" and "js" becomes "/js/".
		if (resourceFolder.equals("")) {
			resourceFolder = "/";
		} else {
			resourceFolder = "/" + resourceFolder + "/";
		}

		String componentName = "";
		if (isCommon) {
			componentName = "UIComponentBaseBradesco";
		} else {
			componentName = className.substring((className.lastIndexOf(".") + 1));
		}

		if (saveResourcesOnServerDone) {
			String url = "";
			if (saveResourcePrefixFolder != null && !saveResourcePrefixFolder.equals("")) {
				url = saveResourcePrefixFolder;
				url = url + contextPath + "/" + saveResourceTempFolder + "/" + componentName + resourceFolder + resourceName;
				url =  url.replaceAll("//", "/");
				url = "http://" + url;
			} else {
				url = url + contextPath + "/" + saveResourceTempFolder + "/" + componentName + resourceFolder + resourceName;
			}
			return url;

		} else {
			// Without saved files, the URL goes through the faces mapping. For example,
			// "/app/faces/js/b.js", which afterPhase then serves from the classpath.
			return contextPath + "/faces" + resourceFolder + resourceName;
		}
	}

	/**
	 * Obtém o Logger (da Aplicação)
	 * 
	 * @return ILogManager logger
	 */
	public static ILogManager getLogger() {
		return BradescoCommonServiceFactory.getLogManager();
	}

	/**
	 * Registra os recursos dos componentes
	 */
	public synchronized void registerResources() {

		// Registration runs only once per class loader, because the maps and the flag are static.
		if (loadResourcesXML) {
			return;
		}

		// The flag is set before loading. Later calls therefore return immediately even if some
		// resources-config.xml files failed to parse.
		loadResourcesXML = true;

		List<Resource> resources = FacesUtils.getConfigFilesFiles("classpath*:META-INF/resources-config.xml");
		
		// ----------------------------------------------------------------------------
		// Leitura dos nomes de environment evitando as duplicidades já a priori
		// ----------------------------------------------------------------------------
		List<String> allEnvs = new ArrayList<String>();
		
		// First pass over every META-INF/resources-config.xml on the classpath. It fills the
		// default and common maps and collects the distinct environment names. A file that fails
		// to read or unmarshal is only logged at debug level and skipped.
		for( Resource resource: resources ){
			
			ResourcesConfig rs = null;
			String url = null;
			
			try {
				
				url = resource.getURL().toString();
				
			} catch (IOException e2) {
				getLogger().debug(this, "erro na obtenção da URL do classpath - " + e2.getMessage());
			}
			
			try {
				rs = (ResourcesConfig) XMLUtil.unmarshalXML(resource.getInputStream(), ResourcesConfig.class);
			} catch (ValidationException e) {
				getLogger().debug(this, "erro de validação do XML resources-config.xml do classpath: " + url + " - " + e.getMessage());
			} catch (MarshalException e) {
				getLogger().debug(this, "erro no marshall do XML resources-config.xml do classpath: " + url + " - " + e.getMessage());
			} catch (IOException e) {
				getLogger().debug(this, "erro na leitura do XML resources-config.xml do classpath: " + url + " - " + e.getMessage());
			}
			
			if( rs != null ){
				Component[] comps = rs.getComponent();
				List<String> envs = ResourceMap.getEnvs(comps);
				defaultResourceMap.registerDefaultResources(comps);
				commonMap.registerCommonResources(comps);
				for( String env: envs ){
					if( !allEnvs.contains(env) ){
						allEnvs.add(env);
					}
				}
			}
			
		}
		
		// ----------------------------------------------------------------------------
		// Cópia dos recursos default para cada variação de environment
		// ----------------------------------------------------------------------------
		for( String env: allEnvs ){
			if( envResourcesMap.get(env) == null ){
				envResourcesMap.put(env, (ResourceMap)defaultResourceMap.clone());
			}
		}
		
		// ----------------------------------------------------------------------------
		// Registro dos recursos de todos os environments
		// ----------------------------------------------------------------------------
		for( Resource resource: resources ){
			
			ResourcesConfig rs = null;
			String url = null;
			
			try {
				
				url = resource.getURL().toString();
				
			} catch (IOException e2) {
				getLogger().debug(this, "erro na obtenção da URL do classpath - " + e2.getMessage());
			}
			
			try {
				rs = (ResourcesConfig) XMLUtil.unmarshalXML(resource.getInputStream(), ResourcesConfig.class);
			} catch (ValidationException e) {
				getLogger().debug(this, "erro de validação do XML resources-config.xml do classpath: " + url + " - " + e.getMessage());
			} catch (MarshalException e) {
				getLogger().debug(this, "erro no marshall do XML resources-config.xml do classpath: " + url + " - " + e.getMessage());
			} catch (IOException e) {
				getLogger().debug(this, "erro na leitura do XML resources-config.xml do classpath: " + url + " - " + e.getMessage());
			}
			
			if( rs != null ){
				
				Component[] comps = rs.getComponent();
				Iterator<String> envs = envResourcesMap.keySet().iterator();
				
				while( envs.hasNext() ){
					String key = envs.next();
					if( envResourcesMap.get(key) != null ){
						envResourcesMap.get(key).registerEnvResources(key, comps);
					}
				}
			}	
			
		}
		
		// ----------------------------------------------------------------------------
		// Definição do recurso ativo dado o environment em uso
		// ----------------------------------------------------------------------------
		RendererEnvironment re = HtmlComponentUtilsBradesco.getRendererEnvironment();
		// The active map follows the renderer environment identifier. If no environment-specific
		// map exists for it, the default map is used.
		activeResourceMap = envResourcesMap.get(re.getIdentifier());
		if( activeResourceMap == null ){
			activeResourceMap = defaultResourceMap;
		}
		
	}

	/**
	 * Salva os recursos
	 */
	public synchronized void saveResources(PhaseEvent event) {

		// The files are written once. A new write happens only after setSaveResourcesOnServer
		// resets the done flag.
		if (saveResourcesOnServer) {

			if (saveResourcesOnServerDone)
				return;

			ServletContext servletContext = (ServletContext) FacesContext.getCurrentInstance().getExternalContext()
					.getContext();
			// The target is "<webapp root>/<temp folder>/". Backslashes are turned into "/" and
			// double slashes are collapsed so that the path works the same on every platform.
			String path = servletContext.getRealPath("/") + "/" + saveResourceTempFolder + "/";
			Iterator<String> it = null;
			File destinationFolder = null;

			path = path.replaceAll("\\\\", "/");
			path = path.replaceAll("//", "/");

			// -------------------------------------------------
			// Executa a limpeza dos recursos dos componentes anteriormente carregados
			// -------------------------------------------------
			destinationFolder = new File(path);
			// Files from an earlier save are removed first, so resources that are no longer
			// registered do not linger on disk.
			if (destinationFolder.isDirectory()) {
				deleteDirectory(destinationFolder);
			}
			destinationFolder.mkdirs();

			// First pass: the resources of each registered class. The "commons" key is stored
			// under the UIComponentBaseBradesco folder, and other keys under their simple class
			// name.
			it = activeResourceMap.getClassResourcesMap().keySet().iterator();

			// -------------------------------------------------
			// Loop pelos nomes de classes (incluindo comuns)
			// -------------------------------------------------
			while (it.hasNext()) {
				String key = it.next();
				String component = "";
				ArrayList<String> resourceList = null;
				String componentPath = null;
				File componentFolder = null;

				// -------------------------------------------------
				// Cria o caminho temporário
				// -------------------------------------------------
				if (key.equals("commons")) {
					component = "UIComponentBaseBradesco";
				} else {
					component = key.substring((key.lastIndexOf(".") + 1));
				}

				resourceList = activeResourceMap.getClassResourcesMap().get(key);

				componentPath = path + component + "/";
				componentFolder = new File(componentPath);
				componentFolder.mkdirs();

				// -------------------------------------------------
				// Loop pelos nomes de recursos
				// -------------------------------------------------
				for (String resourceFile : resourceList) {

					HashMap<String, Object> resourceMetadata = getResourceMetadata(resourceFile);

					// Names that cannot be resolved to a path, folder, MIME type and binary flag
					// are skipped.
					if (resourceMetadata == null)
						continue;

					String resourcePath = (String) resourceMetadata.get("resourcePath");
					String resourceFolder = (String) resourceMetadata.get("resourceFolder");
					String resourceName = (String) resourceMetadata.get("resourceName");
					String resourceMime = (String) resourceMetadata.get("resourceMime");
					Boolean resourceBinary = (Boolean) resourceMetadata.get("resourceBinary");

					// -------------------------------------------------
					// Cria o caminho do recurso em sua pasta customizada
					// -------------------------------------------------
					String tempResourceFile = componentFolder + resourceFolder + resourceName;
					String tempResourcePath = componentFolder + resourceFolder;

					File resourceInnerFolder = new File(componentFolder + resourceFolder);
					if (!resourceInnerFolder.isDirectory()) {
						resourceInnerFolder.mkdirs();
					}

					saveResource(resourcePath + resourceFolder + resourceName, resourceMime, resourceFolder,
							resourceName, resourceBinary, tempResourceFile, tempResourcePath);

				}

			}
			
			// Second pass: skinned variants, each saved under the folder of the class that owns
			// it.
			Iterator<String> itSkinned = activeResourceMap.getSkinnedResourceClassMap().keySet().iterator();

			// -------------------------------------------------
			// Loop pelos nomes dos recursos customizados
			// -------------------------------------------------
			while( itSkinned.hasNext() ){
			
				String skinnedResource = itSkinned.next();
				String skinnedClass = activeResourceMap.getSkinnedResourceClassMap().get(skinnedResource);
				
				String component = "";
				
				if( skinnedClass.equals("commons") ){
					component = "UIComponentBaseBradesco";
				} else {
					component = skinnedClass.substring( ( skinnedClass.lastIndexOf(".") + 1 ) );
				}
				
				String componentPath = path + component + "/";
				File componentFolder = new File(componentPath);
				componentFolder.mkdirs();
				
				HashMap<String, Object> resourceMetadata = getResourceMetadata(skinnedResource);

				if ( resourceMetadata == null ){
					continue;
				}

				String resourcePath = (String) resourceMetadata.get("resourcePath");
				String resourceFolder = (String) resourceMetadata.get("resourceFolder");
				String resourceName = (String) resourceMetadata.get("resourceName");
				String resourceMime = (String) resourceMetadata.get("resourceMime");
				Boolean resourceBinary = (Boolean) resourceMetadata.get("resourceBinary");

				// -------------------------------------------------
				// Cria o caminho do recurso em sua pasta customizada
				// -------------------------------------------------
				String tempResourceFile = componentFolder + resourceFolder + resourceName;
				String tempResourcePath = componentFolder + resourceFolder;

				File resourceInnerFolder = new File(componentFolder + resourceFolder);
				if (!resourceInnerFolder.isDirectory()) {
					resourceInnerFolder.mkdirs();
				}
				
				// -------------------------------------------------
				// Salva o arquivo
				// -------------------------------------------------
				saveResource(resourcePath + resourceFolder + resourceName, resourceMime, resourceFolder, resourceName,
						resourceBinary, tempResourceFile, tempResourcePath);
				
			}

			// Third pass: common resources, always saved under the UIComponentBaseBradesco folder.
			ArrayList<String> commons = commonMap.getCommonResources();

			// -------------------------------------------------
			// Loop pelos nomes dos recursos comuns
			// -------------------------------------------------
			for (String resourceFile : commons) {

				String component = "UIComponentBaseBradesco";
				String componentPath = path + component + "/";
				File componentFolder = new File(componentPath);
				componentFolder.mkdirs();

				HashMap<String, Object> resourceMetadata = getResourceMetadata(resourceFile);

				if (resourceMetadata == null)
					continue;

				String resourcePath = (String) resourceMetadata.get("resourcePath");
				String resourceFolder = (String) resourceMetadata.get("resourceFolder");
				String resourceName = (String) resourceMetadata.get("resourceName");
				String resourceMime = (String) resourceMetadata.get("resourceMime");
				Boolean resourceBinary = (Boolean) resourceMetadata.get("resourceBinary");

				// -------------------------------------------------
				// Cria o caminho do recurso em sua pasta customizada
				// -------------------------------------------------
				String tempResourceFile = componentFolder + resourceFolder + resourceName;
				String tempResourcePath = componentFolder + resourceFolder;

				File resourceInnerFolder = new File(componentFolder + resourceFolder);
				if (!resourceInnerFolder.isDirectory()) {
					resourceInnerFolder.mkdirs();
				}
				
				// -------------------------------------------------
				// Salva o arquivo
				// -------------------------------------------------
				saveResource(resourcePath + resourceFolder + resourceName, resourceMime, resourceFolder, resourceName,
						resourceBinary, tempResourceFile, tempResourcePath);

			}

			// The done flag is set only after all three passes, so URLs switch to the saved copies
			// only once every file has been written.
			saveResourcesOnServerDone = true;
		}
	}

	/**
	 * Apaga o diretório recursivamente
	 * 
	 * @param path
	 * @return
	 */
	public boolean deleteDirectory(File path) {
		if (path.exists()) {
			File[] files = path.listFiles();
			// Children are deleted first, because File.delete only removes empty directories.
			for (int i = 0; i < files.length; i++) {
				if (files[i].isDirectory()) {
					deleteDirectory(files[i]);
				} else {
					files[i].delete();
				}
			}
		}

		return (path.delete());
	}

	/**
	 * Retorna HashMap com os metadados dos recursos
	 * 
	 * @param resourceName
	 */
	public HashMap<String, Object> getResourceMetadata(String resourceName) {

		HashMap<String, Object> retVal = new HashMap<String, Object>();
		String extension = resourceName.substring(resourceName.lastIndexOf(".") + Numeros.UM.intValue());
		String resourcePath = null;
		String className = null;

		retVal.put("resourceName", resourceName);

		// Common registration wins over class registration for the same name. Common resources use
		// the fixed base package path.
		if (commonMap.isRegistered(resourceName)) {
			className = "commons";
		} else {
			className = activeResourceMap.getClass(resourceName);
			if (className == null)
				return null;
		}

		retVal.put("className", className);
		
		if( className.equals("commons") ){
			resourcePath = "/br/com/elnoza/web/aq/view/components/base/UIComponentBaseBradesco/resources";
		}else{
			resourcePath = activeResourceMap.getClassResourcePathMap().get(className);
		}

		// A resource is resolvable only when its class path, folder, MIME type and binary flag are
		// all configured. If any of them is missing, null is returned.
		if (resourcePath == null || resourcePath.equals(""))
			return null;

		retVal.put("resourcePath", resourcePath);

		String resourceFolder = null;
		resourceFolder = confMap.getResourcePath(className, extension);
		if (resourceFolder == null)
			return null;

		retVal.put("resourceFolder", resourceFolder);

		String resourceMime = null;
		resourceMime = confMap.getResourceMime(className, extension);
		if (resourceMime == null)
			return null;

		retVal.put("resourceMime", resourceMime);

		Boolean resourceBinary = null;
		resourceBinary = confMap.getResourceBinaryInfo(className, extension);
		if (resourceBinary == null)
			return null;

		retVal.put("resourceBinary", resourceBinary);

		if (resourceFolder.equals("")) {
			resourceFolder = "/";
		} else {
			resourceFolder = "/" + resourceFolder + "/";
		}

		// Replaces the raw folder with its slash-delimited form. For example, "js" becomes "/js/",
		// ready to be joined as path + folder + name.
		retVal.put("resourceFolder", resourceFolder);

		return retVal;
	}

	/**
	 * Obtém a atual Locale
	 * 
	 * @return currentLocale Locale Locale atual
	 */
	private static Locale getCurrentLocale() {
		Locale currentLocale = null;
		String language = null;
		FacesContext context = null;
		HttpServletRequest request = null;

		// -------------------------------------------------
		// Tenta definir a Locale via Request primeiro
		// -------------------------------------------------
		try {
			context = FacesContext.getCurrentInstance();
			request = (HttpServletRequest) context.getExternalContext().getRequest();
			language = (String) request.getSession().getAttribute("language");
			if (language != null) {
				currentLocale = new Locale(language);
			}
		} catch (Exception e) {
			// Do Nothing
		}

		// -------------------------------------------------
		// Não conseguiu inicializar via Request, pega do ViewRoot
		// -------------------------------------------------
		if (currentLocale == null) {
			currentLocale = context.getViewRoot().getLocale();
		}

		return currentLocale;

	}

	/**
	 * Processa e obtém o 'ResourceBundle' para a aplicação
	 * 
	 * @return
	 * @throws Exception
	 */
	private ResourceBundle getResourceBundle() throws Exception {

		ClassLoader classLoader = null;
		String bundleWriterPath = null;
		FacesContext facesContext = null;
		ResourceBundle bundle = null;
		Context context = null;
		Context environmentContext = null;
		Locale currentLocale = getCurrentLocale();
		facesContext = FacesContext.getCurrentInstance();
		String messages = "Messages";

		context = new InitialContext();
		// The JNDI lookup throws NameNotFoundException when the entry is missing.
		// handleConfiguration treats that as saving being disabled.
		environmentContext = (Context) context.lookup("java:comp/env");
		bundleWriterPath = (String) environmentContext.lookup("bundle.externalPath.presentation.core");
		if (bundleWriterPath != null) {
			final String budleFilePath = "file:".concat(bundleWriterPath);
			classLoader = UIComponentBaseBradescoUtil.getStaticURLClassLoader(budleFilePath);
		}
		// The application's message bundle is the default. An external "Messages" bundle loaded
		// from the configured file path replaces it when that path is set.
		bundle = ResourceBundle.getBundle(facesContext.getApplication().getMessageBundle(), currentLocale);

		// -------------------------------------------------
		// Caso esteja setado o path externo pegar o bundle de lá
		// -------------------------------------------------
		if (classLoader != null) {
			bundle = new ResourceBundleBradesco(messages, currentLocale, classLoader);
		}

		return bundle;

	}

	/**
	 * Handle da configuração
	 * 
	 */
	private synchronized void handleConfiguration() {

		try {
			resourceBundlePresCore = getResourceBundle();
			String saveResourcesEnable = null;
			String saveResourcesURLPrefix = null;
			String saveResourcesTempFolder = null;

			// Obtém a configuração para salvar os recursos dos componentes
			saveResourcesEnable = resourceBundlePresCore.getString("ComponentBaseBradescoPhaseListener.saveResources.enable");
			saveResourcesURLPrefix = resourceBundlePresCore.getString("ComponentBaseBradescoPhaseListener.saveResources.urlprefix");
			saveResourcesTempFolder = resourceBundlePresCore.getString("ComponentBaseBradescoPhaseListener.saveResources.tempfolder");

			if (saveResourcesURLPrefix != null) {
				saveResourcePrefixFolder = saveResourcesURLPrefix;
			}

			if (saveResourcesURLPrefix != null) {
				saveResourceTempFolder = saveResourcesTempFolder;
			}

			if (saveResourcesEnable != null) {
				// Only the text "true", in any letter case, enables saving. Any other value
				// disables it.
				Boolean srEnable = new Boolean(saveResourcesEnable);
				if (srEnable.booleanValue() != this.getSaveResourcesOnServer()) {
					// Atualiza a flag de salvamento dos recursos dos componentes
					this.setSaveResourcesOnServer(srEnable);
				}

			}

		} catch (MissingResourceException mre) {
			saveResourcePrefixFolder = null;
			saveResourceTempFolder = null;
			setSaveResourcesOnServer(false);

		} catch (NameNotFoundException nnfe) {
			saveResourcePrefixFolder = null;
			saveResourceTempFolder = null;
			setSaveResourcesOnServer(false);
		} catch (Exception e) {
			getLogger().debug(this, e.getMessage());
		}

	}
	
	/* (non-Javadoc)
	 * @see javax.faces.event.PhaseListener#afterPhase(javax.faces.event.PhaseEvent)
	 */
	public void afterPhase(PhaseEvent event) {
		
		// -------------------------------------------------
		// Grava o recurso 'on-the-fly'
		// Evento: beforePhase -- Não existe root ainda (viewId)
		// Evento: afterPhase -- OK!
		// -------------------------------------------------
		String rootId = null;
		HashMap<String, Object> resourceMetadata = null;

		// -------------------------------------------------
		// Atualização do bundle
		// -------------------------------------------------
		synchronized (bundleTimeStamp) {
			Long now = new Date().getTime();
			// The bundle configuration is reloaded at most once every 900000 ms (15 minutes). The
			// initial value of -1 makes the first afterPhase call load it straight away.
			if (bundleTimeStamp < 0 || now - bundleTimeStamp > 900000 ) {
				handleConfiguration();
				bundleTimeStamp = now;
				this.getLogger().debug(this, "Recarregando Bundle");
			}
		}

		// -------------------------------------------------
		// Obtém a informação do recurso requisitado
		// -------------------------------------------------
		registerResources();
		saveResources(event);
		rootId = event.getFacesContext().getViewRoot().getViewId();
		// Keeps only the last path segment of the view id. For example, "/faces/js/button.js"
		// becomes "button.js", which is then looked up as a registered resource name.
		rootId = rootId.substring(rootId.lastIndexOf("/") + Numeros.UM.intValue());
		// A name ending in "." has no extension, so the request is left to the normal JSF
		// lifecycle.
		if( rootId.endsWith(".") ){
			return;
		}
		resourceMetadata = getResourceMetadata(rootId);
		// Only names registered as component or common resources produce metadata. Any other view
		// falls through and is processed as a normal page.
		if (resourceMetadata == null)
			return;
		String resourcePath = (String) resourceMetadata.get("resourcePath");
		String resourceFolder = (String) resourceMetadata.get("resourceFolder");
		String resourceName = (String) resourceMetadata.get("resourceName");
		String resourceMime = (String) resourceMetadata.get("resourceMime");
		Boolean resourceBinary = (Boolean) resourceMetadata.get("resourceBinary");
		// The classpath location is built as path + folder + name. For example,
		// "/br/.../resources" + "/js/" + "button.js".
		handleResourceRequest(event, resourcePath + resourceFolder + resourceName, resourceMime, resourceBinary
				.booleanValue());

	}

	/**
	 * Trata requisições para recursos dos componentes
	 * 
	 * @param event
	 * @param resource
	 * @param contentType
	 * @param isBinary
	 */
	private static void handleResourceRequest(PhaseEvent event, String resource, String contentType, Boolean isBinary) {
		
		URL url = ComponentBaseBradescoPhaseListener.class.getResource(resource);
		URLConnection conn = null;
		InputStream stream = null;
		BufferedReader bufReader = null;
		HttpServletResponse response = (HttpServletResponse) event.getFacesContext().getExternalContext().getResponse();
		OutputStreamWriter outWriter = null;
		String curLine = null;

		try {
			Calendar calendar = null;
			DateFormat simpleDateFormat = null;
			Locale locale = null;

			// Text resources are written through this writer in the response's character encoding.
			// Binary resources go to the raw output stream instead.
			outWriter = new OutputStreamWriter(response.getOutputStream(), response.getCharacterEncoding());

			conn = url.openConnection();

			conn.setUseCaches(false);

			stream = conn.getInputStream();
			bufReader = new BufferedReader(new InputStreamReader(stream));
			response.setContentType(contentType);

			// Status HTTP
			response.setStatus(STATUS_RESPONSE);

			// Expires
			calendar = new GregorianCalendar();
			calendar.roll(Calendar.SECOND, 24 * 60 * 60);
			// Cache-Control
			response.setHeader("Cache-Control", "PUBLIC, max-age=" + (24 * 60 * 60) + ", must-revalidate");
			locale = getCurrentLocale();
			simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", locale);
			// HTTP dates are expressed in GMT, so the formatter's time zone is set explicitly.
			simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
			response.setHeader("Expires", simpleDateFormat.format(calendar.getTime()));

			// Both readers wrap the same stream and only one of them is used. Binary content is
			// copied in 1024-byte chunks, and text is copied line by line with "\n" endings.
			if (isBinary) {
				BufferedInputStream bufBinaryReader = new BufferedInputStream(stream);
				byte[] b = new byte[READ_CHUNK];
				int read;
				while ((read = bufBinaryReader.read(b)) > Numeros.ZERO.intValue()) {
					response.getOutputStream().write(b, 0, read);
				}
			} else {
				while ((curLine = bufReader.readLine()) != null) {
					outWriter.write(curLine + "\n");
				}
			}

			outWriter.flush();
			outWriter.close();

			// Ends the lifecycle after the resource bytes are written, so no view is rendered on
			// top of them.
			event.getFacesContext().responseComplete();

		} catch (Exception e) {
			BradescoCommonServiceFactory.getLogManager().error(ComponentBaseBradescoPhaseListener.class, e.getMessage(), e);
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException ioe) {
					BradescoCommonServiceFactory.getLogManager().error(ComponentBaseBradescoPhaseListener.class, ioe.getMessage(), ioe);
				}
			}
		}

	}

	/**
	 * Salva um recurso dos componentes em arquivo
	 * 
	 * @param resourcePathJAR
	 * @param contentType
	 * @param contentFolder
	 * @param resourceName
	 * @param isBinary
	 * @param tempResourceFilename
	 * @param tempResourceFolder
	 */
	private static void saveResource(String resourcePathJAR, String contentType, String contentFolder,
			String resourceName, Boolean isBinary, String tempResourceFilename, String tempResourceFolder) {
		URL url = ComponentBaseBradescoPhaseListener.class.getResource(resourcePathJAR);
		URLConnection conn = null;
		InputStream stream = null;
		BufferedReader bufReader = null;
		String curLine = null;

		try {
			File output = new File(tempResourceFilename);
			FileOutputStream fos = new FileOutputStream(output);

			conn = url.openConnection();

			conn.setUseCaches(false);
			stream = conn.getInputStream();
			bufReader = new BufferedReader(new InputStreamReader(stream));

			if (isBinary) {
				BufferedInputStream bufBinaryReader = new BufferedInputStream(stream);
				byte[] b = new byte[READ_CHUNK];

				int read;
				while ((read = bufBinaryReader.read(b)) > Numeros.ZERO.intValue()) {
					fos.write(b, 0, read);
				}
			} else {
				StringBuffer buffer = new StringBuffer();
				while ((curLine = bufReader.readLine()) != null) {
					buffer.append(curLine + "\n");
				}
				// Text resources are written using the platform's default charset.
				fos.write(buffer.toString().getBytes());
			}

			fos.close();
		} catch (Exception e) {
			BradescoCommonServiceFactory.getLogManager().error(ComponentBaseBradescoPhaseListener.class, e.getMessage(), e);
		}
	}

	/* (non-Javadoc)
	 * @see javax.faces.event.PhaseListener#beforePhase(javax.faces.event.PhaseEvent)
	 */
	public void beforePhase(PhaseEvent event) {}

	/* (non-Javadoc)
	 * @see javax.faces.event.PhaseListener#getPhaseId()
	 */
	public PhaseId getPhaseId() {
		// The listener is bound to RESTORE_VIEW, so afterPhase runs once the view root exists.
		// Only then is the view id available to recognise requests for component resources.
		return PhaseId.RESTORE_VIEW;
	}

	/**
	 * Verifica se vai salvar no disco do servidor os recursos dos componentes. Default: <code>false</code>
	 * 
	 * @return
	 */
	public static boolean isSaveResourcesOnServer() {
		return saveResourcesOnServer;
	}

	/**
	 * Define se vai salvar no disco do servidor os recursos dos componentes. Default: <code>false</code>
	 * 
	 * @param paramSaveResourcesOnServer
	 */
	public static void setSaveResourcesOnServer(boolean paramSaveResourcesOnServer) {
		saveResourcesOnServer = paramSaveResourcesOnServer;
		// Clearing the done flag makes the next saveResources call rewrite the files. Until then,
		// URLs go back to the faces mapping.
		saveResourcesOnServerDone = false;
	}

	/**
	 * Verifica se vai salvar no disco do servidor os recursos dos componentes. Default: <code>false</code>
	 * 
	 * @return
	 */
	public static boolean getSaveResourcesOnServer() {
		return saveResourcesOnServer;
	}

	/**
	 * Getter do diretório temporário para recursos customizados do componente Tem o caminho virtual (física) para
	 * gravação dos arquivos
	 * 
	 * @return
	 */
	public static String getSaveResourceTempFolder() {
		return saveResourceTempFolder;
	}

	/**
	 * Setter do diretório temporário para recursos customizados do componente Tem o caminho virtual (física) para
	 * gravação dos arquivos
	 * 
	 * @param paramSaveResourceTempFolder
	 */
	public static void setSaveResourceTempFolder(String paramSaveResourceTempFolder) {
		saveResourceTempFolder = paramSaveResourceTempFolder;
	}

	/**
	 * Getter do prefixo do caminho completo da URL para buscar os recursos dos componentes. Ele adiciona no registro das
	 * variáveis de instância das classes de componentes o prefixo relativo ao servidor da Aplicação + porta. Tem o
	 * caminho para consumo de Serviços por parte dos recursos (Javascript, CSS, imagens, etc.)
	 * 
	 * @return
	 */
	public static String getSaveResourcePrefixFolder() {
		return saveResourcePrefixFolder;
	}

	/**
	 * Setter do prefixo do caminho completo da URL para buscar os recursos dos componentes. Ele adiciona no registro das
	 * variáveis de instância das classes de componentes o prefixo relativo ao servidor da Aplicação + porta. Tem o
	 * caminho para consumo de Serviços por parte dos recursos (Javascript, CSS, imagens, etc.)
	 * 
	 * @param paramSaveResourcePrefixFolder
	 */
	public static void setSaveResourcePrefixFolder(String paramSaveResourcePrefixFolder) {

		saveResourcePrefixFolder = paramSaveResourcePrefixFolder;
	}

}
