/*
 * In-memory store of shared PDC data keyed by SSO session id: save puts an object in a
 * per-instance map, read returns it and delete removes it, with debug logging on reads and saves.
 */
package br.com.elnoza.web.aq.application.pdc.adapter.sso.sharedata.mock;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.pdc.adapter.controller.SSOImpl.ISharePDCData;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.util.HashMap;

public class MockSharePDCDataImpl  implements ISharePDCData {
	
	/**
	 * A key that was never saved, or was deleted, reads as null; saving the same key again
	 * replaces the earlier value.
	 */
	HashMap<Object, Object> database = new HashMap<Object, Object>();
	
	public void deletePDCData(Object SSOSessionId) {
		database.remove(SSOSessionId);
    }

	private static ILogManager logger = null;
	public void setTTL(Long timemilis) {
	}
	
	public Object readPDCData(Object SSOSessionId) {
		getLogger().debug(this, "Lendo dados compartilhados da chave: "+SSOSessionId+" com resultado"+database.get(SSOSessionId));
		return database.get(SSOSessionId);
	}
	
	public void savePDCData(Object SSOSessionId, Object pdcSession) {
		getLogger().debug(this, "Salvando dados compartilhados na chave: "+SSOSessionId+" com corpo"+pdcSession);
		database.put(SSOSessionId, pdcSession);
	}

	/**
	 * Fetches the log manager from the common service factory on first use unless setLogger
	 * already supplied one; the field is static, so one logger serves all instances.
	 */
	public static ILogManager getLogger() {
		if (logger == null) {
			logger = BradescoCommonServiceFactory.getLogManager();
		}
		return logger;
	}

	public static void setLogger(ILogManager logger) {
		MockSharePDCDataImpl.logger = logger;
	}
}
