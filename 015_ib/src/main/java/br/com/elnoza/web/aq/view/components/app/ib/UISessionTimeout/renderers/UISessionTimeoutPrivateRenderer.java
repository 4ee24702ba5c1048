package br.com.elnoza.web.aq.view.components.app.ib.UISessionTimeout.renderers;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.app.ib.UISessionTimeout.UISessionTimeout;
import br.com.elnoza.web.aq.view.components.app.ib.constants.Numeros;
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
public class UISessionTimeoutPrivateRenderer extends UIComponentBaseBradescoRenderer{
  
  /** The log. */
  private static final ILogManager log = br.com.elnoza.web.aq.application.util.
          BradescoCommonServiceFactory.getLogManager();
  
  /** The Constant RTYPE. */
  public static final String RTYPE = "UISessionTimeoutPrivateRenderer";
  
  /** The Constant CTYPE. */
  private static final String CTYPE = "UISessionTimeout";
  
  /** The Constant EXPIRE_TIME_ZERO. */
  private static final String EXPIRE_TIME_ZERO = "UISessionTimeout_expire_time_zero";
  
  /** The Constant TIMELEFT_GREATER_TIMETOLIVE. */
  private static final String TIMELEFT_GREATER_TIMETOLIVE =
          "UISessionTimeout_timeleft_greater_timetolive";

  /**
   * Instantiates a new uI session timeout private renderer.
   */
  public UISessionTimeoutPrivateRenderer(){
    // The component type and the component class name are passed to the base renderer, which ties
    // this renderer to UISessionTimeout components.
    super(CTYPE, UISessionTimeout.class.getName());

  }

  /* (non-Javadoc)
   * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.
   * UIComponentBaseBradescoRenderer#addResources()
   */
  @Override
  public void addResources() throws Exception {

  }

  /* (non-Javadoc)
   * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.
   * UIComponentBaseBradescoRenderer#encodeBeginBradesco(javax.faces.context.FacesContext, 
   * javax.faces.component.UIComponent)
   */
  @Override
  public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException{
    // The whole widget is written in encode-begin. The decode and encode-end methods stay empty
    // because the widget posts nothing back and needs no closing markup.
    ResponseWriter writer = context.getResponseWriter();
    
    UISessionTimeout sessionTR = (UISessionTimeout) component;

    ResourceBundle bundle = getBundle();

    String id = component.getClientId(context);
    
    /**
     * Variaveis Auxiliares
     */
    Double sobra = 0d;
    
    Integer timeLeft = sessionTR.getTimeLeft();
    Integer expireTime = sessionTR.getTimeToLive();
    String unit_time = sessionTR.getUnit();
    
    String timeLeftLabel = null;    
    String titleTimeLeftLabel = null;
    String clazzBase = null;
    String divID = null;
    String divClazz = null;
    String strongClazz = null;
    Integer refreshRate = null;
    String jsBaseClazz = null;
    String jsObject = null;
    
    
    // A zero time-to-live is replaced with Numeros.VINTE, and an info message is queued against
    // this component's client id. This runs before the timeLeft check, so that check compares
    // against the replacement value rather than zero.
    if (expireTime.intValue() == Numeros.ZERO.intValue()){
      FacesMessage message = null;
      expireTime = Numeros.VINTE;
      message = getMessageFromBundleDefault(EXPIRE_TIME_ZERO, null);
      message.setSeverity(FacesMessage.SEVERITY_INFO);
      context.addMessage(id, message);
    }
    
    // Without a timeLeft the whole expireTime is left. timeLeft is capped at expireTime, with an
    // info message. The comparison uses the raw values, so both attributes are expected in the
    // same unit, before the seconds conversion below.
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
    
    // With unit "sec", timeLeft becomes whole minutes and the leftover seconds go into sobra,
    // which is passed to the script. For 125 seconds, sobra is 5 and the branch gives 120 / 60 +
    // 1 = 3. For 120 seconds, sobra is 0 and the result is 2. Any unit other than "sec" or "min"
    // leaves timeLeft untouched and sobra at 0. A null unit throws here.
    if (unit_time.equals("sec")){
      Double min = 0.0d;
      sobra = timeLeft % 60d;
      if (timeLeft %60 > 0 ){
        min = timeLeft - sobra;
        min = min / 60 + 1;
      }
      else{
        min = timeLeft/60.0d;
      }
      timeLeft = min.intValue();
    }
    else if (unit_time.equals("min")){
      sobra = 0.0d;  
    }
    
    /**
     * Labels e Classes Auxiliares
     */
    
    // label auxiliar menor que 10 acrescenta um 0 a mais na time left.
    timeLeftLabel = timeLeft.toString();
    // A one-character value such as "7" gets Numeros.ZERO prepended, giving a two-digit label.
    // Negative or multi-digit values are left as they are.
    if(timeLeftLabel.length() == Numeros.UM){
    	timeLeftLabel = Numeros.ZERO + timeLeftLabel;
    }
    
    // The title attribute uses a plain space, because the writer escapes attribute values. The
    // visible text uses &nbsp; and is written raw, so the number and "min" never wrap apart.
    titleTimeLeftLabel = timeLeftLabel + " min";       
    timeLeftLabel = timeLeftLabel + "&nbsp;min";
    
    clazzBase = getBaseStyleClass();
    // The element id and classes are derived from the client id and the base style class. The
    // script is handed the formatted base class, so these suffixes must stay in step with it.
    divID = id + "-div";
    divClazz = clazzBase + "-div";
    strongClazz = clazzBase + "-strong";

    writer.startElement("div", component);
    writer.writeAttribute("id", divID, null);
    writer.writeAttribute("class", formatClass(divClazz), null);
    writer.writeAttribute("title", bundle.getString("UISessionTimeout_label"), null);
    
    writer.startElement("span", component);
    writeText(component, writer, "label");
    writer.endElement("span");
      
    writer.startElement("strong", component);
    writer.writeAttribute("class", formatClass(strongClazz), null);
    writer.writeAttribute("title", titleTimeLeftLabel, null);
    writer.write(timeLeftLabel);
    writer.endElement("strong");
    
    writer.endElement("div");
    
    refreshRate = sessionTR.getRefreshRate();
    jsBaseClazz = formatClass(clazzBase, getClassPrefix(), true);

    // The script receives expireTime after any zero replacement, plus timeLeft in minutes and
    // sobra in seconds. The empty quoted argument fills the position where the other renderer
    // passes its class and timeout settings. The argument order must match the UISessionTimeout
    // script constructor.
    jsObject = " new UISessionTimeout (" 
      + expireTime + "," 
      + timeLeft + "," 
      + refreshRate + "," 
      + "'" + jsBaseClazz + "',"
      + "'" + "', " 
      + sobra 
      + ").init ();";   

    writer.startElement("script", component);
    writer.writeAttribute("type", "text/javascript", null);
    // writeText escapes the script body. The single quotes around the class name therefore depend
    // on how the writer escapes text inside a script element.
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
      
    // The preview is built in a fresh DOM document. A label carrying the "-DragAndDrop" class is
    // placed before the "Time Out " text label, and both sit inside a span.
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
