package br.com.elnoza.web.custodia.service.business.saldosextratos.bean;

import java.io.Serializable;

/**
 * Nome: StatusConsulta
 * 
 * Status de consulta do extrato.
 * 
 */
public class StatusConsulta implements Serializable {

    /** Atributo serialVersionUID. */
    private static final long serialVersionUID = -4736587000778420294L;

    /** Atributo cdRetorno. */
    private char cdRetorno = ' ';

    /** Atributo mensagemRetorno. */
    private String mensagemRetorno;

    /** Atributo cdMensagemRetorno. */
    private String cdMensagemRetorno;

    /** Atributo erro. */
    private boolean erro;

    /**
     * Get: cdRetorno.
     * 
     * @return cdRetorno
     */
    public char getCdRetorno() {
        // The default is a blank space, which matches none of the 'I', 'F' or 'E' return codes. It
        // stays blank until tratarHeader sets it.
        return cdRetorno;
    }

    /**
     * Set: cdRetorno.
     * 
     * @param pCdRetorno
     *            the new cd retorno
     */
    public void setCdRetorno(char pCdRetorno) {
        this.cdRetorno = pCdRetorno;
    }

    /**
     * Get: mensagemRetorno.
     * 
     * @return mensagemRetorno
     */
    public String getMensagemRetorno() {
        return mensagemRetorno;
    }

    /**
     * Set: mensagemRetorno.
     * 
     * @param pMensagemRetorno
     *            the new mensagem retorno
     */
    public void setMensagemRetorno(String pMensagemRetorno) {
        this.mensagemRetorno = pMensagemRetorno;
    }

    /**
     * Get: cdMensagemRetorno.
     * 
     * @return cdMensagemRetorno
     */
    public String getCdMensagemRetorno() {
        return cdMensagemRetorno;
    }

    /**
     * Set: cdMensagemRetorno.
     * 
     * @param pCdMensagemRetorno
     *            the new cd mensagem retorno
     */
    public void setCdMensagemRetorno(String pCdMensagemRetorno) {
        this.cdMensagemRetorno = pCdMensagemRetorno;
    }

    /**
     * Get: erro.
     * 
     * @return erro
     */
    public boolean isErro() {
        // This is true only for a not-found or error return, or for the generic error status. A
        // finished ('F') return keeps it false even though it carries a message.
        return erro;
    }

    /**
     * Set: erro.
     * 
     * @param pIsErro
     *            the new erro
     */
    public void setErro(boolean pIsErro) {
        this.erro = pIsErro;
    }
}
