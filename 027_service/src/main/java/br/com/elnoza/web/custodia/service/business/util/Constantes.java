/*
 * Shared constant values with no methods or state: labels for statement types, punctuation and
 * fixed words for building text, a message key, zero strings and integers named after their value.
 * Java copies such constants into the classes that use them, so changing one needs those classes
 * rebuilt.
 */
package br.com.elnoza.web.custodia.service.business.util;

public class Constantes 
{
	//Tipos de extratos
	
	public static final String POSICAO_CONSOLIDADA = "Posição Consolidada";

	/**
	 * Comparisons against these labels must match exactly, including accents, case and the
	 * parenthesised SOMA suffix.
	 */
	public static final String POSICAO_BALCAO = "Balcão (SOMA)";

	public static final String POSICAO_TITULOS_NAO_COTADOS = "Posição Títulos Não Cotados";

	/**
	 * These two are uppercase and unaccented, unlike the mixed-case labels around them, so
	 * matching needs that exact form.
	 */
	public static final String TITULOS_COTADOS_NO_BALC = "TITULOS COTADOS NO BALC";

	public static final String TITULOS_NAO_COTADOS = "TITULOS NAO COTADOS";

	public static final String POSICAO_CUSTODIA = "Posição Custódia";
	
	//Textos

	public static final String TEXTO_SELECIONE = "Selecione";

	public static final String TEXTO_VAZIO = "";

	public static final String TEXTO_ESPACO = " ";
	
	public static final String TEXTO_PONTO = ".";
	
	public static final String TEXTO_VIRGULA = ",";

	public static final String TEXTO_TRACO = "-";

	public static final String TEXTO_DOIS_PONTOS = ":";

	/**
	 * Differs from TEXTO_ESPACO_TRACO_ESPACO only by having no leading space.
	 */
	public static final String TEXTO_TRACO_ESPACO = "- ";

	public static final String TEXTO_ESPACO_TRACO_ESPACO = " - ";

	public static final String TEXTO_BARRA = "/";

	public static final String TEXTO_PONTO_VIRGULA = ";";

	public static final String TEXTO_CNPJ = "CNPJ";

	public static final String TEXTO_CBLC = "CBLC";
	
	public static final String TEXTO_SELIC = "SELIC";
	
	public static final String TEXTO_CETIP = "CETIP";

	public static final String TEXTO_SOCIEDADE_CORRETORA = "SOCIEDADE CORRETORA";

	/**
	 * Single-letter codes whose meaning comes from the code that compares against them.
	 */
	public static final String TEXTO_A = "A";

	public static final String TEXTO_C = "C";
	
	public static final String TEXTO_D = "D";
	
	/**
	 * A dotted key rather than display text, so it has to be looked up before being shown.
	 */
	public static final String MSG_ERRO_GENERICO = "msg.erro.generico";
	
	//Números
	
	public static final String TEXTO_0 = "0";
	
	/**
	 * Zero strings of two, five and eight characters; TEXTO_01 is the one among them that is not
	 * all zeros.
	 */
	public static final String TEXTO_00 = "00";
	
	public static final String TEXTO_01 = "01";
	
	public static final String TEXTO_00000 = "00000";
	
	public static final String TEXTO_00000000 = "00000000";
	
	/**
	 * Each NUMERO_n holds n; the fields are not in numeric order and many values are skipped, so
	 * check that a value exists before relying on it.
	 */
	public static final int NUMERO_1 = 1;

	public static final int NUMERO_0 = 0;
	
	public static final int NUMERO_2 = 2;

	public static final int NUMERO_3 = 3;

	public static final int NUMERO_4 = 4;

	public static final int NUMERO_5 = 5;

	public static final int NUMERO_6 = 6;

	public static final int NUMERO_7 = 7;

	public static final int NUMERO_8 = 8;

	public static final int NUMERO_9 = 9;
	
	public static final int NUMERO_10 = 10;

	public static final int NUMERO_11 = 11;

	public static final int NUMERO_12 = 12;

	public static final int NUMERO_13 = 13;
	
	public static final int NUMERO_14 = 14;
	
	public static final int NUMERO_15 = 15;

	public static final int NUMERO_16 = 16;

	public static final int NUMERO_17 = 17;
	
	public static final int NUMERO_18 = 18;

	public static final int NUMERO_19 = 19;
	
	public static final int NUMERO_20 = 20;

	public static final int NUMERO_21 = 21;

	public static final int NUMERO_26 = 26;
	
	
	public static final int NUMERO_29 = 29;
	
	public static final int NUMERO_30 = 30;
	
	public static final int NUMERO_38 = 38;
	public static final int NUMERO_40 = 40;
	public static final int NUMERO_41 = 41;
	public static final int NUMERO_49 = 49;

	public static final int NUMERO_50 = 50;

	public static final int NUMERO_51 = 51;
	
	public static final int NUMERO_54 = 54;
	public static final int NUMERO_66 = 66;
	public static final int NUMERO_72 = 72;
	
	public static final int NUMERO_73 = 73;
	public static final int NUMERO_81 = 81;
	public static final int NUMERO_82 = 82;
	public static final int NUMERO_85 = 85;
	

	public static final int NUMERO_99 = 99;
	
	public static final int NUMERO_100 = 100;

	public static final int NUMERO_101 = 101;

	public static final int NUMERO_105 = 105;
	public static final int NUMERO_125 = 125;
	public static final int NUMERO_120 = 120;
	public static final int NUMERO_127 = 127;
	
	public static final int NUMERO_141 = 141;
	public static final int NUMERO_149 = 149;

}
