/*
 * Answers .jsf requests carrying getLevel=first, second or third with a JSON description of one
 * level of the session's menu tree, before any view is restored. Each branch reads the menu list
 * through the "menuListVB" session ValueBinding, builds a JsonObject with the matching builder
 * method, serializes it with Gson and writes it as text/javascript, then calls responseComplete so
 * JSF renders nothing else. Items use short keys: i for 1-based position, t for type, a for
 * action, al for action listener, l for label key and p for parent position. Types are u for an
 * action ending in .jsf, b for another non-blank action, s for an item with no action and l for an
 * item whose roles ThemeBean.isMenuAllowed rejects. Errors are logged and never rethrown.
 */
package br.com.elnoza.web.aq.view.components.app.UIMenu.listeners;

import br.com.elnoza.web.aq.view.components.app.UIMenu.provider.bean.Link;
import br.com.elnoza.web.aq.view.components.app.UIMenu.provider.bean.MenuItem;
import br.com.elnoza.web.aq.view.components.app.UIMenu.view.bean.ThemeBean;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.event.PhaseListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implementacao da Phase de inicializacao da aplicacao. 
 * 
 */
public class MenuLoaderPhaseListener implements PhaseListener {
	
	/** ATRIBUTO log. */
    private static Log log =
        LogFactory.getLog(MenuLoaderPhaseListener.class);

    /** ATRIBUTO serialVersionUID. */
    private static final long serialVersionUID = 1L;
    
    /** ATRIBUTO JSF. */
    private static final String JSF = ".jsf";

    /** Constante GET_LEVEL. */
    private static final String GET_LEVEL = "getLevel";
    
    /** ATRIBUTO FIRST. */
    private static final String FIRST = "first";
    
    /** ATRIBUTO SECOND. */
    private static final String SECOND = "second";
    
    /** ATRIBUTO THIRD. */
    private static final String THIRD = "third";
    
    /** ATRIBUTO CONTENT_TYPE_TEXT. */
    private static final String CONTENT_TYPE_TEXT = "text/javascript";
   
    /** Constante RESPONSE_ERROR. */
    public static final String RESPONSE_ERROR =
        "Erro ao escrever a resposta em 'response'";

    /**
     * @see javax.faces.event.PhaseListener#afterPhase(javax.faces.event.PhaseEvent)
     */
    public void afterPhase(PhaseEvent event) {
        
    }

    /**
     * @see javax.faces.event.PhaseListener#beforePhase(javax.faces.event.PhaseEvent)
     */
    public void beforePhase(PhaseEvent e) {
        HttpServletRequest request = null;
        HttpServletResponse response = null;

        try {
            FacesContext context = FacesContext.getCurrentInstance();
            if (context == null) {
                return;
            }

            request =
                (HttpServletRequest) context.getExternalContext().getRequest();
            response =
                (HttpServletResponse) context.getExternalContext().getResponse();

            if (!request.getRequestURL().toString().endsWith(JSF)) {
                return;
            }

            // getLevel selects the builder; any other value, or none, leaves the request to normal
            // JSF processing.
            if (request.getParameter(GET_LEVEL) != null && request.getParameter(GET_LEVEL).equals(FIRST)) {
                JsonObject jsonObj = null;
                Gson gson = null;
                String json = null;
                
                ValueBinding vb = (ValueBinding) request.getSession().getAttribute("menuListVB");
                // stateSafeTabMenu is the 1-based index of the top-level item whose links are
                // sent; missing or non-numeric values fall back to 1, e.g. "3" selects
                // list.get(2).
                String stateSafeTabMenu = request.getParameter("stateSafeTabMenu");
                int firstLevel = 1;
                
                // This NullPointerException is caught by the outer handler and only logged, so
                // nothing is written and the request continues through JSF.
                if (vb == null) {
                    throw new NullPointerException(
                        "O ValueBinding da lista de itens do Menu é null.");
                }
                
                if (stateSafeTabMenu != null) {
                	try {
                		firstLevel = Integer.parseInt(stateSafeTabMenu);
                	} catch (NumberFormatException ne) {
                		firstLevel = 1;
                	}
                }
                
                jsonObj = buildFirstLevel((List<MenuItem>) vb.getValue(context), firstLevel);
                gson = new Gson();
                json = gson.toJson(jsonObj);
                
                try {
                    // reset discards any buffered output and headers so the body holds only the
                    // JSON.
                    response.reset();
                    // The response depends on the session roles, so it must not be stored by
                    // the browser or any shared cache.
                    response.setHeader("Cache-Control", "private, no-store");
                    // An Expires value of 0 is the epoch, so the response is already expired when
                    // it arrives.
                    response.setDateHeader("Expires", 0);
                    response.setContentType(CONTENT_TYPE_TEXT);
                    response.getOutputStream().print(json);
                    // responseComplete stops the lifecycle so no page is rendered after the JSON.
                    context.responseComplete();
                } catch (IOException e2) {
                    // A write failure is only logged; responseComplete is then skipped and the
                    // lifecycle goes on.
                    log.error(RESPONSE_ERROR, e2);
                    // ignora para nossa execução
                }
            } else if (request.getParameter(GET_LEVEL) != null && request.getParameter(GET_LEVEL).equals(SECOND)) {
                JsonObject jsonObj = null;
                Gson gson = null;
                String json = null;
                
                // Same flow as the first level, without a tab index, using buildSecondLevel.
                ValueBinding vb = (ValueBinding) request.getSession().getAttribute("menuListVB");
                
                if (vb == null) {
                	throw new NullPointerException(
                			"O ValueBinding da lista de itens do Menu é null.");
                }
                
                jsonObj = buildSecondLevel((List<MenuItem>) vb.getValue(context));
                gson = new Gson();
                json = gson.toJson(jsonObj);
                
                try {
                    response.reset();
                    response.setHeader("Cache-Control", "private, no-store");
                    response.setDateHeader("Expires", 0);
                    response.setContentType(CONTENT_TYPE_TEXT);
                    response.getOutputStream().print(json);
                    context.responseComplete();
                } catch (IOException e2) {
                    log.error(RESPONSE_ERROR, e2);
                    // ignora para nossa execução
                }
            } else if (request.getParameter(GET_LEVEL) != null && request.getParameter(GET_LEVEL).equals(THIRD)) {
            	JsonObject jsonObj = null;
            	Gson gson = null;
            	String json = null;
                
            	// Same flow again, using buildThirdLevel.
            	ValueBinding vb = (ValueBinding) request.getSession().getAttribute("menuListVB");
                
            	if (vb == null) {
            		throw new NullPointerException(
            				"O ValueBinding da lista de itens do Menu é null.");
            	}
                
            	jsonObj = buildThirdLevel((List<MenuItem>) vb.getValue(context));
            	gson = new Gson();
            	json = gson.toJson(jsonObj);
                
            	try {
            		response.reset();
            		response.setHeader("Cache-Control", "private, no-store");
            		response.setDateHeader("Expires", 0);
            		response.setContentType(CONTENT_TYPE_TEXT);
            		response.getOutputStream().print(json);
            		context.responseComplete();
            	} catch (IOException e2) {
            		log.error(RESPONSE_ERROR, e2);
            		// ignora para nossa execução
            	}
            }
        } catch (Exception e1) {
        	// Any failure, including a missing binding, is logged under the class name and
        	// swallowed.
        	log.error(this.getClass().getName(), e1);
        }
    }
    
    /**
     * Monta o primeiro nivel do menu.
     * 
     * @param list the list
     * @param stateSafeTabMenu tabulacao
     * @return the j son object
     */
    private JsonObject buildFirstLevel(List<MenuItem> list, int stateSafeTabMenu) {
        JsonObject jsonObj = new JsonObject();
        JsonArray jsonList = new JsonArray();
        JsonArray jsonLinkList = new JsonArray();
        JsonObject jsonItem;
        JsonObject jsonLink;
        MenuItem item;
        // menuId counts from 1 across every top-level item, allowed or not, so it always equals
        // the item's 1-based position in the list.
        int menuId = 1;
        
        for (MenuItem menuItem : list) {
            jsonItem = new JsonObject();
            item = menuItem;
            
            // Allowed items are typed by their action and disallowed ones get only type l and a
            // label key; an allowed item with action "/x/page.jsf" gets t u, one with "#{bean.go}"
            // gets t b plus its listener, one with no action gets t s.
            if (ThemeBean.isMenuAllowed(item)) {
            	// permitido
            	if (item.getAction() != null && !item.getAction().trim().equals("") && item.getAction().endsWith(JSF)) {
            		// eh link interno
            		jsonItem.addProperty("i", Integer.toString(menuId++));
            		jsonItem.addProperty("t", "u");
            		jsonItem.addProperty("a", item.getAction());
            		jsonItem.addProperty("l", item.getLabelKey());
            	} else if (item.getAction() != null && !item.getAction().trim().equals("")) {
            		// eh action
            		jsonItem.addProperty("i", Integer.toString(menuId++));
            		jsonItem.addProperty("t", "b");
            		jsonItem.addProperty("a", item.getAction());
            		jsonItem.addProperty("al", item.getActionListener());
            		jsonItem.addProperty("l", item.getLabelKey());
            	} else {
            		// eh submenu
            		jsonItem.addProperty("i", Integer.toString(menuId++));
            		jsonItem.addProperty("t", "s");
            		jsonItem.addProperty("l", item.getLabelKey());
            	}
            } else {
            	// nao permitido
            	jsonItem.addProperty("i", Integer.toString(menuId++));
            	jsonItem.addProperty("t", "l");
            	jsonItem.addProperty("l", item.getLabelKey());
            }
            
            jsonList.add(jsonItem);
        }

        jsonObj.add("items", jsonList);
        
        // The links of the selected tab are appended with label key and action each; e.g.
        // stateSafeTabMenu 2 reads the second top-level item's links.
        item = list.get(stateSafeTabMenu - 1);

        Link[] itemLinks = item.getLink();
        for (Link link : itemLinks) {
        	jsonLink = new JsonObject();
        	jsonLink.addProperty("l", link.getLabelKey());
        	jsonLink.addProperty("a", link.getAction());
        	jsonLinkList.add(jsonLink);
        }
    	
        jsonObj.add("links", jsonLinkList);
        
        return jsonObj;
    }
    
    /**
     * Monta o segundo nivel do menu.
     * 
     * @param list the list
     * @return the j son object
     */
    private JsonObject buildSecondLevel(List<MenuItem> list) {
    	JsonObject jsonObj = new JsonObject();
    	JsonArray jsonList = new JsonArray();
    	JsonObject jsonItem;
    	MenuItem item;
    	
    	int tamLista1 = list.size();
    	// maxLista2 tracks the largest child count among top-level items and is sent as tamNivel2,
    	// next to the top-level count tamNivel1.
    	int maxLista2 = 0;
    	
    	// Children of every top-level item are flattened into one array; i is the child's 1-based
    	// position in its parent and p the parent's 1-based position, e.g. the second child of the
    	// third item gets i 2 and p 3.
    	for (int i = 0; i < tamLista1; i++) {
    		int tamLista2 = list.get(i).getMenuItemCount();
    		
    		if (tamLista2 > maxLista2) {
    			maxLista2 = tamLista2;
    		}
    		
    		for (int j = 0; j < tamLista2; j++) {
    			item = list.get(i).getMenuItem(j);
    			jsonItem = new JsonObject();
    			
    			// Typing follows the same rules as the first level: u, b or s when allowed, l when
    			// not.
    			if (ThemeBean.isMenuAllowed(item)) {
    				// permitido
    				if (item.getAction() != null && !item.getAction().trim().equals("") && item.getAction().endsWith(JSF)) {
						// eh link interno
    					jsonItem.addProperty("i", Integer.toString(j + 1));
    					jsonItem.addProperty("t", "u");
    					jsonItem.addProperty("a", item.getAction());
    					jsonItem.addProperty("l", item.getLabelKey());
					} else if (item.getAction() != null && !item.getAction().trim().equals("")) {
						// eh action
						jsonItem.addProperty("i", Integer.toString(j + 1));
						jsonItem.addProperty("t", "b");
						jsonItem.addProperty("a", item.getAction());
						jsonItem.addProperty("al", item.getActionListener());
						jsonItem.addProperty("l", item.getLabelKey());
					} else {
						// eh submenu
						jsonItem.addProperty("i", Integer.toString(j + 1));
						jsonItem.addProperty("t", "s");
						jsonItem.addProperty("l", item.getLabelKey());
					}
				} else {
					// nao permitido
					jsonItem.addProperty("i", Integer.toString(j + 1));
					jsonItem.addProperty("t", "l");
					jsonItem.addProperty("l", item.getLabelKey());
				}
    			
    			jsonItem.addProperty("p", Integer.toString(i + 1));
    			jsonList.add(jsonItem);
    		}
    	}
    	
    	jsonObj.add("items", jsonList);
    	// tamNivel1 and tamNivel2 give the size of the grid the flat item array fills, e.g. 4
    	// top-level items with at most 6 children give 4 and 6.
    	jsonObj.addProperty("tamNivel1", tamLista1);
    	jsonObj.addProperty("tamNivel2", maxLista2);
    	
    	return jsonObj;
    }
    
    /**
     * Monta o terceiro nivel do menu.
     * 
     * @param list the list
     * @return the j son object
     */
    private JsonObject buildThirdLevel(List<MenuItem> list) {
    	JsonObject jsonObj = new JsonObject();
    	JsonArray jsonList = new JsonArray();
    	JsonObject jsonTitleList = new JsonObject();
    	JsonObject jsonSubmenuList = new JsonObject();
    	JsonObject jsonItem;
    	MenuItem item;
    	
    	int tamLista1 = list.size();
    	
    	for (int i = 0; i < tamLista1; i++) {
    		int tamLista2 = list.get(i).getMenuItemCount();
    		
    		for (int j = 0; j < tamLista2; j++) {
    			// Only second-level items that have children produce entries; each group key joins
    			// the parent and item positions with an underscore, e.g. "1_2" for the second
    			// child of the first item.
    			int tamLista3 = list.get(i).getMenuItem(j).getMenuItemCount();
    			
    			if (tamLista3 != 0) {
    				int submenus = 0;
    				// The group's title is taken from its first third-level child.
    				jsonTitleList.addProperty(Integer.toString(i + 1) + "_" + Integer.toString(j + 1), list.get(i).getMenuItem(j).getMenuItem(0).getTitle());
    				
    				for (int k = 0; k < tamLista3; k++) {
    					item = list.get(i).getMenuItem(j).getMenuItem(k);
    					jsonItem = new JsonObject();
    					
    					// Items with a non-blank action are typed u or b when allowed; when not
    					// allowed they get type l only if getShowForNotAllowedRoles is true, and
    					// otherwise an object holding only p is still added.
    					if (item.getAction() != null && !item.getAction().trim().equals("")) {
    						// nao eh submenu
    						if (ThemeBean.isMenuAllowed(item)) {
    							// permitido
    							if (item.getAction() != null && !item.getAction().trim().equals("") && item.getAction().endsWith(JSF)) {
    								// eh link interno
    								jsonItem.addProperty("i", Integer.toString(k + 1));
    								jsonItem.addProperty("t", "u");
    								jsonItem.addProperty("a", item.getAction());
    								jsonItem.addProperty("l", item.getLabelKey());
    							} else if (item.getAction() != null && !item.getAction().trim().equals("")) {
    								// eh action
    								jsonItem.addProperty("i", Integer.toString(k + 1));
    								jsonItem.addProperty("t", "b");
    								jsonItem.addProperty("a", item.getAction());
    								jsonItem.addProperty("al", item.getActionListener());
    								jsonItem.addProperty("l", item.getLabelKey());
    							}
    						} else {
    							// nao permitido
    							if (item.getShowForNotAllowedRoles()) {
    								jsonItem.addProperty("i", Integer.toString(k + 1));
    								jsonItem.addProperty("t", "l");
    								jsonItem.addProperty("l", item.getLabelKey());
    							}
    						}
						} else {
							// eh submenu
							submenus++;
							jsonItem.addProperty("i", Integer.toString(k + 1));
							jsonItem.addProperty("t", "s");
							jsonItem.addProperty("l", item.getLabelKey());
						}
    					
    					jsonItem.addProperty("p", Integer.toString(i + 1) + "_" + Integer.toString(j + 1));
    					jsonList.add(jsonItem);
    				}
    				
    				// submenus maps each group key to its count of action-less children, e.g.
    				// "1_2" maps to 1 when exactly one child of that group has no action.
    				jsonSubmenuList.addProperty(Integer.toString(i + 1) + "_" + Integer.toString(j + 1), submenus);
    			}
    		}
    	}
    	
    	jsonObj.add("items", jsonList);
    	jsonObj.add("titles", jsonTitleList);
    	jsonObj.add("submenus", jsonSubmenuList);
    	
    	return jsonObj;
    }

    /**
     * @see javax.faces.event.PhaseListener#getPhaseId()
     */
    public PhaseId getPhaseId() {
        // RESTORE_VIEW makes beforePhase run before the view is restored, so menu requests are
        // answered without building a view.
        return PhaseId.RESTORE_VIEW;
    }
    
    /**
     * Method expiration date.
     * 
     * @return the string
     */
    private String getExpirationDate() {
    	// 31536000 seconds is 365 days; the moment that far ahead is formatted in GMT with day and
    	// month names from getCurrentLocale.
    	GregorianCalendar calendar = new GregorianCalendar();
    	calendar.add(Calendar.SECOND, 31536000);
    	Locale locale = getCurrentLocale();
    	SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", locale);
    	simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    	return simpleDateFormat.format(calendar.getTime());
    }
    
    /**
     * Get current Locale.
     * 
     * @return the current locale.
     */
    private static Locale getCurrentLocale() {
        Locale currentLocale = null;
        String language = null;
        FacesContext context = null;
        HttpServletRequest request = null;
        
    	// The session attribute "language" is used as a language code when present; a missing
    	// attribute or any failure, such as no current FacesContext, gives the JVM default locale.
    	try {
    		context = FacesContext.getCurrentInstance();
    		request =
    				(HttpServletRequest) context.getExternalContext()
    				.getRequest();
        
    		language =
    				(String) request.getSession()
    				.getAttribute("language");

    		if (language != null) {
    			currentLocale = new Locale(language);
    		} else {
    			currentLocale = Locale.getDefault();
    		}
    	} catch (Exception e) {
    		currentLocale = Locale.getDefault();
    	}

    	return currentLocale;
    }
}
