package br.com.elnoza.web.aq.application.pdc.session.bean;

import br.com.elnoza.web.aq.application.pagination.util.AWBPaginationButtonState;
import br.com.elnoza.web.aq.application.pagination.util.AWBPaginationState;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Estado da paginação de um processo PDC: a direção pedida (next) e a última executada (last), o
 * indicador de mais dados devolvido pelo PDC e, a partir dele, se há dados à esquerda e à direita
 * da página atual.
 */
public class PDCPaginationBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private AWBPaginationState nextPageDirection = null;
	private AWBPaginationState lastPageDirection = null;
	private boolean moreData = false;
	private boolean hasMoreDataLeft = false;
	private boolean hasMoreDataRight = false;
	private PDCDataBean parent = null;
	/**
	 * Null until set.
	 */
	private Integer firstItem = null;
	private AWBPaginationButtonState buttonState = null;
	private Map<String, Object> pdcSessionParamMap = new HashMap<String, Object>();

	public AWBPaginationState getNextPageDirection() {
		return nextPageDirection;
	}

	public void setNextPageDirection(AWBPaginationState nextPageDirection) {
		this.nextPageDirection = nextPageDirection;
	}

	public AWBPaginationState getLastPageDirection() {
		return lastPageDirection;
	}

	public void setLastPageDirection(AWBPaginationState lastPageDirection) {
		this.lastPageDirection = lastPageDirection;
	}

	/**
	 * True quando o PDC indicou mais dados na direção da última leitura.
	 */
	public boolean hasMoreData() {
		return moreData;
	}

	public void setMoreData(boolean moreData) {
		this.moreData = moreData;
	}

	public boolean isHasMoreDataLeft() {
		return hasMoreDataLeft;
	}

	public boolean isHasMoreDataRight() {
		return hasMoreDataRight;
	}

	/**
	 * The same as configureHasMoreData(0): this read counts as the first call.
	 */
	public void configureHasMoreData() {
		configureHasMoreData(0);
	}

	/**
	 * Works out the data left and right of the current page from the last direction read and the
	 * moreData flag. Forward reads (initial, first, next, fast forward) put moreData on the right;
	 * backward reads (previous, fast rewind, last) put it on the left. Next and fast forward always
	 * leave data on the left, previous and fast rewind always on the right; the opening reads
	 * (initial, first, last) do so only when they were not the first of a multi-call sequence
	 * (nCalls &gt; 0).
	 */
	public void configureHasMoreData(int nCalls) {
		// Worked cases. NEXT with moreData false gives left true and right false. LAST with nCalls
		// 0 and moreData true gives left true and right false. A null last direction falls into
		// the final branch, so it is treated as a forward opening read.
		AWBPaginationState last = this.lastPageDirection;
		if (last == AWBPaginationState.PREVIOUS_OPERATION || last == AWBPaginationState.FAST_REWIND) {
			this.hasMoreDataLeft = this.moreData;
			this.hasMoreDataRight = true;
		} else if (last == AWBPaginationState.LAST_OPERATION) {
			this.hasMoreDataLeft = this.moreData;
			this.hasMoreDataRight = nCalls > 0;
		} else if (last == AWBPaginationState.NEXT_OPERATION || last == AWBPaginationState.FAST_FORWARD) {
			this.hasMoreDataRight = this.moreData;
			this.hasMoreDataLeft = true;
		} else {
			this.hasMoreDataRight = this.moreData;
			this.hasMoreDataLeft = nCalls > 0;
		}
	}

	/**
	 * Switches pagination on or off for the process data bean that holds this bean.
	 */
	public void enablePagination(boolean enable) {
		// Does nothing if the bean has no parent.
		if (this.parent != null) {
			this.parent.setProcessWithPagination(enable);
		}
	}

	/**
	 * The process data bean that holds this bean.
	 */
	public void setParent(PDCDataBean parent) {
		this.parent = parent;
	}

	/**
	 * Copies the pagination state of this bean into target (all but the parent) and returns it.
	 */
	public PDCPaginationBean clone(PDCPaginationBean target) {
		// Copy rules: buttonState is shared between the two beans, and the map is copied. Later
		// puts on one map do not show in the other, but the map values themselves are shared.
		target.nextPageDirection = this.nextPageDirection;
		target.lastPageDirection = this.lastPageDirection;
		target.moreData = this.moreData;
		target.hasMoreDataLeft = this.hasMoreDataLeft;
		target.hasMoreDataRight = this.hasMoreDataRight;
		target.firstItem = this.firstItem;
		target.buttonState = this.buttonState;
		target.pdcSessionParamMap = new HashMap<String, Object>(this.pdcSessionParamMap);
		return target;
	}

	public Integer getFirstItem() {
		return firstItem;
	}

	public void setFirstItem(Integer firstItem) {
		this.firstItem = firstItem;
	}

	public AWBPaginationButtonState getButtonState() {
		return buttonState;
	}

	public void setButtonState(AWBPaginationButtonState buttonState) {
		this.buttonState = buttonState;
	}

	/**
	 * Returns the live map. Changes to it change this bean.
	 */
	public Map<String, Object> getPdcSessionParamMap() {
		return pdcSessionParamMap;
	}
}
