package br.com.elnoza.web.aq.application.object.context;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.object.exception.DataContextNotFoundException;
import br.com.elnoza.web.aq.application.object.jmx.IObjectManagerStatistics;
import br.com.elnoza.web.aq.application.object.jmx.ObjectManagerStatisticsImplServiceMock;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.util.Assert;

/**
 * Implementação padrão para <code>IDataContextHolder</code>, responsável por armazenar através do uso do ThreadLocal uma
 * instância do data context associada à requisição http.
 * <p>
 * Para criar o novo <code>IDataContext</code>, utiliza um <code>IDataContextFactory</code>
 */
public class DataContextHolderImpl implements IDataContextHolder, InitializingBean {

	private ILogManager logger = null;

	private IDataContextFactory dataContextFactory = null;

	/**
	 * One slot per thread. If a thread is reused for another request and the context was not
	 * released, the previous context is still visible to that thread.
	 */
	private ThreadLocal contextThreadLocal = null;

	private IObjectManagerStatistics objectManagerStatistics = null;

	/**
	 * Construtor padrao
	 */
	public DataContextHolderImpl() {
		// Created once per holder. Every thread sees only its own value, so no locking is needed
		// around it.
		this.contextThreadLocal = new ThreadLocal();
		this.logger = BradescoCommonServiceFactory.getLogManager();
	}

	/**
	 * Obtem o <code>IDataContext</code> atual. Se o data context atual ainda não existe, será gerada uma exceção.
	 * @return data context <code>IDataContext</code>.
	 */
	public IDataContext getDataContext() {
		// Throws DataContextNotFoundException instead of returning null. Use existsDataContext to
		// test without the exception.
		IDataContext dataContext = obtainDataContextForCurrentThread();

		if (dataContext == null) {

			if (getObjectManagerStatistics() != null) {
				getObjectManagerStatistics().addAmountContextRunningFailure();
			}

			throw new DataContextNotFoundException();

		} else {

			if (getObjectManagerStatistics() != null) {
				getObjectManagerStatistics().addAmountContextRunningSuccessfully();
			}

		}

		return dataContext;
	}

	/**
	 * Libera o <code>IDataContext</code>.
	 */
	public void releaseDataContext() {
		IDataContext dataContext = obtainDataContextForCurrentThread();

		if (dataContext != null) {
			// The context is released before the slot is cleared, so accessors are released while
			// still reachable from this thread.
			dataContext.release();
			// Stored as null rather than removed. existsDataContext reports false afterwards
			// either way.
			contextThreadLocal.set(null);

			if(getObjectManagerStatistics() != null) {
				getObjectManagerStatistics().addAmountDataContextSuccessfullyDestroyed();
			}

			// The id is read after release. It relies on release leaving the id intact, as
			// DataContextHttpImpl does.
			logger.debug(this, "Liberado o dataContext com ID " + dataContext.getId());
		}
	}

	/**
	 * Cria uma nova instância de um DataContext atualmente em uso através do factory.
	 *
	 * @param request <code>HttpServletRequest</code>
	 * @return the <code>IDataContext</code>.
	 */
	public IDataContext createDataContext(HttpServletRequest request) {
		// Looked up only to decide whether to warn. An existing context is replaced below without
		// being released.
		IDataContext dataContext = obtainDataContextForCurrentThread();
		IDataContext dataContextForCurrentThread = null;

		if (dataContext != null) {
			// request is dereferenced here, so this path requires a non-null request.
			logger.warn(this
					, "Obtido dataContext já em uso com ID: "
					+ dataContext.getId() + " no método createDataContext() "
					+ "do ObjectManager. Não reutilizamos, criamos novo dataContext para a request recebida: reqSessionId["
					+ request.getRequestedSessionId() + "], requestUrl["
					+ request.getRequestURL() + "]");
		} else {
			logger.debug(this, "Criando novo objeto DataContext.");
		}

		// May return null when the Spring lookup yields nothing. That case is counted as a failed
		// creation.
		dataContext = dataContextFactory.createDataContext(request);

		if (dataContext == null) {

			if (getObjectManagerStatistics() != null) {
				getObjectManagerStatistics().addAmountDataContextFailsCreated();
			}

		} else {

			if (getObjectManagerStatistics() != null) {
				getObjectManagerStatistics().addAmountDataContextSuccessfullyCreated();
			}
		}

		// A null result is stored as well, leaving the thread without a context. getDataContext
		// will then throw.
		contextThreadLocal.set(dataContext);
		// Read back from the slot so the counters reflect what this thread will actually see.
		dataContextForCurrentThread = obtainDataContextForCurrentThread();

		if (dataContextForCurrentThread == null) {

			if (getObjectManagerStatistics() != null) {
				getObjectManagerStatistics().addAmountFailureIDataContext();
			}

		} else {

			if (getObjectManagerStatistics() != null) {
				getObjectManagerStatistics().addAmountDataContextSuccessfully();
			}
		}

		return dataContext;
	}

	/**
	 * Verifica se já existe um data context.
	 *
	 * @return true or false.
	 */
	public boolean existsDataContext() {
		// Never throws and touches no counters, unlike getDataContext.
		return (obtainDataContextForCurrentThread() != null);
	}

	/**
	 * Seta o dataContextFactory.
	 *
	 * @param pDataContextFactory o dataContextFactory para setar
	 */
	public void setDataContextFactory(IDataContextFactory pDataContextFactory) {
		this.dataContextFactory = pDataContextFactory;
	}

	/**
	 * Obtém o dataContextFactory.
	 *
	 * @return Returns the dataContextFactory.
	 */
	public IDataContextFactory getDataContextFactory() {
		return dataContextFactory;
	}

	/**
	 * Obtém o data context armazenado no threadLocal da thread atual.
	 *
	 * @return the <code>IDataContext</code>.
	 */
	private IDataContext obtainDataContextForCurrentThread() {
		return (IDataContext) contextThreadLocal.get();
	}

	/* (non-Javadoc)
	 * @see org.springframework.beans.factory.InitializingBean#afterPropertiesSet()
	 */
	public void afterPropertiesSet() throws Exception {
		// Stops bean startup when no factory was injected, because createDataContext calls it
		// without a check.
		Assert.notNull(dataContextFactory, "atributo 'dataContextFactory' precisa ser especificado");
	}

	/**
	 *  Seta o logger.
	 *
	 * @param pLogger do tipo <code>ILogManager</code>
	 */
	public void setLogger(ILogManager pLogger) {
		this.logger = pLogger;
	}

	/**
	 * Obtém o controle estatístico do gerenciador de objetos.
	 *  <p>
	 * Não utilizado no ambiente de produção
	 *
	 * @return <code>IObjectManagerStatistics</code>>
	 */
	public IObjectManagerStatistics getObjectManagerStatistics() {

		// Lazy fallback, so every statistics call in this class always finds a non-null instance.
		if (objectManagerStatistics == null) {
			objectManagerStatistics = new ObjectManagerStatisticsImplServiceMock();
		}

		return objectManagerStatistics;
	}

	/**
	 * Coloca o controle estatístico do gerenciador de objetos.
	 *  <p>
	 * Não utilizado no ambiente de produção
	 *
	 * @param objectManagerStatistics do tipo <code>IObjectManagerStatistics</code>
	 */
	public void setObjectManagerStatistics(
			IObjectManagerStatistics objectManagerStatistics) {
		this.objectManagerStatistics = objectManagerStatistics;
	}

}
