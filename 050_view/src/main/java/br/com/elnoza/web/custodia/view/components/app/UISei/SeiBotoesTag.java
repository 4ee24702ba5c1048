/*
 * Tag handler that creates the SeiBotoes component and copies its six tag attributes onto it.
 * Defaults are applied in setProperties: the three button flags default to "true", the compact
 * flag to "false", and name and onclick to an empty string. Flag expressions are evaluated once
 * when properties are set, while name and onclick expressions are kept as value bindings on the
 * component. release resets every field so a reused handler starts empty.
 */
package br.com.elnoza.web.custodia.view.components.app.UISei;

import br.com.elnoza.web.custodia.view.components.app.BaseTag;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

public class SeiBotoesTag extends BaseTag{

	/**TRUE (STRING) */
	private static final String TEXTO_TRUE = "true";
	/**FALSE (STRING) */
	private static final String TEXTO_FALSE = "false";
	/** botoesReduzidos (STRING) */
	private static final String TEXTO_BOTOES_REDUZIDOS = "botoesReduzidos";
	/** botaoSalvar (STRING) */
	private static final String TEXTO_BOTAO_SALVAR = "botaoSalvar";
	/** botaoImprimir (STRING) */
	private static final String TEXTO_BOTAO_IMPRIMIR = "botaoImprimir";
	/** botaoEnviar (STRING) */
	private static final String TEXTO_BOTAO_ENVIAR = "botaoEnviar";

	/*Atributos*/
	private String botaoSalvar;
	/**
	 * Raw attribute strings from the page, each either a literal or an expression; null when the
	 * attribute is omitted.
	 */
	private String botaoEnviar;
	private String botaoImprimir;
	private String botoesReduzidos;
	private String name;
	private String onclick;

	/**
	 * Retorna {@link SeiBotoes#CAMPO_FORMULARIO_FAMILY}
	 */
	public String getComponentType() {
		// Uses the family constant as the component type, so the application looks the component
		// up by "SeiBotoes".
		return SeiBotoes.CAMPO_FORMULARIO_FAMILY;
	}

	/** Retorna null;
	 * {@inheritDoc}
	 ***/
	public String getRendererType() {
		// Null matches SeiBotoes, which renders itself.
		return null;
	}

	public String getBotaoEnviar() {
		return botaoEnviar;
	}

	public void setBotaoEnviar(String botaoEnviar) {
		this.botaoEnviar = botaoEnviar;
	}

	public String getBotaoImprimir() {
		return botaoImprimir;
	}

	public void setBotaoImprimir(String botaoImprimir) {
		this.botaoImprimir = botaoImprimir;
	}

	public String getBotaoSalvar() {
		return botaoSalvar;
	}

	public void setBotaoSalvar(String botaoSalvar) {
		this.botaoSalvar = botaoSalvar;
	}

	public void setBotoesReduzidos(String botoesReduzidos) {
		this.botoesReduzidos = botoesReduzidos;
	}

	public String getBotoesReduzidos() {
		return botoesReduzidos;
	}

	public String getName() {
		return name;
	}


	public void setName(String name) {
		this.name = name;
	}


	public String getOnclick() {
		return onclick;
	}


	public void setOnclick(String onclick) {
		this.onclick = onclick;
	}


	/**
	 *
	 * {@inheritDoc}
	 */
	public void release() {
		// Clears every attribute after the parent cleanup; otherwise a reused handler would pass
		// stale values to the next component.
		super.release();
		this.botaoSalvar = null;
		this.botaoEnviar = null;
		this.botaoImprimir = null;
		this.botoesReduzidos = null;
		this.onclick = null;
		this.name = null;
	}

	protected void setProperties(UIComponent component) {
		super.setProperties(component);
		ValueBinding vb;
		FacesContext context = FacesContext.getCurrentInstance();
		// Three outcomes: an expression is evaluated now and its result stored, so later bean
		// changes are not seen; a literal is stored as is; an omitted attribute becomes "true",
		// which SeiBotoes treats as shown.
		if (this.botaoSalvar != null) {
			if (isValueReference(botaoSalvar)) {
				vb = context.getApplication().createValueBinding(this.botaoSalvar);
				if (vb != null) {
					component.getAttributes().put(TEXTO_BOTAO_SALVAR, vb.getValue(context));
				} else {
					component.getAttributes().put(TEXTO_BOTAO_SALVAR, TEXTO_TRUE);
				}
			} else {
				component.getAttributes().put(TEXTO_BOTAO_SALVAR, this.botaoSalvar);
			}
		} else {
			component.getAttributes().put(TEXTO_BOTAO_SALVAR, TEXTO_TRUE);
		}

		if (this.botaoEnviar != null) {
			if (isValueReference(botaoEnviar)) {
				vb = context.getApplication().createValueBinding(this.botaoEnviar);
				if (vb != null) {
					component.getAttributes().put(TEXTO_BOTAO_ENVIAR, vb.getValue(context));
				} else {
					component.getAttributes().put(TEXTO_BOTAO_ENVIAR, TEXTO_TRUE);
				}
			} else {
				component.getAttributes().put(TEXTO_BOTAO_ENVIAR, this.botaoEnviar);
			}
		} else {
			component.getAttributes().put(TEXTO_BOTAO_ENVIAR, TEXTO_TRUE);
		}

		if (this.botaoImprimir != null) {
			if (isValueReference(botaoImprimir)) {
				vb = context.getApplication().createValueBinding(this.botaoImprimir);
				if (vb != null) {
					component.getAttributes().put(TEXTO_BOTAO_IMPRIMIR, vb.getValue(context));
				} else {
					component.getAttributes().put(TEXTO_BOTAO_IMPRIMIR, TEXTO_TRUE);
				}
			} else {
				component.getAttributes().put(TEXTO_BOTAO_IMPRIMIR, this.botaoImprimir);
			}
		} else {
			component.getAttributes().put(TEXTO_BOTAO_IMPRIMIR, TEXTO_TRUE);
		}

		// Unlike the button flags, the compact flag defaults to "false", which keeps the full list
		// layout when the attribute is omitted.
		if (this.botoesReduzidos != null) {
			if (isValueReference(botoesReduzidos)) {
				vb = context.getApplication().createValueBinding(this.botoesReduzidos);
				if (vb != null) {
					component.getAttributes().put(TEXTO_BOTOES_REDUZIDOS, vb.getValue(context));
				} else {
					component.getAttributes().put(TEXTO_BOTOES_REDUZIDOS, TEXTO_FALSE);
				}
			} else {
				component.getAttributes().put(TEXTO_BOTOES_REDUZIDOS, this.botoesReduzidos);
			}
		} else {
			component.getAttributes().put(TEXTO_BOTOES_REDUZIDOS, TEXTO_FALSE);
		}

		// name and onclick expressions are stored as bindings rather than evaluated, so the
		// component reads their current value when it renders. An omitted value becomes an empty
		// string, which SeiBotoes treats as no custom onclick, or as an empty quoted name
		// argument.
		if (this.name != null) {
			if (isValueReference(name)) {
				vb = context.getApplication().createValueBinding(this.name);
				component.setValueBinding("name", vb);
			} else {
				component.getAttributes().put("name", this.name);
			}
		} else {
			component.getAttributes().put("name", "");
		}

		if (this.getOnclick() != null) {
			if (isValueReference(this.getOnclick())) {
				vb = context.getApplication().createValueBinding(this.getOnclick());
				component.setValueBinding("onclick", vb);
			} else {
				component.getAttributes().put("onclick", this.getOnclick());
			}
		} else {
			component.getAttributes().put("onclick", "");
		}

	}

}
