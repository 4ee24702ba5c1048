package br.com.elnoza.web.custodia.service.data.dao.saldosextratos;

import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;

/**
 * Fábrica de interfaces relacionadas a consulta de extrato.
 */
public final class ExtratoWSFactory {

    /** Interface responsável pela conexão com o serviço de consulta de saldo da conta corrente Bradesco. */
    private static IExtratoCCDAO extratoCCDAO;

    /**
     * Obter extrato cc dao.
     * 
     * @return the i extrato cc dao
     */
    public static IExtratoCCDAO getExtratoCCDAO() {
        // This caches the bean lazily in a static field. A null lookup is not cached, so each
        // later call retries and may return null.
        if (extratoCCDAO == null) {

            Object aux = BradescoSpringUtils.getBeanById("extratoCCWSDAO");

            if (aux != null) {
                extratoCCDAO = (IExtratoCCDAO) aux;
            }
        }

        return extratoCCDAO;
    }

    /**
     * Seta o objeto extrato cc dao.
     * 
     * @param pExtratoCCDAO
     *            the new extrato cc dao
     */
    public void setExtratoCCDAO(IExtratoCCDAO pExtratoCCDAO) {
        // This instance setter writes the static field shared by all callers of getExtratoCCDAO.
        ExtratoWSFactory.extratoCCDAO = pExtratoCCDAO;
    }
}
