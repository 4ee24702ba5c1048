package br.com.elnoza.web.custodia.caliativosimportacao.dao.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.ISwapAntecipacaoImportacaoDAO;

/**
 * Import DAO of the swap anticipation file (boleta AS); stages its lines with the same swap
 * procedure and reads them with the same function as the new operation file.
 *
 * @see ISwapAntecipacaoImportacaoDAO
 */
public class SwapAntecipacaoImportacaoDAOImpl extends SwapNovoImportacaoDAOImpl implements ISwapAntecipacaoImportacaoDAO {

}
