/*
 * Static string helpers: null-safe trimming, replacing accented and unwanted characters, right
 * zero padding, stripping leading zeros, CPF/CNPJ formatting and mask formatting. No state is kept
 * beyond two lookup tables that filtrar reads by matching index.
 */
package br.com.elnoza.web.custodia.service.business.util;

import java.text.DecimalFormat;
import java.text.ParseException;

import javax.swing.text.MaskFormatter;

public final class  StringUtils {

	/**
	 * Each character of tabDe maps to the character at the same index in tabPara, so both strings
	 * must keep equal length and order.
	 */
	private static final String tabDe = "ãõñáéíóúýäëïöüÿàèìòùâêîôûçÃÕÑÁÉÍÓÚÝÄËÏÖÜŸÀÈÌÒÙÂÊÎÔÛÇªºåÅ²³";;    
    private static final String tabPara = "aonaeiouyaeiouyaeiouaeioucAONAEIOUYAEIOUYAEIOUAEIOUCaoaA23";;
	private static final String TEXTO_VAZIO = "";
    
    public static String trataString(final Object str){
		if (str != null) {
			return str.toString().trim();
		} else {
			return TEXTO_VAZIO;
		}
	}

/**
 * Null stays null; table characters are swapped, other characters below 32, from 127 up or in the
 * listed punctuation become '?', so "São & x" gives "Sao ? x".
 */
public static String filtrar(final String linha) {

		String retorno = null;

		if (linha == null) {
			return null;
		}

		StringBuffer sb = new StringBuffer(linha);

		for (int i = 0; i < sb.length(); i++) {

			char c = sb.charAt(i);

			int posE = tabDe.indexOf(c);

			if (posE >= 0) {
				sb.setCharAt(i, tabPara.charAt(posE));

			} else {
				if (c < 32 || c >= 127 || "&<>~^¨'\"/\\_`|".indexOf(c) >= 0) {
					sb.setCharAt(i, '?');
				}
			}
		}

		// Empty input comes back as one space.
		sb = sb.length() == 0 ? sb.append(" ") : sb;

		retorno = sb.toString();

		return retorno;
	}
	
	/**
	 * Appends one zero per recursive call until the length reaches quantidadeZeros: ("12", 4)
	 * gives "1200".
	 */
	public static String adicionaZerosADireita(String strNumero, int quantidadeZeros)
	{
		String retorno = null;
		
		if(strNumero.length()<quantidadeZeros)
		{
			retorno = adicionaZerosADireita(strNumero+"0", quantidadeZeros);
		}
		else
		{
			retorno = strNumero;
		}
		
		return retorno;
	}
	
	/**
	 * "00120" gives "120"; an all-zero string never breaks the loop, so it returns unchanged.
	 */
	public static String cortaZerosAEsquerda(String strNumero)
	{
		String retorno = strNumero;
		
		for(int i=0;i<retorno.length(); i++)
		{
			if(retorno.charAt(i) != '0')
			{	
				retorno = retorno.substring(i);
				break;
			}
		}
		
		return retorno;
	}

	/**
	* Formata o codigo como CPF (filial zero) ou CNPJ.
	*/
	public static String formatarCpfCnpj(long codigo, int filial, int controle) {
		
		String retorno = null;

		if (codigo == 0L && filial == 0 && controle == 0) {
			return TEXTO_VAZIO;
		}

		final DecimalFormat dfControle = new DecimalFormat("00");

		if (filial == 0) { // CPF   999.999.999-99
			DecimalFormat dfCodigo = new DecimalFormat("000,000,000");
			retorno = dfCodigo.format(codigo) + "-"
					+ dfControle.format(controle);
		}

		else { // CNPJ  99.999.999/9999-99
			DecimalFormat dfCodigo = new DecimalFormat("00,000,000");
			DecimalFormat dfFilial = new DecimalFormat("0000");
			retorno = dfCodigo.format(codigo) + "/" + dfFilial.format(filial)+ "-" + dfControle.format(controle);
		}
		
		// DecimalFormat groups with the default locale's separator; any commas become dots, so
		// 123456789 with controle 9 gives 123.456.789-09.
		retorno = retorno.replace(Constantes.TEXTO_VIRGULA,Constantes.TEXTO_PONTO);
		
		return retorno;
	}

    
    /*
    *   Aplica a mascara informada ao texto.
    * */
    public static String formatarString(String texto, String mascara) throws ParseException {
        
    	String retorno = null;
        
        MaskFormatter mf = new MaskFormatter(mascara);
        
        mf.setValueContainsLiteralCharacters(false);
        
        // Literals are not expected in texto: mask "##.###" with "12345" gives "12.345"; a
        // mismatch throws ParseException.
        retorno = mf.valueToString(texto);
        
        return retorno;
    
    }

    
}
