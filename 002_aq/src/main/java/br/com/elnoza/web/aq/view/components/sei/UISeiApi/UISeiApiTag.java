package br.com.elnoza.web.aq.view.components.sei.UISeiApi;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

/**
 * Tag for UISeiApi; the modal flags arrive as Strings and are converted to Booleans in
 * setProperties.
 */
public class UISeiApiTag extends UIComponentTagExtended {
		
	/**
	 * Tipo do renderizador a ser utilizado
	 */
	private static final String RTYPE = "UISeiApiRenderer";
	
	/**
	 * Tipo do componente
	 */
	private static final String CTYPE = "UISeiApi";

	/**
	 * Objeto JS da Modal que deverá ser exibida para impressão
	 */
	private String printModalObj = null;
	
	/**
	 * Objeto JS da Modal que deverá ser exibida para email
	 */
	private String emailModalObj = null;
	
	/**
	 * Objeto JS da Modal que deverá ser exibida para salvar arquivo
	 */
	private String saveModalObj = null;
	
	/**
	 * Utilizar ou não a Modal interna para impressão
	 */
	private String usePrintModal = null;
	
	/**
	 * Utilizar ou não a Modal interna para email
	 */
	private String useEmailModal = null;
	
	/**
	 * Utilizar ou não a Modal interna para salvar arquivo
	 */
	private String useSaveModal = null;
	
	/**
	 * public String getRendererType()
	 */
	public String getRendererType() {
		// Must match the renderer type set in the UISeiApi constructor.
		return UISeiApiTag.RTYPE;
	}


	/**
	 * public String getComponentType()
	 */
	public String getComponentType() {
		return UISeiApiTag.CTYPE;
	}
	


	/**
	 * public void setProperties (UIComponent component)
	 * Atribui os atributos nas propriedades.
	 */
	public void setProperties(UIComponent component) {
		super.setProperties(component);
		
		// Adiciona todos os parâmetros do componente
		setString(component, "printModalObj", this.printModalObj);
		setString(component, "emailModalObj", this.emailModalObj);
		setString(component, "saveModalObj", this.saveModalObj);
		// setBoolean turns the String attribute into the Boolean the component getters expect.
		setBoolean(component, "usePrintModal", this.usePrintModal);
		setBoolean(component, "useEmailModal", this.useEmailModal);
		setBoolean(component, "useSaveModal", this.useSaveModal);
	}



	/*
	 * Libera recursos utilizados pela classe.
	 * 
	 */
	public void release() {
		// Resets all attributes so a reused tag instance starts empty.
		super.release();

		this.printModalObj = null;
		this.emailModalObj = null;
		this.saveModalObj = null;
		
		this.usePrintModal = null;
		this.useEmailModal = null;
		this.useSaveModal = null;
	}
	
	
	
	/**
	 * Define o atributo {@link #printModalObj}
	 * 
	 * @param printModalObj
	 */
	public void setPrintModalObj (String printModalObj) {
		this.printModalObj = printModalObj;
	}
	
	/**
	 * Define o atributo {@link #emailModalObj}
	 * 
	 * @param emailModalObj
	 */
	public void setEmailModalObj (String emailModalObj) {
		this.emailModalObj = emailModalObj;
	}
	
	/**
	 * Define o atributo {@link #saveModalObj}
	 * 
	 * @param saveModalObj
	 */
	public void setSaveModalObj (String saveModalObj) {
		this.saveModalObj = saveModalObj;
	}
	
	
	/**
	 * Define o atributo {@link #usePrintModal}
	 * 
	 * @param usePrintModal
	 */
	public void setUsePrintModal (String usePrintModal) {
		this.usePrintModal = usePrintModal;
	}
	
	/**
	 * Define o atributo {@link #useEmailModal}
	 * 
	 * @param useEmailModal
	 */
	public void setUseEmailModal (String useEmailModal) {
		this.useEmailModal = useEmailModal;
	}
	
	/**
	 * Define o atributo {@link #useSaveModal}
	 * 
	 * @param useSaveModal
	 */
	public void setUseSaveModal (String useSaveModal) {
		this.useSaveModal = useSaveModal;
	}
	 
	

}
