/*
 * Answers whether a network user name belongs to an external user by asking the DAO, and returns
 * null without a query when the name is null.
 */
package br.com.elnoza.web.custodia.service.business.clearings.impl;

import br.com.elnoza.web.custodia.service.business.clearings.IUsuarioService;
import br.com.elnoza.web.custodia.service.business.exception.ClearingsServiceException;
import br.com.elnoza.web.custodia.service.data.dao.clearings.IUsuarioDAO;

/**
 * The Class UsuarioServiceImpl.
 */
public class UsuarioServiceImpl implements IUsuarioService  {
    
    /** The usuario DAO. */
    private IUsuarioDAO usuarioDAO;
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Boolean isUsuarioExterno(String usuarioRede) throws ClearingsServiceException {
        Boolean retorno = null;
        // A null name gives null rather than false, so callers can tell a missing name from a user
        // known to be internal.
        if (usuarioRede != null) {
            retorno = usuarioDAO.isUsuarioExterno(usuarioRede);
        }

        return retorno;
        
    }

    /**
     * Sets the usuario dao.
     * 
     * @param usuarioDAO the new usuario dao
     */
    public void setUsuarioDAO(IUsuarioDAO usuarioDAO) {
        // Must be set before isUsuarioExterno is called with a non-null name.
        this.usuarioDAO = usuarioDAO;
    }

}
