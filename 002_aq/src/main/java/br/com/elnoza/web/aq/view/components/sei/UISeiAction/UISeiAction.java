package br.com.elnoza.web.aq.view.components.sei.UISeiAction;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;

import java.util.HashMap;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * Componenete SEI para executar uma ação
 */
public class UISeiAction extends UIComponentBaseBradesco {
	
	/** Tipo do componente */
	public static final String COMPONENT_TYPE = "UISeiAction";
	
	/** Familia do componete */
	public static final String COMPONENT_FAMILY = "UISeiAction";
	
	/** Tipo do renderizador */
	public static final String RENDERER_TYPE = "UISeiActionRenderer";
	
	/** Tipo da ação a ser executada */
	private String type = null;
	
	/** Converter o conteúdo para PDF para impressão */
	private Boolean convertOnPrint = new Boolean(false);
	
	/** Atributo para agrupar os SEI no servidor */
	private String group = null;
	
	/** Argumentos para executar a ação */
	private HashMap actionArgs = null;
	
	/** Arugmentos JSON para chamar no Servidor o método para executar a ação  */
	private String jsActionArgs = null;
	
	/** Valor da ação */
	private String action = null;
	
	/** ID do container (Tag HTML) que receberá o conteúdo */
	private String contentRegion = null;
	
	/** Parâmetros que podemos passar para o JS */
	private final HashMap <String, String> parameters = new HashMap <String, String> ();
	
	/**
	 * Construtor padrão para o componente
	 * 
	 */
	public UISeiAction() {
		// The component type doubles as the name passed to the base class, and the renderer type
		// must match what UISeiActionRenderer and UISeiActionTag use.
		super (UISeiAction.COMPONENT_TYPE);
		setRendererType(UISeiAction.RENDERER_TYPE);
	}
	
	/**
     * Retorna a familia do componete definida como UISeiAction
     * 
     * @return String
     */
    public String getFamily() {
        return UISeiAction.COMPONENT_FAMILY;
    }
    
    /**
     * Retorna o tipo da ação que será executada 
     * 
     * @return String
     */
    public String getType () {
    	// A value binding, when present, wins over the value set directly and is copied into the
    	// field, so a later saveState keeps the last evaluated value.
    	ValueBinding vb = getValueBinding("type");
    	
    	if (vb != null) {
    		this.type = (String) vb.getValue(getFacesContext());
		}
    	
    	return type;
    }
    
    /**
	 * Define o tipo da ação correspondente ao atributo {@link UISeiAction#type}
	 * 
	 * @param type o valor a ser definido.
	 */
    public void setType (String type) {
    	this.type = type;
    }
    
    
    /**
     * Retorna se deve ou não converter o conteudo para PDF quando a ação for imprimir 
     * 
     * @return Boolean
     */
	public Boolean getConvertOnPrint() {
		// Starts as false; a binding that evaluates to null replaces that default with null.
		ValueBinding vb = getValueBinding("convertOnPrint");
    	
    	if (vb != null) {
    		this.convertOnPrint = (Boolean) vb.getValue(getFacesContext());
		}
    	
		return convertOnPrint;
	}

	/**
	 * Define se será ou não convertido o conteudo para PDF para impressão correspondendo ao atributo {@link UISeiAction#convertOnPrint}
	 * 
	 * @param convertOnPrint the convertOnPrint to set
	 */
	public void setConvertOnPrint(Boolean convertOnPrint) {
		this.convertOnPrint = convertOnPrint;
	}


	/**
	 * Retorna o atributo {@link UISeiAction#group}
	 * 
	 * @return String o dato a ser retornado. 
	 */
	public String getGroup() {
		ValueBinding vb = getValueBinding("group");
    	
    	if (vb != null) {
    		this.group = (String) vb.getValue(getFacesContext());
		}
    	
		return group;
	}


	/**
	 * Define o atributo correspondente ao atributo {@link UISeiAction#group}.
	 * 
	 * @param group o valor a ser definido.
	 */
	public void setGroup(String group) {
		this.group = group;
	}
	
	

	/**
	 * Retorna o atributo {@link UISeiAction#actionArgs}.
	 * 
	 * @return Argumentos para executar a açõa
	 */
	public HashMap getActionArgs() {
		// The binding must evaluate to a HashMap or the cast fails with ClassCastException.
		ValueBinding vb = getValueBinding("actionArgs");
    	
    	if (vb != null) {
    		this.actionArgs = (HashMap) vb.getValue(getFacesContext());
		}
		return actionArgs;
	}


	/**
	 * Define o atributo correspondente ao atributo {@link UISeiAction#actionArgs}.
	 * 
	 * @param actionArgs o valor a ser definido.
	 */
	public void setActionArgs(HashMap actionArgs) {
		this.actionArgs = actionArgs;
	}
	
	
	
	

	/**
	 * Retorna o atributo {@link UISeiAction#jsActionArgs}
	 * 
	 * @return JSON com os argumentos para executar a ação
	 */
	public String getJsActionArgs() {
		ValueBinding vb = getValueBinding("jsActionArgs");
    	
    	if (vb != null) {
    		this.jsActionArgs = (String) vb.getValue(getFacesContext());
		}
    	
		return jsActionArgs;
	}


	/**
	 * Define o atributo correspondente ao atributo {@link UISeiAction#jsActionArgs}.
	 * 
	 * @param jsActionArgs o valor a ser definido.
	 */
	public void setJsActionArgs(String jsActionArgs) {
		this.jsActionArgs = jsActionArgs;
	}
	
	
	/**
	 * Retorna a ação correspondente ao comando
	 * 
	 * @return a ação
	 */
	public String getAction() {
		// Unlike the other getters, this one never consults a value binding; only setAction or
		// restored state sets it.
		return action;
	}


	/**
	 * Define a chamada a ser executada quando utilizado o comando desejado.
	 * 
	 * @param finalAction qual ação será executada
	 */
	public void setAction(String finalAction) {
		this.action = finalAction;
	}
	
	
	/**
     * Retornar o identificador do componente onde o conteúdo será exibido
     * 
     * @return String
     */
	public String getContentRegion() {
		ValueBinding vb = getValueBinding("contentRegion");
    	
    	if (vb != null) {
    		this.contentRegion = (String) vb.getValue(getFacesContext());
		}
    	
		return contentRegion;
	}


	/**
	 * Define o atributo correspondente a região do componente onde o conteúdo será exibido.
	 * 
	 * @param contentRegion nome ou ID no caso no método {@link UIComponent#findComponent(String)}
	 */
	public void setContentRegion(String contentRegion) {
		this.contentRegion = contentRegion;
	}
	
	
	/**
	 * Retorna {@link UISeiAction#parameters}
	 * 
	 * @return Map
	 */
	public Map <String, String> getParameters () {
		// Returns the live map, not a copy; the renderer writes into it on every encode, and it is
		// not part of saveState.
		return this.parameters; 
	}
	
	/**
	 * public Object saveState (FacesContext context)
	 *
	 * Salva o estado do objeto
	 *
	 * @return Object [] = {
	 *                   estado do objeto herdado, 
	 *                   {@link #type}, 
	 *                   {@link #convertOnPrint},
	 *                   {@link #action},
	 *                   {@link #actionArgs}
	 *                   {@link #jsActionArgs}
	 *                   {@link #group}
	 *                   {@link #contentRegion}
	 *                        }
	 */
	public Object saveState(FacesContext context) {
		// Slot order here must match restoreState exactly: 0 is the parent state, then type,
		// convertOnPrint, action, actionArgs, jsActionArgs, group, contentRegion.
		Object values[] = new Object[8];
		
		values[0] = super.saveState(context);
		values[1] = this.type;
		values[2] = this.convertOnPrint;
		values[3] = this.action;
		values[4] = this.actionArgs;
		values[5] = this.jsActionArgs;
		values[6] = this.group;
		values[7] = this.contentRegion;
		
		return values;
	}

	/**
	 * public void restoreState (FacesContext context, Object object)
	 *
	 * Retaura os dadados 
	 *
	 */
	public void restoreState(FacesContext context, Object object) {
		// Expects the eight-element array built by saveState; a shorter array throws
		// ArrayIndexOutOfBoundsException.
		Object values[] = (Object[]) object;
		
		super.restoreState(context, values[0]);
		
		this.type = (String) values[1];
		this.convertOnPrint = (Boolean) values[2];
		this.action = (String) values[3];
		this.actionArgs = (HashMap) values[4];
		this.jsActionArgs = (String) values[5];
		this.group = (String) values[6];
		this.contentRegion = (String) values[7];
	}
	
	
	
	

}
