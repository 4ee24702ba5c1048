package br.com.elnoza.web.aq.view.converters.impl;

import br.com.elnoza.web.aq.view.converters.base.ConverterBase;

import java.text.DecimalFormat;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;

/**
 * Componente que converte um valor para o padrão de CNPJ do Bradesco (000.000.000/00000-00) <br>
 * Formatos de entrada aceitos: <br>
 * somente dígitos (de 8 a 16) <br>
 * 000.000.000/00000-00 <br>
 * 000000000/00000-0 ou 000000000/00000-00 <br>
 * 
 */
public class CNPJConverter extends ConverterBase {
    
    
    /**
     * {@inheritDoc}
     */
    public Object getAsObject(FacesContext context, UIComponent component, String value) throws ConverterException {
        return convertCNPJ(context, component, value);
    }
    
    /**
     * {@inheritDoc}
     */
    public String getAsString(FacesContext context, UIComponent component, Object value) throws ConverterException {
        // This cast fails for any non-String value, so the bound value must already be text.
        return convertCNPJ(context, component, (String) value);
    }
    
    /**
     * Método que converte e retorna uma String no padrão de CNPJ do Bradesco
     * 
     * @param context FacesContext
     * @param component UIComponent
     * @param cnpj String
     * @return String
     * @throws ConverterException the converter exception
     */
    private String convertCNPJ(FacesContext context, UIComponent component, String cnpj) throws ConverterException {
        String numero = null;
        String filial = null;
        String control = null;
        String masc1 = "\\d{8,16}";
        String masc2 = "\\d{3}\\.\\d{3}\\.\\d{3}\\/\\d{5}\\-\\d{2}";
        String masc3 = "\\d{9}\\/\\d{5}\\-\\d{1,2}";
        if(cnpj == null || cnpj.equals("")){
            return "";
        }
        if(cnpj.matches(masc1)) {
            int lon = cnpj.length();
            // Only the last seven digits belong to the branch and the control, so any extra
            // leading digits all go to the number. For "12345678" that gives number "1", branch
            // "23456" and control "78".
            numero = cnpj.substring(0, lon - 7);
            filial = cnpj.substring(lon - 7, lon - 2);
            control = cnpj.substring(lon - 2);
            // Eight to sixteen digits always parse into a long. A number longer than nine digits
            // has its extra leading digits kept by the grouping pattern, so the result can exceed
            // the documented mask.
            cnpj = format(context, component, numero, filial, control);
        } else if(cnpj.matches(masc2)) {
            // The dots at positions 3 and 7 are dropped, leaving nine digits. The slash is at
            // position 11, so the branch starts at 12 and the control starts after the dash at 17.
            numero = cnpj.substring(0, 3) + cnpj.substring(4, 7) + cnpj.substring(8, 11);
            filial = cnpj.substring(12, 17);
            control = cnpj.substring(18);
            cnpj = format(context, component, numero, filial, control);
        } else if(cnpj.matches(masc3)) {
            numero = cnpj.substring(0, 9);
            filial = cnpj.substring(10, 15);
            // The control may be one digit here, and format left-pads it to two.
            control = cnpj.substring(16);
            cnpj = format(context, component, numero, filial, control);
        } else {
            // Unmatched input is passed to addErrorMessage and is also returned unchanged.
            String[] params = {cnpj};
            addErrorMessage(params, "error.cnpj.converter.input", context, component);
        }
        // The result has the form "000.000.000/00000-00". Input that is already formatted matches
        // masc2, so converting it again gives the same text.
        return cnpj;
    }
    
    /**
     * Método que resgata e formata os blocos do valor especificado
     * 
     * @param context FacesContext
     * @param component UIComponent
     * @param numero String
     * @param filial String
     * @param control String
     * @return String
     * @throws ConverterException the converter exception
     */
    private String format(FacesContext context, UIComponent component, String numero, String filial, String control)
            throws ConverterException {
        try {
            // Each block is zero-padded to a fixed width, for example 1 becomes "000.000.001".
            DecimalFormat fmt = new DecimalFormat("000,000,000");
            // Commas are replaced with dots because the grouping character in the output comes
            // from the default locale.
            numero = fmt.format(Long.parseLong(numero)).replaceAll(",", ".");
            fmt.applyPattern("00000");
            filial = fmt.format(Long.parseLong(filial));
            fmt.applyPattern("00");
            control = fmt.format(Long.parseLong(control));
        } catch(Exception e) {
            String[] params = {numero, filial, control};
            addErrorMessage(params, "error.format.cnpj.converter.input", context, component);
        }
        return numero + "/" + filial + "-" + control;
    }
}
