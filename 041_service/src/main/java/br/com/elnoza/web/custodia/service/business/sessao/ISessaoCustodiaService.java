package br.com.elnoza.web.custodia.service.business.sessao;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia;
import br.com.elnoza.web.custodia.service.business.sessao.bean.StatusSessao;
import br.com.elnoza.web.custodia.service.business.sessao.exception.SessaoCustodiaServiceException;

public interface ISessaoCustodiaService {
	void criarSessao(SessaoCustodia pSessao) throws SessaoCustodiaServiceException;
	
	/**
	 * Looks up the session by control number, IP, browser cookie and security identifier, and
	 * throws a subtype of SessaoCustodiaServiceException describing why the session cannot be
	 * used.
	 */
	SessaoCustodia validarSessao(String numControle, String endIp, String ctlCookie, String ctlSeg) throws SessaoCustodiaServiceException;
	
	/**
	 * Returns the session kept in the HTTP session, or null when none has been stored.
	 */
	SessaoCustodia obterSessao();
	
	void revalidarSessao();
	
	void encerrarSessao();
	
	void alterarStatus(StatusSessao pStatus);
	
	/**
	 * Metodo para gerar o Cookie para identificar o navegador do usuario.
	 * Utilizado para validar a sessao e verificar se nao houve roubo de sessao.
	 * 
	 * @return String com o hash do cookie
	 */
	String obterHashAleatorioCookie();

	/**
	 * Encerra a sessão atual se existente e recria uma nova sessão. Encerra todas as incoerências
	 * anteriores como Usuario antigo.
	 * 
	 * @param usuario
	 *            Usuário a ser atualizado na sessão a ser gerada
	 * @return SessaoCustodia sessão com o novo titular.
	 */

	SessaoCustodia alterarSessao(Usuario usuario);
	
	/**
	 * Ends the given session after validating it, so an invalid session raises instead of being
	 * closed.
	 */
	public void encerrarSessao(SessaoCustodia sessao);
	/**
	 * Persists the status carried by the given session and returns it revalidated.
	 */
	public SessaoCustodia alterarStatus(SessaoCustodia sessao);
}
