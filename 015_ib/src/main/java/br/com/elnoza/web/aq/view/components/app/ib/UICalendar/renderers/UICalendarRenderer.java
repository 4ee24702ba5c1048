package br.com.elnoza.web.aq.view.components.app.ib.UICalendar.renderers;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.app.ib.UICalendar.UICalendar;
import br.com.elnoza.web.aq.view.components.app.ib.UISequenciaPasso.renderers.UISequenciaPassoIBRenderer;
import br.com.elnoza.web.aq.view.components.app.ib.constants.Numeros;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.Browser;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.ComponentBaseBradescoPhaseListener;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.servlet.http.HttpServletRequest;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * <p>
 * Implementação de UIComponentBaseBradescoRenderer para UICalendar.java
 * </p>
 * <p>
 * <b>Referências</b>: Cf. UIComponentBaseBradescoRenderer.java
 * </p>
 */
public class UICalendarRenderer extends UIComponentBaseBradescoRenderer{

	// Constantes
	private static final String REQUIRED_DATE_MESSAGE = "UICalendar_empty_value";
	private static final String INVALID_DATE_MESSAGE  = "UICalendar_invalid_date";

	private static final String INVALID_PERIOD 		= "UICalendar_invalidPeriod";
	private static final String INVALID_START_DATE 	= "UICalendar_invalidStartDate";
	private static final String INVALID_END_DATE 	= "UICalendar_invalidEndDate";

	private static final String START_LIMIT_HIDDEN 		= "DtInicio";
	private static final String END_LIMIT_HIDDEN 		= "DtFim";
	private static final String REQUIRED_HIDDEN 		= "Required";

	public static final String TABINDEX_ERROR = "tabindexError";

	public static final String DAY_INPUT_SUFIX = "Dia";
	public static final String MONTH_INPUT_SUFIX = "Mes";
	public static final String YEAR_INPUT_SUFIX = "Ano";

	/**
	 * Construtor padrão
	 */
	public UICalendarRenderer() {
		super("UICalendar", UICalendar.class.getName());
	}

	/**
	 * @param componentName
	 * @param className
	 */
	public UICalendarRenderer(String componentName, String className) {
		super(componentName, className);
	}
	
	/**
	 * Responsável pela codificação do componente quando necessário logo após a 
	 * saída do renderer que o codificou.
	 */
	public void encodeEndBradesco(FacesContext context, UIComponent uiComponent) throws IOException {
		HashMap<String, String>pMap = null;
		HashMap<String, String>eMap = null;
		HashMap<String, String>cMap = null;
		ResponseWriter writer = context.getResponseWriter();
		
		String id = uiComponent.getClientId(context);
		
		// The bundle keys must be written before the calendar script so that the UICalendar object
		// can read its labels when it is created.
		writeBundleAsJS(uiComponent, writer, getBundle(), new String[]{"UICalendar_nextMonth", "UICalendar_prevMonth",
				"UICalendar_nextYear", "UICalendar_prevYear", "UICalendar_months", "UICalendar_footerText", 
				"UICalendar_weekLabels", "UICalendar_shortMonths"});

		// Problems with dtInicio or dtFim only add warnings; rendering continues with the raw
		// strings passed as minDate and maxDate.
		validateParameters(uiComponent, context);

		pMap = getDefaultParameters(uiComponent);
		eMap = getDefaultEvent(uiComponent);
		cMap = getDefaultCallback(uiComponent);
		
		// Desenha o calendário
		drawCalendar(context, (UIComponentBaseBradesco) uiComponent, id, pMap, eMap, cMap);		
	}
	
	/**
	 * O método recuperará o valor enviado para o servidor através da request realizada
	 * em função do preenchimento por parte do usuário dos campos correspondentes ao dia,
	 * mes e ano, e o devolve no formato 'dd/MM/yyyy'.
	 * @param FacesContext context
	 * @param UIComponent uiComponent
	 * @param String id
	 * @return String submittedValue: a data no formato 'dia/mes/ano' ou null caso
	 * 					algum dos campos não tenha sido preenchido.
	 * @throws ParseException 
	 */
	@SuppressWarnings("unchecked")
	public String getSubmittedDate(FacesContext context, UIComponent uiComponent, String id) throws ParseException {
		// Returns null when any of the three fields is null or blank, even if the other two are
		// filled.
		String submittedValue = "";
		String day = "", month = "", year = "";
		
		String clientId = "";
		Map requestMap = context.getExternalContext().getRequestParameterMap();
				
		day = (String)requestMap.get(id+DAY_INPUT_SUFIX);
		month = (String)requestMap.get(id+MONTH_INPUT_SUFIX);
		year = (String)requestMap.get(id+YEAR_INPUT_SUFIX);
		
		clientId = uiComponent.getClientId(context);
		
		/**
		 * Caso o conjunto de valores seja nulo ou irregular(em branco) e o componente
		 * seja obrigatório, adiciona-se a mensagem de erro correspondente.
		 */
		if((day==null)||(day.trim().equals(""))||(month==null)||(month.trim().equals(""))||(year==null)||(year.trim().equals(""))){
			// The required check runs only when a field is blank; a filled but unparseable date is
			// left to decodeCalendar.
			if(((UIInput)uiComponent).isRequired()){
				UICalendar.addErrorMessage(new String[]{}, 
						componentName+"_required", context, uiComponent, false, "app.ib");
				((UICalendar)uiComponent).setValid(false);
			}
			
			//setando a data como nula
			submittedValue = null;
		}else{
			// The text is built before the numeric checks, so when a check throws, the caller
			// never sees this value.
			submittedValue = day+"/"+month+"/"+year;

			// Caso esses valores não sejam inteiros, lançará uma exceção.
			Integer.parseInt(day);
			Integer.parseInt(month);
			Integer.parseInt(year);
		}
		
		return submittedValue;
	}
	
	/**
	 * Esse método recebe os valores advindos da request 
	 * e os transforma em um objeto do tipo Date de 
	 * modo a garantir não carregar informações resultantes
	 * de valores não esperados para o componente. 
	 * 
	 * Para definir as datas de inicio e término é utilizado o formato
	 * 'dd/MM/yyyy'. Datas que estiverem em qualquer outro formato não
	 * serão utilizadas.
	 * 
	 * A forma da validação ocorre da seguinte forma:
	 * 		
	 * 		all 	 	<- realiza todos os tipos de validações
	 * 		date		<- realiza a vailidação do formato da data inserida
	 * 		limits		<- realiza a validação de acordo com os limites estabelecidos
	 * 		none		<- não realiza vailidação 
	 * @param FacesContext context
	 * @param UIComponent uiComponent
	 * @param String id
	 * @return Date sentDate
	 */
	public Date decodeCalendar(FacesContext context, UIComponent uiComponent, String id) {
		String enableValidation = ((UICalendar)uiComponent).getEnableServerValidations();
		Date sentDate = null;
		
		if (enableValidation == null)
			enableValidation = "";
		enableValidation = enableValidation.trim();
		enableValidation = enableValidation.toLowerCase();
		
		// Any value other than "all", "date" or "limits", including null, blank and "none",
		// becomes "", which turns off both the limit check and the invalid-date message.
		if(!((enableValidation.trim().equals("all"))||(enableValidation.trim().equals("date"))||(enableValidation.trim().equals("limits")))){
			enableValidation = ""; //defaults to "none"
		}
		
		try {
			String submittedValue = getSubmittedDate(context, uiComponent, id);
			
			if(submittedValue == null)
				return null;
		
			// Lenient parsing is off, so an out-of-range field such as 31/02/2024 or month 13
			// throws ParseException, and the catch below turns it into the invalid-date message
			// instead of rolling it into the next month.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			sdf.setLenient(false);
		     
			// The parse succeeds or fails on the text alone, so a leading sign or padding accepted
			// by Integer.parseInt can still fail here and is reported as an invalid date.
			sentDate = sdf.parse(submittedValue);
			
			// Verificacao do periodo minimo e maximo de datas validas
			if((enableValidation.equals("all"))||(enableValidation.equals("limits"))){
				Date dtInicio = getDtInicio((UICalendar) uiComponent);
				Date dtFim = getDtFim((UICalendar) uiComponent);
				
				// Both bounds are inclusive: a date equal to dtInicio or dtFim passes, and a null
				// bound is not checked at all.
				if((dtFim != null && sentDate.after(dtFim))||(dtInicio != null && sentDate.before(dtInicio))){
					UICalendar.addErrorMessage(new String[]{}, componentName+"_dateOutOfBounds", 
							context, uiComponent, false, "app.ib");
					((UICalendar)uiComponent).setValid(false);
				}
			}
			
			return sentDate;
			
		} catch (Exception e) {
			// Se o formato da data ou ainda outra exceção ocorrer,
			// retorna-se uma mensagem de erro informando uma data
			// inválida. 
			if((enableValidation.equals("all"))||(enableValidation.equals("date"))){
				UICalendar.addErrorMessage(new String[]{}, componentName+"_invalid_date", 
						context, uiComponent, false, "app.ib");
				((UICalendar)uiComponent).setValid(false);
			}
			// On any failure the method returns null, whatever the validation mode, so
			// decodeBradesco falls back to the raw text and a null value.
			return null;
		}
	}
	
	/**
	 * Esse método verifica a data de início do período
	 * que define o calendário através do atributo dataInicio
	 * @param calendario
	 * @return Date data: Corresponde a data que se inicia o período (Date)
	 * @throws ParseException
	 */
	public Date getDtInicio(UICalendar calendario) throws ParseException{
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		sdf.setLenient(false);

		// With ignorarDia true the start bound snaps to the first day of the month, so
		// "15/03/2024" gives 01/03/2024. With ignorarDia false or null the date is used as given.
		if(calendario.getIgnorarDia() != null){
			if(!calendario.getIgnorarDia()){ // Comportamento caso seja passado uma data completo
				if(calendario.getDtInicio() != null){
					String dtInicio = calendario.getDtInicio();
					
					return sdf.parse(dtInicio); // Retorna uma data com dia,mes e ano igual ao que foi passado no parse
									
				}
			}else{
				if(calendario.getDtInicio() != null){ // Comportamento caso seja passado apenas o mês e o ano
					String dtInicio = calendario.getDtInicio();
					
					Calendar cal = Calendar.getInstance();
					cal.setTime(sdf.parse(dtInicio)); // Considera a data passado no parse
					cal.set(Calendar.DAY_OF_MONTH, 1); // 1 é o dia inicial de todo mes
					
					return cal.getTime();
				}
			}
		}else{
			if(calendario.getDtInicio() != null){ // Comportamento caso nâo seja passado nenhum parametro
				String dtInicio = calendario.getDtInicio();
				
				return sdf.parse(dtInicio); // Retorna uma data com dia,mes e ano igual ao que foi passado no parse
								
			}			
		}
										
		return null;
	}

	/**
	 * Esse método verifica a data de término do período
	 * que define o calendário através do atributo dataFim
	 * @param calendario
	 * @return Date data: Corresponde a data em que termina o período (Date)
	 * @throws ParseException
	 */
	public Date getDtFim(UICalendar calendario) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		sdf.setLenient(false);

		// Same branching as getDtInicio, but with ignorarDia true the end bound moves to the last
		// day of its month.
		if(calendario.getIgnorarDia() != null){
			if(!calendario.getIgnorarDia()){ // Comportamento caso seja passado uma data completo
				if(calendario.getDtFim() != null){
					String dtFim = calendario.getDtFim();
					
					return sdf.parse(dtFim); // Retorna uma data com dia,mes e ano igual ao que foi passado no parse
									
				}
			}else{
				if(calendario.getDtFim() != null){ // Comportamento caso seja passado apenas o mês e o ano
					String dtFim = calendario.getDtFim();
					
					// Calendar.getInstance() uses the default time zone and locale, and the time
					// stays at the midnight set by the parse.
					Calendar cal = Calendar.getInstance();
					cal.setTime(sdf.parse(dtFim)); // Considera a data passado no parse
					// getActualMaximum follows the month and leap year, so "10/02/2024" gives
					// 29/02/2024 and "10/02/2023" gives 28/02/2023.
					cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH)); // Último dia do mês informado
					
					return cal.getTime();
				}
			}
		}else{
			if(calendario.getDtFim() != null){ // Comportamento caso nâo seja passado nenhum parametro
				String dtFim = calendario.getDtFim();
				
				return sdf.parse(dtFim); // Retorna uma data com dia,mes e ano igual ao que foi passado no parse
								
			}			
		}
										
		return null;
	}
	
	/**
	 * Inicia a codificação dos componentes filhos do calendário.
	 * Caso não haja filhos, nada será feito.
	 */
	public void encodeChildren(FacesContext context, UIComponent component) throws IOException{
		
		List children = component.getChildren();
		
		// Only encodeBegin is called on each child; encodeChildren and encodeEnd of the children
		// are not called here.
		if(component.getChildCount() == 0){
			return;
		}
		
		Iterator iterator = children.iterator();
		while(iterator.hasNext()){
			UIComponent child = (UIComponent )iterator.next();
			child.encodeBegin(context);
		}
	}

	/**
	 * Processa os parâmetros submetidos para esse
	 * componente e atualiza o valor do componente. Uma
	 * mensagem de data inválida é enviada caso a conversão
	 * ou validação falhe. 
	 * 
	 * A forma da validação ocorre da seguinte forma:
	 * 		
	 * 		all 	 	<- realiza todos os tipos de validações
	 * 		date		<- realiza a vailidação do formato da data inserida
	 * 		limits		<- realiza a validação de acordo com os limites estabelecidos
	 * 		none		<- não realiza vailidação 
	 */
	public void decodeBradesco(FacesContext context, UIComponent uiComponent) {
		String id;
		Date sentDate = null;
		id = uiComponent.getClientId(context);
		// The same client id prefixes the Dia, Mes and Ano request parameters written by
		// drawHTMLCalendar.
		sentDate = decodeCalendar(context, uiComponent, id);

		if(sentDate!= null){
			// Requires a converter to be set on the component; this path dereferences it whenever
			// a date was parsed.
			Converter converter = ((UIInput) uiComponent).getConverter();

			Object svalue = converter.getAsString(context, uiComponent, sentDate);
			((UIInput) uiComponent).setSubmittedValue(svalue);
			((UIInput) uiComponent).setValue(sentDate);
		} else {
			// The returned map is not used; the raw text is read inside getSubmittedValueAsItIs.
			context.getExternalContext().getRequestParameterMap();
			
			((UIInput) uiComponent).setSubmittedValue(getSubmittedValueAsItIs(context, uiComponent));
			((UIInput) uiComponent).setValue(null);
		}
	}
	
	/**
	 * Recupera a strig submetida pelo usuario de forma que não ocorra validação.
	 * Assim é possível recuperar a data postara pelo usuário ao efetuar o 'post'.
	 * @param FacesContext context
	 * @param UIComponent component
	 * @return String submiitedValue
	 */
	@SuppressWarnings("unchecked")
	public String getSubmittedValueAsItIs(FacesContext context, UIComponent component){
		
		String id, submittedValue;
		id = component.getClientId(context);		

		Map requestMap = context.getExternalContext().getRequestParameterMap();
		
		String day = (String)requestMap.get(id+DAY_INPUT_SUFIX);
		String month = (String)requestMap.get(id+MONTH_INPUT_SUFIX);
		String year = (String)requestMap.get(id+YEAR_INPUT_SUFIX);
		
		// Uses the same blank rule as getSubmittedDate but returns "" instead of null and does no
		// numeric check.
		if((day==null)||(day.trim().equals(""))||(month==null)||(month.trim().equals(""))||(year==null)||(year.trim().equals("")))
			submittedValue = "";
		else
			submittedValue = day+"/"+month+"/"+year;
		
		return submittedValue;
	}
	
	/**
	 * Informa os recursos
	 */
	public void addResources() throws Exception{
		setResourcePath("/br/com/elnoza/web/aq/view/components/app/ib/UICalendar/resources");
		addResource("UICalendar_botao_seta_dir.gif");
		addResource("UICalendar_botao_fechar_redondo.gif");
		addResource("UICalendar_botao_seta_esq.gif");
		addResource("UICalendar_calendario.gif");
		addResource("defaultScriptUICalendarIB.js");
		addResource("defaultStylesUICalendarIB.css");
		
		addSkinnedResource("PRIVATE", "defaultScriptUICalendarIB.js");
		addSkinnedResource("PRIVATE", "defaultStylesUICalendarIB.css");
		
		addCommonResource("browserDetector.js");
		addCommonResource("brquery.js");
		addCommonResource("jquery.js");
		addBrowserCommonResource("jquery.js", new Browser[]{Browser.MSIE5, Browser.NETEXPRESS2});
		addCommonResource("dateFormat.js");
	}

	public void writeUICalendarBase(FacesContext context, UIComponent component) throws IOException {
		ResponseWriter writer = context.getResponseWriter();
		HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest();
		ResourceBundle bundle = getBundle();
		
		// Resources are registered once per component class; after registerClassEndState, later
		// renders only write the CSS and scripts.
		if (!ComponentBaseBradescoPhaseListener.isClassEndState(UICalendar.class.getName())) {
			ComponentBaseBradescoPhaseListener.setResourcePath(UICalendar.class.getName(), "/br/com/elnoza/web/aq/view/components/app/ib/UICalendar/resources");
			try{
				ComponentBaseBradescoPhaseListener.addResource(UICalendar.class.getName(), "UICalendar_botao_seta_dir.gif");
				ComponentBaseBradescoPhaseListener.addResource(UICalendar.class.getName(), "UICalendar_botao_fechar_redondo.gif");
				ComponentBaseBradescoPhaseListener.addResource(UICalendar.class.getName(), "UICalendar_botao_seta_esq.gif");
				ComponentBaseBradescoPhaseListener.addResource(UICalendar.class.getName(), "UICalendar_calendario.gif");
				ComponentBaseBradescoPhaseListener.addResource(UICalendar.class.getName(), "defaultScriptUICalendarIB.js");
				ComponentBaseBradescoPhaseListener.addResource(UICalendar.class.getName(), "defaultStylesUICalendarIB.css");
				ComponentBaseBradescoPhaseListener.addCommonResource(UICalendar.class.getName(), "browserDetector.js");
				ComponentBaseBradescoPhaseListener.addCommonResource(UICalendar.class.getName(), "brquery.js");
				ComponentBaseBradescoPhaseListener.addCommonResource(UICalendar.class.getName(), "jquery.js");
				// Unlike the other registrations, this call does not pass the UICalendar class
				// name.
				ComponentBaseBradescoPhaseListener.addBrowserCommonResource("jquery.js", new Browser[]{Browser.MSIE5, Browser.NETEXPRESS2});
				ComponentBaseBradescoPhaseListener.addCommonResource(UICalendar.class.getName(), "dateFormat.js");
			} catch (Exception e){
				ILogManager logger = BradescoCommonServiceFactory.getLogManager();
				logger.debug(UICalendarRenderer.class, e.getLocalizedMessage());
			}
			ComponentBaseBradescoPhaseListener.registerClassEndState(UICalendar.class.getName());
		}
		
		ComponentBaseBradescoPhaseListener.writeCSSs(UICalendar.class.getName(), request, writer, component, bundle);
        ComponentBaseBradescoPhaseListener.writeJavascripts(UICalendar.class.getName(), request, writer, component, bundle);
		
		// The bundle entries listed here must exist in the bundle for the client calendar to get
		// its month names and labels.
		writeBundleAsJS("UICalendar", component, writer, getBundle(), new String[]{"UICalendar_nextMonth", "UICalendar_prevMonth",
				"UICalendar_nextYear", "UICalendar_prevYear", "UICalendar_months", "UICalendar_footerText", 
				"UICalendar_weekLabels", "UICalendar_shortMonths"});
	}

	/**
	 * Responsável pela codificação inicial do componente.
	 */
	public void encodeBeginBradesco(FacesContext context, UIComponent uiComponent) throws IOException {
	}

	/**
	 * Renderiza a página HTML com todos os valores
	 * já configurados.
	 * 
	 * @param context
	 * @param component
	 * @param id
	 * @param parametersMap
	 * @param eventsMap
	 * @param callbackMap
	 * @throws IOException
	 */
	protected void drawCalendar(FacesContext context, UIComponentBaseBradesco component, String id, HashMap<String, String> parametersMap, HashMap<String, String> eventsMap, HashMap<String, String> callbackMap) throws IOException {
		
		//componentId
		parametersMap.put("calendarJSObjectID", "calendar" + id.replace(":", "_"));
		String jsParameters = buildParametersJS(parametersMap);
		// The id passed here must match the variable name built in writeJSCalendarBind, so that
		// the set calls target the same object.
		String jsEvents = buildSetsJS(id.replace(":", "_"), "event", eventsMap);
		String jsCallbacks = buildSetsJS(id.replace(":", "_"), "callback", callbackMap);
		
		// The script is written before the inputs, and init() is deferred to document ready so
		// that the inputs it binds to exist by then.
		writeJSCalendarBind(context, component, id, jsParameters, jsEvents, jsCallbacks);
	
		//html
		drawHTMLCalendar(context, component, id);
	}
	
	/**
	 * Método responsável pela criação da marcação HTML do 
	 * componente UICalendar.
	 * 
	 * @param context
	 * @param component
	 * @param id
	 * @throws IOException
	 */
	protected void drawHTMLCalendar(FacesContext context, UIComponentBaseBradesco component, String id) throws IOException {
		
		String tabindex, autoComplete;
		boolean tabindexIsDefined = false;
		//write HTML draw to component
		ResponseWriter writer = context.getResponseWriter();
		String bClass = getBaseStyleClass();
		UICalendar calendar = ((UICalendar)component);
		// The value is unboxed in several places below, so a null ignorarDia throws
		// NullPointerException.
		Boolean monthCalendar = calendar.getIgnorarDia();
		
		tabindex = ((UICalendar)component).getTabindex();
		autoComplete = calendar.getAutoComplete();

			writer.startElement("div", component);
				//class styles
				writer.writeAttribute("class", "dataCalendario", null);
					
				//div that embrace the component
				writer.startElement("div", component);
					writer.writeAttribute("class", "UICalendar-calendar-subdivs", null);
					// inputText day
					writer.startElement("input", component);							
						// In month mode the day input stays in the form as a hidden field, so the
						// Dia request parameter is still sent. With no day value, getSubmittedDate
						// treats the date as empty unless the client script fills it.
						if(monthCalendar){
							writer.writeAttribute("type", "hidden", null);
						} else {
							writer.writeAttribute("type", "text", null);
						}
						writer.writeAttribute("size", Numeros.DOIS, null);
						writer.writeAttribute("maxlength", Numeros.DOIS, null);
						//name and id
						writer.writeAttribute("name", id+DAY_INPUT_SUFIX, null);
						writer.writeAttribute("id", id+DAY_INPUT_SUFIX, null);
						writer.writeAttribute("class", 
								formatClass(bClass + " " + bClass + "-input_date" + " " + bClass + "-input_date_day tabindex" + " dia"), null);
						
						//Tab-index
						if(tabindex != null && !tabindex.trim().equals("")){
							// The tabindex is checked once on the day input; only when it is
							// numeric is it repeated on the month and year inputs through
							// tabindexIsDefined.
							try{
								Integer.parseInt(tabindex);
								
								writer.writeAttribute("tabindex", tabindex, null);
								tabindexIsDefined = true;
							} catch (NumberFormatException e) {
								FacesMessage msg = getMessageFromBundleDefault(
										UICalendarRenderer.TABINDEX_ERROR, new Object[]{"UICalendar"});
								msg.setSeverity(FacesMessage.SEVERITY_INFO);
								// A non-numeric tabindex only adds an info message and is
								// otherwise ignored.
								context.addMessage(component.getClientId(context), msg);
							}
						}
						
						if(((UICalendar)component).getDisabled()){
							writer.writeAttribute("disabled", ((UICalendar)component).getDisabled().toString(),	null);
						}
						if(((UICalendar)component).getReadOnly()){
							writer.writeAttribute("readonly", ((UICalendar)component).getReadOnly().toString(),	null);
						}
						
						if(calendar.getAltDia()!=null && !calendar.getAltDia().trim().equals("")){
							writer.writeAttribute("alt", calendar.getAltDia(), null) ;
							writer.writeAttribute("title", calendar.getAltDia(), null);
						}						
						
						// This compares references, not contents, so an empty string built at
						// runtime still passes and is written as autocomplete="".
						if(autoComplete!=null && autoComplete!=""){
							writer.writeAttribute("autocomplete", autoComplete, null);
						} else {
							writer.writeAttribute("autocomplete", "off", null);
						}
						
					writer.endElement("input");					
				writer.endElement("div");
		
				// separator '/'
				if(!monthCalendar){
					writer.startElement("span", ((UICalendar)component));
						writer.writeAttribute("id", id+"_separator1", null);
						writer.writeAttribute("class", 
								formatClass(bClass + " " + bClass + "-separators"), 
									null
								);
						writer.write("<span style='margin-right: 1px;'>/</span>");
					writer.endElement("span");
				}

				//div that embrace the component
				writer.startElement("div", component);
					writer.writeAttribute("class", "UICalendar-calendar-subdivs", null);
					// inputText month
					writer.startElement("input", component);
					
						writer.writeAttribute("type", "text", null);
						writer.writeAttribute("size", Numeros.DOIS, null);
						writer.writeAttribute("maxlength", Numeros.DOIS, null);
						//name and id
						writer.writeAttribute("name", id+MONTH_INPUT_SUFIX, null);
						writer.writeAttribute("id", id+MONTH_INPUT_SUFIX, null); 
						writer.writeAttribute("class", 
								formatClass(bClass + " " + bClass + "-input_date" + " " + bClass + "-input_date_month tabindex" + " mes"), 
									null); 
						if(tabindexIsDefined){
							writer.writeAttribute("tabindex", tabindex , null);
						}
						
						if(((UICalendar)component).getDisabled()){
							writer.writeAttribute("disabled", ((UICalendar)component).getDisabled().toString(),	null);
						}
						if(((UICalendar)component).getReadOnly()){
							writer.writeAttribute("readonly", ((UICalendar)component).getReadOnly().toString(),	null);
						}
						
						if(calendar.getAltMes()!=null && !calendar.getAltMes().trim().equals("")){
							writer.writeAttribute("alt", calendar.getAltMes(), null) ;		
							writer.writeAttribute("title", calendar.getAltMes(), null);
						}
						
						if(autoComplete!=null && autoComplete!=""){
							writer.writeAttribute("autocomplete", autoComplete, null);
						} else {
							writer.writeAttribute("autocomplete", "off", null);
						}
						

					writer.endElement("input");

				
					// separator '/'
					writer.startElement("span", ((UICalendar)component));
						writer.writeAttribute("id", id+"_separator2", null);
						writer.writeAttribute("class", 
							formatClass(bClass + " " + bClass + "-separators"), 
								null
							);	
						writer.write("<span style='margin-right: 1px;'>/</span>");
					writer.endElement("span");
				writer.endElement("div");
					
				// inputText Year
				writer.startElement("div", component);
					writer.writeAttribute("class", "UICalendar-calendar-subdivs", null);
					writer.startElement("input", component);
						writer.writeAttribute("type", "text", null);
						writer.writeAttribute("size", Numeros.QUATRO, null);
						writer.writeAttribute("maxlength", Numeros.QUATRO, null);
						//name and id
						writer.writeAttribute("name", id+YEAR_INPUT_SUFIX, null);
						writer.writeAttribute("id", id+YEAR_INPUT_SUFIX, null);
						writer.writeAttribute("class", 
								formatClass(bClass + " " + bClass + "-input_date" + " " + bClass + "-input_date_year tabindex" + " ano"), 
									null
								);
						if(tabindexIsDefined){
							writer.writeAttribute("tabindex", tabindex , null);
						}
						
						if(((UICalendar)component).getDisabled()){
							writer.writeAttribute("disabled", ((UICalendar)component).getDisabled().toString(),	null);
						}
						if(((UICalendar)component).getReadOnly()){
							writer.writeAttribute("readonly", ((UICalendar)component).getReadOnly().toString(),	null);
						}
						
						if(calendar.getAltAno()!=null && !calendar.getAltAno().trim().equals("")){
							writer.writeAttribute("alt", calendar.getAltAno(), null) ;		
							writer.writeAttribute("title", calendar.getAltAno(), null);
						}
						
						if(autoComplete!=null && autoComplete!=""){
							writer.writeAttribute("autocomplete", autoComplete, null);
						} else {
							writer.writeAttribute("autocomplete", "off", null);
						}

					writer.endElement("input");
				writer.endElement("div");
				
				// a com imagem do calendario
				writer.startElement("a", component);
					//name and id
					writer.writeAttribute("name", id+"-show-calendar", null);
					writer.writeAttribute("id", id+"-show-calendar", null);
					
					//attribute title
					if((calendar.getTitulo()!=null) && !(calendar.getTitulo()).trim().equals("")){
						writer.writeAttribute("title", calendar.getTitulo(), null);
					}

					//attribute alt
					if((calendar.getAlt()!=null) && !(calendar.getAlt()).trim().equals("")){
						// This writes title a second time, so when both are set the alt text
						// follows the titulo value.
						writer.writeAttribute("title", calendar.getAlt(), null);
					}
					
					writer.writeAttribute("class",  
							formatClass(bClass + " " + bClass + "-show-calendar " + bClass
									+ "-show-calendar-pointer"), null);
					// writeText escapes the ampersand, so the literal text "&nbsp;" appears
					// instead of a space.
					writer.writeText("&nbsp;", null);
				writer.endElement("a");
				
				// Label: mask
				writer.startElement("span", component);
					writer.writeAttribute("class", 
							formatClass(bClass + " " + bClass + "-mask-label"), 
							null);
					writer.writeAttribute("id", id + "_maskLabel", null);
					writer.writeText(drawMaskLabel(component), null);
				writer.endElement("span");
				
				writer.startElement("input", component);
					// This hidden input has the bare client id and an empty value; the date itself
					// arrives through the Dia, Mes and Ano fields.
					writer.writeAttribute("id", id, null);
					writer.writeAttribute("name", id, null);
					writer.writeAttribute("type", "hidden", null);
					writer.writeAttribute("value", "", null);
				writer.endElement("input");
				
				String clientId = component.getClientId(context);
				writer.startElement("input", component);
					// These hidden names must match startLimitPrefix, endLimitPrefix and
					// requiredPrefix in getDefaultParameters.
					writer.writeAttribute("id", clientId+START_LIMIT_HIDDEN, null);
					writer.writeAttribute("name", clientId+START_LIMIT_HIDDEN, null);
					writer.writeAttribute("type", "hidden", null);
					writer.writeAttribute("value", "", null);
				writer.endElement("input");
				
				writer.startElement("input", component);
					writer.writeAttribute("id", clientId+END_LIMIT_HIDDEN, null);
					writer.writeAttribute("name", clientId+END_LIMIT_HIDDEN, null);
					writer.writeAttribute("type", "hidden", null);
					writer.writeAttribute("value", "", null);
				writer.endElement("input");
				
				writer.startElement("input", component);
					writer.writeAttribute("id", clientId+REQUIRED_HIDDEN, null);
					writer.writeAttribute("name", clientId+REQUIRED_HIDDEN, null);
					writer.writeAttribute("type", "hidden", null);
					writer.writeAttribute("value", "", null);
				writer.endElement("input");
				
			writer.endElement("div");		
					
	}
		
	public String drawMaskLabel(UIComponentBaseBradesco component){
		ResourceBundle bundle = getBundle();
		String mascara = "";
		
		try{
		UICalendar calendario = (UICalendar)component;

		if(calendario.getIgnorarDia() != null) {
			if(calendario.getIgnorarDia()) {
				mascara =bundle.getString("UICalendar_monthMask"); 						
			} else {
				mascara =bundle.getString("UICalendar_mask");	
			}
		} else {
			mascara =bundle.getString("UICalendar_mask");
		}
		
		} catch(Exception e){
			// Used when the bundle is missing the key or the component is not a UICalendar.
			mascara = "(dd/MM/aaaa)";
		}
		// The leading space separates the mask text from the calendar link.
		return " " + mascara;		
	}
		
	
	/**
	 * Monta o código Javascript que será responsável
	 * pela instanciação do calendário com seus respectivos
	 * parâmetros.
	 * 
	 * @param context
	 * @param component
	 * @param id
	 * @param jsParameters
	 * @param jsEvents
	 * @param jsCallbacks
	 * @throws IOException
	 */
	public void writeJSCalendarBind(FacesContext context, UIComponent component, String id, String jsParameters, String jsEvents, String jsCallbacks) throws IOException {
		//js to bind the calendar's functions and style to component
		ResponseWriter writer = context.getResponseWriter();
		// jsParameters is inserted as raw script, and event and callback values are inserted
		// unescaped, so they must already be valid JavaScript.
		String jsObject	= "var calendar"+id.replaceAll(":", "_")+"= new UICalendar ("+jsParameters+"); " +
							" $jBR(document).ready (function () { ";
		jsObject += jsEvents;
		jsObject += jsCallbacks;
		jsObject += " calendar"+id.replaceAll(":", "_")+".init();}); ";
		writer.startElement("script", component);
			writer.writeAttribute("type", "text/javascript", null);
			writer.writeText(jsObject, null);
		writer.endElement("script");
		writer.write("\n");
	}
	
	/**
	 * Returns the calendar's default parameters
	 * @param JSFComponent ui
	 * @return HashMap map;
	 */
	public HashMap<String, String> getDefaultParameters(UIComponent component) {
		HashMap <String, String> retVal = new HashMap<String, String>();
		UICalendar calendar = (UICalendar) component;
		
		String calendarDate = null;
		String clientValidationLevel = "number";
		Boolean synchronizeCalendar = false;
		Boolean disableAutoOpening = false;
		
		//Get JSF component date
		if (calendar.getValue() != null  && calendar.getValue() instanceof Date){
			calendarDate = (new SimpleDateFormat("dd/MM/yyyy")).format(calendar.getValue());
		}
		// When both are Dates the local value wins, because it is the value held in the component
		// before the model is updated.
		if (calendar.getLocalValue()!= null && calendar.getLocalValue() instanceof Date) {
			calendarDate = (new SimpleDateFormat("dd/MM/yyyy")).format(calendar.getLocalValue());
		}
		
		// This tests the default "number", never the attribute, so any non-null
		// clientValidationLevel is passed through in lowercase without a check.
		if(calendar.getClientValidationLevel() != null && (clientValidationLevel.equals("none") || clientValidationLevel.equals("number") || clientValidationLevel.equals("date") || clientValidationLevel.equals("limits"))) {
			clientValidationLevel = (calendar.getClientValidationLevel()).toLowerCase();
		}
		if(calendar.getSynchronizeCalendar() != null) {
			synchronizeCalendar = calendar.getSynchronizeCalendar();
		}
		if(calendar.getDisableAutoOpening() != null) {
			disableAutoOpening = calendar.getDisableAutoOpening();			
		}
		
		if (calendar.getUseClientCurrentDate() != null) {
			retVal.put("useClientCurrentDate", calendar.getUseClientCurrentDate().toString().toLowerCase());
		}
		if (calendar.getCurrentDate() != null) {
			retVal.put("currentDate", calendar.getCurrentDate());
		}
		else {
			//If no date is passed, the server's current date is used
    		SimpleDateFormat dataFormatada = new SimpleDateFormat("dd/MM/yyyy");
    		// Uses the server's clock and default time zone whenever currentDate is not set.
    		String cDate = dataFormatada.format(new java.util.Date());
    		retVal.put("currentDate", cDate);
		}
		retVal.put("id", getCalendarID(component));
		retVal.put("calendarDate", calendarDate);
		retVal.put("minDate", calendar.getDtInicio());
		retVal.put("maxDate", calendar.getDtFim());
		retVal.put("baseClass", getBaseStyleClass());
		retVal.put("classPrefix", calendar.getClassPrefix());
		// justPrefixClass, ignorarDia, disabled, readOnly and disableInputFields are dereferenced
		// here, so all of them must be non-null.
		retVal.put("justPrefixClass", calendar.getJustPrefixClass().toString());
		retVal.put("hideDay", calendar.getIgnorarDia().toString());
		retVal.put("disabled", calendar.getDisabled().toString());
		retVal.put("readOnly", calendar.getReadOnly().toString());
		retVal.put("disableInputs", calendar.getDisableInputFields().toString());
		retVal.put("footerText", calendar.getFooterText());
		retVal.put("clientValidationLevel", clientValidationLevel);
		retVal.put("synchronizeCalendar", synchronizeCalendar.toString());
		retVal.put("disableAutoOpening", disableAutoOpening.toString());
		
		retVal.put("required", Boolean.toString(calendar.isRequired()));
		
		FacesContext context = FacesContext.getCurrentInstance();
		String clientId = component.getClientId(context);
		retVal.put("mainHidden", clientId);
		retVal.put("startLimitPrefix", clientId+START_LIMIT_HIDDEN);
		retVal.put("endLimitPrefix", clientId+END_LIMIT_HIDDEN);
		retVal.put("requiredPrefix", clientId+REQUIRED_HIDDEN);

		//callback
		retVal.put("onDateSelectedCB", calendar.getOnDateSelected());
		retVal.put("onFilledFieldCB",  calendar.getOnFieldFilled());
		String parameters = getCallbackParameters(calendar.getOnFieldFilledParameters());
		// This is a reference comparison, so an empty string built at runtime is still put into
		// the map.
		if ((parameters!= null) && (parameters!= "")){
			retVal.put("onFieldFilledParameters", parameters);
		}
		
		Boolean stopOnValidationError = calendar.getStopOnValidationError();
		if (stopOnValidationError != null) {
			retVal.put("stopOnValidationError", stopOnValidationError.toString());
		}
		
		retVal.put("type", "calendar");
		retVal.put("dayTitle", calendar.getAltDia());
		retVal.put("monthTitle", calendar.getAltMes());
		retVal.put("yearTitle", calendar.getAltAno());
		
		return retVal;
	}
	
	
	/**
	 * Faz a validação dos atributos 'dataInicio' e 'dataFim'.
	 * Se algum deles estiver fora do padrão 'dd/MM/yyyy' ou se a dataFim
	 * não for posterior a dataInicio, é adicionada uma mensagem de aviso.
	 */
	public void validateParameters(UIComponent component, FacesContext context) {
		
		UICalendar calendar = (UICalendar)component;
		
		String dataMinima = calendar.getDtInicio(); 
		String dataMaxima = calendar.getDtFim();
		
		// validateDate uses a lenient parser, so values like 32/01/2024 count as well formed here,
		// while getDtInicio and getDtFim reject them later.
		if(validateDate(dataMinima)){ //se a dataMinima é válida
			if(validateDate(dataMaxima)){ //se a dataMaxima é válida
					
				// The period must be strictly increasing; equal start and end dates also produce
				// the invalid-period warning.
				if (!validatePeriod(dataMinima, dataMaxima)){
					
					FacesMessage facesMessage = this.getMessageFromBundleDefault(INVALID_PERIOD, null);
					facesMessage.setSeverity(FacesMessage.SEVERITY_WARN);
					// Messages are keyed by the plain component id, not the client id used
					// elsewhere.
					context.addMessage(calendar.getId(), facesMessage);
					
				} //Caso em que há período definido, sem problemas
				
			}else if(dataMaxima != null){
				FacesMessage facesMessage = this.getMessageFromBundleDefault(INVALID_END_DATE, null);
				facesMessage.setSeverity(FacesMessage.SEVERITY_WARN);
				context.addMessage(calendar.getId(), facesMessage);
			}
			
		}else if(validateDate(dataMaxima)){ //se a dataMaxima é válida
			
			if(dataMinima != null){
				FacesMessage facesMessage = this.getMessageFromBundleDefault(INVALID_START_DATE, null);
				facesMessage.setSeverity(FacesMessage.SEVERITY_WARN);
				context.addMessage(calendar.getId(), facesMessage);
			}
			
		}else{
			
			// Null bounds are allowed; a warning is issued only for a bound that is present and
			// fails to parse.
			if((dataMinima != null) && (dataMaxima != null)){
				FacesMessage facesMessage = this.getMessageFromBundleDefault(INVALID_PERIOD, null);
				facesMessage.setSeverity(FacesMessage.SEVERITY_WARN);
				context.addMessage(calendar.getId(), facesMessage);
			}else if(dataMinima != null){
				FacesMessage facesMessage = this.getMessageFromBundleDefault(INVALID_START_DATE, null);
				facesMessage.setSeverity(FacesMessage.SEVERITY_WARN);
				context.addMessage(calendar.getId(), facesMessage);
			}else if (dataMaxima != null){
				FacesMessage facesMessage = this.getMessageFromBundleDefault(INVALID_END_DATE, null);
				facesMessage.setSeverity(FacesMessage.SEVERITY_WARN);
				context.addMessage(calendar.getId(), facesMessage);
			}
			
		}
	}
	
	/**
	 * Método responsável por validar o período representado pelas datas.
	 * 
	 * @param String dtInicio
	 * @param String dtFim
	 * @return Boolean
	 */
	private Boolean validatePeriod(String dtInicio, String dtFim){
		Date dataMinima = new Date();
		Date dataMaxima = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		
		try {
			dataMinima = sdf.parse(dtInicio);
			dataMaxima = sdf.parse(dtFim);
			
			if(dataMinima.before(dataMaxima)){
				return true;
			}
			return false;
		} catch (Exception e) {
			return false;
		}
	}
	
	/**
	 * Método responsável por validar o formato da data de acordo com o 
	 * formato especificado.
	 * 
	 * @param String date
	 * @return Boolean
	 */
	private Boolean validateDate(String date){
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		
		try {
			// A null input throws and returns false, so a missing bound never counts as valid.
			sdf.parse(date);
			return true;
			
		} catch (Exception e) {
			return false;
		}
	}
	
	/**
	 * Returns the calendar's default callback array
	 * 
	 * @param JSFComponent
	 * @return HashMap<String, String>
	 */
	public HashMap<String, String> getDefaultCallback(UIComponent component) {
		HashMap <String, String> retVal = new HashMap<String, String>();
		return retVal;
	}
	
	/**
	 * Returns the calendar's default events array
	 * 
	 * @param JSFComponent
	 * @return HashMap<String, String>
	 */
	public HashMap<String, String> getDefaultEvent(UIComponent component) {
		UICalendar calendar = (UICalendar)component;
		HashMap <String, String> retVal = new HashMap<String, String>();
		
		if (calendar.getOnInputBlur() == null) {
			retVal.put("onBlur", null);
		} 
		else {
			// Double quotes are escaped because buildSetsJS wraps event values in double quotes.
			retVal.put("onBlur", calendar.getOnInputBlur().trim().replace("\"", "\\\""));
		}
		if (calendar.getOnInputChange() == null) {
			retVal.put("onChange", null);
		}
		else {
			retVal.put("onChange", calendar.getOnInputChange().trim().replace("\"", "\\\""));
		}
		if (calendar.getOnInputKeydown() == null) {
			retVal.put("onkeyDown", null);
		} 
		else {
			retVal.put("onkeyDown", calendar.getOnInputKeydown().trim().replace("\"", "\\\""));
		}
		if (calendar.getOnInputKeypress() == null) {
			retVal.put("onkeyPress", null);
		} 
		else {
			retVal.put("onkeyPress", calendar.getOnInputKeypress().trim().replace("\"", "\\\""));
		}
		if (calendar.getOnInputKeyup() == null) {
			retVal.put("onkeyUp", null);
		} 
		else {
			retVal.put("onkeyUp", calendar.getOnInputKeyup().trim().replace("\"", "\\\""));
		}
		return retVal;
	}

	/**
	 * Build JS functions calls necessary to bind calendar's style, events or callbacks
	 * to component. Calendar parameters set calls are built by buildParametersJS.
	 * 
	 * @param String id
	 * @param String setType
	 * @param HashMap<String, String> setMap
	 * @return String
	 */
	protected String buildSetsJS(String id, String setType, HashMap<String, String> setMap){
		//buffer
		setType = setType.substring(0, 1).toUpperCase() + setType.substring(1);
		StringBuffer buffer =  new StringBuffer("");
		Iterator it = setMap.keySet().iterator();
		//iterate on parameters map
		while(it.hasNext()){
			//get key
			String key = (String)it.next();
			//get value
			Object value =  setMap.get(key);
			// Null entries, such as events with no handler, produce no set call.
			if(value != null){
				if(setType.equals("Event")){
					buffer.append(" calendar" + id + ".set" + setType.trim()
										+ "('" + key + "'," + "\"" + value + "\"" + "); ");
				}else{
					// Callback values are inserted as raw script, unlike events, which are quoted.
					buffer.append(" calendar" + id + ".set" + setType.trim()
						+ "('" + key + "'," + value + "); ");
				}
			}
		}
		return buffer.toString();
	}
	
	/**
	 * 
	 * @param JSFComponent
	 * @return ID used in calendar instantiation
	 */
	protected String getCalendarID(UIComponent component) {
		FacesContext context = FacesContext.getCurrentInstance();
		return component.getClientId(context);
	}
	
	/**
	 * Recupera o valor com a adição dos Faces convertes.
	 */
	public Object getConvertedValue(FacesContext context, UIComponent uiComponent, Object newSubmittedValue) throws ConverterException {
		// Requires a converter on the component and a String submitted value; otherwise the cast
		// or the call fails.
		return ((UIInput) uiComponent).getConverter().getAsObject(context, uiComponent, (String)newSubmittedValue);
	}
	
	/**
	 * Método responsável por criar o elemento a ser exibido na preview da estrutura do componente
	 * do framework Bradesco.
	 */
	public Element getVisualPreviewBradesco(HashMap parameters) {
		
		ILogManager logger = BradescoCommonServiceFactory.getLogManager();
		
		String bClass = null;
		String dayClass = null;
		String monthClass = null;
		String yearClass = null;
		String imageClass = null;
		String separatorClass = null;
		String floatStyle = null;
		
		//verifica se o objeto contem os parametros necessarios para criar o da preview do componente
		if(parameters != null && parameters.containsKey("classParameters")){
			
			HashMap<String, String> parametersClass = (HashMap<String, String>) parameters.get("classParameters");
			bClass = parametersClass.get("bClass");
			dayClass = parametersClass.get("day");
			monthClass = parametersClass.get("month");
			yearClass = parametersClass.get("year");
			imageClass = parametersClass.get("image");	
			separatorClass = parametersClass.get("separator");
			floatStyle = parametersClass.get("floatStyle");
		}else{
			bClass = getBaseStyleClass();
			dayClass = bClass + "-input_date" + " " + bClass + "-input_date_day";
			monthClass = bClass + "-input_date" + " " + bClass + "-input_date_month";
			// The year class uses the suffix "Ano", unlike the "-input_date_year" used in the
			// rendered page.
			yearClass = bClass + "-input_date" + " " + bClass + "Ano";
			imageClass = bClass + "-show-calendar";
			separatorClass = bClass + "-separators";
			floatStyle = "float: left;";
		}

		Element span = null;
		Element day = null;
		Element month = null;
		Element year = null;
		Element labelCrossBar = null;
		Element labelBarraInvertida = null;		
		Element image = null;
		
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder = null;
		try {
			docBuilder = docBuilderFactory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			if(logger != null){
				logger.debug(UISequenciaPassoIBRenderer.class, e.getMessage());
			}
		}

		// When newDocumentBuilder fails, docBuilder stays null and this line throws.
		Document doc = docBuilder.newDocument();

		span = doc.createElement("span");
		day = doc.createElement("input");
		month = doc.createElement("input");
		year = doc.createElement("input");		
		labelCrossBar = doc.createElement("label");
		labelBarraInvertida = doc.createElement("label");
		image = doc.createElement("label");		

		//set attribute		
		span.setAttribute("class", (String)(parameters.get("styleClass")));
				
		day.setAttribute("type", "text");
		validatePreviewAttribute(day, "size", Numeros.DOIS.toString(), "2");
		validatePreviewAttribute(day, "maxlength", Numeros.DOIS.toString(), "2");
		validatePreviewAttribute(day, "class", (String)(parameters.get("styleClass")), dayClass);
		day.setAttribute("style", floatStyle);
				
		month.setAttribute("type", "text");
		validatePreviewAttribute(month, "size", Numeros.DOIS.toString(), "2");
		validatePreviewAttribute(month, "maxlength", Numeros.DOIS.toString(), "2");
		validatePreviewAttribute(month, "class", (String)(parameters.get("styleClass")), monthClass);
		month.setAttribute("style", floatStyle);
				
		year.setAttribute("type", "text");
		validatePreviewAttribute(year, "size", Numeros.QUATRO.toString(), "4");
		validatePreviewAttribute(year, "maxlength", Numeros.QUATRO.toString(),"4");
		validatePreviewAttribute(year, "class", (String)(parameters.get("styleClass")), yearClass);
		year.setAttribute("style", floatStyle);
								
		validatePreviewAttribute(image, "class", (String)(parameters.get("styleClass")), imageClass);
		image.setAttribute("style", floatStyle);
		
		labelCrossBar.setTextContent("/");
		validatePreviewAttribute(labelCrossBar, "class", (String)(parameters.get("styleClass")), separatorClass);
		labelCrossBar.setAttribute("style", floatStyle);
		
		labelBarraInvertida.setTextContent("/");
		validatePreviewAttribute(labelBarraInvertida, "class", (String)(parameters.get("styleClass")), separatorClass);
		labelBarraInvertida.setAttribute("style", floatStyle);		
		
		//build structure
		doc.appendChild(span);
		span.appendChild(day);
		span.appendChild(labelCrossBar);
		span.appendChild(month);
		span.appendChild(labelBarraInvertida);
		span.appendChild(year);
		span.appendChild(image);
		
		return span;		
	}

	private String getCallbackParameters(Object object){
		String parameters = "";
		ILogManager logger = BradescoCommonServiceFactory.getLogManager();
		
		Map<String, String> map = new HashMap<String, String>();
		
		try{
			if (object != null) {
				// A String is passed through with single quotes changed to double quotes.
				if (object instanceof String){
					parameters = (String) object;
					parameters = parameters.replaceAll("'", "\"");
				}
				else if (object instanceof Map){
					map = (Map) object;
					// Only an entry map with at least one key produces parameters.
					if (!map.isEmpty()) {
						for (String key : map.keySet()) {
							if ((!key.contains("\"")) && (!key.contains(";")) && (!map.get(key).contains("\"") )) {
								parameters += key +":\""+ map.get(key)+"\";";	
							}																																		
						}
					}
					parameters = parameters.replaceAll("'", "");
				}
			}
		}catch (Exception e) {
			if(logger != null){
				logger.debug(UICalendarRenderer.class, e.getMessage());
			}
		}
		
		return parameters;
	}
}
