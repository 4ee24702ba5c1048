package br.com.elnoza.web.aq.application.object.context;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.object.jmx.IObjectManagerStatistics;
import br.com.elnoza.web.aq.application.object.jmx.ObjectManagerStatisticsImplServiceMock;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.server.UID;

/**
 * Implementaçao padrão para <code>IDataContextHelper</code>.
 */
public class DataContextHelperImpl implements IDataContextHelper {

	private ILogManager logger = null;

	private IObjectManagerStatistics objectManagerStatistics = null;

	/**
	 * Construtor padrão.
	 */
	public DataContextHelperImpl() {
		this.logger = BradescoCommonServiceFactory.getLogManager();
	}

	/**
	 * Gera um UID único para o <code>DataContext</code> baseado no endereço IP do servidor.
	 *
	 * @return String que representa o UID.
	 */
	public String generateDataContextUID() {
		InetAddress iAddress = null;
		// Holds the id as it is built. On a host lookup failure the UID already appended is what
		// gets returned.
		StringBuffer buffer = new StringBuffer();

		try {
			// The UID goes in first, so the result is never empty. The host address is only an
			// optional suffix.
			buffer.append(new UID().toString());
			iAddress = InetAddress.getLocalHost();
			// The separator is appended only after getLocalHost succeeded. A failure yields the
			// bare UID with no trailing colon, for example "<uid>" rather than "<uid>:".
			buffer.append(":");
			buffer.append(iAddress.getHostAddress());

			// Always true because of the lazy getter. Success is counted only when the address was
			// appended.
			if(getObjectManagerStatistics() != null) {
				getObjectManagerStatistics().addAmountIdentifiersIDataContextSuccessfully();
			}

		} catch (UnknownHostException e) {
			// Ocorreu erro ao obter o nome do host, então podemos colocar apenas o
			// uid gerado, e registrar um log de warning.

			if(getObjectManagerStatistics() != null) {
				getObjectManagerStatistics().addAmountIdentifiersIDataContextWithFailed();
			}

			// Logs the partial id actually returned, so the warning can be matched to the context
			// that carries it.
			logger.warn(this, "Erro ao gerar o UID. Nenhum endereço de IP para o localhost foi encontrado! Gerado UID >> "
					+ buffer.toString()
					+ " . A mensagem da exceção é " + e.getLocalizedMessage());
		}

		// Returned for both paths. Uniqueness then rests on the UID alone when the address is
		// missing.
		return buffer.toString();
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
	 * <p>
	 * Não utilizado no ambiente de produção
	 *
	 *
	 * @return <code>IObjectManagerStatistics</code>>
	 */
	public IObjectManagerStatistics getObjectManagerStatistics() {

		// Lazy fallback, so the null checks in generateDataContextUID always pass.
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
