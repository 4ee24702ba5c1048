/*
 * Runs asset synchronization by calling the DAO, then logs every line it returns as one
 * CRLF-separated block. A RoboSincronizacaoAtivosDAOException, which the DAO throws when there is
 * nothing to synchronize, is logged and swallowed. Any other exception is wrapped in
 * RoboSincronizacaoException. The DAO must be injected through the setter before the method runs.
 */
package br.com.elnoza.web.custodia.service.business.robosincronizacaoativos.impl;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.custodia.service.business.exception.RoboSincronizacaoAtivosDAOException;
import br.com.elnoza.web.custodia.service.business.exception.RoboSincronizacaoException;
import br.com.elnoza.web.custodia.service.business.robosincronizacaoativos.IRoboSincronizacaoAtivos;
import br.com.elnoza.web.custodia.service.data.dao.robosincronizacaoativos.IRoboSincronizacaoAtivosDAO;

import java.util.Iterator;
import java.util.List;

public class RoboSincronizacaoAtivosImpl implements IRoboSincronizacaoAtivos {
    
    /**
     * Null until setRoboSincronizacaoAtivosDAO is called.
     */
    private IRoboSincronizacaoAtivosDAO roboSincronizacaoAtivosDAO;
    
    public void setRoboSincronizacaoAtivosDAO(IRoboSincronizacaoAtivosDAO roboSincronizacaoAtivosDAO) {
        this.roboSincronizacaoAtivosDAO = roboSincronizacaoAtivosDAO;
    }
    
    @Override
    public void executarSincronizacaoAtivos() throws RoboSincronizacaoException {
        List<String> retornoDAO = null;
        
        BradescoCommonServiceFactory.getLogManager().info(this, 
                                                          "\r\n" + "Inicializando tarefa " + "SINCRONIZAÇÃO" + " - " + "ATIVOS" + "..." );
        
        try {
            
            StringBuilder sb = new StringBuilder();
            
            retornoDAO = roboSincronizacaoAtivosDAO.sincronizarAtivos();
            
            // Example: rows "A" and "B" build "\r\nA\r\nB\r\n", so each row sits on its own log
            // line.
            for (Iterator<String> iterator = retornoDAO.iterator(); iterator.hasNext();) {
                String registro = iterator.next();
                sb.append("\r\n").append(registro);
            }
            
            sb.append("\r\n");
            
            BradescoCommonServiceFactory.getLogManager().info(this, 
                                                              sb.toString());
            
        }
        catch (RoboSincronizacaoAtivosDAOException e) {
            // Reached when the DAO finds no rows, so a run with no data ends normally with an info
            // log.
            BradescoCommonServiceFactory.getLogManager().info(this, 
                                                              e.getMessage() );
        }
        catch (Exception e) { 
            // Other failures reach the caller wrapped, including a NullPointerException from an
            // uninjected DAO or a null list.
            throw new RoboSincronizacaoException(e);            
        }
        
    }

}
