package br.com.elnoza.web.aq.view.components.app.UIModalMessages;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

/**
 * JSP tag for the modal message component. Each attribute is copied onto the component in
 * setProperties and reset in release so pooled tag instances do not keep values between uses.
 */
public class UIModalMessagesTag extends UIComponentTagExtended {

    /**
	 * Renderizador específico
	 */
	private static final String RENDERER_TYPE = "UIModalMessagesRendererApp";
	/**
	 * Tipo específico do componente
	 */
	private static final String COMPONENT_TYPE = "UIModalMessages";
	/**
	 * O label do botão que será renderizado aso exista mensagem de erro.
	 * Por padrão está vazio pois não tem valor recorrente
	 */
	private String buttonLabelForError = null;
	/**
	 * O label do botão que será renderizado aso exista mensagem de informação.
	 * Por padrão está vazio pois não tem valor recorrente
	 */
    private String buttonLabelForInfo = null;
    /**
     * Mensagem de título enviada pelo usuário. Caso não esteja 
     * preenchido, toma-se como padrão:
     * <dt>TITLE_ERROR_MESSAGE</dt>
     */
    private String titleError = null;
    /**
     * Mensagem de título enviada pelo usuário. Caso não esteja 
     * preenchido, toma-se como padrão:
     * <dt>TITLE_INFO_MESSAGE</dt>
     */
    private String titleInfo = null;
    /**
     * Imagem utilizada para simbolizar erro(caixa de exclamação por padrão)
     */
    private String severityErrorImage = null;
    /**
     * Imagem utilizada para simbolizar information(caixinha informação por padrão)
     */
    private String severityInfoImage = null;
    /**
     * Imagem utilizada para simbolizar que deve-se fechar a modalBox
     */
    private String closeImage = null;
    /**
     * Imagem utilizada no botao ok. Valor padrão Vazio
     */
    private String buttonImage = null;
    /**
     * Estilo da classe css utilizando no botao ok. Esta classe deve ser válida
     * tanto para uma imagem como para texto
     */
    private String buttonClass = null;
    /**
     * Estilo da classe css utilizando na div principal da dialogBox.
     */
    private String mainDivClass = null;
    /**
     * Estilo da classe css utilizando no cabecalho da dialogBox.
     * Caso este estilo não esteja preenchido o valor padrão é: 
     * <dt>DIV_MODAL_HEADER_CLASS_NAME</dt>
     */
    private String headerDivClass = null;
    /**
     * Estilo da classe css utilizando no corpo da dialogBox.(Onde estarão as mensagens).
     * Caso este estilo não esteja preenchido o valor padrão é: 
     * <dt>uiModalMessagesBodyDiv</dt>
     */
    private String bodyDivClass = null;
    /**
     * Estilo da classe css utilizando no rodapé da dialogBox.
     * Caso este estilo não esteja preenchido o valor padrão é: 
     * <dt>uiModalMessagesFooterDiv</dt>
     */
    private String footerDivClass = null;
    /**
     * Estilo da classe css utilizando no texto das mensagens.
     * Caso este estilo não esteja preenchido o valor padrão é: 
     * <dt>uiModalMessagesText</dt>
     */
    private String textClass = null;
    /**
     * Cor de fundo utilizada atrás da dialogBox.
     * Caso este atributo não esteja preenchido o valor paddão será:
     * <dt>OVERLAY_COLOR</dt>
     */
    private String overlayColor = null;
    /**
     * Define se os Ids deverão ser recalculados ou não
     */
    private String forceId = null;
    
    /**
	 * Retorna o tipo do Componente
	 */
    @Override
	public String getComponentType() {
        return COMPONENT_TYPE;
    }
    
    /**
	 * Retorna o renderizador do componente
	 */
    @Override
	public String getRendererType() {
        return RENDERER_TYPE;
    }
	
	@Override
	protected void setProperties(UIComponent component) {
		// Calling super first lets the common attributes be set before the ones specific to this
		// component.
		super.setProperties(component);
		
		// Each name here must match a component property the renderer reads, such as
		// getButtonLabelForError. A misspelled name would leave the renderer seeing null and
		// falling back to its default.
		setString(component, "buttonLabelForError", buttonLabelForError);
		setString(component, "buttonLabelForInfo", buttonLabelForInfo);
		setString(component, "buttonClass", buttonClass);
		setString(component, "titleError", titleError);
		setString(component, "titleInfo", titleInfo);
		setString(component, "severityErrorImage", severityErrorImage);
		setString(component, "closeImage", closeImage);
		setString(component, "mainDivClass", mainDivClass);
		setString(component, "headerDivClass", headerDivClass);
		setString(component, "bodyDivClass", bodyDivClass);
		setString(component, "footerDivClass", footerDivClass);
		setString(component, "textClass", textClass);
		setString(component, "overlayColor", overlayColor);
		setString(component, "buttonImage", buttonImage);
		setString(component, "severityInfoImage", severityInfoImage);
		
		// forceId is the only attribute set as a boolean, converted from the tag's String value.
		setBoolean(component, "forceId", forceId);
		
	}
	
	@Override
	public void release() {
		// Tag handlers may be pooled and reused, so every field is set back to null here so one
		// page's values do not reach the next.
		super.release();
		buttonLabelForError = null;
		buttonLabelForInfo = null;
		buttonClass = null;
		titleError = null;
		titleInfo = null;
		severityErrorImage = null;
		closeImage = null;
		mainDivClass = null;
		headerDivClass = null;
		bodyDivClass = null;
		footerDivClass = null;
		textClass = null;
		overlayColor = null;
		buttonImage = null;
		severityInfoImage = null;
		
		forceId = null;
	}
	
	public String getButtonLabelForError() {
		return buttonLabelForError;
	}

	public void setButtonLabelForError(String buttonLabelForError) {
		this.buttonLabelForError = buttonLabelForError;
	}

	
	public String getButtonLabelForInfo() {
		return buttonLabelForInfo;
	}

	public void setButtonLabelForInfo(String buttonLabelForInfo) {
		this.buttonLabelForInfo = buttonLabelForInfo;
	}

	public String getTitleError() {
		return titleError;
	}

	public void setTitleError(String titleError) {
		this.titleError = titleError;
	}

	public String getTitleInfo() {
		return titleInfo;
	}

	public void setTitleInfo(String titleInfo) {
		this.titleInfo = titleInfo;
	}

	public String getSeverityErrorImage() {
		return severityErrorImage;
	}

	public void setSeverityErrorImage(String severityErrorImage) {
		this.severityErrorImage = severityErrorImage;
	}

	public String getSeverityInfoImage() {
		return severityInfoImage;
	}

	public void setSeverityInfoImage(String severityInfoImage) {
		this.severityInfoImage = severityInfoImage;
	}

	public String getCloseImage() {
		return closeImage;
	}

	public void setCloseImage(String closeImage) {
		this.closeImage = closeImage;
	}
	
	public String getButtonImage() {
		return buttonImage;
	}

	public void setButtonImage(String buttonImage) {
		this.buttonImage = buttonImage;
	}

	
	public String getButtonClass() {
		return buttonClass;
	}

	public void setButtonClass(String buttonClass) {
		this.buttonClass = buttonClass;
	}

	public String getMainDivClass() {
		return mainDivClass;
	}

	public void setMainDivClass(String mainDivClass) {
		this.mainDivClass = mainDivClass;
	}

	public String getHeaderDivClass() {
		return headerDivClass;
	}

	public void setHeaderDivClass(String headerDivClass) {
		this.headerDivClass = headerDivClass;
	}

	public String getBodyDivClass() {
		return bodyDivClass;
	}

	public void setBodyDivClass(String bodyDivClass) {
		this.bodyDivClass = bodyDivClass;
	}

	public String getFooterDivClass() {
		return footerDivClass;
	}

	public void setFooterDivClass(String footerDivClass) {
		this.footerDivClass = footerDivClass;
	}

	public String getTextClass() {
		return textClass;
	}

	public void setTextClass(String textClass) {
		this.textClass = textClass;
	}

	public String getOverlayColor() {
		return overlayColor;
	}

	public void setOverlayColor(String overlayColor) {
		this.overlayColor = overlayColor;
	}


	/**
	 * forceId has a setter but no getter, unlike the other attributes; its value only reaches the
	 * component through setProperties.
	 */
	public void setForceId(String newValue) {
		this.forceId = newValue;
	}
}
