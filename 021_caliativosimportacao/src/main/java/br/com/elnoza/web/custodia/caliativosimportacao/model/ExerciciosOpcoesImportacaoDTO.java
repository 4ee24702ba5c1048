package br.com.elnoza.web.custodia.caliativosimportacao.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The Class ExerciciosOpcoesImportacaoDTO.
 */
public class ExerciciosOpcoesImportacaoDTO extends AbstractImportacaoDTO implements Serializable{
    
    /**
     * Serial Version ID
     */
    private static final long serialVersionUID = 1L;

    /** The cd importacao. */
    private Integer cdImportacao;

    /** The cd cliente. */
    private String cdCliente;

    /** The cd corretora. */
    private String cdCorretora;

    /** The cd opcao. */
    private String cdOpcao;

    /** The cd praca. */
    private String cdPraca;

    /** The cd status importacao. */
    private String cdStatusImportacao;

    /** The cd status registro. */
    private String cdStatusRegistro;

    /** The cd subseg. */
    private String cdSubseg;

    /** The cd tipo. */
    private String cdTipo;

    /** The pc dev corretagem. */
    private Double pcDevCorretagem;

    /** The ds observacao. */
    private String dsObservacao;

    /** The ds status importacao. */
    private String dsStatusImportacao;

    /** The dt movimento. */
    private Date dtMovimento;

    /** The id conta. */
    private Integer idConta;

    /** The id movimento boleta. */
    private Integer idMovimentoBoleta;

    /** The qt quantidade. */
    private BigDecimal qtQuantidade;

    /** The sg metod aloc. */
    private String sgMetodAloc;

    /** The codclr. */
    private String codclr;
    /**
     * Holds a description paired with codclr; the two are set separately and nothing keeps them in
     * step.
     */
    private String codclrdesc;

    /** The cd corretora agente. */
    private String cdCorretoraAgente;

    /** The balocust cd codlcc. */
    private String balocustCdCodlcc;
    /**
     * Description paired with balocustCdCodlcc; it is set independently of that code.
     */
    private String balocustCdCodlccdesc;

    /**
     * Same boleta and movement identifiers as in the other import DTOs.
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
     * @return cd opcao
     */
    public final String getCdOpcao() {
        return cdOpcao;
    }

    /**
     * @param parametro cd opcao
     */
    public final void setCdOpcao(String parametro) {
        this.cdOpcao = parametro;
    }

    /**
     * @return cd praca
     */
    public final String getCdPraca() {
        return cdPraca;
    }

    /**
     * @param parametro cd praca
     */
    public final void setCdPraca(String parametro) {
        this.cdPraca = parametro;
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
     * @return cd tipo
     */
    public final String getCdTipo() {
        return cdTipo;
    }

    /**
     * @param parametro cd tipo
     */
    public final void setCdTipo(String parametro) {
        this.cdTipo = parametro;
    }

    /**
     * @return pc dev corretagem
     */
    public final Double getPcDevCorretagem() {
        return pcDevCorretagem;
    }

    /**
     * @param parametro pc dev corretagem
     */
    public final void setPcDevCorretagem(Double parametro) {
        this.pcDevCorretagem = parametro;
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

    /* (non-Javadoc)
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
     * @return id conta
     */
    public final Integer getIdConta() {
        return idConta;
    }

    /**
     * @param parametro id conta
     */
    public final void setIdConta(Integer parametro) {
        this.idConta = parametro;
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
    public final BigDecimal getQtQuantidade() {
        return qtQuantidade;
    }

    /**
     * @param parametro qt quantidade
     */
    public final void setQtQuantidade(BigDecimal parametro) {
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

    /**
     * @return codclr
     */
    public final String getCodclr() {
        return codclr;
    }

    /**
     * @param parametro codclr
     */
    public final void setCodclr(String parametro) {
        this.codclr = parametro;
    }

    /**
     * @return cd corretora agente
     */
    public final String getCdCorretoraAgente() {
        return cdCorretoraAgente;
    }

    /**
     * @param parametro cd corretora agente
     */
    public final void setCdCorretoraAgente(String parametro) {
        this.cdCorretoraAgente = parametro;
    }

    /**
     * @return balocust cd codlcc
     */
    public final String getBalocustCdCodlcc() {
        return balocustCdCodlcc;
    }

    /**
     * @param parametro balocust cd codlcc
     */
    public final void setBalocustCdCodlcc(String parametro) {
        this.balocustCdCodlcc = parametro;
    }

    /**
     * @return cd boleta importacao
     */
    public final Integer getCdBoletaImportacao() {
		return cdBoletaImportacao;
	}

    /**
     * @param cdBoletaImportacao cd boleta importacao
     */
	public final void setCdBoletaImportacao(Integer cdBoletaImportacao) {
		this.cdBoletaImportacao = cdBoletaImportacao;
	}

	/**
     * @return id movimento
     */
	public final Integer getIdMovimento() {
		return idMovimento;
	}

    /**
     * @param idMovimento id movimento
     */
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
		// A null status yields true. Unlike the fund-quota DTO, there is no IOF check here, so the
		// link depends only on the structural-failure prefix.
		if (dsStatusImportacao != null
				&& dsStatusImportacao
						.startsWith("Falha na estrutura do arquivo.")) {
			return false;
		}
		return true;
	}

	public String getCodclrdesc() {
		return codclrdesc;
	}

	public void setCodclrdesc(String codclrdesc) {
		this.codclrdesc = codclrdesc;
	}

	public String getBalocustCdCodlccdesc() {
		return balocustCdCodlccdesc;
	}

	public void setBalocustCdCodlccdesc(String balocustCdCodlccdesc) {
		this.balocustCdCodlccdesc = balocustCdCodlccdesc;
	}
}
