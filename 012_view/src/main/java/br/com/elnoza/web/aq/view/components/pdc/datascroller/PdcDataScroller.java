package br.com.elnoza.web.aq.view.components.pdc.datascroller;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.aq.application.pagination.PaginationAPI;
import br.com.elnoza.web.aq.application.pagination.exception.PaginationAPIException;
import br.com.elnoza.web.aq.application.pagination.factory.PaginationAPIFactory;
import br.com.elnoza.web.aq.application.pagination.util.AWBPaginationButtonState;
import br.com.elnoza.web.aq.application.pagination.util.AWBPaginationState;
import br.com.elnoza.web.aq.application.pdc.session.bean.PDCDataBean;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

import javax.faces.component.UIData;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;
import javax.faces.event.AbortProcessingException;
import javax.faces.event.FacesEvent;
import javax.faces.model.DataModel;
import javax.faces.model.ScalarDataModel;
import javax.servlet.jsp.jstl.sql.Result;

import org.apache.myfaces.custom.datascroller.HtmlDataScroller;
import org.apache.myfaces.custom.datascroller.ScrollerActionEvent;

/**
 * The Class PdcDataScroller.
 */
public class PdcDataScroller extends HtmlDataScroller {

	/** The Constant FAST_STEP_PAGES. */
	public static final String FAST_STEP_PAGES = "FAST_STEP_PAGES";

	/** The Constant DEFAULT_IMMEDIATE. */
	private static final boolean DEFAULT_IMMEDIATE = true;
	
   /** Comp type for this component. */
   public static final String COMPONENT_TYPE = "br.com.elnoza.web.aq.view.components.PdcDataScroller";
   
   /** Default RenderType name. */
   private static final String DEFAULT_RENDERER_TYPE = "br.com.elnoza.web.aq.view.components.PdcDataScroller";
   
   /** The Constant CURRENT_PAGE_FIRST_RECORD. */
   public static final String CURRENT_PAGE_FIRST_RECORD = "CURRENT_PAGE_FIRST_RECORD";
   
   /** The Constant CURRENT_PAGE_LAST_RECORD. */
   public static final String CURRENT_PAGE_LAST_RECORD =  "CURRENT_PAGE_LAST_RECORD";
	
   /** The immediate. */
   private Boolean _immediate = Boolean.valueOf(DEFAULT_IMMEDIATE);
   
	/** The state id. */
	private String stateID = null;
	
   /** The Constant OBJECT_ARRAY_CLASS. */
   private static final Class OBJECT_ARRAY_CLASS = (new Object[0]).getClass();

   /** The uidata. */
   private transient UIData _UIData = null;
   
   /** The object manager. */
   private IObjectManager objectManager = null;
   
   /** The disabled control. */
   private String disabledControl = null;
   
   /** The is pagination return. */
   boolean isPaginationReturn = false;

	/** The registers total. */
	private Integer registersTotal = null;
	
	/** The rg inicial. */
	private Integer rgInicial = Integer.valueOf(0);
	
	/** The rg final. */
	private Integer rgFinal = Integer.valueOf(0);
	
	/** The tamanho atual pagina mf. */
	private Integer tamanhoAtualPaginaMF = Integer.valueOf(0);
	
	/** The align begin. */
	private Boolean alignBegin = Boolean.valueOf(true);
	
   /** Whether or not to show the page index. */
   private Boolean showPageIndex = Boolean.FALSE;
   
	private static ILogManager           logger              = null;
	
	static{
		logger = BradescoCommonServiceFactory.getLogManager();
	}	
   
	/**
	 * Instantiates a new pdc data scroller.
	 */
    public PdcDataScroller() {
        super();
        setRendererType(DEFAULT_RENDERER_TYPE);
        
        objectManager = BradescoCommonServiceFactory.getObjectManager();
        objectManager.setAttributeByScope("session",
        				"broadcastReturn",
        				false);
    }
    
	/**
	 * Resolve fast step.
	 * 
	 * @param uiData the ui data
	 * @param lastExecutionParam the last execution param
	 * @param paginationAPI the pagination api
	 * 
	 * @return the int
	 */
	private int resolveFastStep(UIData uiData,
			AWBPaginationState lastExecutionParam,
			PaginationAPI paginationAPI) {

		int fastStep = -1;
		Object step = null;

		step = paginationAPI.getParameter(PdcDataScroller.FAST_STEP_PAGES);

		// A stored step is reused only after the first operation; on INITIALIZED_OPERATION or when
		// nothing is stored yet, the step is recomputed and saved for later calls.
		if (AWBPaginationState.INITIALIZED_OPERATION != lastExecutionParam &&
				step != null) {

			Object object = null;

			object = paginationAPI
					.getParameter(PdcDataScroller.FAST_STEP_PAGES);

			if (object instanceof Integer) {
				// A non-Integer parameter leaves fastStep at -1, which the next check raises to 1.
				fastStep = (Integer) object;
			}

			if (fastStep < 1) {
				fastStep = 1;
			}

		} else {

			int pages = 0;
			int resto = 0;

			if (uiData.getRows() == 0) {
				fastStep = 1;
			} else {
				// The step is the number of web pages in the loaded block, rounded up. Example: 25
				// rows with 10 per page gives 2 remainder 5, so the step is 3.
				pages = uiData.getRowCount() / uiData.getRows();
				resto = uiData.getRowCount() % uiData.getRows();

				if (resto == 0) {
					fastStep = pages;
				} else {
					fastStep = pages + 1;
				}
			}

			// An empty block gives 0 pages; the step never drops below 1 so fast moves still
			// advance.
			if (fastStep < 1) {
				fastStep = 1;
			}

			paginationAPI.setParameter(PdcDataScroller.FAST_STEP_PAGES,
					new Integer(fastStep));
		}
		
		return fastStep;
	}

	/**
	 * Gets the button state.
	 * 
	 * @param state the state
	 * @param _hasMoreDataRight the _has more data right
	 * @param _hasMoreDataLeft the _has more data left
	 * 
	 * @return the button state
	 */
	public AWBPaginationButtonState getButtonState(
			AWBPaginationButtonState state, Boolean _hasMoreDataRight,
			Boolean _hasMoreDataLeft) {

		if (state == null) {
			// With no stored state, the state is derived as for a first display; both Boolean
			// arguments must then be non-null or unboxing throws.
			return resolveButtonState(null, _hasMoreDataRight.booleanValue(),
					_hasMoreDataLeft.booleanValue());
		} else {
			return state;
		}

	}
	
	/**
	 * Retorna se a pagina MF esta quebrada, i.e., se seu tamanho nao e
	 * multiplo do tamanho da pagina WEB.
	 * 
	 * @return the pagina quebrada
	 */
	public boolean getPaginaQuebrada() {
		UIData uiData = getUIData();
		int rows = uiData.getRows();
		
		// A rows value of 0 makes this modulo throw ArithmeticException; callers must only use it
		// with a positive page size. Example: 15 rows loaded with 10 per web page gives 5, so the
		// page counts as broken.
		if (tamanhoAtualPaginaMF.intValue() % rows != 0) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Gets the qtd itens pagina web.
	 * 
	 * @param indiceInicial
	 *            the indice inicial
	 * 
	 * @return the qtd itens pagina web
	 */
	// retorna quantos itens a Pagina WEB tem
	public int getQtdItensPaginaWEB(int indiceInicial) {
		UIData uiData = getUIData();
		int rows = uiData.getRows();
		
		// Returns how many rows the web page starting at indiceInicial shows inside the loaded MF
		// page. Example: 15 loaded, 10 per page, start 10 gives 5; start 0 gives 10.
		if(indiceInicial+rows <= tamanhoAtualPaginaMF.intValue()){
			return uiData.getRows();
		} else {
			return tamanhoAtualPaginaMF.intValue() - indiceInicial;
		}
	}
	
    /* (non-Javadoc)
     * @see org.apache.myfaces.custom.datascroller.HtmlDataScroller#broadcast(javax.faces.event.FacesEvent)
     */
    public void broadcast(FacesEvent event) throws AbortProcessingException {
        // obtem o stateId do form
    	int fastStep = 0;
    	AWBPaginationState lastExecutionParam = null;
    	ScrollerActionEvent scrollerEvent = null;
    	AWBPaginationButtonState buttonState = null;
    	String stateID = null;
    	HashMap extraParameters = null;
	   PdcDataScrollerAdapter apiAdapter = null;
	   PaginationAPI paginationAPI = null;
	   String facet = null;
    	
        // Recuperando ID do Estado - campo hidden
        stateID = getStateID();
        
      	// Set to true on every broadcast; the constructor resets it to false when a new scroller
      	// is built.
      	objectManager.setAttributeByScope("session",
   			"broadcastReturn",
   			true);    	
        
        if (event == null) {
           throw new NullPointerException("event");
        }

        UIData uiData = getUIData();

        if (uiData == null) {
           // there seems to be a invalid tree or this method is called
           // from the wrong moment in the lifecycle
           // we have to return immediatly
           return;
        }

        if (!(event instanceof ScrollerActionEvent)) {
           return;
        }
        
        extraParameters = new HashMap();
        extraParameters.put("stateID", stateID);
        extraParameters.put("resource", "pdc");
        
        
        // EXECUÇÃO DO ITERATOR DE PAGINAÇÃO
        apiAdapter = new PdcDataScrollerAdapter((ScrollerActionEvent) event, getActionListener());
        paginationAPI = PaginationAPIFactory.getInstance().getAPI(
        		"pdc", 
        		apiAdapter,
        		extraParameters);
        
        
        fastStep = 1;
      	
     	lastExecutionParam = (AWBPaginationState) paginationAPI
				.getParameter("lastPageDirection");
      	
      	// A fresh pagination starts aligned at the beginning of the block, which the PREVIOUS
      	// branch relies on to tell in-page moves from block moves.
      	if(lastExecutionParam == AWBPaginationState.INITIALIZED_OPERATION){
      		alignBegin = true;
      	}
        
        scrollerEvent = (ScrollerActionEvent) event;
        
        // Must run before tamanhoPaginaCheiaMF is computed, since the full block size is step
        // times web page size.
        fastStep = this.resolveFastStep(uiData, lastExecutionParam, paginationAPI);

        int pageindex = scrollerEvent.getPageIndex();
        facet = scrollerEvent.getScrollerfacet();
        
        
        // registersTotal nulo significa que as informacoes
        // referente a paginacao ainda nao foram obtidas pelo adaptador da
        // paginacao.
        if(registersTotal == null){
        	// A missing total counts as 0 so the FF and LAST arithmetic below does not unbox null.
        	registersTotal = Integer.valueOf(0); 
        }
        
        
        // Vars pra registrar a operacao e debug
        int oldInicial, oldFinal, oldFirst, nextFirst;
        oldInicial = rgInicial.intValue();
        oldFinal = rgFinal.intValue();
        oldFirst = uiData.getFirst();
        nextFirst = 0;
        
    	// aqui que se obtem o tamanho real da pagina
    	tamanhoAtualPaginaMF = getRowCountForUIDataUpdated();

        // quebra entende-se como parte de uma pagina
        boolean temQuebra = getPaginaQuebrada();
        int tamanhoPaginaWeb = uiData.getRows();
        // Full block size. Example: step 3 with 10 rows per page gives 30.
        int tamanhoPaginaCheiaMF = fastStep*tamanhoPaginaWeb;


        // identificadores das operacoes
        String operaçãoDS = "";
        String operaçãoMF = "";
        
        // Only the facet buttons use -1; a numbered page index leaves all counters unchanged and
        // only resets first to 0.
        if (pageindex == -1) {
            //  FIRST,        <<
            if (FACET_FIRST.equals(facet)) {
            		operaçãoDS = "FIRST";
            		// FIRST goes back to the backend only when the block shown is not already the
            		// first one.
            		if (lastExecutionParam != AWBPaginationState.INITIALIZED_OPERATION
							&& lastExecutionParam != AWBPaginationState.FIRST_OPERATION) {
						try {
							paginationAPI.first(null);
						} catch (Exception e) {
							throw new PaginationAPIException(
									"Erro ao executar método FIRST da PaginationAPI",
									e);
						}
						
						tamanhoAtualPaginaMF = getRowCountForUIDataUpdated();
						operaçãoMF = "FIRST";
						alignBegin = true;
					}
            		
            		rgInicial = Integer.valueOf(1);
            		// The last record number is capped by the block size, so a block smaller than
            		// one page shows 1 to that size.
            		rgFinal = Integer.valueOf(Math.min(tamanhoPaginaWeb,tamanhoAtualPaginaMF.intValue()));
            		nextFirst = 0;
            		
            		
            } 
            // PREV
            else if (FACET_PREVIOUS.equals(facet)) {
            	// nextFIRST = oldFIRST - tamanho da pagina web
            	// caso seja item a item, faz conforme a baixo
            	// trava em first = 0
            	// decrementa a paginação
            	operaçãoDS = "PREVIOUS";
            	
            	// A broken block that was reached from the end is aligned on its last row, so
            	// moving back stays inside the same block and only shifts indexes.
            	if (temQuebra && !alignBegin) {
            		// SOMENTE UMA MOVIMENTAÇÃO, POIS ESTA DENTRO DA MESMA PÁGINA
                    nextFirst  = oldFirst - tamanhoPaginaWeb;
                    nextFirst  = Math.max(nextFirst, 0);
                    // The rows leaving the view are those on the old page, which may be fewer than
                    // a full page if that page was the short last one.
                    rgFinal    = Integer.valueOf(rgFinal.intValue() - getQtdItensPaginaWEB(oldFirst));
                    rgInicial  = Integer.valueOf(rgInicial.intValue() - (tamanhoPaginaWeb));
                    rgInicial  = Integer.valueOf(Math.max(rgInicial.intValue(), 1));
                    
                    // Correcao final
                    if(rgInicial.intValue() == 1){
                    	// Once back at record 1, the last record is recomputed to undo any drift
                    	// caused by a short page.
                    	rgFinal  = Integer.valueOf(Math.min(tamanhoPaginaWeb, tamanhoAtualPaginaMF.intValue()));
                    }
                    
                    
                    
                } else if (oldFirst == 0) { // BATEU NO LIMITE DA ESQUERDA DA PAGINA WEB
                    
                	if(!((Boolean)paginationAPI
							.getParameter("hasMoreDataLeft")).booleanValue())
						logger.debug(this, "ERRO NA PAGINACAO - Botao PREV nao deveria estar habilitado");

					// Pegar o tamanho da pagina antes de fazer o prev
            		int tamanhoPaginaMFAnterior = tamanhoAtualPaginaMF;
            		
            		try {
						paginationAPI.prev(null);
					} catch (Exception e) {
						throw new PaginationAPIException(
								"Erro ao executar método PREV da PaginationAPI",
								e);
					}
					
					tamanhoAtualPaginaMF = getRowCountForUIDataUpdated();
					operaçãoMF = "PREVIOUS";
					
					// Corrigi o rgFinal
					
					rgFinal = Integer.valueOf(rgFinal.intValue() - Math.min(tamanhoPaginaWeb,tamanhoPaginaMFAnterior));
					rgInicial = Integer.valueOf(rgInicial.intValue() - Math.min(tamanhoPaginaWeb,tamanhoAtualPaginaMF.intValue()));
					rgInicial = Integer.valueOf(Math.max(rgInicial.intValue(), 1));
					
					// The previous block is shown from its last web page. Example: 30 rows, 10 per
					// page gives first 20.
					nextFirst = tamanhoAtualPaginaMF.intValue()
							- tamanhoPaginaWeb;
					
					//A correcao pode dar negativo.Ocorre depois de uma paginacao item-item
					nextFirst = Math.max(nextFirst, 0);
					
        		}else{
        			// BATI NO PREVIOUS, FICO NA MESMA PAGINA, COM INDICES MUDADOS
        			nextFirst = oldFirst - tamanhoPaginaWeb;
        			// RgFinal sera recalculado com base no item em oldFirst, i.e., o item q saiu
        			rgFinal = Integer.valueOf(rgFinal.intValue() - getQtdItensPaginaWEB(oldFirst));
        			rgInicial = Integer.valueOf(rgInicial.intValue() - (tamanhoPaginaWeb));
       			}
            
            // NEXT
            } else if (FACET_NEXT.equals(facet)) {
            	// nextFIRST = oldFIRST + tamanho da pagina web
            	// caso seja item a item, faz conforme a baixo
            	// incrementa a paginação
            	operaçãoDS = "NEXT";
            	// Inside a broken block with another page left, move within the block without a
            	// backend call.
            	if (temQuebra && (oldFirst + tamanhoPaginaWeb) < tamanhoAtualPaginaMF.intValue()) {
            		// Manda somente um item, pois esta dentro da mesma pagina
                    nextFirst  = oldFirst + tamanhoPaginaWeb;
                    rgInicial = Integer.valueOf(rgInicial.intValue() + tamanhoPaginaWeb);
                	rgFinal   = Integer.valueOf(rgFinal.intValue() + getQtdItensPaginaWEB(nextFirst));
                } else if ((oldFirst+tamanhoPaginaWeb) >= tamanhoAtualPaginaMF.intValue()) {
                	if(!((Boolean)paginationAPI
							.getParameter("hasMoreDataRight")).booleanValue())
						logger.debug(this, "ERRO NA PAGINACAO - Botao NEXT nao deveria estar habilitado");


                	try {
						paginationAPI.next(null);
					} catch (Exception e) {
						throw new PaginationAPIException(
								"Erro ao executar método NEXT da PaginationAPI",
								e);
					}
					tamanhoAtualPaginaMF = getRowCountForUIDataUpdated();
					operaçãoMF = "NEXT";

                    nextFirst  = 0;
                    // After fetching the next block, numbering continues right after the previous
                    // last record.
                    rgInicial = Integer.valueOf(rgFinal.intValue()+1);
                	// The page ends at a full web page or at the block end, whichever comes first.
                	// Example: rgInicial 31, 10 per page, 4 rows gives 34.
                	rgFinal   = Integer.valueOf(Math.min(rgInicial.intValue()+tamanhoPaginaWeb-1,rgInicial.intValue()+tamanhoAtualPaginaMF.intValue()-1));
                	
                // mover um tamanho da pagina web
                }else{
                	nextFirst  = oldFirst + tamanhoPaginaWeb;
                	
                    rgInicial = Integer.valueOf(rgInicial.intValue() + tamanhoPaginaWeb);
                	rgFinal = Integer.valueOf(rgFinal.intValue() + tamanhoPaginaWeb);
				}
            	
            }
            // mudar de pagina
            else if (FACET_FAST_FORWARD.equals(facet)) {
            	operaçãoDS = "FF";
            	if (!((Boolean)paginationAPI
							.getParameter("hasMoreDataRight")).booleanValue()) {
            		// With no more data to the right, FF jumps to the last web page of the current
            		// block and numbers it back from registersTotal. Example: 25 rows, 10 per page
            		// gives first 20 and 5 records shown.
            		if(tamanhoAtualPaginaMF.intValue() % tamanhoPaginaWeb != 0){
            			nextFirst = tamanhoAtualPaginaMF.intValue()- (tamanhoAtualPaginaMF.intValue() % tamanhoPaginaWeb);
                		rgFinal = registersTotal;
                		rgInicial =  Integer.valueOf(registersTotal.intValue()- (tamanhoAtualPaginaMF.intValue() % tamanhoPaginaWeb)+1);
            		} else {
            			nextFirst = tamanhoAtualPaginaMF.intValue() - Math.min(tamanhoPaginaWeb, tamanhoAtualPaginaMF.intValue());
            			rgFinal = registersTotal;
                		rgInicial =  Integer.valueOf(registersTotal.intValue() - Math.min(tamanhoPaginaWeb, tamanhoAtualPaginaMF.intValue())+1);
            		}
				
				} else {
					int tamanhoPaginaMFAnterior = tamanhoAtualPaginaMF;
					try {
						paginationAPI.next(null);
					} catch (Exception e) {
						throw new PaginationAPIException(
								"Erro ao executar método NEXT da PaginationAPI",
								e);
					}
					tamanhoAtualPaginaMF = getRowCountForUIDataUpdated();
					operaçãoMF = "NEXT";

					// Offset in the new block after moving one full block forward from oldFirst.
					// Example: oldFirst 10, full block 30, previous block 30 gives 10.
					nextFirst  = oldFirst + tamanhoPaginaCheiaMF - tamanhoPaginaMFAnterior;
					
					// If the target passes the new block's end, fall back to its last web
					// page.
					if(nextFirst >= tamanhoAtualPaginaMF.intValue()){
						int qtdUltimaPagina = tamanhoAtualPaginaMF.intValue() % tamanhoPaginaWeb;
						if(qtdUltimaPagina == 0){
							qtdUltimaPagina = Math.min(tamanhoPaginaWeb, tamanhoAtualPaginaMF.intValue());
						}
						nextFirst = tamanhoAtualPaginaMF.intValue()- qtdUltimaPagina;
						rgFinal = registersTotal;
						rgInicial = Integer.valueOf(registersTotal.intValue()- qtdUltimaPagina+1);
						
					} else {
    					// Snaps the target down to a web page boundary so pages stay aligned.
    					int dif = nextFirst%tamanhoPaginaWeb;
	            		nextFirst -= dif;
	            		rgInicial = Integer.valueOf(rgInicial.intValue() + (tamanhoPaginaCheiaMF - dif));
	            		Integer opcao1 = rgInicial+tamanhoPaginaWeb-1;
	            		Integer opcao2 = rgInicial.intValue() + tamanhoAtualPaginaMF-nextFirst-1;
	            		rgFinal = Integer.valueOf(Math.min(opcao1,opcao2));
					}

				}
            	
            }
            // mudar de pagina
            else if (FACET_FAST_REWIND.equals(facet)) {
            	operaçãoDS = "FR";
                if (!((Boolean)paginationAPI
                        .getParameter("hasMoreDataLeft")).booleanValue()) {
                	nextFirst = 0;
                	rgInicial = Integer.valueOf(1);
            		rgFinal = Integer.valueOf(Math.min(tamanhoPaginaWeb, tamanhoAtualPaginaMF.intValue()));
                } else {
                	int tamanhoPaginaMFAnterior = tamanhoAtualPaginaMF.intValue();
                	try {
						paginationAPI.prev(null);
					} catch (Exception e) {
						throw new PaginationAPIException(
								"Erro ao executar método PREV da PaginationAPI",
								e);
					}
					tamanhoAtualPaginaMF = getRowCountForUIDataUpdated();
					operaçãoMF = "PREVIOUS";

					// Offset in the previous block one full block back from oldFirst. Example:
					// block 30, full 30, oldFirst 10 gives 10.
					nextFirst  = tamanhoAtualPaginaMF.intValue() - (tamanhoPaginaCheiaMF-oldFirst);
					
					// Moving before the start of the previous block lands on its first page.
					if(nextFirst < 0){
						nextFirst = 0;
						rgInicial = Integer.valueOf(1);
			    		rgFinal = Integer.valueOf(Math.min(tamanhoPaginaWeb, tamanhoAtualPaginaMF.intValue()));
						
					} else {
    					int dif = nextFirst%tamanhoPaginaWeb;
	            		nextFirst -= dif;
	            		// Numbering moves back by a full block plus the alignment adjustment.
	            		rgInicial = Integer.valueOf(rgInicial.intValue() + (-tamanhoPaginaCheiaMF - dif));
	            		Integer opcao1 = rgInicial+tamanhoPaginaWeb-1;
	            		Integer opcao2 = rgInicial.intValue() + tamanhoAtualPaginaMF-nextFirst-1;
	            		rgFinal = Integer.valueOf(Math.min(opcao1,opcao2));
					}

                }
            	
            }
            // LAST          >>
            else if (FACET_LAST.equals(facet)) {
            	operaçãoDS = "LAST";

            	if(((Boolean)paginationAPI
							.getParameter("hasMoreDataRight")).booleanValue()){
            		// After LAST the view sits at the end of the block, so later PREVIOUS moves
            		// count as in-block.
            		alignBegin = false;
            		try {
						paginationAPI.last(null);
					} catch (Exception e) {
						throw new PaginationAPIException(
								"Erro ao executar método LAST da PaginationAPI",
								e);
					}
					
					tamanhoAtualPaginaMF = getRowCountForUIDataUpdated();
					
					operaçãoMF = "LAST";

					// The last web page is shown; clamped to 0 when the block is smaller than a
					// page.
					nextFirst = tamanhoAtualPaginaMF.intValue() - tamanhoPaginaWeb;
					//A correcao pode dar negativo.
					nextFirst = Math.max(nextFirst, 0);

					rgFinal = registersTotal;
					rgInicial =  Integer.valueOf(rgFinal.intValue() - Math.min(tamanhoPaginaWeb, tamanhoAtualPaginaMF.intValue())+1);

            	} else {

            		// Here the block is already the last one; no backend call is made and first is
            		// corrected below if the block size is not a page multiple.
            		nextFirst = tamanhoAtualPaginaMF.intValue() - tamanhoPaginaWeb;

            		rgFinal = registersTotal;
					rgInicial =  Integer.valueOf(rgFinal.intValue() - Math.min(tamanhoPaginaWeb, tamanhoAtualPaginaMF.intValue())+1);

					// Aqui precisa ver se a paginacao esta quebrada.
					// Isso ocorre quando a paginacao web for parametrizada para
					// 1 item por pagina ou quando o numero de registros
					// nao da paginacao exata. exemplo: registros-6. paginaWEB=2
					if(tamanhoAtualPaginaMF.intValue() % tamanhoPaginaWeb != 0){
						// Shifts first forward so the short final page starts where the remainder
						// begins. Example: 7 rows, 2 per page: 5 plus 1 gives first 6.
						nextFirst += tamanhoPaginaWeb - (tamanhoAtualPaginaMF.intValue() % tamanhoPaginaWeb);
						rgInicial =  Integer.valueOf(rgInicial.intValue() + (tamanhoPaginaWeb - (tamanhoAtualPaginaMF.intValue() % tamanhoPaginaWeb)));
					}
            	}
            }
            
        }

        paginationAPI.setParameter(
        		"stateID", 
        		getStateID());
        
        paginationAPI.setParameter(
        		PdcDataScroller.CURRENT_PAGE_FIRST_RECORD, 
        		Integer.valueOf(getRgInicial()));
        
        paginationAPI.setParameter(
        		PdcDataScroller.CURRENT_PAGE_LAST_RECORD, 
        		Integer.valueOf(getRgFinal()));
        
        // Must happen before resolveButtonState, which reads getFirst to decide which buttons to
        // disable.
        uiData.setFirst(nextFirst);
        paginationAPI.setParameter(
        		"firstItem",
        		Integer.valueOf(uiData.getFirst()));
        
        // ATRIBUTOS VINDO DA GUI PRA AJUDAR A CALCULAR OS MOVEIS
        boolean hasMoreDataRight = ((Boolean)paginationAPI.getParameter(
        							"hasMoreDataRight")).booleanValue();
        boolean hasMoreDataLeft = ((Boolean)paginationAPI.getParameter(
        							"hasMoreDataLeft")).booleanValue();


        // calcular o estado do botão
        buttonState = resolveButtonState(facet, hasMoreDataRight, hasMoreDataLeft);

        // registra o estado dos botoes
        paginationAPI.setParameter("buttonState", 
        						buttonState);
        // Stored again with the stateID captured at the start, overwriting the value set above.
        paginationAPI.setParameter("stateID", 
				stateID);
        
        
        // debug com foco na Paginacao
        StringBuffer debug = new StringBuffer();
        debug.append("*************\n");
        debug.append("* Paginacao * - StateID: " + stateID + "\n");
        debug.append("*************\n");        
        debug.append("**\n");
        debug.append("** Acao PDCDataScroller: "+ operaçãoDS + "\n");
        debug.append("** Acao Mainframe: "+ operaçãoMF + "\n");
        debug.append("** Alinhado no começo?: " + alignBegin + "\n");
        debug.append("** Indice WEB: (new) = " + nextFirst +" (old) = " + oldFirst + " (delta) = " + (nextFirst-oldFirst) + "\n");
        debug.append("** Numero Paginação: (new) = " + rgInicial+"-" +rgFinal+ "," + registersTotal + "\n");
        debug.append("** Numero Paginação: (old) = " + oldInicial+"-" +oldFinal+ "," + registersTotal + "\n");
        debug.append("** Tamanho Pagina WEB: " + tamanhoPaginaWeb + "\n");
        debug.append("** Tamanho Pagina MF Cheia: " + tamanhoPaginaCheiaMF + "\n");
        debug.append("** Tamanho Pagina MF Atual: " + tamanhoAtualPaginaMF + "\n");
        debug.append("** Estado do Botão: " + buttonState.toString() + "\n");
        debug.append("**\n");
        debug.append("*************\n");        
        logger.debug(this, debug.toString());
        
    }

	/**
	 * Resolve button state.
	 * 
	 * @param facet the facet
	 * @param hasMoreDataRight the has more data right
	 * @param hasMoreDataLeft the has more data left
	 * 
	 * @return the aWB pagination button state
	 */
	private AWBPaginationButtonState resolveButtonState(String facet,
			boolean hasMoreDataRight, boolean hasMoreDataLeft) {
		AWBPaginationButtonState buttonState = AWBPaginationButtonState.DISABLE_ALL;
        UIData uiData = getUIData();
        int updatedRowCount = this.getRowCountForUIDataUpdated();
        
        // A null facet means the initial display; left buttons are always off there.
        if (facet == null || PdcDataScroller.FACET_FIRST.equals(facet)) {
        	// hasMoreDataLeft = false em first e esquerda. Exemplo: 6 registros, pagina com 10 
        	
        	buttonState = AWBPaginationButtonState.DISABLE_LEFT;
           
            // Everything is disabled when one page holds all rows and nothing lies to the right.
            // Example: 6 rows with 10 per page.
            if((uiData != null)&&(uiData.getRows()>0) && (updatedRowCount <= uiData.getRows())&& (!hasMoreDataRight)){
            	// nao ha dados a sua frente
            	buttonState = AWBPaginationButtonState.DISABLE_ALL;
            }
        }
        if (PdcDataScroller.FACET_LAST.equals(facet)) {
            buttonState = AWBPaginationButtonState.DISABLE_RIGHT;
        }
        if (PdcDataScroller.FACET_NEXT.equals(facet)
                || PdcDataScroller.FACET_FAST_FORWARD.equals(facet)) {

            buttonState = AWBPaginationButtonState.DISABLE_NONE;

            // Right buttons turn off when the visible page reaches the block end and no more data
            // exists.
            if (uiData != null
                    && (uiData.getFirst() + uiData.getRows() >= updatedRowCount)
                    && !hasMoreDataRight) {

                buttonState = AWBPaginationButtonState.DISABLE_RIGHT;
            }
        }
        if (PdcDataScroller.FACET_PREVIOUS.equals(facet)
                || PdcDataScroller.FACET_FAST_REWIND.equals(facet)) {

            buttonState = AWBPaginationButtonState.DISABLE_NONE;

            // Left buttons turn off only at first row 0 with no data to the left.
            if (uiData != null && uiData.getFirst() <= 0 && !hasMoreDataLeft) {
                buttonState = AWBPaginationButtonState.DISABLE_LEFT;
            }
        }
		return buttonState;
	}

    /**
     * Gets the uI data.
     * 
     * @return the uI data
     */
    @Override
    public UIData getUIData() {
        // The found table is cached; the field is transient so it is looked up again after
        // deserialization.
        if (_UIData == null) {
           _UIData = findUIData();
        }

        return _UIData;
     }

	/**
	 * Reset ui data.
	 */
	public void resetUIData() {
		// Resets to row 0 only when the table was not cached yet; a cached table keeps its first
		// row.
		if (_UIData == null) {
			_UIData = findUIData();

			_UIData.setFirst(0);
		}
	}

	/**
	 * Gets the row count for ui data updated.
	 * 
	 * @return the row count for ui data updated
	 */
	// REDEFINICAO. OBTER SEMPRE A CONTAGEM DE ROWS
	public int getRowCountForUIDataUpdated() {
		int rowCount = 0;
		Object value = getUIData().getValue();

		if (value == null) {
			rowCount = 0;
		} else if (value instanceof DataModel) {
			rowCount = ((DataModel) value).getRowCount();
		} else if (value instanceof List) {
			rowCount = ((List) value).size();
		} else if (OBJECT_ARRAY_CLASS.isAssignableFrom(value.getClass())) {
			rowCount = ((Object[]) value).length;
		} else if (value instanceof ResultSet) {
			try {
				// For a ResultSet the fetch size is used as the count; a SQLException leaves the
				// count at 0.
				rowCount = ((ResultSet) value).getFetchSize();
			} catch (SQLException e) {
				// silently ignore it
			}
		} else if (value instanceof Result) {
			rowCount = ((Result) value).getRowCount();
		} else {
			// treat it as single object
			rowCount = new ScalarDataModel(value).getRowCount();
		}

		return rowCount;
	}
    /**
     * Whether or not the default ActionEvent should be marked as immediate.
     * 
     * @return whether or not event should be marked as immediate
     */
    public boolean isImmediate() {
        // A locally set value wins over the value binding; it defaults to true, so the binding is
        // read only after the field is set to null.
        if (_immediate != null) {
            return _immediate.booleanValue();
        }

        ValueBinding vb = this.getValueBinding("immediate");
        Boolean v = vb != null ? (Boolean) vb.getValue(getFacesContext()) : null;
        return v != null ? v.booleanValue() : DEFAULT_IMMEDIATE;
    }
    
    /* (non-Javadoc)
     * @see org.apache.myfaces.custom.datascroller.HtmlDataScroller#encodeBegin(javax.faces.context.FacesContext)
     */
    @Override
    public void encodeBegin(FacesContext context) throws IOException {
		super.encodeBegin(context);

		HashMap extraParameters = new HashMap();
		extraParameters.put("stateID", getStateID());
		extraParameters.put("resource",
				"pdc");

		PdcDataScrollerAdapter apiAdapter = new PdcDataScrollerAdapter(
				null, null);
		PaginationAPI paginationAPI = PaginationAPIFactory.getInstance()
				.getAPI("pdc", apiAdapter,
						extraParameters);

		AWBPaginationState lastPageDirection = null;
		
		if (paginationAPI
				.getParameter("lastPageDirection") != null) {
			lastPageDirection = (AWBPaginationState) paginationAPI
					.getParameter("lastPageDirection");
		}

		// With no previous direction stored, the table starts at row 0 on rendering.
		if (lastPageDirection == null) {
			resetUIData();
		}
	}    
    
	/**
	 * Gets the disabled control.
	 * 
	 * @return the disabled control
	 */
	public String getDisabledControl() {
		ValueBinding vb = this.getValueBinding("disabledControl");

		if (vb != null) {
			disabledControl = (String) vb.getValue(getFacesContext());
		}

		return disabledControl;
	}

	/**
	 * Sets the disabled control.
	 * 
	 * @param disabledControl
	 *            the new disabled control
	 */
	public void setDisabledControl(String disabledControl) {
		this.disabledControl = disabledControl;
	}
	
	
	/**
	 * Gets the first item.
	 * 
	 * @return the first item
	 */
	public int getFirstItem(){
		int first = 0;
		
		if(this.objectManager != null){
			HashMap pagMap = (HashMap) this.objectManager.getSessionAttribute(
					"MAP_PDC_DATA_BEANS"
					);
			
			if(pagMap != null){
				FacesContext context = FacesContext.getCurrentInstance();
				if(context != null){
					// Beans in the session map are keyed by this component's client id.
					String clientId = getClientId(FacesContext
							.getCurrentInstance());
					PDCDataBean pDataBean = 
						(PDCDataBean)pagMap.get(clientId);
					
					if(pDataBean != null){							
						first = pDataBean.getFirstItem();							
					}
				}
			}
		}
		
		return first;
	}
	
    /* (non-Javadoc)
     * @see org.apache.myfaces.custom.datascroller.HtmlDataScroller#saveState(javax.faces.context.FacesContext)
     */
    @Override
    public Object saveState(FacesContext context) {
        // The array order must match restoreState index by index.
        Object[] values = new Object[8];
        values[0] = super.saveState(context);
        values[1] = stateID;
        values[2] = showPageIndex;
        
        values[3] = registersTotal;
        values[4] = rgInicial;
        values[5] = rgFinal;
        values[6] = tamanhoAtualPaginaMF;
        values[7] = alignBegin;
        
        return values;
    }

    /* (non-Javadoc)
     * @see org.apache.myfaces.custom.datascroller.HtmlDataScroller#restoreState(javax.faces.context.FacesContext, java.lang.Object)
     */
    @Override
    public void restoreState(FacesContext context, Object state) {
        // Reads the same eight slots in the order saveState writes them.
        Object[] values = (Object[])state;
        super.restoreState(context, values[0]);
        stateID = (String)values[1];
        showPageIndex = (Boolean)values[2];
        
        registersTotal = (Integer) values[3];
        rgInicial = (Integer) values[4];
        rgFinal = (Integer) values[5];
        tamanhoAtualPaginaMF = (Integer) values[6];
        alignBegin = (Boolean) values[7];
	}

	/**
	 * Gets the state id.
	 * 
	 * @return the state id
	 */
	public String getStateID() {
		// A locally set id wins over the value binding.
		if (stateID != null) {
			return stateID;
		} else {
			ValueBinding vb = this.getValueBinding("stateID");
			return vb != null ? (String) vb.getValue(getFacesContext()) : null;
		}
	}

	/**
	 * Sets the state id.
	 * 
	 * @param stateID
	 *            the new state id
	 */
	public void setStateID(String stateID) {
		this.stateID = stateID;
	}
	
	/**
	 * Gets the object manager.
	 * 
	 * @return the object manager
	 */
	public IObjectManager getObjectManager() {
		return objectManager;
	}

	/**
	 * Sets the object manager.
	 * 
	 * @param objectManager
	 *            the new object manager
	 */
	public void setObjectManager(IObjectManager objectManager) {
		this.objectManager = objectManager;
	}
	
	/**
	 * Verifica quantos registros estao 'do outro lado'. Desenvolvido para
	 * valorar no botao LAST.
	 * 
	 * @return the registers total
	 */
	public Integer getRegistersTotal() {
		ValueBinding vb = this.getValueBinding("registersTotal");
		if (vb != null) {
			// A bound value replaces the stored total on each read, possibly with null.
			this.registersTotal = (Integer) vb.getValue(getFacesContext());
		}
		return registersTotal;
	}

	/**
	 * Sets the registers total.
	 * 
	 * @param registersTotal
	 *            the new registers total
	 */
	public void setRegistersTotal(Integer registersTotal) {
		this.registersTotal = registersTotal;
	}
	
	/**
	 * Gets the rg inicial.
	 * 
	 * @return the rgInicial
	 */
	public int getRgInicial() {
		// Unboxes the field, so a null restored value throws here.
		return rgInicial;
	}

	/**
	 * Sets the rg inicial.
	 * 
	 * @param rgInicial the rgInicial to set
	 */
	public void setRgInicial(int rgInicial) {
		this.rgInicial = rgInicial;
	}

	/**
	 * Gets the rg final.
	 * 
	 * @return the rgFinal
	 */
	public int getRgFinal() {
		return rgFinal;
	}

	/**
	 * Sets the rg final.
	 * 
	 * @param rgFinal the rgFinal to set
	 */
	public void setRgFinal(int rgFinal) {
		this.rgFinal = rgFinal;
	}
	
	
	/**
	 * Obtem o atributo showPageIndex convertido para Boolean.
	 * 
	 * @return a referencia para showPageIndex desconvertidado tambem chamado
	 *         value binding.
	 */
	public Boolean getShowPageIndex() {
		ValueBinding vb = this.getValueBinding("showPageIndex");
		if (vb != null) {
			this.showPageIndex = (Boolean) vb.getValue(getFacesContext());
		}

		return showPageIndex;
	}

	/**
	 * Verifica se devera ser mostrando o indice de pagina.
	 * 
	 * @param showPageIndex
	 *            boolean true para mostrar e falso para nao mostrar
	 */
	public void setShowPageIndex(Boolean showPageIndex) {
		this.showPageIndex = showPageIndex;
	}	
	
}
