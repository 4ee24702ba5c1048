package br.com.elnoza.web.custodia.service.business.filtroimplantacao.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * Filtro de implantacao de uma funcionalidade: a situacao do filtro e se o participante
 * (empresa ou usuario) esta ativo nele.
 */
public class FiltroImplantacao implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 810952924582933528L;

	/** Situacao do filtro */
	private SituacaoFiltroImplantacao situacao;

	/** Participante ativo no filtro */
	private boolean ativo;

	/** Data limite de vigencia */
	private Date dataVigenciaLimite;

	/**
	 * Retorna o atributo situacao.
	 *
	 * @return situacao
	 */
	public SituacaoFiltroImplantacao getSituacao() {
		// situacao describes the filter and ativo describes the participant. They are set
		// separately, so an ATIVO filter can hold an inactive participant.
		return situacao;
	}

	/**
	 * Configura o atributo situacao.
	 *
	 * @param pSituacao situacao
	 */
	public void setSituacao(SituacaoFiltroImplantacao pSituacao) {
		this.situacao = pSituacao;
	}

	/**
	 * Retorna o atributo ativo.
	 *
	 * @return ativo
	 */
	public boolean isAtivo() {
		// ativo is primitive and reads false when never set.
		return ativo;
	}

	/**
	 * Configura o atributo ativo.
	 *
	 * @param pAtivo ativo
	 */
	public void setAtivo(boolean pAtivo) {
		this.ativo = pAtivo;
	}

	/**
	 * Retorna o atributo dataVigenciaLimite.
	 *
	 * @return dataVigenciaLimite
	 */
	public Date getDataVigenciaLimite() {
		return dataVigenciaLimite;
	}

	/**
	 * Configura o atributo dataVigenciaLimite.
	 *
	 * @param pDataVigenciaLimite dataVigenciaLimite
	 */
	public void setDataVigenciaLimite(Date pDataVigenciaLimite) {
		this.dataVigenciaLimite = pDataVigenciaLimite;
	}

}
