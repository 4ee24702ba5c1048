/*
 * Saves and reads the share data key as the session attribute "shareDataKey", through an object
 * manager that both methods fetch lazily from the service factory and cache in one static field.
 */
package br.com.elnoza.web.aq.application.adapter.sso.sharedata;

import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

public class AdapterSSOUtils {
	/**
	 * Stays null, and is requested again on every call, until the factory returns a manager.
	 */
	private static IObjectManager objectManager = null;

	/**
	 * Sets the ShareData key.
	 * 
	 * @param shareDataKey
	 *            The shareData key
	 */
	public static void setShareDataKey(final Object shareDataKey) {
		if (AdapterSSOUtils.objectManager == null) {
			AdapterSSOUtils.objectManager = BradescoCommonServiceFactory
					.getObjectManager();
		}

		if (AdapterSSOUtils.objectManager == null) {
			return;
		}

		AdapterSSOUtils.objectManager.setSessionAttribute("shareDataKey",
				shareDataKey);
	}

	/**
	 * Gets the ShareData key.
	 * 
	 * @return The ShareData key
	 */
	public static Object getShareDataKey() {
		if (AdapterSSOUtils.objectManager == null) {
			AdapterSSOUtils.objectManager = BradescoCommonServiceFactory
					.getObjectManager();
		}

		// With no manager available nothing is read, so callers get null just as when no key was
		// set.
		if (AdapterSSOUtils.objectManager == null) {
			return null;
		}
		return AdapterSSOUtils.objectManager
				.getSessionAttribute("shareDataKey");
	}
}
