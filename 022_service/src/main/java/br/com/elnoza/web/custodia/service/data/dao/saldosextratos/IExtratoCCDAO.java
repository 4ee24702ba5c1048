package br.com.elnoza.web.custodia.service.data.dao.saldosextratos;

import aqwb.bean.wsextrato.Extratocc;

/**
 * Interface para consulta de saldo da conta corrente.
 * 
 */
public interface IExtratoCCDAO {

    /**
     * Consultar ccsem periodo.
     * 
     * @param header the header
     * @param codigoFuncao the codigo funcao
     * @return the extratocc
     */
    Extratocc consultarCCsemPeriodo(String header, String codigoFuncao);
}
