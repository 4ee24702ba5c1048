/*
 * Declares the single entry point that runs asset synchronization and may throw
 * RoboSincronizacaoException.
 */
package br.com.elnoza.web.custodia.service.business.robosincronizacaoativos;

import br.com.elnoza.web.custodia.service.business.exception.RoboSincronizacaoException;

public interface IRoboSincronizacaoAtivos {

    void executarSincronizacaoAtivos() throws RoboSincronizacaoException;
    
}
