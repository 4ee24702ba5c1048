package br.com.elnoza.web.custodia.service.business.cadastro.bean;

import br.com.elnoza.web.custodia.service.business.fundos.bean.Cliente;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable report row for one cotista. It groups the cotista and cliente with the request
 * type, a status, and a list of documents.
 */
public class RelatorioCadastroCotista implements Serializable {

    /** Atributo serialVersionUID */
    private static final long serialVersionUID = 6742479848952599606L;

    /** Atributo cotista */
    private Cotista cotista;

    /** Atributo cliente */
    private Cliente cliente;

    /** Atributo tipoSolicitacaoCadastro. */
    private TipoSolicitacaoCadastro tipoSolicitacaoCadastro;

    /** Atributo statusRelatorioCadastro */
    private StatusRelatorioCadastro statusRelatorioCadastro;

    /** Atributo listDocumentacao. */
    private List<Documentacao> listDocumentacao;

    /**
     * Método get: cotista.
     * 
     * @return cotista
     */
    public Cotista getCotista() {
        return this.cotista;
    }

    /**
     * Método set: cotista.
     * 
     * @param cotista the cotista to set
     */
    public void setCotista(Cotista cotista) {
        this.cotista = cotista;
    }

    /**
     * Método get: statusRelatorioCadastro.
     * 
     * @return statusRelatorioCadastro
     */
    public StatusRelatorioCadastro getStatusRelatorioCadastro() {
        return this.statusRelatorioCadastro;
    }

    /**
     * Método set: statusRelatorioCadastro.
     * 
     * @param statusRelatorioCadastro the statusRelatorioCadastro to set
     */
    public void setStatusRelatorioCadastro(StatusRelatorioCadastro statusRelatorioCadastro) {
        this.statusRelatorioCadastro = statusRelatorioCadastro;
    }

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
     * @return the listDocumentacao
     */
    public List<Documentacao> getListDocumentacao() {
        return this.listDocumentacao;
    }

    /**
     * @param listDocumentacao the listDocumentacao to set
     */
    public void setListDocumentacao(List<Documentacao> listDocumentacao) {
        this.listDocumentacao = listDocumentacao;
    }

    /**
     * @return the cliente
     */
    public Cliente getCliente() {
        return this.cliente;
    }

    /**
     * @param cliente the cliente to set
     */
    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }

}
