package br.com.elnoza.web.custodia.service.data.dao.robosincronizacao;

import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.exception.RoboSincronizacaoDAOException;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Distribuidor;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Operador;

import java.util.List;

/**
 * The Interface IRoboSincronizacaoDAO.
 */
public interface IRoboSincronizacaoDAO {

    /**
     * Sincronizar empresas.
     *
     * @param pEmpresa the empresa
     * @return the list
     * @throws RoboSincronizacaoDAOException the robo sincronizacao dao exception
     */
    List<Empresa> sincronizarEmpresas(final Empresa pEmpresa) throws RoboSincronizacaoDAOException;

    /**
     * Sincronizar fundos.
     *
     * @param pFundo the fundo
     * @return the list
     * @throws RoboSincronizacaoDAOException the robo sincronizacao dao exception
     */
    List<Fundo> sincronizarFundos(final Fundo pFundo) throws RoboSincronizacaoDAOException;

    /**
     * Sincronizar distribuidores.
     *
     * @param pDistribuidor the distribuidor
     * @return the list
     * @throws RoboSincronizacaoDAOException the robo sincronizacao dao exception
     */
    List<Distribuidor> sincronizarDistribuidores(final Distribuidor pDistribuidor) throws RoboSincronizacaoDAOException;

    /**
     * Sincronizar operadores.
     *
     * @param pOperador the operador
     * @return the list
     * @throws RoboSincronizacaoDAOException the robo sincronizacao dao exception
     */
    List<Operador> sincronizarOperadores(final Operador pOperador) throws RoboSincronizacaoDAOException;

    /**
     * Sincronizar cotistas.
     *
     * @param pCotista the cotista
     * @return the list
     * @throws RoboSincronizacaoDAOException the robo sincronizacao dao exception
     */
    List<Cotista> sincronizarCotistas(final Cotista pCotista) throws RoboSincronizacaoDAOException;

}
