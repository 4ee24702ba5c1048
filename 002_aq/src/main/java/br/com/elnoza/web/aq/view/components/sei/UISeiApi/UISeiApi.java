package br.com.elnoza.web.aq.view.components.sei.UISeiApi;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoOutput;

import javax.faces.component.StateHolder;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

public class UISeiApi extends UIComponentBaseBradescoOutput implements StateHolder {	
	
	/** Objeto JS da Modal que deverá ser exibida para impressão */
	private String printModalObj = null;
	
	/** Objeto JS da Modal que deverá ser exibida para email */
	private String emailModalObj = null;
	
	/** Objeto JS da Modal que deverá ser exibida para salvar arquivo */
	private String saveModalObj = null;
	
	/** Exibir ou não a modal interna para impressão */
	private Boolean usePrintModal = null;
	
	/** Exibir ou não a modal interna para enviar por email */
	private Boolean useEmailModal = null;
	
	/** Exibir ou não a modal interna para salvar arquivo */
	private Boolean useSaveModal = null;
	
	/**
     * Construtor que configura o componente para utilizar o renderizador "UISeiApiRenderer".
     */
	public UISeiApi() {
		// This name and the renderer type must match the strings in UISeiApiTag and
		// UISeiApiRenderer.
		super("UISeiApi");
		setRendererType("UISeiApiRenderer");
	}
	
	/**
     * Retorna a familia do componete definida como UISeiApi
     * 
     * @return String
     */
    public String getFamily() {
        return "UISeiApi";
    }

    /**
      * public Object saveState (FacesContext context)
      * Salva o estado do objeto
      *
      * @return Object []{  herdado, printModalObj, emailModalObj, saveModalObj, usePrintModal, useEmailModal, useSaveModal }
      */
	public Object saveState(FacesContext context) {
		// Slot order must match restoreState: parent state, three modal objects, then the three
		// use flags.
		Object values[] = new Object[7];

		values[0] = super.saveState(context);
		values[1] = this.printModalObj;
		values[2] = this.emailModalObj;
		values[3] = this.saveModalObj;
		values[4] = this.usePrintModal;
		values[5] = this.useEmailModal;
		values[6] = this.useSaveModal;
		return values;
	}

	/**
	 * public void restoreState (FacesContext context, Object object)
	 * Restaura o estado do objeto
	 */
	public void restoreState(FacesContext context, Object object) {
		// Expects the seven-element array from saveState, in the same order.
		Object values[] = (Object[]) object;
		super.restoreState(context, values[0]);	
		this.printModalObj = (String) values[1];
		this.emailModalObj = (String) values[2];
		this.saveModalObj = (String) values[3];
		this.usePrintModal = (Boolean) values[4];
		this.useEmailModal = (Boolean) values[5];
		this.useSaveModal = (Boolean) values[6];
	}
	
	/**
	 * Define o objeto JS da Modal que deverá ser exibida para impressão
	 * 
	 * @param printModalObj
	 */
	public void setPrintModalObj (String printModalObj) {
		this.printModalObj = printModalObj;
	}
	
	/**
	 * Retorna {@link #printModalObj}
	 * 
	 * @return objeto JS da Modal para impressão
	 */
	public String getPrintModalObj () {
		// A value binding overrides the direct value and is stored in the field, so saved state
		// holds the evaluated result.
		ValueBinding vb = getValueBinding("printModalObj");

		if (vb != null) {
			this.printModalObj = (String) vb.getValue(getFacesContext());
		}
		return printModalObj;
	}
	
	
	/**
	 * Define o objeto JS da Modal que deverá ser exibida para enviar email
	 * 
	 * @param emailModalObj
	 */
	public void setEmailModalObj (String emailModalObj) {
		this.emailModalObj = emailModalObj;
	}
	
	/**
	 * Retorna {@link #emailModalObj}
	 * 
	 * @return objeto JS da Modal para email
	 */
	public String getEmailModalObj () {
		ValueBinding vb = getValueBinding("emailModalObj");

		if (vb != null) {
			this.emailModalObj = (String) vb.getValue(getFacesContext());
		}
		return emailModalObj;
	}
	
	
	/**
	 * Define o objeto JS da Modal que deverá ser exibida para salvar arquivo
	 * 
	 * @param saveModalObj
	 */
	public void setSaveModalObj (String saveModalObj) {
		this.saveModalObj = saveModalObj;
	}
	
	/**
	 * Retorna {@link #saveModalObj}
	 * 
	 * @return objeto JS da Modal para salvar arquivo
	 */
	public String getSaveModalObj () {
		ValueBinding vb = getValueBinding("saveModalObj");

		if (vb != null) {
			this.saveModalObj = (String) vb.getValue(getFacesContext());
		}
		return saveModalObj;
	}
	
	
	/**
	 * Define se deverá utilizar a Modal interna para impressão
	 * 
	 * @param usePrintModal utilizar ou não
	 */
	public void setUsePrintModal (Boolean usePrintModal) {
		this.usePrintModal = usePrintModal;
	}
	
	/**
	 * Retorna {@link #usePrintModal}
	 * 
	 * @return usar ou não a modal para impressão
	 */
	public Boolean getUsePrintModal () {
		// May return null when neither set nor bound; the renderer then leaves the flag out of the
		// script parameters.
		ValueBinding vb = getValueBinding("usePrintModal");

		if (vb != null) {
			this.usePrintModal = (Boolean) vb.getValue(getFacesContext());
		}
		return usePrintModal;
	}
	
	
	/**
	 * Define se deverá utilizar a Modal interna para enviar email
	 * 
	 * @param useEmailModal utilizar ou não
	 */
	public void setUseEmailModal (Boolean useEmailModal) {
		this.useEmailModal = useEmailModal;
	}
	
	/**
	 * Retorna {@link #useEmailModal}
	 * 
	 * @return usar ou não a modal para email
	 */
	public Boolean getUseEmailModal () {
		ValueBinding vb = getValueBinding("useEmailModal");

		if (vb != null) {
			this.useEmailModal = (Boolean) vb.getValue(getFacesContext());
		}
		return useEmailModal;
	}
	
	
	/**
	 * Define se deverá utilizar a Modal interna para salvar arquivo
	 * 
	 * @param useSaveModal utilizar ou não
	 */
	public void setUseSaveModal (Boolean useSaveModal) {
		this.useSaveModal = useSaveModal;
	}
	
	/**
	 * Retorna {@link #useSaveModal}
	 * 
	 * @return usar ou não a modal para salvar arquivo
	 */
	public Boolean getUseSaveModal () {
		ValueBinding vb = getValueBinding("useSaveModal");

		if (vb != null) {
			this.useSaveModal = (Boolean) vb.getValue(getFacesContext());
		}
		return useSaveModal;
	}
	
}
