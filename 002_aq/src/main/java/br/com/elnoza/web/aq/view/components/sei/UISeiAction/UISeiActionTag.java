package br.com.elnoza.web.aq.view.components.sei.UISeiAction;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

/**
 * Define a tag que representa o componente para uso nas JSP
 *
 */
public class UISeiActionTag extends UIComponentTagExtended {
	
	/** Binding informado no componente JSP */
	private String binding = null;

	/** Tipo da ação a ser executada */
	private String type = null;
	
	/** Converter o conteúdo para PDF para impressão */
	private String convertOnPrint = null;
	
	/** Valor da ação */
	private String action = null;
	
	/** Argumentos para executar a ação */
	private String actionArgs = null;
	
	/** Arugmentos JSON para chamar no Servidor o método para executar a ação  */
	private String jsActionArgs = null;
	
	/** Atributo para agrupar os SEI no servidor */
	private String group = null;
	
	/** ID do container (Tag HTML) que receberá o conteúdo */
	private String contentRegion = null;

	
	
	/**
	 * Retorna o tipo do componente
	 * 
	 */
	public String getComponentType() {
		// Must match UISeiAction.COMPONENT_TYPE so the tag creates the right component.
		return UISeiAction.COMPONENT_TYPE;
	}

	/**
	 * Retorna o tipo do renderizador do componente
	 * 
	 */
	public String getRendererType() {
		return UISeiAction.RENDERER_TYPE;
	}

	/**
	 * Atribui os atributos nas propriedades.
	 * 
	 */
	protected void setProperties(UIComponent component) {
		super.setProperties(component);

		// Adiciona todos os parâmetros do componente
		setString(component, "type", this.type);
		// Kept as a String in the tag and converted by setBoolean when it is applied to the
		// component.
		setBoolean(component, "convertOnPrint", this.convertOnPrint);
		// Uses the simplified setter, so action is stored as a literal and never as a value
		// binding.
		setStringSimplified(component, "action", this.action);
		setString(component, "actionArgs", this.actionArgs);
		setString(component, "jsActionArgs", this.jsActionArgs);
		setString(component, "group", this.group);
		setString(component, "contentRegion", this.contentRegion);
		
	}

	/**
	 *  Define o valor de um atributo, de acordo como o atributo informado (Simplificado)
	 * 
	 */
	public static void setStringSimplified(UIComponent component, String attributeName,	String attributeValue) {

		// Null or empty values are skipped, so the component keeps whatever it already had.
		if ((attributeValue == null) || (attributeValue.equals(""))) {
			return;
		}
		
		component.getAttributes().put(attributeName, attributeValue);
		
	}

	
	
	
	/**
	 * Libera recursos utilizados pela classe.
	 * 
	 */
	public void release() {
		// Clears every field so a pooled tag instance does not carry values into its next use.
		super.release();

		// Atributos
		this.type = null;
		this.convertOnPrint = null;
		this.action = null;
		this.actionArgs = null;
		this.jsActionArgs = null;
		this.group = null;
		this.contentRegion = null;
		
	}
	
	/**
	 * Define o atributo {@link #group}.
	 * 
	 * @param group O dado que será setado
	 */
	public void setGroup(String group) {
		this.group = group;
	}

	
	/**
	 * Define o atributo {@link #actionArgs}.
	 * 
	 * @param actionArgs O dado que será setado
	 */
	public void setActionArgs(String actionArgs) {
		this.actionArgs = actionArgs;
	}
	
	/**
	 * Define o atributo {@link #jsActionArgs}.
	 * 
	 * @param jsActionArgs O dado que será setado
	 */
	public void setJsActionArgs(String jsActionArgs) {
		this.jsActionArgs = jsActionArgs;
	}
	
	/**
	 * Define o binding deste componente
	 * 
	 * @param binding o binding
	 */
	public void setBinding(String binding) {
		this.binding = binding;
		try {
			super.setBinding(binding);
		} catch (Exception e) {
			throw new IllegalArgumentException(e.getMessage());
		}
	}


	/**
	 * Define o atributo {@link #type}
	 * 
	 * @param type
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Define o atributo {@link #convertOnPrint}
	 *
	 * @param convertOnPrint
	 */
	public void setConvertOnPrint(String convertOnPrint) {
		this.convertOnPrint = convertOnPrint;
	}
	
	
	/**
	 * Define o atributo {@link #action}
	 *
	 * @param action
	 */
	public void setAction(String action) {
		this.action = action;
	}
	
	
	/**
	 * Define o atributo {@link #contentRegion}
	 *
	 * @param contentRegion
	 */
	public void setContentRegion(String contentRegion) {
		this.contentRegion = contentRegion;
	}
	
	

}
