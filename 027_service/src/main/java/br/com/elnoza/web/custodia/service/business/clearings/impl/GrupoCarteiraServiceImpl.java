/*
 * Manages portfolio groups: listing them, creating and deleting a group, replacing its portfolio
 * list, and listing the portfolios in a group. Creation and replacement each run a group write
 * plus one DAO call per portfolio inside a single programmatic Spring transaction, so a failure
 * partway rolls back every step. Listing and deletion call the DAO with no transaction of their
 * own. Both the DAO and the transaction manager must be injected through the setters before use.
 */
package br.com.elnoza.web.custodia.service.business.clearings.impl;

import br.com.elnoza.web.custodia.service.business.clearings.IGrupoCarteiraService;
import br.com.elnoza.web.custodia.service.business.clearings.bean.CarteiraInvestimento;
import br.com.elnoza.web.custodia.service.business.clearings.bean.GrupoCarteira;
import br.com.elnoza.web.custodia.service.business.exception.ClearingsServiceException;
import br.com.elnoza.web.custodia.service.data.dao.clearings.IGrupoCarteiraDAO;

import java.util.List;

import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

public class GrupoCarteiraServiceImpl implements IGrupoCarteiraService
{
    private IGrupoCarteiraDAO grupoCarteiraDAO;

    /**
     * Package-private, unlike the DAO field. It is needed only by the two transactional methods.
     */
    PlatformTransactionManager platformTransactionManager;

    public List<GrupoCarteira> consultarListaGrupoCarteira( long codigoUsuario )
            throws ClearingsServiceException
    {
        List<GrupoCarteira> lista = grupoCarteiraDAO.consultarListaGrupoCarteira(codigoUsuario);

        return lista;
    }

    /**
     * The group object returned by the insert, not the argument, is the one the portfolios are
     * linked to. The result is the message from the last link call, or null if the group has no
     * portfolios.
     */
    public String incluirGrupoCarteira( GrupoCarteira grupoCarteira )
            throws ClearingsServiceException
    {
        String retorno = null;

        // DefaultTransactionDefinition uses PROPAGATION_REQUIRED, so this joins a transaction the
        // caller already has open, or else starts a new one.
        TransactionStatus status = platformTransactionManager.getTransaction(new DefaultTransactionDefinition());

        try
        {
            // Inclui dados do grupo
            grupoCarteira = grupoCarteiraDAO.incluirGrupoCarteira(grupoCarteira);

            // Inclui as carteiras do grupo
            for( CarteiraInvestimento carteiraInvestimento : grupoCarteira
                    .getCarteiraInvestimentoList() )
                retorno = grupoCarteiraDAO.incluirCarteiraNoGrupoCarteira(grupoCarteira,
                        carteiraInvestimento);

            platformTransactionManager.commit(status);

            return retorno;
        }
        catch( ClearingsServiceException e )
        {
            // The checked DAO exception is rethrown after rolling back, so the caller still sees
            // the original failure.
            platformTransactionManager.rollback(status);
            throw e;
        }
        catch( RuntimeException e )
        {
            // If the commit itself threw, the status may already be completed, and rolling back a
            // completed transaction would raise a new exception that hides the original.
            if( !status.isCompleted() )
                platformTransactionManager.rollback(status);
            throw e;
        }

    }

    /**
     * Runs without the explicit transaction used by the insert and update methods.
     */
    public String excluirGrupoCarteira( GrupoCarteira grupoCarteira )
            throws ClearingsServiceException
    {
        String retorno = grupoCarteiraDAO.excluirGrupoCarteira(grupoCarteira);

        return retorno;
    }

    /**
     * Replaces the group's portfolios by deleting every link and inserting the new list. An empty
     * list leaves the group with no portfolios and returns null. Both steps share one transaction,
     * so a failed insert restores the old links.
     */
    public String alterarGrupoCarteira( GrupoCarteira grupoCarteira )
            throws ClearingsServiceException
    {
        String retorno = null;

        TransactionStatus status = platformTransactionManager.getTransaction(new DefaultTransactionDefinition());

        try
        {
            // Exclui todas as carteiras relacionadas no grupo carteira
            grupoCarteiraDAO.excluirCarteirasNoGrupoCarteira(grupoCarteira);

            // Inclui as novas carteiras relacionadas no grupo carteira
            for( CarteiraInvestimento carteiraInvestimento : grupoCarteira
                    .getCarteiraInvestimentoList() )
                retorno = grupoCarteiraDAO.incluirCarteiraNoGrupoCarteira(grupoCarteira,
                        carteiraInvestimento);

            platformTransactionManager.commit(status);

            return retorno;
        }
        catch( ClearingsServiceException e )
        {
            platformTransactionManager.rollback(status);
            throw e;
        }
        catch( RuntimeException e )
        {
            if( !status.isCompleted() )
                platformTransactionManager.rollback(status);
            throw e;
        }
    }

    public List<CarteiraInvestimento> consultarListaCarteirasDoGrupoCarteira(
            GrupoCarteira grupoCarteira ) throws ClearingsServiceException
    {
        List<CarteiraInvestimento> lista = grupoCarteiraDAO.consultarListaCarteirasDoGrupoCarteira(grupoCarteira);

        return lista;
    }

    public void setGrupoCarteiraDAO( IGrupoCarteiraDAO grupoCarteiraDAO )
    {
        this.grupoCarteiraDAO = grupoCarteiraDAO;
    }

    public void setPlatformTransactionManager( PlatformTransactionManager platformTransactionManager )
    {
        this.platformTransactionManager = platformTransactionManager;
    }
}
