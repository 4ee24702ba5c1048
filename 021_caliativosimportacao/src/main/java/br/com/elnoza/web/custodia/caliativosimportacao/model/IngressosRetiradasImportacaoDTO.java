package br.com.elnoza.web.custodia.caliativosimportacao.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Nome: IngressosRetiradasImportacaoDTO.
 */
public class IngressosRetiradasImportacaoDTO extends AbstractImportacaoDTO implements Serializable {

    /** Atributo serialVersionUID. */
    private static final long serialVersionUID = 1L;

    /** Atributo cdImportacao. */
    private Integer cdImportacao;

    /** Atributo nmFavAgencia. */
    private String nmFavAgencia;

    /** Atributo nmFavBanco. */
    private String nmFavBanco;

    /** Atributo cdCliente. */
    private String cdCliente;

    /** Atributo cdStatusImportacao. */
    private String cdStatusImportacao;

    /** Atributo cdStatusRegistro. */
    private String cdStatusRegistro;

    /** Atributo nmFavCnpjcpf. */
    private String nmFavCnpjcpf;

    /** Atributo nmFavConta. */
    private String nmFavConta;

    /** Atributo nmFavDv. */
    private String nmFavDv;

    /** Atributo dsObservacao. */
    private String dsObservacao;

    /** Atributo dsStatusImportacao. */
    private String dsStatusImportacao;

    /** Atributo dtMovimento. */
    private Date dtMovimento;

    /** Atributo nmFavorecido. */
    private String nmFavorecido;

    /** Atributo icAplicacaoResgate. */
    private String icAplicacaoResgate;

    /** Atributo idConta. */
    private Integer idConta;

    /** Atributo idMovimentoBoleta. */
    private Integer idMovimentoBoleta;

    /** Atributo sgMetodAloc. */
    private String sgMetodAloc;

    /** Atributo sgCnpjCpf. */
    private String sgCnpjCpf;

    /** Atributo vlMovimentado. */
    private BigDecimal vlMovimentado;

    /** Atributo vlPrevisto. */
    private Double vlPrevisto;
    
    /** Atributo cdBoletaImportacao. */
    private Integer cdBoletaImportacao;
    
    /** Atributo idMovimento. */
    private Integer idMovimento;
    
    /**
     * These three fields have no Javadoc, and their accessors are not final, unlike the rest of
     * the class. A subclass may override them.
     */
    private String autorizador1;
    private String autorizador2;
    private String autorizador3;

    /**
     * Get: cdImportacao.
     *
     * @return cdImportacao
     */
    public final Integer getCdImportacao() {
        // Like every other field here, this is null until set. Unboxing it without a check throws
        // NullPointerException.
        return cdImportacao;
    }

    /**
     * Set: cdImportacao.
     *
     * @param parametro the cd importacao
     */
    public final void setCdImportacao(Integer parametro) {
        // Setters store the value as given. This class never checks for null, length or format.
        this.cdImportacao = parametro;
    }

    /**
     * Get: nmFavAgencia.
     *
     * @return nmFavAgencia
     */
    public final String getNmFavAgencia() {
        return nmFavAgencia;
    }

    /**
     * Set: nmFavAgencia.
     *
     * @param parametro the nm fav agencia
     */
    public final void setNmFavAgencia(String parametro) {
        this.nmFavAgencia = parametro;
    }

    /**
     * Get: nmFavBanco.
     *
     * @return nmFavBanco
     */
    public final String getNmFavBanco() {
        return nmFavBanco;
    }

    /**
     * Set: nmFavBanco.
     *
     * @param parametro the nm fav banco
     */
    public final void setNmFavBanco(String parametro) {
        this.nmFavBanco = parametro;
    }

    /**
     * Get: cdCliente.
     *
     * @return cdCliente
     */
    public final String getCdCliente() {
        return cdCliente;
    }

    /**
     * Set: cdCliente.
     *
     * @param parametro the cd cliente
     */
    public final void setCdCliente(String parametro) {
        this.cdCliente = parametro;
    }

    /**
     * Get: cdStatusImportacao.
     *
     * @return cdStatusImportacao
     */
    public final String getCdStatusImportacao() {
        return cdStatusImportacao;
    }

    /**
     * Set: cdStatusImportacao.
     *
     * @param parametro the cd status importacao
     */
    public final void setCdStatusImportacao(String parametro) {
        this.cdStatusImportacao = parametro;
    }

    /**
     * Get: cdStatusRegistro.
     *
     * @return cdStatusRegistro
     */
    public final String getCdStatusRegistro() {
        return cdStatusRegistro;
    }

    /**
     * Set: cdStatusRegistro.
     *
     * @param parametro the cd status registro
     */
    public final void setCdStatusRegistro(String parametro) {
        this.cdStatusRegistro = parametro;
    }

    /**
     * Get: nmFavCnpjcpf.
     *
     * @return nmFavCnpjcpf
     */
    public final String getNmFavCnpjcpf() {
        return nmFavCnpjcpf;
    }

    /**
     * Set: nmFavCnpjcpf.
     *
     * @param parametro the nm fav cnpjcpf
     */
    public final void setNmFavCnpjcpf(String parametro) {
        this.nmFavCnpjcpf = parametro;
    }

    /**
     * Get: nmFavConta.
     *
     * @return nmFavConta
     */
    public final String getNmFavConta() {
        return nmFavConta;
    }

    /**
     * Set: nmFavConta.
     *
     * @param parametro the nm fav conta
     */
    public final void setNmFavConta(String parametro) {
        this.nmFavConta = parametro;
    }

    /**
     * Get: nmFavDv.
     *
     * @return nmFavDv
     */
    public final String getNmFavDv() {
        return nmFavDv;
    }

    /**
     * Set: nmFavDv.
     *
     * @param parametro the nm fav dv
     */
    public final void setNmFavDv(String parametro) {
        this.nmFavDv = parametro;
    }

    /**
     * Get: dsObservacao.
     *
     * @return dsObservacao
     */
    public final String getDsObservacao() {
        return dsObservacao;
    }

    /**
     * Set: dsObservacao.
     *
     * @param parametro the ds observacao
     */
    public final void setDsObservacao(String parametro) {
        this.dsObservacao = parametro;
    }

    /**
     * Get: dsStatusImportacao.
     *
     * @return dsStatusImportacao
     */
    @Override
    public final String getDsStatusImportacao() {
        // Implements the accessor declared higher in the hierarchy. It is final, so subclasses
        // cannot change the status text it reports.
        return dsStatusImportacao;
    }

    /**
     * Set: dsStatusImportacao.
     *
     * @param parametro the ds status importacao
     */
    public final void setDsStatusImportacao(String parametro) {
        this.dsStatusImportacao = parametro;
    }

    /**
     * Get: dtMovimento.
     *
     * @return dtMovimento
     */
    public final Date getDtMovimento() {
        return dtMovimento;
    }

    /**
     * Set: dtMovimento.
     *
     * @param parametro the dt movimento
     */
    public final void setDtMovimento(Date parametro) {
        // Keeps the caller's Date object itself rather than a copy. Changing that object later
        // changes this record.
        this.dtMovimento = parametro;
    }

    /**
     * Get: nmFavorecido.
     *
     * @return nmFavorecido
     */
    public final String getNmFavorecido() {
        return nmFavorecido;
    }

    /**
     * Set: nmFavorecido.
     *
     * @param parametro the nm favorecido
     */
    public final void setNmFavorecido(String parametro) {
        this.nmFavorecido = parametro;
    }

    /**
     * Get: icAplicacaoResgate.
     *
     * @return icAplicacaoResgate
     */
    public final String getIcAplicacaoResgate() {
        return icAplicacaoResgate;
    }

    /**
     * Set: icAplicacaoResgate.
     *
     * @param parametro the ic aplicacao resgate
     */
    public final void setIcAplicacaoResgate(String parametro) {
        this.icAplicacaoResgate = parametro;
    }

    /**
     * Get: idConta.
     *
     * @return idConta
     */
    public final Integer getIdConta() {
        return idConta;
    }

    /**
     * Set: idConta.
     *
     * @param parametro the id conta
     */
    public final void setIdConta(Integer parametro) {
        this.idConta = parametro;
    }

    /**
     * Get: idMovimentoBoleta.
     *
     * @return idMovimentoBoleta
     */
    public final Integer getIdMovimentoBoleta() {
        return idMovimentoBoleta;
    }

    /**
     * Set: idMovimentoBoleta.
     *
     * @param parametro the id movimento boleta
     */
    public final void setIdMovimentoBoleta(Integer parametro) {
        this.idMovimentoBoleta = parametro;
    }

    /**
     * Get: sgMetodAloc.
     *
     * @return sgMetodAloc
     */
    public final String getSgMetodAloc() {
        return sgMetodAloc;
    }

    /**
     * Set: sgMetodAloc.
     *
     * @param parametro the sg metod aloc
     */
    public final void setSgMetodAloc(String parametro) {
        this.sgMetodAloc = parametro;
    }

    /**
     * Get: sgCnpjCpf.
     *
     * @return sgCnpjCpf
     */
    public final String getSgCnpjCpf() {
        return sgCnpjCpf;
    }

    /**
     * Set: sgCnpjCpf.
     *
     * @param parametro the sg cnpj cpf
     */
    public final void setSgCnpjCpf(String parametro) {
        this.sgCnpjCpf = parametro;
    }

    /**
     * Get: vlMovimentado.
     *
     * @return vlMovimentado
     */
    public final BigDecimal getVlMovimentado() {
        // Moved amount is a BigDecimal while the expected amount is a Double, so comparing them
        // needs a conversion. BigDecimal.equals also compares scale: 2.0 and 2.00 are not equal,
        // though compareTo returns 0.
        return vlMovimentado;
    }

    /**
     * Set: vlMovimentado.
     *
     * @param parametro the vl movimentado
     */
    public final void setVlMovimentado(BigDecimal parametro) {
        this.vlMovimentado = parametro;
    }

    /**
     * Get: vlPrevisto.
     *
     * @return vlPrevisto
     */
    public final Double getVlPrevisto() {
        // When turning this into a BigDecimal, new BigDecimal(double) keeps the full binary
        // expansion. For example, 0.1 becomes 0.1000000000000000055511151231257827..., while
        // BigDecimal.valueOf gives 0.1.
        return vlPrevisto;
    }

    /**
     * Set: vlPrevisto.
     *
     * @param parametro the vl previsto
     */
    public final void setVlPrevisto(Double parametro) {
        this.vlPrevisto = parametro;
    }

    /**
     * Get: cdBoletaImportacao.
     *
     * @return cdBoletaImportacao
     */
    public final Integer getCdBoletaImportacao() {
        return cdBoletaImportacao;
    }

    /**
     * Set: cdBoletaImportacao.
     *
     * @param cdBoletaImportacao the cd boleta importacao
     */
    public final void setCdBoletaImportacao(Integer cdBoletaImportacao) {
        this.cdBoletaImportacao = cdBoletaImportacao;
    }

    /**
     * Get: idMovimento.
     *
     * @return idMovimento
     */
    public final Integer getIdMovimento() {
        return idMovimento;
    }

    /**
     * Set: idMovimento.
     *
     * @param idMovimento the id movimento
     */
    public final void setIdMovimento(Integer idMovimento) {
        this.idMovimento = idMovimento;
    }

	/**
	 * Get: autorizador1
	 *
	 * @return autorizador1
	 */
	public String getAutorizador1() {
		return autorizador1;
	}

	/**
	 * Set: autorizador1
	 *
	 * @param autorizador1 the autorizador1
	 */
	public void setAutorizador1(String autorizador1) {
		this.autorizador1 = autorizador1;
	}

	/**
	 * Get: autorizador2
	 *
	 * @return autorizador2
	 */
	public String getAutorizador2() {
		return autorizador2;
	}

	/**
	 * Set: autorizador2
	 *
	 * @param autorizador2 the autorizador2
	 */
	public void setAutorizador2(String autorizador2) {
		this.autorizador2 = autorizador2;
	}

	/**
	 * Get: autorizador3
	 *
	 * @return autorizador3
	 */
	public String getAutorizador3() {
		return autorizador3;
	}

	/**
	 * Set: autorizador3
	 *
	 * @param autorizador3 the autorizador3
	 */
	public void setAutorizador3(String autorizador3) {
		this.autorizador3 = autorizador3;
	}

	/**
	 * Get: flagLink
	 *
	 * @return flagLink
	 */
	public boolean isFlagLink() {
		// Same rule as the other import records. The result is false only when the status starts
		// with this exact, case-sensitive prefix including the period, so null or any other text
		// gives true.
		return !(dsStatusImportacao != null && dsStatusImportacao.startsWith("Falha na estrutura do arquivo."));
	}
}
