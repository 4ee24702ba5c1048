package br.com.elnoza.web.aq.view.components.app.ib.UICollapsible;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.RendererEnvironment;
import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

/**
 * @see UIComponentTagExtended
 * 
 */
public class UICollapsibleTag extends UIComponentTagExtended {

	/** Tipo do componente */
	private static final String CTYPE = "UICollapsible";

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
	private String delay = null;

	/** Callback a ser executado antes de executar os efeitos */
	private String callbackBefore = null;

	/** Callback a ser executado após os efeitos serem executados */
	private String callbackAfter = null;
	
	/** Velocidade de animação */
	private String speed = null;
	
	/** Callback state, associado ao estado modificado deste collapsible (collapsed ou expanded). */
	private String callbackState = null;
	
	/**
	 * Retorna rendererType
	 * 
	 * @return rendererType
	 */
	public String getRendererType() {
		
		// The renderer is chosen per environment. PRIVATE_BANK gets the private renderer, and
		// every other environment gets the default one.
		RendererEnvironment env = getRendererEnvironment();
		
		switch (env) {
			
			case PRIVATE_BANK:
				return "UICollapsiblePrivateRenderer";
			default:
				// This name matches the renderer that UICollapsible sets in its constructor.
				return "UICollapsibleRenderer";
		}
	}

	/**
	 * Retorna componentType
	 * 
	 * @return componentType
	 */
	public String getComponentType() {
		// Must match the type registered for UICollapsible.
		return CTYPE;
	}

	/**
	 * Seta properties
	 * 
	 * @param component
	 */
	@Override
	public void setProperties(UIComponent component) {

		// Base attributes are applied first, then the collapsible attributes.
		super.setProperties(component);

		setString(component, "triggerIDs", triggerIDs);
		setString(component, "triggerClasses", triggerClasses);
		setString(component, "collapsibleIDs", collapsibleIDs);
		setString(component, "collapsibleClasses", collapsibleClasses);
		setString(component, "closingIDsOnTrigger", closingIDsOnTrigger);
		setString(component, "closingClassesOnTrigger", closingClassesOnTrigger);
		
		setString(component, "effect", effect);
		setString(component, "eventType", eventType);
		setString(component, "collapsed", collapsed);
		setString(component, "callbackBefore", callbackBefore);
		setString(component, "callbackAfter", callbackAfter);
		setString(component, "speed", speed);
		// delay arrives from the tag as text and goes through setInteger, because the component
		// holds it as an Integer.
		setInteger(component, "delay", delay);
		// When setString receives a binding expression, UICollapsible.getCallbackState resolves it
		// through the "callbackState" value binding.
		setString(component, "callbackState", callbackState);
		
	}
	
	/**
	 * Libera recursos
	 */
	@Override
	public void release() {

		// Superclass resources are released first, then every field returns to null so a reused
		// handler starts empty.
		super.release();

		triggerIDs = null;
		triggerClasses = null;
		collapsibleIDs = null;
		collapsibleClasses = null;
		closingClassesOnTrigger = null;
		closingIDsOnTrigger = null;		
		
		effect = null;
		eventType = null;
		collapsed = null;
		delay = null;
		callbackAfter = null;
		callbackBefore = null;
		speed = null;
		callbackState = null;
	}

	/**
	 * Seta triggerIDs
	 * 
	 * @param triggerIDs
	 */
	public void setTriggerIDs(String triggerIDs) {
		this.triggerIDs = triggerIDs;
	}

	/**
	 * Seta triggerClasses
	 * 
	 * @param triggerClasses
	 */
	public void setTriggerClasses(String triggerClasses) {
		this.triggerClasses = triggerClasses;
	}
	
	/**
	 * Seta collapsibleIDs
	 * 
	 * @param collapsibleIDs
	 */
	public void setCollapsibleIDs(String collapsibleIDs) {
		this.collapsibleIDs = collapsibleIDs;
	}
	
	/**
	 * Seta collapsibleClasses
	 * 
	 * @param collapsibleClasses
	 */
	public void setCollapsibleClasses(String collapsibleClasses) {
		this.collapsibleClasses = collapsibleClasses;
	}
	
	/**
	 * Seta closingIDsOnTrigger
	 * 
	 * @param closingIDsOnTrigger
	 */
	public void setClosingIDsOnTrigger(String closingIDsOnTrigger) {
		this.closingIDsOnTrigger = closingIDsOnTrigger;
	}
	
	/**
	 * Seta closingClassesOnTrigger
	 * 
	 * @param closingClassesOnTrigger
	 */
	public void setClosingClassesOnTrigger(String closingClassesOnTrigger) {
		this.closingClassesOnTrigger = closingClassesOnTrigger;
	}

	/**
	 * Seta effect
	 * 
	 * @param effect
	 */
	public void setEffect(String effect) {
		this.effect = effect;
	}

	/**
	 * Seta eventType
	 * 
	 * @param eventType
	 */
	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	/**
	 * Seta collapsed
	 * 
	 * @param collapsed
	 */
	public void setCollapsed(String collapsed) {
		this.collapsed = collapsed;
	}

	/**
	 * Seta delay
	 * 
	 * @param delay
	 */
	public void setDelay(String delay) {
		// Kept as text until setProperties converts it.
		this.delay = delay;
	}

	/**
	 * Seta callbackBefore
	 * 
	 * @param callbackBefore
	 */
	public void setCallbackBefore(String callbackBefore) {
		this.callbackBefore = callbackBefore;
	}

	/**
	 * Seta callbackAfter
	 * 
	 * @param callbackAfter
	 */
	public void setCallbackAfter(String callbackAfter) {
		this.callbackAfter = callbackAfter;
	}
	
	/**
	 * Seta velocidade de animação
	 * 
	 * @param speed Velocidade de animação
	 */
	public void setSpeed(String speed) {
		this.speed = speed;
	}
	
	/**
	 * Seta o callback state
	 * 
	 * @param callbackState Callback state
	 */
	public void setCallbackState(String callbackState) {
		this.callbackState = callbackState;
	}

}
