package br.com.elnoza.web.aq.view.components.app.ib.UICalendarPeriod;

import br.com.elnoza.web.aq.view.components.base.UIComponentConverter.UIComponentConverter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.StringTokenizer;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;

/**
 * Converter do componente UICalendarPeriod.
 *
 */
public class UICalendarPeriodConverter extends UIComponentConverter {

	/**
	 * Converte o valor submetido ("dd/MM/yyyy-dd/MM/yyyy") em CalendarPeriodDataType.
	 *
	 * {@inheritDoc}
	 */
	@Override
	public Object getAsObject(FacesContext context, UIComponent component, String submittedValue) throws ConverterException {
		// A ParseException is swallowed, so bad input still returns a period object. Dates parsed
		// before the failure are kept, and the rest stay null.
		CalendarPeriodDataType c = null;
		try {
			c = new CalendarPeriodDataType();
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

			// A null or blank submission gives an empty period, never null.
			if (submittedValue != null && !submittedValue.trim().equals("")) {
				// The value is split on "-", so "01/02/2020-15/02/2020" yields the begin and end
				// dates. Tokens after the second are ignored, and with a single token only the
				// begin date is set.
				StringTokenizer st = new StringTokenizer(submittedValue, "-");
				if (st.hasMoreTokens()) {
					c.setBeginDate(sdf.parse(st.nextElement().toString()));
				}

				if (st.hasMoreTokens()) {
					c.setEndDate(sdf.parse(st.nextElement().toString()));
				}
			}
		} catch (ParseException pe) {
		}
		return c;
	}

	/**
	 * getAs string.
	 *
	 * @param context
	 *            the context
	 * @param component
	 *            the component
	 * @param object
	 *            the object
	 * @return the as string
	 */
	@Override
	public String getAsString(FacesContext context, UIComponent component, Object object) throws ConverterException {

		StringBuffer data = new StringBuffer("");

		// The output uses the same dd/MM/yyyy-dd/MM/yyyy layout that getAsObject reads, so a value
		// survives a round trip.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

		// Anything that is not a CalendarPeriodDataType, including null, becomes an empty string.
		if (object instanceof CalendarPeriodDataType) {
			if (object != null) {

				// A missing begin or end date is left out of the output.
				if (((CalendarPeriodDataType) object).getBeginDate() != null) {
					data.append(sdf.format(((CalendarPeriodDataType) object).getBeginDate()));
				}
				if (((CalendarPeriodDataType) object).getEndDate() != null) {
					data.append("-");
					data.append(sdf.format(((CalendarPeriodDataType) object).getEndDate()));
				}
			}
		}
		return data.toString();
	}
}
