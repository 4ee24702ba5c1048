/*
 * Stand-in for the corporate log service client (GLOG, package br.com.elnoza.glog.interfaceusuario),
 * which is not on Maven Central. Only the members the project calls; the service itself is replaced
 * by an in-process recorder (see Log) that keeps the events it is given.
 */
package br.com.elnoza.glog.interfaceusuario;

/**
 * GLOG business event: channel, company, dependency, user, operation and event codes, the
 * traceability field and the message parameters.
 */
public class EventoTO extends EventoBaseTO {

    private static final long serialVersionUID = 1L;

    private int codigoCanal;

    private String codigoCentroCusto;

    private int codigoDependencia;

    private int codigoEmpresa;

    private String codigoEventoMensagem;

    private int codigoExtensaoDependencia;

    private int codigoGrupoEvento;

    private String codigoIdentificadorPeriferico;

    private int codigoLogLogico;

    private String codigoUsuario;

    private String codigoUsuarioAutorizante;

    private String numeroUnicoOperacao;

    private String tipoUsuario;

    private String tipoUsuarioAutorizante;

    private String campoRastreabilidadeNegocio;

    private String[] colecaoParametros;

    public int getCodigoCanal() {
        return codigoCanal;
    }

    public void setCodigoCanal(int codigoCanal) {
        this.codigoCanal = codigoCanal;
    }

    public String getCodigoCentroCusto() {
        return codigoCentroCusto;
    }

    public void setCodigoCentroCusto(String codigoCentroCusto) {
        this.codigoCentroCusto = codigoCentroCusto;
    }

    public int getCodigoDependencia() {
        return codigoDependencia;
    }

    public void setCodigoDependencia(int codigoDependencia) {
        this.codigoDependencia = codigoDependencia;
    }

    public int getCodigoEmpresa() {
        return codigoEmpresa;
    }

    public void setCodigoEmpresa(int codigoEmpresa) {
        this.codigoEmpresa = codigoEmpresa;
    }

    public String getCodigoEventoMensagem() {
        return codigoEventoMensagem;
    }

    public void setCodigoEventoMensagem(String codigoEventoMensagem) {
        this.codigoEventoMensagem = codigoEventoMensagem;
    }

    public int getCodigoExtensaoDependencia() {
        return codigoExtensaoDependencia;
    }

    public void setCodigoExtensaoDependencia(int codigoExtensaoDependencia) {
        this.codigoExtensaoDependencia = codigoExtensaoDependencia;
    }

    public int getCodigoGrupoEvento() {
        return codigoGrupoEvento;
    }

    public void setCodigoGrupoEvento(int codigoGrupoEvento) {
        this.codigoGrupoEvento = codigoGrupoEvento;
    }

    public String getCodigoIdentificadorPeriferico() {
        return codigoIdentificadorPeriferico;
    }

    public void setCodigoIdentificadorPeriferico(String codigoIdentificadorPeriferico) {
        this.codigoIdentificadorPeriferico = codigoIdentificadorPeriferico;
    }

    public int getCodigoLogLogico() {
        return codigoLogLogico;
    }

    public void setCodigoLogLogico(int codigoLogLogico) {
        this.codigoLogLogico = codigoLogLogico;
    }

    public String getCodigoUsuario() {
        return codigoUsuario;
    }

    public void setCodigoUsuario(String codigoUsuario) {
        this.codigoUsuario = codigoUsuario;
    }

    public String getCodigoUsuarioAutorizante() {
        return codigoUsuarioAutorizante;
    }

    public void setCodigoUsuarioAutorizante(String codigoUsuarioAutorizante) {
        this.codigoUsuarioAutorizante = codigoUsuarioAutorizante;
    }

    public String getNumeroUnicoOperacao() {
        return numeroUnicoOperacao;
    }

    public void setNumeroUnicoOperacao(String numeroUnicoOperacao) {
        this.numeroUnicoOperacao = numeroUnicoOperacao;
    }

    public String getTipoUsuario() {
        return tipoUsuario;
    }

    public void setTipoUsuario(String tipoUsuario) {
        this.tipoUsuario = tipoUsuario;
    }

    public String getTipoUsuarioAutorizante() {
        return tipoUsuarioAutorizante;
    }

    public void setTipoUsuarioAutorizante(String tipoUsuarioAutorizante) {
        this.tipoUsuarioAutorizante = tipoUsuarioAutorizante;
    }

    public String getCampoRastreabilidadeNegocio() {
        return campoRastreabilidadeNegocio;
    }

    public void setCampoRastreabilidadeNegocio(String campoRastreabilidadeNegocio) {
        this.campoRastreabilidadeNegocio = campoRastreabilidadeNegocio;
    }

    public String[] getColecaoParametros() {
        return colecaoParametros;
    }

    public void setColecaoParametros(String[] colecaoParametros) {
        this.colecaoParametros = colecaoParametros;
    }
}
