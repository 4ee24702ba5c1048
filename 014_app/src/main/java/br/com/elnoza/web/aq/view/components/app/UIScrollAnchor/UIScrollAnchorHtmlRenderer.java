package br.com.elnoza.web.aq.view.components.app.UIScrollAnchor;

import br.com.elnoza.web.aq.view.components.base.UIComponentHtmlRenderer.UIComponentHtmlRenderer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Keeps the scroll position of the window or of named containers in the session, per page id,
 * across requests.
 */
public class UIScrollAnchorHtmlRenderer extends UIComponentHtmlRenderer {

	private final String WINDOW = "window";
	private final String INPUT_SCROLL_TOP_SUFFIX = "_scrollTopPosition";
	private final String INPUT_SCROLL_LEFT_SUFFIX = "_scrollLeftPosition";
	private final String SCROLL_SESSION_MAP_SUFFIX = "_scrollSessionMap";
	private final int SCROLL_VERTICAL_INDEX = 0;
	private final int SCROLL_HORIZONTAL_INDEX = 1;


	public boolean getRendersChildren() {
		return false;
	}
	
	@Override
	public void decode(FacesContext context, UIComponent component) {
		// Reads the scroll values posted in hidden inputs. A missing pair falls back to the
		// session, and then to "0".
		super.decode(context, component);
		
		UIComponent container = null;
		String inputVerticalId = null;
		String inputHorizontalId = null;
		String verticalScrollPos = null;
		String horizontalScrollPos = null;
		String[] ids = null;
		String scrollContainersIds = null;
		String id = null;
		String[] scrollInfos = null;
		
		UIScrollAnchor scrollAnchor =  (UIScrollAnchor)component;
		Map<?, ?> parameters =  context.getExternalContext().getRequestParameterMap();
		Map<String, String[]> scrollSessionInfo = getSessionScrollContainersInfo(context, scrollAnchor);
		Map<String ,String[]> newMap = new HashMap<String, String[]>();
		
		scrollContainersIds = scrollAnchor.getScrollContainer();
		
		//Verifica se algum container de scroll foi informado.
		if(scrollContainersIds != null){
			//Divide a string em várias se houverem várias ids.
			ids = scrollContainersIds.split(",");
			
			for(String s : ids){
				s = s.trim();
				id = s;
				container = scrollAnchor.findComponent(id);
				// If the id is found from this component, its short id is used as the key;
				// otherwise the text as given is used.
				if(container != null)
					id = container.getId();//Seta o id caso tenha sido encontrado o container no componente raiz.
				
				//Cria a string com os ids do input hidden de acordo com os containers separados por vírgula.
				inputVerticalId = id.concat(INPUT_SCROLL_TOP_SUFFIX);
				inputHorizontalId = id.concat(INPUT_SCROLL_LEFT_SUFFIX);
				
				//Pega o valor do input hidden e atribui nas variáveis.
				verticalScrollPos = (String) parameters.get(inputVerticalId);
				horizontalScrollPos = (String) parameters.get(inputHorizontalId);
				
				//Se algum input hidden está null, pega os valores da sessão.
				if(verticalScrollPos == null || horizontalScrollPos == null){
					scrollInfos = scrollSessionInfo.get(id);
					
					//Se os dados não estão na sessão, apenas seta-os como 0 por default.
					if(scrollInfos != null && scrollInfos.length > 1){
						verticalScrollPos = scrollInfos[SCROLL_VERTICAL_INDEX];
						horizontalScrollPos = scrollInfos[SCROLL_HORIZONTAL_INDEX];
					} else{
						verticalScrollPos = "0";
						horizontalScrollPos = "0";
					}
				}
				
				//Guarda o conteúdo do input hidden no array de string.
				newMap.put(id, new String[]{verticalScrollPos, horizontalScrollPos});
				
			}
		} else{
			inputVerticalId = WINDOW.concat(INPUT_SCROLL_TOP_SUFFIX);
			inputHorizontalId = WINDOW.concat(INPUT_SCROLL_LEFT_SUFFIX);

			verticalScrollPos = (String) parameters.get(inputVerticalId);
			horizontalScrollPos = (String) parameters.get(inputHorizontalId);

			if(verticalScrollPos == null || horizontalScrollPos == null){
				scrollInfos = scrollSessionInfo.get(WINDOW);

				if(scrollInfos != null && scrollInfos.length > 1){
					verticalScrollPos = scrollInfos[SCROLL_VERTICAL_INDEX];
					horizontalScrollPos = scrollInfos[SCROLL_HORIZONTAL_INDEX];
				} else{
					verticalScrollPos = "0";
					horizontalScrollPos = "0";
				}
			}
			
			// In window mode, rememberScroll false always stores 0,0. Container mode ignores this
			// flag here and resets in encodeEnd instead.
			if(!scrollAnchor.getRememberScroll()){
				verticalScrollPos = "0";
				horizontalScrollPos = "0";
			}
			
			newMap.put(WINDOW, new String[]{verticalScrollPos, horizontalScrollPos});
		}

		// The new map replaces all entries for this page, so containers no longer listed are
		// dropped.
		updateSessionScrollValues(context, scrollAnchor, newMap);
		
	}		
	
	@Override
	public void encodeEnd(FacesContext context, UIComponent component)
			throws IOException {
		super.encodeEnd(context, component);
		
		boolean rememberScroll = false;
		Map<String, String[]> scrollContainersInfo = null;
		ResponseWriter writer = context.getResponseWriter();
		UIScrollAnchor scrollAnchor = (UIScrollAnchor) component;
		rememberScroll = scrollAnchor.getRememberScroll();
						
		String scrollContainersIds = scrollAnchor.getScrollContainer();
		String scrollVerticalPos = "0";
		String scrollHorizontalPos = "0";
		String inputVerticalId = null;
		String inputHorizontalId = null;
		String[] scrollSessionValues = null;
		String[] ids = null;
		UIComponent forComponent = null;
		
		// The reset must run before the read below so the script and the hidden inputs get 0,0.
		if(!rememberScroll){
			//Seta os valores do map do scroll na sessão igual a 0.
			resetSessionPageScrollValues(context, scrollAnchor);
		}
		
		scrollContainersInfo = getSessionScrollContainersInfo(context, scrollAnchor);
		
		//Adição dos javascripts que irão rodar no client.
		adicionarResources(context, writer, component);
		
		//Criação do script inicial que seta os valores na window e 
		//seta os valores nos inputHiddens para o update.
		createInitialScript(context, scrollAnchor, scrollContainersInfo, rememberScroll);
		
		//Caso o usuário tenha setado uma id para o container.
		if(scrollContainersIds != null){
			// Id resolution must match decode, because the hidden input names built here are the
			// request keys decode looks up.
			ids = scrollContainersIds.split(",");
			
			for(String s : ids){
				//Caso tenha espaço, remove.
				s = s.trim();
				
				//Recupera o componente referente ao id informado.
				forComponent = scrollAnchor.findComponent(s);
				
				//Se o componente está dentro do componente raiz.
				if(forComponent != null){
					//Pega o componente e o seu id.
					s = forComponent.getId();
				}
				
				
				
				//Pega o valor da informação do scroll na session e joga nas variaveis de top e left.
				scrollSessionValues = scrollContainersInfo.get(s);
				// The values are not reset inside the loop: a container with no session data gets
				// the previous container's values, or 0,0 for the first one.
				if(scrollSessionValues != null && scrollSessionValues.length > 1){
					scrollVerticalPos = scrollSessionValues[SCROLL_VERTICAL_INDEX];
					scrollHorizontalPos = scrollSessionValues[SCROLL_HORIZONTAL_INDEX];
				}
				
				inputVerticalId = s.concat(INPUT_SCROLL_TOP_SUFFIX);
				inputHorizontalId = s.concat(INPUT_SCROLL_LEFT_SUFFIX);
				
				//Seta o valor do scroll nos campos hidden do html.
				writeInputHidden(component, writer, inputVerticalId, scrollVerticalPos);
				writeInputHidden(component, writer, inputHorizontalId, scrollHorizontalPos);
			}
		} else{//Caso não tenha nenhum container para ser o corpo.
			
			scrollSessionValues = scrollContainersInfo.get(WINDOW);
			if(scrollSessionValues != null && scrollSessionValues.length > 1){
				scrollVerticalPos = scrollSessionValues[SCROLL_VERTICAL_INDEX];
				scrollHorizontalPos = scrollSessionValues[SCROLL_HORIZONTAL_INDEX];
			}
			
			inputVerticalId = WINDOW.concat(INPUT_SCROLL_TOP_SUFFIX);
			inputHorizontalId = WINDOW.concat(INPUT_SCROLL_LEFT_SUFFIX);
			
			
			writeInputHidden(component, writer, inputVerticalId, scrollVerticalPos);
			writeInputHidden(component, writer, inputHorizontalId, scrollHorizontalPos);
			
		}
		
		
	}
	
	
	/**
	 * Cria o código inicial do script do ScrollAnchor.
	 * Seta os valores na window e associa aos inputHiddens
	 * para criar um update no req.paramaterMap.
	 * 
	 * @param context
	 * @param scrollAnchor
	 * @param scrollContainersInfo
	 * @param rememberScroll
	 * @throws IOException 
	 */
	private void createInitialScript(FacesContext context, UIScrollAnchor scrollAnchor, Map<String, String[]> scrollContainersInfo, boolean rememberScroll) throws IOException{
		ResponseWriter writer = context.getResponseWriter(); 
		String[] ids = null;
		String scrollContainersIds = null;
		String inputVerticalId = null;
		String inputHorizontalId = null;
		UIComponent forComponent = null;
		
		writer.startElement("script", scrollAnchor);
		writer.writeAttribute("type", "text/javascript", null);
		
		// Code runs on jQuery ready, so the jQuery script added before this must already be
		// loaded.
		writer.write("$(document).ready(function(){");
		{	
			//Escreve Script para setar o valor do scroll na window.
			for(Map.Entry<String, String[]> entry : scrollContainersInfo.entrySet()){
				// Keys are written into single-quoted JavaScript strings without escaping; only
				// the values are filtered.
				writer.write("setScrollPosition('" + entry.getKey() + "'," +
						(entry.getValue() != null ? sanitizeScrollPosition(entry.getValue()[SCROLL_VERTICAL_INDEX]) : "0") + "," +
						(entry.getValue() != null ? sanitizeScrollPosition(entry.getValue()[SCROLL_HORIZONTAL_INDEX]) : "0") + ");");
			}
			
			scrollContainersIds = scrollAnchor.getScrollContainer();
			//Se o usuário setou uma id para o container do scroll.
			if(scrollContainersIds != null){
				ids = scrollContainersIds.split(",");
				
				for(String s : ids){
					s = s.trim();
					forComponent = scrollAnchor.findComponent(s);
					if(forComponent != null)
						s = forComponent.getId();
					
					inputVerticalId = s.concat(INPUT_SCROLL_TOP_SUFFIX);
					inputHorizontalId = s.concat(INPUT_SCROLL_LEFT_SUFFIX);
					
					// Ties each container's scroll events to its two hidden inputs so the next
					// submit posts the current position.
					writer.write("bindScrollMonitor('" + s + "','" + inputVerticalId + "','" + inputHorizontalId + "');");
				}
			} else{
				inputVerticalId = WINDOW.concat(INPUT_SCROLL_TOP_SUFFIX);
				inputHorizontalId = WINDOW.concat(INPUT_SCROLL_LEFT_SUFFIX);
				writer.write("bindScrollMonitorToWindow('" + inputVerticalId + "','"+ inputHorizontalId + "');");
			}
		}
		writer.write("});");
		writer.endElement("script");
	}
	
	//Aceita apenas valores numéricos vindos do request para não injetar código no script.
	private String sanitizeScrollPosition(String value){
		if(value != null && value.matches("-?\\d+(\\.\\d+)?")){
			return value;
		}
		return "0";
	}
	
	private void writeInputHidden(UIComponent component, ResponseWriter writer, String inputId, String inputValue) throws IOException{
		writer.startElement("input", component);
		writer.writeAttribute("type", "hidden", null);
		writer.writeAttribute("name", inputId, null);
		writer.writeAttribute("id", inputId, null);
		writer.writeAttribute("value", inputValue, null);
		writer.endElement("input");
	}
	
	/**
	 * Works only with an existing session, never creating one, so nothing is stored without a
	 * session.
	 */
	private void updateSessionScrollValues(FacesContext context, UIScrollAnchor scrollAnchor, Map<String ,String[]> newContainersMap){

		String pageId =  null;		
		Map<String, Map<String ,String[]>> scrollMap = null;
		String scrollMapSessionKey = null;
		//Pega a sessão sem criar uma nova.
		HttpSession session = (HttpSession)context.getExternalContext().getSession(false);
		if(session != null){
			// The session id is part of the attribute name, so if the id changes, earlier scroll
			// data is no longer found.
			scrollMapSessionKey = session.getId() + SCROLL_SESSION_MAP_SUFFIX;
			//Recupera o Map da sessão do ScrollAnchor
			scrollMap = (Map<String, Map<String ,String[]>>) session.getAttribute(scrollMapSessionKey);

			// Changes the map held in the session in place, so setAttribute is only needed the
			// first time.
			if(scrollMap != null){
				//Se o map já existe, adiciona o map de containers com seus valores atualizados na pagina referente. 
				pageId = scrollAnchor.getPageId();
				scrollMap.put(pageId, newContainersMap);

			} else{
				//Se o map ainda não existia na sessão.

				scrollMap = new HashMap<String, Map<String ,String[]>>();
				pageId = scrollAnchor.getPageId();

				//Coloca em um map as informações do scroll do container e do id da página.
				scrollMap.put(pageId, newContainersMap);

				//Coloca o map dentro do atribute da sessão.
				session.setAttribute(scrollMapSessionKey, scrollMap);
			}
		}
		
	}
	
	/**
	 * Sets every container of the current page to 0,0 in place and keeps the keys.
	 */
	private void resetSessionPageScrollValues(FacesContext context, UIScrollAnchor scrollAnchor){
		String scrollMapSessionKey = null;
		Map<String, Map<String ,String[]>> scrollMap = null;
		Map<String ,String[]> pageScrollInfos = null;
		
		HttpSession session = (HttpSession)context.getExternalContext().getSession(false);
		//Sem sessão não há valores de scroll guardados.
		if(session != null){
			scrollMapSessionKey = session.getId() + SCROLL_SESSION_MAP_SUFFIX;
			scrollMap = (Map<String, Map<String ,String[]>>) session.getAttribute(scrollMapSessionKey);
			
			if(scrollMap != null){
				pageScrollInfos = scrollMap.get(scrollAnchor.getPageId());
				
				if(pageScrollInfos != null){
					for(Map.Entry<String, String[]> scrollContainerInfo : pageScrollInfos.entrySet()){
						scrollContainerInfo.setValue(new String[]{"0", "0"});
					}
				}
			}
		}
	}
	
	/**
	 * Never returns null. Without stored data it returns a new empty map that is not in the
	 * session, so writing to it has no lasting effect.
	 */
	private Map<String ,String[]> getSessionScrollContainersInfo(FacesContext context, UIScrollAnchor scrollAnchor){
		String scrollMapSessionKey = null;
		Map<String, Map<String ,String[]>> pages = null;
		Map<String ,String[]> scrollContainers = null;
		
		HttpSession session = (HttpSession)context.getExternalContext().getSession(false);
		//Sem sessão não há valores de scroll guardados.
		if(session != null){
			scrollMapSessionKey = session.getId() + SCROLL_SESSION_MAP_SUFFIX;
			
			//Pega o atributo da sessão, o "map".
			pages = (Map<String, Map<String ,String[]>>) session.getAttribute(scrollMapSessionKey);
			
			if(pages != null){
				scrollContainers = pages.get(scrollAnchor.getPageId());
				
				if(scrollContainers != null){
					return scrollContainers;//Retorna os containers da página guardados na session.
				}
			}
		}
		
		//Retorna um map vazio para correção de null pointer;
		return new HashMap<String, String[]>();
	}
	
	
	protected void adicionarResources(FacesContext context, ResponseWriter writer, UIComponent component) throws IOException{
		adicionarScriptResource(context, writer, ScrollAnchorPhaseListener.JS_JQUERY_SCROLLANCHOR_VIEW_ID, component);
		adicionarScriptResource(context, writer, ScrollAnchorPhaseListener.JS_VIEW_ID, component);
	}
	
	protected void adicionarScriptResource(FacesContext context, ResponseWriter writer, String resourceViewId, UIComponent component) throws IOException{
		writer.startElement("script", component);
        writer.writeAttribute("type", "text/javascript", null);
        HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest();        
        // The "/faces/" path sends the request through JSF, where ScrollAnchorPhaseListener
        // answers it based on the view id ending.
        String href = request.getContextPath() + "/faces/" + resourceViewId;
        writer.writeAttribute("src", href, null);
        writer.endElement("script");
        writer.write("\n");
	}

}
