package br.com.elnoza.web.custodia.service.business.movimentacao;

/**
 * Interface de tipo de movimento.
 */
public interface ITipoMovimento {
	
	/** Constante TIPO_MOVIMENTO_APLICACAO. */
	String TIPO_MOVIMENTO_APLICACAO = "A";
	
	/** Constante TIPO_MOVIMENTO_RESGATE_COTAS. */
	String TIPO_MOVIMENTO_RESGATE_COTAS = "RC";
	
	/** Constante TIPO_MOVIMENTO_RESGATE_BRUTO. */
	String TIPO_MOVIMENTO_RESGATE_BRUTO = "RB";
	
	/** Constante TIPO_MOVIMENTO_RESGATE_LIQUIDO. */
	String TIPO_MOVIMENTO_RESGATE_LIQUIDO = "RL";
	
	/** Constante TIPO_MOVIMENTO_RESGATE_TOTAL. */
	String TIPO_MOVIMENTO_RESGATE_TOTAL = "RT";
	
	/** Constante TIPO_MOVIMENTO_NOTA_COTAS. */
	String TIPO_MOVIMENTO_NOTA_COTAS = "NC";
	
	/** Constante TIPO_MOVIMENTO_NOTA_TOTAL. */
	String TIPO_MOVIMENTO_NOTA_TOTAL = "NT";

	/** Constante TIPO_MOVIMENTO_NOTA_BRUTO. */
	String TIPO_MOVIMENTO_NOTA_BRUTO = "NB";
	
	/** Constante TIPO_MOVIMENTO_NOTA_LIQUIDO. */
	String TIPO_MOVIMENTO_NOTA_LIQUIDO = "NL";

}
