package br.com.elnoza.web.aq.application.pagination.load;

import java.io.Serializable;

/**
 * Raiz do META-INF/pagination-implements.xml, lido pelo Castor: a lista das implementações de
 * paginação configuradas.
 */
public class XMLConfiguredPagination implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until set, for example by Castor while reading the file.
     */
    private XMLPaginationTypes _XMLPaginationTypes;

    public XMLPaginationTypes getXMLPaginationTypes()
    {
        return this._XMLPaginationTypes;
    } //-- XMLPaginationTypes getXMLPaginationTypes() 

    public void setXMLPaginationTypes(XMLPaginationTypes XMLPaginationTypes)
    {
        this._XMLPaginationTypes = XMLPaginationTypes;
    } //-- void setXMLPaginationTypes(XMLPaginationTypes) 
}
