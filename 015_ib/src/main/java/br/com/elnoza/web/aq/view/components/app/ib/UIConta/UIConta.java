package br.com.elnoza.web.aq.view.components.app.ib.UIConta;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * 
 * <H4>Objetivo:</H4>
 * <B>Classe Controladora do Componente UIContaComponent do Internet Banking</B>
 * <P>
 * Esta classe foi desenvolvida com o objetivo de permitir a utilização dos
 * componentes de conta.
 * </P>
 * 
 * <P>
 * <B>Exemplo de Utilização:</B><BR>
 * 
 * 
 * <pre>
 * &lt;ib:uiConta
 *               value=&quot;#{verAtualizacaoCNMSv.dataHoraAtualizacaoCNMSaida.apolice.conta.conta}&quot; 
 *               sizeConta=&quot;10&quot; 
 *               maxlengthConta=&quot;11&quot; 
 *               labelConta=&quot;label01&quot; 
 *               titleLabelConta=&quot;Propriedade de saída&quot;
 *               renderSeparator=&quot;false&quot; 
 *               readOnly=&quot;false&quot; 
 *               disabled=&quot;false&quot; 
 *               onblur=&quot;teste(this); return false;&quot;
 *               />
 * </pre>
 * 
 * </P>
 * <HR>
 */
public class UIConta extends UIComponentBaseBradesco {
	
	/*
	 * Atributo para referencia do renderizador
	 */
	private static final String RTYPE = "UIContaIBRenderer";

	/*
	 * Atributo para indicar o tipo do componente
	 */
	private static final String CTYPE = "UIContaIB";

	/*
	 * Atributo para indicar o nome da familia de componentes
	 */
	private static final String FNAME = "UIContaIB";

	/**
	 * required starts as TRUE, while every other Boolean property starts as FALSE.
	 */
	private Boolean required = Boolean.TRUE;

	private String sizeConta = null;

	private String maxlengthConta = null;

	private String labelConta = null;

	private String titleLabelConta = null;

	private String titleConta = null;

	private String titleDc = null;

	private String sizeDc = null;

	private String maxlengthDc = null;

	private Boolean renderDc = Boolean.FALSE;

	private Boolean renderSeparator = Boolean.FALSE;

	private Boolean readOnly = Boolean.FALSE;

	private Boolean disabled = Boolean.FALSE;

	private String onkeyup = null;

	private String onkeypress = null;

	private String onchange = null;

	private String onclick = null;

	private String onblur = null;

	private String onkeydown = null;

	private String ondblclick = null;

	private String tabindex = null;

	private String styleClassLabel = null;

	private String styleClassConta = null;

	private String styleClassDc = null;

	/**
	 * onlyNumber and autoTab are serialized as Boolean objects, so they may be null after
	 * restoreState.
	 */
	private Boolean onlyNumber = Boolean.FALSE;
	
	private Boolean autoTab = Boolean.FALSE;
	
	private String autoComplete = null;

	/**
	 * Método construtor padrão
	 */
	public UIConta() {
		// CTYPE is passed to the base constructor, while RTYPE selects the renderer and FNAME is
		// the family name.
		super(CTYPE);
		// Every instance gets its own converter and validator, so a page tag does not have to
		// declare them.
		setConverter(new UIContaConverter());
		setRendererType(RTYPE);
		this.addValidator(new UIContaValidator());
	}

	/**
	 * Método utilizado para retorno do nome da Family
	 */
	public String getFamily() {
		return FNAME;
	}

	/**
	 * Método utilizado para salvar o estado do componente.
	 */
	@Override
	public Object saveState(FacesContext context) {
		// The index of each field is a contract with restoreState: add new fields at the end and
		// keep both methods in the same order, or restored values land in the wrong fields.
		Object[] values = new Object[31];
		// Slot 0 carries the base component's state, which restoreState hands back to super before
		// reading its own fields.
		values[0] = super.saveState(context);
		values[1] = required;
		// styleClass, classPrefix and justPrefixClass are inherited fields but are still saved
		// here, so they survive between requests.
		values[2] = styleClass;
		values[3] = sizeConta;
		values[4] = maxlengthConta;
		values[5] = labelConta;
		values[6] = sizeDc;
		values[7] = maxlengthDc;
		values[8] = renderDc;
		values[9] = titleLabelConta;
		values[10] = titleConta;
		values[11] = titleDc;
		values[12] = classPrefix;
		values[13] = justPrefixClass;
		values[14] = readOnly;
		values[15] = disabled;
		values[16] = onkeyup;
		values[17] = onblur;
		values[18] = onchange;
		values[19] = onclick;
		values[20] = ondblclick;
		values[21] = onkeydown;
		values[22] = onkeypress;
		values[23] = tabindex;
		values[24] = styleClassLabel;
		values[25] = styleClassConta;
		values[26] = styleClassDc;
		values[27] = renderSeparator;
		values[28] = onlyNumber;
		values[29] = autoTab;
		values[30] = autoComplete;
		return values;
	}

	/**
	 * Método utilizado para recuperar o estado do componente.
	 */
	@Override
	public void restoreState(FacesContext context, Object state) {
		// Assumes the array written by saveState; if the 31 slots and their types differ, this
		// fails with a ClassCastException or an ArrayIndexOutOfBoundsException.
		Object[] values = (Object[]) state;
		super.restoreState(context, values[0]);
		// Each cast must match the type stored at the same index in saveState.
		required = (Boolean) values[1];
		styleClass = (String) values[2];
		sizeConta = (String) values[3];
		maxlengthConta = (String) values[4];
		labelConta = (String) values[5];
		sizeDc = (String) values[6];
		maxlengthDc = (String) values[7];
		renderDc = (Boolean) values[8];
		titleLabelConta = (String) values[9];
		titleConta = (String) values[10];
		titleDc = (String) values[11];
		classPrefix = (String) values[12];
		justPrefixClass = (Boolean) values[13];
		readOnly = (Boolean) values[14];
		disabled = (Boolean) values[15];
		onkeyup = (String) values[16];
		onblur = (String) values[17];
		onchange = (String) values[18];
		onclick = (String) values[19];
		ondblclick = (String) values[20];
		onkeydown = (String) values[21];
		onkeypress = (String) values[22];
		tabindex = (String) values[23];
		styleClassLabel = (String) values[24];
		styleClassConta = (String) values[25];
		styleClassDc = (String) values[26];
		renderSeparator = (Boolean) values[27];
		onlyNumber = (Boolean) values[28];
		autoTab = (Boolean) values[29];
		// autoComplete is restored like every other field, although its getter never reads a value
		// binding.
		autoComplete = (String) values[30];
	}

	/**
	 * Método para retornar o valor corrente da propriedade required.
	 * 
	 * @return valor corrente da propriedade required
	 */
	public Boolean getRequired() {

		// A bound expression wins over the stored field, and its result is written back into the
		// field, so later saveState calls keep the last evaluated value.
		ValueBinding vb = getValueBinding("required"); //$NON-NLS-1$		

		if (vb != null) {
			Object value = vb.getValue(getFacesContext());

			// If the expression evaluates to null, required becomes null and replaces the TRUE
			// default.
			required = ((Boolean) value);		}

		return required;
	}

	/**
	 * Método para atualizar o valor da propriedade required.
	 * 
	 * @param required novo valor corrente da propriedade required
	 */
	public void setRequired(Boolean required) {
		this.required = required;
	}

	/**
	 * Método para retornar o valor corrente da propriedade sizeConta.
	 * 
	 * @return valor corrente da propriedade sizeConta
	 */
	public String getSizeConta() {
		// The same pattern applies to every getter below except getAutoComplete: the binding is
		// evaluated on each call, the field is overwritten, and a non-String result raises
		// ClassCastException.
		ValueBinding vb = getValueBinding("sizeConta"); //$NON-NLS-1$		

		if (vb != null) {
			Object value = vb.getValue(getFacesContext());

			sizeConta = ((String) value);
		}

		return sizeConta;

	}

	/**
	 * Método para atualizar o valor da propriedade sizeConta.
	 * 
	 * @param sizeConta novo valor corrente da propriedade sizeConta
	 */
	public void setSizeConta(String sizeConta) {
		this.sizeConta = sizeConta;
	}

	/**
	 * Método para retornar o valor corrente da propriedade maxlengthConta.
	 * 
	 * @return valor corrente da propriedade maxlengthConta
	 */
	public String getMaxlengthConta() {
		ValueBinding vb = getValueBinding("maxlengthConta"); //$NON-NLS-1$		

		if (vb != null) {
			Object value = vb.getValue(getFacesContext());

			maxlengthConta = (String) value;
		}

		return maxlengthConta;

	}

	/**
	 * Método para atualizar o valor da propriedade maxlengthConta
	 * 
	 * @param maxlengthConta novo valor corrente da propriedade maxlengthConta
	 */
	public void setMaxlengthConta(String maxlengthConta) {
		this.maxlengthConta = maxlengthConta;
	}

	/**
	 * Método para retornar o valor corrente da propriedade labelConta.
	 * 
	 * @return valor corrente da propriedade labelConta
	 */
	public String getLabelConta() {
		ValueBinding vb = getValueBinding("labelConta"); //$NON-NLS-1$		

		if (vb != null) {
			Object value = vb.getValue(getFacesContext());

			labelConta = ((String) value);
		}

		return labelConta;
	}

	/**
	 * Método para atualizar o valor da propriedade labelConta.
	 * 
	 * @param labelConta novo valor corrente da propriedade labelConta
	 */
	public void setLabelConta(String labelConta) {
		this.labelConta = labelConta;
	}

	/**
	 * Método para retornar o valor corrente da propriedade titleLabelConta.
	 * 
	 * @return valor corrente da propriedade titleLabelConta
	 */
	public String getTitleLabelConta() {

		ValueBinding vb = getValueBinding("titleLabelConta"); //$NON-NLS-1$		

		if (vb != null) {
			Object value = vb.getValue(getFacesContext());

			titleLabelConta = ((String) value);
		}

		return titleLabelConta;

	}

	/**
	 * Método para atualizar o valor da propriedade titleLabelConta.
	 * 
	 * @param titleLabelConta novo valor corrente da propriedade
	 * titleLabelConta
	 */
	public void setTitleLabelConta(String titleLabelConta) {
		this.titleLabelConta = titleLabelConta;
	}

	/**
	 * Método para retornar o valor corrente da propriedade titleConta
	 * 
	 * @return valor corrente da propriedade titleConta
	 */
	public String getTitleConta() {

		ValueBinding vb = getValueBinding("titleConta"); //$NON-NLS-1$		

		if (vb != null) {
			Object value = vb.getValue(getFacesContext());

			titleConta = ((String) value);
		}

		return titleConta;

	}

	/**
	 * Método para atualizar o valor da propriedade titleConta
	 * 
	 * @param titleConta novo valor corrente da propriedade titleConta
	 */
	public void setTitleConta(String titleConta) {
		this.titleConta = titleConta;
	}

	/**
	 * Método para retornar o valor corrente da propriedade titleDC
	 * 
	 * @return valor corrente da propriedade titleDC
	 */
	public String getTitleDc() {

		ValueBinding vb = getValueBinding("titleDc"); //$NON-NLS-1$		

		if (vb != null) {
			Object value = vb.getValue(getFacesContext());

			titleDc = ((String) value);
		}

		return titleDc;

	}

	/**
	 * Método para atualizar o valor da propriedade titleDC
	 * 
	 * @param titleDc novo valor corrente da propriedade titleDC
	 */
	public void setTitleDc(String titleDc) {
		this.titleDc = titleDc;
	}

	/**
	 * Método para retornar o valor corrente da propriedade sizeDc.
	 * 
	 * @return valor corrente da propriedade sizeDc
	 */
	public String getSizeDc() {
		ValueBinding vb = getValueBinding("sizeDc"); //$NON-NLS-1$		

		if (vb != null) {
			Object value = vb.getValue(getFacesContext());

			sizeDc = (String) value;

		}

		return sizeDc;

	}

	/**
	 * Método para atualizar o valor da propriedade sizeDc.
	 * 
	 * @param sizeDc novo valor corrente da propriedade sizeDc
	 */
	public void setSizeDc(String sizeDc) {
		this.sizeDc = sizeDc;
	}

	/**
	 * Método para retornar o valor corrente da propriedade maxlengthDc.
	 * 
	 * @return valor corrente da propriedade maxlengthDc
	 */
	public String getMaxlengthDc() {

		ValueBinding vb = getValueBinding("maxlengthDc"); //$NON-NLS-1$		

		if (vb != null) {
			Object value = vb.getValue(getFacesContext());

			maxlengthDc = ((String) value);
		}

		return maxlengthDc;

	}

	/**
	 * Método para atualizar o valor da propriedade maxlengthDc.
	 * 
	 * @param maxlengthDc novo valor corrente da propriedade
	 * maxlengthDc
	 */
	public void setMaxlengthDc(String maxlengthDc) {
		this.maxlengthDc = maxlengthDc;
	}

	/**
	 * Método para retornar o valor corrente da propriedade renderDc.
	 * 
	 * @return valor corrente da propriedade renderDc
	 */
	public Boolean getRenderDc() {

		ValueBinding vb = getValueBinding("renderDc"); //$NON-NLS-1$		

		if (vb != null) {
			Object value = vb.getValue(getFacesContext());

			renderDc = ((Boolean) value);
		}

		return renderDc;
	}

	/**
	 * Método utilizado para atualizar o valor da propriedade renderDc.
	 * 
	 * @param renderDc novo valor corrente da propriedade renderDc
	 */
	public void setRenderDc(Boolean renderDc) {
		this.renderDc = renderDc;
	}

	/**
	 * Método para retornar o valor corrente da propriedade readOnly.
	 * 
	 * @return valor corrente da propriedade readOnly
	 */
	public Boolean getReadOnly() {

		ValueBinding vb = getValueBinding("readOnly"); //$NON-NLS-1$		

		if (vb != null) {
			Object value = vb.getValue(getFacesContext());

			readOnly = ((Boolean) value);
		}

		return readOnly;
	}

	/**
	 * Método utilizado para atualizar o valor da propriedade readOnly.
	 * 
	 * @param readOnly novo valor corrente da propriedade readOnly
	 */
	public void setReadOnly(Boolean readOnly) {
		this.readOnly = readOnly;
	}

	/**
	 * Método para retornar o valor corrente da propriedade disabled.
	 * 
	 * @return valor corrente da propriedade disabled
	 */
	public Boolean getDisabled() {

		ValueBinding vb = getValueBinding("disabled"); //$NON-NLS-1$		

		if (vb != null) {
			Object value = vb.getValue(getFacesContext());

			disabled = ((Boolean) value);
		}

		return disabled;
	}

	/**
	 * Método utilizado para atualizar o valor da propriedade disabled.
	 * 
	 * @param disabled novo valor corrente da propriedade disabled
	 */
	public void setDisabled(Boolean disabled) {
		this.disabled = disabled;
	}

	/**
	 * Método para retornar o valor corrente da propriedade onkeyup.
	 * 
	 * @return valor corrente da propriedade onkeyup
	 */
	public String getOnkeyup() {

		ValueBinding vb = getValueBinding("onkeyup"); //$NON-NLS-1$		

		if (vb != null) {
			Object value = vb.getValue(getFacesContext());

			onkeyup = (String) value;
		}

		return onkeyup;

	}

	/**
	 * Método para atualizar o valor da propriedade onkeyup.
	 * 
	 * @param onkeyup novo valor corrente da propriedade onkeyup
	 */
	public void setOnkeyup(String onkeyup) {
		this.onkeyup = onkeyup;
	}

	/**
	 * Método para retornar o valor corrente da propriedade onkeypress.
	 * 
	 * @return valor corrente da propriedade onkeypress
	 */
	public String getOnkeypress() {

		ValueBinding vb = getValueBinding("onkeypress"); //$NON-NLS-1$		

		if (vb != null) {
			Object value = vb.getValue(getFacesContext());

			onkeypress = (String) value;

		}

		return onkeypress;

	}

	/**
	 * Método para atualizar o valor da propriedade onkeypress.
	 * 
	 * @param onkeypress novo valor corrente da propriedade onkeypress
	 */
	public void setOnkeypress(String onkeypress) {
		this.onkeypress = onkeypress;
	}

	/**
	 * Método para retornar o valor corrente da propriedade onchange.
	 * 
	 * @return valor corrente da propriedade onchange
	 */
	public String getOnchange() {

		ValueBinding vb = getValueBinding("onchange"); //$NON-NLS-1$		

		if (vb != null) {
			Object value = vb.getValue(getFacesContext());

			onchange = (String) value;
		}

		return onchange;

	}

	/**
	 * Método para atualizar o valor da propriedade onchange.
	 * 
	 * @param onchange novo valor corrente da propriedade onchange
	 */
	public void setOnchange(String onchange) {
		this.onchange = onchange;
	}

	/**
	 * Método para retornar o valor corrente da propriedade onclick.
	 * 
	 * @return valor corrente da propriedade onclick
	 */
	public String getOnclick() {

		ValueBinding vb = getValueBinding("onclick"); //$NON-NLS-1$		

		if (vb != null) {
			Object value = vb.getValue(getFacesContext());

			onclick = (String) value;
		}

		return onclick;

	}

	/**
	 * Método para atualizar o valor da propriedade onclick.
	 * 
	 * @param onclick novo valor corrente da propriedade onclick
	 */
	public void setOnclick(String onclick) {
		this.onclick = onclick;
	}

	/**
	 * Método para retornar o valor corrente da propriedade onblur.
	 * 
	 * @return valor corrente da propriedade onblur
	 */
	public String getOnblur() {

		ValueBinding vb = getValueBinding("onblur"); //$NON-NLS-1$		

		if (vb != null) {
			Object value = vb.getValue(getFacesContext());

			onblur = (String) value;

		}

		return onblur;

	}

	/**
	 * Método para atualizar o valor da propriedade onblur.
	 * 
	 * @param onblur novo valor corrente da propriedade onblur
	 */
	public void setOnblur(String onblur) {
		this.onblur = onblur;
	}

	/**
	 * Método para retornar o valor corrente da propriedade onkeydown.
	 * 
	 * @return valor corrente da propriedade onkeydown
	 */
	public String getOnkeydown() {

		ValueBinding vb = getValueBinding("onkeydown"); //$NON-NLS-1$		

		if (vb != null) {
			Object value = vb.getValue(getFacesContext());

			onkeydown = (String) value;
		}

		return onkeydown;

	}

	/**
	 * Método para atualizar o valor da propriedade onkeydown.
	 * 
	 * @param onkeydown novo valor corrente da propriedade onkeydown
	 */
	public void setOnkeydown(String onkeydown) {
		this.onkeydown = onkeydown;
	}

	/**
	 * Método para retornar o valor corrente da propriedade ondblclick.
	 * 
	 * @return valor corrente da propriedade ondblclick
	 */
	public String getOndblclick() {

		ValueBinding vb = getValueBinding("ondblclick"); //$NON-NLS-1$		

		if (vb != null) {
			Object value = vb.getValue(getFacesContext());

			ondblclick = (String) value;

		}

		return ondblclick;

	}

	/**
	 * Método para atualizar o valor da propriedade ondblclick
	 * 
	 * @param ondblclick novo valor corrente da propriedade ondblclick
	 */
	public void setOndblclick(String ondblclick) {
		this.ondblclick = ondblclick;
	}

	/**
	 * Método para retornar o valor corrente da propriedade tabindex.
	 * 
	 * @return valor corrente da propriedade tabindex
	 */
	public String getTabindex() {
		ValueBinding vb = getValueBinding("tabindex"); //$NON-NLS-1$		

		if (vb != null) {
			Object value = vb.getValue(getFacesContext());

			tabindex = (String) value;

		}

		return tabindex;

	}

	/**
	 * Método para atualizar o valor da propriedade tabindex.
	 * 
	 * @param tabindex novo valor corrente da propriedade tabindex
	 */
	public void setTabindex(String tabindex) {
		this.tabindex = tabindex;
	}

	/**
	 * Método para retornar o valor corrente da propriedade styleClassLabel.
	 * 
	 * @return valor corrente da propriedade styleClassLabel
	 */
	public String getStyleClassLabel() {
		ValueBinding vb = getValueBinding("styleClassLabel"); //$NON-NLS-1$		

		if (vb != null) {
			Object value = vb.getValue(getFacesContext());

			styleClassLabel = (String) value;
		}

		return styleClassLabel;

	}

	/**
	 * Método para atualizar o valor da propriedade styleClassLabel.
	 * 
	 * @param styleClassLabel novo valor corrente da propriedade styleClassLabel
	 */
	public void setStyleClassLabel(String styleClassLabel) {
		this.styleClassLabel = styleClassLabel;
	}

	/**
	 * Método para retornar o valor corrente da propriedade styleClassConta
	 * 
	 * @return valor corrente da propriedade styleClassConta
	 */
	public String getStyleClassConta() {

		ValueBinding vb = getValueBinding("styleClassConta"); //$NON-NLS-1$		

		if (vb != null) {
			Object value = vb.getValue(getFacesContext());

			styleClassConta = ((String) value);
		}

		return styleClassConta;

	}

	/**
	 * Método para atualizar o valor da propriedade styleClassConta
	 * 
	 * @param styleClassConta novo valor corrente da propriedade styleClassConta
	 */
	public void setStyleClassConta(String styleClassConta) {
		this.styleClassConta = styleClassConta;
	}

	/**
	 * Método para retornar o valor corrente da propriedade styleClassDc
	 * 
	 * @return valor corrente da propriedade styleClassDc
	 */
	public String getStyleClassDc() {

		ValueBinding vb = getValueBinding("styleClassDc"); //$NON-NLS-1$		

		if (vb != null) {
			Object value = vb.getValue(getFacesContext());

			styleClassDc = ((String) value);
		}

		return styleClassDc;

	}

	/**
	 * Método para atualizar o valor da propriedade styleClassDc
	 * 
	 * @param styleClassDc novo valor corrente da propriedade styleClassDc
	 */
	public void setStyleClassDc(String styleClassDc) {
		this.styleClassDc = styleClassDc;
	}

	/**
	 * Método para retornar o valor corrente da propriedade renderSeparator.
	 * 
	 * @return valor corrente da propriedade renderSeparator
	 */
	public Boolean getRenderSeparator() {

		ValueBinding vb = getValueBinding("renderSeparator"); //$NON-NLS-1$		

		if (vb != null) {
			Object value = vb.getValue(getFacesContext());

			renderSeparator = ((Boolean) value);
		}

		return renderSeparator;
	}

	/**
	 * Método utilizado para atualizar o valor da propriedade renderSeparator.
	 * 
	 * @param renderSeparator boolean indicando se a propriedade é renderizável
	 * ou não.
	 */
	public void setRenderSeparator(Boolean renderSeparator) {
		this.renderSeparator = renderSeparator;
	}

	/**
	 * Método utilizado para obter se o campo aceita somente números.
	 * 
	 * @return boolean correspondente se o campo aceita somente números ou não.
	 */
	public Boolean getOnlyNumber() {

		ValueBinding vb = getValueBinding("onlyNumber"); //$NON-NLS-1$		

		if (vb != null) {
			Object value = vb.getValue(getFacesContext());

			onlyNumber = ((Boolean) value);
		}

		return onlyNumber;
	}
	
	/**
	 * Método utilizado para atualizar o valor da propriedade onlyNumber.
	 * 
	 * @param onlyNumber boolean indicando se o campo aceita somente numeros
	 * ou não.
	 */	
	public void setOnlyNumber(Boolean onlyNumber) {
		this.onlyNumber = onlyNumber;
	}

	/**
	 * Método utilizado para obter se o campo irá realizar o AutoTab 
	 * quando o mesmo estiver preenchido
	 * 
	 * @return boolean correspondente ao  comportamento do AutoTab.
	 */
	public Boolean getAutoTab() {
		
		ValueBinding vb = getValueBinding("autoTab"); //$NON-NLS-1$		

		if (vb != null) {
			Object value = vb.getValue(getFacesContext());

			autoTab = ((Boolean) value);
		}

		return autoTab;
	}
	
	/**
	 * Método utilizado para atualizar o valor da propriedade autoTab.
	 * 
	 * @param autoTab boolean indicando se o campo realiza autoTab
	 */	
	public void setAutoTab(Boolean autoTab) {
		this.autoTab = autoTab;
	}

	/**
     * Método para retornar o valor corrente da propriedade autoComplete.
     * 
     * @return valor corrente da propriedade autoComplete
     */
	public String getAutoComplete() {

		// Unlike the other properties, autoComplete ignores value bindings and only returns what
		// the setter or restoreState stored.
		return autoComplete;
	}

	/**
     * Método para atualizar o valor da propriedade autoComplete.
     * 
     * @param autoComplete novo valor corrente da propriedade autoComplete
     */
	public void setAutoComplete(String autoComplete) {
		this.autoComplete = autoComplete;
	}

}
