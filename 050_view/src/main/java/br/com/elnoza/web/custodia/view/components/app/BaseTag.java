/*
 * Base class for JSP tags: the container calls the setters with each attribute's raw text, then
 * setProperties copies every attribute that was given onto the component under the matching Base
 * key. Then release clears every field before a pooled tag instance is reused, so an attribute
 * from one use never leaks into the next. Subclasses that override setProperties must call this
 * version, or none of these shared attributes reach the component. A component that never receives
 * an attribute falls back to its own default.
 */
package br.com.elnoza.web.custodia.view.components.app;

import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentTag;

import org.apache.myfaces.taglib.UIComponentTagUtils;

/**
 * Base of this part's JSP tags. It takes the attributes that {@link Base} reads (styleClass,
 * value, titulo, tipo, the margins and separators, the HTML event handlers...) and hands each one
 * given to the component: a value expression such as "#{bean.x}" as a value binding, any other
 * text as a plain attribute. Absent attributes are left unset, so the components apply their own
 * defaults.
 */
public abstract class BaseTag extends UIComponentTag {

	/**
	 * Each field holds the attribute's raw text, which may be a value expression; null means the
	 * tag did not set that attribute.
	 */
	private String styleClass;
	private String style;
	private String value;
	private String titulo;
	private String texto;
	private String title;
	private String dir;
	private String lang;
	private String onclick;
	private String ondblclick;
	private String onmousedown;
	private String onmouseup;
	private String onmouseover;
	private String onmousemove;
	private String onmouseout;
	private String onkeypress;
	private String onkeydown;
	private String onkeyup;
	/**
	 * _for receives the attribute through set_for and is passed on as Base.ATTR_FOR. _forLabel
	 * receives the JSP "for" attribute through setFor and is passed on under the literal key
	 * "for".
	 */
	private String _for;
	private String _forLabel;
	private String separador;
	private String separadorAcima;
	private String separadorAbaixo;
	private String tipo;
	private String ultimoGrupo;
	private String espacoAcima;
	private String espacoAbaixo;

	protected void setProperties(UIComponent component) {
		// super applies the attributes that UIComponentTag handles itself before these are added.
		super.setProperties(component);
		setString(component, Base.ATTR_STYLECLASS, styleClass);
		setString(component, Base.ATTR_STYLE, style);
		setString(component, Base.ATTR_VALUE, value);
		setString(component, Base.ATTR_TITULO, titulo);
		setString(component, Base.ATTR_TEXTO, texto);
		setString(component, Base.ATTR_TITLE, title);
		setString(component, Base.ATTR_DIR, dir);
		setString(component, Base.ATTR_LANG, lang);
		setString(component, Base.ATTR_ONCLICK, onclick);
		setString(component, Base.ATTR_ONDBLCLICK, ondblclick);
		setString(component, Base.ATTR_ONMOUSEDOWN, onmousedown);
		setString(component, Base.ATTR_ONMOUSEUP, onmouseup);
		setString(component, Base.ATTR_ONMOUSEOVER, onmouseover);
		setString(component, Base.ATTR_ONMOUSEMOVE, onmousemove);
		setString(component, Base.ATTR_ONMOUSEOUT, onmouseout);
		setString(component, Base.ATTR_ONKEYPRESS, onkeypress);
		setString(component, Base.ATTR_ONKEYDOWN, onkeydown);
		setString(component, Base.ATTR_ONKEYUP, onkeyup);
		setString(component, Base.ATTR_FOR, _for);
		// "for" is the label target of the output-label components (CampoFormularioNome).
		setString(component, "for", _forLabel);
		setString(component, Base.ATTR_SEPARADOR, separador);
		setString(component, Base.ATTR_SEPARADOR_ACIMA, separadorAcima);
		setString(component, Base.ATTR_SEPARADOR_ABAIXO, separadorAbaixo);
		setString(component, Base.ATTR_TIPO, tipo);
		setString(component, Base.ATTR_ULTIMOGRUPO, ultimoGrupo);
		setString(component, Base.ATTR_ESPACO_ACIMA, espacoAcima);
		setString(component, Base.ATTR_ESPACO_ABAIXO, espacoAbaixo);
	}

	/**
	 * Only null is skipped, so an empty string is still passed to the component as a value.
	 */
	private void setString(UIComponent component, String name, String text) {
		if (text != null) {
			UIComponentTagUtils.setStringProperty(getFacesContext(), component, name, text);
		}
	}

	/**
	 * Any field added to this class must also be cleared here, or its value survives into the next
	 * use of a pooled tag instance.
	 */
	public void release() {
		super.release();
		styleClass = null;
		style = null;
		value = null;
		titulo = null;
		texto = null;
		title = null;
		dir = null;
		lang = null;
		onclick = null;
		ondblclick = null;
		onmousedown = null;
		onmouseup = null;
		onmouseover = null;
		onmousemove = null;
		onmouseout = null;
		onkeypress = null;
		onkeydown = null;
		onkeyup = null;
		_for = null;
		_forLabel = null;
		separador = null;
		separadorAcima = null;
		separadorAbaixo = null;
		tipo = null;
		ultimoGrupo = null;
		espacoAcima = null;
		espacoAbaixo = null;
	}

	public void setStyleClass(String pStyleClass) {
		styleClass = pStyleClass;
	}

	public void setStyle(String pStyle) {
		style = pStyle;
	}

	public void setValue(String pValue) {
		value = pValue;
	}

	public void setTitulo(String pTitulo) {
		titulo = pTitulo;
	}

	public void setTexto(String pTexto) {
		texto = pTexto;
	}

	public void setTitle(String pTitle) {
		title = pTitle;
	}

	public void setDir(String pDir) {
		dir = pDir;
	}

	public void setLang(String pLang) {
		lang = pLang;
	}

	public void setOnclick(String pOnclick) {
		onclick = pOnclick;
	}

	public void setOndblclick(String pOndblclick) {
		ondblclick = pOndblclick;
	}

	public void setOnmousedown(String pOnmousedown) {
		onmousedown = pOnmousedown;
	}

	public void setOnmouseup(String pOnmouseup) {
		onmouseup = pOnmouseup;
	}

	public void setOnmouseover(String pOnmouseover) {
		onmouseover = pOnmouseover;
	}

	public void setOnmousemove(String pOnmousemove) {
		onmousemove = pOnmousemove;
	}

	public void setOnmouseout(String pOnmouseout) {
		onmouseout = pOnmouseout;
	}

	public void setOnkeypress(String pOnkeypress) {
		onkeypress = pOnkeypress;
	}

	public void setOnkeydown(String pOnkeydown) {
		onkeydown = pOnkeydown;
	}

	public void setOnkeyup(String pOnkeyup) {
		onkeyup = pOnkeyup;
	}

	/**
	 * Kept separate from setFor: this value goes to Base.ATTR_FOR, not to the label's "for" key.
	 */
	public void set_for(String pFor) {
		_for = pFor;
	}

	/**
	 * The JSP "for" attribute arrives here, as CampoFormularioMensagemErroTag.setFor does in the
	 * error-message test.
	 */
	public void setFor(String pFor) {
		_forLabel = pFor;
	}

	public void setSeparador(String pSeparador) {
		separador = pSeparador;
	}

	public void setSeparadorAcima(String pSeparadorAcima) {
		separadorAcima = pSeparadorAcima;
	}

	public void setSeparadorAbaixo(String pSeparadorAbaixo) {
		separadorAbaixo = pSeparadorAbaixo;
	}

	public void setTipo(String pTipo) {
		tipo = pTipo;
	}

	public void setUltimoGrupo(String pUltimoGrupo) {
		ultimoGrupo = pUltimoGrupo;
	}

	public void setEspacoAcima(String pEspacoAcima) {
		espacoAcima = pEspacoAcima;
	}

	public void setEspacoAbaixo(String pEspacoAbaixo) {
		espacoAbaixo = pEspacoAbaixo;
	}
}
