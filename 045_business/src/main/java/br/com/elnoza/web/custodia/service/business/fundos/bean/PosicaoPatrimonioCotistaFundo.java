package br.com.elnoza.web.custodia.service.business.fundos.bean;

import java.io.Serializable;

/**
 * Bean que representa a posição do patrimonio do cotista no fundo em uma determinada data.
 */
public class PosicaoPatrimonioCotistaFundo extends PosicaoCotistaFundo implements Serializable {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -3904915331231387310L;

    /** cotista. */
    private Cotista cotista;

    /**
     * Método get para o atributo cotista.
     * 
     * @return cotista
     */
    public Cotista getCotista() {
        // The serialVersionUID is the same value as the one in PosicaoCotistaFundo. The cotista is
        // kept by reference.
        return cotista;
    }

    /**
     * Método set para o atributo cotista.
     * 
     * @param pCotista cotista
     */
    public void setCotista(Cotista pCotista) {
        cotista = pCotista;
    }

}
