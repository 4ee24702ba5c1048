package br.com.elnoza.web.custodia.service.business.relatorio;

import br.com.elnoza.web.custodia.service.business.fundos.bean.ModoContagemDias;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Dados para consultar a rentabilidade do benchmark (indexador) de uma nota, entre a data
 * de aplicacao e a data da posicao.
 */
public class DadosBenchmark implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 2495723232503287728L;

	/** Codigo do indexador */
	private String cdIndexador;

	/** Codigo do local */
	private long idLocal;

	/** Contagem de dias uteis ou corridos */
	private ModoContagemDias modoContagemDias;

	/** Data da posicao */
	private Date dataPosicao;

	/** Data da aplicacao */
	private Date dataAplicacao;

	/** Rentabilidade devolvida pelo servico */
	private BigDecimal valorRentabilidade;

	/**
	 * Retorna o atributo cdIndexador.
	 *
	 * @return cdIndexador
	 */
	public String getCdIndexador() {
		// cdIndexador is null until set. No format or length is checked here.
		return cdIndexador;
	}

	/**
	 * Configura o atributo cdIndexador.
	 *
	 * @param pCdIndexador cdIndexador
	 */
	public void setCdIndexador(String pCdIndexador) {
		this.cdIndexador = pCdIndexador;
	}

	/**
	 * Retorna o atributo idLocal.
	 *
	 * @return idLocal
	 */
	public long getIdLocal() {
		// This is a primitive long, so an unset local reads as 0, not null. A missing value cannot
		// be told apart from code 0.
		return idLocal;
	}

	/**
	 * Configura o atributo idLocal.
	 *
	 * @param pIdLocal idLocal
	 */
	public void setIdLocal(long pIdLocal) {
		this.idLocal = pIdLocal;
	}

	/**
	 * Retorna o atributo modoContagemDias.
	 *
	 * @return modoContagemDias
	 */
	public ModoContagemDias getModoContagemDias() {
		// The mode is null until set. Code that switches on it must handle the unset case.
		return modoContagemDias;
	}

	/**
	 * Configura o atributo modoContagemDias.
	 *
	 * @param pModoContagemDias modoContagemDias
	 */
	public void setModoContagemDias(ModoContagemDias pModoContagemDias) {
		this.modoContagemDias = pModoContagemDias;
	}

	/**
	 * Retorna o atributo dataPosicao.
	 *
	 * @return dataPosicao
	 */
	public Date getDataPosicao() {
		// Nothing here checks that dataAplicacao is not after dataPosicao. The period runs from
		// aplicacao to posicao.
		return dataPosicao;
	}

	/**
	 * Configura o atributo dataPosicao.
	 *
	 * @param pDataPosicao dataPosicao
	 */
	public void setDataPosicao(Date pDataPosicao) {
		this.dataPosicao = pDataPosicao;
	}

	/**
	 * Retorna o atributo dataAplicacao.
	 *
	 * @return dataAplicacao
	 */
	public Date getDataAplicacao() {
		return dataAplicacao;
	}

	/**
	 * Configura o atributo dataAplicacao.
	 *
	 * @param pDataAplicacao dataAplicacao
	 */
	public void setDataAplicacao(Date pDataAplicacao) {
		this.dataAplicacao = pDataAplicacao;
	}

	/**
	 * Retorna o atributo valorRentabilidade.
	 *
	 * @return valorRentabilidade
	 */
	public BigDecimal getValorRentabilidade() {
		// The value stays null until the service fills it, so read it only after the consultation.
		return valorRentabilidade;
	}

	/**
	 * Configura o atributo valorRentabilidade.
	 *
	 * @param pValorRentabilidade valorRentabilidade
	 */
	public void setValorRentabilidade(BigDecimal pValorRentabilidade) {
		this.valorRentabilidade = pValorRentabilidade;
	}

}
