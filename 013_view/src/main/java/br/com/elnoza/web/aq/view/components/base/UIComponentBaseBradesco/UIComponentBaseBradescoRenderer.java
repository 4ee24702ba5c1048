package br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.base.UIComponentHtmlRenderer.UIComponentHtmlRenderer;
import br.com.elnoza.web.aq.view.components.base.UIComponentState.js.UIComponentStateJS;
import br.com.elnoza.web.aq.view.components.base.VisualEditor.IVisualEditorRenderable;
import br.com.elnoza.web.aq.view.util.CSSParser;
import br.com.elnoza.web.aq.view.util.Numeros;
import br.com.elnoza.web.aq.view.util.UIComponentBaseBradescoUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.servlet.http.HttpServletRequest;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Renderer base utilizado para renderizar um componente.
 */
public abstract class UIComponentBaseBradescoRenderer extends UIComponentHtmlRenderer implements IVisualEditorRenderable {
	private static final ILogManager log = BradescoCommonServiceFactory.getLogManager();
	
	protected String componentName = null;
	
	protected String className = null;
	
	protected String classPrefix = null;
	
	protected Boolean justClassPrefix = null;
	
	protected String baseStyleClass = null;
	
	/**
	 * One renderer instance serves every request, so the setters also keep the prefix settings
	 * per thread, and formatClass and the getters read them from there. The fields above hold
	 * the values last set by any request.
	 */
	private final ThreadLocal<String> threadClassPrefix = new ThreadLocal<String>();
	
	private final ThreadLocal<Boolean> threadJustClassPrefix = new ThreadLocal<Boolean>();
	
	private final ThreadLocal<String> threadBaseStyleClass = new ThreadLocal<String>();
	
	protected Browser browser = null;
	
	protected Browser browserVersion = null;	
	
	protected RendererEnvironment rendererEnvironment = null;
	
	/**
	 * Contrutor
	 * @param _componentName
	 * @param _className
	 */
	public UIComponentBaseBradescoRenderer(String _componentName, String _className) {
		componentName = _componentName;
		className = _className;
	}
	
	public UIComponentBaseBradescoRenderer(String _componentName, String _className, RendererEnvironment env) {
		componentName = _componentName;
		className = _className;
		// This is the only constructor that sets rendererEnvironment. With the two-argument
		// constructor it stays null.
		rendererEnvironment = env;
	}
	
	/**
	 * Decodifica Bradesco
	 * @param context
	 * @param component
	 */
	public abstract void decodeBradesco(FacesContext context, UIComponent component);
	
	/**
	 * 
	 * Renderiza inicio Bradesco
	 * 
	 * @param context
	 * @param component
	 * @throws IOException
	 */
	public abstract void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException;
	
	/**
	 * Renderiza fim Bradesco
	 * @param context
	 * @param component
	 * @throws IOException
	 */
	public abstract void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException;
	
	/**
	 * Adiciona os recursos necessarios para utilizar os componentes
	 * @throws Exception
	 */
	@Deprecated
	public abstract void addResources() throws Exception;
		
	/**
	 * Altera o local padrao de armazenamento de resources
	 * @param resourcePath
	 * @throws Exception
	 */
	@Deprecated
	public void setResourcePath(String resourcePath) throws Exception {}
	
	/**
	 * Adiciona um resources sem a necessidade da utilizacao da extensao .jwl.
	 * @param resourceName
	 * @throws Exception
	 */
	@Deprecated
	public void addResource(String resourceName) throws Exception {}
		
	/**
	 * Escolhe um dos resources a partir de uma lista.
	 * @param resourceName
	 * @param browsers
	 * @throws Exception
	 */
	@Deprecated
	public void addBrowserResource(String resourceName, Browser... browsers) throws Exception {}
	
	/**
	 * Escolhe um dos resources a partir de uma lista.
	 * Dessa forma, o nome do resource serao definidos de forma fixa, baseados no nome da classe.
	 * @param resourceName
	 * @param browsers
	 * @throws Exception
	 */
	@Deprecated
	public void addBrowserCommonResource(String resourceName, Browser... browsers) throws Exception {}
	
	/**
	 * O prefixo Skin deve corresponder a um em cadastrado em Skin.getValidSkins().
	 * @param skinPrefix
	 * @param resourceName
	 * @throws Exception
	 */
	@Deprecated 
	public void addSkinnedResource(String skinPrefix, String resourceName) throws Exception {}
	
	/**
	 * Adiciona um resources sem se preocupar o com prefixo de Skin.
	 * Dessa forma, o nome do resource serao definidos de forma fixa, baseados no nome da classe.
	 * @param resourceName
	 * @throws Exception
	 */
	@Deprecated
	public void addCommonResource(String resourceName) throws Exception {}
	
	/**
	 * Responsavel por gerar o preview de uma tag, para ser utilizado no CET (Component Edit Tool).
	 * 
	 * ATENCAO: Caso o metodo nao seja ovrrided, é necessário executar o encoderbegin e o encoderend registrados nos recursos 
	 * correspondentes, para que o preview seja gerado de maneira correta.
	 * 
	 * @param parameters - contendo:
	 *   parâmetros da tag
	 *   conteúdo do CSS (rawCss)
	 *   conteúdo do JS (rawJs)
	 * 
	 * @return Element - preview completo da tag
	 */
	public abstract Element getVisualPreviewBradesco(HashMap parameters);

	/*
	 * Essa parte do código implementa a função class2style, que converte o acoplamento do código com o CSS, de class para style (100% HTML e CSS puro).
	 * A função recebe o Element gerado pelo renderer com todo o conteúdo (tag e class assim como vem no fonte original), e retorna o mesmo com tudo no tag style: css e atributos (exemplo: backgroud-image: url(xxx.jpg))
	 * 
	 * Limitações:
	 * 1 - Os parâmetros que batem na tag devem ser atributos com nome registrado no XML do componentes (<attribute-name>).
	 * Se algum parâmetro retorna direto na var apenas para ser gerado um css (exemplo: tamanho ou cor), ele deve ser passado garantindo uma modelagem em um <attribute-name>:<property-value> do CSS.
	 * Exemplo: css possui color:{cor}; e criar um atributo "cor" - então o renderer faz o replace do "cor" no "color" dentro do css. Se a var não fosse cor ou não estivesse parametrizada, o css iria como estava no arquivo .css e não seria bem modelado.
	 * Não podemos utilizar funções para userializaores criarem
	 * 
	 * 2 - Os CSS's não podem ser modelados dinamicamente via parâmetro
	 * Ex.: se um css tem class="fundo_{var}", o cet não vai modelar essa classe.
	 * 
	 * Melhorias possíveis:
	 * 1 - Utilizar algum parâmetro herdado indicando quais são as classes de css a ser ignoradas ou transformadas em parâmetros como key/value.
	 */
	public Element getVisualPreview(HashMap parameters) {
		String css = null;
		String js = null;
		Element el = null;
		
		// Takes the same settings from the parameter map that encodeBegin takes from the
		// component. An absent justPrefixClass parses to false.
		setClassPrefix((String) parameters.get("classPrefix"));
		setJustClassPrefix(Boolean.parseBoolean((String) parameters.get("justPrefixClass")));
		
		// Without a styleClass parameter, the component name serves as the base style class, the
		// same fallback encodeBegin uses.
		if (parameters.get("styleClass") == null) {
			setBaseStyleClass(componentName);
		} else {
			setBaseStyleClass((String) parameters.get("styleClass"));
		}
		
		// Registra os recursos dos componentes
		try {
			ComponentBaseBradescoPhaseListener listener = new ComponentBaseBradescoPhaseListener();
			listener.registerResources();
		} catch (Exception e) {
			log.error(this, e.getMessage(), e);
		}
		
		css = getRawCss();
		js = getRawJs();
		
		// The image folder is rewritten before the CSS is stored as rawCss. Both the subclass
		// preview and class2style therefore see the redirected urls.
		if (parameters.get("imagePath") != null) {
			css = redirectImages(css, (String) parameters.get("imagePath"));
		}
		
		parameters.put("rawCss", css);
		parameters.put("rawJs", js);
		
		// Images are saved only when saveImages is exactly the string "true".
		if (parameters.get("saveImages") != null && parameters.get("saveImages").equals("true")) {
			saveImages((String) parameters.get("saveImagesPath"));
		}
		
		// The subclass builds the element after rawCss and rawJs are in the map, so it can read
		// them.
		el = getVisualPreviewBradesco(parameters);
		
		// Converte as classes em estilos, salvo quando class2style for diferente de "true"
		if (el != null) {
			HashMap<String, String> cssMap = css2map(css);
			// The conversion runs when class2style is absent or "true". Any other value keeps the
			// class attributes unchanged, although the CSS map has already been built.
			if (parameters.get("class2style") == null || parameters.get("class2style").equals("true")) {
				class2style(el, cssMap);
			}
		}
		return el;
	}
	
	/**
	 * Retorna o conteudo do CSS em String
	 * @return
	 */
	public String getRawCss() {
		// Returns the empty string when the lookup throws. The error is logged and not rethrown.
		String css = "";
		try {
			css = ComponentBaseBradescoPhaseListener.getRawCss(className);
		} catch (Exception e) {
			log.error(this, e.getMessage(), e);
		}
		return css;
	}
	
	/**
	 * Retorna o conteudo do JS em String
	 * @return
	 */
	public String getRawJs(){
		String js = "";
		try {
			// Same contract as getRawCss: an empty string on failure.
			js = ComponentBaseBradescoPhaseListener.getRawJavascript(className);
		} catch (Exception e) {
			log.error(this, e.getMessage(), e);
		}
		return js;
	}	
	
	
	/**
	 * Converte um CSS String em Hash de arrays. Cada posicao do hash é um elemento do CSS. Cada posicao da array é um atribuito (exemplos: 'color','red').
	 * @param cssContent
	 * @return
	 */
	public HashMap<String, String> css2map(String cssContent) {
		return CSSParser.Parse(cssContent);
	}
	
	
	/**
	 * Converte os atributos 'class' do elemento gerado pelo renderer em tags 'style' com estilo proveninte do CSS.
	 * @param el
	 * @param cssMap
	 */
	public void class2style(Element el, HashMap<String, String> cssMap){
		// Walks the element tree depth-first. For each class name, the declaration stored under
		// ".name" is appended, and existing inline style text is appended in attribute order.
		// Example: class="a b" with ".a" mapped to "color:red;" and no ".b" gives
		// style="color:red;". The class attribute itself is kept.
		NamedNodeMap map = el.getAttributes();		
		StringBuffer style = new StringBuffer();
		int mapLength = map.getLength();
		NodeList filhos = null;
		int filhosLength = 0;
		
		// Gera um style para todos os atributos de class do Element
		for ( int i = 0; i < mapLength; i++ ){
			Node no = map.item(i);
			String nodeName = no.getNodeName();
			String nodeValue = no.getNodeValue();
			
			// Caso exista o atributo class
			if ( nodeName.toLowerCase().equals("class") ){
				// The class value is split on single spaces. Repeated spaces yield empty tokens,
				// which look up "." and add nothing unless such a key exists.
				String[] classes = nodeValue.trim().split(" ");
				for (String trimmed : classes) {
					// remove whitespaces
					trimmed = trimmed.trim();
					
					String styleDec = cssMap.get("."+trimmed); 
					// se existe estilo, joga na variavel 
					if ( styleDec != null ){
						style.append(styleDec);
					}
				}
			}
			
			// Caso exista o atributo style
			if ( nodeName.toLowerCase().equals("style") ){
				style.append(nodeValue);
			}
		}
		
		// adicona o style ao element
		if ( !style.toString().equals("") ){
			el.setAttribute("style", style.toString());
		}
		
		// processa elementos filhos recursivamente
		filhos = el.getChildNodes();
		filhosLength = filhos.getLength(); 
		// Only Element children recurse; text and other node types are skipped.
		for ( int i = 0; i < filhosLength; i++ ){
			if ( filhos.item(i) instanceof Element ) 
				class2style((Element) filhos.item(i), cssMap);
		}		
	}
	
	
	/**
	 * Troca urls de um cssmap, subistituindo a pasta em que as imagens de fundo estão para nao necessariemente apontarem para as mesmas do JAR. 
	 * @param cssMap
	 * @return
	 */
	public HashMap<String, String> redirectImages(HashMap<String, String> cssMap, String newFolder){
		// Only declarations containing "background" are rewritten. Each url(...) keeps only its
		// file name and is pointed at newFolder, without quotes. Example: url(img/x/fundo.gif)
		// with "/p" becomes url(/p/fundo.gif). The map is changed in place and also returned.
		Iterator itr = cssMap.keySet().iterator();
		while(itr.hasNext()){
			String key = (String) itr.next();
			String value = cssMap.get(key);
			if ( value.contains("background") ){
				Pattern pattern = Pattern.compile("url\\((.*?)\\)");  
				Matcher matcher = pattern.matcher(value);
				while (matcher.find()) {
					    String original = matcher.group();
					    String imagem = matcher.group(1).trim().replaceAll("^['\"]|['\"]$", ""); // separa nome+extenssao da URL, sem aspas
					    imagem = imagem.substring(imagem.lastIndexOf('/') + 1);
					    String newURL = "url(" + newFolder +"/"+ imagem + ")";  
					    value = value.replace(original, newURL);
				}  
			}
			cssMap.put(key, value);
		}
		return cssMap;
	}
	
	/**
	 * Altera o path das imagens de fundo de um CSS.
	 * @param css
	 * @param newFolder
	 * @return
	 */
	public String redirectImages(String css, String newFolder){
		// Same rewrite as the map version, but applied to the whole CSS text, and the new path is
		// wrapped in single quotes. Example: url(../img/seta.png) with "imgs" becomes
		// url('imgs/seta.png').
		Pattern pattern = Pattern.compile("url\\((.*?)\\)");  
		Matcher matcher = pattern.matcher(css);
		String localCss = css;
		while (matcher.find()) {
			    String original = matcher.group();
			    String imagem = matcher.group(1).trim().replaceAll("^['\"]|['\"]$", ""); // separa nome+extenssao da URL, sem aspas
			    imagem = imagem.substring(imagem.lastIndexOf('/') + 1);
			    String newURL = "url('" + newFolder +"/"+ imagem + "')";  
			    localCss = localCss.replace(original, newURL);
		}
		return localCss;
	}
	
	/**
	 * Grava as imagens que estao atreladas ao CSS nas pasta informada.
	 * @param imagePath
	 */
	public void saveImages(String imagePath){
		try {
			ComponentBaseBradescoPhaseListener.saveImages(className, imagePath);
		} catch (Exception e) {
			log.error(this, e.getMessage(), e);
		}
	}
	
	/**
	 * Set um elemento no atributo, garantindo o valor default, para minimo.
	 * @param element
	 * @param attributeName
	 * @param attributeValue
	 * @param attributeValueDefault
	 */
	public void validatePreviewAttribute(Element element, String attributeName, String attributeValue, String attributeValueDefault){
		// The value is used when it is non-blank, and the default otherwise. If both are null or
		// blank, or the element or name is null, the attribute is left as it was.
		if ( element != null && 
			 attributeName != null  &&
			 attributeValue != null &&
			 attributeValue.trim().length() != 0 ){
			element.setAttribute(attributeName, attributeValue);
		}else if ( element != null && 
				 attributeName != null  && 
				 attributeValueDefault != null ){
			element.setAttribute(attributeName, attributeValueDefault);
		}
	}
	
	@Override
	public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
		encodeEndBradesco(context, component);
	}
	
	@Override
	public void encodeBegin(FacesContext context, UIComponent component) throws IOException {
		// CSS and JavaScript are written before the subclass encode. The prefix settings are also
		// set before it, so formatClass in encodeBeginBradesco sees this component's settings.
		// They are kept per thread, so each component overwrites the values left by the previous
		// one of the same request, and not those of a concurrent request.
		ResponseWriter writer = context.getResponseWriter();
		HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest();
		
		ResourceBundle bundle = null;
		
		// Carrega Bundle
		bundle = this.getBundle();
		
		// Escreve os CSSs de acordo com o browser
		ComponentBaseBradescoPhaseListener.writeCSSs(className, request, writer, component, bundle);
		
		// Escreve os JavaScripts de acordo com o browser
		ComponentBaseBradescoPhaseListener.writeJavascripts(className, request, writer, component, bundle);
		
		// Verifica se o componente eh uma especializacao do ComponentBase
		if(component instanceof IComponentBaseBradesco) {
			IComponentBaseBradesco brad = (IComponentBaseBradesco) component;
			
			setClassPrefix(brad.getClassPrefix());
			
			setJustClassPrefix(brad.getJustPrefixClass());
			
			// A null style class falls back to componentName.
			if ( brad.getStyleClass() == null ){
				setBaseStyleClass(componentName);
			}else{
				setBaseStyleClass(brad.getStyleClass());
			}
			
		}
		// Chama o encode da classe filha
		encodeBeginBradesco(context, component);
	}
	
	@Override
	public void decode(FacesContext context, UIComponent component) {
		
		decodeBradesco(context, component);
	}
	
	@Override
	public void encodeChildren(FacesContext context, UIComponent component) throws IOException {
		
		
		// When this renderer renders its children, each child is fully encoded, including its own
		// children when it renders them.
		if (getRendersChildren()){
			List children = component.getChildren();
			Iterator it = children.iterator();
			while(it.hasNext()){
				UIComponent child = (UIComponent) it.next();
				child.encodeBegin(context);
				if (child.getRendersChildren()){
					child.encodeChildren(context);
				}            	
				child.encodeEnd(context);

			}
		}
		
		// Apenas executa quando filhos NAO serao renderizados, pois caso sejam, o mesmo ja sera feito no IF anterior
		
		
		if (component.isRendered() && !(getRendersChildren())) {
			List children = component.getChildren();
			Iterator it = children.iterator();
			while(it.hasNext()){
				UIComponent child = (UIComponent) it.next();
				
				if(child instanceof UIComponentStateJS) {
					child.encodeBegin(context);
					if (child.getRendersChildren()){
						child.encodeChildren(context);
					}
					child.encodeEnd(context);
				}
			}
		}
	}
	
	/**
	 * Escreve texto inserido no atributo do componente
	 * 
	 * @param component
	 * @param writer
	 * @param tagProperty
	 * @throws IOException
	 */
	public void writeText(UIComponent component, ResponseWriter writer, String tagProperty) throws IOException {
		ResourceBundle resourceBundle = getBundle();
		String tagPropertyValue = (String) component.getAttributes().get(tagProperty);		
		
		if ( tagPropertyValue != null){
			writer.writeText(tagPropertyValue, null);
		}else{
			// When the attribute is absent, the text comes from the bundle key componentName + "_"
			// + tagProperty. ResourceBundle.getString throws MissingResourceException if that key
			// does not exist.
			writer.writeText(resourceBundle.getString(componentName + "_" + tagProperty ), null);
		}
	}
	
	/**
	 * 
	 * Recupera atributos
	 * 
	 * @param componente
	 * @return Map
	 */
	public Map retornaAtributos(UIComponent componente) {		
		return componente.getAttributes();
	}
	
	/**
	 * 
	 * Retorna Bundle
	 * 
	 * @return ResourceBundle
	 */
	public ResourceBundle getBundle() {
		// The bundle "Messages" is resolved relative to this renderer's className.
		return UIComponentBaseBradescoUtil.getBundle("Messages", this.className);
	}
	
	public ResourceBundle getBundle(String bundleName) {
		return UIComponentBaseBradescoUtil.getBundle(bundleName, this.className);
	}
	
	/**
	 * 
	 * Recupera mensagem do bundle
	 * 
	 * @param resourceId
	 * @param params
	 * @return FacesMessage
	 */
	public FacesMessage getMessageFromBundleDefault(String resourceId, Object[] params) {
	    return UIComponentBaseBradescoUtil.getMessageFromBundle("Messages", this.className, resourceId, params);
	}
	
	public FacesMessage getMessageFromBundle(String bundleName, String resourceId, Object[] params) {
	    return UIComponentBaseBradescoUtil.getMessageFromBundle(bundleName, this.className, resourceId, params);
	}

	
	/**
	 * Retorna a classe de estilo formatada
	 * 
	 * @param classes
	 * @return String formatClass
	 */
    public String formatClass(String classes) {
    	// Uses the prefix settings last set in this thread by encodeBegin or getVisualPreview.
    	return UIComponentBaseBradescoUtil.formatClass(classes, getClassPrefix(), getJustClassPrefix());
    }   
    
    /**
     * Metodo estatico utilizado por outros renderers que nao sejam herdadeiros de UIComponentBaseRenderer.
     * 
     * @param classes
     * @param prefix
     * @param justPrefixClass
     */
	public static String formatClass(String classes, String prefix, Boolean justPrefixClass) {
		return UIComponentBaseBradescoUtil.formatClass(classes, prefix, justPrefixClass);
	}

    
	public void writeElement(UIComponent component, ResponseWriter writer, String elementType, HashMap<String, Object> attrMap) throws IOException {
		writer.startElement(elementType, component);
		// Every value is written through toString, so a null value in the map throws
		// NullPointerException.
		Iterator it = attrMap.keySet().iterator();
		while(it.hasNext()){
			String key = (String) it.next();
			String value = attrMap.get(key).toString();
			writer.writeAttribute(key, value, null);
		}
		writer.endElement(elementType);
	}
	
	public void writeAttribute(UIComponent component, ResponseWriter writer, HashMap<String, Object> attrMap) throws IOException {
		// Writes the attributes onto the element that is already open. The caller must have
		// started it.
		Iterator it = attrMap.keySet().iterator();
		while(it.hasNext()){
			String key = (String) it.next();
			String value = attrMap.get(key).toString();
			writer.writeAttribute(key, value, null);
		}
	}
	
	protected void writeBundleAsJS(UIComponent component, ResponseWriter writer, ResourceBundle resource, String[] keys) throws IOException {
		writeBundleAsJS(componentName, component, writer, resource, keys);
	}
	
	protected void writeBundleAsJS(String localComponentName, UIComponent component, ResponseWriter writer, ResourceBundle resource, String[] keys) throws IOException {		
		writer.startElement("script", component);
		writer.writeAttribute("type", "text/javascript", null);
		
		// Emits a JavaScript function get<name>Bundle that returns an array mapping each key to
		// its bundle text. A key missing from the bundle throws MissingResourceException before
		// the script is closed.
		writer.write("function get" + localComponentName + "Bundle () {\n");
		writer.write("var bundleMsg = new Array ();\n");
		
		for(int i = Numeros.ZERO; i < keys.length; i++) {
			writer.write("bundleMsg['"+keys[i]+"']='"+resource.getString(keys[i])+"';\n");
		}
		
		writer.write("return bundleMsg;\n");
		writer.write("}");
		
		writer.endElement("script");
	}
	
	/**
	 * Builds a JavaScript object literal with string values. Single quotes in values become double
	 * quotes so they do not close the literal, and a null value is written as 'null'. Example:
	 * {a="x'y"} gives "{ a : 'x\"y' }". An empty map gives "{}".
	 */
	public String buildParametersJS(HashMap<String, String> parametersMap) {
		StringBuffer buffer = new StringBuffer("");
		int index = -1;
		
		buffer.append("{");
		
		Iterator it = parametersMap.keySet().iterator();
		while (it.hasNext()) {
			String key = (String) it.next();
			String value = parametersMap.get(key);
			
			if (value != null) {
				value = value.replace("'", "\"");
			}

			buffer.append(" " + key + " : '" + value + "' ,");
		}
		
		// Removes the trailing comma left after the last pair. Commas inside values are never the
		// last one, because each pair ends with " ,".
		index = buffer.lastIndexOf(",");
		
		if (index >= 0 ) {
			buffer.deleteCharAt(index);
		}
		
		buffer.append("}");
		
		return buffer.toString();
	}
	
	// Utils
	

    public Locale getLocale(FacesContext context) {
    	return UIComponentBaseBradescoUtil.getLocale(context);
    }
    
    public static ClassLoader getClassLoader() {
    	return UIComponentBaseBradescoUtil.getClassLoader();
    }

	
	// Getters and Setters
    
	public String getComponentName() {
		return componentName;
	}

	public void setComponentName(String _componentName) {
		componentName = _componentName;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String _className) {
		className = _className;
	}

	public String getClassPrefix() {
		return threadClassPrefix.get();
	}

	public void setClassPrefix(String _classPrefix) {
		classPrefix = _classPrefix;
		threadClassPrefix.set(_classPrefix);
	}

	public Boolean getJustClassPrefix() {
		return threadJustClassPrefix.get();
	}

	public void setJustClassPrefix(Boolean _justClassPrefix) {
		justClassPrefix = _justClassPrefix;
		threadJustClassPrefix.set(_justClassPrefix);
	}

	public String getBaseStyleClass() {
		return threadBaseStyleClass.get();
	}

	public void setBaseStyleClass(String _baseStyleClass) {
		baseStyleClass = _baseStyleClass;
		threadBaseStyleClass.set(_baseStyleClass);
	}
	
}
