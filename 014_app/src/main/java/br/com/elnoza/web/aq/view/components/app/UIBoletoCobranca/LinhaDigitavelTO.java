/*
 * Builds a fixed-layout identification string from two text parts. geraIdentificacao, reached
 * directly or through getIdentificacao, takes characters from the first part and pads the second
 * with leading zeros. It then appends a slice of the first part, removing separators first when
 * that part contains a dot.
 */
package br.com.elnoza.web.aq.view.components.app.UIBoletoCobranca;

public class LinhaDigitavelTO {
	
	static final int QUATRO = 4;
	
	static final int QUATORZE = 14;
	
	static final int NOVE = 9;
	
	static final int DEZENOVE = 19;
	
	static final int VINTE_SEIS = 26;
	
	static final int VINTE_NOVE = 29;
	
	static final int ZERO = 0;
	
    private String primeiraParte = null;
	
	private String segundaParte = null;
	
	public LinhaDigitavelTO() {
		super();
	}	
	
	public String getPrimeiraParte() {
		return primeiraParte;
	}

	public void setPrimeiraParte(String aPrimeiraParte) {
		primeiraParte = aPrimeiraParte;
	}

	public String getSegundaParte() {
		return segundaParte;
	}

	public void setSegundaParte(String aSegundaParte) {
		segundaParte = aSegundaParte;
	}

	public String getIdentificacao() {
		return geraIdentificacao(this);
	}
	
	/**
	 * Both parts must be non-null, and the first must have at least 26 characters when the slice
	 * is taken, or substring throws. With a second part of up to 14 characters, the result is 4 +
	 * 1 + 14 + 25 = 44 characters.
	 */
	public static String geraIdentificacao(LinhaDigitavelTO linhaDigitavel) {
		String priPart = linhaDigitavel.getPrimeiraParte().trim();
		String segPart = linhaDigitavel.getSegundaParte().trim();
		StringBuffer stringBuffer = null;  
		
		StringBuffer sbId = new StringBuffer(priPart.substring(ZERO, QUATRO));		
		sbId.append(priPart.charAt(priPart.length() - 1));
		sbId.append(LinhaDigitavelTO.makeSize(segPart, QUATORZE));
		stringBuffer = new StringBuffer(priPart);
		
		if (stringBuffer.toString().indexOf(".") != -1) {
			tiraChar(stringBuffer, '.');
			tiraChar(stringBuffer, ' ');
			// Each deleteCharAt shifts later characters left, so these three calls remove what
			// were positions 9, 20 and 31 of the stripped text.
			stringBuffer.deleteCharAt(NOVE);
			stringBuffer.deleteCharAt(DEZENOVE);
			stringBuffer.deleteCharAt(VINTE_NOVE);
		}
		sbId.append(stringBuffer.substring(stringBuffer.length() - VINTE_SEIS, stringBuffer.length() - 1)); 
		return sbId.toString();  
	}
	
    private static void tiraChar(StringBuffer stringBuffer, char caracter) {
		int pos = stringBuffer.toString().indexOf(caracter);
		while(pos != -1) {
			stringBuffer.deleteCharAt(pos);
			pos = stringBuffer.toString().indexOf(caracter);
		}
	}
	/**
	 * Only pads, never truncates: a longer value is returned unchanged and lengthens the
	 * identification.
	 */
	private static String makeSize(String campo, int size) {
		StringBuffer stringBuffer = new StringBuffer(campo);
		while (stringBuffer.length() < size) {
			stringBuffer.insert(ZERO,"0");
		}
		return stringBuffer.toString();
	}
}
