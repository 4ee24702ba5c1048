package br.com.elnoza.web.custodia.service.business.empresa.bean;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Pessoa;
import java.util.Date;

/**
 * Pessoa juridica do cadastro de clientes.
 */
public class PessoaJuridica extends Pessoa {

    private static final long serialVersionUID = 1L;

    private Cnpj cnpj;

    private String razaoSocial;

    private String nomeFantasia;

    private String atividade;

    private String codAtividadePrincipal;

    /**
     * Date is mutable, and both the setter and the getter pass the same instance around.
     */
    private Date dataConstituicao;

    /**
     * @return the cnpj
     */
    public Cnpj getCnpj() {
        // The Cnpj object is held by reference. Changes made through the returned instance apply
        // to this company too.
        return cnpj;
    }

    /**
     * @param pCnpj the cnpj to set
     */
    public void setCnpj(Cnpj pCnpj) {
        this.cnpj = pCnpj;
    }

    /**
     * @return the razaoSocial
     */
    public String getRazaoSocial() {
        return razaoSocial;
    }

    /**
     * @param pRazaoSocial the razaoSocial to set
     */
    public void setRazaoSocial(String pRazaoSocial) {
        this.razaoSocial = pRazaoSocial;
    }

    /**
     * @return the nomeFantasia
     */
    public String getNomeFantasia() {
        return nomeFantasia;
    }

    /**
     * @param pNomeFantasia the nomeFantasia to set
     */
    public void setNomeFantasia(String pNomeFantasia) {
        this.nomeFantasia = pNomeFantasia;
    }

    /**
     * @return the atividade
     */
    public String getAtividade() {
        return atividade;
    }

    /**
     * @param pAtividade the atividade to set
     */
    public void setAtividade(String pAtividade) {
        this.atividade = pAtividade;
    }

    /**
     * @return the codAtividadePrincipal
     */
    public String getCodAtividadePrincipal() {
        return codAtividadePrincipal;
    }

    /**
     * @param pCodAtividadePrincipal the codAtividadePrincipal to set
     */
    public void setCodAtividadePrincipal(String pCodAtividadePrincipal) {
        this.codAtividadePrincipal = pCodAtividadePrincipal;
    }

    /**
     * @return the dataConstituicao
     */
    public Date getDataConstituicao() {
        // The stored Date itself is returned. Calling setTime on it changes this entity's
        // constitution date.
        return dataConstituicao;
    }

    /**
     * @param pDataConstituicao the dataConstituicao to set
     */
    public void setDataConstituicao(Date pDataConstituicao) {
        this.dataConstituicao = pDataConstituicao;
    }

}
