package br.com.elnoza.web.aq.view.components.app.ib.UIBreadCrumb.renderers;

import br.com.elnoza.web.aq.view.components.app.ib.UIBreadCrumb.UIBreadCrumb;
import br.com.elnoza.web.aq.view.components.app.ib.UIBreadCrumb.exceptions.LevelNotFound;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.RendererEnvironment;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.faces.application.Application;
import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.component.UIComponentBase;
import javax.faces.component.UIForm;
import javax.faces.component.UIParameter;
import javax.faces.component.html.HtmlCommandLink;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.el.ValueBinding;
import javax.faces.webapp.UIComponentTag;

import org.apache.myfaces.renderkit.RendererUtils;
import org.apache.myfaces.taglib.UIComponentTagUtils;
import org.w3c.dom.Element;

/**
 * 
 * Realiza a gerência de renderização do UIBreadCrumb para o ambiente NET_EMPRESA
 * 
 *
 */
public class UIBreadCrumbNETRenderer extends UIComponentBaseBradescoRenderer {
	public static final String RTYPE = "UIBreadCrumbNETRenderer";

	public static final String TABINDEX_ERROR = "tabindexError"; 
	
	public UIBreadCrumbNETRenderer() {
		super(UIBreadCrumb.CTYPE, UIBreadCrumb.class.getName(), RendererEnvironment.NET_EMPRESA);
	}
	
	/**
	 * Adiciona os recursos necessários
	 */
	public void addResources() throws Exception{
		setResourcePath("/br/com/elnoza/web/aq/view/components/app/ib/UIBreadCrumb/resources");
		addResource("ico_seta.gif");
		addSkinnedResource("NET","defaultStylesUIBreadCrumb.css"); 

	}
	
	//trata os parâmetros
	public HashMap handleParameters(List uiParamList) {
		HashMap retVal = new HashMap();
		Iterator iterator;
		Object object;
		UIParameter param;
		
		for (iterator = uiParamList.iterator(); iterator
				.hasNext();) {
			object = iterator.next();
			if (object instanceof UIParameter) {
				param = (UIParameter) object;
				retVal.put(param.getName(), param.getValue());
			}
		}
		return retVal;
	}
	
	/*
	 * Recebe o hashmap com os parametros
	 * concatena em uma String no seguinte formato:
	 *	?verticalShadow=true&horizontalShadow=true
	 */
	public String getURLParameters (HashMap parameterMap) {
		String key;
		Iterator it;
		String value;
		StringBuffer retVal;
		
		if(parameterMap != null) {
			it = parameterMap.keySet().iterator();
			retVal = new StringBuffer();
			// Parameters come out in HashMap order, which is not defined. Keys and values are
			// neither encoded nor escaped, and values are converted to text with String.valueOf.
			while (it.hasNext()) {
				key = (String) it.next();
				value = String.valueOf(parameterMap.get(key));
				if (retVal.length() == 0) {
					retVal.append("?" + key + "=" + value);
				} else {
					retVal.append("&" + key + "=" + value);
				}
			}
			return retVal.toString();
		} else {
			return "";
		}
	}
	
	/*
	 * Método responsável por estabelecer a ligação entre a URL e os parâmetros do UIBreadcrumb
	 */
	public String bindToURL (String URL, String URLParameters) {
		// When the URL already has a query string, the leading "?" of the parameters becomes "&".
		// Example: "a?x=1" plus "?y=2" gives "a?x=1&y=2".
		if (URL.contains("?")) {
			return URL + URLParameters.replace("?", "&");
		}
		return URL + URLParameters;
	}
	
	/*
	 * Método que recupera nos filhos do componente os UIParameters 
	*/
	public List getUIParameters(UIComponent component) { 
		// The parameters are copied into new UIParameter objects because the rendering step later
		// clears the component's children, which would drop the originals.
		List list = new ArrayList();
		UIParameter param;
		UIParameter newParam;
		Object object;
		Iterator iterator;
		
		for (iterator = component.getChildren().iterator(); iterator.hasNext();) {
			object = iterator.next();
			if (object instanceof UIParameter) {
				param = (UIParameter) object;
				newParam = new UIParameter();
				newParam.setName(param.getName());
				newParam.setValue(param.getValue());
				list.add(newParam);
			}
		}
		return list;
	}
	
	
	/**
	 * Renderiza o inicio do componente 
	 */
	public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException {
		UIBreadCrumb breadCrumb = (UIBreadCrumb) component;
				
		// With no nivel, nothing is written, not even the surrounding ul.
		if(breadCrumb.getNivel() != null){
			handleUnifiedLevelNotation(context, component);	
		}
	}
	
	/*
	 * Metodo que executa o processo de renderização quando
	 * se utiliza notação unificada para informar os niveis do UIBreadCrumb
	 */
	private void handleUnifiedLevelNotation(FacesContext context, UIComponent component) throws IOException{
		
		//captura parametros
		List uiParamList = getUIParameters(component);
		// The parameters must be captured before the children are cleared below.
		HashMap paramMap = handleParameters(uiParamList);

		ResponseWriter writer = context.getResponseWriter();
		
		UIBreadCrumb breadCrumb = (UIBreadCrumb) component;
		String niveis  = breadCrumb.getNivel();
		
		ResourceBundle messagesBundle = this.getBundle();
		// The level texts, URLs and actions come from a second bundle whose name is read from the
		// component's message bundle.
		ResourceBundle configBundle = this.getBundle(messagesBundle.getString("UIBreadCrumb_externalBundle"));
		
		String clazzBase  = getBaseStyleClass();
		String ulClazz	  = clazzBase + " " +clazzBase + "-ul";
		String clientid	  = breadCrumb.getClientId(context); 
		String id = breadCrumb.getId();
		List<String> crumbs = null;
		int i 				= 0;
		int lastCrumbIndex 	= 0;

		//Abertura da lista
		writer.startElement("ul", component);
		
		writer.writeAttribute("id", clientid, null);
		writer.writeAttribute("class", formatClass(ulClazz), null);
		
		// Command links from an earlier render are removed here. attachCommandLink adds new ones
		// each time, so without this step they would pile up on every render.
		component.getChildren().clear();

		//Lista com os niveis da árvore
		crumbs = getCrumbs(niveis);

		// Example: nivel "a.b.c" gives the crumbs "a", "a.b" and "a.b.c", so lastCrumbIndex is 2.
		lastCrumbIndex = crumbs.size() -1 ;
		
		//Itera em todos os niveis da lista de níveis da árvore para a montagem do UIBreadCrumb
		for( String s : crumbs ){
			
			//Carrega dados do properties
			String texto  		= getText(s, configBundle);
			String textoAlt 	= getAltText(s, configBundle);
			String url  		= getUrl(s, configBundle);
			String action 		= getAction(s, configBundle);
			
				//Se o item 0
				if (i==0){
					//Se o nível for 1
					if (lastCrumbIndex==0){
						writer.startElement("li", component);
	
						//seta os atributos de estilo
						writer.writeAttribute("title", textoAlt, null);
						writer.writeAttribute("class", "UIBreadCrumb-invisible-anchor", null);

						//Tratamento de binds
						texto = handleBinds(texto, component);										
						
						attachHTMLAnchor(writer, component, context, "javascript:;", texto, textoAlt, "tabindex tabfirst", null);
						
						writer.endElement("li");	
					}
					//Se não 
					else{
						writer.startElement("li", component);
						
						//Tratamento de binds
						texto = handleBinds(texto, component);										
						textoAlt = handleBinds(textoAlt, component);										
						
						// getDisabled() is unboxed here, so a null value throws
						// NullPointerException.
						if (((UIBreadCrumb)component).getDisabled()){					
							writer.write(texto);
						}
						else if( (action != null) && (!action.trim().equals(""))	&& (!((UIBreadCrumb)component).getDisabled()) ){
							attachCommandLink(id, new Integer(i), component, context, action, texto, textoAlt, "tabindex", uiParamList);
						}
						else{
							
							//Tratamento de binds							
							url = handleBinds(url, component);
							
							//Renderiza a URL relacionada ao elemento
							attachHTMLAnchor(writer, component, context, url, texto, textoAlt, "tabindex", paramMap);						
						}						
						writer.endElement("li");
					}	
				}			
				//Se for o último
				else if (i==lastCrumbIndex){
					// The last crumb is never a link. The component's textoAlternativo, when set,
					// replaces the bundle's alternative text.
					texto = handleBinds(texto, component);
					
					//A propriedade textoAlternativo será utilizada como o texto_alternativo do último item do UIBreadCrumb
					if(breadCrumb.getTextoAlternativo()!= null){
						textoAlt = breadCrumb.getTextoAlternativo();
					}
					else {
						textoAlt = handleBinds(textoAlt, component);
					}
					writer.startElement("li", component);
					
					//Seta o estilo oculto para o último item
					writer.writeAttribute("class", clazzBase + "-arrow UIBreadCrumb-invisible-anchor", null);
					
					writer.startElement("span", component);
					writer.write("&nbsp;");
					writer.endElement("span");
					
					attachHTMLAnchor(writer, component, context, "javascript:;", texto, textoAlt, "tabindex tabfirst", null);
					
					writer.endElement("li");						
				}
				//Se não for o último
				else{
					
					//Tratamento de binds
					texto = handleBinds(texto, component);
					textoAlt= handleBinds(textoAlt, component);
					url= handleBinds(url, component);
					
					writer.startElement("li", component);
					writer.writeAttribute("class", clazzBase + "-arrow", null);
					
					writer.startElement("span", component);
					writer.write("&nbsp;");
					writer.endElement("span");
					
					//tratamento para disabled, se tiver disabled no caso dos items (não no ultimo)
					if ((breadCrumb.getDisabled())){
						writer.write(texto);						
					}
					else if( (action != null) && (!action.trim().equals(""))
							   && (!breadCrumb.getDisabled()) ){
						attachCommandLink(id, new Integer(i), component, context, action, texto, textoAlt, "tabindex", uiParamList);
					}
					else{
						//Renderiza a URL relacionada ao elemento
						attachHTMLAnchor(writer, component, context, url, texto, textoAlt, "tabindex", paramMap);						
					}												
					writer.endElement("li");					
			}
			
			i++;
		}//fim for      	

		//Fecha a lista
		writer.endElement("ul");
		writer.flush();
	}
	
	/*
	 * Método responsável por anexar um commandLink ao componente
	 */
	private void attachCommandLink(String parentId, Integer id, final UIComponent component, FacesContext context, String action, String texto, String textoAlt, String styleClasses, List uiParamList) throws IOException {
        
		// This uses a double cast to get from the UIComponent parameter to the UIComponentBase
		// that findParentForm expects.
		final UIForm form = RendererUtils.findParentForm((UIComponentBase)(Object)component);
		UIParameter param;
		Object object;
		UIParameter newParameter;
		
		HtmlCommandLink commLink = new HtmlCommandLink();		
		
		for (Iterator iterator = uiParamList.iterator(); iterator
				.hasNext();) {
			object = iterator.next();
			if (object instanceof UIParameter) {
				param = (UIParameter) object;
				newParameter = new UIParameter();
				newParameter.setName(param.getName());
				newParameter.setValue(param.getValue());

				newParameter.setParent(commLink);				
								
				commLink.getChildren().add(newParameter);
			}
		}		
		// The id is "<breadcrumb id>-a-<crumb index>", so it stays unique among the crumbs of one
		// breadcrumb.
		commLink.setId(parentId + "-a-" + id);
		
		
		if (form != null) 
			commLink.setParent(form);
		
		commLink.setRendered(true);
		commLink.setTransient(false);
		
		UIComponentTagUtils.setActionProperty(context,commLink, action);
	
		commLink.setValue(texto);
		commLink.setTitle(textoAlt);
		commLink.setStyleClass(styleClasses);
		
		String tabindex = ((UIBreadCrumb)component).getTabindex();
		// A tabindex that is not an integer is left off, and an informational message is queued.
		// This happens again for every link that is rendered.
		if(tabindex != null &&!tabindex.trim().equals("")){
			try{
				Integer.parseInt(tabindex);
				commLink.setTabindex(tabindex);
			}catch(NumberFormatException nfe){
				FacesMessage message =  getMessageFromBundleDefault(TABINDEX_ERROR,new Object[]{ "UIBreadCrumb" });
				message.setSeverity(FacesMessage.SEVERITY_INFO);			
				context.addMessage(component.getClientId(context), message);
			}
		}
		// The link is added as a child of the breadcrumb so it survives into the saved view and
		// its action can be decoded on postback. It is then rendered immediately, inline.
		component.getChildren().add(commLink);			
		
		
		RendererUtils.renderChild(context, commLink);
		RendererUtils.renderChildren(context, commLink);
	}
	
	/*
	 * Método responsável por anexar uma tag href ao componente
	 */
	private void attachHTMLAnchor(ResponseWriter writer, UIComponent component, FacesContext ctx, String url, String texto, String textoAlt, String styleClasses, HashMap urlParametersMap) throws IOException {
		
		String finalURL = (url == null) ? "#" : bindToURL(url, getURLParameters(urlParametersMap));
			writer.startElement("a", component);
			
			// An empty or null URL becomes "#", and its parameters are dropped.
			writer.writeAttribute("href", (( (url==null) || (url.equals("")) ) ? "#" : finalURL), null);
			writer.writeAttribute("title", textoAlt, null);
			writer.writeAttribute("class", styleClasses, null);
			
			String tabindex = ((UIBreadCrumb)component).getTabindex();
			if(tabindex != null &&!tabindex.trim().equals("")){
				try{
					Integer.parseInt(tabindex);
					writer.writeAttribute("tabindex", tabindex, null);
				}catch(NumberFormatException nfe){
					FacesMessage message =  getMessageFromBundleDefault(TABINDEX_ERROR,new Object[]{ "UIBreadCrumb" });
					message.setSeverity(FacesMessage.SEVERITY_INFO);			
					ctx.addMessage(component.getClientId(ctx), message);
				}
			}
			// The text and the "&nbsp;" spans are written without escaping, so markup in the
			// bundle text reaches the page as is.
			writer.write(texto);
			
			writer.endElement("a");
	}		
	
	
	
	/**
	 * Returning true keeps JSF from rendering the added command links a second time, since they
	 * were already written in encodeBegin.
	 */
	public boolean getRendersChildren(){
		return true;
	}
	
	/**
	 * Renderiza o conteudo do componente (nada é realizado, pois os dados já são setados no método encodeBegin
	 */
	public void encodeChildren(FacesContext context, UIComponent component) throws IOException {
		
	}

	/**
	 * Renderiza o fim do componente (não possue nada no final)
	 */
	public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException {
		
	}

	public void decodeBradesco(FacesContext context, UIComponent component) {

	}	
	
	public Element getVisualPreviewBradesco(HashMap parameters) {
		return null;
	}
	
	/**
	 * Only strings in value-expression form are evaluated, and the result must be a String.
	 * Anything else is returned unchanged, including null.
	 */
	public String handleBinds(String bindStr, UIComponent component){
		//Verifica se o texto possui formatação de uma represantação visual (bind)
		if (UIComponentTag.isValueReference(bindStr)){
			//Obtenção da valueBinding a partir de 'bindStr'
			FacesContext context = FacesContext.getCurrentInstance();
			Application app = context.getApplication();
			ValueBinding vb = app.createValueBinding(bindStr);
			//Recupera o conteúdo da variável de acordo com o escopo
			return (String) vb.getValue(context);
		}else{
			return bindStr;
		}
	}
	
	//Método responsável por obter os echelons dentro de uma string
	private List<String> getCrumbs(String levels){
		List<String> list= new ArrayList<String>();
		// Empty segments are skipped: "a..b" gives the crumbs "a" and "a.b".
		StringTokenizer st = new StringTokenizer(levels, ".");
		String path="";
		while (st.hasMoreTokens()){
			path = path.concat(st.nextToken());
			list.add(path);
			if (st.hasMoreTokens()) 
				path = path.concat(".");
		}
		return list;
	}
	
	//Método responsável por obter o texto de um nivel a partir de um nível
	private String getText (String nivel, ResourceBundle bundle )throws LevelNotFound{
		try {
			return (String) bundle.getObject(nivel.concat(".texto"));
		}
		catch(Exception e) {
			throw new LevelNotFound(nivel);
		}
	}
	
	//Método responsável por obter o texto alternativo de um nivel a partir de um nível
	private String getAltText (String nivel, ResourceBundle bundle ){
		try {
			return (String) bundle.getObject(nivel.concat(".texto_alternativo"));
		}
		catch(Exception e) {
			return "";
		}
	}
	
	//Método responsável por obter o action de um nivel a partir de um nível
	private String getAction (String nivel, ResourceBundle bundle) {
		try {
			return (String) bundle.getObject(nivel.concat(".action"));
		}
		catch(Exception e) {
			return "";
		}			
	}
	
	//Método responsável por obter a url de um nivel a partir de um nível
	private String getUrl (String nivel, ResourceBundle bundle) {
		try {
			return (String) bundle.getObject(nivel.concat(".url"));
		}
		catch(Exception e) {
			return "";
		}		
		
	}
	
}
