package br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Bean de representacao das publicacoes que estao ou estiveram no COFRE ele trata tanto das
 * publicacoes expiradas (historico) como das publicacoes correntes.<br/>
 * Vale observer que grupos e usuarios individualmente nao somam. Os grupos permitem indicar o que
 * os clientes podem visualizar
 * 
 */
public class Publicacao implements Serializable, Comparable<Publicacao> {

    /**
     * Numero de serie
     */
    private static final long serialVersionUID = 5263304293142911648L;

    /**
     * Status da publicacao
     */
    private StatusPublicacao statusPublicacao;

    
    /**
     * Identificacao da Publicacao (PK)
     */
    private Integer publicacaoId;

    /**
     * Data de criacao
     */
    private Date dataCriacao;

    /**
     * Solicitante da publicacao
     */
    private Usuario solicitante;

    /**
     * Quem autorizou
     */
    private Usuario conferente;

    /**
     * Data da autorizacao / rejeicao da publicacao
     */
    private Date dataConferencia;

    /**
     * Data de expurgo dela
     */
    private Date dataExpurgo;

    /**
     * Assunto relacionado a publicacao
     */
    private Assunto assunto;
    
    /**
     * Grupo para o qual a publicacao deve ser enviada. Caso enviada diretamente ao usuario este
     * campo deve ser nulo
     */
    private GrupoUsuario grupoUsuario;
    
    /**
     * Lista de cliente para os quais pode ser enviado a publicacao
     */
    private List<RelacaoGrupoUsuario> publicoUsuario;

    /**
     * Grupos de Clientes (hirarquicos a outro caso)
     */
    private List<Grupo> publicoGrupo;

    /**
     * Arquivos associados
     */
    private List<Arquivo> arquivos;

    /**
     * @return the publicacaoId
     */
    public Integer getPublicacaoId() {
        return publicacaoId;
    }

    /**
     * @param pPublicacaoId the publicacaoId to set
     */
    public void setPublicacaoId(final Integer pPublicacaoId) {
        publicacaoId = pPublicacaoId;
    }

    /**
     * @return the statusPublicacao
     */
    public StatusPublicacao getStatusPublicacao() {
        return statusPublicacao;
    }

    /**
     * @param pStatusPublicacao the statusPublicacao to set
     */
    public void setStatusPublicacao(final StatusPublicacao pStatusPublicacao) {
        this.statusPublicacao = pStatusPublicacao;
    }

    /**
     * @return the dataCriacao
     */
    public Date getDataCriacao() {
        return dataCriacao;
    }

    /**
     * @param pDataCriacao the dataCriacao to set
     */
    public void setDataCriacao(final Date pDataCriacao) {
        dataCriacao = pDataCriacao;
    }

    /**
     * @return the solicitante
     */
    public Usuario getSolicitante() {
        return solicitante;
    }

    /**
     * @param pSolicitante the solicitante to set
     */
    public void setSolicitante(final Usuario pSolicitante) {
        solicitante = pSolicitante;
    }

    /**
     * @return the conferente
     */
    public Usuario getConferente() {
        return conferente;
    }

    /**
     * @param pConferente the conferente to set
     */
    public void setConferente(final Usuario pConferente) {
        conferente = pConferente;
    }

    /**
     * @return the dataConferencia
     */
    public Date getDataConferencia() {
        return dataConferencia;
    }

    /**
     * @param pDataConferencia the dataConferencia to set
     */
    public void setDataConferencia(final Date pDataConferencia) {
        dataConferencia = pDataConferencia;
    }

    /**
     * @return the publicoUsuario
     */
    public List<RelacaoGrupoUsuario> getPublicoUsuario() {
        return publicoUsuario;
    }

    /**
     * @param pPublicoUsuario the publicoUsuario to set
     */
    public void setPublicoUsuario(final List<RelacaoGrupoUsuario> pPublicoUsuario) {
        publicoUsuario = pPublicoUsuario;
    }

    /**
     * @return the publicoGrupo
     */
    public List<Grupo> getPublicoGrupo() {
        return publicoGrupo;
    }

    /**
     * @param pPublicoGrupo the publicoGrupo to set
     */
    public void setPublicoGrupo(final List<Grupo> pPublicoGrupo) {
        publicoGrupo = pPublicoGrupo;
    }

    /**
     * @return the arquivos
     */
    public List<Arquivo> getArquivos() {
        return arquivos;
    }

    /**
     * @param pArquivos the arquivos to set
     */
    public void setArquivos(final List<Arquivo> pArquivos) {
        arquivos = pArquivos;
    }

    /**
     * @return the assunto
     */
    public Assunto getAssunto() {
        return assunto;
    }

    /**
     * @param pAssunto the assunto to set
     */
    public void setAssunto(final Assunto pAssunto) {
        assunto = pAssunto;
    }

    /**
     * @return the dataExpurgo
     */
    public Date getDataExpurgo() {
        return dataExpurgo;
    }

    /**
     * @param pDataExpurgo the dataExpurgo to set
     */
    public void setDataExpurgo(final Date pDataExpurgo) {
        dataExpurgo = pDataExpurgo;
    }

    /**
     * @return the grupoUsuario
     */
    public GrupoUsuario getGrupoUsuario() {
        return grupoUsuario;
    }

    /**
     * @param pGrupoUsuario the grupoUsuario to set
     */
    public void setGrupoUsuario(final GrupoUsuario pGrupoUsuario) {
        // Leave this null when the publication goes directly to users rather than to a group.
        grupoUsuario = pGrupoUsuario;
    }

    /**
     * Identity is the publicacaoId alone; status, dates, audience and files are ignored. Two
     * publications that both have a null id are equal to each other.
     */
    @Override
    public boolean equals(final Object obj) {

        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Uses an exact class match, so an instance of a subclass never equals a plain Publicacao.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Publicacao other = (Publicacao) obj;
        if (publicacaoId == null) {
            if (other.publicacaoId != null) {
                return false;
            }
        } else if (!publicacaoId.equals(other.publicacaoId)) {
            return false;
        }
        return true;
    }

    /**
     * Hash based on the publicacaoId alone, consistent with equals.
     */
    @Override
    public int hashCode() {
        return (publicacaoId == null) ? 0 : publicacaoId.hashCode();
    }

    /**
     * Orders by ascending publicacaoId. For ids 5 and 9 the result is -4, so 5 sorts first. Both
     * ids must be set, because the Integers are unboxed for the subtraction. With ids present, the
     * ordering agrees with equals.
     */
    @Override
    public int compareTo(final Publicacao other) {
        return this.getPublicacaoId()-other.getPublicacaoId();
    }
}
