package br.com.elnoza.web.aq.view.components.app.ib.UICalendarPeriod;

import br.com.elnoza.web.aq.view.components.base.UIComponetDataType.UIComponentDataType;

import java.util.Date;

/**
 * CalendarPeriodDataType.
 * 
 */
public class CalendarPeriodDataType extends UIComponentDataType {

	private static final long serialVersionUID = 1L;

	/** A data inicial selecionada. */
	private Date beginDate = null;

	/** A data final selecionada. */
	private Date endDate = null;

	/**
	 * Get beginDate.
	 * 
	 * @return beginDate
	 */
	public Date getBeginDate() {
		return beginDate;
	}

	/**
	 * Seta o beginDate.
	 * 
	 * @param value
	 *            the new value for beginDate
	 */
	public void setBeginDate(Date value) {
		// This check looks at the old field value, not the argument, and the assignment below
		// always overwrites it, so the value passed in is what is stored, null included.
		if (beginDate == null) {
			beginDate = new Date();
		}
		this.beginDate = value;
	}

	/**
	 * Get endDate.
	 * 
	 * @return endDate
	 */
	public Date getEndDate() {
		return endDate;
	}

	/**
	 * Seta o endDate.
	 * 
	 * @param value
	 *            the new value for endDate
	 */
	public void setEndDate(Date value) {
		// As in setBeginDate, the stored value is always the argument, whatever endDate held
		// before.
		if (endDate == null) {
			endDate = new Date();
		}
		this.endDate = value;
	}

}
