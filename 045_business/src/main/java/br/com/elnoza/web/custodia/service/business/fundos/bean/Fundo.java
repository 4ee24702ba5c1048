package br.com.elnoza.web.custodia.service.business.fundos.bean;

import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Representa um Fundo
 *
 */
public class Fundo extends PessoaJuridica implements Serializable {

    private static final long serialVersionUID = -6577359167905425954L;

    /**
     * Fundo links back to its company, and FundoIOF, FundoIR and FundoLimite link back to the
     * fund; these cycles get serialized together, and equals never follows them, which keeps the
     * comparison from looping.
     */
    private EmpresaFundos empresa;

    private Integer idFundo;

    private String idFundoExterno;

    private Boolean ativo;

    private FundoIOF fundoIOF;

    private FundoParametro fundoParametro;

    private FundoIR fundoIR;

    private List<PosicaoFundo> posicaoFundo;

    private FundoLimite fundoLimite;

    private FundoPerformance fundoPerformance;

    private Custodiante custodiante;

    private Administrador administrador;

    private Gestor gestor;

    private FundoRentabilidade fundoRentabilidade;

    private Date dataConstituicao;

    private String codigoISIN;

    private String codigoSTI;

    private Date dataInclusao;

    private Date dataAlteracao;

    private String local;

    private String observacao;

    private ModuloComplementar moduloComplementar;

    private List<Distribuidor> distribuidores;

    private String formaConstituicao;

    private Boolean fundoIncentivado;

    private String cdIndexador;

    /**
     * Held as BigDecimal, unlike the Integer ids, so compare it with compareTo rather than equals
     * when scale may differ.
     */
    private BigDecimal idLocal;

    /**
     * Kept as a String code, not a Boolean, so any value the source provides is stored as given.
     */
    private String icSnCotaConferida;

    /**
     * This is the field to use; FundoLimite keeps a deprecated copy that is not kept in step with
     * it.
     */
    private Boolean possuiLimiteAplicacaoGlobal;

    /**
     * Tipo do fundo
     */
    private String tipoFundo;

    /**
     * @return the empresa
     */
    public EmpresaFundos getEmpresa() {
        return empresa;
    }

    /**
     * @param pEmpresa the empresa to set
     */
    public void setEmpresa(EmpresaFundos pEmpresa) {
        empresa = pEmpresa;
    }

    /**
     * @return the idFundoExterno
     */
    public String getIdFundoExterno() {
        return idFundoExterno;
    }

    /**
     * @param pIdFundoLegado the idFundoExterno to set
     */
    public void setIdFundoExterno(String pIdFundoLegado) {
        // The parameter name differs from the field but it sets idFundoExterno, which is part of
        // equality.
        idFundoExterno = pIdFundoLegado;
    }

    /**
     * @return the idFundo
     */
    public Integer getIdFundo() {
        return idFundo;
    }

    /**
     * @param pIdFundo the idFundo to set
     */
    public void setIdFundo(Integer pIdFundo) {
        idFundo = pIdFundo;
    }

    /**
     * @return the ativo
     */
    public Boolean getAtivo() {
        return ativo;
    }

    /**
     * @param pAtivo the ativo to set
     */
    public void setAtivo(Boolean pAtivo) {
        ativo = pAtivo;
    }

    /**
     * @return the fundoIOF
     */
    public FundoIOF getFundoIOF() {
        return fundoIOF;
    }

    /**
     * @param pFundoIOF the fundoIOF to set
     */
    public void setFundoIOF(FundoIOF pFundoIOF) {
        fundoIOF = pFundoIOF;
    }

    /**
     * @return the fundoParametro
     */
    public FundoParametro getFundoParametro() {
        return fundoParametro;
    }

    /**
     * @param pFundoParametro the fundoParametro to set
     */
    public void setFundoParametro(FundoParametro pFundoParametro) {
        fundoParametro = pFundoParametro;
    }

    /**
     * @return the fundoIR
     */
    public FundoIR getFundoIR() {
        return fundoIR;
    }

    /**
     * @param pFundoIR the fundoIR to set
     */
    public void setFundoIR(FundoIR pFundoIR) {
        fundoIR = pFundoIR;
    }

    /**
     * @return the posicaoFundo
     */
    public List<PosicaoFundo> getPosicaoFundo() {
        return posicaoFundo;
    }

    /**
     * @param pPosicaoFundo the posicaoFundo to set
     */
    public void setPosicaoFundo(List<PosicaoFundo> pPosicaoFundo) {
        posicaoFundo = pPosicaoFundo;
    }

    /**
     * @return the fundoLimite
     */
    public FundoLimite getFundoLimite() {
        return fundoLimite;
    }

    /**
     * @param pFundoLimite the fundoLimite to set
     */
    public void setFundoLimite(FundoLimite pFundoLimite) {
        fundoLimite = pFundoLimite;
    }

    /**
     * @return the fundoPerformance
     */
    public FundoPerformance getFundoPerformance() {
        return fundoPerformance;
    }

    /**
     * @param pFundoPerformance the fundoPerformance to set
     */
    public void setFundoPerformance(FundoPerformance pFundoPerformance) {
        fundoPerformance = pFundoPerformance;
    }

    /**
     * @return the custodiante
     */
    public Custodiante getCustodiante() {
        return custodiante;
    }

    /**
     * @param pCustodiante the custodiante to set
     */
    public void setCustodiante(Custodiante pCustodiante) {
        custodiante = pCustodiante;
    }

    /**
     * @return the administrador
     */
    public Administrador getAdministrador() {
        return administrador;
    }

    /**
     * @param pAdministrador the administrador to set
     */
    public void setAdministrador(Administrador pAdministrador) {
        administrador = pAdministrador;
    }

    /**
     * @return the gestor
     */
    public Gestor getGestor() {
        return gestor;
    }

    /**
     * @param pGestor the gestor to set
     */
    public void setGestor(Gestor pGestor) {
        gestor = pGestor;
    }

    /**
     * @return the fundoRentabilidade
     */
    public FundoRentabilidade getFundoRentabilidade() {
        return fundoRentabilidade;
    }

    /**
     * @param pFundoRentabilidade the fundoRentabilidade to set
     */
    public void setFundoRentabilidade(FundoRentabilidade pFundoRentabilidade) {
        fundoRentabilidade = pFundoRentabilidade;
    }

    /**
     * @return the dataConstituicao
     */
    @Override
    public Date getDataConstituicao() {
        return dataConstituicao;
    }

    /**
     * @param pDataConstituicao the dataConstituicao to set
     */
    @Override
    public void setDataConstituicao(Date pDataConstituicao) {
        dataConstituicao = pDataConstituicao;
    }

    /**
     * @return the codigoISIN
     */
    public String getCodigoISIN() {
        return codigoISIN;
    }

    /**
     * @param pCodigoISIN the codigoISIN to set
     */
    public void setCodigoISIN(String pCodigoISIN) {
        codigoISIN = pCodigoISIN;
    }

    /**
     * @return the dataInclusao
     */
    public Date getDataInclusao() {
        return dataInclusao;
    }

    /**
     * @param pDataInclusao the dataInclusao to set
     */
    public void setDataInclusao(Date pDataInclusao) {
        dataInclusao = pDataInclusao;
    }

    /**
     * @return the dataAlteracao
     */
    public Date getDataAlteracao() {
        return dataAlteracao;
    }

    /**
     * @param pDataAlteracao the dataAlteracao to set
     */
    public void setDataAlteracao(Date pDataAlteracao) {
        dataAlteracao = pDataAlteracao;
    }

    /**
     * @return the local
     */
    public String getLocal() {
        return local;
    }

    /**
     * @param pLocal the local to set
     */
    public void setLocal(String pLocal) {
        local = pLocal;
    }

    /**
     * @return the observacao
     */
    public String getObservacao() {
        return observacao;
    }

    /**
     * @param pObservacao the observacao to set
     */
    public void setObservacao(String pObservacao) {
        observacao = pObservacao;
    }

    /**
     * @return the codigoSTI
     */
    public String getCodigoSTI() {
        return codigoSTI;
    }

    /**
     * @param pCodigoSTI the codigoSTI to set
     */
    public void setCodigoSTI(String pCodigoSTI) {
        codigoSTI = pCodigoSTI;
    }

    /**
     * @return the moduloComplementar
     */
    public ModuloComplementar getModuloComplementar() {
        return moduloComplementar;
    }

    /**
     * @param pModuloComplementar the moduloComplementar to set
     */
    public void setModuloComplementar(ModuloComplementar pModuloComplementar) {
        moduloComplementar = pModuloComplementar;
    }

    /**
     * @return the distribuidores
     */
    public List<Distribuidor> getDistribuidores() {
        return distribuidores;
    }

    /**
     * @param pDistribuidores the distribuidores to set
     */
    public void setDistribuidores(List<Distribuidor> pDistribuidores) {
        distribuidores = pDistribuidores;
    }

    /**
     * @return the formaConstituicao
     */
    public String getFormaConstituicao() {
        return formaConstituicao;
    }

    /**
     * @param pFormaConstituicao the formaConstituicao to set
     */
    public void setFormaConstituicao(String pFormaConstituicao) {
        formaConstituicao = pFormaConstituicao;
    }

    /**
     * Built from idFundo and idFundoExterno, the same fields equals compares; with both null the
     * result is 961 (31 * 31).
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Changing idFundo or idFundoExterno after the instance is put in a hash set or map makes
        // it unreachable there.
        result = prime * result + ((idFundo == null) ? 0 : idFundo.hashCode());
        result = prime * result + ((idFundoExterno == null) ? 0 : idFundoExterno.hashCode());
        return result;
    }

    /**
     * Compara apenas idFundo e idFundoExterno; a empresa não entra na comparação.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // A subclass instance is never equal to a plain Fundo, since classes must match exactly.
        if (getClass() != obj.getClass())
            return false;
        Fundo other = (Fundo) obj;
        // Two funds with both ids null are equal, so new unsaved funds collapse into one entry in
        // a set.
        if (idFundo == null) {
            if (other.idFundo != null)
                return false;
        } else if (!idFundo.equals(other.idFundo))
            return false;
        if (idFundoExterno == null) {
            if (other.idFundoExterno != null)
                return false;
        } else if (!idFundoExterno.equals(other.idFundoExterno))
            return false;
        return true;
    }

    /**
     * @return the fundoIncentivado
     */
    public Boolean getFundoIncentivado() {
        return fundoIncentivado;
    }

    /**
     * @param pFundoIncentivado the fundoIncentivado to set
     */
    public void setFundoIncentivado(Boolean pFundoIncentivado) {
        fundoIncentivado = pFundoIncentivado;
    }

    /**
     * @return the cdIndexador
     */
    public String getCdIndexador() {
        return cdIndexador;
    }

    /**
     * @param pCdIndexador the cdIndexador to set
     */
    public void setCdIndexador(String pCdIndexador) {
        cdIndexador = pCdIndexador;
    }

    /**
     * @return the idLocal
     */
    public BigDecimal getIdLocal() {
        return idLocal;
    }

    /**
     * @param pIdLocal the idLocal to set
     */
    public void setIdLocal(BigDecimal pIdLocal) {
        idLocal = pIdLocal;
    }

    /**
     * @return the icSnCotaConferida
     */
    public String getIcSnCotaConferida() {
        return icSnCotaConferida;
    }

    /**
     * @param pIcSnCotaConferida the icSnCotaConferida to set
     */
    public void setIcSnCotaConferida(String pIcSnCotaConferida) {
        icSnCotaConferida = pIcSnCotaConferida;
    }

    public Boolean getPossuiLimiteAplicacaoGlobal() {
        return possuiLimiteAplicacaoGlobal;
    }

    public void setPossuiLimiteAplicacaoGlobal(Boolean pPossuiLimiteAplicacaoGlobal) {
        possuiLimiteAplicacaoGlobal = pPossuiLimiteAplicacaoGlobal;
    }

    /**
     * @return {String} tipoFundo
     */
    public String getTipoFundo() {
        return tipoFundo;
    }

    /**
     * @param tipoFundo novo tipo fundo
     */
    public void setTipoFundo(String tipoFundo) {
        this.tipoFundo = tipoFundo;
    }

}
