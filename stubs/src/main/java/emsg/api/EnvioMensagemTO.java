/*
 * Stand-in for the corporate messaging API (emsg.api, not on Maven Central). The real API queues a
 * message for a template-based corporate mailer; this stand-in hands the message on to JavaMail and the
 * SMTP server configured in emsg.properties (classpath) or the system properties of the same names:
 * emsg.smtp.host, emsg.smtp.port, emsg.remetente. Only the members the project calls.
 */
package emsg.api;

import java.io.Serializable;
import java.sql.Time;
import java.util.Date;

import emsg.api.dispositivo.MensagemEmailTO;
import emsg.api.rastreabilidade.RastreabilidadeTO;

/**
 * A message to send and its sending data.
 */
public class EnvioMensagemTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private int codigoEmpresa;

	private String nomeLogicoMensagem;

	private String nomeAplicacaoOrigem;

	private int codigoIdiomaMensagem;

	private String workConjuntoParametroMensagem;

	private String workAreaSistemaTarifario;

	private RastreabilidadeTO workIdentificadorRastreabilidade;

	private MensagemEmailTO mensagemPrincipalTO;

	private Date dataAgendada;

	private Time horaAgendadaInicial;

	private Time horaAgendadaFinal;

	public int getCodigoEmpresa() {
		return codigoEmpresa;
	}

	public void setCodigoEmpresa(int pCodigoEmpresa) {
		codigoEmpresa = pCodigoEmpresa;
	}

	public String getNomeLogicoMensagem() {
		return nomeLogicoMensagem;
	}

	public void setNomeLogicoMensagem(String pNome) {
		nomeLogicoMensagem = pNome;
	}

	public String getNomeAplicacaoOrigem() {
		return nomeAplicacaoOrigem;
	}

	public void setNomeAplicacaoOrigem(String pNome) {
		nomeAplicacaoOrigem = pNome;
	}

	public int getCodigoIdiomaMensagem() {
		return codigoIdiomaMensagem;
	}

	public void setCodigoIdiomaMensagem(int pCodigo) {
		codigoIdiomaMensagem = pCodigo;
	}

	public String getWorkConjuntoParametroMensagem() {
		return workConjuntoParametroMensagem;
	}

	public void setWorkConjuntoParametroMensagem(String pParametros) {
		workConjuntoParametroMensagem = pParametros;
	}

	public void setWorkAreaSistemaTarifario(String pArea) {
		workAreaSistemaTarifario = pArea;
	}

	public void setWorkIdentificadorRastreabilidade(RastreabilidadeTO pRastreabilidade) {
		workIdentificadorRastreabilidade = pRastreabilidade;
	}

	public MensagemEmailTO getMensagemPrincipalTO() {
		return mensagemPrincipalTO;
	}

	public void setMensagemPrincipalTO(MensagemEmailTO pMensagem) {
		mensagemPrincipalTO = pMensagem;
	}

	public Date getDataAgendada() {
		return dataAgendada;
	}

	public void setDataAgendada(Date pData) {
		dataAgendada = pData;
	}

	public Time getHoraAgendadaInicial() {
		return horaAgendadaInicial;
	}

	public void setHoraAgendadaInicial(Time pHora) {
		horaAgendadaInicial = pHora;
	}

	public Time getHoraAgendadaFinal() {
		return horaAgendadaFinal;
	}

	public void setHoraAgendadaFinal(Time pHora) {
		horaAgendadaFinal = pHora;
	}
}
