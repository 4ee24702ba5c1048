/*
 * Phase listener that runs just before the render response phase. It collects every
 * AWBDataScroller in the view tree and calls resetUIData on those whose saved pagination state has
 * no last page direction. The first pass looks only at scrollers whose resource is "pdc" and reads
 * their PDCPaginationBean from the PDC session manager. The second pass looks at every scroller
 * and reads AWBPaginationSessionState by resource and state id. A "pdc" scroller can therefore be
 * reset in both passes.
 */
package br.com.elnoza.web.aq.view.components.datascroller;

import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.aq.application.pagination.util.AWBPaginationState;
import br.com.elnoza.web.aq.application.pdc.session.bean.PDCPaginationBean;
import br.com.elnoza.web.aq.application.pdc.util.PDCServiceFactory;
import br.com.elnoza.web.aq.application.session.ISessionManager;
import br.com.elnoza.web.aq.application.session.bean.AWBPaginationDataState;
import br.com.elnoza.web.aq.application.session.bean.AWBPaginationSessionState;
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
 * Listener que, antes da renderização da página, reseta os datascrollers
 * cujo estado de paginação não possui direção de página.
 * 
 *  
 */
public class AWBDataScrollerListener implements PhaseListener
{ 

	private static final long serialVersionUID = 317680727859409518L;

	private ISessionManager sessionManager = null;
	private IObjectManager objectManager = null;


	/* (non-Javadoc)
	 * @see javax.faces.event.PhaseListener#beforePhase(javax.faces.event.PhaseEvent)
	 */
	public void beforePhase( PhaseEvent event )
	{
		List<AWBDataScroller> componentPDS;
		
		// Any phase other than render response returns immediately, matching the phase reported by
		// getPhaseId.
		if ((event.getPhaseId().getOrdinal() != PhaseId.RENDER_RESPONSE.getOrdinal())){
			return;
		}

		FacesContext  context = event.getFacesContext();
		if (context == null)
		{
			return;
		}
		
		UIViewRoot viewRoot = context.getViewRoot();
		if (viewRoot == null)
		{
			return;
		}
		
		// Starts from facets and children of the root; the search below recurses through
		// facets and children as well.
		Iterator<UIComponent> iterator = viewRoot.getFacetsAndChildren();
		
		componentPDS = new ArrayList<AWBDataScroller>();
		
		while (iterator.hasNext())
		{
			 UIComponent component = iterator.next();
			 // The same list instance is passed in and returned, so scrollers from every root
			 // facet and child accumulate in one list.
			 componentPDS = this.findDataScrollerComponent(component, (ArrayList)componentPDS);
		}				

		for (AWBDataScroller component : componentPDS){

			sessionManager = BradescoCommonServiceFactory.getSessionManager();
			objectManager = BradescoCommonServiceFactory.getObjectManager();
			
			String stateID = component.getStateID();
			String resource = component.getResource();
			
			// Only scrollers whose resource is exactly "pdc" are checked against the PDC bean, and
			// equals requires resource to be non-null. A missing bean leaves the scroller
			// untouched.
			if (resource.equals("pdc")){
				
				PDCPaginationBean bean = PDCServiceFactory.getPdcSessionManager().getPDCPaginationBean(stateID);
				
				if (bean != null){
					AWBPaginationState lastPageDirection = bean.getLastPageDirection();
					
					// No last page direction in the saved state is the condition for resetting the
					// scroller's UI data.
					if (lastPageDirection == null){
						component.resetUIData();
					}
				}
			}
		}
		
		
		for (AWBDataScroller dataScroller : componentPDS){
			
			String stateID = dataScroller.getStateID();
			String resource = dataScroller.getResource();

			// A null data state for the resource and state id leaves the scroller unchanged in
			// this pass.
			AWBPaginationDataState awbPaginationDataState = AWBPaginationSessionState.getAWBPaginationDataState(resource, stateID);
			
			if (awbPaginationDataState != null){
				AWBPaginationState lastPageDirection = awbPaginationDataState.getLastPageDirection();
				
				if (lastPageDirection == null){
					dataScroller.resetUIData();
				}
			}		
		}
		return;
	}


	/* (non-Javadoc)
	 * @see javax.faces.event.PhaseListener#afterPhase(javax.faces.event.PhaseEvent)
	 */
	public void afterPhase( PhaseEvent event )
	{
	}


	/**
	 * Método recursivo que procura por Datascrollers na página a partir do componente raiz.
	 * @param parent
	 * @param pdsList
	 * @return a lista com os datascrollers encontrados
	 */
	private ArrayList<AWBDataScroller> findDataScrollerComponent(UIComponent parent, ArrayList<AWBDataScroller> pdsList)
	{

		// Facets and children of nested components are both searched.
		if (parent instanceof AWBDataScroller)
		{
			// A scroller is added before its subtree is searched, giving depth-first pre-order,
			// and scrollers nested inside it are still found.
			pdsList.add((AWBDataScroller) parent);
		}

		List parentChildren = parent.getChildren();

		// The null check is on the children list, but the loop walks facets and children, so facet
		// contents are searched too. Both branches return the same accumulated list.
		if (parentChildren != null)
		{
			for (Iterator iterator = parent.getFacetsAndChildren(); iterator.hasNext();)
			{
				UIComponent component = (UIComponent) iterator.next();

				pdsList = findDataScrollerComponent(component, pdsList);
			}
			
		}
		else
		{
			return pdsList;
		}

		return pdsList;
	}


	public PhaseId getPhaseId()
	{
		// Registering for RENDER_RESPONSE is what makes beforePhase run just before the page is
		// rendered.
		return PhaseId.RENDER_RESPONSE;
	}
}
