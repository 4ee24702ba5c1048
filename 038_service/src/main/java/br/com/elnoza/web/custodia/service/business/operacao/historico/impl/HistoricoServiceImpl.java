/*
 * Service layer for history records, placed between callers and IHistoricoDAO. A save first stamps
 * the record with the current custody session and that session's user, then hands it to the DAO.
 * The list and detail queries pass straight through. The DAO must be injected through the setter
 * before any call, because every method dereferences it.
 */
package br.com.elnoza.web.custodia.service.business.operacao.historico.impl;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.historico.bean.Historico;
import br.com.elnoza.web.custodia.service.business.operacao.historico.IHistoricoService;
import br.com.elnoza.web.custodia.service.business.operacao.historico.exception.HistoricoCustodiaServiceException;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.business.sessao.SessaoFactory;
import br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia;
import br.com.elnoza.web.custodia.service.data.dao.operacao.historico.IHistoricoDAO;

import java.util.Date;
import java.util.List;

public class HistoricoServiceImpl implements IHistoricoService {

    /**
     * Set only through setHistoricoDAO and null until then.
     */
    private IHistoricoDAO historicoDAO;

    /**
     * (non-Javadoc)
     * @see br.com.elnoza.web.custodia.service.business.operacao.historico.IHistoricoService
     *      #gravarHistorico(br.com.elnoza.web.custodia.service.business.historico.bean.Historico)
     */
    @Override
    public void gravarHistorico(Historico pHistorico) {

        if (pHistorico != null) {

            // The session is fetched on every save rather than cached, so each record gets the
            // session active at the time of the call.
            SessaoCustodia sessao = SessaoFactory.getSessaoCustodiaService().obterSessao();

            // Without a session the record keeps whatever session and origin user it already had,
            // and the DAO reads both, so the caller must set them in that case.
            if (sessao != null) {

                pHistorico.setSessaoCustodia(sessao);
                pHistorico.setUsuarioOrigem(sessao.getUsuario());
            }
            // The Historico returned by the DAO is discarded. Callers only see the session and
            // user written onto pHistorico.
            historicoDAO.gravarHistorico(pHistorico);
        } else {
            // A null record is rejected before any session lookup or DAO call.
            throw new HistoricoCustodiaServiceException("Objeto Historico não pode ser null");
        }
    }

    public void setHistoricoDAO(IHistoricoDAO pHistoricoDAO) {

        historicoDAO = pHistoricoDAO;
    }

    /**
     * (non-Javadoc)
     * @see br.com.elnoza.web.custodia.service.business.operacao.historico.IHistoricoService#obterListaHistorico
     */
    @Override
    public List<Historico> obterListaHistorico(Date dataInicioPeriodo, Date dataFimPeriodo, Perfil perfilAlvo, Usuario usuarioAlvo, Empresa empresaAlvo) {

        // Null profile and user are forwarded as absent filters, but the DAO reads the company
        // code directly, so empresaAlvo must not be null.
        return historicoDAO.obterListaHistorico(dataInicioPeriodo, dataFimPeriodo, perfilAlvo, usuarioAlvo, empresaAlvo);
    }

    /**
     * (non-Javadoc)
     * @see br.com.elnoza.web.custodia.service.business.operacao.historico.IHistoricoService#obterDetalhesHistorico(br.com.elnoza.web.custodia.service.business.historico.bean.Historico)
     */
    @Override
    public Historico obterDetalhesHistorico(Historico historico) {

        // The DAO fills and returns the same instance passed in.
        return historicoDAO.obterDetalhesHistorico(historico);
    }
}
