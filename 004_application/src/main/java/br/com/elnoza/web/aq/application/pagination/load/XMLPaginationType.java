package br.com.elnoza.web.aq.application.pagination.load;

import java.io.Serializable;

/**
 * Uma implementação de paginação do META-INF/pagination-implements.xml: o id pelo qual a
 * PaginationAPIFactory a procura e o nome completo da classe.
 */
public class XMLPaginationType implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The key under which PaginationAPIFactory looks up this implementation.
     */
    private java.lang.String _id;

    /**
     * The fully qualified class name of the implementation.
     */
    private java.lang.String _fullQualifyName;

    public java.lang.String getId()
    {
        return this._id;
    } //-- java.lang.String getId() 

    public void setId(java.lang.String id)
    {
        this._id = id;
    } //-- void setId(java.lang.String) 

    public java.lang.String getFullQualifyName()
    {
        return this._fullQualifyName;
    } //-- java.lang.String getFullQualifyName() 

    public void setFullQualifyName(java.lang.String fullQualifyName)
    {
        this._fullQualifyName = fullQualifyName;
    } //-- void setFullQualifyName(java.lang.String) 
}
