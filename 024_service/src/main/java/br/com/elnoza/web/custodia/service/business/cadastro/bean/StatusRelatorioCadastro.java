package br.com.elnoza.web.custodia.service.business.cadastro.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable status line for a registration report. The posicaoAtual field defaults to false
 * until set.
 */
public class StatusRelatorioCadastro implements Serializable {

    /** Atributo serialVersionUID */
    private static final long serialVersionUID = -7084518643694713395L;

    /** Atributo tipoSolicitacaoCadastro. */
    private TipoSolicitacaoCadastro tipoSolicitacaoCadastro;

    /** Atributo statusCadastro */
    private StatusCadastro statusCadastro;

    /** Atributo motivo */
    private String motivo;

    /** Atributo quantidadeRejeicoes */
    private Integer quantidadeRejeicoes;

    /** Atributo dataStatus */
    private Date dataStatus;

    /** Atributo posicaoAtual */
    private boolean posicaoAtual;

    /** Atributo tipoCotistaLegado */
    private String tipoCotistaLegado;

    /**
     * @return the tipoSolicitacaoCadastro
     */
    public TipoSolicitacaoCadastro getTipoSolicitacaoCadastro() {
        return this.tipoSolicitacaoCadastro;
    }

    /**
     * @param tipoSolicitacaoCadastro the tipoSolicitacaoCadastro to set
     */
    public void setTipoSolicitacaoCadastro(TipoSolicitacaoCadastro tipoSolicitacaoCadastro) {
        this.tipoSolicitacaoCadastro = tipoSolicitacaoCadastro;
    }

    /**
     * @return the statusCadastro
     */
    public StatusCadastro getStatusCadastro() {
        return this.statusCadastro;
    }

    /**
     * @param statusCadastro the statusCadastro to set
     */
    public void setStatusCadastro(StatusCadastro statusCadastro) {
        this.statusCadastro = statusCadastro;
    }

    /**
     * @return the motivo
     */
    public String getMotivo() {
        return this.motivo;
    }

    /**
     * @param motivo the motivo to set
     */
    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }

    /**
     * @return the quantidadeRejeicoes
     */
    public Integer getQuantidadeRejeicoes() {
        return this.quantidadeRejeicoes;
    }

    /**
     * @param quantidadeRejeicoes the quantidadeRejeicoes to set
     */
    public void setQuantidadeRejeicoes(Integer quantidadeRejeicoes) {
        this.quantidadeRejeicoes = quantidadeRejeicoes;
    }

    /**
     * @return the dataStatus
     */
    public Date getDataStatus() {
        return this.dataStatus;
    }

    /**
     * @param data the dataStatus to set
     */
    public void setDataStatus(Date data) {
        this.dataStatus = data;
    }

    /**
     * @return the posicaoAtual
     */
    public boolean isPosicaoAtual() {
        return this.posicaoAtual;
    }

    /**
     * @param posicaoAtual the posicaoAtual to set
     */
    public void setPosicaoAtual(boolean posicaoAtual) {
        this.posicaoAtual = posicaoAtual;
    }

    /**
     * @return the tipoCotistaLegado
     */
    public String getTipoCotistaLegado() {
        return this.tipoCotistaLegado;
    }

    /**
     * @param tipoCotistaLegado the tipoCotistaLegado to set
     */
    public void setTipoCotistaLegado(String tipoCotistaLegado) {
        this.tipoCotistaLegado = tipoCotistaLegado;
    }

}
