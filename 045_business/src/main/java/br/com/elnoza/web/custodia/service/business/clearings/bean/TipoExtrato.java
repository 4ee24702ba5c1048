package br.com.elnoza.web.custodia.service.business.clearings.bean;

import java.io.Serializable;

/**
 * TipoExtrato.
 * 
 */
public class TipoExtrato
	implements Serializable
{

	/**
	 * serialVersionUID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * TIPO_EXTRATO_CBLC_POSICAO_CONSOLIDADA short.
	 */
	public static final short TIPO_EXTRATO_CBLC_POSICAO_CONSOLIDADA = 1;
	
	/**
	 * TIPO_EXTRATO_CBLC_BALCAO short.
	 */
	public static final short TIPO_EXTRATO_CBLC_BALCAO = 2;
	
	/**
	 * TIPO_EXTRATO_CBLC_TITULOS_NAO_COTADOS short.
	 */
	public static final short TIPO_EXTRATO_CBLC_TITULOS_NAO_COTADOS = 3;	
	
	/**
	 * TIPO_EXTRATO_SELIC short.
	 */
	public static final short TIPO_EXTRATO_SELIC = 1;
	
	/**
	 * TIPO_EXTRATO_CETIP_21 short.
	 */
	public static final short TIPO_EXTRATO_CETIP_21 = 1;
	

	/**
	 * DESCRICAO_TIPO_EXTRATO_CBLC_POSICAO_CONSOLIDADA String.
	 */
	public static final String DESCRICAO_TIPO_EXTRATO_CBLC_POSICAO_CONSOLIDADA = "CBLC - Posição Consolidada" ;
	
	/**
	 * DESCRICAO_TIPO_EXTRATO_CBLC_BALCAO String.
	 */
	public static final String DESCRICAO_TIPO_EXTRATO_CBLC_BALCAO = "CBLC - Posição Balcão (Soma)" ;
	
	/**
	 * DESCRICAO_TIPO_EXTRATO_CBLC_TITULOS_NAO_COTADOS String.
	 */
	public static final String DESCRICAO_TIPO_EXTRATO_CBLC_TITULOS_NAO_COTADOS = "CBLC - Posição Títulos Não Cotados" ;	
	
	/**
	 * DESCRICAO_TIPO_EXTRATO_SELIC String.
	 */
	public static final String DESCRICAO_TIPO_EXTRATO_SELIC = "SELIC - Posição Custódia";
	
	/**
	 * DESCRICAO_TIPO_EXTRATO_CETIP_21 String.
	 */
	public static final String DESCRICAO_TIPO_EXTRATO_CETIP_21 = "CETIP - Posição Custódia";
	
	


	/**
	 * codigo short.
	 */
	private short codigo ;
	
	/**
	 * Descricao String.
	 */
	private String descricao;



	/**
	 *TipoExtrato.
	 * 
	 */
	public TipoExtrato( short pCdCamara, short pCdTipoExtrato )
	{
		// Camara codes that match no case leave descricao null, and so do unknown CBLC extract
		// types.
		this.codigo = pCdTipoExtrato;

		// camara: 1 = CBLC, 2 = SELIC, 3 = CETIP
		switch ( pCdCamara )
		{
			case 1:
				switch ( pCdTipoExtrato ){
	
					// The extract type constants overlap across camaras: SELIC and CETIP also use
					// 1. So a type code only has a fixed meaning together with its camara.
					case ( TIPO_EXTRATO_CBLC_POSICAO_CONSOLIDADA ):
						this.descricao = DESCRICAO_TIPO_EXTRATO_CBLC_POSICAO_CONSOLIDADA ;
						break;
	
					case ( TIPO_EXTRATO_CBLC_BALCAO ):
						this.descricao = DESCRICAO_TIPO_EXTRATO_CBLC_BALCAO ;
						break;
	
					case ( TIPO_EXTRATO_CBLC_TITULOS_NAO_COTADOS ):
						this.descricao = DESCRICAO_TIPO_EXTRATO_CBLC_TITULOS_NAO_COTADOS ;
						break;	

					default:
						break;
				}
				break;
				
			// For SELIC and CETIP the description ignores the extract type code.
			case 2:
				this.descricao = DESCRICAO_TIPO_EXTRATO_SELIC;
				break;
	
			case 3:
				this.descricao = DESCRICAO_TIPO_EXTRATO_CETIP_21;
				break;
		}

	}


	/**
	 * Get: codigo.
	 * 
	 * @return codigo short.
	 */
	public short getCodigo() {
		return codigo;
	}


	/**
	 * Set: codigo.
	 * 
	 * @param codigo short
	 */
	public void setCodigo(short codigo) {
		this.codigo = codigo;
	}


	/**
	 * Get: descricao.
	 * 
	 * @return descricao String.
	 */
	public String getDescricao() {
		return descricao;
	}
	
	/**
	 * Descricao upper case.
	 * 
	 * @return String
	 */
	public String getDescricaoUpperCase(){
		
		// Changes the stored description itself, so later calls to getDescricao also return the
		// upper-case text.
		if(descricao != null){
			
			descricao = descricao.toUpperCase();			
		}
		
		return descricao;
	}
	
	/**
	 * Descricao lower case.
	 * 
	 * @return String
	 */
	public String getDescricaoLowerCase(){
		
		// Changes the stored description itself, so later calls to getDescricao also return the
		// lower-case text.
		if(this.descricao != null){
			
			this.descricao = this.descricao.toLowerCase();
		}
		
		return this.descricao;
	}


	/**
	 * Set: descricao.
	 * 
	 * @param descricao String
	 */
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	

	/**
	 * Is cblc PC.
	 * 
	 * @return true, if is cblc PC
	 */
	public boolean isCblcPC()
	{
		boolean retorno = false ;
		if ( codigo == TipoExtrato.TIPO_EXTRATO_CBLC_POSICAO_CONSOLIDADA  ){
			retorno = true;
		}
		return retorno;
	}
	
	/**
	 * Checks if is cblc pb.
	 * 
	 * @return true, if is cblc pb
	 */
	public boolean isCblcPB()
	{
		boolean retorno = false ;
		if ( codigo == TipoExtrato.TIPO_EXTRATO_CBLC_BALCAO  ){
			retorno = true;
		}
		return retorno;
	}
	
	/**
	 * Is cblc PT.
	 * 
	 * @return true, if is cblc PT
	 */
	public boolean isCblcPT()
	{
		boolean retorno = false ;
		if ( codigo == TipoExtrato.TIPO_EXTRATO_CBLC_TITULOS_NAO_COTADOS  ){
			retorno = true;
		}
		return retorno;
	}
	
	/**
	 * Is selic PC.
	 * 
	 * @return true, if is selic PC
	 */
	public boolean isSelicPC()
	{
		boolean retorno = false ;
		// Only the code is checked, so any type with code 1 counts here, including a CBLC
		// consolidated one.
		if ( codigo == TipoExtrato.TIPO_EXTRATO_SELIC  ){
			retorno = true;
		}
		return retorno;
	}
	
	/**
	 * Checks if is cetip21 PC.
	 * 
	 * @return true, if is cetip21 PC
	 */
	public boolean isCetip21PC()
	{
		boolean retorno = false ;
		// Code 1 is shared with the CBLC consolidated and SELIC types, so all three checks return
		// true together.
		if ( codigo == TipoExtrato.TIPO_EXTRATO_CETIP_21  ){
			retorno = true;
		}
		return retorno;
	}

}
