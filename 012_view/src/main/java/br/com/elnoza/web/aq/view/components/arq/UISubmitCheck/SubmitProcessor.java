/*
 * Issues one-time submit codes for each session and consumes them when the form comes back.
 * generate hashes the session id together with a strictly increasing timestamp and adds the hex
 * result to a set in the session map. verify removes a matching code, so each code passes only
 * once. Both methods synchronize on the same instance.
 */
package br.com.elnoza.web.aq.view.components.arq.UISubmitCheck;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Set;

import javax.faces.FacesException;
import javax.faces.context.FacesContext;
import javax.faces.el.PropertyResolver;

public class SubmitProcessor {

	/**
	 * Holds the last timestamp used, so two codes requested in the same millisecond still differ.
	 */
	private long previous = 0;

	public synchronized String generate(FacesContext context) {
		
		Object session = context.getExternalContext().getSession(true);

		PropertyResolver pr = context.getApplication().getPropertyResolver();

		String sessionId = (String) pr.getValue(session, "id");

		byte[] id = sessionId.getBytes();

		long current = System.currentTimeMillis();

		// If the clock has not moved past the last value, for example previous 1000 and current
		// 1000, the code uses 1001.
		if (current <= previous) {
			current = previous + 1;
		}

		previous = current;

		byte[] now = Long.toString(current).getBytes();

		String submit = null;

		try {

			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(id);
			md.update(now);
			submit = toHex(md.digest());

		} catch (NoSuchAlgorithmException e) {
			throw new FacesException(e);
		}

		Set set = (Set) context.getExternalContext().getSessionMap().get(Constants.SUBMITS);

		// The set is created the first time a code is issued in a session.
		if (set == null) {
			set = new HashSet();
			context.getExternalContext().getSessionMap().put(Constants.SUBMITS, set);
		}

		set.add(submit);

		return (submit);

	}

	public synchronized boolean verify(FacesContext context, String submit) {

		Set set = (Set) context.getExternalContext().getSessionMap().get(Constants.SUBMITS);

		if (set == null) {
			return (false);
		}

		if (set.contains(submit)) {
			set.remove(submit);
			// Removes the set once it is empty, so verify then finds null and returns false.
			if (set.size() < 1) {
				context.getExternalContext().getSessionMap().remove(Constants.SUBMITS);
			}
			return (true);
		}

		return (false);

	}

	private String toHex(byte[] buffer) {
		StringBuffer sb = new StringBuffer(buffer.length * 2);
		for (int i = 0; i < buffer.length; i++) {
			sb.append(Character.forDigit((buffer[i] & 0xf0) >> 4, 16));
			sb.append(Character.forDigit(buffer[i] & 0x0f, 16));
		}
		return sb.toString();
	}

}
