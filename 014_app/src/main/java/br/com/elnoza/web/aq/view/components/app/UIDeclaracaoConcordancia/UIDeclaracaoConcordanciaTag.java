/*
 * JSP tag handler for the agreement-declaration component. The page sets string attributes through
 * the setters. setProperties then copies each one onto the component under the same attribute name
 * the renderer reads, and parses the value attribute through the component's converter.
 * checkPosition is checked as soon as it is set and accepts only "top", "bottom" or null. release
 * clears every field back to null, so a reused handler carries nothing over from an earlier tag.
 */
package br.com.elnoza.web.aq.view.components.app.UIDeclaracaoConcordancia;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

public class UIDeclaracaoConcordanciaTag extends UIComponentTagExtended {

    /**
     * Matches the renderer type set in the component constructor. The component type equals the
     * component's COMPONENT_NAME.
     */
    private static final String RTYPE = "UIDeclaracaoConcordanciaRendererApp";
	private static final String CTYPE = "UIDeclaracaoConcordancia";
	
	/**
	 * Besides null, these are the only two values setCheckPosition accepts.
	 */
	private static final String BOTTOM_CHECK_POSITION = "bottom";
	private static final String TOP_CHECK_POSITION = "top";
	
    //variaveis de trabalho
	private String value= null;
    /**
     * Style classes for the table and its three rows. The renderer uses tr1 for the first row, tr3
     * for the middle row and tr2 for the last row.
     */
    private String tableStyleClass= null;
    private String tr1StyleClass= null;
    private String tr2StyleClass= null;
    private String tr3StyleClass= null;
    /**
     * Text area content, class, cols and rows. The text area body is written from
     * areaMessageValue.
     */
    private String areaMessageValue= null;
    private String areaMessageStyle= null;
    private String areaMessageCols= null;
    private String areaMessageRows= null;
    private String checkStyle= null;
    /**
     * Label texts override the bundle messages. When left null, the renderer writes bundle keys
     * label_declaracao_msg1 and label_declaracao_msg2 instead.
     */
    private String labelCheckValue= null;
    private String labelCheckStyle= null;
    private String type= null;
    private String labelInfoValue= null;
    private String labelInfoStyle= null;
    
    /**
     * Title attributes for the text area, the checkbox, the checkbox label and the info label.
     */
    private String titleTextArea = null;
    private String titleCheck = null;
    private String titleLabelCheck = null;
    private String titleLabelInfo = null;
    
    //Posicao do check box (top|bottom); se nao for informado, o check box fica na ultima linha.
    private String checkPosition = null;
    
    //Usado quando tem mais de um componente de DC na mesma pagina{boolean}
    private String forceId = null;
    
    @Override
    public void setProperties(UIComponent component) {
        
        // Base properties are applied before this tag's own attributes.
        super.setProperties(component);
    
        FacesContext context = FacesContext.getCurrentInstance();
       
		// The component constructor installs UIDeclaracaoConcordanciaConverter, so this is that
		// converter unless a page replaces it.
		Converter converter = ( (UIInput) component).getConverter();
		
		Object oValue = null;
		
		// A null or blank value leaves oValue null. Otherwise, for example, "Termo#@#on" becomes a
		// data type with message "Termo" and check "on". The closing setValue runs after every
		// setString call, so the component ends with this parsed object, or null, as its value.
		if ((value != null) && !value.trim().equals("")){
			
			oValue = converter.getAsObject(context, component, value);
		}

        setString(component,"value",value);
        
        setString(component,"tableStyleClass",tableStyleClass);
        
        setString(component,"tr1StyleClass",tr1StyleClass);
        setString(component,"tr2StyleClass",tr2StyleClass);
        setString(component,"tr3StyleClass",tr3StyleClass);
        
        setString(component,"areaMessageValue",areaMessageValue);
        setString(component,"areaMessageStyle",areaMessageStyle);
        setString(component,"areaMessageCols",areaMessageCols);
        setString(component,"areaMessageRows",areaMessageRows);
        
        setString(component,"checkStyle",checkStyle);        
        
        setString(component,"labelCheckValue",labelCheckValue);
        setString(component,"labelCheckStyle",labelCheckStyle);
        
        setString(component,"type",type);
        
        setString(component,"labelInfoValue",labelInfoValue);
        setString(component,"labelInfoStyle",labelInfoStyle);
        
        setString(component,"titleTextArea", titleTextArea );
        setString(component,"titleCheck", titleCheck );
        setString(component,"titleLabelCheck", titleLabelCheck );
        setString(component,"titleLabelInfo", titleLabelInfo );
		
        // Already limited to top, bottom or null by setCheckPosition. The renderer treats anything
        // other than "top" as bottom.
        setString(component,"checkPosition", checkPosition );
        
        // forceId is held as a string and handed to setBoolean for conversion.
        setBoolean(component,"forceId", forceId );        
        
        ((UIInput) component).setValue(oValue);
    }

    /**
     * Renderer type for the created component, the same string used in the component constructor.
     */
    public String getRendererType() {
        
        return UIDeclaracaoConcordanciaTag.RTYPE;
    }

    public String getComponentType() {
      
        return UIDeclaracaoConcordanciaTag.CTYPE;
    }

	/**
	 * @param newValue
	 */
	public void setValue(String newValue) {
		// Stored raw, and parsed only in setProperties.
		value = newValue;
	}

	/**
	 * @param tableStyleClass to set
	 */
	public void setTableStyleClass(String newValue) {
		this.tableStyleClass = newValue;
	}

	/**
	 * @param tr1StyleClass to set
	 */
	public void setTr1StyleClass(String newValue) {
		this.tr1StyleClass = newValue;
	}

	/**
	 * @param tr2StyleClass to set
	 */
	public void setTr2StyleClass(String newValue) {
		this.tr2StyleClass = newValue;
	}

	/**
	 * @param tr3StyleClass to set
	 */
	public void setTr3StyleClass(String newValue) {
		this.tr3StyleClass = newValue;
	}

	/**
	 * @param areaMessageValue to set
	 */
	public void setAreaMessageValue(String newValue) {
		this.areaMessageValue = newValue;
	}

	/**
	 * @param areaMessageStyle to set
	 */
	public void setAreaMessageStyle(String newValue) {
		this.areaMessageStyle = newValue;
	}

	/**
	 * @param areaMessageCols to set
	 */
	public void setAreaMessageCols(String newValue) {
		this.areaMessageCols = newValue;
	}

	/**
	 * @param areaMessageRows to set
	 */
	public void setAreaMessageRows(String newValue) {
		this.areaMessageRows = newValue;
	}

	/**
	 * @param checkStyle to set
	 */
	public void setCheckStyle(String newValue) {
		this.checkStyle = newValue;
	}

	/**
	 * @param labelCheckValue to set
	 */
	public void setLabelCheckValue(String newValue) {
		this.labelCheckValue = newValue;
	}

	/**
	 * @param labelCheckStyle to set
	 */
	public void setLabelCheckStyle(String newValue) {
		this.labelCheckStyle = newValue;
	}

	/**
	 * @param type to set
	 */
	public void setType(String newValue) {
		this.type = newValue;
	}

	/**
	 * @param labelInfoValue to set
	 */
	public void setLabelInfoValue(String newValue) {
		this.labelInfoValue = newValue;
	}

	/**
	 * @param labelInfoStyle to set
	 */
	public void setLabelInfoStyle(String newValue) {
		this.labelInfoStyle = newValue;
	}

	/**
	 * @param titleTextArea to set
	 */
	public void setTitleTextArea(String newValue) {
		this.titleTextArea = newValue;
	}

	/**
	 * @param titleCheck to set
	 */
	public void setTitleCheck(String newValue) {
		this.titleCheck = newValue;
	}

	/**
	 * @param titleLabelCheck to set
	 */
	public void setTitleLabelCheck(String newValue) {
		this.titleLabelCheck = newValue;
	}

	/**
	 * @param titleLabelInfo to set
	 */
	public void setTitleLabelInfo(String newValue) {
		this.titleLabelInfo = newValue;
	}

	/**
	 * @param checkPosition to set
	 */
	public void setCheckPosition( String newValue) {

		if( newValue!=null ){

			// The comparison is exact and case-sensitive, so "Top" is rejected.
			if( !newValue.equals(BOTTOM_CHECK_POSITION) &&
				!newValue.equals(TOP_CHECK_POSITION) ){
				// Thrown from the setter itself, before setProperties runs, so no other value ever
				// reaches the component.
				throw new IllegalArgumentException( newValue + "não é permitido valor para o 'checkPosistion'.");
			}
		}

		this.checkPosition = newValue;
	}

	/**
	 * @param forceId to set
	 */
	public void setForceId( String newValue) {
		this.forceId = newValue;
	}

	/**
	 * @see br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended#release()
	 */
	@Override
	public void release(){

        // Parent fields are released first, then each field of this tag is set back to null.
        super.release();
        
        //variaveis de trabalho
        value= null;
        tableStyleClass= null;
        tr1StyleClass= null;
        tr2StyleClass= null;
        tr3StyleClass= null;
        areaMessageValue= null;
        areaMessageStyle= null;
        areaMessageCols= null;
        areaMessageRows= null;
        checkStyle= null;
        labelCheckValue= null;
        labelCheckStyle= null;
        type= null;
        labelInfoValue= null;
        labelInfoStyle= null;
        
        titleTextArea = null;
        titleCheck = null;
        titleLabelCheck = null;
        titleLabelInfo = null;
	    
		//Posicao do check box (top|bottom)
		checkPosition = null;
	    
		//Usado quando tem mais de um componente de DC na mesma pagina
		forceId = null;
	}
}
