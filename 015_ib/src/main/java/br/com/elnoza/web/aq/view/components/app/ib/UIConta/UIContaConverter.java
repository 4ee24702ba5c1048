package br.com.elnoza.web.aq.view.components.app.ib.UIConta;

import br.com.elnoza.web.aq.view.components.base.UIComponentConverter.UIComponentConverter;

import java.util.StringTokenizer;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;

/**
 * 
 * <H4>Objetivo:</H4>
 * <B>Conversor do Componente UIConta de Internet Banking</B>
 * <P>
 * Esta classe foi desenvolvida com o objetivo de permitir a utilização dos
 * componentes de conta.
 * </P>
 * 
 */
public class UIContaConverter extends UIComponentConverter { 
	
   /**
    * Método responsável por retornar um objeto ContaDataType, dado o valor
    * submetido no formato conta-dc.
    * 
    * @param context o contexto da requisição
    * @param component o componente a ser convertido
    * @param submitedValue o valor que está sendo carregado, no caso uma String
    */
   public Object getAsObject(FacesContext context, UIComponent component, String submitedValue) throws ConverterException {
	   // An empty ContaDataType, not null, is returned for null or blank input, so later steps
	   // always receive an object.
	   ContaDataType c = new ContaDataType();
       if(submitedValue == null || submitedValue.trim().equals("")){
		   return c;
	   }
       
       // StringTokenizer skips empty tokens. "-5" gives conta "5" and no dc, "123-4-9" drops "9",
       // and "--" gives an object with both fields null.
       StringTokenizer st = new StringTokenizer(submitedValue, "-");
       
	   if(st.hasMoreTokens()){
		   c.setConta(st.nextElement().toString());
	   }
	   
	   // The dc is set only when a second token exists, so "123" leaves dc null.
	   if(st.hasMoreTokens()){
		   c.setDc(st.nextElement().toString());
	   }
	   return c;
   }
   
   /**
    * Método responsável por retornar uma string representando o objeto.
    * 
    * @param context o contexto da requisição
    * @param component o componente a ser convertido
    * @param object o objeto a ser convertido
    */
   public String getAsString(FacesContext context, UIComponent component, Object object) throws ConverterException {
	   StringBuffer sb = new StringBuffer();
	   // Any value that is not a ContaDataType throws ClassCastException here.
	   ContaDataType c = (ContaDataType)object;
	   if(c != null && c.getConta() != null){
		   sb.append(c.getConta());
	   }
	   // The '-' is always written, so a null object or one with empty fields renders as "-". Sent
	   // back, that value becomes a ContaDataType with both fields null.
	   sb.append('-');
	   if(c != null && c.getDc() != null){
		   sb.append(c.getDc());
	   }
      
      return sb.toString();
   }   
}
