package br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Dispositivo de seguranca (token) de um usuario.
 */
public class DispositivoSeguranca implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This is null until set. Compare serial numbers with compareTo, since BigDecimal equals also
     * compares scale.
     */
    private BigDecimal numeroSerie;

    /**
     * This is a primitive int, so an unset device reads as type 0, not null.
     */
    private int tipo;

    /**
     * usuario is null until set and is kept as the reference given.
     */
    private Usuario usuario;

    /**
     * @return the numeroSerie
     */
    public BigDecimal getNumeroSerie() {
        return numeroSerie;
    }

    /**
     * @param pNumeroSerie the numeroSerie to set
     */
    public void setNumeroSerie(BigDecimal pNumeroSerie) {
        this.numeroSerie = pNumeroSerie;
    }

    /**
     * @return the tipo
     */
    public int getTipo() {
        return tipo;
    }

    /**
     * @param pTipo the tipo to set
     */
    public void setTipo(int pTipo) {
        this.tipo = pTipo;
    }

    /**
     * @return the usuario
     */
    public Usuario getUsuario() {
        return usuario;
    }

    /**
     * @param pUsuario the usuario to set
     */
    public void setUsuario(Usuario pUsuario) {
        this.usuario = pUsuario;
    }

}
