package br.com.elnoza.web.custodia.service.business.sessao.bean;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;

import java.io.Serializable;
import java.util.Date;

/**
 * Sessao do usuario no canal web custodia, identificada pelo numero de controle; guardada na
 * sessao HTTP sob "SESSAO_CUSTODIA".
 */
public class SessaoCustodia implements Serializable {

	/**
	 * The object is kept in the HTTP session, so every field type must be Serializable. A field
	 * that is not serializable makes session serialization fail.
	 */
	private static final long serialVersionUID = 5205297346313040427L;

	/** Numero da sessao na base (nSessWebCtdia). */
	private Integer numero;

	/** Inicio da sessao (hInicSessCliWebCtdia). */
	private Date dataInicio;

	/** Fim da sessao (hFimSessCliWebCtdia). */
	private Date dataTermino;

	/** IP do cliente (eIpCliWebCtdia). */
	private String enderecoIp;

	/** Porta do cliente (nPortaComunIpCli). */
	private Integer numeroPorta;

	/** Situacao da sessao (cIndcdSitSess). */
	private StatusSessao status;

	/** Numero de controle da sessao (cCtrlSessCli). */
	private String controle;

	/** Cookie de controle do navegador (cCtrlBrwsrCli). */
	private String controleBrowser;

	/** Identificacao da maquina do cliente (cIdtfdMaqnaCli). */
	private String codigoIdentificadorMaquina;

	/** Numero aleatorio de origem do controle (nAlrioCtrlSess). */
	private Integer numeroAleatorioOrigem;

	/** Titular da sessao (nUsuarWebCtdia). */
	private Usuario usuario;

	/** Canal de acesso (cTpoCanal). */
	private Canal tipoCanal;

	/** Prazo de duracao em minutos (tDuracSessCli). */
	private Integer prazoDuracao;

	/** Idioma da sessao (cIdiom). */
	private Integer codigoIdiomaSessao;

	/**
	 * numero is the database key. controle is the value used to find the session.
	 */
	public Integer getNumero() {
		return numero;
	}

	public void setNumero(Integer pNumero) {
		numero = pNumero;
	}

	public Date getDataInicio() {
		return dataInicio;
	}

	public void setDataInicio(Date pDataInicio) {
		dataInicio = pDataInicio;
	}

	public Date getDataTermino() {
		return dataTermino;
	}

	public void setDataTermino(Date pDataTermino) {
		dataTermino = pDataTermino;
	}

	public String getEnderecoIp() {
		return enderecoIp;
	}

	public void setEnderecoIp(String pEnderecoIp) {
		enderecoIp = pEnderecoIp;
	}

	public Integer getNumeroPorta() {
		return numeroPorta;
	}

	public void setNumeroPorta(Integer pNumeroPorta) {
		numeroPorta = pNumeroPorta;
	}

	/**
	 * status is null until set. It is stored as the single letter given by
	 * StatusSessao.getChave().
	 */
	public StatusSessao getStatus() {
		return status;
	}

	public void setStatus(StatusSessao pStatus) {
		status = pStatus;
	}

	/**
	 * controle is null until set. Lookups by an unknown controle are meant to end as
	 * NAO_ENCONTRADA rather than an exception.
	 */
	public String getControle() {
		return controle;
	}

	public void setControle(String pControle) {
		controle = pControle;
	}

	public String getControleBrowser() {
		return controleBrowser;
	}

	public void setControleBrowser(String pControleBrowser) {
		controleBrowser = pControleBrowser;
	}

	public String getCodigoIdentificadorMaquina() {
		return codigoIdentificadorMaquina;
	}

	public void setCodigoIdentificadorMaquina(String pCodigoIdentificadorMaquina) {
		codigoIdentificadorMaquina = pCodigoIdentificadorMaquina;
	}

	public Integer getNumeroAleatorioOrigem() {
		return numeroAleatorioOrigem;
	}

	public void setNumeroAleatorioOrigem(Integer pNumeroAleatorioOrigem) {
		numeroAleatorioOrigem = pNumeroAleatorioOrigem;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario pUsuario) {
		usuario = pUsuario;
	}

	public Canal getTipoCanal() {
		return tipoCanal;
	}

	public void setTipoCanal(Canal pTipoCanal) {
		tipoCanal = pTipoCanal;
	}

	/**
	 * The value is in minutes. Multiply by 60000 for milliseconds, so 30 becomes 1,800,000.
	 */
	public Integer getPrazoDuracao() {
		return prazoDuracao;
	}

	public void setPrazoDuracao(Integer pPrazoDuracao) {
		prazoDuracao = pPrazoDuracao;
	}

	/**
	 * This is an Integer, so it is null until set, and unboxing it unset throws
	 * NullPointerException.
	 */
	public Integer getCodigoIdiomaSessao() {
		return codigoIdiomaSessao;
	}

	public void setCodigoIdiomaSessao(Integer pCodigoIdiomaSessao) {
		codigoIdiomaSessao = pCodigoIdiomaSessao;
	}
}
