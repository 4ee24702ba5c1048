package br.com.elnoza.web.custodia.service.data.dao.sessao;

import br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia;
import br.com.elnoza.web.custodia.service.business.sessao.bean.StatusSessao;

/**
 * Session persistence contract for the custody web channel; each session is looked up and updated
 * by its control number, not by its numeric id.
 */
public interface ISessaoCustodiaDAO {
	
	
	/**
	 * Valida sessao.
	 *
	 * @param numControle the numero controle
	 * @param endIp the end ip
	 * @param ctlCookie the ctl cookie
	 * @param ctlSeg the ctl seg
	 * @return the sessao custodia
	 */
	SessaoCustodia validarSessao(String numControle, String endIp, String ctlCookie, String ctlSeg);
	

	/**
	 * Criar sessao.
	 *
	 * @param sessaoCustodia the sessao custodia
	 */
	void criarSessao(SessaoCustodia sessaoCustodia);
	

	/**
	 * Alterar status.
	 *
	 * @param status the status
	 * @param numControle the num controle
	 */
	void alterarStatus(StatusSessao status, String numControle);	

}
