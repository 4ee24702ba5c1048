package br.com.elnoza.web.custodia.service.business.empresa.bean;

import br.com.elnoza.web.custodia.service.business.fundos.bean.EmpresaFundos;

/**
 * Empresa cliente da custodia (a empresa a que pertencem os usuarios).
 */
public class Empresa extends EmpresaFundos {

    private static final long serialVersionUID = 1L;

    /**
     * This flag is boxed, so null means never loaded. The feito/conferido flag below is primitive
     * and reads false when unset, so for it "unset" and "false" look the same.
     */
    private Boolean indicadorEmpresaAdministradora;

    /** Empresa exige movimentos feitos/conferidos */
    private boolean indicadorEmpresaFeitoConferido;

    private StatusClassificacaoEmpresa statusClassificacaoEmpresa;

    /** Quantidade de usuarios master da empresa */
    private Short qtdMaster;

    /**
     * @return the indicadorEmpresaAdministradora
     */
    public Boolean getIndicadorEmpresaAdministradora() {
        return indicadorEmpresaAdministradora;
    }

    /**
     * @param pIndicadorEmpresaAdministradora the indicadorEmpresaAdministradora to set
     */
    public void setIndicadorEmpresaAdministradora(Boolean pIndicadorEmpresaAdministradora) {
        this.indicadorEmpresaAdministradora = pIndicadorEmpresaAdministradora;
    }

    /**
     * @return the indicadorEmpresaFeitoConferido
     */
    public boolean getIndicadorEmpresaFeitoConferido() {
        // JavaBeans introspection accepts a get prefix for a primitive boolean too, so the
        // property is still indicadorEmpresaFeitoConferido.
        return indicadorEmpresaFeitoConferido;
    }

    /**
     * @param pIndicadorEmpresaFeitoConferido the indicadorEmpresaFeitoConferido to set
     */
    public void setIndicadorEmpresaFeitoConferido(boolean pIndicadorEmpresaFeitoConferido) {
        this.indicadorEmpresaFeitoConferido = pIndicadorEmpresaFeitoConferido;
    }

    /**
     * @return the statusClassificacaoEmpresa
     */
    public StatusClassificacaoEmpresa getStatusClassificacaoEmpresa() {
        return statusClassificacaoEmpresa;
    }

    /**
     * @param pStatusClassificacaoEmpresa the statusClassificacaoEmpresa to set
     */
    public void setStatusClassificacaoEmpresa(StatusClassificacaoEmpresa pStatusClassificacaoEmpresa) {
        this.statusClassificacaoEmpresa = pStatusClassificacaoEmpresa;
    }

    /**
     * @return the qtdMaster
     */
    public Short getQtdMaster() {
        // Short holds up to 32767 and is null until set, so unbox it only after a null check.
        return qtdMaster;
    }

    /**
     * @param pQtdMaster the qtdMaster to set
     */
    public void setQtdMaster(Short pQtdMaster) {
        this.qtdMaster = pQtdMaster;
    }

}
