package br.com.elnoza.web.aq.view.components.app.UIModal;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

public class UIModalTag
	extends UIComponentTagExtended {

	/**
	 * Must equal the renderer type set in the UIModal default constructor.
	 */
	private static final String RENDERER_TYPE = "UIModalRendererApp";

	/**
	 * The JSF component type that this tag creates.
	 */
	private static final String COMPONENT_TYPE = "UIModal";

	private String title = null;

	private String message = null;

	private String closeImage = null;

	private String titleImageIcon = null;

	private String mainDivClass = null;

	private String headerDivClass = null;

	private String bodyDivClass = null;

	private String footerDivClass = null;

	private String textClass = null;

	private String overlayColor = null;

	private String closeButtonId = null;

	private String openButtonId = null;

	private String openButtonEvent = null;

	/**
	 * Recupera o tipo do Componete
	 * 
	 * @return UIModal que é o id no JSF
	 */
	public String getComponentType() {

		return COMPONENT_TYPE;
	}

	/**
	 * Tipo do renderizador
	 * 
	 * @return - Returna UIModalRendererApp que é o id no JSF
	 */
	public String getRendererType() {

		return RENDERER_TYPE;
	}

	/**
	 * Each attribute is passed on under the same property name that the component getter uses for
	 * its value binding, for example "title".
	 */
	protected void setProperties(
		UIComponent component) {

		// The superclass properties are set before the modal's own attributes.
		super.setProperties( component );

		setString( component, "title", title );
		setString( component, "message", message );
		setString( component, "closeImage", closeImage );
		setString( component, "titleImageIcon", titleImageIcon );
		setString( component, "mainDivClass", mainDivClass );
		setString( component, "headerDivClass", headerDivClass );
		setString( component, "bodyDivClass", bodyDivClass );
		setString( component, "footerDivClass", footerDivClass );
		setString( component, "textClass", textClass );
		setString( component, "overlayColor", overlayColor );
		setString( component, "closeButtonId", closeButtonId );
		setString( component, "openButtonId", openButtonId );
		setString( component, "openButtonEvent", openButtonEvent );
	}

	/**
	 * Libera o estado do Componente resetando os valores para o estado default
	 */
	public void release() {

		// Tag handlers may be pooled and reused; every attribute is reset to null so no value
		// carries over to the next use.
		super.release();

		// Keep this list in step with the fields and with setProperties when an attribute is
		// added.
		title = null;
		message = null;
		closeImage = null;
		titleImageIcon = null;
		mainDivClass = null;
		headerDivClass = null;
		bodyDivClass = null;
		footerDivClass = null;
		textClass = null;
		overlayColor = null;
		closeButtonId = null;
		openButtonId = null;
		openButtonEvent = null;
	}

	/**
	 * Retorna o título do modal
	 * 
	 * @return - Retorna o título
	 */
	public String getTitle() {

		return this.title;
	}

	/**
	 * Seta o título
	 * 
	 * @param title
	 */
	public void setTitle(
		String title) {

		this.title = title;
	}

	/**
	 * Retorna a message do modal
	 * 
	 * @return - Retorna a message
	 */
	public String getMessage() {

		return this.message;
	}

	/**
	 * Seta a message
	 * 
	 * @param message
	 */
	public void setMessage(
		String message) {

		this.message = message;
	}

	/**
	 * Retorna a imagem usada para fechar a janela modal
	 * 
	 * @return - Retorna a imagem
	 */
	public String getCloseImage() {

		return this.closeImage;
	}

	/**
	 * Seta a imagem do modal
	 * 
	 * @param closeImage
	 */
	public void setCloseImage(
		String closeImage) {

		this.closeImage = closeImage;
	}

	/**
	 * Retorna a imagem do titulo
	 * 
	 * @return - Retorna a imagem
	 */
	public String getTitleImageIcon() {

		return this.titleImageIcon;
	}

	/**
	 * Seta a imagem do titulo
	 * 
	 * @param imageIcon
	 */
	public void setTitleImageIcon(
		String imageIcon) {

		this.titleImageIcon = imageIcon;
	}

	/**
	 * Retorna o nome da classe que utiliza para montar o modal
	 * 
	 * @return - retorna o nome da classe
	 */
	public String getMainDivClass() {

		return this.mainDivClass;
	}

	/**
	 * Seta a classe utilizada para montar a parte main do modal
	 * 
	 * @param mainDivClass
	 */
	public void setMainDivClass(
		String mainDivClass) {

		this.mainDivClass = mainDivClass;
	}

	/**
	 * Retorna o nome da classe que utiliza para montar o header do modal
	 * 
	 * @return - retorna o nome da classe
	 */
	public String getHeaderDivClass() {

		return this.headerDivClass;
	}

	/**
	 * Seta a classe utilizada para montar o header do modal
	 * 
	 * @param headerDivClass
	 */
	public void setHeaderDivClass(
		String headerDivClass) {

		this.headerDivClass = headerDivClass;
	}

	/**
	 * Retorna o nome da classe que utiliza para montar o body do modal
	 * 
	 * @return - retorna o nome da classe
	 */
	public String getBodyDivClass() {

		return this.bodyDivClass;
	}

	/**
	 * Seta a classe utilizada para montar o bodydo modal
	 * 
	 * @param bodyDivClass
	 */
	public void setBodyDivClass(
		String bodyDivClass) {

		this.bodyDivClass = bodyDivClass;
	}

	/**
	 * Retorna o nome da classe que utiliza para montar o footer do modal
	 * 
	 * @return - retorna o nome da classe
	 */
	public String getFooterDivClass() {

		return this.footerDivClass;
	}

	/**
	 * Seta a classe utilizada para montar o footer do modal
	 * 
	 * @param footerDivClass
	 */
	public void setFooterDivClass(
		String footerDivClass) {

		this.footerDivClass = footerDivClass;
	}

	/**
	 * Retorna o nome da classe que utiliza para montar o texto da mensagem do modal
	 * 
	 * @return - retorna o nome da classe
	 */
	public String getTextClass() {

		return this.textClass;
	}

	/**
	 * Seta a classe utilizada no texto
	 * 
	 * @param textClass
	 */
	public void setTextClass(
		String textClass) {

		this.textClass = textClass;
	}

	/**
	 * Retorna a cor de fundo
	 * 
	 * @return - retorna a cor
	 */
	public String getOverlayColor() {

		return this.overlayColor;
	}

	/**
	 * Seta a cor de fundo
	 * 
	 * @param overlayColor
	 */
	public void setOverlayColor(
		String overlayColor) {

		this.overlayColor = overlayColor;
	}

	/**
	 * Retorna o Id do componente para fechar o Modal
	 * 
	 * @return - retorna o Id
	 */
	public String getCloseButtonId() {

		return this.closeButtonId;
	}

	/**
	 * Seta o Id do componente para fechar o Modal
	 * 
	 * @param closeButtonId
	 */
	public void setCloseButtonId(
		String closeButtonId) {

		this.closeButtonId = closeButtonId;
	}

	/**
	 * Retorna o Id do componente para abrir o Modal
	 * 
	 * @return - retorna o Id
	 */
	public String getOpenButtonId() {

		return this.openButtonId;
	}

	/**
	 * Seta o Id do componente para abrir o Modal
	 * 
	 * @param openButtonId
	 */
	public void setOpenButtonId(
		String openButtonId) {

		this.openButtonId = openButtonId;
	}

	/**
	 * Retorna o evento usado para abrir o modal
	 * 
	 * @return
	 */
	public String getOpenButtonEvent() {

		return this.openButtonEvent;
	}

	/**
	 * Seta a evento usado para abrir o modal
	 * 
	 * @param openButtonEvent
	 */
	public void setOpenButtonEvent(
		String openButtonEvent) {

		this.openButtonEvent = openButtonEvent;
	}
}
