package br.com.elnoza.web.custodia.caliativosimportacao.model;

import java.io.Serializable;
import java.util.Date;

/**
 * The Class FiltroImportacaoDTO.
 */
public class FiltroImportacaoDTO implements Serializable {

    /**
     * The Serial ID
     */
    private static final long serialVersionUID = -8010118850586040500L;

    /** The id importacao. */
    private Integer idImportacao;

    /** The id. */
    private Integer id;

    /** The inicio periodo. */
    private Date inicioPeriodo;

    /** The fim periodo. */
    private Date fimPeriodo;

    /** The codigo boleta. */
    private String codigoBoleta;

    /** The status importacao. */
    private String statusImportacao = "0";
    
    /**
     * Get id importacao
     * @return id importacao
     */
    public final Integer getIdImportacao() {
        // The filter is Serializable with an explicit serial version, so renaming or retyping
        // fields can break reading copies serialized under the old layout.
        return idImportacao;
    }
    
    /**
     * Set idImportacao
     * @param parametro id importacao
     */
    public final void setIdImportacao(Integer parametro) {
        this.idImportacao = parametro;
    }
    
    /**
     * Get id
     * @return id
     */
    public final Integer getId() {
        return id;
    }
    
    /**
     * Set id
     * @param parametro id
     */
    public final void setId(Integer parametro) {
        this.id = parametro;
    }
    
    /**
     * Get inicio periodo
     * @return inicio periodo
     */
    public final Date getInicioPeriodo() {
        return inicioPeriodo;
    }
    
    /**
     * Set inicioPeriodo
     * @param parametro inicioPeriodo
     */
    public final void setInicioPeriodo(Date parametro) {
        // The period bounds are independent; nothing here requires inicioPeriodo to be before
        // fimPeriodo, and either may be null.
        this.inicioPeriodo = parametro;
    }
    
    /**
     * Get fim periodo
     * @return fim periodo
     */
    public final Date getFimPeriodo() {
        return fimPeriodo;
    }
    
    /**
     * Set fimPeriodo
     * @param parametro fimPeriodo
     */
    public final void setFimPeriodo(Date parametro) {
        this.fimPeriodo = parametro;
    }
    
    /**
     * Get codigoBoleta
     * @return codigoBoleta
     */
    public final String getCodigoBoleta() {
        return codigoBoleta;
    }
    
    /**
     * Set codigoBoleta
     * @param parametro codigoBoleta
     */
    public final void setCodigoBoleta(String parametro) {
        this.codigoBoleta = parametro;
    }
    
    /**
     * Get statusImportacao
     * @return statusImportacao
     */
    public final String getStatusImportacao() {
        // Starts as "0" rather than null, so a new filter always carries a status value until the
        // setter replaces it, possibly with null.
        return statusImportacao;
    }
    
    /**
     * Set statusImportacao
     * @param parametro statusImportacao
     */
    public final void setStatusImportacao(String parametro) {
        this.statusImportacao = parametro;
    }
    
 
}
