package br.com.elnoza.web.aq.application.session.bean;

import br.com.elnoza.web.aq.application.pagination.util.AWBPaginationButtonState;
import br.com.elnoza.web.aq.application.pagination.util.AWBPaginationState;

import java.io.Serializable;

/**
 * State of one pagination (one resource and state id) kept in the user's session between
 * requests: the direction asked for and the last one done, the buttons' state, the range of the
 * page shown, whether there is more data on either side and the fast-step size. Stored and read
 * through AWBPaginationSessionState.
 */
public class AWBPaginationDataState implements Serializable {

	/**
	 * States live in the session map, so this object goes with the session when it is serialized;
	 * every field kept here must be serializable too.
	 */
	private static final long serialVersionUID = 1L;

	private AWBPaginationState nextPageDirection;

	private AWBPaginationState lastPageDirection;

	private AWBPaginationButtonState awbPaginationButtonState;

	/**
	 * This and the other Boolean fields stay null until set, so unboxing them before the first set
	 * throws NullPointerException.
	 */
	private Boolean isPaginationEnable;

	private Boolean alreadyStarted;

	private Boolean hasMoreDataLeft;

	private Boolean hasMoreDataRight;

	/**
	 * Null until set, like the Boolean fields; only firstItem and fastStepPages start with a
	 * value.
	 */
	private Integer currentPageFirstRecord;

	private Integer currentPageLastRecord;

	/** First row shown; read as an int, so it starts at 0. */
	private Integer firstItem = Integer.valueOf(0);

	/** Pages in one fast step; 0 means not yet worked out. */
	private Integer fastStepPages = Integer.valueOf(0);

	public AWBPaginationState getNextPageDirection() {
		return nextPageDirection;
	}

	public void setNextPageDirection(AWBPaginationState pNextPageDirection) {
		this.nextPageDirection = pNextPageDirection;
	}

	public AWBPaginationState getLastPageDirection() {
		return lastPageDirection;
	}

	public void setLastPageDirection(AWBPaginationState pLastPageDirection) {
		this.lastPageDirection = pLastPageDirection;
	}

	public AWBPaginationButtonState getAwbPaginationButtonState() {
		return awbPaginationButtonState;
	}

	public void setAwbPaginationButtonState(AWBPaginationButtonState pAwbPaginationButtonState) {
		this.awbPaginationButtonState = pAwbPaginationButtonState;
	}

	public Boolean getIsPaginationEnable() {
		return isPaginationEnable;
	}

	public void setIsPaginationEnable(Boolean pIsPaginationEnable) {
		this.isPaginationEnable = pIsPaginationEnable;
	}

	public Boolean getAlreadyStarted() {
		return alreadyStarted;
	}

	public void setAlreadyStarted(Boolean pAlreadyStarted) {
		this.alreadyStarted = pAlreadyStarted;
	}

	public Boolean getHasMoreDataLeft() {
		return hasMoreDataLeft;
	}

	public void setHasMoreDataLeft(Boolean pHasMoreDataLeft) {
		this.hasMoreDataLeft = pHasMoreDataLeft;
	}

	public Boolean getHasMoreDataRight() {
		return hasMoreDataRight;
	}

	public void setHasMoreDataRight(Boolean pHasMoreDataRight) {
		this.hasMoreDataRight = pHasMoreDataRight;
	}

	public Integer getCurrentPageFirstRecord() {
		return currentPageFirstRecord;
	}

	public void setCurrentPageFirstRecord(Integer pCurrentPageFirstRecord) {
		this.currentPageFirstRecord = pCurrentPageFirstRecord;
	}

	public Integer getCurrentPageLastRecord() {
		return currentPageLastRecord;
	}

	public void setCurrentPageLastRecord(Integer pCurrentPageLastRecord) {
		this.currentPageLastRecord = pCurrentPageLastRecord;
	}

	public Integer getFirstItem() {
		return firstItem;
	}

	public void setFirstItem(Integer pFirstItem) {
		this.firstItem = pFirstItem;
	}

	public Integer getFastStepPages() {
		return fastStepPages;
	}

	public void setFastStepPages(Integer pFastStepPages) {
		this.fastStepPages = pFastStepPages;
	}
}
