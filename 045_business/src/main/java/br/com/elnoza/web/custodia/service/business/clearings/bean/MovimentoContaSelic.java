package br.com.elnoza.web.custodia.service.business.clearings.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * MovimentoContaSelic.
 * 
 */
public class MovimentoContaSelic 
	extends MovimentoCarteira
	implements Serializable{

    
    /**
     * MovimentoContaSelic.
     *
     */
    public MovimentoContaSelic()
    {
        // Fields start null except the nested lot and account objects, which are created eagerly.
        super();
    }

    /**
	 * long serialVersionUID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * String.
	 * */
	private String siglaTitulo;

	/**
	 * String.
	 * */
	private String codigoTitulo;

	/**
	 * Date.
	 * */
	private Date dataVencimento;

	/**
	 * BigDecimal.
	 * */
	private BigDecimal posicaoAbertura;

	/**
	 * BigDecimal.
	 * */
	private BigDecimal posicaoFechamento;

	/**
	 * BigDecimal.
	 * */
	private BigDecimal posicaoRecompra;

	/**
	 * BigDecimal.
	 * */
	private BigDecimal posicaoRevenda;

	/**
	 * BigDecimal.
	 * */
	private BigDecimal posicaoLiquida;

	/**
	 * String.
	 * */
	private String creditoDebitoPosicaoLiquida;

	/**
	 * LoteSelic.
	 * */
	private LoteSelic loteSelic = new LoteSelic();

	/**
	 * ContaSelic.
	 * */
	private ContaSelic contaSelic = new ContaSelic();


	/**
	 * @return the siglaTitulo
	 * @return String String
	 */
	public String getSiglaTitulo() {
		return siglaTitulo;
	}

	/**
	 * @param siglaTitulo the siglaTitulo to set
	 * @param pSiglaTitulo String
	 */
	public void setSiglaTitulo(String pSiglaTitulo) {
		this.siglaTitulo = pSiglaTitulo;
	}

	/**
	 * @return the codigoTitulo
	 * @return String String
	 */
	public String getCodigoTitulo() {
		return codigoTitulo;
	}

	/**
	 * @param codigoTitulo the codigoTitulo to set
	 * @param pCodigoTitulo String
	 */
	public void setCodigoTitulo(String pCodigoTitulo) {
		this.codigoTitulo = pCodigoTitulo;
	}

	/**
	 * @return the dataVencimento
	 * @return Date Date
	 */
	public Date getDataVencimento() {
		return dataVencimento;
	}

	/**
	 * @param dataVencimento the dataVencimento to set
	 * @param pDataVencimento Date
	 */
	public void setDataVencimento(Date pDataVencimento) {
		this.dataVencimento = pDataVencimento;
	}

	/**
	 * @return the posicaoAbertura
	 * @return BigDecimal BigDecimal
	 */
	public BigDecimal getPosicaoAbertura() {
		return posicaoAbertura;
	}

	/**
	 * @param posicaoAbertura the posicaoAbertura to set
	 * @param pPosicaoAbertura BigDecimal
	 */
	public void setPosicaoAbertura(BigDecimal pPosicaoAbertura) {
		this.posicaoAbertura = pPosicaoAbertura;
	}

	/**
	 * @return the posicaoFechamento
	 * @return BigDecimal BigDecimal
	 */
	public BigDecimal getPosicaoFechamento() {
		return posicaoFechamento;
	}

	/**
	 * @param posicaoFechamento the posicaoFechamento to set
	 * @param pPosicaoFechamento BigDecimal
	 */
	public void setPosicaoFechamento(BigDecimal pPosicaoFechamento) {
		this.posicaoFechamento = pPosicaoFechamento;
	}

	/**
	 * @return the posicaoRecompra
	 * @return BigDecimal BigDecimal
	 */
	public BigDecimal getPosicaoRecompra() {
		return posicaoRecompra;
	}

	/**
	 * @param posicaoRecompra the posicaoRecompra to set
	 * @param pPosicaoRecompra BigDecimal
	 */
	public void setPosicaoRecompra(BigDecimal pPosicaoRecompra) {
		this.posicaoRecompra = pPosicaoRecompra;
	}

	/**
	 * @return the posicaoRevenda
	 * @return BigDecimal BigDecimal
	 */
	public BigDecimal getPosicaoRevenda() {
		return posicaoRevenda;
	}

	/**
	 * @param posicaoRevenda the posicaoRevenda to set
	 * @param pPosicaoRevenda BigDecimal
	 */
	public void setPosicaoRevenda(BigDecimal pPosicaoRevenda) {
		this.posicaoRevenda = pPosicaoRevenda;
	}

	/**
	 * @return the posicaoLiquida
	 * @return BigDecimal BigDecimal
	 */
	public BigDecimal getPosicaoLiquida() {
		return posicaoLiquida;
	}

	/**
	 * @param posicaoLiquida the posicaoLiquida to set
	 * @param pPosicaoLiquida BigDecimal
	 */
	public void setPosicaoLiquida(BigDecimal pPosicaoLiquida) {
		this.posicaoLiquida = pPosicaoLiquida;
	}

	/**
	 * @return the creditoDebitoPosicaoLiquida
	 * @return String String
	 */
	public String getCreditoDebitoPosicaoLiquida() {
		return creditoDebitoPosicaoLiquida;
	}

	/**
	 * @param creditoDebitoPosicaoLiquida the creditoDebitoPosicaoLiquida to set
	 * @param pCreditoDebitoPosicaoLiquida String
	 */
	public void setCreditoDebitoPosicaoLiquida(String pCreditoDebitoPosicaoLiquida) {
		this.creditoDebitoPosicaoLiquida = pCreditoDebitoPosicaoLiquida;
	}

	/**
	 * @return the loteSelic
	 * @return LoteSelic LoteSelic
	 */
	public LoteSelic getLoteSelic() {
		return loteSelic;
	}

	/**
	 * @param loteSelic the loteSelic to set
	 * @param pLoteSelic LoteSelic
	 */
	public void setLoteSelic(LoteSelic pLoteSelic) {
		// Replaces the eagerly created instance; passing null makes the getter return null
		// afterwards.
		this.loteSelic = pLoteSelic;
	}

	/**
	 * @return the contaSelic
	 * @return ContaSelic ContaSelic
	 */
	public ContaSelic getContaSelic() {
		return contaSelic;
	}

	/**
	 * @param contaSelic the contaSelic to set
	 * @param pContaSelic ContaSelic
	 */
	public void setContaSelic(ContaSelic pContaSelic) {
		this.contaSelic = pContaSelic;
	}



}
