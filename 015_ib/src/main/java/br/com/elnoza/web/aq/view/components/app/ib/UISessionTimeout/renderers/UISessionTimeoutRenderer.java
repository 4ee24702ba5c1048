package br.com.elnoza.web.aq.view.components.app.ib.UISessionTimeout.renderers;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.app.ib.UISessionTimeout.UISessionTimeout;
import br.com.elnoza.web.aq.view.components.app.ib.constants.Numeros;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.Browser;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 
 * <p>
 * Veja uma renderização do componente abaixo.
 * </p>
 * 
 * <h4>Tempo para o fim da sessão Ativa:</h4>
 * <p>
 * <img src="../doc-files/UISessionTimeout-session-active.png"/>
 * </p>
 * 
 * <h4>Fim da sessão do usuário:</h4>
 * <p>
 * <img src="../doc-files/UISessionTimeout-session-finish.png"/>
 * </p>
 */
public class UISessionTimeoutRenderer extends UIComponentBaseBradescoRenderer{
  /** The log. */
  private static final ILogManager log = br.com.elnoza.web.aq.application.util.
                                     BradescoCommonServiceFactory.getLogManager(); 

  /** The Constant RTYPE. */
  public static final String RTYPE = "UISessionTimeoutRenderer";
  
  /** The Constant CTYPE. */
  private static final String CTYPE = "UISessionTimeout";
  
  /** The Constant EXPIRE_TIME_ZERO. */
  private static final String EXPIRE_TIME_ZERO = "UISessionTimeout_expire_time_zero";
  
  /** The Constant TIMELEFT_GREATER_TIMETOLIVE. */
  private static final String TIMELEFT_GREATER_TIMETOLIVE =
           "UISessionTimeout_timeleft_greater_timetolive";
  
  /** The Constant timeLeftRate0. */
  private static final float timeLeftRate0 = 0.0f;
  
  /** The Constant timeLeftRate25. */
  private static final float timeLeftRate25 = 0.25f;
  
  /** The Constant timeLeftRate50. */
  private static final float timeLeftRate50 = 0.50f;
  
  /** The Constant timeLeftRate75. */
  private static final float timeLeftRate75 = 0.75f;

  /**
   * Instantiates a new uI session timeout renderer.
   */
  public UISessionTimeoutRenderer(){
    super(CTYPE, UISessionTimeout.class.getName());

  }

  /* (non-Javadoc)
   * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.
   * UIComponentBaseBradescoRenderer#addResources()
   */
  @Override
  public void addResources() throws Exception {
    // Resources are resolved relative to this path. The script and stylesheet supply the
    // UISessionTimeout constructor and the color classes used below.
    setResourcePath("/br/com/elnoza/web/aq/view/components/app/ib/UISessionTimeout/resources");
    
    addResource("defaultScriptUISessionTimeout.js");
    addResource("defaultStylesUISessionTimeout.css");
    
    addResource("ico_relogio.gif");
    addCommonResource("brquery.js");
    addCommonResource("jquery.js");
    
    // jquery.js is registered again, for the listed browsers only, in addition to the common
    // registration just above.
    addBrowserCommonResource("jquery.js", new Browser [] { Browser.MSIE5 , Browser.NETEXPRESS2 } );

  }
  
  /**
   * Gets the time remaing class.
   *
   * @param component the component
   * @param writer the writer
   * @param timeLeft the time left
   * @param expireTime the expire time
   * @return the time remaing class
   * @throws IOException Signals that an I/O exception has occurred.
   */
  public String getTimeRemaingClass(UIComponent component, ResponseWriter writer,
                                    Integer timeLeft, Integer expireTime) throws IOException{
    // The ratio timeLeft / expireTime picks a color class. Below 0.25 gives tR7_8, below 0.5 gives
    // tR5_8, below 0.75 gives tR3_8, and 0.75 or more gives tR1_8. For example, 4 of 20 is 0.2,
    // giving tR7_8, and 15 of 20 is 0.75, giving tR1_8. A negative ratio, or NaN from 0/0, matches
    // no range and returns "". The ranges do not overlap, so at most one branch assigns.
    float _fTimeLeft = timeLeft.floatValue();
    float _fExpireTime = expireTime.floatValue();     
    float _fRate = _fTimeLeft / _fExpireTime;
    String clazz = "";
    // Defini as classes para cada cor com base no _fRate
    if (_fRate >= timeLeftRate0 && _fRate < timeLeftRate25){
      clazz = "tR7_8";    
    }
    if (_fRate >= timeLeftRate25 && _fRate < timeLeftRate50){
      clazz = "tR5_8";    
    }
    if (_fRate >= timeLeftRate50 && _fRate < timeLeftRate75){
      clazz = "tR3_8";    
    }
    if (_fRate >= timeLeftRate75){
      clazz = "tR1_8";    
    }
    return clazz;    
  }

  /* (non-Javadoc)
   * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.
   * UIComponentBaseBradescoRenderer#encodeBeginBradesco(javax.faces.context.FacesContext, 
   * javax.faces.component.UIComponent)
   */
  @Override
  public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException{
    ResponseWriter writer = context.getResponseWriter();
    
    UISessionTimeout sessionTR = (UISessionTimeout) component;

    ResourceBundle bundle = getBundle();

    String id = component.getClientId(context);
    
    /**
     * Variaveis Auxiliares
     */
    Double sobra = 0d;
    
    // Faço o controle do tempo utilizado na mudanca de cor
    
    Integer timeLeft = sessionTR.getTimeLeft();
    Integer expireTime = sessionTR.getTimeToLive();
    String unit_time = sessionTR.getUnit();
    
    // A zero time-to-live is replaced with Numeros.VINTE and reported as info. Both the color
    // ratio and the script later use this replacement value.
    if (expireTime.intValue() == Numeros.ZERO.intValue()){
      FacesMessage message = null;
      expireTime = Numeros.VINTE;
      message = getMessageFromBundleDefault(EXPIRE_TIME_ZERO, null);
      message.setSeverity(FacesMessage.SEVERITY_INFO);
      context.addMessage(id, message);
    }
    
    // Without a timeLeft the whole expireTime is left. timeLeft is capped at expireTime before
    // unit conversion, so the ratio passed to getTimeRemaingClass stays at or below 1 whenever
    // both values share a unit.
    if (timeLeft == null){
      timeLeft = expireTime;
    }
    if(timeLeft > expireTime){
      FacesMessage message = null;
      timeLeft = expireTime;
      message = getMessageFromBundleDefault(TIMELEFT_GREATER_TIMETOLIVE, null);
      message.setSeverity(FacesMessage.SEVERITY_INFO);
      context.addMessage(id, message);
    }
    
    String timeRemaingClass = getTimeRemaingClass(component, writer, timeLeft, expireTime);

    // Seconds are rounded up to whole minutes, and the remainder is kept in sobra. For 125
    // seconds, sobra is 5 and the result is 120 / 60 + 1 = 3. For 120 seconds, the result is
    // exactly 2. A null unit throws here.
    if (unit_time.equals("sec")){
      Double min = 0d;
      sobra = timeLeft % 60d;
      if (timeLeft %60 > 0 ){
        min = timeLeft - sobra;
        min = (min / 60) + 1;
      }else{
        min = timeLeft/60d;
      }
      timeLeft = min.intValue();
    }
    else if (unit_time.equals("min")){
      sobra = 0d;  
    }
    
    /**
     * Labels e Classes Auxiliares
     */
    
    // label auxiliar menor que 10 acrescenta um 0 a mais na time left.
    String timeLeftLabel = timeLeft.toString();
    // A single-digit value gets Numeros.ZERO prepended to form a two-digit label. Here "min" is
    // appended with no space.
    if(timeLeftLabel.length() == Numeros.UM){
    	timeLeftLabel = Numeros.ZERO + timeLeftLabel;
    }
    
    timeLeftLabel += "min";       

    String normalClass = sessionTR.getNormalClass();
    String criticalClass = sessionTR.getCriticalClass();
    String criticalTimeout = sessionTR.getCriticalTimeout();
    String clazzBase = getBaseStyleClass();
    String spanID = id + "-span";
    String pID = id + "-p";
    String spanClazz = clazzBase + " " + clazzBase + "-span";
    // pClazz combines the base class, the "-p" class and the base class joined with the color
    // suffix. This color is chosen from the ratio of timeLeft to expireTime, both in the
    // configured unit.
    String pClazz = clazzBase + " " + clazzBase + "-p" + " " + clazzBase + 
                timeRemaingClass;

    // If criticalTimeout is null or not a number, the value stays -1. In that case the critical
    // class applies only when timeLeft is negative, so in practice the normal class is used.
    int criticalTimeoutInt = -1;

    try {
      criticalTimeoutInt = Integer.parseInt(criticalTimeout);
    } catch (NumberFormatException e1) {
      /*
       * Silently ignore
       */
    }

    // Both sides of this comparison are in minutes, after conversion. A null criticalClass or
    // normalClass adds nothing to the class list.
    if (timeLeft <= criticalTimeoutInt) {

      if (criticalClass != null) {
        pClazz = pClazz + " " + criticalClass;
      }

    } else {

      if (normalClass != null) {
        pClazz = pClazz + " " + normalClass;
      }

    }

    writer.startElement("span", component);
    writer.writeAttribute("id", spanID, null);
    writer.writeAttribute("class", formatClass(spanClazz), null);
    // The title comes from the bundle key UISessionTimeout_label. A missing key makes getString
    // throw MissingResourceException.
    writer.writeAttribute("title", bundle.getString("UISessionTimeout_label"), null);
    writeText(component, writer, "label");
    writer.endElement("span");
      
    writer.startElement("span", component);
    writer.writeAttribute("id", pID, null);
    writer.writeAttribute("class", formatClass(pClazz), null);
    
    writer.writeAttribute("title", timeLeftLabel, null);
    writer.writeText(timeLeftLabel, null);
    
    writer.endElement("span");
    
    Integer refreshRate = sessionTR.getRefreshRate();
    String jsBaseClazz = formatClass(clazzBase, getClassPrefix(), true);

    // The script receives expireTime and timeLeft in minutes, refreshRate, the base class, both state
    // classes, the raw criticalTimeout string and the leftover seconds. A null class is
    // concatenated as the text "null". The order must match the UISessionTimeout script
    // constructor.
    String jsObject = " new UISessionTimeout (" 
      + (unit_time.equals("sec") ? String.valueOf(expireTime / 60d) : String.valueOf(expireTime)) + "," 
      + timeLeft + "," 
      + refreshRate + "," 
      + "'" + jsBaseClazz + "'," 
      + "'" + normalClass + "'," 
      + "'" + criticalClass + "'," 
      +"'" + criticalTimeout + "', "   
      + sobra 
      + ").init ();";   

    writer.startElement("script", component);
    writer.writeAttribute("type", "text/javascript", null);
    writer.writeText(jsObject, null);
    writer.endElement("script");
    writer.write("\n");

  }

  /* (non-Javadoc)
   * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.
   * UIComponentBaseBradescoRenderer#decodeBradesco(javax.faces.context.FacesContext,
   * javax.faces.component.UIComponent)
   */
  @Override
  public void decodeBradesco(FacesContext context, UIComponent component){

  }

  /* (non-Javadoc)
   * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.
   * UIComponentBaseBradescoRenderer#encodeEndBradesco(javax.faces.context.FacesContext, 
   * javax.faces.component.UIComponent)
   */
  @Override
  public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException{

  }

  /* (non-Javadoc)
   * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.
   * UIComponentBaseBradescoRenderer#getVisualPreviewBradesco(java.util.HashMap)
   */
  @Override
  public org.w3c.dom.Element getVisualPreviewBradesco (HashMap parameters){
	org.w3c.dom.Element span = null;
    org.w3c.dom.Element label = null;
    org.w3c.dom.Element image = null;
    
    String bClazz = "";
    String clazzImage = null;
    
    DocumentBuilderFactory 	docBuilderFactory = null;
    DocumentBuilder 		docBuilder = null;
    Document 				doc = null;
  
    bClazz = getBaseStyleClass();
      
    clazzImage = bClazz + "-DragAndDrop";
    
    docBuilderFactory = DocumentBuilderFactory.newInstance();
      
    try {
        docBuilder = docBuilderFactory.newDocumentBuilder();
        
    } catch (ParserConfigurationException e) {
        log.error(this,e.getMessage(), e);
    }
      
    // The preview has the same structure as the private renderer's: a class-tagged label first,
    // then the "Time Out " label, wrapped in a span.
    doc = docBuilder.newDocument();
      
    span = doc.createElement("span");
    label = doc.createElement("label");
    label.setTextContent("Time Out ");
      
    image = doc.createElement("label");
    image.setAttribute("class", clazzImage);
      
    doc.appendChild(span);
    span.appendChild(image);
    span.appendChild(label);
    
	return span;
	}
       
}
