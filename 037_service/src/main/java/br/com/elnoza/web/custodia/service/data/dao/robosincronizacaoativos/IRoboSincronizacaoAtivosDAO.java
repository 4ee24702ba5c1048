/*
 * Data-access contract that runs the synchronization and returns its output lines, or throws when
 * none come back.
 */
package br.com.elnoza.web.custodia.service.data.dao.robosincronizacaoativos;

import br.com.elnoza.web.custodia.service.business.exception.RoboSincronizacaoAtivosDAOException;

import java.util.List;

public interface IRoboSincronizacaoAtivosDAO {

    List<String> sincronizarAtivos()
        throws RoboSincronizacaoAtivosDAOException;
    
}
