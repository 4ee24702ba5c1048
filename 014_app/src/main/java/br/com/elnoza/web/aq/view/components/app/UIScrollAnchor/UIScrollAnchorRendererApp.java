/*
 * Keeps scroll positions of the browser window, or of listed containers, across requests by
 * storing them in the HTTP session and writing them back into the page. On decode it reads
 * hidden-input values posted for each target, falls back to the stored pair or "0", and replaces
 * this page's entry in a per-session map keyed by page id. On encode end it may zero the stored
 * entry, then emits a script that restores every stored position and binds scroll monitors, and
 * finally writes the hidden inputs that the next decode reads. All three session helpers build the
 * same session key.
 */
package br.com.elnoza.web.aq.view.components.app.UIScrollAnchor;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.servlet.http.HttpSession;

import org.w3c.dom.Element;

public class UIScrollAnchorRendererApp extends UIComponentBaseBradescoRenderer {

	/**
	 * addResources uses this path for the main script, while jquery.js is added through the common
	 * resources instead.
	 */
	private static final String RESOURCE_PATH 				= "/br/com/elnoza/web/aq/view/components/app/UIScrollAnchor/resources";
	private static final String SCRIPT_MAIN 				= "defaultScriptUIScrollAnchor.js";
	private static final String SCRIPT_JQUERY               = "jquery.js";
	
	/**
	 * Serves both as the map key and as the hidden-input prefix when no scroll container is
	 * configured.
	 */
	private final String WINDOW                             = "window";
	
	/**
	 * Hidden inputs are named target id plus these suffixes, and decode must build the same names;
	 * container "list" gives "list_scrollTopPosition" and "list_scrollLeftPosition".
	 */
	private final String INPUT_SCROLL_TOP_SUFFIX    		= "_scrollTopPosition";
	private final String INPUT_SCROLL_LEFT_SUFFIX   		= "_scrollLeftPosition";
	private final String SCROLL_SESSION_MAP_SUFFIX  		= "_scrollSessionMap";
	
	/**
	 * Each stored position is a two-element array with the vertical offset at index 0 and the
	 * horizontal offset at index 1.
	 */
	private final int SCROLL_VERTICAL_INDEX     			= 0;
	private final int SCROLL_HORIZONTAL_INDEX   			= 1;
	
	private final String _ZERO                              = "0";
	
	public UIScrollAnchorRendererApp() {
		super(UIScrollAnchor.COMPONENT_NAME, UIScrollAnchor.class.getName());
	}

	/**
	 * No children are rendered; all markup comes from encodeEndBradesco.
	 */
	@Override
	public boolean getRendersChildren() {
		return false;
	}
	
	/**
	 * Builds a fresh map for the current page and replaces the stored one, so targets no longer
	 * listed drop out of the session.
	 */
	@Override
	public void decodeBradesco(FacesContext context, UIComponent component) {
		UIComponent container = null;
		String inputVerticalId = null;
		String inputHorizontalId = null;
		String verticalScrollPos = null;
		String horizontalScrollPos = null;
		String[] ids = null;
		String[] scrollInfos = null;
		UIScrollAnchor scrollAnchor = (UIScrollAnchor) component;
		Map<?, ?> parameters = context.getExternalContext().getRequestParameterMap();
		Map<String, String[]> scrollSessionInfo = this.getSessionScrollContainersInfo(context, scrollAnchor);
		Map<String, String[]> newMap = new HashMap<String, String[]>();
		String scrollContainersIds = scrollAnchor.getScrollContainer();
		if(scrollContainersIds != null){
			// Ids are split on commas and trimmed; an id that resolves to a component is replaced
			// by that component's own id, otherwise the text is used as given, so " form:list"
			// becomes "list" when found.
			ids = scrollContainersIds.split(",");
			for(String id: ids){
				id = id.trim();
				container = scrollAnchor.findComponent(id);
				if(container != null){
					id = container.getId();
				}
				inputVerticalId = id.concat(INPUT_SCROLL_TOP_SUFFIX);
				inputHorizontalId = id.concat(INPUT_SCROLL_LEFT_SUFFIX);
				verticalScrollPos = (String) parameters.get(inputVerticalId);
				horizontalScrollPos = (String) parameters.get(inputHorizontalId);
				// If either posted value is missing, both fall back together to the stored pair,
				// or to "0" when no pair with at least two entries is stored.
				if (verticalScrollPos == null || horizontalScrollPos == null) {
					scrollInfos = scrollSessionInfo.get(id);
					if(scrollInfos != null && scrollInfos.length > 1){
						verticalScrollPos = scrollInfos[SCROLL_VERTICAL_INDEX];
						horizontalScrollPos = scrollInfos[SCROLL_HORIZONTAL_INDEX];
					}else{
						verticalScrollPos = _ZERO;
						horizontalScrollPos = _ZERO;
					}
				}
				newMap.put(id, new String[]{verticalScrollPos,horizontalScrollPos});
			}
		} else{
			inputVerticalId = WINDOW.concat(INPUT_SCROLL_TOP_SUFFIX);
			inputHorizontalId = WINDOW.concat(INPUT_SCROLL_LEFT_SUFFIX);
			verticalScrollPos = (String) parameters.get(inputVerticalId);
			horizontalScrollPos = (String) parameters.get(inputHorizontalId);
			if (verticalScrollPos == null || horizontalScrollPos == null) {
				scrollInfos = scrollSessionInfo.get(WINDOW);
				if(scrollInfos != null && scrollInfos.length > 1){
					verticalScrollPos = scrollInfos[SCROLL_VERTICAL_INDEX];
					horizontalScrollPos = scrollInfos[SCROLL_HORIZONTAL_INDEX];
				}else{
					verticalScrollPos = _ZERO;
					horizontalScrollPos = _ZERO;
				}
			}
			// Only in window mode does a false rememberScroll override any posted or stored value
			// with zero.
			if(!scrollAnchor.getRememberScroll()){
				verticalScrollPos = _ZERO;
				horizontalScrollPos = _ZERO;
			}
			newMap.put(WINDOW,new String[]{verticalScrollPos,horizontalScrollPos});
		}
		// Persisted now so that encodeEndBradesco, later in the same lifecycle, reads these values
		// back from the session.
		updateSessionScrollValues(context, scrollAnchor, newMap);
	}

	/**
	 * Nothing is written at start; the script and hidden inputs are all emitted in
	 * encodeEndBradesco.
	 */
	@Override
	public void encodeBeginBradesco(FacesContext context, UIComponent component)
			throws IOException {

	}
	
	@Override
	public void encodeEndBradesco(FacesContext context, UIComponent component)
			throws IOException {
		
		ResponseWriter writer = context.getResponseWriter();
		UIScrollAnchor scrollAnchor = (UIScrollAnchor) component;
		boolean rememberScroll = scrollAnchor.getRememberScroll();
		String scrollContainersIds = scrollAnchor.getScrollContainer();
		String scrollVerticalPos = _ZERO;
		String scrollHorizontalPos = _ZERO;
		String inputVerticalId = null;
		String inputHorizontalId = null;
		String[] scrollSessionValues = null;
		String[] ids = null;
		UIComponent container = null;
		//Caso haja algum container para scroll então é necessário a criação de um mapa que associe o id 
		//de cada container às suas posições de scroll na página.
		Map<String, String[]> scrollContainersInfo = null;
		// When not remembering, this page's stored pairs are zeroed in place before they are read,
		// so the script and inputs below see zeros.
		if(!rememberScroll){
			this.resetSessionPageScrollValues(context, scrollAnchor);
		}
		// The live session map when one exists, otherwise an empty map, in which case the script
		// restores nothing.
		scrollContainersInfo = this.getSessionScrollContainersInfo(context, scrollAnchor);
		this.createInitialScript(context, scrollAnchor, scrollContainersInfo, rememberScroll);
		if(scrollContainersIds != null){
			ids = scrollContainersIds.split(",");
			for(String id : ids){
				id = id.trim();
				container = scrollAnchor.findComponent(id);
				if(container != null){
					id = container.getId();
				}
				// The stored pair for the resolved id goes into the hidden inputs so that the next
				// decode receives it even if the client never updates them.
				scrollSessionValues = scrollContainersInfo.get(id);
				if(scrollSessionValues != null && scrollSessionValues.length > 1){
					scrollVerticalPos = scrollSessionValues[SCROLL_VERTICAL_INDEX];
					scrollHorizontalPos = scrollSessionValues[SCROLL_HORIZONTAL_INDEX];
				}
				inputVerticalId = id.concat(INPUT_SCROLL_TOP_SUFFIX);
				inputHorizontalId = id.concat(INPUT_SCROLL_LEFT_SUFFIX);
				this.writeInputHidden(component, writer, inputVerticalId, scrollVerticalPos);
				this.writeInputHidden(component, writer, inputHorizontalId, scrollHorizontalPos);
			}
		}else{
			scrollSessionValues = scrollContainersInfo.get(WINDOW);
			if(scrollSessionValues != null && scrollSessionValues.length > 1){
				scrollVerticalPos = scrollSessionValues[SCROLL_VERTICAL_INDEX];
				scrollHorizontalPos = scrollSessionValues[SCROLL_HORIZONTAL_INDEX];
			}
			inputVerticalId = WINDOW.concat(INPUT_SCROLL_TOP_SUFFIX);
			inputHorizontalId = WINDOW.concat(INPUT_SCROLL_LEFT_SUFFIX);
			this.writeInputHidden(component, writer, inputVerticalId, scrollVerticalPos);
			this.writeInputHidden(component, writer, inputHorizontalId, scrollHorizontalPos);
		}
	}

	/**
	 * Cria a tag script que irá definir a posição do scroll dos containers.
	 * @param context
	 * @param scrollAnchor
	 * @param scrollContainersInfo
	 * @param rememberScroll
	 * @throws IOException
	 */
	private void createInitialScript(FacesContext context, UIScrollAnchor scrollAnchor, 
			Map<String, String[]> scrollContainersInfo, boolean rememberScroll)throws IOException{
		ResponseWriter writer = context.getResponseWriter();
		String[] ids = null;
		String scrollContainersIds = null;
		UIComponent container = null;
		writer.startElement("script", scrollAnchor);
        writer.writeAttribute("type", "text/javascript", null);
        // Everything runs in one document-ready callback: one setScrollPosition call per stored
        // entry, then monitor bindings that point at the hidden-input ids written by
        // encodeEndBradesco.
        writer.write("$jB(document).ready(function(){");
        // Values pass through toScriptNumber because they come from request parameters and are
        // written unquoted; a pair {"120","abc"} for "list" yields
        // setScrollPosition('list',120,0); and a null array yields zeros.
        for(Map.Entry<String, String[]> entry : scrollContainersInfo.entrySet()){
        	writer.write( new StringBuilder("setScrollPosition('")
        		.append(entry.getKey())
        		.append("',")
        		.append(entry.getValue() != null ? toScriptNumber(entry.getValue()[SCROLL_VERTICAL_INDEX]):_ZERO)
        		.append(",")
        		.append(entry.getValue() != null ? toScriptNumber(entry.getValue()[SCROLL_HORIZONTAL_INDEX]):_ZERO)
        		.append(");")
        		.toString());
        }
        scrollContainersIds = scrollAnchor.getScrollContainer();
        if(scrollContainersIds != null){
        	ids = scrollContainersIds.split(",");
    		for(String id : ids){
    			id = id.trim();
    			container = scrollAnchor.findComponent(id);
    			if(container != null){
    				id = container.getId();
    			}
    			// Each container is bound with its own id and its two input ids, resolved the same
    			// way as in decode so the names match.
    			writer.write( new StringBuilder("bindScrollMonitor('")
    				.append(id)
    				.append("','")
    				.append(id.concat(INPUT_SCROLL_TOP_SUFFIX))
    				.append("','")
    				.append(id.concat(INPUT_SCROLL_LEFT_SUFFIX))
    				.append("');")
    				.toString());
    		}
        } else{
        	writer.write( new StringBuilder("bindScrollMonitorToWindow('")
        		.append(WINDOW.concat(INPUT_SCROLL_TOP_SUFFIX))
        		.append("','")
        		.append(WINDOW.concat(INPUT_SCROLL_LEFT_SUFFIX))
        		.append("');")
        		.toString());
        }
        writer.write("});");
        writer.endElement("script");
	}

	/**
	 * Garante que a posição de scroll escrita no script seja numérica.
	 * @param position
	 * @return a posição, ou zero se não for um número
	 */
	private String toScriptNumber(String position) {
		// Accepts an optional minus sign, digits and an optional decimal fraction: "-15" and "3.5"
		// pass, while "", "1e3" and null all give "0".
		if (position != null && position.matches("-?\\d+(\\.\\d+)?")) {
			return position;
		}
		return _ZERO;
	}
	
	/**
	 * Escreve elemento input do tipo hidden.
	 * @param component
	 * @param writer
	 * @param inputId
	 * @param inputValue
	 * @throws IOException
	 */
	private void writeInputHidden(UIComponent component, ResponseWriter writer, String inputId, String inputValue) 
		throws IOException{
		writer.startElement("input", component);
		writer.writeAttribute("type", "hidden", null);
		// Name and id are both the input id, so the posted parameter key is exactly what
		// decodeBradesco looks up.
		writer.writeAttribute("name", inputId, null);
		writer.writeAttribute("id", inputId, null);
		writer.writeAttribute("value", inputValue, null);
		writer.endElement("input");
	}

	/**
	 * Armazena as novas posições do scroll do container em escopo de sessão.
	 * @param context
	 * @param scrollAnchor
	 */
	private void updateSessionScrollValues(FacesContext context, UIScrollAnchor scrollAnchor, Map<String, String[]> newContainersMap) {
		Map<String, Map<String, String[]>> scrollMap = null;
		String scrollMapSessionKey = null; 
		// getSession(false) does not create a session; without one nothing is stored and the
		// positions are lost.
		HttpSession session = (HttpSession) context.getExternalContext().getSession(false);
		if(session != null){
			// The key is the session id followed by the suffix, built identically in the reset and
			// lookup helpers.
			scrollMapSessionKey = new StringBuilder(String.valueOf((session.getId())))
				.append(SCROLL_SESSION_MAP_SUFFIX)
				.toString();
			scrollMap = (Map<String, Map<String, String[]>>) session.getAttribute(scrollMapSessionKey);
			// The outer map is put into the session only when first created; later updates change
			// that same instance in place.
			if(scrollMap != null){
				// Replaces the whole entry for this page id; a null page id is a permitted HashMap
				// key and then shares a single entry.
				scrollMap.put(scrollAnchor.getPageId(), newContainersMap);				
			}else{
				scrollMap = new HashMap<String, Map<String, String[]>>();
				scrollMap.put(scrollAnchor.getPageId(), newContainersMap);
				session.setAttribute(scrollMapSessionKey, scrollMap);
			}
		} 
	} 
	
	/**
	 * Atualiza os valores de posicionamento da barra de scroll de cada container da página para todos os
	 * containers como zero. 
	 * @param context
	 * @param scrollAnchor
	 */
	private void resetSessionPageScrollValues(FacesContext context, UIScrollAnchor scrollAnchor){
		String scrollMapSessionKey = null;
		Map<String, Map<String, String[]>> scrollMap = null;
		Map<String, String[]> pageScrollInfos = null;
		HttpSession session = (HttpSession) context.getExternalContext().getSession(false);
		if(session != null){
			scrollMapSessionKey = new StringBuilder(String.valueOf((session.getId())))
				.append(SCROLL_SESSION_MAP_SUFFIX)
				.toString();
			scrollMap = (Map<String, Map<String, String[]>>) session.getAttribute(scrollMapSessionKey);
			if(scrollMap != null){
				pageScrollInfos = scrollMap.get(scrollAnchor.getPageId());
				if(pageScrollInfos != null){
					// Only entries already stored are zeroed, by replacing their arrays while the
					// map and its keys stay as they are.
					for(Map.Entry<String,String[]> scrollContainerInfo : pageScrollInfos.entrySet()){
						scrollContainerInfo.setValue(new String[]{_ZERO,_ZERO});
					}
				}
			}
		} 
	}
	
	/**
	 * Recupera valores de posicionamento da barra de scroll da página salvos em sessão.
	 * @param context
	 * @param scrollAnchor
	 * @return
	 */
	private Map<String, String[]> getSessionScrollContainersInfo(FacesContext context, UIScrollAnchor scrollAnchor){
		String scrollMapSessionKey = null;
		Map<String, Map<String, String[]>> pages = null;
		Map<String, String[]> scrollContainers = null;
		HttpSession session = (HttpSession) context.getExternalContext().getSession(false);
		if(session != null){
			scrollMapSessionKey = new StringBuilder(String.valueOf((session.getId())))
			.append(SCROLL_SESSION_MAP_SUFFIX)
			.toString();
			pages = (Map<String, Map<String, String[]>>) session.getAttribute(scrollMapSessionKey);
			if(pages != null){
				scrollContainers = pages.get(scrollAnchor.getPageId());
				if(scrollContainers != null){
					// The stored instance itself is returned, so a reset done just before is
					// visible to the caller.
					return scrollContainers;
				}
			}
		}  
		// A new empty map when there is no session, outer map or page entry; adding to it does not
		// reach the session.
		return new HashMap<String, String[]>();
	}	
	
	@Override
	public Element getVisualPreviewBradesco(HashMap parameters) {
		return null;
	}

	@Override
	public void addResources() throws Exception {
		// The path must be set before addResource so the main script resolves under this
		// component's resources.
		setResourcePath(RESOURCE_PATH);
		addResource(SCRIPT_MAIN);
		addCommonResource(SCRIPT_JQUERY);
	}

}
