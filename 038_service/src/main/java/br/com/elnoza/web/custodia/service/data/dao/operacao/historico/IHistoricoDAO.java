package br.com.elnoza.web.custodia.service.data.dao.operacao.historico;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.historico.bean.Historico;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;

import java.util.Date;
import java.util.List;

/**
 * Data access for history, backed by stored procedures.
 */
public interface IHistoricoDAO {
	
	/**
	 * Operação para gravar um histórico
	 * 
	 * @param pHistorico
	 * @return
	 */
	Historico gravarHistorico(Historico pHistorico);
	
	/**
	 * Operação para buscar uma lista de historico por período
	 * @param dataInicioPeriodo
	 * @param dataFimPeriodo
	 * @param perfilAlvo
	 * @param usuarioAlvo
	 * @param empresaAlvo
	 * @return
	 */
	List<Historico> obterListaHistorico(Date dataInicioPeriodo, Date dataFimPeriodo, Perfil perfilAlvo, Usuario usuarioAlvo, Empresa empresaAlvo);

    /**
     * Operação para buscar os detalhes de um histórico
     * @param pHistorico
     * @return
     */
    Historico obterDetalhesHistorico(Historico pHistorico);
}
