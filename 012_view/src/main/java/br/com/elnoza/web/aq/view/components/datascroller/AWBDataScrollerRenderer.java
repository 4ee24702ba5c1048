/*
 * Renders a paging scroller whose page controls are command buttons instead of links, and prints a
 * "first - last / total" record index above the base scroller output. For button facets,
 * renderFacet uses disableButtons to enable or disable each button. The decision comes from an
 * enum state computed by the scroller from pagination data kept in session under the scroller's
 * resource and stateID pair. encodeEnd reads that same session entry to choose the record range,
 * and writes the computed range back so later renders reuse it.
 */
package br.com.elnoza.web.aq.view.components.datascroller;

import br.com.elnoza.web.aq.application.pagination.util.AWBPaginationButtonState;
import br.com.elnoza.web.aq.application.session.bean.AWBPaginationDataState;
import br.com.elnoza.web.aq.application.session.bean.AWBPaginationSessionState;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.arq.UISubmitCheck.component.UISubmitCheckClient;

import java.io.IOException;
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

public class AWBDataScrollerRenderer extends HtmlDataScrollerRenderer {

	public static final String RENDERER_TYPE = "br.com.elnoza.web.aq.view.components.AWBDataScroller";

	/**
	 * Button facets are rendered directly, without the base link wrapper, and return early; any
	 * other facet falls through to the link path at the end.
	 */
	protected void renderFacet(FacesContext facesContext, HtmlDataScroller dataScroller,
			UIComponent facet, String facetName) throws IOException {
		String clientId = null;
		UIParameter param = null;
		List children = null;
		boolean hasSubmitCheck = false;
		UIComponent link = null;
		if (facet instanceof HtmlCommandButton) {
			final HtmlCommandButton button = ((HtmlCommandButton) facet);
			// Marked transient, like the parameter and submit check below, so these per-render
			// additions are not kept in the saved view state.
			button.setTransient(true);
			clientId = dataScroller.getClientId(facesContext);
			param = ((UIParameter) facesContext.getApplication().createComponent(
					"javax.faces.Parameter"));
			// Example: scroller id "scr" and facet "next" give the id "scrnext_param".
			param.setId(dataScroller.getId() + facetName + "_param");
			param.setTransient(true);
			// The parameter's name is the scroller client id and its value is the facet name, so
			// the submit carries that pair alongside the button.
			param.setName(clientId);
			param.setValue(facetName);
			// With an empty table, the session entry for this resource and stateID is overwritten
			// with null before the button state is computed.
			if (dataScroller.getUIData().getRowCount() == 0 ){
				AWBDataScroller dtScr = (AWBDataScroller) dataScroller;
				String resource = dtScr.getResource();
				String stateID = dtScr.getStateID();
				
				AWBPaginationDataState awbPaginationDataState = AWBPaginationSessionState.getAWBPaginationDataState(resource, stateID);
				awbPaginationDataState =  null;
				AWBPaginationSessionState.setAWBPaginationDataState(resource, stateID, awbPaginationDataState);
			}
			disableButtons(dataScroller, button, facetName);
			children = button.getChildren();
			children.add(param);
			hasSubmitCheck = false;	
			// Each child is rendered, but only the first UISubmitCheckClient is; any later ones
			// are skipped, so at most one submit check is written.
			for (final Iterator it = button.getChildren().iterator(); it.hasNext();) {
				final UIComponent child = (UIComponent) it.next();
				if (hasSubmitCheck && child instanceof UISubmitCheckClient) {
					continue;
				} else if (child instanceof UISubmitCheckClient) {
					hasSubmitCheck = true;
				}
				RendererUtils.renderChild(facesContext, child);
			}			
			// When no submit check was among the children, one is created, attached and rendered,
			// so every button facet ends up with one.
			if (hasSubmitCheck == false) {
				// client user don't add the submit check.
				final UISubmitCheckClient submitCheckClient = getSubmitCheck(
						facesContext, button.getId(), facetName);
				children.add(submitCheckClient);
				RendererUtils.renderChild(facesContext, submitCheckClient);
			}
			button.encodeBegin(facesContext);
			if (button.getRendersChildren()) {
				button.encodeChildren(facesContext);
			}
			button.encodeEnd(facesContext);
			return;		
		}
		// Non-button facets are wrapped in the link from the base renderer: the link opens, the
		// facet encodes inside it, then the link closes.
		link = getLink(facesContext, dataScroller, facetName);
		link.encodeBegin(facesContext);
		facet.encodeBegin(facesContext);
		if (facet.getRendersChildren()) {
			facet.encodeChildren(facesContext);
		}
		facet.encodeEnd(facesContext);
		link.encodeEnd(facesContext);
	}

	/**
	 * Only acts for AWBDataScroller. The stored button state and the two "more data" flags, with
	 * null treated as false, are passed to getButtonState. Its result decides whether this facet's
	 * button is enabled.
	 */
	private void disableButtons(final HtmlDataScroller dataScroller,
			final HtmlCommandButton button, final String facetName) {
		if (dataScroller instanceof AWBDataScroller) {
			String stateID = null;
			String resource = null;
			AWBPaginationDataState awbPaginationDataState = null;
			AWBPaginationButtonState buttonStateOld = null;
			AWBPaginationButtonState buttonStateNew = null;
			Boolean hasMoreDataRight = false;
			Boolean hasMoreDataLeft = false;
			final AWBDataScroller buttonDataScroller = (AWBDataScroller) dataScroller;
			stateID = buttonDataScroller.getStateID();
			resource = buttonDataScroller.getResource();
			awbPaginationDataState = AWBPaginationSessionState.getAWBPaginationDataState(resource, stateID);
			buttonStateOld = awbPaginationDataState.getAwbPaginationButtonState();
			hasMoreDataRight = awbPaginationDataState.getHasMoreDataRight();
			hasMoreDataLeft = awbPaginationDataState.getHasMoreDataLeft();
			if(hasMoreDataRight == null){
				hasMoreDataRight = false;
			}
			if(hasMoreDataLeft == null){
				hasMoreDataLeft = false;
			}
			buttonStateNew = buttonDataScroller.getButtonState(buttonStateOld, hasMoreDataRight, hasMoreDataLeft);
			// LEFT means first, fastr and previous; RIGHT means last, fastf and next. For example,
			// DISABLE_RIGHT with facet "next" disables the button, while facet "first" stays
			// enabled.
			switch (buttonStateNew) {
			case DISABLE_ALL:
				disableFirstPage(button, facetName, true);
				disableLastPage(button, facetName, true);
				break;
			case DISABLE_LEFT:
				disableFirstPage(button, facetName, true);
				disableLastPage(button, facetName, false);
				break;
			case DISABLE_RIGHT:
				disableFirstPage(button, facetName, false);
				disableLastPage(button, facetName, true);
				break;
			case DISABLE_NONE:
				disableFirstPage(button, facetName, false);
				disableLastPage(button, facetName, false);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * The body is empty, so this renderer writes no page-number paginator.
	 */
	protected void renderPaginator(final FacesContext facesContext,
			final HtmlDataScroller dataScroller) throws IOException {

	}

	/**
	 * Example: button id "btn" and facet "next" give "btnsubmitCheckClientnext". With a null id,
	 * the component keeps whatever id it was created with.
	 */
	protected UISubmitCheckClient getSubmitCheck(FacesContext facesContext,
			String componentId, String facetName) {

		final Application application = facesContext.getApplication();
		final UISubmitCheckClient submitCheckClient = (UISubmitCheckClient) application
				.createComponent("UISubmitCheckClient");
		if (componentId != null) {
			submitCheckClient.setId(componentId + "submitCheckClient"
					+ facetName);
		}
		submitCheckClient.setTransient(true);

		return submitCheckClient;
	}
	
	/**
	 * Each facet name matches at most one branch. A facet outside the three left-hand names leaves
	 * the button unchanged.
	 */
	private void disableFirstPage(final HtmlCommandButton button, String facetName, boolean isDisabledFirst) {
		if ("first".equals(facetName)) {
			disableButton(button, isDisabledFirst);
		}
		
		if ("fastr".equals(facetName)) {
			disableButton(button, isDisabledFirst);
		}
		
		if ("previous".equals(facetName)) {
			disableButton(button, isDisabledFirst);
		}
	}
	
	/**
	 * Mirrors disableFirstPage for the right-hand names last, fastf and next.
	 */
	private void disableLastPage(final HtmlCommandButton button, String facetName, boolean isDisabledLast) {
		if ("last".equals(facetName)) {
			disableButton(button, isDisabledLast);
		}
		
		if ("fastf".equals(facetName)) {
			disableButton(button, isDisabledLast);
		}
		
		if ("next".equals(facetName)) {
			disableButton(button, isDisabledLast);
		}
	}
	
	private void disableButton(final HtmlCommandButton button, boolean isDisabled) {
		if (button != null) {
			button.setDisabled(isDisabled);
		}
	}



	/* (non-Javadoc)
	 * @see org.apache.myfaces.custom.datascroller.HtmlDataScrollerRenderer#encodeEnd(javax.faces.context.FacesContext, javax.faces.component.UIComponent)
	 */
	@Override
	public void encodeEnd(FacesContext context, UIComponent uiComponent) throws IOException {
		boolean showPageIndex = false; // Componente mostrando o índice ou não.
		boolean verificaNumero = false; // NRO de registros passado está correto
		Integer currentPageFirstRecord= null;
		Integer currentPageLastRecord = null;
		
		String resource = null;
		String stateID = null;
	
		int rows = 0;
		
		AWBDataScroller dataScroller = (AWBDataScroller)uiComponent;
		String cStyle = "font-family:verdana; font-size:10px;font-weight:bolder;margin-bottom:10px;text-align:center;";
		ResponseWriter writer = null;	
		// UIData não foi setado  
		if (dataScroller.getUIData()==null){
			return;
		}
		 
		if (dataScroller.getRegistersTotal() != null) {
			verificaNumero = true;
		}
		
		if (dataScroller.getShowPageIndex() != null) {
			showPageIndex = dataScroller.getShowPageIndex();
		}
		
		// The index is written only when showPageIndex is set to true and a registers total is
		// present.
		if (showPageIndex && verificaNumero  ) {	
				
				AWBPaginationDataState awbPaginationDataState = null;
				AWBPaginationButtonState buttonStateOld = null;
				AWBPaginationButtonState buttonStateNew = null;
				Boolean hasMoreDataRight = false;
				Boolean hasMoreDataLeft = false;
				
				stateID = dataScroller.getStateID();
				resource = dataScroller.getResource();
				awbPaginationDataState = AWBPaginationSessionState.getAWBPaginationDataState(resource, stateID);
				buttonStateOld = awbPaginationDataState.getAwbPaginationButtonState();
				hasMoreDataRight = awbPaginationDataState.getHasMoreDataRight();
				hasMoreDataLeft = awbPaginationDataState.getHasMoreDataLeft();
				if(hasMoreDataRight == null){
					hasMoreDataRight = false;
				}
				if(hasMoreDataLeft == null){
					hasMoreDataLeft = false;
				}
				buttonStateNew = dataScroller.getButtonState(buttonStateOld, hasMoreDataRight, hasMoreDataLeft);
				
				// Recupero os intervalos de inícios e finais obtidos do último retorno
				if (awbPaginationDataState != null) {
					Object firstRecordReturnValue = awbPaginationDataState.getCurrentPageFirstRecord();
					Object lastRecordReturnValue = awbPaginationDataState.getCurrentPageLastRecord();
					if (firstRecordReturnValue != null && lastRecordReturnValue != null) {
						if ( firstRecordReturnValue instanceof Integer && lastRecordReturnValue instanceof Integer ) {
							currentPageFirstRecord = (Integer) firstRecordReturnValue;
							currentPageLastRecord = (Integer) lastRecordReturnValue;
						}
					}
				}
				
				// Caso exista valor setando
				if (currentPageFirstRecord != null && currentPageLastRecord != null ) {
					dataScroller.setRgInicial(currentPageFirstRecord);
					dataScroller.setRgFinal(currentPageLastRecord);
				} else {

					Boolean verificaBroadcastReturn = (Boolean) BradescoCommonServiceFactory
							.getObjectManager().getAttributeByScope("session",
									"broadcastReturn");

					// The first page is assumed only when the session attribute "broadcastReturn"
					// is explicitly false and the left side is disabled. The end record is the
					// page size capped at the row count. For example, 10 rows per page and 4 rows
					// gives "1 - 4".
					if (verificaBroadcastReturn != null && verificaBroadcastReturn.equals(false)) {
						rows = dataScroller.getUIData().getRows();
						if (dataScroller.getUIData().getRows() > dataScroller.getUIData().getRowCount()) {
							rows = dataScroller.getUIData().getRowCount();
						}
						
						if (buttonStateNew == AWBPaginationButtonState.DISABLE_LEFT || buttonStateNew == AWBPaginationButtonState.DISABLE_ALL ) {
							dataScroller.setRgInicial(1);
							dataScroller.setRgFinal(rows);
						}
					}
					// An empty table always shows 0 - 0, overriding the first-page values set just
					// above.
					if (dataScroller.getUIData().getRowCount() == 0) {
						dataScroller.setRgInicial(0);
						dataScroller.setRgFinal(0);
					}
					
					
					// The session entry is read again, and the range now held by the scroller is
					// stored in it. Later renders for the same resource and stateID then take the
					// reuse branch above.
					stateID = dataScroller.getStateID();
					resource = dataScroller.getResource();
					awbPaginationDataState = AWBPaginationSessionState.getAWBPaginationDataState(resource, stateID);
					buttonStateOld = awbPaginationDataState.getAwbPaginationButtonState();
					hasMoreDataRight = awbPaginationDataState.getHasMoreDataRight();
					hasMoreDataLeft = awbPaginationDataState.getHasMoreDataLeft();
					
					if (awbPaginationDataState != null) {
						awbPaginationDataState.setCurrentPageFirstRecord(dataScroller.getRgInicial());
						awbPaginationDataState.setCurrentPageLastRecord(dataScroller.getRgFinal());
						
						AWBPaginationSessionState.setAWBPaginationDataState(resource, stateID, awbPaginationDataState);
					}
					

					
				}
				
				writer = context.getResponseWriter();
				// Writes the <div> tag
				writer.startElement("div", uiComponent);
				writer.writeAttribute("style", cStyle, null);
				writer.writeAttribute("id", "showIndex", null);
				// Writes the content
				writer.write(dataScroller.getRgInicial() + " - " + dataScroller.getRgFinal() + " / " + dataScroller.getRegistersTotal());
				writer.endElement("div");
				
		}
		// Reached on every path except the missing-UIData return, so the base scroller output
		// always follows the index.
		super.encodeEnd(context, uiComponent);
	}
	
}
