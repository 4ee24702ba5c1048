package br.com.elnoza.web.aq.view.filters.impl;

import br.com.elnoza.web.aq.application.security.ApplicationType;
import br.com.elnoza.web.aq.application.security.ICoreSecurityManager;

/** Test double for the securityManager bean (009_security): records the logoffs the filters ask for. */
public class RecordingSecurityManager implements ICoreSecurityManager {

	/**
	 * Package-private so the tests in this package can read and reset it.
	 */
	int logoffs = 0;

	public void logoff() {
		logoffs++;
	}

	/**
	 * The remaining methods return null or false, or do nothing. Only logoff is observed.
	 */
	public String getUsername() {
		return null;
	}

	public String getUserId() {
		return null;
	}

	public String getUserRoles() {
		return null;
	}

	public boolean isReauthenticationOnPdcEnabled() {
		return false;
	}

	public void reauthenticateOnPdc() {
	}

	public ApplicationType getApplicationType() {
		return null;
	}
}
