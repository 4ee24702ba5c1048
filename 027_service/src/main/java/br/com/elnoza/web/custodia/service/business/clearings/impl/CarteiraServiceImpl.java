/*
 * Service-layer implementations that hand each call about investment portfolios to an injected
 * ICarteiraDAO and return its result unchanged. The DAO must be set through setCarteiraDAO before
 * any query or update runs.
 */
package br.com.elnoza.web.custodia.service.business.clearings.impl;

import br.com.elnoza.web.custodia.service.business.clearings.ICarteiraService;
import br.com.elnoza.web.custodia.service.business.clearings.bean.CarteiraInvestimento;
import br.com.elnoza.web.custodia.service.business.exception.ClearingsServiceException;
import br.com.elnoza.web.custodia.service.data.dao.clearings.ICarteiraDAO;

import java.util.Date;
import java.util.List;

public class CarteiraServiceImpl implements ICarteiraService
{
    private ICarteiraDAO carteiraDAO;

    public List<CarteiraInvestimento> consultarListaCarteirasDisponiveisSblf( String codigoUsuario ) throws ClearingsServiceException
    {
        List<CarteiraInvestimento> retorno = carteiraDAO.consultarListaCarteirasDisponiveisSblf(codigoUsuario);

        return retorno;
    }

    /**
     * Calls the DAO once per portfolio in list order, all under the same user code. Each call
     * overwrites the result, so only the last portfolio's message is returned, and an empty list
     * returns "".
     */
    public String atualizarCarteiras( List<CarteiraInvestimento> carteiraInvestimentoList, long usuario)
            throws ClearingsServiceException
    {
        String retorno = "";

        for( CarteiraInvestimento ci : carteiraInvestimentoList )
        {
            retorno = carteiraDAO.atualizarCarteira( ci, usuario );
        }

        return retorno;
    }

    public List<CarteiraInvestimento> consultarCarteiraRemessa( short camara, short tipoExtrato, Date dataRemessa )
            throws ClearingsServiceException
    {
        List<CarteiraInvestimento> retorno = carteiraDAO.consultarCarteiraRemessa(camara, tipoExtrato, dataRemessa);

        return retorno;
    }

    /**
     * Without this injection every method fails with a NullPointerException on the null DAO.
     */
    public void setCarteiraDAO( ICarteiraDAO carteiraDAO )
    {
        this.carteiraDAO = carteiraDAO;
    }

}
