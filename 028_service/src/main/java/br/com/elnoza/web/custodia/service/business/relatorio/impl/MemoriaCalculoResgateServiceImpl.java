/*
 * Redemption calculation-memory service whose five queries each hand their arguments unchanged to
 * an IMemoriaCalculoResgateDAO injected through the setter, so the DAO must be set before any
 * query. The queries return movements for a note, movements matching filters, compensated income
 * for a note, redemption notes for an id and one application note.
 */
package br.com.elnoza.web.custodia.service.business.relatorio.impl;

import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Rendimento;
import br.com.elnoza.web.custodia.service.business.relatorio.IMemoriaCalculoResgateService;
import br.com.elnoza.web.custodia.service.data.dao.relatorio.IMemoriaCalculoResgateDAO;

import java.util.Date;
import java.util.List;

public class MemoriaCalculoResgateServiceImpl implements	IMemoriaCalculoResgateService {

	private IMemoriaCalculoResgateDAO memoriaCalculoResgateDAO;
	
	public IMemoriaCalculoResgateDAO getMemoriaCalculoResgateDAO() {
		return memoriaCalculoResgateDAO;
	}

	public void setMemoriaCalculoResgateDAO(
			IMemoriaCalculoResgateDAO rMemoriaCalculoResgateDAO) {
		this.memoriaCalculoResgateDAO = rMemoriaCalculoResgateDAO;
	}

	/**
	 * Takes the note number as a Double, while the note lookups below use Long, so callers need
	 * the matching wrapper type.
	 */
	public List<Movimento> obterDadosNotaMovimento(Double numeroNota){
		return getMemoriaCalculoResgateDAO().obterDadosNotaMovimento(numeroNota);
	}
	
	/**
	 * Filter overload whose eight arguments are forwarded in the same order; null filters reach
	 * the DAO unchanged.
	 */
	public List<Movimento> obterDadosNotaMovimento(Date dataInicio, Date dataFim,
			String xmlProc, String tpMovimento, Date dataLiquidacaoFisica, Date dataLiquidacaoFinanceira,
			Integer valorDe, Integer valorAte){
		return getMemoriaCalculoResgateDAO().obterDadosNotaMovimento(dataInicio, dataFim, xmlProc, tpMovimento, dataLiquidacaoFisica,dataLiquidacaoFinanceira,valorDe,valorAte);
	}

	public List<Rendimento> obterDadoRendimentoCompensadoNota(Long numeroNota) {
		return getMemoriaCalculoResgateDAO().obterDadoRendimentoCompensadoNota(numeroNota);
	}
	
	public List<Movimento> obterNotasResgate(Long idNota) {
		return getMemoriaCalculoResgateDAO().obterNotasResgate(idNota);
	}
	
	/**
	 * Returns a single Movimento rather than a list, built from the id, date, fund, cotista and
	 * typed-note arguments.
	 */
	public Movimento obterNotaAplicacao(Long idNota, Date dataAplicacao, String cdFundo, String cdCotista, Long idNotaDigitada) {
		return getMemoriaCalculoResgateDAO().obterNotaAplicacao(idNota, dataAplicacao, cdFundo, cdCotista, idNotaDigitada);
	}
}
