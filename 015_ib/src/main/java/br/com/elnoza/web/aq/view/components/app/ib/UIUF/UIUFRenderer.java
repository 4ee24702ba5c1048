/*
 * Renders the federative-unit component as a label followed by an HTML select, and turns the
 * posted choice back into a value. encodeBeginBradesco asks the UIUF component for its list
 * through getUfList and for its current item through getValue. It writes one option per item after
 * a leading blank option and marks the option matching the current item as selected. On postback,
 * decodeBradesco stores the raw posted code and getConvertedValue hands it to the component's
 * converter, which UIUF sets to a UIUFConverter that maps the code back to a UfItem. UIUF also
 * reads this renderer's bundle for default XML paths and for resolving "msgs." keys.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UIUF;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.app.ib.UIUF.provider.bean.UfItem;
import br.com.elnoza.web.aq.view.components.app.ib.UIUF.provider.bean.UfList;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.convert.ConverterException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Classe responsável pela parte visual e pelo comportamento do componente
 * de Unidades da Federação.
 *
 * @see UIUF
 */
public class UIUFRenderer extends UIComponentBaseBradescoRenderer {

	/**
	 * Static and shared by every renderer instance; in this file only the preview builder uses it,
	 * to log a parser configuration error.
	 */
	private static final ILogManager log = BradescoCommonServiceFactory.getLogManager();

	/** Caminho padrão para chegar a nossos recursos */
	public static final String RESOURCE_PATH = "/br/com/elnoza/web/aq/view/components/app/ib/UIUF/resources";

	/** Nome do arquivo de estilo */
	public static final String STYLESHEET_FILE = "defaultStylesUIUF.css";

	/** Erro de escrita do tabindex */
	public static final String TABINDEX_ERROR = "tabindexError";

	/**
	 * Método para instanciação da classe
	 */
    public UIUFRenderer() {
        // UIUF.NAME is also what UIUF.getFamily returns, so the component and this renderer are
        // registered under the same name.
        super(UIUF.NAME, UIUF.class.getName());
    }

    /* (non-Javadoc)
     * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseRenderer#addResources()
     */
    /**
     * Responsável pelos recursos que necessitamos
     * 
     * @throws Exception
     */
    public void addResources() throws Exception {
        setResourcePath(RESOURCE_PATH);
        // The stylesheet name is a bare file name, added after RESOURCE_PATH has been set as the
        // resource path.
        addResource(STYLESHEET_FILE);
    }

    /* (non-Javadoc)
     * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseRenderer#decode(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
     */
    /**
     * Decode do conteúdo inserido no campos de UF
     * 
     * @param _context
     * @param _component
     */
    public void decodeBradesco(FacesContext _context, UIComponent _component) {

        // The select is written with name equal to the client id, so the posted code is found
        // under that same key in this map.
        Map<String, String> _requestMap = _context.getExternalContext().getRequestParameterMap();

         String clientId = _component.getClientId(_context);
         // Null when the field was not posted; a single space when the leading blank option was
         // chosen.
         String _data = _requestMap.get(clientId);
         ((UIInput)_component).setSubmittedValue(_data);

    }

    /* (non-Javadoc)
     * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseRenderer#encodeBegin(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
     */
    /**
     * Responsável pelo encode da marcação inicial do componente
     * 
     * @param _context
     * @param _component
     * @throws IOException
     */
    public void encodeBeginBradesco(FacesContext _context, UIComponent _component) throws IOException {
        ResponseWriter _writer = _context.getResponseWriter();
        ResourceBundle _bundle = getBundle();

        // Recupera a clientId para associar o Label com a caixa
        String _clientId = _component.getClientId(_context);

        UIUF _component2 = (UIUF)_component;
        // getUfList may add info FacesMessages while it falls back to the default country, and it
        // can fill the shared cache.
        UfList _ufList = _component2.getUfList(_context);
        // With a "value" binding this reads the model; otherwise it returns the local value stored
        // by setValue.
        UfItem _item = _component2.getValue();		

        // Nome da Classe CSS utilizada para categorizar os componentes escritos
        String _class = getBaseStyleClass();
        // For a base class "x" this gives "x x-label"; the select below gets "x x-select
        // tabindex".
        String _labelClass = _class + " " + _class + "-label";		
        
        String _selectClass = _class + " " + _class + "-select tabindex";
        
     // Escreve o conteúdo do label
        _writer.startElement("label", _component);
        _writer.writeAttribute("title", "label", null);
        _writer.writeAttribute("class", formatClass(_labelClass), null);
        _writer.writeAttribute("for", _clientId, null);
        writeText(_component, _writer, "label");
        _writer.endElement("label");

        // A non-breaking space keeps the label and the select apart on the rendered line.
        _writer.write("&#160;");

        // Permite que outros eventos possam ser utilizados.
        _writer.startElement("select", _component);
        _writer.writeAttribute("id", _clientId, null);
        _writer.writeAttribute("name", _clientId, null);
        _writer.writeAttribute("class", formatClass(_selectClass), null);
        _writer.writeAttribute("title", _bundle.getString("UIUF_selectTitle"), null);
        
        // Adiciona o tabindex manualmente e confirma se o valor pode ser transformado em inteiro...
        String _tabindexAttr = ((UIUF)_component).getTabindex();        
        
        // A null or blank tabindex is skipped with no message.
        if(_tabindexAttr != null && !_tabindexAttr.trim().equals("")){        	
        	
        	try{
        		
        		// Only the parse result matters here: "3" is written as is, while "abc" or " 3"
        		// (untrimmed) throws, so the attribute is left out and an info message is queued
        		// instead.
        		Integer.parseInt(_tabindexAttr);
        		_writer.writeAttribute("tabindex", _tabindexAttr, null);		
        		
        	}catch(NumberFormatException nfe){        		
        		
        		FacesMessage _msg = getMessageFromBundleDefault(TABINDEX_ERROR, new Object[] { "UIUF" });
        		_msg.setSeverity(FacesMessage.SEVERITY_INFO);

        		_context.addMessage(_component.getClientId(_context), _msg);
        		
        	}
        	        	
        }
        
        // Written as disabled="disabled" only when the flag is true.
        if(_component2.getDisabled()){
        	_writer.writeAttribute("disabled", "disabled", null);
        }
        
        // Each event handler below is written whenever its value is non-null; a trimmed string
        // never equals a single space, so even an empty handler is written.
        if(_component2.getOninputblur() != null && !_component2.getOninputblur().trim().equals(" "))
        	_writer.writeAttribute("onblur", _component2.getOninputblur(), null);

        if(_component2.getOninputchange() != null && !_component2.getOninputchange().trim().equals(" "))
        	_writer.writeAttribute("onchange", _component2.getOninputchange(), null);

        if(_component2.getOninputkeypress() != null && !_component2.getOninputkeypress().trim().equals(" "))
        	_writer.writeAttribute("onkeypress", _component2.getOninputkeypress(), null);
        
        if(_component2.getOninputkeyup() != null && !_component2.getOninputkeyup().trim().equals(" "))
        	_writer.writeAttribute("onkeyup", _component2.getOninputkeyup(), null);
        
        // Gera mais um campo de " " no combox, para o usuário montar  a estrutura por completo.
        _writer.startElement("option", _component);
        // The blank option posts " ", which matches no code in the list, so UIUFConverter returns
        // null for it.
        _writer.writeAttribute("label", " ", null);
        _writer.writeAttribute("value", " ", null);
        _writer.endElement("option");
        
        // Options follow list order; the code fills value, label and title, and the name becomes
        // the visible text.
        for (UfItem _ufItem : _ufList.getUfItem()) {
            _writer.startElement("option", _component);
            _writer.writeAttribute("value", _ufItem.getUfCode(), null);
            _writer.writeAttribute("label", _ufItem.getUfCode(), null);
            _writer.writeAttribute("title", _ufItem.getUfCode(), null);
            if(_item != null){
                // Both code and name must match the current item; the converter copies the name
                // from the list, so a converted value selects its own option.
                if (_ufItem.getUfCode().equals(_item.getUfCode()) && _ufItem.getUfName().equals(_item.getUfName())) {
                	_writer.writeAttribute("selected", "selected", null);
                }
            }
            // writeText escapes the name, so characters such as '<' or '&' in it show as text.
            _writer.writeText(_ufItem.getUfName(), null);

            _writer.endElement("option");
        }

        _writer.endElement("select");

    }

    /* (non-Javadoc)
     * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseRenderer#getConvertedValue(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.Object)
     */
    public Object getConvertedValue(FacesContext _context, UIComponent _component, Object _submittedValue) throws ConverterException {

        // Delegates to the component's converter; with the UIUFConverter set in the UIUF
        // constructor the result is a UfItem or null.
        return ((UIInput) _component).getConverter().getAsObject(_context, _component, (String)_submittedValue);

    }

    /* (non-Javadoc)
     * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseRenderer#encodeEnd(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
     */
    /**
     * Responsável pelo encode da marcação de finalização do componente
     * 
     * @param _context
     * @param _component
     * @throws IOException
     */
    public void encodeEndBradesco(FacesContext _context, UIComponent _component) throws IOException {
    	
    }

	/**
	 * Builds a fixed design-time preview that never reads the real list; only the "label"
	 * attribute is used.
	 */
	@Override
	public Element getVisualPreviewBradesco(HashMap componentAttributes) {

		String clazzLabel = UIUF.NAME.toString();

		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder = null;

		try {
			docBuilder = docBuilderFactory.newDocumentBuilder();
			
		} catch (ParserConfigurationException e) {
			// The error is only logged and execution goes on to use the builder.
			log.error(this, e.getMessage(), e);

		}

		Document doc = docBuilder.newDocument();

		Element span = doc.createElement("span");
		Element labelUF = doc.createElement("label");
		Element selectUF = doc.createElement("select");
		Element option = doc.createElement("option");
		Element option2 = doc.createElement("option");
		Element option3 = doc.createElement("option");

		if (componentAttributes.get("label") != null) {

			labelUF.setTextContent((String) componentAttributes.get("label"));

		} else {

			// Default label text when the attributes carry no "label".
			labelUF.setTextContent("Estado: ");

		}

		option.setTextContent("Cidade");
		option2.setTextContent("Estado");
		option3.setTextContent("País");
		
		labelUF.setAttribute("class", clazzLabel);

		// The span becomes the document root before its children are added, so the returned
		// element belongs to this document.
		doc.appendChild(span);

		span.appendChild(labelUF);

		span.appendChild(selectUF);
		selectUF.appendChild(option);
		selectUF.appendChild(option2);
		selectUF.appendChild(option3);

		return span;

	}

}
