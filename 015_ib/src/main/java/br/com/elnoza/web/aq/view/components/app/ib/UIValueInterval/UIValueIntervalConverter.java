/*
 * Turns the interval widget's text into a ValueIntervalDataType and back. The text is two numbers
 * separated by one space. getAsObject strips the component's thousands separator from each number,
 * turns its cents separator into a dot and parses the result into a Double. getAsString writes
 * both bounds back using the configured cents separator.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UIValueInterval;

import br.com.elnoza.web.aq.view.components.base.UIComponentConverter.UIComponentConverter;

import java.math.BigDecimal;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;

public class UIValueIntervalConverter extends UIComponentConverter {

	@Override
	public Object getAsObject(FacesContext context, UIComponent component, String value) throws ConverterException 
	{
		UIValueInterval uiValueInterval = (UIValueInterval)component;

		uiValueInterval.getThousandsSeparator();
		uiValueInterval.getCentsSeparator();

		// Default separators, replaced by the component's own values when those are set; the
		// renderer's script uses the same defaults.
		String thousandSeparator = ".";
		String centSeparator = ",";

		String _valueInicio = "";
		String _valueFinal = "";
		
		ValueIntervalDataType v = new ValueIntervalDataType();

		// A null or blank value returns an empty ValueIntervalDataType with neither bound set.
		if(value != null && !value.trim().equals("")){

			String []args = value.split(" ");

			if(args.length > 0){
				_valueInicio = args[0];

				if(uiValueInterval.getThousandsSeparator() != null && uiValueInterval.getThousandsSeparator().trim() != ""){
					thousandSeparator = uiValueInterval.getThousandsSeparator().trim();
				}
				// Example with the default separators: "1.234,56" becomes "1234,56" here and then
				// "1234.56" below, which parses to 1234.56.
				_valueInicio = _valueInicio.replace(thousandSeparator, "");

				if(uiValueInterval.getCentsSeparator() != null && uiValueInterval.getCentsSeparator().trim() != ""){
					centSeparator = uiValueInterval.getCentsSeparator().trim();
				}
				_valueInicio = _valueInicio.replace(centSeparator, ".");

				// A token that does not parse leaves that bound unset instead of failing the
				// conversion. This covers the "#" placeholder the renderer sends for an empty
				// start field, and a trailing "null" when the end field was absent.
				try{
					Double valueInicio = Double.parseDouble(_valueInicio);
					v.setValueInicio(valueInicio);
				}catch(NumberFormatException e){

				}
			}

			String []arr = value.split(" ");

			// Only a second space-separated token sets the end bound; any further tokens are
			// ignored.
			if(arr.length > 1){
				_valueFinal = arr[1];

				if(uiValueInterval.getThousandsSeparator() != null && uiValueInterval.getThousandsSeparator().trim() != ""){
					thousandSeparator = uiValueInterval.getThousandsSeparator();
				}
				_valueFinal = _valueFinal.replace(thousandSeparator, "");

				if(uiValueInterval.getCentsSeparator() != null && uiValueInterval.getCentsSeparator().trim() != ""){
					centSeparator = uiValueInterval.getCentsSeparator();
				}
				_valueFinal = _valueFinal.replace(centSeparator, ".");

				try{
					Double valueFinal = Double.parseDouble(_valueFinal);
					v.setValueFinal(valueFinal);
				}catch(NumberFormatException e){

				}
			}			
		}

		return v;
	}

	@Override
	public String getAsString(FacesContext context, UIComponent component, Object value) throws ConverterException 
	{
		StringBuffer sb = new StringBuffer();

		ValueIntervalDataType v = (ValueIntervalDataType)value;

		sb.append("");

		// Output appears only when both bounds are set; the two numbers are separated by a space
		// and written with the configured cents separator.
		if (v != null && v.getValueInicio() != null && v.getValueFinal() != null){
			UIValueInterval uiValueInterval = (UIValueInterval)component;
			sb.append(formatValue(uiValueInterval, v.getValueInicio()));
			sb.append(" ");
			sb.append(formatValue(uiValueInterval, v.getValueFinal()));
		}

		return sb.toString();
	}

	/**
	 * Thousands separators are not put back. For example, 1234.56 gives "1234,56" and 2000.0 gives
	 * "2000,0", because BigDecimal.valueOf keeps the digits of Double.toString.
	 */
	private String formatValue(UIValueInterval uiValueInterval, Double d)
	{
		String centSeparator = ",";
		if(uiValueInterval.getCentsSeparator() != null && uiValueInterval.getCentsSeparator().trim() != ""){
			centSeparator = uiValueInterval.getCentsSeparator().trim();
		}
		return BigDecimal.valueOf(d).toPlainString().replace(".", centSeparator);
	}
}
