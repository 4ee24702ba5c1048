package br.com.elnoza.web.aq.application.pdc.adapter.controller.SSOImpl;

import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

/**
 * Classe utilitaria para prover a obtencao da chave do data compartilhado.
 *
 */
public class PDCAdapterSSOUtils {

	/**
	 * Looked up lazily and cached in a static field, so every caller shares the first non-null
	 * manager the factory returns.
	 */
	private static IObjectManager objectManager = null;

	/**
	 * Salvar a chave do data compartilhado.
	 *
	 * @param object - Objeto
	 */
	public static void setPDCShareDataKey(Object object) {
		if (objectManager == null) {
			objectManager = BradescoCommonServiceFactory.getObjectManager();
		}

		// The factory may still return null. In that case the key is silently not stored.
		if (objectManager == null) {
			return;
		}
		objectManager.setSessionAttribute("pdcShareDataKey", object);
	}

	/**
	 * Obter chave do data compartilhado.
	 *
	 * @return chave do data compartilhado
	 */
	public static Object getPDCShareDataKey() {

		if (objectManager == null) {
			objectManager = BradescoCommonServiceFactory.getObjectManager();
		}
		// A null result here means either no manager is available or no key is stored in the
		// session.
		if (objectManager == null) {
			return null;
		}
		return objectManager.getSessionAttribute("pdcShareDataKey");
	}

}
