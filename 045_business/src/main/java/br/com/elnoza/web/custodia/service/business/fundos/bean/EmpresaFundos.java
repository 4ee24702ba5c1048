/*
 * Represents a fund company on top of PessoaJuridica, adding its own codes, a cotista code prefix,
 * its funds, complementary modules and a logo image. Each field is set and read through plain
 * accessors with no checks, so any of them may be null. Equality and hashing rest on codigoExterno
 * alone, so two separately built instances with the same external code are treated as one company
 * in sets and maps.
 */
package br.com.elnoza.web.custodia.service.business.fundos.bean;

import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementarEmpresa;

import java.util.List;

/**
 * Representa uma Empresa de Fundos
 *
 */
public class EmpresaFundos extends PessoaJuridica {

    private static final long serialVersionUID = -8211556322433546607L;

    /**
     * This field is not used by equals or hashCode, so companies with different codigo values but
     * the same codigoExterno are equal.
     */
    private Integer codigo;

    private String codigoExterno;

    private String prefixoCodigoCotista;

    private List<Fundo> listaFundos;

    private List<ModuloComplementarEmpresa> listaModuloComplementarEmpresa;

    /**
     * The AWT image is held as given and takes no part in equality.
     */
    private java.awt.Image logo;

    /**
     * @return the codigo
     */
    public Integer getCodigo() {
        return codigo;
    }

    /**
     * @param pCodigo the codigo to set
     */
    public void setCodigo(Integer pCodigo) {
        codigo = pCodigo;
    }

    /**
     * @return the listaFundos
     */
    public List<Fundo> getListaFundos() {
        return listaFundos;
    }

    /**
     * @param pListaFundos the listaFundos to set
     */
    public void setListaFundos(List<Fundo> pListaFundos) {
        listaFundos = pListaFundos;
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
        codigoExterno = pCodigoExterno;
    }

    /**
     * @return the prefixoCodigoCotista
     */
    public String getPrefixoCodigoCotista() {
        return prefixoCodigoCotista;
    }

    /**
     * @param pPrefixoCodigoCotista the prefixoCodigoCotista to set
     */
    public void setPrefixoCodigoCotista(String pPrefixoCodigoCotista) {
        prefixoCodigoCotista = pPrefixoCodigoCotista;
    }

    /**
     * @return the listaModuloComplementarEmpresa
     */
    public List<ModuloComplementarEmpresa> getListaModuloComplementarEmpresa() {
        return listaModuloComplementarEmpresa;
    }

    /**
     * @param pListaModuloComplementarEmpresa the listaModuloComplementarEmpresa to set
     */
    public void setListaModuloComplementarEmpresa(List<ModuloComplementarEmpresa> pListaModuloComplementarEmpresa) {
        listaModuloComplementarEmpresa = pListaModuloComplementarEmpresa;
    }

    /**
     * Only codigoExterno feeds the hash, in step with equals; a null value gives 31 (31 * 1 + 0).
     * Changing codigoExterno while the object is a HashSet element or HashMap key leaves it under
     * the old hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((codigoExterno == null) ? 0 : codigoExterno.hashCode());
        return result;
    }

    /**
     * Using getClass instead of instanceof means a subclass instance never equals a plain
     * EmpresaFundos, even with the same codigoExterno.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        EmpresaFundos other = (EmpresaFundos) obj;
        // Two instances that both have a null codigoExterno compare equal, whatever their other
        // data.
        if (codigoExterno == null) {
            if (other.codigoExterno != null)
                return false;
        } else if (!codigoExterno.equals(other.codigoExterno))
            return false;
        return true;
    }


    public java.awt.Image getLogo() {
        return logo;
    }

    public void setLogo(java.awt.Image pLogo) {
        logo = pLogo;
    }

}
