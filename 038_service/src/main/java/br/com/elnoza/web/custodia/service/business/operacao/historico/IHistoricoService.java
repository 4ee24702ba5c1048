package br.com.elnoza.web.custodia.service.business.operacao.historico;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.historico.bean.Historico;
import br.com.elnoza.web.custodia.service.business.operacao.historico.exception.HistoricoCustodiaServiceException;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;

import java.util.Date;
import java.util.List;

/**
 * Business operations for recording and querying activity history.
 */
public interface IHistoricoService {
	
    /**
     * Operação que grava um Histórico
     * 
     * @param pHistorico
     */
    void gravarHistorico(Historico pHistorico) throws HistoricoCustodiaServiceException;
    
    /**
     * Operação que obtém a lista de histórico por período
     * @param dataInicioPeriodo
     * @param dataFimPeriodo
     * @return
     */
    public List<Historico> obterListaHistorico(Date dataInicioPeriodo, Date dataFimPeriodo, Perfil perfilAlvo, Usuario usuarioAlvo, Empresa empresaAlvo);
    
    /**
     * Operação que retorna os detalhes de um histórico
     * @param pHistorico
     * @return
     */
    public Historico obterDetalhesHistorico(Historico pHistorico);
}
