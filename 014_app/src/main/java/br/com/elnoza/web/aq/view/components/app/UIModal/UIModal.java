package br.com.elnoza.web.aq.view.components.app.UIModal;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoCommand;
import br.com.elnoza.web.aq.view.components.util.HtmlComponentUtilsBradesco;

import javax.faces.component.UIComponent;
import javax.faces.component.UIForm;
import javax.faces.context.FacesContext;

/**
 * Componente Modal Message
 * 
 */
public class UIModal
	extends UIComponentBaseBradescoCommand {

	/**
	 * Must match the renderer type the tag reports, since both name the renderer that draws this
	 * component.
	 */
	private static final String RENDERER_TYPE = "UIModalRendererApp";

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
	 * Passed to the base class by the default constructor; not the same text as getFamily.
	 */
	public static final String COMPONENT_NAME = "UIModalMessages";

	/**
	 * Construtor padrão
	 * 
	 */
	public UIModal() {

		// The no-argument constructor is the only one that fixes the renderer type; the
		// constructor taking a value leaves it to the base class.
		super( COMPONENT_NAME );
		this.setRendererType( RENDERER_TYPE );
	}

	/**
	 * Construtor
	 * 
	 * @param value - Valor repassado ao componente base
	 */
	public UIModal(
		String value) {

		super( value );
	}

	/**
	 * Método reescrito a fim de definir o clientId baseado nas informaçÃµes de Renderer caso o mesmo possua a propriedade
	 * clientId definida!
	 * 
	 * @param context -
	 * @return - retorna o clientId!
	 */
	public String getClientId(
		FacesContext context) {

		// A clientId derived from the renderer wins; the standard JSF clientId is used only when
		// that lookup returns null.
		String cId = HtmlComponentUtilsBradesco.getClientId( this, getRenderer( context ), context );
		if ( (cId == null) ) {
			cId = super.getClientId( context );
		}

		return cId;
	}

	/*
	 * (NÃ£o-Javadoc)
	 * @see javax.faces.component.UIComponent#getFamily()
	 */
	public String getFamily() {

		return "UIModal";
	}

	/**
	 * Salva o estado do Componente
	 * 
	 * @param context -
	 * @return - retorna o estado do componente
	 */
	public Object saveState(
		FacesContext context) {

		// The slot order 0 to 13 must match restoreState exactly; adding a property means growing
		// the array and appending a slot in both methods.
		Object values[] = new Object[14];
		values[0] = super.saveState( context );
		values[1] = title;
		values[2] = message;
		values[3] = closeImage;
		values[4] = titleImageIcon;
		values[5] = mainDivClass;
		values[6] = headerDivClass;
		values[7] = bodyDivClass;
		values[8] = footerDivClass;
		values[9] = textClass;
		values[10] = overlayColor;
		values[11] = closeButtonId;
		values[12] = openButtonId;
		values[13] = openButtonEvent;

		return values;
	}

	/**
	 * Restaura o estado do Componente
	 * 
	 * @param context -
	 * @param state -
	 */
	public void restoreState(
		FacesContext context,
		Object state) {

		// Assumes the state was produced by saveState above, as a 14-slot array with the
		// superclass state in slot 0.
		Object values[] = (Object[]) state;
		// The superclass state is restored first so the base component is whole before these
		// fields are set.
		super.restoreState( context, values[0] );
		title = (String) values[1];
		message = (String) values[2];
		closeImage = (String) values[3];
		titleImageIcon = (String) values[4];
		mainDivClass = (String) values[5];
		headerDivClass = (String) values[6];
		bodyDivClass = (String) values[7];
		footerDivClass = (String) values[8];
		textClass = (String) values[9];
		overlayColor = (String) values[10];
		closeButtonId = (String) values[11];
		openButtonId = (String) values[12];
		openButtonEvent = (String) values[13];
	}

	/**
	 * Título do Modal
	 * 
	 * @return - Retorna o título
	 */
	public String getTitle() {

		// A locally set value always wins over a value binding, so once setTitle is called with
		// non-null text the binding is no longer consulted. Every getter below follows the same
		// rule.
		if ( title != null ) return title;

		if ( getValueBinding( "title" ) != null )
			return (String) getValueBinding( "title" ).getValue( getFacesContext() );

		// Null here means the renderer applies its own default, or empty text for the title.
		return null;
	}

	/**
	 * Seta o título do Modal
	 * 
	 * @param title - Título
	 */
	public void setTitle(
		String title) {

		this.title = title;
	}

	/**
	 * Retorna a mensagem do modal
	 * 
	 * @return - Retorna a mensagem
	 */
	public String getMessage() {

		if ( message != null ) return message;

		if ( getValueBinding( "message" ) != null )
			return (String) getValueBinding( "message" ).getValue( getFacesContext() );

		return null;
	}

	/**
	 * Seta a mensagem
	 * 
	 * @param message - mensagem
	 */
	public void setMessage(
		String message) {

		this.message = message;
	}

	/**
	 * Retorna a URL da imagem usada para fechar a janela modal
	 * 
	 * @return - Retorna a URL ou id da imagem
	 */
	public String getCloseImage() {

		if ( closeImage != null ) return closeImage;

		if ( getValueBinding( "closeImage" ) != null )
			return (String) getValueBinding( "closeImage" ).getValue( getFacesContext() );

		return null;
	}

	/**
	 * Seta a URL para ser exibida como imagem para fechar a janela modal
	 * 
	 * @param closeImage - URL ou id do recurso
	 */
	public void setCloseImage(
		String closeImage) {

		this.closeImage = closeImage;
	}

	/**
	 * Retorna a imagem do título caso exista
	 * 
	 * @return <code>String</code> - Retorna o path e o nome da imagem
	 */
	public String getTitleImageIcon() {

		if ( titleImageIcon != null ) return titleImageIcon;

		if ( getValueBinding( "titleImageIcon" ) != null )
			return (String) getValueBinding( "titleImageIcon" ).getValue( getFacesContext() );

		return null;
	}

	/**
	 * Seta o icone do titulo. Passar o path do mesmo
	 * 
	 * @param imageIcon - caminho da imagem
	 */
	public void setTitleImageIcon(
		String imageIcon) {

		this.titleImageIcon = imageIcon;
	}

	/**
	 * Retorna a classe Css para utilizada no Modal (sÃ³ a main que fica escondida)
	 * 
	 * @return <code>String</code> - Retorna o nome da classe css
	 */
	public String getMainDivClass() {

		if ( mainDivClass != null ) return mainDivClass;

		if ( getValueBinding( "mainDivClass" ) != null )
			return (String) getValueBinding( "mainDivClass" ).getValue( getFacesContext() );

		return null;
	}

	/**
	 * Seta a classe css para utilizar no Modal (main que fica escondida)
	 * 
	 * @param mainDivClass - Nome da classe css
	 */
	public void setMainDivClass(
		String mainDivClass) {

		this.mainDivClass = mainDivClass;
	}

	/**
	 * Retorna a classe Css para usada no Modal(Parte superior que mostra o tÃ­tulo)
	 * 
	 * @return <code>String</code> - Retorna o nome da classe css
	 */
	public String getHeaderDivClass() {

		if ( headerDivClass != null ) return headerDivClass;

		if ( getValueBinding( "headerDivClass" ) != null )
			return (String) getValueBinding( "headerDivClass" ).getValue( getFacesContext() );

		return null;
	}

	/**
	 * Seta a classe Css do modal (Parte superior que mostra o tÃ­tulo)
	 * 
	 * @param headerDivClass - nome da classe Css
	 */
	public void setHeaderDivClass(
		String headerDivClass) {

		this.headerDivClass = headerDivClass;
	}

	/**
	 * Retorna a classe Css usada no Modal(Parte para conteÃºdo)
	 * @return
	 */
	public String getBodyDivClass() {

		if ( bodyDivClass != null ) return bodyDivClass;

		if ( getValueBinding( "bodyDivClass" ) != null )
			return (String) getValueBinding( "bodyDivClass" ).getValue( getFacesContext() );

		return null;
	}

	/**
	 * Seta a classe Css para o corpo do Modal
	 * 
	 * @param bodyDivClass - Nome da classe css
	 */
	public void setBodyDivClass(
		String bodyDivClass) {

		this.bodyDivClass = bodyDivClass;
	}

	/**
	 * Retorna a classe Css para rodapÃ© do modal
	 * 
	 * @return <code>String</code> - Retorna o nome da Classe Css
	 */
	public String getFooterDivClass() {

		if ( footerDivClass != null ) return footerDivClass;

		if ( getValueBinding( "footerDivClass" ) != null )
			return (String) getValueBinding( "footerDivClass" ).getValue( getFacesContext() );

		return null;
	}

	/**
	 * Seta classe Css para usar no rodapÃ© do modal
	 * 
	 * @param footerDivClass - Nome da classe Css
	 */
	public void setFooterDivClass(
		String footerDivClass) {

		this.footerDivClass = footerDivClass;
	}

	/**
	 * Retorna a classe Css usada no Modal(conteÃºdo da mensagem)
	 * 
	 * @return <code>String</code> - Retorna o nome da classe Css
	 */
	public String getTextClass() {

		if ( textClass != null ) return textClass;

		if ( getValueBinding( "textClass" ) != null )
			return (String) getValueBinding( "textClass" ).getValue( getFacesContext() );

		return null;
	}

	/**
	 * Seta a classe Css usada no Modal(Texto a ser exibido)
	 * 
	 * @param textClass - Nome da classe Css
	 */
	public void setTextClass(
		String textClass) {

		this.textClass = textClass;
	}

	/**
	 * Retorna a cor de fundo do Modal
	 * 
	 * @return <code>String</code> - Retorna o nome da cor. Pode ser um hex ou mÃ­nimos decimais para red,
	 * green e blue separados por vÃ­rgula (255,255,255)
	 */
	public String getOverlayColor() {

		// Returned as is into a CSS background-color rule, so a hex value or "255,255,255" style
		// text reaches the page unchanged.
		if ( overlayColor != null ) return overlayColor;

		if ( getValueBinding( "overlayColor" ) != null )
			return (String) getValueBinding( "overlayColor" ).getValue( getFacesContext() );

		return null;
	}

	/**
	 * Seta a cor do fundo
	 * 
	 * @param overlayColor - Nome da cor. Pode ser um hex ou mÃ­nimos decimais para red,
	 * green e blue separados por vÃ­rgula (255,255,255)
	 */
	public void setOverlayColor(
		String overlayColor) {

		this.overlayColor = overlayColor;
	}

	/**
	 * Retorna o id do botÃ£o para fechar o modal(pode mais de um separado por vÃ­rgula"id1,id2,id3")
	 * 
	 * @return <code>String</code> - Retorna o id do componente ou componentes separados por vÃ­rgula
	 */
	public String getCloseButtonId() {

		// Comma-separated list, for example "id1,id2"; the renderer splits on "," and resolves
		// each part with findComponent.
		if ( closeButtonId != null ) return closeButtonId;

		if ( getValueBinding( "closeButtonId" ) != null )
			return (String) getValueBinding( "closeButtonId" ).getValue( getFacesContext() );

		return null;
	}

	/**
	 * Seta o Id do componente para fechar o modal. Pode ser mais de um para quando utilizar na mesma pagina
	 * mais de um Modal
	 * 
	 * @param closeButtonId - Id do componente ou componentes separados por vÃ­rgula ("id1,id2,id3")
	 */
	public void setCloseButtonId(
		String closeButtonId) {

		this.closeButtonId = closeButtonId;
	}

	/**
	 * Retorna o Id do componente que dispara o modal
	 * 
	 * @return <code>String</code> - retorna o id ou lista de ids separado por vÃ­rgula ("id1,id2,id3")
	 */
	public String getOpenButtonId() {

		if ( openButtonId != null ) return openButtonId;

		if ( getValueBinding( "openButtonId" ) != null )
			return (String) getValueBinding( "openButtonId" ).getValue( getFacesContext() );

		return null;
	}

	/**
	 * Seta o Id do componente que dispara o clique
	 * 
	 * @param openButtonId - o id do componente ou lista de componentes separado por vÃ­rgula "id1,id2,id3"
	 */
	public void setOpenButtonId(
		String openButtonId) {

		this.openButtonId = openButtonId;
	}

	/**
	 * Retorna o evento associado para abrir o modal
	 * 
	 * @return - Retorna o evento
	 */
	public String getOpenButtonEvent() {

		// Only in the renderer is the text lowercased and "on" stripped, so "onClick" becomes
		// "click".
		if ( openButtonEvent != null ) return openButtonEvent;

		if ( getValueBinding( "openButtonEvent" ) != null )
			return (String) getValueBinding( "openButtonEvent" ).getValue( getFacesContext() );

		return null;
	}

	/**
	 * Seta o evento para o clique abrior o modal
	 * 
	 * @param openButtonEvent - O <code>String</code> para o evento
	 */
	public void setOpenButtonEvent(
		String openButtonEvent) {

		this.openButtonEvent = openButtonEvent;
	}

	/**
	 * Retorna o clientId do formulário que contém o Modal
	 * 
	 * @param context -
	 * @return - retorna o clientId do formulário ou null se não houver
	 */
	public String getFormId(
		FacesContext context) {

		// Walks up the ancestors until the first UIForm; a modal outside any form yields null.
		UIComponent formulario = getParent();
		while ( formulario != null && !(formulario instanceof UIForm) )
			formulario = formulario.getParent();

		// Callers that open the modal from a button depend on this being non-null.
		return formulario != null ? formulario.getClientId( context ) : null;
	}

}
