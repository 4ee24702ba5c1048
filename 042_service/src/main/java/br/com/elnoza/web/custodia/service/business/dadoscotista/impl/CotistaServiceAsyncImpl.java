package br.com.elnoza.web.custodia.service.business.dadoscotista.impl;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.custodia.service.business.dadoscotista.bean.CotistaRaw;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.dadoscotista.exception.DadosCotistaServiceException;
import br.com.elnoza.web.custodia.service.data.dao.dadoscotista.impl.CotistaListaTask;

import java.util.List;

/**
 * Implementação do serviço que gerencia os acessos aos Cotistas. Este serviço é
 * responsável por fazer interagir a aplicação com os DAOs e Web Services
 * relativos aos cotistas.
 * 
 */
public class CotistaServiceAsyncImpl extends CotistaServiceImpl {

	/**
	 * The session attribute key is shared by every listing variant, so a new call replaces any
	 * task still stored from an earlier call in the same session.
	 */
	private static final String LISTACOTISTA_TASK_ID = CotistaServiceAsyncImpl.class.getName() + ".listaCotistaTask";
	
	/**
	 * Inicia a listagem assíncrona dos cotistas do perfil e guarda a tarefa na sessão.
	 */
	@Override
	public void callObterListaCotistaAssinc(String sessionId, Perfil perfil) throws DadosCotistaServiceException {
		try {
			CotistaListaTask task = cotistaDAO.obterListaCotistaAssinc(perfil);
			// The task is stored before its result exists; waitObterListaCotistaAssinc later reads
			// it back from the session under the same key.
			BradescoCommonServiceFactory	.getSessionManager()
											.getSessionById(sessionId)
											.setAttribute(LISTACOTISTA_TASK_ID, task);
		} catch (Exception except) {
			throw new DadosCotistaServiceException("Erro na chamada assíncrona de listagem de cotistas", except);
		}
	}
	
	/**
	 * Realiza a leitura da lista de cotistas que foi criada/recuperada em chamada anterior  
	 * 
	 * @return Lista de cotistas, ou null se não houver tarefa na sessão ou se o resultado já foi processado
	 * @throws DadosCotistaServiceException se ocorrer algum erro durante o processamento
	 */
	@Override
	public List<CotistaRaw> waitObterListaCotistaAssinc(String sessionId) throws DadosCotistaServiceException {
		List<CotistaRaw> retorno = null;
		try {
			// If no call method ran earlier in this session, the attribute is null and the method
			// returns null without waiting.
			CotistaListaTask task = (CotistaListaTask)BradescoCommonServiceFactory	.getSessionManager()
														.getSessionById(sessionId)
														.getAttribute(LISTACOTISTA_TASK_ID);
			if (task != null) {
				// wait must be called while holding the task's monitor, and isDone is checked
				// under that same lock, so a finish that happens before the wait does not leave
				// this thread blocked.
				synchronized (task) {
					if (!task.isDone())
						task.wait();
				}
				// The result is handed out once per task; a second wait on the same task gets
				// null, even if the first call threw the task's exception.
				if (!task.isResultProcessed()) {
					task.setResultProcessed(true);
					if (task.getExcept() != null) {
						// The exception raised in the worker thread is rethrown here in the
						// caller's thread; a DadosCotistaServiceException passes through unchanged
						// because of the catch below.
						throw task.getExcept();
					} else {
						retorno = task.getCotistas();
					}
				}
			}
		} catch (DadosCotistaServiceException dcse) {
			throw dcse;
		} catch (Exception except) {
			// Any other failure is wrapped, including InterruptedException from wait and a
			// ClassCastException if the attribute holds a different type.
			throw new DadosCotistaServiceException("Erro na recuperação assíncrona de listagem de cotistas", except);
		}
		return retorno;
	}

	@Override
	public void callObterListaCotistaAssinc(String sessionId, Perfil perfil, Empresa empresa) {
		try {
			// Unlike the other overloads, this one declares no checked exception; the wrapped
			// exception still propagates.
			CotistaListaTask task = cotistaDAO.obterListaCotistaAssinc(perfil, empresa);
			BradescoCommonServiceFactory	.getSessionManager()
											.getSessionById(sessionId)
											.setAttribute(LISTACOTISTA_TASK_ID, task);
		} catch (Exception except) {
			throw new DadosCotistaServiceException("Erro na chamada assíncrona de listagem de cotistas", except);
		}
	}
	
	/**
	 * Realiza a listagem assíncrona de cotistas a partir do XML de empresas.
	 */
	@Override
	public void callObterListaCotistaAssinc(String sessionId, Perfil perfil, String pXmlEmpresas) throws DadosCotistaServiceException {
		try {
			CotistaListaTask task = cotistaDAO.obterListaCotistaAssinc(perfil, pXmlEmpresas);
			BradescoCommonServiceFactory	.getSessionManager()
											.getSessionById(sessionId)
											.setAttribute(LISTACOTISTA_TASK_ID, task);
		} catch (Exception except) {
			throw new DadosCotistaServiceException("Erro na chamada assíncrona de listagem de cotistas", except);
		}
	}
	
	@Override
	public void callObterListaCotistaDACAssinc(String sessionId, Perfil perfil, String pXmlEmpresas) throws DadosCotistaServiceException {
		try {
			// The DAC variant stores its task under the same key as the non-DAC variants, so only
			// the most recent listing in a session can be waited on.
			CotistaListaTask task = cotistaDAO.obterListaCotistaDACAssinc(perfil, pXmlEmpresas);
			BradescoCommonServiceFactory	.getSessionManager()
											.getSessionById(sessionId)
											.setAttribute(LISTACOTISTA_TASK_ID, task);
		} catch (Exception except) {
			throw new DadosCotistaServiceException("Erro na chamada assíncrona de listagem de cotistas", except);
		}
	}
}
