package br.com.elnoza.web.aq.view.components.datascroller;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.aq.application.pagination.PaginationAPI;
import br.com.elnoza.web.aq.application.pagination.exception.PaginationAPIException;
import br.com.elnoza.web.aq.application.pagination.factory.PaginationAPIFactory;
import br.com.elnoza.web.aq.application.pagination.util.AWBPaginationButtonState;
import br.com.elnoza.web.aq.application.pagination.util.AWBPaginationState;
import br.com.elnoza.web.aq.application.session.bean.AWBPaginationDataState;
import br.com.elnoza.web.aq.application.session.bean.AWBPaginationSessionState;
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
 * DataScroller específico para o framework.
 */
public class AWBDataScroller extends HtmlDataScroller {

	/** Constante - etapas rápidas. */
	public static final String FAST_STEP_PAGES = "FAST_STEP_PAGES";

	/** Boolean que indica se o valorChange é imediato */
	private static final boolean DEFAULT_IMMEDIATE = true;

	/** Constante - Identificação do tipo de componente. */
	public static final String COMPONENT_TYPE = "br.com.elnoza.web.aq.view.components.AWBDataScroller";

	/** Constante privada - usar o tipo de renderizador. */
	private static final String DEFAULT_RENDERER_TYPE = "br.com.elnoza.web.aq.view.components.AWBDataScroller";

	/** Identificador do registro inicial da página corrente do DataScroller */
	public static final String CURRENT_PAGE_FIRST_RECORD = "CURRENT_PAGE_FIRST_RECORD";
	
	/** Identificador do registro final da página corrente do DataScroller */
	public static final String CURRENT_PAGE_LAST_RECORD = "CURRENT_PAGE_LAST_RECORD";
	
	/** Valor do immediate. por default sempre true */
	private Boolean _immediate = DEFAULT_IMMEDIATE;

	/** Identificador de estado da paginação. */
	private String stateID = null;

	/** Contante que guarda a classe ObjectArray **/
	private static final Class OBJECT_ARRAY_CLASS = new Object[0].getClass();

	/** Objeto UIData pai que guarda os registros. */
	private transient UIData _UIData = null;

	/** Objeto que gerencia as variaveis de sessao/objeto */
	private IObjectManager objectManager = null;

	/** Variavel que guarda a variavel do controle desabilitado */
	private String disabledControl = null;

	/** Variavel que indica que paginação foi iniciada */
	boolean isPaginationReturn = false;

	/** Variavel que armazena total de registros da consulta */
	private Integer registersTotal = null;

	/** Variavel que armazena a numeração inicial da página corrente */
	private Integer rgInicial = 0;

	/** Variavel que armazena a numeração final da página corrente */
	private Integer rgFinal = 0;

	/** Variavel que armazena o tamanho da página atual no mainframe */
	private Integer tamanhoAtualPaginaMF = 0;
    
	/** Indica se os registros estão alinhados ao início (true) ou ao fim da página do mainframe (false)  */ 
	private Boolean alignBegin = true;
	
	/** Variavel que indica se deve demonstrar dados de página */
	private Boolean showPageIndex = false;

	/** Variável que guarda texto do recurso */
	private String resource = null;
	
	/** Log Manager da APF*/
	private static ILogManager logger = BradescoCommonServiceFactory.getLogManager();

	public AWBDataScroller() {
		// setando o renderizador do componente...
		setRendererType(DEFAULT_RENDERER_TYPE);
		objectManager = BradescoCommonServiceFactory.getObjectManager();
		// The flag starts false when the component is created and is switched to true by
		// broadcast, so the session can tell whether a scroller event has been processed.
		objectManager.setAttributeByScope("session", "broadcastReturn", Boolean.FALSE);
	}

	
	
	
	/**
	 * Executa lógica para resolução do número de etapas rápidas (fastStep) quando utiliza APF Framework.
	 * Será utilizado o valor guardado na PaginationAPI quando o último estado (lastExecutionParam) for diferente de
	 * INITIALIZED_OPERATION e o valor existir; caso contrário o valor será calculado
	 * 
	 * @param uiData componente de dados
	 * @param lastExecutionParam último estado de execução
	 * @param paginationAPI Objeto principal para execução da paginação
	 * @return número de etapas rápidas
	 */
	private int resolveFastStep(UIData uiData, AWBPaginationState lastExecutionParam, PaginationAPI paginationAPI) {
		int fastStep = -1;
		Object step = null;

		step = paginationAPI.getParameter(FAST_STEP_PAGES);

		// A stored step is reused only after the first operation; on INITIALIZED_OPERATION it is
		// always recomputed, so a new query never inherits the step of a previous one.
		if (AWBPaginationState.INITIALIZED_OPERATION != lastExecutionParam && step != null) {
			Object object = null;
			object = paginationAPI.getParameter(FAST_STEP_PAGES);
			if (object instanceof Integer) {
				fastStep = ((Integer) object).intValue();
			}
			if (fastStep < 1) {
				fastStep = 1;
			}
		} else {
			// Calcula o número de etapas (páginas) em um avanço rápido de página
			if (uiData.getRows() == 0) {
				fastStep = 1;
			} else {
				// The step is the number of web pages in one mainframe block, rounded up. For
				// example, 25 loaded rows at 10 per page give 2 pages with remainder 5, so the
				// step is 3.
				int pages = (uiData.getRowCount() / uiData.getRows());
				int resto = uiData.getRowCount() % uiData.getRows();
				if (resto == 0) {
					fastStep = pages;
				} else {
					fastStep = pages + 1;
				}
			}
			// The step is never below 1, so an empty data set still yields a full mainframe page
			// size of one web page.
			if (fastStep < 1) {
				fastStep = 1;
			}

			// Guarda o fastStep para poder ser usado no avanço rápido
			paginationAPI.setParameter(FAST_STEP_PAGES, new Integer(fastStep));
		}

		return fastStep;
	}
	
	
	/**
	 * Executa lógica para resolução do número de etapas rápidas (fastStep) quando utiliza APF. 
	 * Será utilizado o valor guardado no estado de paginação quando o último estado (lastExecutionParam) for diferente de
	 * INITIALIZED_OPERATION e o valor for diferente de zero; caso contrário o valor será calculado
	 * 
	 * @param uiData componente de dados
	 * @param lastExecutionParam último estado de execução
	 * @param pResource recurso da paginação
	 * @param pStateID identificador de estado da paginação
	 * @return número de etapas rápidas
	 */		
	private int resolveFastStep(UIData uiData, AWBPaginationState lastExecutionParam, String pResource, String pStateID) {
		int fastStep = -1;
		int step = 0;

		AWBPaginationDataState awbPaginationDataState = AWBPaginationSessionState.getAWBPaginationDataState(pResource, pStateID);
		step = awbPaginationDataState.getFastStepPages();
		
		// A stored value of zero means no step has been saved yet, so the step is computed from
		// the current rows.
		if ((AWBPaginationState.INITIALIZED_OPERATION != lastExecutionParam) && (step != 0)) {
			Object object = null;
			object = awbPaginationDataState.getFastStepPages();
			if (object instanceof Integer) {
				fastStep = ((Integer) object).intValue();
			}
			if (fastStep < 1) {
				fastStep = 1;
			}
		} else {
			// Calcula o número de etapas (páginas) em um avanço rápido de página
			if (uiData.getRows() == 0) {
				fastStep = 1;
			} else {
				// The step is the number of web pages in one mainframe block, rounded up. For
				// example, 16 rows at 4 per page give exactly 4.
				int pages = (uiData.getRowCount() / uiData.getRows());
				int resto = uiData.getRowCount() % uiData.getRows();
				if (resto == 0) {
					fastStep = pages;
				} else {
					fastStep = pages + 1;
				}
			}
			if (fastStep < 1) {
				fastStep = 1;
			}

			// Guarda o fastStep em sessao para poder ser usado no avanço rápido
			awbPaginationDataState.setFastStepPages(new Integer(fastStep));
		}
		
		// The data state is written back on both branches, so the session always holds the step
		// used in this call.
		AWBPaginationSessionState.setAWBPaginationDataState(pResource, pStateID, awbPaginationDataState);
		
		return fastStep;
	}	
	
		
	/**
	 * Resolve O estado da nova paginação caso seja nulo
	 * 
	 * @param state enum do objeto
	 * @param hasMoreDataRight informa se tem mais dados na direita
	 * @param hasMoreDataLeft informa se tem mais dados na esquerda
	 * @return estado dos botões
	 */
	public AWBPaginationButtonState getButtonState(AWBPaginationButtonState state, Boolean _hasMoreDataRight, Boolean _hasMoreDataLeft) {
		if (state == null) {
			return resolveButtonState(null, _hasMoreDataRight, _hasMoreDataLeft);
		} else {
			return state;
		}
	}

	/**
	 * Ultima página parcial ou não
	 * 
	 * @return true: página parcial / false: página inteira
	 */
	public boolean getPaginaQuebrada() {
		UIData uiData = getUIData();
		int rows = uiData.getRows();
		
		// This divides by the web page size, so rows must not be zero. For example, a block of 15
		// with 4 rows per page is partial, and 16 is not.
		if ((tamanhoAtualPaginaMF.intValue() % rows) != 0) {
			return true;
		}

		return false;
	}

	/**
	 * Qtd de linhas da página atual deve obedecer o tamanho da página web: Se a página web passar do fim da página atual, qtdPagWEB =
	 * tamanhoAtualMF-indiceWebInicial
	 * 
	 * @param indiceInicial índice do registro inicial da página
	 * @return quantidade de registros da página web
	 */
	public int getQtdItensPaginaWEB(int indiceInicial) {
		UIData uiData = getUIData();
		int rows = uiData.getRows();

		// For example, with a block of 10, 4 rows per page and a start of 8, only 2 rows remain,
		// so this returns 2.
		if ((indiceInicial + rows) <= tamanhoAtualPaginaMF.intValue()) {
			return uiData.getRows();
		} else {
			return tamanhoAtualPaginaMF.intValue() - indiceInicial;
		}
	}

	public void broadcast(FacesEvent event) throws AbortProcessingException {
		int fastStep = 0;
		AWBPaginationState lastExecutionParam = null;
		ScrollerActionEvent scrollerEvent = null;
		String stateID = null;
		HashMap<String, Object> extraParameters = null;
		AWBDataScrollerAdapter apiAdapter = null;
		PaginationAPI paginationAPI = null;
		AWBPaginationDataState awbPaginationDataState = null;
		String facet = null;
		int oldInicial = 0; // Número do primeiro elemento
		int oldFinal = 0; // Número do último elemento
		int oldFirst = 0;
		int nextFirst = 0;
		int tamanhoPaginaWeb = 0;
		int pageindex = 0;
		int currentPageFirstRecord = 0;
		int currentPageLastRecord = 0;
		int tamanhoPaginaCheiaMF = 0;
		int firstItem = 0;
		Boolean hasMoreDataLeft = null;
		Boolean hasMoreDataRight = null;
		UIData uiData = null;
		boolean temQuebra = false;
		String resource = "";
		String operaçãoDS = "";
		String operaçãoMF = "";
		StringBuffer debug = null;

		stateID = getStateID();
		// The flag is set before any early return, so it is true even when the event is ignored.
		objectManager.setAttributeByScope("session", "broadcastReturn", Boolean.TRUE);

		// resolvendo o recurso da consulta.
		resource = getResource();

		// A null event is rejected before any session state is read.
		if (event == null) {
			throw new NullPointerException("event");
		}

		uiData = getUIData();

		if (uiData == null) {
			return;
		}

		// Events other than scroller events leave the indices and the session state untouched.
		if (!(event instanceof ScrollerActionEvent)) {
			return;
		}

		// Monta lista de parâmetros extras
		extraParameters = new HashMap<String, Object>();
		extraParameters.put("stateID", stateID);
		extraParameters.put("resource", resource);
		scrollerEvent = (ScrollerActionEvent) event;

		// Construção do Adapter
		apiAdapter = new AWBDataScrollerAdapter(scrollerEvent, getActionListener());

		// Recuperação da API
		paginationAPI = PaginationAPIFactory.getInstance().getAPI(resource, apiAdapter, extraParameters);

		fastStep = 1;

		// The session state is read once here and read again after the navigation, because the
		// pagination API calls may update it.
		awbPaginationDataState = AWBPaginationSessionState.getAWBPaginationDataState(resource, stateID);
		lastExecutionParam = awbPaginationDataState.getLastPageDirection();
		hasMoreDataLeft = awbPaginationDataState.getHasMoreDataLeft();
		hasMoreDataRight = awbPaginationDataState.getHasMoreDataRight();

		// A new query always starts aligned to the beginning of the mainframe block.
		if (lastExecutionParam == AWBPaginationState.INITIALIZED_OPERATION) {
			alignBegin = true;
		}

		fastStep = resolveFastStep(uiData, lastExecutionParam, resource, stateID);

		pageindex = scrollerEvent.getPageIndex();

		facet = scrollerEvent.getScrollerfacet();

		if (registersTotal == null) {
			registersTotal = new Integer(0);
		}

		oldInicial = rgInicial.intValue();
		oldFinal = rgFinal.intValue();
		oldFirst = uiData.getFirst();
		nextFirst = 0;

		// The mainframe block size must be refreshed before getPaginaQuebrada runs, since that
		// check reads this field.
		tamanhoAtualPaginaMF = getRowCountForUIDataUpdated();
		temQuebra = getPaginaQuebrada();
		tamanhoPaginaWeb = uiData.getRows();
		// This is the size of a full mainframe block in records. For example, a step of 3 with 4
		// rows per web page gives 12.
		tamanhoPaginaCheiaMF = fastStep * tamanhoPaginaWeb;

		// A pageindex of -1 means a facet button was used; any other index only republishes the
		// current values and moves first to 0.
		if (pageindex == -1) {
			if (FACET_FIRST.equals(facet)) {
				operaçãoDS = "FIRST";

				// Chama servico se operacao atual nao for INITIALIZED nem FIRST...
				if (lastExecutionParam != AWBPaginationState.INITIALIZED_OPERATION && lastExecutionParam != AWBPaginationState.FIRST_OPERATION) {
					try {
						paginationAPI.first(null);
					} catch (Exception e) {
						throw new PaginationAPIException("Erro ao executar método FIRST da PaginationAPI", e);
					}
					tamanhoAtualPaginaMF = getRowCountForUIDataUpdated();
					operaçãoMF = "FIRST";
					alignBegin = true;
				}

				// After FIRST the displayed range is 1 up to one web page, capped by the block
				// size. For example, 4 rows per page and a block of 3 give 1-3.
				rgInicial = 1;
				rgFinal = (Math.min(tamanhoPaginaWeb, tamanhoAtualPaginaMF.intValue()));
				nextFirst = 0;
			}
			
			else if (FACET_PREVIOUS.equals(facet)) {
				operaçãoDS = "PREVIOUS";

				// Here the block is aligned to its end and has a partial web page, so the index
				// steps back within the block and is clamped at 0.
				if (temQuebra && !alignBegin) { // Exemplo: Mainframe:[10|5]->WEB:[4|4|2]
					nextFirst = (oldFirst - tamanhoPaginaWeb);
					nextFirst = Math.max(nextFirst, 0);

					rgFinal = rgFinal.intValue() - getQtdItensPaginaWEB(oldFirst);
					rgInicial = rgInicial.intValue() - tamanhoPaginaWeb;
					rgInicial = Math.max(rgInicial.intValue(), 1);

					// Once the range reaches record 1, the end is recomputed from the start of the
					// block rather than derived from the old end.
					if (rgInicial.intValue() == 1) {
						rgFinal = Math.min(tamanhoPaginaWeb, tamanhoAtualPaginaMF.intValue());
					}
					
					// É o primeiro registro da página web, deve trazer ultima página do MF
				} else if (oldFirst == 0) {
					int tamanhoPaginaMFAnterior = 0;

					if (!hasMoreDataLeft) {
						logger.debug(this,
								"ERRO NA PAGINACAO - Botao PREV nao deveria estar habilitado");
					}

					// The size of the block being left must be captured before prev replaces the
					// data, because rgFinal is moved back by that block's first page.
					tamanhoPaginaMFAnterior = tamanhoAtualPaginaMF;

					try {
						paginationAPI.prev(null);
					} catch (Exception e) {
						throw new PaginationAPIException("Erro ao executar método PREV da PaginationAPI", e);
					}

					tamanhoAtualPaginaMF = getRowCountForUIDataUpdated();
					operaçãoMF = "PREVIOUS";

					rgFinal = (rgFinal.intValue()) - Math.min(tamanhoPaginaWeb, tamanhoPaginaMFAnterior);
					rgInicial = (rgInicial.intValue()) - Math.min(tamanhoPaginaWeb, tamanhoAtualPaginaMF.intValue());
					rgInicial = Math.max(rgInicial.intValue(), 1);

					// The index lands on the last full web page of the loaded block. For example,
					// a block of 12 with 4 rows per page gives index 8.
					nextFirst = (tamanhoAtualPaginaMF.intValue() - tamanhoPaginaWeb);
					nextFirst = Math.max(nextFirst, 0);
					
					
				} else {
					nextFirst = (oldFirst - tamanhoPaginaWeb);
					
					rgFinal = (rgFinal.intValue() - getQtdItensPaginaWEB(oldFirst));
					rgInicial = (rgInicial.intValue() - tamanhoPaginaWeb);
				}
				
			} else if (FACET_NEXT.equals(facet)) {

				operaçãoDS = "NEXT";

				// This branch steps within a block that ends in a partial page, and the end number
				// grows only by the rows that actually exist on the next page.
				if (temQuebra && ((oldFirst + tamanhoPaginaWeb) < tamanhoAtualPaginaMF.intValue())) {
					nextFirst = oldFirst + tamanhoPaginaWeb;

					rgInicial = rgInicial.intValue() + tamanhoPaginaWeb;
					rgFinal = rgFinal.intValue() + getQtdItensPaginaWEB(nextFirst);

					// É o último registro da página web, deve trazer próxima página do MF
				} else if ((oldFirst + tamanhoPaginaWeb) >= tamanhoAtualPaginaMF.intValue()) {

					if (!hasMoreDataRight) {
						logger.debug(this,
								"ERRO NA PAGINACAO - Botao NEXT nao deveria estar habilitado");
					}

					try {
						paginationAPI.next(null);
					} catch (Exception e) {
						throw new PaginationAPIException("Erro ao executar método NEXT da PaginationAPI", e);
					}

					tamanhoAtualPaginaMF = getRowCountForUIDataUpdated();
					operaçãoMF = "NEXT";
					nextFirst = 0;

					rgInicial = rgFinal.intValue() + 1;
					// The end is capped by the new block size. For example, from rgFinal 12 with 4
					// rows per page and a new block of 2, the range is 13-14.
					rgFinal = Math.min(rgInicial.intValue() + tamanhoPaginaWeb - 1,
							rgInicial.intValue() + tamanhoAtualPaginaMF.intValue() - 1);
				} else {
					nextFirst = oldFirst + tamanhoPaginaWeb;
					rgInicial = rgInicial.intValue() + tamanhoPaginaWeb;
					rgFinal = rgFinal.intValue() + tamanhoPaginaWeb;
				}

			} else if (FACET_FAST_FORWARD.equals(facet)) {
				operaçãoDS = "FF";

				// With no more data to the right, fast forward stays in the current block and
				// jumps to its last web page, and the range ends at registersTotal.
				if (!hasMoreDataRight) {
					if (tamanhoAtualPaginaMF.intValue() % tamanhoPaginaWeb != 0) { // Exemplo: Mainframe:15, WEB:4. Último
																					// índice: 15-15%4 -> 12
						nextFirst = tamanhoAtualPaginaMF.intValue() - (tamanhoAtualPaginaMF.intValue() % tamanhoPaginaWeb);
						rgFinal = registersTotal;
						rgInicial = registersTotal.intValue() - (tamanhoAtualPaginaMF.intValue() % tamanhoPaginaWeb) + 1;
					} else { // Exemplo: MF:16, WEB:4. Último índice: 16-4->12
						nextFirst = tamanhoAtualPaginaMF.intValue()
								- Math.min(tamanhoPaginaWeb, tamanhoAtualPaginaMF.intValue());

						rgFinal = registersTotal;
						rgInicial = registersTotal.intValue() - Math.min(tamanhoPaginaWeb, tamanhoAtualPaginaMF.intValue()) + 1;
					}
				} else {
					// The size of the block being left must be saved before next reloads, because
					// the new index subtracts it.
					int tamanhoPaginaMFAnterior = tamanhoAtualPaginaMF;

					try {
						paginationAPI.next(null);
					} catch (Exception e) {
						throw new PaginationAPIException("Erro ao executar método NEXT da PaginationAPI", e);
					}

					tamanhoAtualPaginaMF = getRowCountForUIDataUpdated();
					operaçãoMF = "NEXT";

					// This keeps the same offset one full block ahead. For example, oldFirst 4, a
					// full block of 12 and a previous block of 12 give index 4 in the new block.
					nextFirst = oldFirst + tamanhoPaginaCheiaMF - tamanhoPaginaMFAnterior;

					// If that index falls past a shorter new block, the index moves to the start
					// of its last page.
					if (nextFirst >= tamanhoAtualPaginaMF.intValue()) {
						int qtdUltimaPagina = tamanhoAtualPaginaMF.intValue() % tamanhoPaginaWeb;
						if (qtdUltimaPagina == 0) {
							qtdUltimaPagina = Math.min(tamanhoPaginaWeb, tamanhoAtualPaginaMF.intValue());
						}
						nextFirst = tamanhoAtualPaginaMF.intValue() - qtdUltimaPagina;
						rgFinal = registersTotal;
						rgInicial = registersTotal.intValue() - qtdUltimaPagina + 1;
					} else {
						Integer min1 = null, min2 = null;
						// The index is snapped down to a web page boundary, and the start number
						// is moved by the same amount so the two stay in step.
						int ajuste = nextFirst % tamanhoPaginaWeb;
						nextFirst = (nextFirst - ajuste);
						rgInicial = rgInicial.intValue() + (tamanhoPaginaCheiaMF - ajuste);
						min1 = rgInicial.intValue() + tamanhoPaginaWeb - 1;
						min2 = rgInicial.intValue() + tamanhoAtualPaginaMF.intValue() - nextFirst - 1;
						rgFinal = Math.min(min1.intValue(), min2.intValue());
					}
				}

			} else if (FACET_FAST_REWIND.equals(facet)) {

				operaçãoDS = "FR";

				// With no more data to the left, fast rewind behaves like FIRST within the current
				// block.
				if (!hasMoreDataLeft) {
					nextFirst = 0;
					rgInicial = 1;
					rgFinal = Math.min(tamanhoPaginaWeb, tamanhoAtualPaginaMF.intValue());
				} else {
					int tamanhoPaginaMFAnterior = tamanhoAtualPaginaMF.intValue();

					try {
						paginationAPI.prev(null);
					} catch (Exception e) {
						throw new PaginationAPIException("Erro ao executar método PREV da PaginationAPI", e);
					}

					tamanhoAtualPaginaMF = getRowCountForUIDataUpdated();
					operaçãoMF = "PREVIOUS";

					// This is the same offset one full block back. For example, a loaded block of
					// 12, a full block of 12 and oldFirst 4 give index 4.
					nextFirst = tamanhoAtualPaginaMF.intValue() - (tamanhoPaginaCheiaMF - oldFirst);

					// A negative index means the loaded block is shorter than the jump, so display
					// restarts at record 1.
					if (nextFirst < 0) {
						nextFirst = 0;
						rgInicial = 1;
						rgFinal = (Math.min(tamanhoPaginaWeb, tamanhoAtualPaginaMF.intValue()));
					} else {
						Integer min1 = null, min2 = null;
						int ajuste = nextFirst % tamanhoPaginaWeb;
						nextFirst = (nextFirst - ajuste);
						rgInicial = rgInicial.intValue() + (-tamanhoPaginaCheiaMF - ajuste);
						min1 = rgInicial.intValue() + tamanhoPaginaWeb - 1;
						min2 = rgInicial.intValue() + tamanhoAtualPaginaMF.intValue() - nextFirst - 1;
						rgFinal = Math.min(min1.intValue(), min2.intValue());
					}
				}
			} else if (FACET_LAST.equals(facet)) {
				operaçãoDS = "LAST";

				if (hasMoreDataRight) {
					// LAST loads the final block aligned to its end, which makes later PREVIOUS
					// steps take the partial page branch.
					alignBegin = false; // Registros serão alinhados no final da página
					try {
						paginationAPI.last(null);
					} catch (Exception e) {
						throw new PaginationAPIException("Erro ao executar método LAST da PaginationAPI", e);
					}

					tamanhoAtualPaginaMF = getRowCountForUIDataUpdated();
					operaçãoMF = "LAST";

					// The index shows the last web page of the final block, clamped at 0 for
					// blocks smaller than a page.
					nextFirst = tamanhoAtualPaginaMF.intValue() - tamanhoPaginaWeb;
					nextFirst = Math.max(nextFirst, 0);

					rgFinal = registersTotal;
					rgInicial = rgFinal.intValue() - Math.min(tamanhoPaginaWeb, tamanhoAtualPaginaMF.intValue()) + 1;
				} else {
					nextFirst = tamanhoAtualPaginaMF.intValue() - tamanhoPaginaWeb;

					rgFinal = registersTotal;
					rgInicial = registersTotal.intValue() - Math.min(tamanhoPaginaWeb, tamanhoAtualPaginaMF.intValue()) + 1;

					// When the block ends in a partial page, the index and the start number both
					// move forward by the missing rows. For example, a block of 15 with 4 rows per
					// page goes from index 11 to 12, and the range becomes registersTotal-2 to
					// registersTotal.
					if ((tamanhoAtualPaginaMF.intValue() % tamanhoPaginaWeb) != 0) {
						// Uma página cortada, não faz ajuste quando qtd de registros da página coincidir com a
						// da página web
						nextFirst += tamanhoPaginaWeb - (tamanhoAtualPaginaMF.intValue() % tamanhoPaginaWeb);
						rgInicial = rgInicial.intValue() + (tamanhoPaginaWeb - (tamanhoAtualPaginaMF.intValue() % tamanhoPaginaWeb));
					}
				}
			}


		}
		
		// The state is read again so that changes made by the pagination API calls are not
		// overwritten.
		awbPaginationDataState = AWBPaginationSessionState.getAWBPaginationDataState(resource, stateID);
		
		// setando o valor inicial da pagina corrente...
		currentPageFirstRecord = getRgInicial();
		awbPaginationDataState.setCurrentPageFirstRecord(currentPageFirstRecord);
		
		// setando o valor final da pagina corrente...
		currentPageLastRecord = getRgFinal();
		awbPaginationDataState.setCurrentPageLastRecord(currentPageLastRecord);
		
		// The value read back from uiData is the one saved as firstItem, so the session matches
		// what the table will render.
		uiData.setFirst(nextFirst);
		firstItem = uiData.getFirst();
		
		awbPaginationDataState.setFirstItem(firstItem);
		
		hasMoreDataRight = awbPaginationDataState.getHasMoreDataRight();
		hasMoreDataLeft = awbPaginationDataState.getHasMoreDataLeft();

		// Guarda o estado do botão no objeto state para que as
		// tags futuras possam atualizar o estado de habilitação do botão.
		AWBPaginationButtonState buttonState = null;
		// The button state is computed after setFirst, because resolveButtonState reads
		// uiData.getFirst().
		buttonState = resolveButtonState(facet, hasMoreDataRight, hasMoreDataLeft);
		awbPaginationDataState.setAwbPaginationButtonState(buttonState);

		AWBPaginationSessionState.setAWBPaginationDataState(resource, stateID, awbPaginationDataState);

		// Imprime informações relacionadas à paginação no log
		debug = new StringBuffer();
		debug.append("*************\n");
		debug.append("* Paginacao * - StateID: " + stateID + "\n");
		debug.append("*************\n");
		debug.append("**\n");
		debug.append("** Acao DataScroller: " + operaçãoDS + "\n");
		debug.append("** Acao Mainframe: " + operaçãoMF + "\n");
		debug.append("** Alinhado no come\u00e7o?: " + alignBegin + "\n");
		debug.append(
				"** Indice WEB: (new) = " + nextFirst + " (old) = " + oldFirst + " (delta) = " + (nextFirst - oldFirst) + "\n");
		debug.append("** Numero Pagina\u00e7\u00e3o: (new) = " + rgInicial + "-" + rgFinal + "," + registersTotal + "\n");
		debug.append("** Numero Pagina\u00e7\u00e3o: (old) = " + oldInicial + "-" + oldFinal + "," + registersTotal + "\n");
		debug.append("** Tamanho Pagina WEB: " + tamanhoPaginaWeb + "\n");
		debug.append("** Tamanho Pagina MF Cheia: " + tamanhoPaginaCheiaMF + "\n");
		debug.append("** Tamanho Pagina MF Atual: " + tamanhoAtualPaginaMF + "\n");
		debug.append("** Estado do Bot\u00e3o: " + buttonState.toString() + "\n");
		debug.append("**\n");
		debug.append("*************\n");
		logger.debug(this, debug.toString());
	}

	/**
	 * Resolve o estado para habilitar os botoes.
	 * 
	 * @param facet Qual botao foi clicado.
	 * @param hasMoreDataRight Boolean que identifica se possui mais dados à direita.
	 * @param hasMoreDataLeft Boolean que identifica se possui mais dados à esquerda.
	 * @return AWBPaginationButtonState Estado do botao.
	 */
	private AWBPaginationButtonState resolveButtonState(String facet, boolean hasMoreDataRight, boolean hasMoreDataLeft) {

		AWBPaginationButtonState buttonState = AWBPaginationButtonState.DISABLE_ALL;
		UIData uiData = getUIData();
		int updatedRowCount = getRowCountForUIDataUpdated();

		// A null facet is treated as the initial state; only one page of data with nothing further
		// to the right disables every button.
		if ((facet == null) || (FACET_FIRST.equals(facet))) {
			buttonState = AWBPaginationButtonState.DISABLE_LEFT;
			if ((uiData != null) && (uiData.getRows() > 0) && (updatedRowCount <= uiData.getRows())) {
				if (!hasMoreDataRight) {
					buttonState = AWBPaginationButtonState.DISABLE_ALL;
				}
			}
		}

		if (FACET_LAST.equals(facet)) {
			buttonState = AWBPaginationButtonState.DISABLE_RIGHT;
		}

		if (FACET_NEXT.equals(facet) || FACET_FAST_FORWARD.equals(facet)) {
			buttonState = AWBPaginationButtonState.DISABLE_NONE;
			// Right buttons are disabled only when the current page reaches the end of the block
			// and no further data exists.
			if ((uiData != null) && ((uiData.getFirst() + uiData.getRows()) >= updatedRowCount)) {
				if (!hasMoreDataRight) {
					buttonState = AWBPaginationButtonState.DISABLE_RIGHT;
				}
			}
		}

		if (FACET_PREVIOUS.equals(facet) || FACET_FAST_REWIND.equals(facet)) {
			buttonState = AWBPaginationButtonState.DISABLE_NONE;
			if ((uiData != null) && ((uiData.getFirst() <= 0))) {
				if (!hasMoreDataLeft) {
					buttonState = AWBPaginationButtonState.DISABLE_LEFT;
				}
			}
		}

		return buttonState;
	}

	/**
	 * Recupera o UIData associado, guardando-o após a primeira busca.
	 */
	@Override
	public UIData getUIData() {
		// The parent table is looked up once and cached; because the field is transient, it is
		// looked up again after deserialization.
		if (_UIData == null) {
			_UIData = findUIData();
		}
		return _UIData;
	}

	public void resetUIData() {
		// The index is reset only on the first lookup; when the table is already cached, this does
		// nothing.
		if (_UIData == null) {
			_UIData = findUIData();
			_UIData.setFirst(0);
		}
	}

	/**
	 * The checks run in a fixed order, and any value not matched falls back to ScalarDataModel,
	 * which counts it as one row. A null value counts as 0, and a ResultSet reports its fetch
	 * size.
	 */
	public int getRowCountForUIDataUpdated() {
		Object value = getUIData().getValue();
		if (value == null) {
			return 0;
		}
		if (value instanceof DataModel) {
			return ((DataModel) value).getRowCount();
		}
		if (value instanceof List) {
			return ((List) value).size();
		}

		if (OBJECT_ARRAY_CLASS.isAssignableFrom(value.getClass())) {
			return ((Object[]) value).length;
		}
		if (value instanceof ResultSet) {
			try {
				return ((ResultSet) value).getFetchSize();
			} catch (SQLException e) {
				return 0;
			}
		}
		if (value instanceof Result) {
			return ((Result) value).getRowCount();
		}
		return new ScalarDataModel(value).getRowCount();
	}

	/**
	 * <p>
	 * Flag indicando se o ValueChanged deve ser processado imediatamente (ou seja, durante o Apply Request Values). O processamento
	 * default do valueChanged e feito em Process Validations
	 * </p>
	 */
	public boolean isImmediate() {
		ValueBinding vb;
		Boolean v = null;

		// The field starts as true and is never cleared by the code shown, so the value binding
		// path only runs if the field is set to null.
		if (_immediate != null) {
			return _immediate.booleanValue();
		}

		vb = getValueBinding("immediate");
		v = (vb != null) ? (Boolean) vb.getValue(getFacesContext()) : null;
		return ((v != null) ? v.booleanValue() : DEFAULT_IMMEDIATE);
	}

	@Override
	public void encodeBegin(FacesContext context) throws IOException {

		AWBPaginationDataState awbPaginationDataState = null;
		
		super.encodeBegin(context);
		
		awbPaginationDataState = AWBPaginationSessionState.getAWBPaginationDataState(resource, stateID);
		
		AWBPaginationState lastPageDirection = awbPaginationDataState.getLastPageDirection();
		// No page direction in the session means no navigation has happened yet, so the table
		// starts at row 0.
		if (lastPageDirection == null) {
			resetUIData();
		}
	}

	/**
	 * @return the disabledControl
	 */
	public String getDisabledControl() {
		ValueBinding vb = getValueBinding("disabledControl");
		if (vb != null) {
			disabledControl = (String) vb.getValue(getFacesContext());
		}
		return disabledControl;
	}

	/**
	 * @param disabledControl the disabledControl to set
	 */
	public void setDisabledControl(String disabledControl) {
		this.disabledControl = disabledControl;
	}

	/**
	 * @return the firstItem
	 */
	public int getFirstItem() {
		AWBPaginationDataState awbPaginationDataState = null;
		int first = 0;
		if (objectManager != null) {
			awbPaginationDataState = AWBPaginationSessionState.getAWBPaginationDataState(resource, stateID);
			if (awbPaginationDataState != null) {
				first = awbPaginationDataState.getFirstItem();
			}
		}
		return first;
	}

	@Override
	public Object saveState(FacesContext context) {
		// The indices here must match restoreState exactly; adding a field means growing both
		// arrays in the same order.
		Object values[] = new Object[9];
		values[0] = super.saveState(context);
		values[1] = stateID;
		values[2] = showPageIndex;
		values[3] = registersTotal;
		values[4] = rgInicial;
		values[5] = rgFinal;
		values[6] = tamanhoAtualPaginaMF;
		values[7] = alignBegin;
		values[8] = resource;
		return ((Object) (values));
	}

	@Override
	public void restoreState(FacesContext context, Object state) {
		Object values[] = (Object[]) state;
		super.restoreState(context, values[0]);
		stateID = (String) values[1];
		showPageIndex = (Boolean) values[2];
		registersTotal = (Integer) values[3];
		rgInicial = (Integer) values[4];
		rgFinal = (Integer) values[5];
		tamanhoAtualPaginaMF = (Integer) values[6];
		alignBegin = (Boolean) values[7];
		resource = (String) values[8];
	}

	/**
	 * @return the stateID
	 */
	public String getStateID() {
		ValueBinding vb = null;

		// A value set directly takes precedence over the value binding, and a value read from the
		// binding is not cached.
		if (stateID != null) {
			return stateID;
		}

		vb = getValueBinding("stateID");
		return (vb != null) ? (String) vb.getValue(getFacesContext()) : null;
	}

	/**
	 * @param stateID the stateID to set
	 */
	public void setStateID(String stateID) {
		this.stateID = stateID;
	}

	/**
	 * @return the objectManager
	 */
	public IObjectManager getObjectManager() {
		return objectManager;
	}

	/**
	 * @param objectManager the objectManager to set
	 */
	public void setObjectManager(IObjectManager objectManager) {
		this.objectManager = objectManager;
	}

	/**
	 * @return the registersTotal
	 */
	public Integer getRegistersTotal() {
		// When a binding exists, it overwrites the field on every call, so the setter only matters
		// when there is no binding.
		ValueBinding vb = getValueBinding("registersTotal");
		if (vb != null) {
			registersTotal = (Integer) vb.getValue(getFacesContext());
		}
		return registersTotal;
	}

	/**
	 * @param registersTotal the registersTotal to set
	 */
	public void setRegistersTotal(Integer registersTotal) {
		this.registersTotal = registersTotal;
	}

	/**
	 * @return the rgInicial
	 */
	public int getRgInicial() {
		return rgInicial;
	}

	/**
	 * @param rgInicial the rgInicial to set
	 */
	public void setRgInicial(int rgInicial) {
		this.rgInicial = rgInicial;
	}

	/**
	 * @return the rgFinal
	 */
	public int getRgFinal() {
		return rgFinal;
	}

	/**
	 * @param rgFinal the rgFinal to set
	 */
	public void setRgFinal(int rgFinal) {
		this.rgFinal = rgFinal;
	}
	
	/**
	 * @return the showPageIndex
	 */
	public Boolean getShowPageIndex() {
		ValueBinding vb = getValueBinding("showPageIndex");
		if (vb != null) {
			showPageIndex = (Boolean) vb.getValue(getFacesContext());
		}
		return showPageIndex;
	}

	/**
	 * @param showPageIndex the showPageIndex to set
	 */
	public void setShowPageIndex(Boolean showPageIndex) {
		this.showPageIndex = showPageIndex;
	}

	/**
	 * @return the resource
	 */
	public String getResource() {
		
		ValueBinding vb = getValueBinding("resource");
		if (vb != null) {
			this.resource = (String) vb.getValue(getFacesContext());
		}
		
		return resource;
	}

	/**
	 * @param resource the resource to set
	 */
	public void setResource(String resource) {
		this.resource = resource;
	}

}
