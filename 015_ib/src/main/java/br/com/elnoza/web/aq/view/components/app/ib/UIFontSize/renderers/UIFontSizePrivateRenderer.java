package br.com.elnoza.web.aq.view.components.app.ib.UIFontSize.renderers;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.app.ib.UIFontSize.UIFontSize;
import br.com.elnoza.web.aq.view.components.app.ib.constants.Numeros;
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
 * Renderer for the private environment. It writes the init script, the label and the increase and
 * decrease buttons, and registers no resources of its own.
 */
public class UIFontSizePrivateRenderer extends UIComponentBaseBradescoRenderer
{
	public static final String RTYPE = "UIFontSizePrivateRenderer";
	private static final ILogManager log = BradescoCommonServiceFactory.getLogManager();

	public static final String RESOURCE_PATH 		= "/br/com/elnoza/web/aq/view/components/app/ib/UIFontSize/resources";
	public static final String RESOURCE_1 			= "defaultScriptUIFontSize.js";
	public static final String RESOURCE_2 			= "defaultStylesUIFontSize.css";
	public static final String RESOURCE_3 			= "bgr_conteudo.jpg";

	public static final String COMMON_RESOURCE_1 	= "jquery.js";
	public static final String COMMON_RESOURCE_2 	= "jquery.cookie.js";
	public static final String COMMON_RESOURCE_3 	= "brquery.js";
	
	public static final String ELEMENT_IDS_KEY 				= "UIFontSize_defaultElementIDs";
	public static final String ELEMENT_CLASSES_KEY 			= "UIFontSize_defaultElementClasses";
	public static final String TABINDEX_ERROR 				= "tabindexError";

	public UIFontSizePrivateRenderer()
	{
		super(UIFontSize.UIFONTSIZE_FAMILY, UIFontSize.class.getName());
	}

	@Override
	public void addResources() throws Exception 
	{

	}

	/**
	 * Metodo que verifica se os atributos que dizem quais elementos vão
	 * ser utilizados ("elementIDs" ou "elementClasses") e o atributo
	 * que contem o seletor JQuery foram passados pelo usuario.
	 * @param fontSize
	 * @return Boolean -- true caso nenhum dos atributos ("elementIDs", "elementClasses" ou "jquerySelector")
	 * tenha sido preenchido e false caso algum deles tenha sido preenchido.
	 */
	private Boolean verifyActingElements(UIFontSize fontSize)
	{
		Boolean resultadoTeste = Boolean.FALSE;

		// Values that are blank after trimming count as absent. The result is TRUE only when all
		// three are absent.
		if ( ( fontSize.getElementIDs() == null || fontSize.getElementIDs().trim().equals("") )
		   && ( fontSize.getElementClasses() == null || fontSize.getElementClasses().trim().equals("") )
		   && ( fontSize.getJquerySelector() == null || fontSize.getJquerySelector().trim().equals("") ) )
		{
			resultadoTeste = Boolean.TRUE;
		}
		else
		{
			resultadoTeste = Boolean.FALSE;
		}
			
		return resultadoTeste;
	}

	/**
	 * Metodo para formatar o campo que diz quais elementos serao necessarios 
	 * para que o proposito do componente seja atingido.
	 * @param component
	 * @return Caso todos os atributos disponiveis estejam vazios a variavel queryStringElements sera
	 * preenchida automaticamente com os valores ids e classes do bundle
	 */
	public String buildQueryElements(UIComponent component)
	{
		// Builds a comma-separated jQuery selector. With byFontSize on, each ID or class is
		// suffixed with " *" so the change also reaches its descendants. For example, IDs "a, b"
		// and class "x" give "#a *,#b *,.x *".
		ResourceBundle bundle = getBundle();
		String queryStringElements = "";
		String elementIDs = "";
		String elementClasses = "";
		Boolean actingElements = Boolean.FALSE;
		String jquerySelector = ((UIFontSize)component).getJquerySelector();

		actingElements = verifyActingElements((UIFontSize)component);
		
		if(actingElements)
		{
			// Bundle defaults are used only when no ID, class or selector was given, and then the
			// given jquerySelector is empty or blank anyway.
			elementIDs = bundle.getString(ELEMENT_IDS_KEY);
			elementClasses = bundle.getString(ELEMENT_CLASSES_KEY);
		}
		else
		{
			elementIDs = ((UIFontSize)component).getElementIDs();
			elementClasses = ((UIFontSize)component).getElementClasses();
		}
		
		if(elementIDs == null)
		{
			elementIDs = "";
		}

		if(elementClasses == null)
		{
			elementClasses = "";
		}
		
		if(jquerySelector == null || jquerySelector.trim().equals(""))
		{
			jquerySelector = "";
		}
		else
		{
			// The trailing comma lets the final substring always cut at the last comma.
			jquerySelector += ",";
		}
						
		if(!elementIDs.trim().equals(""))
		{
			String[] idsTemps = elementIDs.split(",");
			elementIDs = "";
			StringBuffer buffer = new StringBuffer();
			for(String string : idsTemps)
			{
				buffer.append("#" + string.trim() + " *,");
			}
			elementIDs += buffer.toString();
		}

		if(!elementClasses.trim().equals(""))
		{
			String[] classesTemps = elementClasses.split(",");
			elementClasses = "";
			StringBuffer buffer = new StringBuffer();
			for(String string : classesTemps)
			{
				// An entry that already contains a dot is used as written; otherwise a leading dot
				// is added.
				if(string.contains("."))
				{
					buffer.append(string.trim() + " *,");
				}
				else
				{
					buffer.append("." + string.trim() + " *,");
				}
			}
			elementClasses = buffer.toString();
		}
		
		queryStringElements = elementIDs + elementClasses + jquerySelector;
		// This drops the trailing comma. If nothing produced a comma, lastIndexOf returns -1 and
		// substring throws.
		queryStringElements =  queryStringElements.substring(Numeros.ZERO, queryStringElements.lastIndexOf(","));

		return queryStringElements;
	}

	@Override
	public void encodeBeginBradesco(final FacesContext context, 
			final UIComponent component) throws IOException 
			            {
		ResponseWriter writer = context.getResponseWriter();
		ResourceBundle bundle = getBundle();



		//Valores default para atributos
		//& Variaveis uteis para o método
		String byFontSize 					= "";
		String bClazz						= "";
		String divClazz						= "";
		String labelClazz					= "";
		String ulClazz						= "";
		String liClazz						= "";
		String iButtonClassLi				= "";
		String dButtonClassLi				= "";
		String iButtonDesc					= "";
		String dButtonDesc					= "";
		Boolean byFontSizeB					= null;
		String queryStringElements			= buildQueryElements(component);
		// Colons, underscores and hyphens are removed so the id can be part of a JavaScript variable
		// name, as in "font" + id.
		String id							= component.getClientId(context).replaceAll(":", "").replaceAll("_", "").replaceAll("-", "");
		String jsObject						= "";
		Integer tabIndex					= Numeros.UM; //tabindex default
		String sTabIndex					= ((UIFontSize)component).getTabindex();
		boolean tabIndexIsDefined			= false;

		byFontSize = "false";
		if(((UIFontSize)component).getByFontSize()!=null) byFontSize=((UIFontSize)component).getByFontSize();

		try
		{
			// Boolean's string constructor does not throw. Any text other than "true", ignoring
			// case, gives false.
			byFontSizeB = new Boolean(byFontSize);
		}
		//Se ocorrer algum erro o byFontSizeB sera considerado false
		catch (Exception e) 
		{
			log.error(this, e.getMessage(), e);
		}
		if(byFontSizeB == null) byFontSizeB = false;
		if(!byFontSizeB)
		{
			//remove os asteriscos do seletor
			queryStringElements = queryStringElements.replace("*", "");
		}

		bClazz = this.getBaseStyleClass();
		divClazz = formatClass(bClazz + " " + bClazz + "-div ");
		labelClazz = formatClass(bClazz + " " + bClazz + "-label ");
		ulClazz = formatClass(bClazz + " " + bClazz + "-ul ");
		liClazz = formatClass(bClazz + " " + bClazz + "-li ");
		iButtonClassLi = formatClass(liClazz+bClazz+"-increase-li");
		dButtonClassLi = formatClass(liClazz+bClazz+"-decrease-li");
		
		//Conteudo do botao aumentar e diminuir
		iButtonDesc = bundle.getString("UIFontSize_increase_texto");
		dButtonDesc = bundle.getString("UIFontSize_decrease_texto");

		//Monta a String com o script que utilizara a classe auxiliar para controlar a alteracao no tamanho das fontes.
		jsObject =  " $jBR(document).ready (function () {" + "var font" + id + " = new UIFontSize ('" + queryStringElements + "','" +
		id + "'," + byFontSize + ",'" + component.getId() + "'); " + "font" + id +".init();}); ";

		//Script para utilizar a classe auxiliar que trata da mudanca e persistencia de tamanho da fonte.
		writer.startElement("script",  component);
		writer.writeAttribute("type", "text/javascript",  null);
		writer.writeText(jsObject, null);
		writer.endElement("script");
		writer.write("\n");

		//Div que encapsula o componente
		writer.startElement("div", component);
		writer.writeAttribute("class", formatClass(divClazz), null);

		//Label do componente
		writer.startElement("label", component);
		writer.writeAttribute("class", labelClazz, null);
		writer.writeText("Texto:",  null);
		writer.endElement("label");

		//UL (Lista de elementos) utilizada para o preenchimento dos botoes de aumentar (iButton) e diminuir (dButton)
		writer.startElement("ul", component);
		writer.writeAttribute("class", ulClazz, null);
		writer.writeAttribute("id", component.getClientId(context), null);

		//Li da lista que possui o botao de aumentar.
		writer.startElement("li", component);
		writer.writeAttribute("id", id + "-increaseButton", null);
		writer.writeAttribute("class", formatClass(iButtonClassLi), null);

		//Link com as classes padroes para formatacao
		writer.startElement("a", component);
		writer.writeAttribute("class", formatClass(bClazz) +" tabindex", null);
		//Se possui um valor valido definido para tabindex ele sera atribuido ao botao de aumentar.
		//Caso seja um valor nao numerico sera adicionada uma mensagem informativa ao contexto.
		if(sTabIndex != null && !sTabIndex.trim().equals(""))
		{
			try 
			{
				// The original string is written only after parsing succeeds. Text that fails to
				// parse leaves the default of 1 and adds an informational message.
				tabIndex = Integer.parseInt(sTabIndex);
				writer.writeAttribute("tabindex", sTabIndex, null);
				tabIndexIsDefined = true;
			} 
			catch (NumberFormatException e) 
			{
				//Mensagem de informacao ao dev
				FacesMessage message = getMessageFromBundleDefault(TABINDEX_ERROR, new Object[]{UIFontSize.UIFONTSIZE_NAME});
				message.setSeverity(FacesMessage.SEVERITY_INFO);
				context.addMessage(component.getClientId(context), message);
			}
		}
		writer.writeAttribute("title", bundle.getString("UIFontSize_increase_title"), null);
		writer.writeAttribute("href", "javascript:;", null);
		writer.writeText(iButtonDesc,  null);
		writer.endElement("a");
		writer.endElement("li");

		// The decrease button uses the next tabindex, and it is written only when the increase
		// button got a valid one.
		tabIndex += Numeros.UM;

		//**********     Li da lista que possui o botao de diminuir a fonte ********************
		writer.startElement("li", component);
		writer.writeAttribute("id", id + "-decreaseButton", null);
		writer.writeAttribute("class", dButtonClassLi, null);

		//Link com as classes padroes para formatacao
		writer.startElement("a", component);
		writer.writeAttribute("class", formatClass(bClazz) + " tabindex", null);
		//Se o tabindex foi definido, o botao de diminuir recebe o valor seguinte.
		if(tabIndexIsDefined)writer.writeAttribute("tabindex", tabIndex.toString(), null);
		writer.writeAttribute("title", bundle.getString("UIFontSize_decrease_title"), null);
		writer.writeAttribute("href", "javascript:;", null);
		writer.writeText(dButtonDesc,  null);
		writer.endElement("a");
		writer.endElement("li");

		//Fechar UL e Div deste componente (Baseclass).
		writer.endElement("ul");
		writer.endElement("div");
				}

	@Override
	public void encodeEndBradesco(FacesContext context, UIComponent component)throws IOException 
	{
	}

	@Override
	public void decodeBradesco(FacesContext context, UIComponent component) {
	}
	@Override
	public Element getVisualPreviewBradesco(HashMap parameters) {

		Element span = null;
		Element image = null;
		DocumentBuilder docBuilder = null;
		DocumentBuilderFactory docBuilderFactory = null;
		Document doc=null;

		String bClazz="";//Classe base do componente
		String clazzImage=null;

		bClazz = this.getBaseStyleClass();
		clazzImage = bClazz + "-dragAndDrop";

		docBuilderFactory = DocumentBuilderFactory.newInstance();

		try 
		{
			docBuilder = docBuilderFactory.newDocumentBuilder();
		}
		catch (ParserConfigurationException e) 
		{
			log.error(this, e.getMessage(), e);
		}

		// docBuilder stays null if configuration failed, so this line then throws
		// NullPointerException.
		doc = docBuilder.newDocument();

		span = doc.createElement("span");
		image = doc.createElement("label");
		image.setAttribute("class", clazzImage);
		doc.appendChild(span);
		span.appendChild(image);

		return span;
	}
	
	/**
	 * Reporting that it renders its children, with empty encode methods, means child components
	 * are never rendered.
	 */
	@Override
    public boolean getRendersChildren()
    {
        return true;
    }

}
