package br.com.elnoza.web.aq.application.object.context;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.object.jmx.IObjectManagerStatistics;
import br.com.elnoza.web.aq.application.object.jmx.ObjectManagerStatisticsImplServiceMock;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.util.Assert;

/**
 * Classe responsável pela criação de um <code>IDataContext</code> usando Spring IoC para isto.
 */
public class DataContextFactoryImpl implements IDataContextFactory, InitializingBean {

	/**
	 * Spring bean id looked up on every call to createDataContext. Renaming it means renaming the
	 * bean in the Spring configuration too.
	 */
	private static final String DATA_CONTEXT_SERVICE_ID = "dataContext";

	private IDataContextHelper dataContextHelper = null;

	private IObjectManagerStatistics objectManagerStatistics = null;

	private ILogManager logger = null;

	/**
	 * Construtor padrão.
	 */
	public DataContextFactoryImpl() {
		this.logger = BradescoCommonServiceFactory.getLogManager();
	}

	/**
	 * Cria uma instância de um <code>IDataContext</code>.
	 *
	 * @param request <code>HttpServletRequest</code>
	 * @return <code>IDataContext</code>
	 */
	public IDataContext createDataContext(HttpServletRequest request) {
		// A null lookup result is passed back unchanged. DataContextHolderImpl counts it as a
		// failed creation and stores the null in its thread slot.
		IDataContext context = (IDataContext) BradescoSpringUtils
				.getBeanById(DATA_CONTEXT_SERVICE_ID);

		if (context != null) {
			// init binds the scope accessors to the request before the id is set. The debug log
			// below therefore sees a fully prepared context.
			context.init(request);
			// dataContextHelper is only non-null once afterPropertiesSet has run, because it is
			// dereferenced here without a check.
			context.setId(this.dataContextHelper.generateDataContextUID());
			logger.debug(this, "Criado o DataContext com ID" + context.getId());
		}

		return context;
	}

	/**
	 *  Seta o helper do dataContext.
	 *
	 * @param pDataContextHelper do tipo <code>IDataContextHelper</code>
	 */
	public void setDataContextHelper(IDataContextHelper pDataContextHelper) {
		this.dataContextHelper = pDataContextHelper;
	}

	/**
	 * Obtém o helper do dataContext.
	 *
	 * @return the <code>IDataContextHelper</code> injetado.
	 */
	public IDataContextHelper getDataContextHelper() {
		return this.dataContextHelper;
	}

	/* (non-Javadoc)
	 * @see org.springframework.beans.factory.InitializingBean#afterPropertiesSet()
	 */
	public void afterPropertiesSet() throws Exception {
		// Stops bean startup when no helper was injected, instead of failing later inside
		// createDataContext.
		Assert.notNull(dataContextHelper, "atributo 'dataContextHelper' precisa ser especificado");
	}

	/**
	 * Obtém o controle estatístico do gerenciador de objetos.
	 * <p>
	 * Não utilizado no ambiente de produção
	 *
	 * @return <code>IObjectManagerStatistics</code>>
	 */
	public IObjectManagerStatistics getObjectManagerStatistics() {

		// Lazy fallback, so this getter never returns null even when no statistics bean was
		// injected.
		if (objectManagerStatistics == null) {
			objectManagerStatistics = new ObjectManagerStatisticsImplServiceMock();
		}

		return objectManagerStatistics;
	}

	/**
	 * Coloca o controle estatístico do gerenciador de objetos.
	 * <p>
	 * Não utilizado no ambiente de produção
	 *
	 * @param objectManagerStatistics do tipo <code>IObjectManagerStatistics</code>
	 */
	public void setObjectManagerStatistics(
			IObjectManagerStatistics objectManagerStatistics) {
		this.objectManagerStatistics = objectManagerStatistics;
	}

}
