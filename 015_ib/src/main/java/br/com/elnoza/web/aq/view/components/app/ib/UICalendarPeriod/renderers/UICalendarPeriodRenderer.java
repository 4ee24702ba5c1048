package br.com.elnoza.web.aq.view.components.app.ib.UICalendarPeriod.renderers;

import br.com.elnoza.web.aq.view.components.app.ib.UICalendar.renderers.UICalendarRenderer;
import br.com.elnoza.web.aq.view.components.app.ib.UICalendarPeriod.CalendarPeriodDataType;
import br.com.elnoza.web.aq.view.components.app.ib.UICalendarPeriod.UICalendarPeriod;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Classe UICalendarPeriodRenderer
 * Implementação do Renderer do componente visual UICalendarPeriod do frame
 */
public class UICalendarPeriodRenderer extends UICalendarRenderer{
	
	/** Constante INVALID_PERIOD */
	public static final String INVALID_PERIOD = "UICalendarPeriod_msgValidation"; //name of the message in the bundle
	
	/***
	 * Construtor com populacao do rendererType e do componentFamily
	 *
	 */
	public UICalendarPeriodRenderer(){
		// The first argument is the renderer type and the second the component family, taken from
		// the UICalendarPeriod class name.
		super("UICalendarPeriod", UICalendarPeriod.class.getName());
	}
	
	/**
	 * Metodo para adicao dos recursos utilizados no componente
	 */
	@Override
	public void addResources() throws Exception{
		
		// The resource names below are resolved under this path; the same stylesheet is also
		// registered for the NET and PRIVATE skins.
		setResourcePath("/br/com/elnoza/web/aq/view/components/app/ib/UICalendarPeriod/resources");
		
		//define o recurso css/js utilizado
		addResource("defaultStylesUICalendarPeriod.css");
		addResource("defaultScriptUICalendarPeriod.js");
		
		// define o skin
		addSkinnedResource("NET", "defaultStylesUICalendarPeriod.css");
		addSkinnedResource("PRIVATE", "defaultStylesUICalendarPeriod.css");

	}
	
	/** 
	 * Escreve o codigo HTML. Deve ser implementado por toda subclasse do componente visual
	 *
	 * @param ctx
	 * @param component
     * @throws IOException
	 */
	@Override
	public void encodeEndBradesco(FacesContext ctx, UIComponent component) throws IOException {
		
		UICalendarPeriod calendarPeriod = null;
		ResponseWriter writer = null;
		String id = null;
		
		HashMap<String, String> calendarPeriodParameterMap = null;
		
		CalendarPeriodDataType dataType = null;
		
		String validationFunction = null;
		String enableValidation = null;
		
		HashMap<String, String> pMap = null;   // Parâmetros
		HashMap<String, String> eMap = null;   // Eventos
		HashMap<String, String> cMap = null;   // Callbacks
		
		
		String calendarBeginDate = null;
		String calendarEndDate   = null;
		// Any level other than realtime or filled, including null, falls back to filled; accepted
		// values are lowercased so the script compares a single spelling.
		String realTimeVldLevel  = "filled";
		
		// Chama a funcao base ao CalendarPeriod, que escreve o codigo base, estilizacao e eventos base
		writeUICalendarBase(ctx,component);
		// Cast
		calendarPeriod = (UICalendarPeriod)component;
		
		//carrega o response writer
		writer = ctx.getResponseWriter();
		
		// Adiciona no script as mensagens do Bundle.
		writeBundleAsJS(component, writer, getBundle(), new String[] {INVALID_PERIOD});
		
		// Obtem o id do componente
		id = component.getClientId(ctx);
		
		// Constroi a parametreMap com os parametros do componente
		calendarPeriodParameterMap = new HashMap<String, String>();
		calendarPeriodParameterMap.put("id", id);
		
		// Obtem o valor salvo no componente e o reescreve no campo de texto
		// The value comes only from the component, and a null value leaves both dates unset so no
		// initial dates are passed to the script.
		dataType = (CalendarPeriodDataType)calendarPeriod.getValue();
		
		// Verifica se existe um valor a ser setado no componente na iniciliazacao
		if(dataType!=null){
			
			// Verifica se existe um valor salvo para a data de inicio
			if(dataType.getBeginDate() != null){
				// salva a data em string no formato de dia mes ano (ex.: 18/09/1978)
				calendarBeginDate = new SimpleDateFormat("dd/MM/yyyy").format(dataType.getBeginDate());
			}
			
			// Verifica se existe um valor salvo para a data final
			if(dataType.getEndDate() != null){
				// salva a data em string no formato de dia mes ano (ex.: 18/09/1978)
				calendarEndDate = new SimpleDateFormat("dd/MM/yyyy").format(dataType.getEndDate());
			}
		}
		
		// Adiciona o valor inicial, caso esteja preenchido
		if(calendarBeginDate != null)
			calendarPeriodParameterMap.put("calendarBeginDate", calendarBeginDate);
		
	    // Adiciona o valor final, caso esteja preenchido
		if(calendarEndDate != null)
			calendarPeriodParameterMap.put("calendarEndDate", calendarEndDate);
		
		
		validationFunction = calendarPeriod.getRealTimeVldFnc();
		
		if (validationFunction !=null){			
			// Single and double quotes are replaced by the markers %1% and %2% so the function
			// text cannot end the quoted strings of the generated JavaScript parameters; for
			// example a'b becomes a%1%b.
			validationFunction = validationFunction.toString().replaceAll("'", "%1%");
			validationFunction = validationFunction.toString().replaceAll("\"", "%2%");
		}
		
		// Adiciona o nome da funcao de validacao em tempo real, caso exista
		calendarPeriodParameterMap.put("validationMsgFunction", validationFunction);
		
		// Carrega o valor da tag enablePeriodValidation
		enableValidation = "false";
		// A null enablePeriodValidation is sent to the script as the string false, matching
		// decode, which skips the period check on null.
		if (calendarPeriod.getEnablePeriodValidation() != null )
			enableValidation = calendarPeriod.getEnablePeriodValidation().toString();
		// Adiciona o enablePeriodValidation no calendarPeriodParameterMap
		calendarPeriodParameterMap.put("enablePeriodValidation", enableValidation);

		// Realtime Validation
		if(calendarPeriod.getRealTimeVldLevel()!= null &&
		   (calendarPeriod.getRealTimeVldLevel().equalsIgnoreCase("realtime") ||
		    calendarPeriod.getRealTimeVldLevel().equalsIgnoreCase("filled")     ))
			realTimeVldLevel = calendarPeriod.getRealTimeVldLevel().toLowerCase();
		
		calendarPeriodParameterMap.put("realTimeVldLevel", realTimeVldLevel);
		

		// Colons in the client id are replaced by underscores because the id becomes part of
		// JavaScript variable names; for example form:period yields calendarPeriodInitform_period.
		writeJSCalendarPeriodBind(ctx, component, id.replaceAll(":", "_"), buildParametersJS(calendarPeriodParameterMap), "", "");

		
		pMap    = getDefaultParameters(component);
		eMap    = getDefaultEvent(component);
		cMap    = getDefaultCallback(component);
	
		/* Para determinar no UICalendar que esta trabalhando em perfeita sincroniz */
		pMap.put("type", "calendarPeriod");
		// Both calendars share the same parameter, event and callback maps, so every key set for
		// the begin calendar also reaches the end calendar unless it is overwritten before the
		// second drawCalendar.
		pMap.put("id", id+"_begin");
		pMap.put("mainHidden", id+"_begin");
		
		pMap.put("onDateSelectedCB", calendarPeriod.getOnDateSelectedBegin());
		// Setando no callback o navigationMap para escutar os eventos de navegacao no teclado!
		cMap.put("navigationMap", "calendarPeriodBefore" + id.replaceAll(":", "_"));
		
		// E setando onkeyup para funcionar para o usuario digitar nos Campos!
		cMap.put("onkeyUp", "calendarPeriodInit" + id.replaceAll(":", "_"));
		
		// Setando no callback o setDateField para expandir o UICalendar de acordo com o callback
		cMap.put("setDateField", "calendarPeriodInit" + id.replaceAll(":", "_"));
		
		// Setando no callback o init para que os JavaScripts sejam executados de acordo comas classes js existentes!
		cMap.put("init", "calendarPeriodInit" + id.replaceAll(":", "_"));
		
		
		// Escreve div de separacao geral e adiciona a classe css padrao de separacao dos campos
		writer.startElement("div", component);
		writer.writeAttribute("class", formatClass(getBaseStyleClass()+"-div-calendar-period"), null);

		writer.startElement ("span", component);
		writer.writeAttribute("class", formatClass(getBaseStyleClass() + "-label-inicial"), null);
		
		writeText(component, writer, "labelInicial");
		
		writer.endElement("span");
		
		/* escreve o calendario inicial */
		drawCalendar(ctx, (UIComponentBaseBradesco)component, id+"_begin", pMap, eMap, cMap);
		
		writer.startElement ("span", component);
		writer.writeAttribute("class", formatClass(getBaseStyleClass() + "-label-final"), null);
		writeText(component, writer, "labelFinal");
		writer.endElement("span");
		
		
		// Only id, mainHidden, calendarEndDate, onDateSelectedCB and navigationMap are replaced
		// for the end calendar; the init, onkeyUp and setDateField callbacks stay pointed at the
		// same calendarPeriodInit object.
		pMap.put("id", id+"_end");
		
		
		if (calendarEndDate != null)
			pMap.put("calendarEndDate", calendarEndDate);
		
		// The end calendar listens through the calendarPeriodAfter object while the begin calendar
		// uses calendarPeriodBefore, so keyboard navigation is handled separately per field.
		cMap.put("navigationMap", "calendarPeriodAfter" + id.replaceAll(":", "_"));
		
		pMap.put("mainHidden", id+"_end");
		
		pMap.put("onDateSelectedCB", calendarPeriod.getOnDateSelectedEnd());
		/* escreve o calendario final */
		drawCalendar(ctx, (UIComponentBaseBradesco)component, id+"_end", pMap, eMap, cMap);
		
		// Fecha a DIV geral de separacao
		writer.endElement("div");			
	}	
	

	
	/**
	 * Emits three script objects built from the same parameters, named with the given id; the
	 * callbacks written in encodeEndBradesco refer to these names, so the prefixes must stay in
	 * step.
	 */
	public void writeJSCalendarPeriodBind(FacesContext ctx, UIComponent c, String id,
			String jsParameters, String jsEvents, String jsCallbacks) throws IOException {
		
		ResponseWriter writer = ctx.getResponseWriter();
		
		String jsObject = "";
		// The id is sanitized again here, so ids already passed with underscores are unchanged.
		jsObject = "var calendarPeriodBefore" + id.replaceAll(":", "_") + " = new UICalendarPeriodBefore ("
				+ jsParameters + "); ";
		jsObject += "var calendarPeriodAfter" + id.replaceAll(":", "_") + " = new UICalendarPeriodAfter ("
				+ jsParameters + "); ";
		jsObject += "var calendarPeriodInit" + id.replaceAll(":", "_") + " = new UICalendarPeriodInit ("
				+ jsParameters + "); ";
		jsObject += jsEvents;
		jsObject += jsCallbacks;
		
		writer.startElement ("script", c);
		writer.writeAttribute("type", "text/javascript", null);
		writer.writeText(jsObject, null);
		writer.endElement ("script");
		writer.write("\n");
		
	}
	
	/**
	 * The period component shows no mask label beside its fields.
	 */
	@Override
	public String drawMaskLabel(final UIComponentBaseBradesco c){
		return "";
	}
	
	/**
	 * Rebuilds the raw text typed in the six day, month and year fields, such as
	 * 01/02/2020-05/02/2020; if any field is missing or blank the result is an empty string.
	 */
	public String getSubmittedValueAsItIs(FacesContext ctx, UIComponent c, String beginID, String endID)
	{
		Map requestMap = ctx.getExternalContext().getRequestParameterMap();
		String Bday   = (String)requestMap.get(beginID+"Dia");
		String Bmonth = (String)requestMap.get(beginID+"Mes");
		String Byear  = (String)requestMap.get(beginID+"Ano");
		String Eday   = (String)requestMap.get(endID+"Dia");
		String Emonth = (String)requestMap.get(endID+"Mes");
		String Eyear  = (String)requestMap.get(endID+"Ano");

		if ((Bday == null) || (Bday.trim().equals("")) || 
		    (Bmonth == null) || (Bmonth.trim().equals(""))  ||
			(Byear == null) || (Byear.trim().equals(""))  ||
			(Eday == null) || (Eday.trim().equals(""))  ||
			(Emonth == null) || (Emonth.trim().equals(""))  ||
			(Eyear == null) || (Eyear.trim().equals(""))  ){
			return "";
		}
		
		return (Bday + "/" + Bmonth + "/" + Byear + "-" + Eday + "/" + Emonth + "/" + Eyear );
	}
	
	/**
	 * Decode
	 *
	 * @param ctx
     * @param component
	 */
	public void decode(FacesContext ctx, UIComponent component) {

		// The begin and end fields are read with the same _begin and _end suffixes used when
		// rendering.
		String id = component.getClientId(ctx);
		String beginId = id+"_begin";
		String endId = id+"_end";
		Date sentBeginDate  = decodeCalendar(ctx, component, beginId);
		Date sentEndDate    = decodeCalendar(ctx, component, endId);
		
		// Faz a verificacao de validacao de valores de CalendarPeriod, se este componente estiver setado
				UICalendarPeriod calendarPeriod = (UICalendarPeriod)component;
				// Periodo eh invalido quando a data final eh anterior (no tempo) a data de inicio
				if ((sentBeginDate !=null) && (sentEndDate !=null) && ((calendarPeriod.getEnablePeriodValidation()!=null) && (calendarPeriod.getEnablePeriodValidation())))
					if (sentEndDate.before(sentBeginDate)){
						((UIInput)component).setValid(false);
						
						FacesMessage message = getMessageFromBundleDefault(INVALID_PERIOD, null);
						message.setSeverity(FacesMessage.SEVERITY_ERROR);
						// The message is keyed by the client id.
						ctx.addMessage(id, message);
					}
		
		CalendarPeriodDataType dataType = null;
	
		
		// Setando o valor do componente
		// Data de inicio nao eh posterior ao tempo da data final!
		if ((sentBeginDate !=null) && (sentEndDate !=null) &&
		   ( (calendarPeriod.getEnablePeriodValidation() == null) ||
				   ( (calendarPeriod.getEnablePeriodValidation()!=null) &&
					 (calendarPeriod.getEnablePeriodValidation()==false)    ) ||
					 ( (calendarPeriod.getEnablePeriodValidation()!=null) &&
					   (calendarPeriod.getEnablePeriodValidation()==true) &&
					   (!sentEndDate.before(sentBeginDate))  )    ) ){		

			dataType = new CalendarPeriodDataType();
			
			dataType.setBeginDate(sentBeginDate);
			dataType.setEndDate(sentEndDate);
			
		}
		
		// Both branches store the raw typed text as the submitted value, so the fields can be
		// redisplayed as typed even when the value is null.
		if (dataType != null) {
			((UIInput)component).setSubmittedValue(getSubmittedValueAsItIs(ctx, component, beginId, endId));//component.getSubmittedValue... não usar
			((UIInput)component).setValue(dataType);
		}else {
			((UIInput)component).setSubmittedValue(getSubmittedValueAsItIs(ctx, component, beginId, endId));//component.getSubmittedValue... não usar
			((UIInput)component).setValue(null);
		}

	}
	
	
	/**
	 * Metodo para recuperar a arvore de elementos do componente para pre-visualizacao 
	 * @param parameters
	 * @return Element
	 */
	@Override
	public Element getVisualPreviewBradesco(HashMap parameters) {

		// These class names give the preview the same CSS hooks as the rendered calendar fields.
		HashMap<String, String> parametersClass = new HashMap<String, String>();
		String bClass = getBaseStyleClass();
		String day  = bClass + "-input_date" + " " + bClass + "-input_date_day";
		String month = bClass + "-input_date" + " " + bClass + "-input_date_month";
		String year = bClass + "-input_date" + " " + bClass + "-input_date_year";
		String image = bClass + "-show-calendar";
		String separator = bClass + "-separators";
		
		parametersClass.put("bClass", bClass);
		parametersClass.put("day", day);
		parametersClass.put("month", month);
		parametersClass.put("year", year);
		parametersClass.put("image", image);
		parametersClass.put("separator", separator);
		
		parameters.put("classParameters", parametersClass);
		
		Element span = null;
		Element calendarInicial = null;
		Element calendarFinal   = null;
		
		Element labelInicial = null;
		Element labelFinal   = null;
		Node nodeInicial = null;
		Node nodeFinal = null;
		
		String labelDe = null;
		String labelAte = null;
		
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder = null;
		try {
			docBuilder = docBuilderFactory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}

		// If creating the builder failed, docBuilder is still null here.
		Document doc = docBuilder.newDocument();
		
		span = doc.createElement("span");
		// The parent preview is built twice so the begin and end calendars are separate element
		// trees.
		calendarInicial = super.getVisualPreviewBradesco(parameters);
		calendarFinal    = super.getVisualPreviewBradesco(parameters);
		
		labelInicial = doc.createElement ("label");
		labelFinal =   doc.createElement ("label");
		
		// The parent elements belong to another document, so they are imported deeply before they
		// are appended.
		nodeInicial = doc.importNode(calendarInicial, true);
		nodeFinal   = doc.importNode(calendarFinal, true);
		
		labelDe  = bClass + "-label-inicial";
		labelAte = bClass + "-label-final";
		
		// Labels default to De: and Até: when the parameters do not supply them.
		if (parameters.get("labelInicial") != null){
			labelInicial.setTextContent((String) parameters.get("labelInicial"));
		} else
			labelInicial.setTextContent("De:");
		
		labelInicial.setAttribute("class", labelDe);
		

		if (parameters.get("labelFinal") != null){
			labelFinal.setTextContent((String) parameters.get("labelFinal"));
		} else
			labelFinal.setTextContent(" Até:");
		
		labelFinal.setAttribute("class", labelAte);
		
		doc.appendChild(span);
		span.appendChild(labelInicial);
		span.appendChild(nodeInicial);
		span.appendChild(labelFinal);
		span.appendChild(nodeFinal);

		return span;
	}
	
}
