/*
 * Renders a tab's content area as a div whose id is the client id plus "-tab-content" and whose
 * classes mark it as selected or not selected. encodeBeginBradesco opens the div and gathers all
 * of the tab's children under one HtmlPanelGroup, which becomes the tab's only child;
 * encodeEndBradesco closes the div. Because getRendersChildren returns true, the children are
 * encoded between those two calls. getVisualPreviewBradesco builds a standalone DOM div with the
 * same base classes and "-ve" selection classes, chosen from a "selected" parameter.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UITab;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.component.html.HtmlPanelGroup;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class UITabRenderer extends UIComponentBaseBradescoRenderer 
{
	/**
	 * Responsável por realizar o trace
	 */
	private static final ILogManager log = BradescoCommonServiceFactory.getLogManager();
	/**
	 * Método construtor padrão.
	 */
	public UITabRenderer() 
	{
		super("UITab", UITab.class.getName());
	}
	
	public void addResources() throws Exception
	{
		setResourcePath("/br/com/elnoza/web/aq/view/components/app/ib/UITab/resources");
		addResource("defaultStylesUITab.css");
	}

	/**
	 * Ainda não implementado.
	 */
	public void decodeBradesco(FacesContext context, UIComponent component) {

    }

	/**
	 * Método encodeBegin.
	 * 
	 * @param context
	 * @param component
	 * @throws IOException
	 */
	public void encodeBeginBradesco(FacesContext context, UIComponent component)
			throws IOException 
	{
		ResponseWriter writer = context.getResponseWriter();

		// Define o id do componente
		String id = component.getClientId(context);

		String bClazz = getBaseStyleClass();

		// Define as classes da div
		String divClass = new StringBuilder(String.valueOf(bClazz)).append(" ").append(bClazz).append("-tab-content").toString();
		// The unformatted classes start from the client id, so an id of "f:t1" gives
		// "f:t1-tab-content " before the selection class is appended.
		String divClassNoFormat = id+"-tab-content ";

		// Selected ?
		if( ( (UITab) component ).isSelected() )
			divClassNoFormat += getComponentName() + "-tab-content-logic-selected";
		else
			divClassNoFormat += getComponentName() + "-tab-content-logic-not-selected";

		writer.startElement("div", component);
		writer.writeAttribute("id",  id + "-tab-content",  null);
		writer.writeAttribute("class",  divClassNoFormat + " " + formatClass(divClass),  null);
		
		// A new panel is built on every encode. Its id comes from the plain component id rather
		// than the client id, so it matches the panel added by an earlier render of the same tab.
		HtmlPanelGroup panel = new HtmlPanelGroup();
		String notClientId = component.getId();
		panel.setId(notClientId + "_content_panel");
		panel.setParent(component);
		panel.setRendered(true);
		panel.setTransient(false);
		
		// Move todos os filhos para dentro do painel de conteúdo
		List children = component.getChildren();
		for ( int i = 0; i < children.size(); i++ )
		{
			UIComponent child = (UIComponent)children.get(i);
			
			// This child is the panel left by an earlier render. Its children move into the new
			// panel and the old panel is dropped, so the nesting does not grow deeper with each
			// render.
			if (panel.getId().equals( child.getId() ))
			{
				while ( child.getChildren().size() > 0 )
				{
					panel.getChildren().add( child.getChildren().get(0) );
				}
				
				children.remove(i);
			}
		}
		
		// Adding a component to the panel removes it from its old parent's child list, which
		// shrinks children and lets this loop end.
		while ( children.size() > 0 )
		{
			panel.getChildren().add( (UIComponent)children.get(0) );
		}
		
		// The panel is now the tab's only child.
		component.getChildren().add( panel );
		
		panel = null;
	}

	/**
	 * Método encodeEnd.
	 * 
	 * @param context
	 * @param component
	 * @throws IOException
	 */
	public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException 
	{
		ResponseWriter writer = context.getResponseWriter();

		// div
		writer.endElement("div");
	}

	/**
	 * Método getRendersChildren 
	 * return true
	 */
	public boolean getRendersChildren() 
	{
		return true;
	}

	/**
	 * Gera a pré-visualização da aba.
	 */
	public Element getVisualPreviewBradesco(HashMap parameters) {
		
		Element retorno = null;
		
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
	    DocumentBuilder docBuilder = null;
		try {
			docBuilder = docBuilderFactory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			log.error(this, e.getMessage(), e);
		}	

		String bClazz = getBaseStyleClass();

		String divClass = new StringBuilder(String.valueOf(bClazz)).append(" ").append(bClazz).append("-tab-content").toString();
		String divClassNoFormat = "";

		// Boolean(String) is true only for "true" in any letter case; a missing parameter gives
		// false.
		Boolean isSelected = new Boolean((String)parameters.get("selected"));
		if(isSelected == null) isSelected = false;
		
		if (isSelected)
			divClassNoFormat += getComponentName() + "-tab-content-logic-selected-ve";
		else
			divClassNoFormat += getComponentName() + "-tab-content-logic-not-selected-ve";
		
		
		Document doc 	= docBuilder.newDocument();
		Element  div	= doc.createElement("div");
		
		div.setAttribute("class",formatClass(divClass) + " " + divClassNoFormat);
		
		retorno = div;

		return retorno;	
	}

}
