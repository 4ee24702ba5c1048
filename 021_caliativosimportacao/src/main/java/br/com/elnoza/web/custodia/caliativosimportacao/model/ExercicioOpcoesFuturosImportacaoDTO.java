package br.com.elnoza.web.custodia.caliativosimportacao.model;

import java.io.Serializable;
import java.util.Date;

/**
 * The Class ExercicioOpcoesFuturosImportacaoDTO.
 */
public class ExercicioOpcoesFuturosImportacaoDTO extends AbstractImportacaoDTO implements Serializable{

    /**
     * Serial ID
     */
    private static final long serialVersionUID = 1L;

    /** The cd importacao. */
    private Integer cdImportacao;

    /** The cd ativo. */
    private String cdAtivo;

    /** The cd casado. */
    private String cdCasado;

    /** The cd cliente. */
    private String cdCliente;

    /** The cd corretora. */
    private String cdCorretora;

    /** The cd status importacao. */
    private String cdStatusImportacao;

    /** The cd status registro. */
    private String cdStatusRegistro;

    /** The cd subseg. */
    private String cdSubseg;

    /** The cd vencimento. */
    private String cdVencimento;

    /** The ds observacao. */
    private String dsObservacao;

    /** The ds status importacao. */
    private String dsStatusImportacao;

    /** The dt movimento. */
    private Date dtMovimento;

    /** The id movimento boleta. */
    private Integer idMovimentoBoleta;

    /** The qt quantidade. */
    private Double qtQuantidade;

    /** The sg metod aloc. */
    private String sgMetodAloc;
    
    /**
     * These two fields and their accessors further down carry no Javadoc; they mirror the same
     * pair in the other import DTOs.
     */
    private Integer cdBoletaImportacao;
    private Integer idMovimento;

    /** The autorizador1 . */
    private String autorizador1;

    /** The autorizador2 . */
    private String autorizador2;

    /** The autorizador3 . */
    private String autorizador3;
    
    /**
     * @return cd importacao
     */
    public final Integer getCdImportacao() {
        return cdImportacao;
    }

    /**
     * @param parametro cd importacao
     */
    public final void setCdImportacao(Integer parametro) {
        this.cdImportacao = parametro;
    }

    /**
     * @return cd ativo
     */
    public final String getCdAtivo() {
        return cdAtivo;
    }

    /**
     * @param parametro cd ativo
     */
    public final void setCdAtivo(String parametro) {
        this.cdAtivo = parametro;
    }

    /**
     * @return cd casado
     */
    public final String getCdCasado() {
        return cdCasado;
    }

    /**
     * @param parametro cd casado
     */
    public final void setCdCasado(String parametro) {
        this.cdCasado = parametro;
    }

    /**
     * @return cd cliente
     */
    public final String getCdCliente() {
        return cdCliente;
    }

    /**
     * @param parametro cd cliente
     */
    public final void setCdCliente(String parametro) {
        this.cdCliente = parametro;
    }

    /**
     * @return cd corretora
     */
    public final String getCdCorretora() {
        return cdCorretora;
    }

    /**
     * @param parametro cd corretora
     */
    public final void setCdCorretora(String parametro) {
        this.cdCorretora = parametro;
    }

    /**
     * @return cd status importacao
     */
    public final String getCdStatusImportacao() {
        return cdStatusImportacao;
    }

    /**
     * @param parametro cd status importacao
     */
    public final void setCdStatusImportacao(String parametro) {
        this.cdStatusImportacao = parametro;
    }
    
    /**
     * @return cd status registro
     */
    public final String getCdStatusRegistro() {
        return cdStatusRegistro;
    }

    /**
     * @param parametro cd status registro
     */
    public final void setCdStatusRegistro(String parametro) {
        this.cdStatusRegistro = parametro;
    }

    /**
     * @return cd subseg
     */
    public final String getCdSubseg() {
        return cdSubseg;
    }

    /**
     * @param parametro cd subseg
     */
    public final void setCdSubseg(String parametro) {
        this.cdSubseg = parametro;
    }

    /**
     * @return cd vencimento
     */
    public final String getCdVencimento() {
        return cdVencimento;
    }

    /**
     * @param parametro cd vencimento
     */
    public final void setCdVencimento(String parametro) {
        this.cdVencimento = parametro;
    }

    /**
     * @return ds observacao
     */
    public final String getDsObservacao() {
        return dsObservacao;
    }

    /**
     * @param parametro ds observacao
     */
    public final void setDsObservacao(String parametro) {
        this.dsObservacao = parametro;
    }

    
    /** (non-Javadoc)
     * @see br.com.elnoza.web.custodia.caliativosimportacao.model.AbstractImportacaoDTO#getDsStatusImportacao()
     */
    @Override
    public final String getDsStatusImportacao() {
        return dsStatusImportacao;
    }

    /**
     * @param parametro ds status importacao
     */
    public final void setDsStatusImportacao(String parametro) {
        this.dsStatusImportacao = parametro;
    }

    /**
     * @return dt movimento
     */
    public final Date getDtMovimento() {
        return dtMovimento;
    }

    /**
     * @param parametro dt movimento
     */
    public final void setDtMovimento(Date parametro) {
        this.dtMovimento = parametro;
    }

    /**
     * @return id movimento boleta
     */
    public final Integer getIdMovimentoBoleta() {
        return idMovimentoBoleta;
    }

    /**
     * @param parametro id movimento boleta
     */
    public final void setIdMovimentoBoleta(Integer parametro) {
        this.idMovimentoBoleta = parametro;
    }

    /**
     * @return qt quantidade
     */
    public final Double getQtQuantidade() {
        return qtQuantidade;
    }

    /**
     * @param parametro qt quantidade
     */
    public final void setQtQuantidade(Double parametro) {
        this.qtQuantidade = parametro;
    }

    /**
     * @return sg metod aloc
     */
    public final String getSgMetodAloc() {
        return sgMetodAloc;
    }

    /**
     * @param parametro sg metod aloc
     */
    public final void setSgMetodAloc(String parametro) {
        this.sgMetodAloc = parametro;
    }

	public final Integer getCdBoletaImportacao() {
		return cdBoletaImportacao;
	}

	public final void setCdBoletaImportacao(Integer cdBoletaImportacao) {
		this.cdBoletaImportacao = cdBoletaImportacao;
	}

	public final Integer getIdMovimento() {
		return idMovimento;
	}

	public final void setIdMovimento(Integer idMovimento) {
		this.idMovimento = idMovimento;
	}

    /**
     * @return autorizador1
     */
	public String getAutorizador1() {
		return autorizador1;
	}

	/**
	 * 
	 * @param autorizador1
	 */
	public void setAutorizador1(String autorizador1) {
		this.autorizador1 = autorizador1;
	}

    /**
     * @return autorizador2
     */
	public String getAutorizador2() {
		return autorizador2;
	}

	/**
	 * 
	 * @param autorizador2
	 */
	public void setAutorizador2(String autorizador2) {
		this.autorizador2 = autorizador2;
	}

    /**
     * @return autorizador3
     */
	public String getAutorizador3() {
		return autorizador3;
	}

	/**
	 * 
	 * @param autorizador3
	 */
	public void setAutorizador3(String autorizador3) {
		this.autorizador3 = autorizador3;
	}
	
	/**
	 * @return flagLink - Flag Link
	 */
	public boolean isFlagLink() {
		// A null status counts as no structural failure, so the link is shown; the prefix test is
		// case sensitive and must match the text exactly, including the final period.
		if (dsStatusImportacao != null
				&& dsStatusImportacao
						.startsWith("Falha na estrutura do arquivo.")) {
			return false;
		}
		return true;
	}

}
