package br.com.elnoza.web.custodia.caliativosimportacao.model;

import java.sql.Timestamp;
import java.util.Date;

/**
 * Holds one import protocol. Every field stays null until it is set.
 */
public class ProtocoloImportacao {

	
	/** The cd importacao. */
	private Integer cdImportacao;
	
	/** The protocolo. */
	private String protocolo;
	
	/** The data importacao. */
	private Date dataImportacao;
	
	/** The arquivo enviado. */
	private String arquivoEnviado;
	
	/** The arquivo Gerado. */
	private String arquivoGerado;
	
	/** The status. */
	private String status;
	
	private String boleta;
	
	private String descricaoBoleta;
	
	private String nomeUsuario;
	
	private String perfilUsuario;
	
	/**
	 * The start and end timestamps are set separately. This class does not check that the end is
	 * after the start.
	 */
	private Timestamp dataHoraInicioImportacao;
	
	private Timestamp dataHoraFimImportacao;
	
	/**
	 * The setter stores the caller's array and the getter returns that same array, so a change
	 * through either reference is seen by both.
	 */
	private byte[] statusBoletas;
	
	/** Default constructor. */
	public ProtocoloImportacao() {
		
	}
	
	/**
	 * Fills only the code, protocol, date and the two file names. Status, boleta, user and
	 * timestamp fields stay null.
	 */
	public ProtocoloImportacao(final Integer importacao,final String prot,final Date data,final String enviado,final String gerado){
		
		// Calls the empty default constructor, so nothing else is initialized before the
		// assignments.
		this();
		this.cdImportacao=importacao;
		this.protocolo=prot;	
		this.dataImportacao=data;
		this.arquivoEnviado=enviado;
		this.arquivoGerado=gerado;
	
	}

	/**
	 * Gets the cd importacao.
	 *
	 * @return the cd importacao
	 */
	public final Integer getCdImportacao() {
		return cdImportacao;
	}

	/**
	 * Sets the cd importacao.
	 *
	 * @param parametro the new cd importacao
	 */
	public final void setCdImportacao(final Integer parametro) {
		this.cdImportacao = parametro;
	}

	/**
	 * Gets the protocolo.
	 *
	 * @return the protocolo
	 */
	public final String getProtocolo() {
		return protocolo;
	}

	/**
	 * Sets the protocolo.
	 *
	 * @param parametro the new protocolo
	 */
	public final void setProtocolo(final String parametro) {
		this.protocolo = parametro;
	}

	/**
	 * Gets the data importacao.
	 *
	 * @return the data importacao
	 */
	public final Date getDataImportacao() {
		return dataImportacao;
	}

	/**
	 * Sets the data importacao.
	 *
	 * @param parametro the new data importacao
	 */
	public final void setDataImportacao(final Date parametro) {
		this.dataImportacao = parametro;
	}

	/**
	 * Gets the arquivo enviado.
	 *
	 * @return the arquivo enviado
	 */
	public final String getArquivoEnviado() {
		return arquivoEnviado;
	}

	/**
	 * Sets the arquivo enviado.
	 *
	 * @param parametro the new arquivo enviado
	 */
	public final void setArquivoEnviado(final String parametro) {
		this.arquivoEnviado = parametro;
	}

	/**
	 * Gets the arquivo gerado.
	 *
	 * @return the arquivo gerado
	 */
	public final String getArquivoGerado() {
		return arquivoGerado;
	}

	/**
	 * Sets the arquivo gerado.
	 *
	 * @param parametro the new arquivo gerado
	 */
	public final void setArquivoGerado(final String parametro) {
		this.arquivoGerado = parametro;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(final String status) {
		this.status = status;
	}

	public String getBoleta() {
		return boleta;
	}

	public void setBoleta(final String boleta) {
		this.boleta = boleta;
	}

	public String getPerfilUsuario() {
		return perfilUsuario;
	}

	public void setPerfilUsuario(final String perfilUsuario) {
		this.perfilUsuario = perfilUsuario;
	}

	public Timestamp getDataHoraInicioImportacao() {
		return dataHoraInicioImportacao;
	}

	public void setDataHoraInicioImportacao(final Timestamp dataHoraInicioImportacao) {
		this.dataHoraInicioImportacao = dataHoraInicioImportacao;
	}

	public Timestamp getDataHoraFimImportacao() {
		return dataHoraFimImportacao;
	}

	public void setDataHoraFimImportacao(final Timestamp dataHoraFimImportacao) {
		this.dataHoraFimImportacao = dataHoraFimImportacao;
	}

	public String getDescricaoBoleta() {
		return descricaoBoleta;
	}

	public void setDescricaoBoleta(final String descricaoBoleta) {
		this.descricaoBoleta = descricaoBoleta;
	}

	public String getNomeUsuario() {
		return nomeUsuario;
	}

	public void setNomeUsuario(final String nomeUsuario) {
		this.nomeUsuario = nomeUsuario;
	}

	public byte[] getStatusBoletas() {
		return statusBoletas;
	}

	public void setStatusBoletas(final byte[] statusBoletas) {
		this.statusBoletas = statusBoletas;
	}
}
