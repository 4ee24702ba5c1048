package br.com.elnoza.web.custodia.service.business.cadastro.bean;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.io.Serializable;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Serializable bean for one rejection of a registration request. It uses the same serialVersionUID
 * as other beans in this package.
 */
public class RejeicaoSolicitacaoCadastro implements Serializable {

	private static final long serialVersionUID = -2573247950637469812L;
	
	private Integer numSolicitacao;
	
	private Integer numRejeicao;
	
	private Timestamp dataHora;
	
	private String motivo;
	
	private Integer numUsuario;
	
	private String status;
	
	private String sessaoXml;

	/**
	 * @return the numSolicitacao
	 */
	public Integer getNumSolicitacao() {
		return this.numSolicitacao;
	}

	/**
	 * @param pNumSolicitacao the numSolicitacao to set
	 */
	public void setNumSolicitacao(Integer pNumSolicitacao) {
		this.numSolicitacao = pNumSolicitacao;
	}

	/**
	 * @return the numRejeicao
	 */
	public Integer getNumRejeicao() {
		return this.numRejeicao;
	}

	/**
	 * @param pNumRejeicao the numRejeicao to set
	 */
	public void setNumRejeicao(Integer pNumRejeicao) {
		this.numRejeicao = pNumRejeicao;
	}
	
	/**
	 * @return String dataHoraFormatada
	 */
	public String getDataHoraFormatada() {
		// Both formatters are created on every call because SimpleDateFormat is not thread-safe.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat formatterOut = new SimpleDateFormat("dd/MM/yyyy");
		Date data = null;
		String retorno = "";

		// When dataHora is null, the method returns an empty string rather than null.
		if (this.dataHora != null) {
			try {
				// Timestamp.toString gives the form yyyy-mm-dd hh:mm:ss.fffffffff, and parse stops
				// reading once the pattern is matched. For example, "2020-03-05 14:07:09.0" gives
				// "05/03/2020", with the time part dropped.
				data = formatter.parse(this.dataHora.toString());
				retorno = formatterOut.format((data));
			} catch (ParseException e) {
				BradescoCommonServiceFactory.getLogManager().error(this, "Erro de parse da data.", e);
			}
			
		}
		return retorno;
	}

	/**
	 * @return the dataHora
	 */
	public Timestamp getDataHora() {
		return this.dataHora;
	}

	/**
	 * @param pDataHora the dataHora to set
	 */
	public void setDataHora(Timestamp pDataHora) {
		this.dataHora = pDataHora;
	}

	/**
	 * @return the motivo
	 */
	public String getMotivo() {
		return this.motivo;
	}

	/**
	 * @param pMotivo the motivo to set
	 */
	public void setMotivo(String pMotivo) {
		this.motivo = pMotivo;
	}

	/**
	 * @return the numUsuario
	 */
	public Integer getNumUsuario() {
		return this.numUsuario;
	}

	/**
	 * @param pNumUsuario the numUsuario to set
	 */
	public void setNumUsuario(Integer pNumUsuario) {
		this.numUsuario = pNumUsuario;
	}

	/**
	 * @return the status
	 */
	public String getStatus() {
		return this.status;
	}

	/**
	 * @param pStatus the status to set
	 */
	public void setStatus(String pStatus) {
		this.status = pStatus;
	}

	/**
	 * @return the sessaoXml
	 */
	public String getSessaoXml() {
		return this.sessaoXml;
	}

	/**
	 * @param sessaoXml the sessaoXml to set
	 */
	public void setSessaoXml(String sessaoXml) {
		this.sessaoXml = sessaoXml;
	}
}
