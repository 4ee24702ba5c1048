package br.com.elnoza.web.aq.view.components.pdc.datascroller;

import br.com.elnoza.web.aq.application.pagination.PaginationAPI;
import br.com.elnoza.web.aq.application.pagination.factory.PaginationAPIFactory;
import br.com.elnoza.web.aq.application.pagination.util.AWBPaginationButtonState;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.arq.UISubmitCheck.component.UISubmitCheckClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.faces.application.Application;
import javax.faces.component.UIComponent;
import javax.faces.component.UIParameter;
import javax.faces.component.html.HtmlCommandButton;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.apache.myfaces.custom.datascroller.HtmlDataScroller;
import org.apache.myfaces.custom.datascroller.HtmlDataScrollerRenderer;
import org.apache.myfaces.renderkit.RendererUtils;

/**
 * Data scroller renderer that renders command-button facets with a paging parameter and submit
 * check, enables or disables them from pagination state, and optionally prints the record range.
 */
public class PdcDataScrollerRenderer extends HtmlDataScrollerRenderer  {

	public static final String RENDERER_TYPE = "br.com.elnoza.web.aq.view.components.PdcDataScroller";

	
    protected void renderFacet(FacesContext facesContext, HtmlDataScroller dataScroller,
            UIComponent facet, String facetName) throws IOException
    {
        String clientID = null;
        UIParameter param = null;
        List children = null;
        boolean hasSubmitCheck = false;

        UIComponent link = null;
        
        // check for a button, rather than a pure HTML link
        if (facet instanceof HtmlCommandButton)
        {
            Application app = facesContext.getApplication();

            // the command button must be marked as transient   
            HtmlCommandButton button = ((HtmlCommandButton)facet);
            // Transient so the button and the children added below are not saved into view state
            // and repeated on the next render.
            button.setTransient(true);

            // retrieve client specific ID of this component
            // use it as a paramter's name (used in decode method of the set listener)
            clientID = dataScroller.getClientId(facesContext);
         
            param = (UIParameter)app.createComponent("javax.faces.Parameter");
            // For scroller id "ds" and facet "next", the parameter id is "dsnext_param".
            param.setId(dataScroller.getId() + facetName + "_param");
            param.setTransient(true);
            // Parameter name is the scroller client id and its value is the facet name, which the
            // scroller decode uses to know which button was pressed.
            param.setName(clientID);
            param.setValue(facetName);
         
            // se for um botao de paginacao, verifica se ela devera ou nao estar ativo.
            disableButtons(dataScroller, button, facetName);
            
            // workaround: add param programmatically to button!
            children = button.getChildren();
            // Added before rendering so the button renderer writes it into the onclick script.
            children.add(param);
         
            // Workaround : Adiciona o id as variaveis de submitCheck.
            // verifica se o botao possui um filho de submitcheck
            for (Iterator iter = button.getChildren().iterator(); iter.hasNext(); )
            {
                UIComponent child = (UIComponent)iter.next();
                // Only the first UISubmitCheckClient child is rendered; any further ones are
                // skipped.
                if (hasSubmitCheck && child instanceof UISubmitCheckClient){
                	continue; 
                }
                if (child instanceof UISubmitCheckClient)
                {
                    hasSubmitCheck = true;
                }
                RendererUtils.renderChild(facesContext, child);
            }
            // Every button ends up with exactly one submit check; if none was present, a transient
            // one is added and rendered.
            if (!hasSubmitCheck){
            	UISubmitCheckClient submitCheckClient = getSubmitCheck(facesContext, button.getId(), facetName);
            	children.add(submitCheckClient);
            	RendererUtils.renderChild(facesContext, submitCheckClient);

            }
            
            // Children are rendered explicitly above, so encodeChildren only runs here if the
            // button renders its own children.
            button.encodeBegin(facesContext);
            if (button.getRendersChildren()){
            	button.encodeChildren(facesContext);
            }
            button.encodeEnd(facesContext);
        }
        else
        {
            //if it is not a button, the facet is rendered inside a link.
        	link = getLink(facesContext, dataScroller, facetName);
        	
        	// Link begin and end wrap the facet output, so the facet renders inside the link.
        	link.encodeBegin(facesContext);
        	facet.encodeBegin(facesContext);
            if (facet.getRendersChildren()){
            	facet.encodeChildren(facesContext);
            }
            facet.encodeEnd(facesContext);
            link.encodeEnd(facesContext);
            
        }
        
    }

	
	
	/*
	 * @param dataScroller
	 * 			Data Scroller utilizado
	 * @param button
	 * 			Botao em especifico para limitar a pagina
	 * @param facet
	 * 			Descricao da logica do botao
	 */
	private void disableButtons(HtmlDataScroller dataScroller , HtmlCommandButton button, String facet) {
		// Only PdcDataScroller instances are consulted; other scrollers keep their buttons as they
		// are.
		if(dataScroller instanceof PdcDataScroller){
			//processa a paginacao
			String stateID=null;
			PdcDataScroller component = (PdcDataScroller) dataScroller; 
			
			stateID = component.getStateID();
			
			HashMap<String, Object> extraParameters = new HashMap<String, Object>();
			
			extraParameters.put("stateID", stateID);
			extraParameters.put("resource", "pdc");
			
			//cria o adaptador de paginacao	
			PdcDataScrollerAdapter apiAdapter = new PdcDataScrollerAdapter(null,null);
			
			// direciona o estado inicial para o metodo getButtonState
			PaginationAPI paginationAPI = PaginationAPIFactory.getInstance().getAPI("pdc", apiAdapter, extraParameters);
			AWBPaginationButtonState state = (AWBPaginationButtonState) paginationAPI.getParameter("buttonState");
			// Missing hasMoreData values count as false.
			boolean hasMoreDataRight = Boolean.FALSE;
			boolean hasMoreDataLeft = Boolean.FALSE;
			
			if(paginationAPI.getParameter("hasMoreDataRight")!=null){
				hasMoreDataRight = (Boolean)paginationAPI.getParameter("hasMoreDataRight");
			}
			if(paginationAPI.getParameter("hasMoreDataLeft")!=null){
				hasMoreDataLeft = (Boolean)paginationAPI.getParameter("hasMoreDataLeft");
			}

			//devolve o status para o PdcDataScroller, o proprio define o estado futuro dos botoes.
			
			AWBPaginationButtonState buttonState = component.getButtonState( state , hasMoreDataRight , hasMoreDataLeft );
			// First, fastr and previous follow the left flag; last, fastf and next follow the
			// right flag.
			switch (buttonState) {
				case DISABLE_ALL:
					    disableFirstPage(button, facet, true);
						disableLastPage(button, facet, true);
					break;
				case DISABLE_LEFT:
						disableFirstPage(button, facet, true);
						disableLastPage(button, facet, false);
					break;
				case DISABLE_RIGHT:
						disableFirstPage(button, facet, false);
						disableLastPage(button, facet, true);
					break;
				case DISABLE_NONE:
						disableFirstPage(button, facet, false);
						disableLastPage(button, facet, false);
					break;
				// Any other state leaves the button's disabled flag untouched.
				default:
					break;
			}
		}
	}
	
	/**
	 * Metodo Sobrecarregado para redenrizar apenas o botoes, sem formatacao adicional
	 */
	protected void renderPaginator(FacesContext facesContext, HtmlDataScroller dataScroller)
    throws IOException{
		
	}

	
	// Cria o componente de submitCheck transiente para o botao
    protected UISubmitCheckClient getSubmitCheck(FacesContext facesContext, String id, String facetName)
    {
        Application app = facesContext.getApplication();
        UISubmitCheckClient submitCheckClient = (UISubmitCheckClient)app.createComponent("UISubmitCheckClient");
        // With a null button id, the submit check keeps the id assigned by JSF.
        if (id != null)
        {
            submitCheckClient.setId(id + "submitCheckClient" + facetName);
        }
        submitCheckClient.setTransient(true);
        return submitCheckClient;
    }
	
	
	/*
	 * //Metodo que manipula a desabilitacao dos botoes relacionados a primeira pagina
	 * @params button
	 * 			Botao similar ao utilizado da listagem
	 * @params facet
	 * 			Descricao do botao utilizado na paginacao do myfaces
	 * @params boolean
	 * 			Boolean do Valor a ser atribuido a propriedade disable do botao.
	 */
	private void disableFirstPage( HtmlCommandButton button , String facet, boolean disabled){
		// Facet names match the MyFaces data scroller facets going backward.
		if("first".equals(facet)){
			disableButton( button , disabled );
		}
		if("fastr".equals(facet)){
			disableButton( button , disabled );
		}
		if("previous".equals(facet)){
			disableButton( button , disabled );
		}
	}
	
	/*
	 * //Metodo que manipula a desabilitacao dos botoes relacionados a ultima pagina
	 * @params button
	 * 			Botao similar ao utilizado da listagem
	 * @params facet
	 * 			Descricao do botao utilizado na paginacao do myfaces
	 * @params boolean
	 * 			Boolean do Valor a ser atribuido a propriedade disable do botao.
	 */
	private void disableLastPage( HtmlCommandButton button , String facet, boolean disabled){
		// Facet names match the MyFaces data scroller facets going forward.
		if("last".equals(facet)){
			disableButton( button , disabled );
		}
		if("fastf".equals(facet)){
			disableButton( button , disabled );
		}
		if("next".equals(facet)){
			disableButton( button , disabled );
		}
	}
	/*
	 * //Metodo que manipula e desabilita o botao
	 * @params button
	 * 			Botao similar ao utilizado da listagem
	 * @params boolean
	 * 			Boolean do Valor a ser atribuido a propriedade disable do botao.
	 */
	private void disableButton(HtmlCommandButton button ,boolean disabled){
		if(button != null){
			button.setDisabled(disabled);
		}
	}
	
	
	/*
	 * @param facesContext
	 * 			Instancia do contexto corrente
	 * @param uiComponent
	 * 			Componente utilizado na renderização. 
	 */
	@Override
    public void encodeEnd(FacesContext facesContext, UIComponent uiComponent)
            throws IOException 
    {
    	
    	boolean mostraPosicaoRegistros = false;
    	boolean verificaNumero = false;
    	Integer currentPageFirstRecord = null;
    	Integer currentPageLastRecord = null;
    	int rows = 0;

    	// obtem info. sobre o componente utilizado
    	PdcDataScroller dataScroSpecific = (PdcDataScroller) uiComponent;
    	
    	// customiza o div
    	String cStyle = "font-family:verdana; font-size:10px;font-weight:bolder;margin-bottom:10px;text-align:center;";
    	
		ResponseWriter writer = null;

		//verifica se estiver nulo nao faz nada e retorna.
		if (dataScroSpecific.getUIData() == null){
			// Without a UIData, neither the index div nor the MyFaces end encoding is rendered.
			return;
		}
		
		 // pega os totais de registros
		if(dataScroSpecific.getRegistersTotal() != null){
			verificaNumero = true;
		}
		
		// verifica se o usuario pediu para mostrar o index na pagina
		if(dataScroSpecific.getShowPageIndex()!=null)
			mostraPosicaoRegistros = dataScroSpecific.getShowPageIndex();
		/*
		 * testa para ver se a propriedade do componente foi para renderizar a
		 * classe, e se tem numero de registros
		 */
		if(mostraPosicaoRegistros && verificaNumero){
			HashMap<String, Object> extraParameters = new HashMap<String, Object>();
			extraParameters.put("stateID", dataScroSpecific.getStateID());
			extraParameters.put("resource", "pdc");
			
			// cria o adaptador de paginacao
			PdcDataScrollerAdapter apiAdapter = new PdcDataScrollerAdapter(null, null);
	
			// direciona o estado inicial para o metodo getButtonState
			PaginationAPI paginationAPI = PaginationAPIFactory.getInstance().getAPI("pdc", apiAdapter, extraParameters);
			
			AWBPaginationButtonState state = (AWBPaginationButtonState) paginationAPI.getParameter("buttonState");
			boolean hasMoreDataRight = Boolean.FALSE;
			boolean hasMoreDataLeft = Boolean.FALSE;
			
			// Here the left value is stored in hasMoreDataLeft and the right value in
			// hasMoreDataRight, as in disableButtons; both feed getButtonState in that
			// order.
			if(paginationAPI.getParameter("hasMoreDataLeft")!=null){
				hasMoreDataLeft = (Boolean)paginationAPI.getParameter("hasMoreDataLeft");
			}
			if(paginationAPI.getParameter("hasMoreDataRight")!=null){
				hasMoreDataRight = (Boolean)paginationAPI.getParameter("hasMoreDataRight");
			}
	
			// devolve o status para o PdcDataScroller, o proprio define o estado futuro dos botoes.
			AWBPaginationButtonState buttonState = dataScroSpecific.getButtonState(state, hasMoreDataRight, hasMoreDataLeft);
			
			if (paginationAPI != null) {
				Object firstRecordReturnValue = paginationAPI
						.getParameter("CURRENT_PAGE_FIRST_RECORD");
				Object lastRecordReturnValue = paginationAPI
						.getParameter("CURRENT_PAGE_LAST_RECORD");

				// The range from the pagination API is used only when both bounds are Integers.
				if (firstRecordReturnValue != null
						&& lastRecordReturnValue != null
						&& firstRecordReturnValue instanceof Integer
						&& lastRecordReturnValue instanceof Integer) {
					currentPageFirstRecord = (Integer) firstRecordReturnValue;
					currentPageLastRecord = (Integer) lastRecordReturnValue;
				}
			}
			
			if (currentPageFirstRecord != null && currentPageLastRecord != null){
	        	dataScroSpecific.setRgInicial(currentPageFirstRecord);
	        	dataScroSpecific.setRgFinal(currentPageLastRecord);
			}else{
				
				//verifica se o broadcast foi executado, recuperando da sessao o retorno
				Boolean verificaBroadcastReturn = (Boolean) BradescoCommonServiceFactory.getObjectManager().getAttributeByScope("session", 
		        							"broadcastReturn");
				
				
				//se o broadcast nao retornou, calcula o intervalo a partir do UIData
				if(verificaBroadcastReturn != null && verificaBroadcastReturn.equals(false)){
					// For rows=10 with 4 rows in the table, the displayed end is 4.
					rows = dataScroSpecific.getUIData().getRows();
					
					 // limita ao total de linhas existentes
					if ( dataScroSpecific.getUIData().getRows() > dataScroSpecific.getUIData().getRowCount()){
						rows= dataScroSpecific.getUIData().getRowCount();
					}
							
					/*
					 * verifica se os botoes de voltar estao desabilitados, ou seja, esta na primeira pagina
					 */
					if ( buttonState == AWBPaginationButtonState.DISABLE_LEFT || buttonState == AWBPaginationButtonState.DISABLE_ALL ){
						dataScroSpecific.setRgInicial(1);
						dataScroSpecific.setRgFinal(rows);
					}
				}
				/*
				 * identifica quando nao ha linhas e zera a contagem
				 */
				if ( dataScroSpecific.getUIData().getRowCount() == 0 ){
					dataScroSpecific.setRgInicial(0);
					dataScroSpecific.setRgFinal(0);
				}
				// The computed range is written back so the next render can read it from the API.
				if (paginationAPI != null) {
					paginationAPI
							.setParameter(
									"CURRENT_PAGE_FIRST_RECORD",
									dataScroSpecific.getRgInicial());
					paginationAPI
							.setParameter(
									"CURRENT_PAGE_LAST_RECORD",
									dataScroSpecific.getRgFinal());
				}
			}
			writer = facesContext.getResponseWriter();
			writer.startElement("div", uiComponent);
			writer.writeAttribute("style", cStyle, null);
			writer.writeAttribute("id", "showIndex", null);
			// Writes text such as "1 - 10 / 57" from the start, end and total records.
			writer.write(dataScroSpecific.getRgInicial() + " - " + dataScroSpecific.getRgFinal() + " / "
					+ dataScroSpecific.getRegistersTotal());
			writer.endElement("div");

		}// fim do if de mostraPosicaoRegistros
         // para todas as outras operacoes, deixa o componente do MyFaces executar suas tarefas.
		super.encodeEnd(facesContext, uiComponent);

	}

}
