package br.com.elnoza.web.aq.view.components.app.ib.UICep;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

/**
 * br.com.elnoza.web.aq.view.components.app.ib.UICep.UICepTag
 */
public class UICepTag extends UIComponentTagExtended  {
	
	/**
	 * Variaveis do atributo componentType utilizada pelo componente UICep. COMPONENT_TYPE
	 */
	public static final String COMPONENT_TYPE = "UICep";

	/**
	 * Variaveis do atributo rendererType utilizada pelo componente UICep. RENDERER_TYPE
	 */
	public static final String RENDERER_TYPE = "UICepRenderer";
	
	/**
	 * Kept as text from the page tag; setProperties passes it to the component as a boolean and
	 * release clears it.
	 */
	private String  required         = null;
    /**
     * Variaveis do atributo value utilizada pelo componente UICep. value
     */
	private String  value            = null;
    /**
     * Variaveis do atributo readOnly utilizada pelo componente UICep. readOnly
     */
	private String  readOnly           = null;
	
	private String  disabled           = null;
	
    /**
     * Every attribute field stays null until the page sets it, and release puts it back to null so
     * a reused tag keeps no value from an earlier use.
     */
    private String  styleClass       = null;
    private String  classPrefix      = null;
    private String  justPrefixClass  = null;
    private String  labelCodigo = null;
    private String  titleLabelCodigo = null;
    private String  titleCodigo = null;
    private String  maxlengthCodigo = null;
    private String  maxlengthSufixo = null;
    private String  sizeCodigo = null;
    private String  sizeSufixo = null;
    /**
     * The event attributes hold script text that is copied as a string to the component's
     * attribute of the same name.
     */
    private String  onkeyup = null;
    private String  onkeypress = null;
    private String  onchange = null;
    private String  onclick = null;
    private String  onblur = null;
    private String  onkeydown = null;
    private String  ondblclick = null;
    private String  tabindex = null;
    private String  autoComplete = null;
    
    

    /**
     * Desc: retorno do metodo getComponentType<BR>
     * 
     * @return java.lang.String
     * 
     */
    public String getComponentType() {
        // Must match the type the component is registered under, or the page cannot create the
        // component.
        return COMPONENT_TYPE;
    }

    
    
    /**
     * Desc: retorno do metodo getRendererType<BR>
     * 
     * @return java.lang.String
     * 
     */
    public String getRendererType() {
        // Names the renderer the component is drawn with; changing it here without changing its
        // registration breaks drawing.
        return RENDERER_TYPE;
    }

    
    
    /**
     * Desc: retorno do metodo setValue<BR>
     * 
     * @param newValue
     *            .
     */
    public void setValue(String newValue) {
        this.value = newValue;
    }

    
    
    /**
     * Desc: retorno do metodo setStyleClass<BR>
     * 
     * @param newValue
     */
    public void setStyleClass(String newValue) {
        this.styleClass      = newValue;
    }

    
    
    /**
     * Desc: retorno do metodo setClassPrefix<BR>
     * 
     * @param newValue
     */
    public void setClassPrefix(String newValue) {
        this.classPrefix     = newValue;
    }
    
    
    
    /**
     * Text set from the page; setProperties turns it into a boolean attribute.
     */
    public void setJustPrefixClass(String newValue) {
        this.justPrefixClass = newValue;
    }

    
    
    public void setLabelCodigo(String newValue) {
        this.labelCodigo = newValue;
    }
    
    
    
    /**
     * desc: obtem os dados a serem exibidos no onkeyup.
     */
    public String getOnkeyup() {
    	return onkeyup;
    }
    
    
    
    public void setOnkeyup(String newValue) {
    	this.onkeyup = newValue;
    }
    
    
    
    /**
     * Title text for the code part of the CEP field.
     */
    public void setTitleCodigo(String newValue) {
        this.titleCodigo = newValue;
    }

    
    
    public void setTitleLabelCodigo(String newValue) {
        this.titleLabelCodigo = newValue;
    }

    
    
    /**
     * desc... retorna o conteudo apenas para leitura ou não<BR>
     */
    public String getReadOnly() {
		return readOnly;
	}

    
    
    /**
     * set conteudo apenas para leitura ou não<BR>
     * 
     * @param newValue
     *            .
     */
	public void setReadOnly(String newValue) {
		this.readOnly = newValue;
	}

	
	
	/**
	 * Desc: retorno do metodo getDisabled<BR>
	 * 
	 * @return java.lang.String
	 */
	public String getDisabled() {
		return disabled;
	}

	
	
	/**
	 * Desc: retorno do metodo setDisabled<BR>
	 * 
	 * @param disable
	 */
	public void setDisabled(String disable) {
		this.disabled = disable;
	}

    
	
    /**
     * Desc: retorno do metodo getValue<BR>
     * 
     * @return java.lang.String
     * 
     */
    public String getValue() {
        return value;
    }

    
    
    /**
     * Desc: retorno do metodo getStyleClass<BR>
     * 
     * @return java.lang.String
     * 
     */
    public String getStyleClass() {
        return styleClass;
    }
    
    
    
    /**
     * desc: exibe o campo
     */
    public String getLabelCodigo() {
        return labelCodigo;
    }

    
    
    /**
     * desc: exibe o campo
     */
    public String getTitleLabelCodigo() {
        return titleLabelCodigo;
    }
    
    

    /**
     * desc: exibe o campo
     */
    public String getTitleCodigo() {
        return titleCodigo;
    }
    
    
    
    /**
     * desc: exibe o conteudo do campo.
     */
    public String getMaxlengthCodigo() {
        return maxlengthCodigo;
    }

    
    /**
     * Kept as text; setProperties passes it on unchanged, with no numeric check here.
     */
    public void setMaxlengthCodigo(String newValue) {
        this.maxlengthCodigo = newValue;
    }

    
    
    /**
     * desc: exibe o campo
     */
    public String getMaxlengthSufixo() {
        return maxlengthSufixo;
    }

    
    
    public void setMaxlengthSufixo(String newValue) {
        this.maxlengthSufixo = newValue;
    }

    
    
    /**
     * desc: exibe o campo
     */
    public String getSizeCodigo() {
        return sizeCodigo;
    }

    
    
    /**
     * set dados do size<BR>
     * 
     * @param newValue
     *            .
     */
    public void setSizeCodigo(String newValue) {
        this.sizeCodigo = newValue;
    }
    
    
    
    /**
     * desc: exibe o campo
     */
    public String getSizeSufixo() {
        return sizeSufixo;
    }

    
    
    public void setSizeSufixo(String newValue) {
        this.sizeSufixo = newValue;
    }

    
    
    /**
     * Desc: Obter dados para onkeypress.<BR>
     * 
     * @return java.lang.String
     */
    public String getOnkeypress() {
        return onkeypress;
    }
    
    
    
    public void setOnkeypress(String newValue) {
        this.onkeypress = newValue;
    }
    
    
    
    /**
     * Desc: Obter dados para onchange.<BR>
     * 
     * @return java.lang.String
     */
    public String getOnchange() {
		return onchange;
	}

    
	
	 /**
     * Desc: Set dados para onchange.<BR>
     * 
     * @param newValue
     */
	public void setOnchange(String newValue) {
		this.onchange = newValue;
	}
    
    
	
	/**
     * Desc: Obter dados para onclick.<BR>
     * 
     * @return java.lang.String
     */
    public String getOnclick() {
		return onclick;
	}

    
	
	/**
     * Desc: Set dados para onclick.<BR>
     * 
     * @param newValue
     */
	public void setOnclick(String newValue) {
		this.onclick = newValue;
	}
    
    
	
	/**
     * Desc: Obter dados para onblur.<BR>
     * 
     * @return java.lang.String
     */
	public String getOnblur() {
		return onblur;
	}
    
    
	
	/**
     * Desc: Set dados para onblur.<BR>
     * 
     * @param newValue
     */
	public void setOnblur(String newValue) {
		this.onblur = newValue;
	}
	
	
	
	/**
     * Desc: Get dados para onkeydown.<BR>
     * 
     * @return java.lang.String
     */
	public String getOnkeydown() {
		return onkeydown;
	}
	
	
	
	/**
     * Desc: Set dados para onkeydown.<BR>
     * 
     * @param newValue
     */
	public void setOnkeydown(String newValue) {
		this.onkeydown = newValue;
	}
	
	
	
	/**
     * Desc: Get dados para ondblclick.<BR>
     * 
     * @return java.lang.String
     */
	public String getOndblclick() {
		return ondblclick;
	}

	
	
	/**
     * Desc: Set dados para ondblclick.<BR>
     * 
     * @param newValue
     */
	public void setOndblclick(String newValue) {
		this.ondblclick = newValue;
	}
    
    
	/**
	 * desc... get
	 * @return
	 */
	public String isRequired() {
		return required;
	}

	/**
	 * @param newValue
	 */
	public void setRequired(String newValue) {
		this.required = newValue;
	}

	/**
	 * @param value the tabindex to set
	 */
	public void setTabindex(String value) {
		this.tabindex = value;
	}
	
	/**
	 * @param autoComplete
	 */
	public void setAutoComplete(String autoComplete) {
		this.autoComplete = autoComplete;
	}

    
	
    /**
     * Desc: retorno do metodo setProperties<BR>
     * 
     * @param component
     */
	public void setProperties(UIComponent component) {
		
		// The base attributes are set first, so the CEP attributes below are written after them.
		super.setProperties(component);
		
		// These attributes go to the component as strings with the same names as the tag
		// attributes.
		setString(component, "value",				value);
		setString(component, "styleClass", 			styleClass);
		setString(component, "labelCodigo", 		labelCodigo);
		setString(component, "titleLabelCodigo", 	titleLabelCodigo);
		setString(component, "titleCodigo", 		titleCodigo);
		setString(component, "maxlengthCodigo", 	maxlengthCodigo);
		setString(component, "maxlengthSufixo", 	maxlengthSufixo);
		setString(component, "sizeCodigo", 			sizeCodigo);
		setString(component, "sizeSufixo", 			sizeSufixo);
		setString(component, "onkeyup", 			onkeyup);
		setString(component, "onblur", 				onblur);
		setString(component, "onclick", 			onclick);
		setString(component, "onchange", 			onchange);
		setString(component, "ondblclick", 			ondblclick);
		setString(component, "onkeydown", 			onkeydown);
		setString(component, "onkeypress", 			onkeypress);
		setString(component, "classPrefix", 		classPrefix);
		
		// These four flags arrive as text and are passed on through setBoolean.
		setBoolean(component, "justPrefixClass", 	justPrefixClass);
		setBoolean(component, "readOnly", 			readOnly);
		setBoolean(component, "disabled", 			disabled);
		setBoolean(component, "required", 			required);
		// tabindex and autoComplete stay strings although they come after the boolean group.
		setString( component, "tabindex",			tabindex);
		setString( component, "autoComplete",		autoComplete);
		
    }

	
	
    /**
     * Desc: libera o componente da memoria<BR>
     */
    public void release() {
        // The base tag is cleared before the local fields, and every field that setProperties
        // passes on is reset here.
        super.release();
        value = null;
        readOnly = null;
        disabled = null;
        styleClass = null;
        classPrefix = null;
        justPrefixClass = null;
        labelCodigo = null;
        titleLabelCodigo = null;
        titleCodigo = null;
        maxlengthCodigo = null;
        maxlengthSufixo = null;
        sizeCodigo = null;
        sizeSufixo = null;
        onblur = null;
        onchange = null;
        onclick = null;
        ondblclick = null;
        onkeydown = null;
        onkeyup = null;
        onkeypress = null;
        required = null;
        tabindex =null;
        autoComplete = null;
    }
}
