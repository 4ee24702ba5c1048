package br.com.elnoza.web.custodia.service.business.dadoscliente.bean;

import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementarUsuario;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcesso;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.DispositivoSeguranca;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Usuario da custodia: empresa, chave de acesso, perfis, modulos e permissoes.
 */
public class Usuario implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * numero is the only field equals and hashCode look at, so it is this user's identity for any
     * Set or Map.
     */
    private Integer numero;

    private String codigoExterno;

    private String codigoUsuarioManutencao;

    private String codigoUsuarioSenhas;

    private String codigoIdiomaPreferencial;

    private Empresa empresa;

    private ChaveAcesso chaveAcesso;

    private DispositivoSeguranca dispositivoSeguranca;

    private Boolean possuiDispositivoSeguranca;

    private StatusSituacaoUsuario situacao;

    private StatusTipoUsuario tipoUsuario;

    private List<Perfil> perfis;

    private List<ModuloComplementarUsuario> listaModuloComplementarUsuario;

    private Date horaInicioAcessoPermitido;

    private Date horaTerminoAcessoPermitido;

    private Boolean permissaoTransferenciaArquivo;

    private Boolean permissaoPublicadorArquivos;

    /**
     * @return the numero
     */
    public Integer getNumero() {
        return numero;
    }

    /**
     * @param pNumero the numero to set
     */
    public void setNumero(Integer pNumero) {
        this.numero = pNumero;
    }

    /**
     * @return the codigoExterno
     */
    public String getCodigoExterno() {
        return codigoExterno;
    }

    /**
     * @param pCodigoExterno the codigoExterno to set
     */
    public void setCodigoExterno(String pCodigoExterno) {
        this.codigoExterno = pCodigoExterno;
    }

    /**
     * @return the codigoUsuarioManutencao
     */
    public String getCodigoUsuarioManutencao() {
        return codigoUsuarioManutencao;
    }

    /**
     * @param pCodigoUsuarioManutencao the codigoUsuarioManutencao to set
     */
    public void setCodigoUsuarioManutencao(String pCodigoUsuarioManutencao) {
        this.codigoUsuarioManutencao = pCodigoUsuarioManutencao;
    }

    /**
     * @return the codigoUsuarioSenhas
     */
    public String getCodigoUsuarioSenhas() {
        return codigoUsuarioSenhas;
    }

    /**
     * @param pCodigoUsuarioSenhas the codigoUsuarioSenhas to set
     */
    public void setCodigoUsuarioSenhas(String pCodigoUsuarioSenhas) {
        this.codigoUsuarioSenhas = pCodigoUsuarioSenhas;
    }

    /**
     * @return the codigoIdiomaPreferencial
     */
    public String getCodigoIdiomaPreferencial() {
        return codigoIdiomaPreferencial;
    }

    /**
     * @param pCodigoIdiomaPreferencial the codigoIdiomaPreferencial to set
     */
    public void setCodigoIdiomaPreferencial(String pCodigoIdiomaPreferencial) {
        this.codigoIdiomaPreferencial = pCodigoIdiomaPreferencial;
    }

    /**
     * @return the empresa
     */
    public Empresa getEmpresa() {
        return empresa;
    }

    /**
     * @param pEmpresa the empresa to set
     */
    public void setEmpresa(Empresa pEmpresa) {
        this.empresa = pEmpresa;
    }

    /**
     * @return the chaveAcesso
     */
    public ChaveAcesso getChaveAcesso() {
        return chaveAcesso;
    }

    /**
     * @param pChaveAcesso the chaveAcesso to set
     */
    public void setChaveAcesso(ChaveAcesso pChaveAcesso) {
        this.chaveAcesso = pChaveAcesso;
    }

    /**
     * @return the dispositivoSeguranca
     */
    public DispositivoSeguranca getDispositivoSeguranca() {
        return dispositivoSeguranca;
    }

    /**
     * @param pDispositivoSeguranca the dispositivoSeguranca to set
     */
    public void setDispositivoSeguranca(DispositivoSeguranca pDispositivoSeguranca) {
        this.dispositivoSeguranca = pDispositivoSeguranca;
    }

    /**
     * @return the possuiDispositivoSeguranca
     */
    public Boolean isPossuiDispositivoSeguranca() {
        // This returns the boxed Boolean, which is null until set. Using it directly in an if
        // unboxes it and throws NullPointerException when it was never loaded.
        return possuiDispositivoSeguranca;
    }

    /**
     * @param pPossuiDispositivoSeguranca the possuiDispositivoSeguranca to set
     */
    public void setPossuiDispositivoSeguranca(Boolean pPossuiDispositivoSeguranca) {
        this.possuiDispositivoSeguranca = pPossuiDispositivoSeguranca;
    }

    /**
     * @return the situacao
     */
    public StatusSituacaoUsuario getSituacao() {
        return situacao;
    }

    /**
     * @param pSituacao the situacao to set
     */
    public void setSituacao(StatusSituacaoUsuario pSituacao) {
        this.situacao = pSituacao;
    }

    /**
     * @return the tipoUsuario
     */
    public StatusTipoUsuario getTipoUsuario() {
        return tipoUsuario;
    }

    /**
     * @param pTipoUsuario the tipoUsuario to set
     */
    public void setTipoUsuario(StatusTipoUsuario pTipoUsuario) {
        this.tipoUsuario = pTipoUsuario;
    }

    /**
     * @return the perfis
     */
    public List<Perfil> getPerfis() {
        // The stored list itself is returned, not a copy. Adding or removing profiles through it
        // changes this user's profiles directly.
        return perfis;
    }

    /**
     * @param pPerfis the perfis to set
     */
    public void setPerfis(List<Perfil> pPerfis) {
        this.perfis = pPerfis;
    }

    /**
     * @return the listaModuloComplementarUsuario
     */
    public List<ModuloComplementarUsuario> getListaModuloComplementarUsuario() {
        return listaModuloComplementarUsuario;
    }

    /**
     * @param pListaModuloComplementarUsuario the listaModuloComplementarUsuario to set
     */
    public void setListaModuloComplementarUsuario(List<ModuloComplementarUsuario> pListaModuloComplementarUsuario) {
        // The caller's list is kept by reference, so later changes the caller makes to that list
        // show up here.
        this.listaModuloComplementarUsuario = pListaModuloComplementarUsuario;
    }

    /**
     * @return the horaInicioAcessoPermitido
     */
    public Date getHoraInicioAcessoPermitido() {
        return horaInicioAcessoPermitido;
    }

    /**
     * @param pHoraInicioAcessoPermitido the horaInicioAcessoPermitido to set
     */
    public void setHoraInicioAcessoPermitido(Date pHoraInicioAcessoPermitido) {
        this.horaInicioAcessoPermitido = pHoraInicioAcessoPermitido;
    }

    /**
     * @return the horaTerminoAcessoPermitido
     */
    public Date getHoraTerminoAcessoPermitido() {
        return horaTerminoAcessoPermitido;
    }

    /**
     * @param pHoraTerminoAcessoPermitido the horaTerminoAcessoPermitido to set
     */
    public void setHoraTerminoAcessoPermitido(Date pHoraTerminoAcessoPermitido) {
        this.horaTerminoAcessoPermitido = pHoraTerminoAcessoPermitido;
    }

    /**
     * @return the permissaoTransferenciaArquivo
     */
    public Boolean getPermissaoTransferenciaArquivo() {
        // This is boxed like the other permission flag and stays null when not loaded. Unboxing it
        // in a condition throws NullPointerException.
        return permissaoTransferenciaArquivo;
    }

    /**
     * @param pPermissaoTransferenciaArquivo the permissaoTransferenciaArquivo to set
     */
    public void setPermissaoTransferenciaArquivo(Boolean pPermissaoTransferenciaArquivo) {
        this.permissaoTransferenciaArquivo = pPermissaoTransferenciaArquivo;
    }

    /**
     * @return the permissaoPublicadorArquivos
     */
    public Boolean getPermissaoPublicadorArquivos() {
        return permissaoPublicadorArquivos;
    }

    /**
     * @param pPermissaoPublicadorArquivos the permissaoPublicadorArquivos to set
     */
    public void setPermissaoPublicadorArquivos(Boolean pPermissaoPublicadorArquivos) {
        this.permissaoPublicadorArquivos = pPermissaoPublicadorArquivos;
    }

    /**
     * Dois usuarios sao iguais quando tem o mesmo numero (nUsuarWebCtdia).
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also accepts subclasses of Usuario, so a subclass instance with the same
        // numero compares equal to a plain Usuario.
        if (!(obj instanceof Usuario)) {
            return false;
        }
        Usuario other = (Usuario) obj;
        // Only numero is compared. Two users with the same number are equal even if every other
        // field differs. Two users whose numero is still null are also equal to each other.
        return numero == null ? other.numero == null : numero.equals(other.numero);
    }

    @Override
    public int hashCode() {
        // This must stay in line with equals by hashing numero alone, with 0 for null. Assigning
        // numero after the object is in a HashSet or HashMap key changes its hash and strands it
        // in the old bucket.
        return numero == null ? 0 : numero.hashCode();
    }

}
