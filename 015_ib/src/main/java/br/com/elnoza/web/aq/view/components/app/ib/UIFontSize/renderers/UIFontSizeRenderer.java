package br.com.elnoza.web.aq.view.components.app.ib.UIFontSize.renderers;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.app.ib.UIFontSize.UIFontSize;
import br.com.elnoza.web.aq.view.components.app.ib.constants.Numeros;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.Browser;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * <p>
 * Title: UIFontSizeRenderer.java
 * </p>
 * <p>
 * Description: UIFontSize Renderer
 * </p>
 * 
 */

public class UIFontSizeRenderer extends UIComponentBaseBradescoRenderer {

	public static final String RTYPE = "UIFontSizeRenderer";
	
	private static final ILogManager log = BradescoCommonServiceFactory.getLogManager();

	public static final String RESOURCE_PATH =  "/br/com/elnoza/web/aq/view/components/app/ib/UIFontSize/resources";
	public static final String RESOURCE_1 = "defaultScriptUIFontSize.js";
	public static final String RESOURCE_2 = "defaultStylesUIFontSize.css";
	public static final String RESOURCE_3 = "bgr_conteudo.jpg";

	public static final String COMMON_RESOURCE_1 = "jquery.js";
	public static final String COMMON_RESOURCE_2 = "jquery.cookie.js";
	public static final String COMMON_RESOURCE_3 = "brquery.js";
	

	public static final String ELEMENT_IDS_KEY = "UIFontSize_defaultElementIDs";

	public static final String ELEMENT_CLASSES_KEY = "UIFontSize_defaultElementClasses";
	
	public static final String TABINDEX_ERROR = "tabindexError";

	/**
	 * Construtor
	 */
	public UIFontSizeRenderer() {
		// The first argument is the name used by the base renderer, and the second ties the
		// renderer to the UIFontSize component class.
		super("UIFontSize", UIFontSize.class.getName());
	}

	/**
	 * Metodo responsavel pela adicao dos arquivos de script e outros recursos do
	 * componente
	 */
	public void addResources() throws Exception {
		this.setResourcePath(RESOURCE_PATH);
		this.addResource(RESOURCE_1);
		this.addResource(RESOURCE_2);
		this.addResource(RESOURCE_3);

		//adiciona scripts comuns
		this.addCommonResource(COMMON_RESOURCE_3);
		this.addCommonResource(COMMON_RESOURCE_1);

		//adiciona scripts especificos para browsers especificos
		this.addBrowserCommonResource(COMMON_RESOURCE_1, new Browser[]{Browser.MSIE5, Browser.NETEXPRESS2});
	}
	
	/**
	 * Metodo responsavel por verificar se o usuario informou propriedades de fontes em seu design (sem considerar o parametro PROP_BYFONT)
	 * Sera usado na comparacao para validar as fontes que nos queremos pegar.
	 * 
	 * @param fontSize
	 * @return Boolean
	 */
	private Boolean verifyActingElements(UIFontSize fontSize) {
		
		//verifica o status de cada propriadade isoladamente
		Boolean resultadoTeste = Boolean.FALSE;
		//	verifica se as propriedades sao vazias
		if (	( 	fontSize.getElementIDs() == null || fontSize.getElementIDs().trim().equals("") ) &&
				(	fontSize.getElementClasses() == null || fontSize.getElementClasses().trim().equals("") ) &&
				(	fontSize.getJquerySelector() == null || fontSize.getJquerySelector().trim().equals("") )) {
			
			//se for vazio retornar verdadeiro
			resultadoTeste = Boolean.TRUE;
			
		} else {
			
			//se for diferente de vazio retornar falso
			resultadoTeste = Boolean.FALSE;
			
		}
		
		return resultadoTeste;
		
	}
	
	/**
	 * Monta a string da query que vai ser aplicada ao jquery em
	 * um dos parametros do construtor.
	 * 
	 * @param component UIComponent 
	 */
	public String buildQueryElements(UIComponent component){
		
		ResourceBundle bundle = getBundle();
		
		String queryStringElements = "";
		String elementIDs = "";
		String elementClasses = "";
		Boolean actingElements = Boolean.FALSE;
		//puxando o parametro especifico
		String jquerySelector = ((UIFontSize) component).getJquerySelector();
		
		//verificar se as propriedades de definicao de fontes estao vazias
		actingElements = verifyActingElements(((UIFontSize) component));
		
		// True means the tag set none of IDs, classes or selector, so the bundle defaults are used
		// instead. The selector itself is still appended later when it is non-null.
		if(actingElements){ //true
			
			//	Filtrar as fontes default
			elementIDs = bundle.getString(UIFontSizeRenderer.ELEMENT_IDS_KEY);
			elementClasses = bundle.getString(UIFontSizeRenderer.ELEMENT_CLASSES_KEY);
			
		} else {
			
			//puxando os parametros referentes as fontes a serem utilizadas
			elementIDs = ((UIFontSize) component).getElementIDs();
			elementClasses = ((UIFontSize) component).getElementClasses();
			
		}
				
		//protegendo contra possiveis nullPointers
		if (elementIDs == null){
			elementIDs = "";
		}
		if (elementClasses == null){
			elementClasses = "";
		}
		if (jquerySelector == null || jquerySelector.trim().equals("")){
			jquerySelector = "";
		} else {
			// The comma is added here so the selector joins the list like the other fragments, and
			// the final trim then removes it again. A selector that is present but blank is
			// treated like an absent one and adds nothing.
			jquerySelector += ",";
		}
	
		//Agora, viva a magica de:
		// 1 - elementIDs 		: UIFontSize_defaultElementIDs
		// 2 - elementClasses 	: UIFontSize_defaultElementClasses
					
		if(!elementIDs.trim().equals("")){
			//1 lista de IDs
			
			String[] idsTemps = elementIDs.split(",");			
			
			//redefine o valor final desta tag, concatenando prefixo,mais o valor do Item e o sufixo a ser prefixado
			elementIDs = "";
			StringBuffer buffer = new StringBuffer();
			
			for (String element : idsTemps) {
				
				//Itera lista separada por , concatenando o prefixo mais o valor do item iterado mais o sufixo
				buffer.append("#" + element.trim() + " *,");

			}	//fim para os ids
			
			elementIDs += buffer.toString();
			
			
		}	//fim parte do IDs 
		
		
		if (!elementClasses.trim().equals("")) {
		
			//2 lista de classes
			String[] classesTemps = elementClasses.split(",");
						
			//2 redefine o valor final desta tag
			elementClasses = "";
			StringBuffer buffer = new StringBuffer();
			
			// para cada classe da lista separada por , acrescenta o prefixo "." quando ausente
			for (String element : classesTemps) {

				// Any entry already holding a dot is kept as given, which also covers compound
				// selectors such as "div.x". Only bare names get a "." prefix.
				if (element.contains(".")) {
					buffer.append(element.trim() + " *,");
				} else {
					buffer.append("." + element.trim() + " *,");
				}

			}	//fim para as classes
			
			elementClasses = buffer.toString();
			
		}  	//FIM classess
		
		queryStringElements = elementIDs + elementClasses + jquerySelector;
		
		//remove a ultima virgula da string a ser utilizada para pegar as fonts
		queryStringElements = queryStringElements.substring(Numeros.ZERO.intValue(), queryStringElements.lastIndexOf(","));
		
		return queryStringElements;

	}
	
	/**
	 * Gera o html que comportara os botoes de acao.
	 * 
	 * @param context - FacesContext 
	 * @param component - UIComponent
	 */
	public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException
	{
		//Obtendo a instancia do ResponseWriter para montagem da resposta em html
		ResponseWriter writer = context.getResponseWriter();
		
		ResourceBundle bundle = getBundle();
		
		//variaveis de suporte
		String bClazz = ""; 
		
		String fButtonClassLi = ""; 
		String sButtonClassLi = ""; 
		String tButtonClassLi = ""; 

		String fButtonDesc = ""; 
		String sButtonDesc = ""; 
		String tButtonDesc = ""; 
		String byFontSize = "";
		Boolean byFontSizeB = null;
		
		//criar a string da query a ser aplicada na chamada do construtor
		String queryStringElements = buildQueryElements(component);
		
		//id cliente 
		String id = component.getClientId(context);
		// Colons, underscores and hyphens are removed because the id is also used in the JavaScript
		// variable name "font"+id. Two components whose client ids differ only in these characters
		// would produce the same variable and element ids.
		id = id.replaceAll(":", "");
		id = id.replaceAll("_", "");
		id = id.replaceAll("-", "");
		
		String jsObject = "";
		String onFontSelect = ((UIFontSize) component).getOnFontSelected();
							
		//tabindex
		Integer tabIndex = Numeros.UM;
		String sTabIndex = ((UIFontSize) component).getTabindex();
		boolean tabIndexIsDefined = false;
		
		//puxar o valor passado do 'byFontSize'
		byFontSize = "false";
		
		if(((UIFontSize) component).getByFontSize() != null)
			byFontSize = ((UIFontSize) component).getByFontSize();
		
		try 
		{
			// new Boolean(String) never throws. Any text other than "true", ignoring case, gives
			// false, so the catch and the null check below only matter for the initial null.
			byFontSizeB = new Boolean(byFontSize);
		}
		catch (Exception exc) 
		{
			log.error(this, exc.getMessage(), exc);
		}
		
		if(byFontSizeB == null){
			byFontSizeB = false;
		}
		
		//remover o * para no caso de nao ser por Fonte
		if (!byFontSizeB){
			// This removes every asterisk in the string, including any inside a custom
			// jquerySelector, not just the suffixes added by buildQueryElements.
			queryStringElements = queryStringElements.replace("*", "");
		}
		
		//preenche a variavel bClazz com o nome da classe css que deve ser utilizada
		bClazz = getBaseStyleClass();

		//formata o codigo html das classes css utilizadas para a montagem da estrutura a ser renderizada
		fButtonClassLi = formatClass(bClazz + " " + bClazz + "-li " + bClazz + "-firstButton-li");
		sButtonClassLi = formatClass(bClazz + " " + bClazz + "-li " + bClazz + "-secondButton-li");
		tButtonClassLi = formatClass(bClazz + " " + bClazz + "-li " + bClazz + "-thirdButton-li");
		
		//pega as descricoes dos botoes, para definicao dos valores de <title>
		fButtonDesc = bundle.getString("UIFontSize_firstButtonDesc");
		sButtonDesc = bundle.getString("UIFontSize_secondButtonDesc");
		tButtonDesc = bundle.getString("UIFontSize_thirdButtonDesc");
	
		// byFontSize is written raw into the script rather than the parsed byFontSizeB, so a value
		// like "yes" appears literally in the JavaScript. The query, id and onFontSelected are
		// placed inside single quotes without escaping, so a quote in any of them ends the string
		// literal.
		jsObject = " $jBR(document).ready (function () {var font"+id+" = new UIFontSize ('"+queryStringElements+"','"+id+"',"+byFontSize+",'"+component.getId()+"','"+onFontSelect+"'); font"+id+".init();}); ";
	
		//monta a tag script
		writer.startElement("script", component);
		writer.writeAttribute("type", "text/javascript", null);
		writer.writeText(jsObject, null);
		writer.endElement("script");
		writer.write("\n");
		
		//monta a tag <ul>
		writer.startElement("ul", component);
		writer.writeAttribute("id", component.getClientId(context), null);
			
			//monta a tag <li>
			writer.startElement("li", component);
			writer.writeAttribute("id", id+"-firstButton", null);
			// fButtonClassLi has already been through formatClass and is passed through it again
			// here. The second and third buttons use their value directly.
			writer.writeAttribute("class", formatClass(fButtonClassLi), null);
				
				//monta a tag <a>
				writer.startElement("a", component);
				writer.writeAttribute("class", formatClass(bClazz) + " tabindex", null);
				
				//inserindo o parametro tabindex caso o mesmo esteja parametrizado
				if (sTabIndex != null && !sTabIndex.trim().equals("")){
					try {
						// The first button emits the tag text as given, and the parsed number only
						// seeds the increments for the second and third buttons. Example: "5"
						// gives 5, 6 and 7. A value that does not parse leaves all three buttons
						// without a tabindex and adds an info message.
						tabIndex = Integer.parseInt(sTabIndex);
						writer.writeAttribute("tabindex", sTabIndex, null);
						tabIndexIsDefined = true;
					} catch (NumberFormatException e){
						FacesMessage message = getMessageFromBundleDefault(TABINDEX_ERROR, new Object[] {"UIFontSize"});
						message.setSeverity(FacesMessage.SEVERITY_INFO);
						context.addMessage(component.getClientId(context), message);
						
					}
				}
				
				writer.writeAttribute("title", fButtonDesc, null);
				writer.writeAttribute("href", "javascript:;", null);
				
				//escreve o nome do tipo de fonte
				writer.writeText(fButtonDesc, null);
			
				//escreve o fim da tag <a>
				writer.endElement("a");
			
			//encerra de o primeiro <li>
			writer.endElement("li");
			
			//incrementar o valor do tabIndex
			tabIndex = tabIndex + Numeros.UM;
			
			//monta a tag <li>
			writer.startElement("li", component);
			writer.writeAttribute("id", id+"-secondButton", null);
			writer.writeAttribute("class", sButtonClassLi, null);
			
				//monta a tag <a>
				writer.startElement("a", component);
				writer.writeAttribute("class", formatClass(bClazz) + " tabindex", null);
				
				//inserindo o parametro tabindex caso o mesmo esteja parametrizado
				if (tabIndexIsDefined){
					writer.writeAttribute("tabindex", tabIndex.toString(), null);
				}
				
				writer.writeAttribute("title", sButtonDesc, null);
				writer.writeAttribute("href", "javascript:;", null);
				
				//escreve o nome do tipo de fonte
				writer.writeText(sButtonDesc, null);
			
				//escreve o fim da tag <a>
				writer.endElement("a");
			
			//encerra de o segundo <li>
			writer.endElement("li");
			
			//incrementar o valor do tabIndex
			tabIndex = tabIndex + Numeros.UM;
			
			//monta a tag <li>
			writer.startElement("li", component);
			writer.writeAttribute("id", id+"-thirdButton", null);
			writer.writeAttribute("class", tButtonClassLi, null);
			
				//monta a tag <a>
				writer.startElement("a", component);
				writer.writeAttribute("class", formatClass(bClazz) + " tabindex", null);

				//inserindo o parametro tabindex caso o mesmo esteja parametrizado
				if (tabIndexIsDefined){
					writer.writeAttribute("tabindex", tabIndex.toString(), null);
				}
				
				writer.writeAttribute("title", tButtonDesc, null);
				writer.writeAttribute("href", "javascript:;", null);
				
				//escreve o nome do tipo de fonte
				writer.writeText(tButtonDesc, null);
			
				//escreve o fim da tag <a>
				writer.endElement("a");
				
			//encerra de o terceiro <li>
			writer.endElement("li");		
			
		//encerra de o <ul>
		writer.endElement("ul");
			
	}

	/**
	 * Nada a renderizar no encerramento do componente
	 * 
	 * @param context - FacesContext 
	 * @param component - UIComponent
	 */
	public void encodeEndBradesco(FacesContext context, UIComponent component)
			throws IOException
	{

	}

	/**
	 * O componente nao processa valores submetidos
	 * 
	 * @param context - FacesContext 
	 * @param component - UIComponent
	 */
	public void decodeBradesco(FacesContext context, UIComponent component)
	{
		
	}
	
	/**
	 * Metodo responsavel por construir o HTML usado no dialogo de arrastar e soltar para insercao do componente no design
	 * 
	 * @param parameters - Propriedades do componente
	 * @return O HTML que sera carregado no dialogo de arrastar e soltar
	 */
	public Element getVisualPreviewBradesco(HashMap parameters) {
		
		Element span = null;
		Element imgImagem = null;
		
		//classes css utilizadas
		String bClazz = "UIFontSize";
		
		String clazzImage = "";
		
		//puxando o nome da classe CSS a ser utilizada
		bClazz = this.getBaseStyleClass();		
		
		//montando a classe css da imagem de arrastar e soltar
		clazzImage = bClazz+"-dragAndDrop";
		
		//html que sera montado
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder = null;
		try{
			docBuilder = docBuilderFactory.newDocumentBuilder();
		}catch (ParserConfigurationException parserException) {
			log.error(this, parserException.getMessage(), parserException);
		}

		// If newDocumentBuilder fails, the error is only logged and docBuilder stays null, so this
		// call throws NullPointerException.
		Document doc = docBuilder.newDocument();

		//cria o span
		span = doc.createElement("span");
		
		//cria a imagem
		imgImagem = doc.createElement("label");
		imgImagem.setAttribute("class", clazzImage);

		//monta a estrutura do ícone
		doc.appendChild(span);
		span.appendChild(imgImagem);
		
		//retorna o html 
		return span;
	}
	
	/**
	 * Método auxiliar para check do processamento de children
	 * 
	 * @return boolean indicando que o mecanismo padrao de processamento de children do JSF não deve ser executado
	 *   
	 */
	public boolean getRendersChildren() {
		// Returning true stops JSF from encoding child components itself, and this renderer writes
		// none of its own, so any children are not rendered.
		return true;
	}
}
