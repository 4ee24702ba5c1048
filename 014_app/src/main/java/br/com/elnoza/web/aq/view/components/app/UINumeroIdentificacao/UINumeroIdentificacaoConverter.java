/*
 * Converts between the dash-joined text form of an identification number and the eight-field data
 * object. Parsing splits on dashes into at most eight parts, in order. Formatting writes all eight
 * parts with seven dashes between them, leaving a part empty where it is null.
 */
package br.com.elnoza.web.aq.view.components.app.UINumeroIdentificacao;

import br.com.elnoza.web.aq.view.components.base.UIComponentConverter.UIComponentConverter;

import java.util.StringTokenizer;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;


public class UINumeroIdentificacaoConverter extends UIComponentConverter {		

	/**
	 * Always returns a new object, never null. A null or blank string yields an object whose eight
	 * fields are all null, and any tokens after the eighth are ignored.
	 */
	public Object getAsObject(FacesContext context, UIComponent component, String submitedValue) throws ConverterException {
		final NumeroIdentificacaoDataType c = new NumeroIdentificacaoDataType();		
	
		if (submitedValue != null && !submitedValue.trim().equals("")) {
			// StringTokenizer skips empty segments, so parts only keep their positions when every
			// segment is non-empty, which decode ensures by writing # for blank boxes. For example
			// "12-#-3" sets input1=12, input2=# and input3=3.
			StringTokenizer st = new StringTokenizer(submitedValue,"-");		
		
			if (st.hasMoreTokens()) {
				c.setInput1(st.nextElement().toString());
			}
			if (st.hasMoreTokens()) {
				c.setInput2(st.nextElement().toString());
			}
			if (st.hasMoreTokens()) {
				c.setInput3(st.nextElement().toString());
			}
			if (st.hasMoreTokens()) {
				c.setInput4(st.nextElement().toString());
			}
			if (st.hasMoreTokens()) {
				c.setInput5(st.nextElement().toString());
			}
			if (st.hasMoreTokens()) {
				c.setInput6(st.nextElement().toString());
			}
			if (st.hasMoreTokens()) {
				c.setInput7(st.nextElement().toString());
			}
			if (st.hasMoreTokens()) {
				c.setInput8(st.nextElement().toString());
			}
		}
		
		return c;
	}

	public String getAsString(FacesContext context, UIComponent component, Object object) throws ConverterException {

		final StringBuffer sb = new StringBuffer();		
		// Precondition: object is null or a NumeroIdentificacaoDataType, otherwise the cast throws
		// ClassCastException. A null object gives seven dashes alone. For example input1=123 and
		// input3=9 with the rest null gives 123--9-----.
		NumeroIdentificacaoDataType c = (NumeroIdentificacaoDataType)object;
 		
		if (c != null && c.getInput1() != null)	{
			sb.append(c.getInput1());
		}
		sb.append('-');
		
		if (c != null && c.getInput2() != null)	{
			sb.append(c.getInput2());
		}
		sb.append('-');

		if (c != null && c.getInput3() != null)	{
			sb.append(c.getInput3());
		}
		sb.append('-');
	
		if (c != null && c.getInput4() != null)	{
			sb.append(c.getInput4());
		}
		sb.append('-');
			
		if (c != null && c.getInput5() != null)	{
			sb.append(c.getInput5());
		}
		sb.append('-');
			
		if (c != null && c.getInput6() != null)	{
			sb.append(c.getInput6());
		}
		sb.append('-');			

		if (c != null && c.getInput7() != null)	{
			sb.append(c.getInput7());
		}
		sb.append('-');			

		if (c != null && c.getInput8() != null)	{
			sb.append(c.getInput8());
		}
		
		return sb.toString();
	}
}
