/*
 * Bridges the IController session and process contract to a legacy commarea connector.
 * executeProcess passes the request's process name, version and payload to executeTransaccion.
 * That method asks the formatter for the XMLTransaction describing the process, builds the
 * TransactionRequest and restart settings, runs the transaction through the connector listener,
 * and has the formatter turn the returned list into the output string. Failures end up as
 * PdcCommareaConnectorException or PdcCommareaFunctionalException. Sessions are not tracked:
 * newSession only draws a random numeric id and deleteSession echoes the id back. The three
 * collaborators are injected through setters and checked by afterPropertiesSet.
 */
package br.com.elnoza.web.aq.application.pdc.connector.commarea;

import br.com.elnoza.conector.exception.CommareaException;
import br.com.elnoza.conector.legacy.exception.LegacyFunctionalException;
import br.com.elnoza.conector.listener.ILegacyConnectorListener;
import br.com.elnoza.conector.listener.LegacyInfoBean;
import br.com.elnoza.conector.pdc.integrator.TransactionRequest;
import br.com.elnoza.pdc.controller.container.DeleteSessionRequest;
import br.com.elnoza.pdc.controller.container.DeleteSessionResponse;
import br.com.elnoza.pdc.controller.container.ExecuteProcessRequest;
import br.com.elnoza.pdc.controller.container.ExecuteProcessResponse;
import br.com.elnoza.pdc.controller.container.NewSessionRequest;
import br.com.elnoza.pdc.controller.container.NewSessionResponse;
import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcConnectorException;
import br.com.elnoza.web.aq.application.pdc.connector.IController;
import br.com.elnoza.web.aq.application.pdc.connector.commarea.exception.PdcCommareaConnectorException;
import br.com.elnoza.web.aq.application.pdc.connector.commarea.exception.PdcCommareaFunctionalException;
import br.com.elnoza.web.aq.application.pdc.connector.commarea.formatter.ITransactionFormatter;
import br.com.elnoza.web.aq.application.pdc.connector.commarea.formatter.mapper.XMLTransaction;

import java.security.SecureRandom;
import java.util.List;

import org.springframework.util.Assert;

public class PdcCommareaConnector implements IController {

	/**
	 * Number of digits in a generated session id.
	 */
	private static final int SESSION_ID_SIZE = 15;

	/**
	 * Exclusive bound for each draw, so every position holds a digit from 0 to 9.
	 */
	private static final int SESSION_FACTOR_SIZE = 10;

	/**
	 * One generator shared by all instances and all calls.
	 */
	private static final SecureRandom SESSION_RANDOM = new SecureRandom();

	private ILogManager logManager = null;

	private ITransactionFormatter commareaFormatter = null;

	/**
	 * Runs the legacy transaction; like the other two collaborators, it must be set before
	 * executeProcess is called.
	 */
	private ILegacyConnectorListener connectorListener;

	@Override
	public ExecuteProcessResponse executeProcess(ExecuteProcessRequest request) throws PdcConnectorException {
		try {
			if (request == null) {
				throw new PdcCommareaConnectorException(PdcCommareaConnectorConstants.PROCESS_REQUEST_NULO,
						"O processRequest passado ao conector é nulo. ");
			} 
			getLogManager().debug(this, "Executando processo: " + request.getProcessName());
			String out = executeTransaccion(request.getProcessName(), request.getProcessVersion(), request.getProcessRequest());
			// The output is only concatenated and logged when debug is enabled, so large responses
			// are not copied otherwise.
			if(getLogManager().isDebugEnabled(this))
				getLogManager().debug(this, "\n"+out);
			ExecuteProcessResponse response = new ExecuteProcessResponse();
			response.setSessionId(request.getSessionId());
			response.setProcessResponse(out);
			return response;
		} 
		catch (PdcCommareaFunctionalException fe) {
			throw fe;
		}
		catch (PdcConnectorException ce) {
			throw ce;
		} 
		catch (Exception e) {
			throw new PdcCommareaConnectorException(PdcCommareaConnectorConstants.DEFAULT_ERROR, "Erro generico no metodo executeProcess. - " + e.getMessage(), e);
		}
		
	}
	/**
	 * The steps must run in this order. The XMLTransaction fetched first supplies the field names,
	 * restart flag, success codes, connection type, legacy and transaction values and output size
	 * that every later step uses.
	 */
	private String executeTransaccion(String processName, String version, String transactionMessage)
			throws PdcCommareaConnectorException {
		XMLTransaction xmltransaction = null;
		TransactionRequest request = null;
		try {
			xmltransaction = getCommareaFormatter().recuperaXmlTransaction(processName);
			request = getCommareaFormatter().createTransactionRequest(processName, transactionMessage, xmltransaction, version);

			LegacyInfoBean restartBean = new LegacyInfoBean(xmltransaction.getInputRestartField(), xmltransaction.getOutputRestartField(),
					xmltransaction.hasRestart(), xmltransaction.getOutputReturnCodeField(), xmltransaction.getOutputMessageField(),
					xmltransaction.getSucessCodes());

			// Paging settings are added only for the "IMS" connection type. The null check comes
			// first, so a missing type skips the block instead of throwing.
			if (xmltransaction.getConnectionTypeValue() != null && xmltransaction.getConnectionTypeValue().equals("IMS")) {
				restartBean.setPageInputFieldName(xmltransaction.getInputPageField());
				restartBean.setPageOutputFieldName(xmltransaction.getOutputPageField());
				restartBean.setMaxRestartForPage(xmltransaction.getMaxRestartForPage());
				restartBean.setMapFieldsForPageRestart(xmltransaction.getMapForPageFields());
				restartBean.setAmountFieldName(xmltransaction.getOutputAmountField());
			}
			List list = null;

			// Listener errors are mapped by kind. A CommareaException keeps its code. A
			// LegacyFunctionalException becomes a functional exception carrying the legacy process
			// name, code and message. Anything else gets LEGACY_CONNECTOR_ERROR.
			try {
				list = getConnectorListener().executeTransaction(xmltransaction.getLegacyValue(), processName,
						xmltransaction.getTransactionValue(), request, restartBean, (byte) 0, xmltransaction.getOutputTotalBytes());
			} catch (CommareaException ce) {
				throw new PdcCommareaConnectorException(processName, ce.getCode(),
						"Mapeando erro de commarea para Pdc. - " + ce.getLocalizedMessage(), ce);
			} catch (LegacyFunctionalException lfe) {
				throw new PdcCommareaFunctionalException(lfe.getProcessName(), lfe.getCode(), lfe.getMessage(),
						lfe.getCause());
			} catch (Exception e) {
				throw new PdcCommareaConnectorException(processName, PdcCommareaConnectorConstants.LEGACY_CONNECTOR_ERROR,
						"Excecao na execucao da transacao [" + processName + "] no LegacyConector. - "
								+ e.getLocalizedMessage(), e);
			}
			
			String out = getCommareaFormatter().processMessage(list, xmltransaction);
			return out;
		} 
		catch (PdcConnectorException pce) {
			throw pce;
		}
		catch (PdcCommareaFunctionalException pfe) {
			throw pfe;
		}
		catch (Exception e) {
			throw new PdcCommareaConnectorException(PdcCommareaConnectorConstants.EXECUTE_PROCESS, "Erro generico em executeProcess ["
					+ processName + "]. - " + e.getMessage(), e);
		}
	}

	@Override
	public final NewSessionResponse newSession(NewSessionRequest pRequest) {
		NewSessionResponse resp = new NewSessionResponse();
		resp.setSessionId(generateSessionId());
		return resp;
	}

	@Override
	public final DeleteSessionResponse deleteSession(DeleteSessionRequest pRequest) {
		DeleteSessionResponse resp = new DeleteSessionResponse();
		resp.setSessionId(pRequest.getSessionId());
		return resp;
	}

	/**
	 * Builds SESSION_ID_SIZE random decimal digits, for example fifteen draws of 0 to 9 giving
	 * "042917360058213". Leading zeros are kept because the id is a string.
	 */
	protected String generateSessionId() {
		StringBuffer sbf = new StringBuffer();
		for (int i = 0; i < SESSION_ID_SIZE; i++) {
			sbf.append(String.valueOf(SESSION_RANDOM.nextInt(SESSION_FACTOR_SIZE)));
		}
		return sbf.toString();
	}
	
	public ILogManager getLogManager() {
		return logManager;
	}

	public void setLogManager(ILogManager logManagerArg) {
		this.logManager = logManagerArg;
	}

	/**
	 * Fails fast through Spring's Assert, which throws IllegalArgumentException for the first
	 * unset collaborator, checked in the order logManager, commareaFormatter, connectorListener.
	 */
	public void afterPropertiesSet() throws Exception {
		Assert.notNull(this.logManager, "atributo 'logManager' precisa estar especificado");
		Assert.notNull(this.commareaFormatter, "atributo 'commareaFormatter' precisa estar especificado");
		Assert.notNull(this.connectorListener, "atributo 'connectorListener' precisa estar especificado");
	}
	
	public ITransactionFormatter getCommareaFormatter() {
		return commareaFormatter;
	}

	public void setCommareaFormatter(ITransactionFormatter formatter) {
		this.commareaFormatter = formatter;
	}

	public ILegacyConnectorListener getConnectorListener() {
		return connectorListener;
	}

	public void setConnectorListener(ILegacyConnectorListener connectorListenerArg) {
		this.connectorListener = connectorListenerArg;
	}
	
}
