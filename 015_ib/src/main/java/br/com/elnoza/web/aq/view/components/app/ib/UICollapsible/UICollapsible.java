package br.com.elnoza.web.aq.view.components.app.ib.UICollapsible;

import br.com.elnoza.web.aq.view.components.app.ib.constants.Numeros;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;

import javax.faces.component.StateHolder;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * @see UIComponentBaseBradesco
 * 
 */
public class UICollapsible extends UIComponentBaseBradesco implements StateHolder {
	
	/** Nome (familia) do componente */
	private static final String COMPONENT_NAME = "UICollapsible";
	
	/** COMPONENT_RENDERER */
	private static final String COMPONENT_RENDERER = "UICollapsibleRenderer";

	/** Geralmente uma tag com um id. Ao ser clickado, o collapsible será expandido/recolhido */
	private String triggerIDs = null;

	/** Geralmente uma tag com uma classe. Ao ser clickado, o collapsible será expandido/recolhido */
	private String triggerClasses = null;	

	/** Tag que será expandida/recolhida quando o trigger for clickado */
	private String collapsibleIDs = null;

	/** Tag que será expandida/recolhida quando o trigger for clickado */
	private String collapsibleClasses = null;	
	
	/** Id das tags que serão ocultadas/exibidas ao clicar no trigger */
	private String closingIDsOnTrigger = null;
	
	/** Classes das tags que serão ocultadas/exibidas ao clicar no trigger */
	private String closingClassesOnTrigger = null;	

	/** Tipo de efeito outless. Passar qualquer efeito jQuery */
	private String effect = null;

	/** Tipo de evento */
	private String eventType = null;

	/** Indica se inicia collapsed ou nao. Valores possiveis: yes e no */
	private String collapsed = null;

	/** Delay */
	private Integer delay = null;

	/** Callback a ser executado antes de executar os efeitos */
	private String callbackBefore = null;

	/** Callback a ser executado após os efeitos serem executados */
	private String callbackAfter = null;
	
	/** Velocidade de animação */
	private String speed = null;
	
	/** ID do collapsible cujo collapsed está publicado para a tela*/
	private String parentID = null;
	
	/** Callback state, associado ao estado modificado deste collapsible (collapsed ou expanded). */
	private String callbackState = null;
	
	/**
	 * Construtor
	 */
	public UICollapsible() {
		// The component name is passed to the base class and is also the value getFamily returns.
		super(COMPONENT_NAME);
		// The renderer is fixed here, so a component created without a tag still gets this default
		// renderer.
		setRendererType(COMPONENT_RENDERER);
	}

	/**
	 * @return family of the component
	 */
	public String getFamily() {
		return COMPONENT_NAME;
	}

	/**
	 * @return Ids das tags que um click fará com que os elemento collapsible ou nao expandam/recolham
	 */
	public String getTriggerIDs() {
		return triggerIDs;
	}

	/**
	 * Seta as Ids das tags que um click fará com que os elemento collapsible ou nao expandam/recolham
	 * 
	 * @param triggerIDs Ids das tags que um click fará com que os elemento collapsible ou nao expandam/recolham
	 */
	public void setTriggerIDs(String triggerIDs) {
		this.triggerIDs = triggerIDs;
	}
	
	/**
	 * @return classes das tags que um click fará com que os elemento collapsible ou nao expandam/recolham
	 */
	public String getTriggerClasses() {
		return triggerClasses;
	}

	/**
	 * Seta as classes das tags que um click fará com que os elemento collapsible ou nao expandam/recolham
	 * 
	 * @param triggerClasses Classes das tags que um click fará com que os elemento collapsible ou nao expandam/recolham
	 */
	public void setTriggerClasses(String triggerClasses) {
		this.triggerClasses = triggerClasses;
	}

	/**
	 * @return Ids dos elementos que serão expandidos/recolhidos
	 */
	public String getCollapsibleIDs() {
		return collapsibleIDs;
	}

	/**
	 * Seta as Ids dos elementos que serão expandidos/recolhidos
	 * 
	 * @param collapsibleIDs Ids dos elementos que serão expandidos/recolhidos
	 */
	public void setCollapsibleIDs(String collapsibleIDs) {
		this.collapsibleIDs = collapsibleIDs;
	}
	
	/**
	 * @return classes dos elementos que serão expandidos/recolhidos
	 */
	public String getCollapsibleClasses() {
		return collapsibleClasses;
	}

	/**
	 * Seta as classes dos elementos que serão expandidos/recolhidos
	 * 
	 * @param collapsibleClasses Classes dos elementos que serão expandidos/recolhidos
	 */
	public void setCollapsibleClasses(String collapsibleClasses) {
		this.collapsibleClasses = collapsibleClasses;
	}

	/**
	 * @return Ids dos elementos que serão ocultados/exibidos ao clicar no trigger
	 */
	public String getClosingIDsOnTrigger() {
		return closingIDsOnTrigger;
	}

	/**
	 * Seta as Ids dos elementos que serão ocultados/exibidos ao clicar no trigger
	 * 
	 * @param closingIDsOnTrigger Ids dos elementos que serão ocultados/exibidos ao clicar no trigger
	 */
	public void setClosingIDsOnTrigger(String closingIDsOnTrigger) {
		this.closingIDsOnTrigger = closingIDsOnTrigger;
	}
	
	/**
	 * @return Classes dos elementos que serão ocultados/exibidos ao clicar no trigger
	 */
	public String getClosingClassesOnTrigger() {
		return closingClassesOnTrigger;
	}

	/**
	 * Seta as Classes dos elementos que serão ocultados/exibidos ao clicar no trigger
	 * 
	 * @param closingClassesOnTrigger Classes dos elementos que serão ocultados/exibidos ao clicar no trigger
	 */
	public void setClosingClassesOnTrigger(String closingClassesOnTrigger) {
		this.closingClassesOnTrigger = closingClassesOnTrigger;
	}

	/**
	 * @return tipo de efeito outless
	 */
	public String getEffect() {
		return effect;
	}

	/**
	 * Seta o tipo de efeito outless
	 * 
	 * @param effect tipo de efeito
	 */
	public void setEffect(String effect) {
		this.effect = effect;
	}

	/**
	 * @return Tipo de evento. Quando este evento acontecer, todos os elementos que serão expandidos/colapsados serão efetivados
	 */
	public String getEventType() {
		return eventType;
	}

	/**
	 * Seta o tipo de evento. Quando este evento acontecer, todos os elementos que serão expandidos/colapsados serão efetivados.
	 * 
	 * @param eventType Tipo de evento. Quando este evento acontecer, todos os elementos que serão expandidos/colapsados serão efetivados
	 */
	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	/**
	 * @return Indica se inicia collapsed ou nao. Valores possiveis: yes e no
	 */
	public String getCollapsed() {
		return collapsed;
	}

	/**
	 * Seta se inicia collapsed ou nao. Valores possiveis: yes e no
	 * 
	 * @param collapsed yes: commeça collapsed; no: começa expandido.
	 */
	public void setCollapsed(String collapsed) {
		this.collapsed = collapsed;
	}

	/**
	 * @return delay
	 */
	public Integer getDelay() {
		return delay;
	}

	/**
	 * Seta o delay
	 * @param delay Delay
	 */
	public void setDelay(Integer delay) {
		this.delay = delay;
	}

	/**
	 * Retorna o callback a ser executado antes de executar os efeitos
	 * 
	 * @return callbackBefore
	 */
	public String getCallbackBefore() {
		return callbackBefore;
	}

	/**
	 * @param callbackBefore
	 *      Callback a ser executado antes de executar os efeitos
	 */
	public void setCallbackBefore(String callbackBefore) {
		this.callbackBefore = callbackBefore;
	}

	/**
	 * Retorna o callback a ser executado após os efeitos serem executados
	 * 
	 * @return callbackAfter
	 */
	public String getCallbackAfter() {
		return callbackAfter;
	}

	/**
	 * Callback a ser executado após os efeitos serem executados
	 * 
	 * @param callbackAfter
	 *      Callback a ser executado após os efeitos serem executados
	 */
	public void setCallbackAfter(String callbackAfter) {
		this.callbackAfter = callbackAfter;
	}
	
	/**
	 * Monta string para ser utilizar no jQuery para achar os elementos
	 * 
	 * @param IDs Ids separados por virgula (,)
	 * @param classes Classes separadas por virgula (,)
	 * @return Nova string
	 */
	public String buildQueryElements(String IDs, String classes) {

		// Builds a comma-separated jQuery selector. For example, IDs "a, b" and classes "x" give
		// "#a,#b,.x". Null or blank inputs contribute nothing, and two blank inputs give "".
		String queryStringElements = "";

		String elementIDs = "";
		String elementClasses = "";
		
		elementIDs = IDs;
		elementClasses = classes;

		if (elementIDs == null) {
			elementIDs = "";
		}

		if (elementClasses == null) {
			elementClasses = "";
		}
		
		// A value that is only whitespace is treated like null and adds no selector.
		if (!elementIDs.trim().equals("")) {
			
			String[] tempIDs = elementIDs.split(",");
			elementIDs = "";
			StringBuffer sTemp = new StringBuffer("");
			
			for (String part : tempIDs) {
				sTemp.append("#");
				// Each part is trimmed, so spaces around commas do not reach the selector.
				sTemp.append(part.trim());
				sTemp.append(",");
			}
			
			elementIDs = sTemp.toString();
			
		}
		
		if (!elementClasses.trim().equals("")) {
			
			String[] tempClasses = elementClasses.split(",");
			elementClasses = "";
			StringBuffer sTemp = new StringBuffer("");

			for (String part : tempClasses) {
				
				sTemp.append(".");
				sTemp.append(part.trim());
				sTemp.append(",");
			}
			
			elementClasses = sTemp.toString();
			
		}
		
		queryStringElements = elementIDs + elementClasses; 
		
		// remove a virgula final; entradas apenas com espacos nao tem virgula
		if (!queryStringElements.trim().equals("")) {
			// Every appended part ends in a comma, so any non-blank result has one, and
			// lastIndexOf cuts only the final trailing comma.
			queryStringElements = queryStringElements.substring(Numeros.ZERO.intValue(), queryStringElements.lastIndexOf(","));
		}
		
		return queryStringElements;
		
	}
	
	/**
	 * Monta a query String do elemento trigger
	 * 
	 * @return Nova string
	 */
	public String getTriggerElementsQueryString() {

		// Uses the current getter values, so the selector follows the latest triggerIDs and
		// triggerClasses.
		return buildQueryElements(getTriggerIDs(), getTriggerClasses());
	}
	

	/**
	 * Monta a query String da tag collapsible
	 * 
	 * @return Nova string
	 */
	public String getCollapsibleElementsQueryString() {

		return buildQueryElements(getCollapsibleIDs(), getCollapsibleClasses());
	}
	
	/**
	 * Monta a query String dos elementos ocultados/exibidos ao clicar no trigger
	 * 
	 * @return Nova string
	 */
	public String getClosingElementsOnTriggerQueryString() {

		return buildQueryElements(getClosingIDsOnTrigger(), getClosingClassesOnTrigger());
	}
	
	/**
	 * Seta o valor para velocidade de animação
	 * @param speed velocidade da animação
	 */
	public void setSpeed(String speed){
		this.speed = speed;
	}
	
	/**
	 * Retorna a velocidade de animação
	 * @return
	 */
	public String getSpeed(){
		return this.speed;
	}
	
	/**
	 * Retorna o ID do collapsible cujo estado é responsável pelo collapsible atual
	 * @return
	 */
	public String getParentID() {
		return parentID;
	}
	
	/**
	 * Seta o ID do collapsible cujo estado é responsável pelo collapsible atual
	 * @param parentID
	 */
	public void setParentID(String parentID) {
		this.parentID = parentID;
	}
	
	/**
	 * Retorna o callback state, avaliando o value binding "callbackState" quando existir.
	 * @return
	 */
    public String getCallbackState() {
		
		// When a "callbackState" binding exists, its value replaces the stored field. The saved
		// state then keeps the last evaluated value.
		ValueBinding vb = getValueBinding("callbackState");
		
		if( vb != null ) {
			Object value = vb.getValue(getFacesContext());
			// A cast to String, so the binding must evaluate to a String or null.
			callbackState = (String) value;
		}
		return callbackState;
	}
	
	/**
     * Seta o callback state.
     * @param callbackState
     */
	public void setCallbackState(String callbackState) {
		this.callbackState = callbackState;
	}
	
	/**
	 * Salva estado
	 * 
	 * @param context
	 *            faces context
	 * @return estado
	 */
	@Override
	public Object saveState(FacesContext context) {

		// Slot 0 holds the superclass state and slots 1 to 15 hold the fields. Indexes and count
		// must stay identical to restoreState.
		Object values[] = new Object[16];

		values[0] = super.saveState(context);

		values[1] = triggerIDs;
		values[2] = triggerClasses;
		values[3] = collapsibleIDs;
		values[4] = collapsibleClasses;
		// closingClassesOnTrigger uses slot 5 and closingIDsOnTrigger slot 6, the reverse of the
		// field order; restoreState reads them the same way.
		values[5] = closingClassesOnTrigger;
		values[6] = closingIDsOnTrigger;	
		values[7] = effect;		
		values[8] = eventType;
		values[9] = collapsed;
		// delay is stored as an Integer and restoreState casts it back to Integer.
		values[10] = delay;
		values[11] = callbackAfter;
		values[12] = callbackBefore;
		values[13] = speed;
		values[14] = parentID;
		values[15] = callbackState;
						

		return values;
	}

	/**
	 * Restaura estado
	 * 
	 * @param context
	 *            faces context
	 * @param state
	 *            estado
	 */
	@Override
	public void restoreState(FacesContext context, Object state) {

		// Assumes the Object[] layout written by saveState.
		Object values[] = (Object[]) state;

		// The superclass state is restored from slot 0 before this class's fields.
		super.restoreState(context, values[0]);

		triggerIDs = (String) values[1];
		triggerClasses = (String) values[2];
		collapsibleIDs = (String) values[3];
		collapsibleClasses = (String) values[4];
		closingClassesOnTrigger = (String) values[5];
		closingIDsOnTrigger = (String) values[6];
		
		effect = (String) values[7];
		eventType = (String) values[8];
		collapsed = (String) values[9];
		delay = (Integer) values[10];
		callbackAfter = (String) values[11];
		callbackBefore = (String) values[12];
		speed = (String) values[13];
		parentID = (String) values[14];
		callbackState = (String) values[15];
		
	}

}
