package br.com.elnoza.web.aq.view.components.pdc.datascroller;

import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.aq.application.pagination.util.AWBPaginationState;
import br.com.elnoza.web.aq.application.pdc.session.bean.PDCPaginationBean;
import br.com.elnoza.web.aq.application.pdc.util.PDCServiceFactory;
import br.com.elnoza.web.aq.application.session.ISessionManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.event.PhaseListener;

/**
 * Listener que, antes do Render Response, reinicia o UIData dos
 * PdcDataScroller cuja paginacao nao possui direcao registrada.
 * 
 */
public class PdcDataScrollerListener implements PhaseListener {

	/**
	 * PhaseListener is serializable, hence the version id.
	 */
	private static final long serialVersionUID = 317680727859409518L;
	private ISessionManager sessionManager = null;
	private IObjectManager objectManager = null;

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.faces.event.PhaseListener#afterPhase(javax.faces.event.PhaseEvent)
	 */
	public void afterPhase(PhaseEvent event) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.faces.event.PhaseListener#beforePhase(javax.faces.event.PhaseEvent)
	 */
	@SuppressWarnings("unchecked")
	public void beforePhase(PhaseEvent event) {
		// atua somente na fase Render Response
		if (event.getPhaseId().getOrdinal() != PhaseId.RENDER_RESPONSE
				.getOrdinal()) {
			// getPhaseId already restricts this listener to Render Response, so this check is a
			// second guard.
			return;
		}

		FacesContext context = event.getFacesContext();

		if (context == null) {
			return;
		}

		UIViewRoot viewRoot = context.getViewRoot();

		if (viewRoot == null) {
			return;
		}

		// Obtem o componente raiz de todos os componentes
		// facet ou children

		Iterator iterator = viewRoot.getFacetsAndChildren();
		// Collects scrollers from the whole tree, searching facets and children at every level.
		ArrayList<PdcDataScroller> pdcDataScrollers = new ArrayList<PdcDataScroller>();

		// varre todos children, procurando por componentes PdcDataScroller
		while (iterator.hasNext()) {
			UIComponent component = (UIComponent) iterator.next();
			pdcDataScrollers = findPdcDataScrollerComponent(component,
					pdcDataScrollers);
		}
		for (PdcDataScroller pdcDataScroller : pdcDataScrollers) { 
			
			// These fields are reassigned on every iteration and not read in this method.
			sessionManager = BradescoCommonServiceFactory.getSessionManager();
			objectManager = BradescoCommonServiceFactory.getObjectManager();
			
			String stateID = pdcDataScroller.getStateID();
			
			PDCPaginationBean bean = PDCServiceFactory.getPdcSessionManager().getPDCPaginationBean(stateID);
			
			// No pagination bean for the stateID means nothing is reset for that scroller.
			if (bean != null) {
				AWBPaginationState lastPageDirection = bean.getLastPageDirection();
				// A null last direction leads to resetUIData before rendering.
				if(lastPageDirection == null){
					pdcDataScroller.resetUIData();
				}
			}

		}

	}

	/**
	 * Metodo recursivo para procurar dentro da tree todos os componentes
	 * PdcDataScroller.
	 * 
	 * @param parent
	 *            pai ou filho atual.
	 * @param pdsList
	 *            total atual de PdcDataScroller encontrados.
	 * @return PdcDataScroller's existentes.
	 */
	private ArrayList<PdcDataScroller> findPdcDataScrollerComponent(
			UIComponent parent, ArrayList<PdcDataScroller> pdsList) {
		// checa pai
		if (parent instanceof PdcDataScroller) {
			// Adds the scroller and continues into its children, so nested scrollers are also
			// found.
			pdsList.add((PdcDataScroller) parent);
		}
		// checa filhos com recursividade
		List components = parent.getChildren();

		// Recursion stops at components with no children list; facets and children are both
		// visited.
		if (components == null) {
			return pdsList;
		} else {
			for (Iterator iterator = parent.getFacetsAndChildren(); iterator.hasNext();) {
				UIComponent component = (UIComponent) iterator.next();
				pdsList = findPdcDataScrollerComponent(component, pdsList);
			}
			return pdsList;
		}
	}

	@Override
	public PhaseId getPhaseId() {
		return PhaseId.RENDER_RESPONSE;
	}

}
