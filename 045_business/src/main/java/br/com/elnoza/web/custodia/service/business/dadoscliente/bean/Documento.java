package br.com.elnoza.web.custodia.service.business.dadoscliente.bean;

import java.io.Serializable;

/**
 * Documento que identifica o usuario de uma chave de acesso: tipo, numero e, para o tipo OUTRO,
 * o nome do documento informado pelo usuario.
 */
public class Documento implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until set; the int code used by the procedures comes from TipoDocumento.getCodigo().
     */
    private TipoDocumento tipoDocumento;

    /**
     * Kept as text, exactly as entered.
     */
    private String numero;

    /**
     * Meant for TipoDocumento.OUTRO; this bean does not tie it to the type, so callers keep the
     * two consistent.
     */
    private String nomeAlternativo;

    /**
     * @return the tipoDocumento
     */
    public TipoDocumento getTipoDocumento() {
        return tipoDocumento;
    }

    /**
     * @param pTipoDocumento the tipoDocumento to set
     */
    public void setTipoDocumento(TipoDocumento pTipoDocumento) {
        this.tipoDocumento = pTipoDocumento;
    }

    /**
     * @return the numero
     */
    public String getNumero() {
        return numero;
    }

    /**
     * @param pNumero the numero to set
     */
    public void setNumero(String pNumero) {
        this.numero = pNumero;
    }

    /**
     * @return the nomeAlternativo
     */
    public String getNomeAlternativo() {
        return nomeAlternativo;
    }

    /**
     * @param pNomeAlternativo the nomeAlternativo to set
     */
    public void setNomeAlternativo(String pNomeAlternativo) {
        this.nomeAlternativo = pNomeAlternativo;
    }

}
