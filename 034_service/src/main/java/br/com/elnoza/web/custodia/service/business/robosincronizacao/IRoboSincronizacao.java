package br.com.elnoza.web.custodia.service.business.robosincronizacao;

import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.exception.RoboSincronizacaoException;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Distribuidor;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Operador;

/**
 * Define a especificação do Robô de sincronização de dados.
 */
public interface IRoboSincronizacao {
    
    
    /**
     * Executa todas as sincronizações: empresas, fundos, distribuidores, operadores e cotistas.
     * @throws RoboSincronizacaoException
     */
    public void executarSincronizacaoCompleta() throws RoboSincronizacaoException;
    
    
    /**
     * Sincroniza as empresas.
     * @param pEmpresa empresa
     * @throws RoboSincronizacaoException
     */
    public void sincronizarEmpresas(Empresa pEmpresa) throws RoboSincronizacaoException;
    

    /**
     * Sincroniza os fundos.
     * @param pFundo fundo
     * @throws RoboSincronizacaoException
     */
    public void sincronizarFundos(Fundo pFundo) throws RoboSincronizacaoException;
    
    
    /**
     * Sincroniza os distribuidores.
     * @param pDistribuidor distribuidor
     * @throws RoboSincronizacaoException
     */
    public void sincronizarDistribuidores(Distribuidor pDistribuidor) throws RoboSincronizacaoException;
    
    
    /**
     * Sincroniza os operadores.
     * @param pOperador operador
     * @throws RoboSincronizacaoException
     */
    public void sincronizarOperadores(Operador pOperador) throws RoboSincronizacaoException;
    
    
    /**
     * Sincroniza os cotistas.
     * @param pCotista cotista
     * @throws RoboSincronizacaoException
     */
    public void sincronizarCotistas(Cotista pCotista) throws RoboSincronizacaoException;
    
}
