package br.com.elnoza.web.aq.view.components.app.UIDualList;

import br.com.elnoza.web.aq.application.error.BradescoArchitectureException;
import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.apache.commons.codec.binary.Base64;
import org.w3c.dom.Element;

/**
 * Description: Html representation for UIDualList component.
 * 
 *CLASS UIDualListRenderer
 */
public class UIDualListRenderer extends UIComponentBaseBradescoRenderer {

    /**
     * Instance of common Log object
     */
    private static final ILogManager log = BradescoCommonServiceFactory.getLogManager();

    /**
	 * Builder
	 */
	public UIDualListRenderer() {
		super("UIDualList", UIDualList.class.getName());
	}

	/**
	 * Applies the just submitted data during decodes to
	 * the JSF component, remaking the lists
	 * so that they can have state and conform to the JSF Data standards
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
    public void decodeBradesco(FacesContext context, UIComponent component) {	    
		
		// The client id prefixes the request parameters "_hidden1" and "_hidden2" written by the
		// renderer, so decode and encode must agree on these suffixes.
		String id = component.getClientId(context);
		Map requestMap = context.getExternalContext().getRequestParameterMap();
		
		//Parametros que serão utilizados para retirar o valor de uma lista
		String nameMethodId = null;
        Method metodo = null;
        String idItem = null;
        HashMap<String,Object> listaItem = new HashMap<String,Object>();
        
		// Slot 0 is the left list and slot 1 the right list, matching listasHiddens[0] and [1].
		List[] listas = new List[2];
		String[] listasHiddens = new String[2];
		
		List newList = null;
		String item = null;
		Object object = null;
		
		//Pega os hiddens direcionados ao atributo selected dos itens das caixas de selecao
		listasHiddens[0] = (String) requestMap.get(id + "_hidden1");
		listasHiddens[1] = (String) requestMap.get(id + "_hidden2");
		
		//Se ambos valores da caixa de selecao nao forem nulos
		if(listasHiddens[0] != null && listasHiddens[1] !=null){
		    
	        UIDualList dualList = (UIDualList)component;
	        
	        //get ID item
	        nameMethodId = dualList.getIdItem();
	        // Only null or a single space is rejected; an empty string passes and fails later in
	        // substring or in the method lookup.
	        if(nameMethodId == null || nameMethodId.equals(" ")){
	            //log
            log.fatal("idItem não pode ser vazio", new Object[0]);

            throw new BradescoArchitectureException("idItem não pode ser vazio ou nulo");
	        } else {
	            //construcao do metodo para o valor do getId
	            nameMethodId = "get" + nameMethodId.substring(0,1).toUpperCase() + nameMethodId.substring(1);
	        }
	        
	        //get ValorItem da lista da esquerda
	        try {
	            // Builds a map from each item's id, as text, to the item, over both lists, so
	            // submitted ids can be turned back into objects. Items with the same id overwrite
	            // each other, and the last one wins.
	            for (Object itemList : dualList.getLeftList()) {
	                Class classe = itemList.getClass();
	                
	                metodo = classe.getMethod(nameMethodId);
	                // For example, an idItem of "code" calls getCode() on each item and keys the
	                // map by its toString(); a null result throws and is reported as a method
	                // failure.
	                idItem = metodo.invoke(itemList).toString();
	         
	                listaItem.put(idItem, itemList);
	            }      
	        } catch (Exception e) {
	            //log
            log.fatal(" Não foi possível executar o metodo: " + nameMethodId + ".", new Object[0]);

            throw new BradescoArchitectureException(" Não foi possível executar o metodo: " + nameMethodId + ".");
	        }
	        
	      //get ValorItem da lista da direita
            try {
                // The right list is indexed too, because items may have moved between sides on the
                // client.
                for (Object itemList : dualList.getRightList()) {
                    Class classe = itemList.getClass();
                    
                    metodo = classe.getMethod(nameMethodId);
                    idItem = metodo.invoke(itemList).toString();
             
                    listaItem.put(idItem, itemList);
                }      
            } catch (Exception e) {
                //log
            log.fatal(" Não foi possível executar o metodo: " + nameMethodId + ".", new Object[0]);

            throw new BradescoArchitectureException(" Não foi possível executar o metodo: " + nameMethodId + ".");
            }
            
		    //Adiciona o mapa de valores para as listas
		    listas[0] = ((UIDualList)component).getLeftList();
		    // These are the same list objects the map was built from; they are cleared in place
		    // below, and the map keeps references to the items.
		    listas[1] = ((UIDualList)component).getRightList();
		
		    try {
		        //Para cada lista	        
    		    for(int i = 0; i<2; i++){	        
    		        //Pega a lista atual
    		        newList = listas[i];
    		        
    		        //Se o objeto for nulo, o substitui por um novo ArrayList
    		        if (newList == null) {
    		            // When a list is null, a fresh ArrayList stands in so the submitted ids
    		            // can still be collected.
    		            newList = new ArrayList();
    		        //Se nao for nulo, o limpa
    		        } else {
    		          // Clearing in place also changes any bean list reached through the value
    		          // binding, since that list is the same object.
    		          newList.clear();
    		        }
                    
                   
    		        //Se existe algum selected para ser adicionado... 
    		        if(listasHiddens[i] != null && !listasHiddens[i].equals("")){
        		        //Os adiciona na lista
        		        for (String id2Item : listasHiddens[i].split(",")) {
        		        	//Limpa strings e objetos
        		        	item = "";
        		            // An id that matches nothing in the map adds null to the list.
        		            object = null;
        		            
        		            //Decodifica em Base64 o id que está em hidden
        		            item = new String(Base64.decodeBase64(id2Item.getBytes()),"UTF-8");
        		            
        		            //Recupera o objeto
        		            object = listaItem.get(item);
        		            
            		        //Adiciona o objeto na lista para ser recebida por quem passou     		           
            		        newList.add(object);
        		        }
    		        }
    		    }
		    } catch (UnsupportedEncodingException e) {
		        //log
                log.fatal("Erro na conversão do id", new Object[0]);

                // UTF-8 is always supported by the JVM, so in practice this branch cannot be
                // reached.
                throw new BradescoArchitectureException("Erro na conversão do id");    		    }    		
		    
		    ((UIDualList)component).setLeftList(listas[0]);
		    ((UIDualList)component).setRightList(listas[1]);
		}
	}
	
	/**
	 * Each item is written as an input element inside an anchor. Its value is the item id and its
	 * text is the display value, both read through getters found by reflection.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
    public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException {

		UIDualList dualList = (UIDualList) component;
		ResponseWriter writer = context.getResponseWriter();
		String id = component.getClientId(context);
		String bClass = this.getBaseStyleClass();
		String type = null;
		
	    //Irá salvar o método usado nas listas
		String nameMethodValueLeft = null;
	    List listaLeft = dualList.getLeftList();

	    String valueItemLeft = null;
		String idItemLeft = null;
		Method metodoLeft = null;
		
	    String nameMethodIdLeft = null;
	    
		List listaRight = dualList.getRightList();
		
		String valueItemRight = null;
		String idItemRight = null;
		Method metodoRight = null;
		
	    String nameMethodValueRight = null;
	    String nameMethodIdRight = null;
	    
		Class classe = null;
		
        String jsParameters = null;
        
		//Cria o tipo para o checkbox/hidden
		if (dualList.getUseCheckBox() != null) {
		    //Caso haja checkbox
		    if (dualList.getUseCheckBox() == Boolean.FALSE){
		        //Caso seja falso
		        type = "hidden";
		    } else {
		        // Only an explicit Boolean.TRUE gives checkboxes; null or FALSE gives hidden
		        // inputs. The comparison is by reference, so a Boolean created with new
		        // Boolean(false) would also give checkboxes.
		        type = "checkbox";
		    }
		} else {
		    type = "hidden";
		}
		
		///////////////// Inicio o main DIV ////////////////////
		writer.startElement("div", component);
		writer.writeAttribute("id", id, null);
		writer.writeAttribute("class", bClass + " " + bClass+"_div", null);
		///////////////// Inicio o main DIV ////////////////////
		
		///////////////// Inicio a coluna 1 ////////////////////
		//Abre a coluna
		writer.startElement("div", component);
		writer.writeAttribute("class", bClass + " " + bClass+"_column1", null);
			
			///////////////// Inicio a selectBox////////////////////
			writer.startElement("div", component);
			writer.writeAttribute("class", bClass + " " + bClass+"_selectBox", null);
				
				///////////////// Inicio Title////////////////////
				writer.startElement("div", component);
				writer.writeAttribute("class", bClass + " " + bClass+"_selectTitle", null);
					if (dualList.getLeftTitle() != null) {
					    //Abre o div do texto
						writer.startElement("div", component);
							//Abre o span do texto
							writer.startElement("span", component);
							writer.writeAttribute("class", bClass + " " + bClass+"_spanTitle", null);
								writer.writeText(dualList.getLeftTitle(), null);
							writer.endElement("span");
							
						//Confirma o fechamento
						writer.endElement("div");
					}							
				writer.endElement("div");
				///////////////// Fim Title////////////////////
				
				///////////////// Inicio tabela caixa de selecao////////////////////
				writer.startElement("div", component);
				writer.writeAttribute("class", bClass + " " + bClass+"_div_Selection", null);
				writer.writeAttribute("id", id + "select1", null);
				
                //get value item
                nameMethodValueLeft = dualList.getValueItem();
                if(nameMethodValueLeft == null || nameMethodValueLeft.equals(" ")){
                    //log
            log.fatal("ValueItem não pode ser vazio", new Object[0]);

            throw new BradescoArchitectureException("ValueItem não pode ser vazio ou nulo");
                }
                // For example, a valueItem of "name" becomes "getName"; the getter must be public
                // and take no arguments.
                nameMethodValueLeft = "get" + nameMethodValueLeft.substring(0,1).toUpperCase() + nameMethodValueLeft.substring(1);
                
                //get id item
                nameMethodIdLeft = dualList.getIdItem();
                if(nameMethodIdLeft == null || nameMethodIdLeft.equals(" ")){
                    //log
            log.fatal("idItem não pode ser vazio", new Object[0]);

            throw new BradescoArchitectureException("idItem não pode ser vazio ou nulo");
                }
                nameMethodIdLeft = "get" + nameMethodIdLeft.substring(0,1).toUpperCase()+ nameMethodIdLeft.substring(1);
                
				//Caso exista uma lista esquerda	
				if(listaLeft != null) {
				    try {
				       //Percorre os itens da lista
                        for (Object itemList : listaLeft) {
                            // The getter is looked up again for each item's class, so the list may
                            // hold items of different classes as long as each has both getters.
                            classe = itemList.getClass();

                            metodoLeft = classe.getMethod(nameMethodValueLeft);
                            // A getter that returns null throws NullPointerException here, which
                            // the generic catch reports as a failed method call.
                            valueItemLeft = metodoLeft.invoke(itemList).toString();
                         
                            metodoLeft = classe.getMethod(nameMethodIdLeft);
                            idItemLeft = metodoLeft.invoke(itemList).toString();
                            
                            //Inicializa a tag A
                            writer.startElement("a", component);
                            writer.writeAttribute("href","#",null);
                            
                                //Inicializa a tag INPUT
                                writer.startElement("input", component);
                                writer.writeAttribute("type", type, null);
                                // The raw id is rendered here; decode expects the client to send
                                // it back Base64-encoded and comma-separated.
                                writer.writeAttribute("value", idItemLeft, null);
                                writer.writeText(valueItemLeft, null);
                                //Fecha a tag INPUT
                                writer.endElement("input");                      
                            
                            //Fecha a tag A
                            writer.endElement("a");
                        }
				    } catch (NoSuchMethodException e) {
				        //log
            log.fatal("Método: " + nameMethodIdLeft + " não existe.", new Object[0]);

            throw new BradescoArchitectureException("Método: " + nameMethodIdLeft + " ou " + nameMethodValueLeft + " não existe");
				    } catch (Exception e) {
				        //log
            log.fatal(" Não foi possível executar o metodo: " + nameMethodIdLeft + " ou " + nameMethodValueLeft + ".", new Object[0]);

            throw new BradescoArchitectureException(" Não foi possível executar o metodo: " + nameMethodIdLeft + ".");
				    }
				} else {
				    // A null list is an error when rendering, whereas decode treats a null list as
				    // empty.
				    throw new BradescoArchitectureException("Lista informada está nula.");
				}
				
				
				//Fecha a tabela de Selecao
				writer.endElement("div");
				///////////////// Fim tabela caixa de selecao////////////////////
				
				///////////////// Inicio hidden para armazenamento/////////////// 
					writer.startElement("input", component);
					writer.writeAttribute("type", "hidden", null);
					writer.writeAttribute("class", bClass + " " + bClass+"_hiddenData", null);
					// The id and name here must equal the keys decode reads: clientId +
					// "_hidden1".
					writer.writeAttribute("id", id+"_hidden1", null);
					writer.writeAttribute("name", id+"_hidden1", null);
				// This closes the hidden input with an "input" end tag. The writer is trusted to pair
				// it with the open input element.
				writer.endElement("input");
				///////////////// Fim hidden para armazenamento/////////////// 
			
			//Fim tag menor
			writer.endElement("div");  //Fim de selectBox	
			
		//Fim da coluna
		writer.endElement("div");
		///////////////// Fim a coluna 1 ////////////////////
		
		///////////////// Inicio a coluna 2  ////////////////////
		writer.startElement("div", component);
		writer.writeAttribute("class", bClass + " " + bClass+"_column2", null);
			
			// Botão 1 para a coluna
			writer.startElement("div", component);
			writer.writeAttribute("title", "Passar para a direita", null);
			writer.writeAttribute("class", bClass + " " + bClass+"_botao "+bClass+"_botao1", null);
			// The button ids "_botao1" to "_botao4" are presumably what the client script binds
			// to.
			writer.writeAttribute("id", id+"_botao1", null);
			writer.writeText("->", null);				
			writer.endElement("div");
			
			// Botão 2 para a coluna
			writer.startElement("div", component);
			writer.writeAttribute("title", "Passar todos para a direita", null);
			writer.writeAttribute("class", bClass + " " + bClass+"_botao "+bClass+"_botao2", null);
			writer.writeAttribute("id", id+"_botao2", null);
			writer.writeText("->|", null);				
			writer.endElement("div");
			
			// Botão 3 para a coluna
			writer.startElement("div", component);
			writer.writeAttribute("title", "Passar para a esquerda", null);
			writer.writeAttribute("class", bClass + " " + bClass+"_botao "+bClass+"_botao3", null);
			writer.writeAttribute("id", id+"_botao3", null);
			writer.writeText("<-", null);			
			writer.endElement("div");
				
			// Botão 4 para a coluna
			writer.startElement("div", component);
			writer.writeAttribute("title", "Passar todos para a esquerda", null);
			writer.writeAttribute("class", bClass + " " + bClass+"_botao "+bClass+"_botao4", null);
			writer.writeAttribute("id", id+"_botao4", null);
			writer.writeText("|<-", null);		
			writer.endElement("div");
			
		//Fim da coluna
		writer.endElement("div");
		///////////////// Fim a coluna 2 ////////////////////
		
		///////////////// Inicio a coluna 3 ////////////////////
		//Abre a coluna
		writer.startElement("div", component);
		writer.writeAttribute("class", bClass + " " + bClass+"_column3", null);
			
			///////////////// Inicio a selectBox////////////////////
			writer.startElement("div", component);
			writer.writeAttribute("class", bClass + " " + bClass+"_selectBox", null);
				
				///////////////// Inicio Title////////////////////
				writer.startElement("div", component);
				writer.writeAttribute("class", bClass + " " + bClass+"_selectTitle", null);
					if (dualList.getRightTitle() != null) {
					    //Abre o div do texto
						writer.startElement("div", component);
							//Abre o span do texto
							writer.startElement("span", component);
							writer.writeAttribute("class", bClass + " " + bClass+"_spanTitle", null);
								writer.writeText(dualList.getRightTitle(), null);
							writer.endElement("span");
							
						//Confirma o fechamento
						writer.endElement("div");
					}							
				writer.endElement("div");
				///////////////// Fim Title////////////////////
				
				///////////////// Inicio tabela caixa de selecao////////////////////
				writer.startElement("div", component);
				writer.writeAttribute("class", bClass + " " + bClass+"_div_Selection", null);
				// The left box uses "select1" and the right box "select2", appended to the client
				// id with no separator.
				writer.writeAttribute("id", id + "select2", null);
				
                //get value item
                nameMethodValueRight = dualList.getValueItem();
                if(nameMethodValueRight == null || nameMethodValueRight.equals(" ")){
                    //log
            log.fatal("valueItem não pode ser vazio ou nulo", new Object[0]);

            throw new BradescoArchitectureException("valueItem não pode ser vazio ou nulo");
                }
                nameMethodValueRight = "get" + nameMethodValueRight.substring(0,1).toUpperCase() + nameMethodValueRight.substring(1);
                
                //get id item
                nameMethodIdRight = dualList.getIdItem();
                if(nameMethodIdRight == null || nameMethodIdRight.equals(" ")){
                    //log
            log.fatal("idItem não pode ser vazio ou nulo", new Object[0]);

            throw new BradescoArchitectureException("idItem não pode ser vazio ou nulo");
                }
                nameMethodIdRight = "get" + nameMethodIdRight.substring(0,1).toUpperCase()+ nameMethodIdRight.substring(1);
                
				//Caso exista uma lista direita	
				if(listaRight != null) {
				    try {
                       //Percorre os itens da lista
                        for (Object itemList : listaRight) {
				        
    				        classe = itemList.getClass();
    
                            metodoRight = classe.getMethod(nameMethodValueRight);
                            valueItemRight = metodoRight.invoke(itemList).toString();
                         
                            metodoRight = classe.getMethod(nameMethodIdRight);
                            idItemRight = metodoRight.invoke(itemList).toString();
        					//Inicializa a tag A
                            writer.startElement("a", component);
                            writer.writeAttribute("href","#",null);
    					        //Inicializa a tag INPUT
    					        writer.startElement("input", component);
    					        writer.writeAttribute("type", type, null);
    					        writer.writeAttribute("value", idItemRight, null);
    					        writer.writeText(valueItemRight, null);
    					        //Fecha a tag INPUT
    					    writer.endElement("input");
                            //Fecha a tag A
                            writer.endElement("a");
                        }
                    } catch (NoSuchMethodException e) {
                        //    log
            log.fatal("Método: " + nameMethodValueRight + " não existe.", new Object[0]);

            throw new BradescoArchitectureException("Método: " + nameMethodValueRight + " ou " + nameMethodIdRight + " não existe");
                    } catch (Exception e) {
                        //log
            log.fatal(" Não foi possível executar o metodo: " + nameMethodValueRight + ".", new Object[0]);

            throw new BradescoArchitectureException(" Não foi possível executar o metodo: " + nameMethodValueRight + " ou " + nameMethodIdRight + ".");
                    }
				} else {
				    throw new BradescoArchitectureException("Lista informada está nula.");
				}
				
				
				//Fecha a tabela de Selecao
				writer.endElement("div");
				///////////////// Fim tabela caixa de selecao////////////////////
				
				///////////////// Inicio hidden para armazenamento/////////////// 
				writer.startElement("input", component);
				writer.writeAttribute("type", "hidden", null);
				writer.writeAttribute("class", bClass + " " + bClass+"_hiddenData", null);
				// Must equal the key decode reads for the right list: clientId + "_hidden2".
				writer.writeAttribute("id", id+"_hidden2", null);
				writer.writeAttribute("name", id+"_hidden2", null);
				writer.endElement("input");
				///////////////// Fim hidden para armazenamento/////////////// 
			
			//Fim tag menor
			writer.endElement("div");  //Fim de selectBox	
			
		//Fim da coluna
		writer.endElement("div");
		///////////////// Fim a coluna 3 ////////////////////
		
		//Fim do main DIV
		writer.endElement("div");
		///////////////// Fim o main DIV ////////////////////
		
        //add JS
        //cria os parametros JS
        jsParameters = this.buildParametersJS(getDefaultParameters(component, context));
        //renderiza o bloco de script para bind das instancias ao controlador
        this.writeJSDualListBind(context, component, id, jsParameters);
        
	}
	
	/**
	 * Default parameters used on javascript
	 * */
	public HashMap<String, String> getDefaultParameters(UIComponent component, FacesContext context) {
		HashMap<String, String> retVal = new HashMap<String, String>();
		UIDualList dualList = (UIDualList)component;
		// The only parameter passed to the client script is the client id.
		retVal.put("id", dualList.getClientId(context));
		return retVal;
	}
	
    /**
     * Writes the javascript code to create instances of this JS object
     * and bind instances to the bradesco controller.
     * @param context current facesContext
     * @param component UIComponent DualList
     * @param id final rendered id attribute 
     * @param jsParameters final rendered initialization parameters
     * @throws IOException
     */
    public void writeJSDualListBind (FacesContext context, UIComponent component, String id, String jsParameters) throws IOException {

        ResponseWriter writer = context.getResponseWriter();

        // Colons in the client id are replaced with underscores to form a valid JavaScript
        // variable name; for example "form:dl" gives "dualListform_dl".
        String jsObject = "var dualList" + id.replaceAll(":", "_") + "= new UIDualList (" + jsParameters + "); ";
        // Initialization is deferred until the document is ready, through the $jDL handle, so the
        // markup above already exists.
        jsObject += " $jDL(document).ready (function () { ";
        jsObject += " dualList" + id.replaceAll(":", "_") + ".init();";
        jsObject += "}); ";

        writer.startElement("script", component);
        writer.writeAttribute("type", "text/javascript", null);
        writer.writeText(jsObject, null);
        writer.endElement("script");
        writer.write("\n");
    }

    @Override
    public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException {
        //nothing here  
    }
    
    
    @Override
    public void addResources() throws Exception {
        //nothing here    
    }
    
    /**
     * It renders children?
     * */
    public boolean getRendersChildren() {
        // Returns true, through autoboxing.
        return Boolean.TRUE;
    }
    
    public Locale getLocale(FacesContext context) {
        Locale locale = null;
        UIViewRoot viewRoot = context.getViewRoot();
        if (viewRoot != null) {
            locale = viewRoot.getLocale();
        }
        // Falls back to the JVM default locale when there is no view root or it has no locale.
        if (locale == null) {
            locale = Locale.getDefault();
        }
        return locale;
    }

    /**
     * Returns a Class Loader using the context class loader or system class loader
     *
     * @return a Class Loader
     */
    public static ClassLoader getClassLoader() {
        // Prefers the thread's context loader, which in a container sees the web application's
        // classes.
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = ClassLoader.getSystemClassLoader();
        }
        return loader;
    }

    public Element getVisualPreviewBradesco(HashMap parameters) {
        return null;
    }

}
