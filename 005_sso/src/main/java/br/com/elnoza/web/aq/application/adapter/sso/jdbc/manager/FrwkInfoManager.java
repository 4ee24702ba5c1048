package br.com.elnoza.web.aq.application.adapter.sso.jdbc.manager;

import br.com.elnoza.web.aq.application.adapter.controller.SSOImpl.FrwkInfo;
import br.com.elnoza.web.aq.application.adapter.controller.SSOImpl.IFrwkInfoManager;

import com.google.gson.Gson;

/**
 * The Class FrwkInfoManager.
 */
public class FrwkInfoManager implements IFrwkInfoManager {

	/** The store info. */
	private IStoreFrwkInfo storeInfo = null;

	/**
	 * Write frwk info.
	 * 
	 * @param key
	 *            the key
	 * @param info
	 *            the frwk info
	 */
	public void writeFrwkInfo(final Object key, final FrwkInfo info) {
		Gson g = null;
		String json = null;
		// Only these four fields are copied, so any other FrwkInfo state is never stored.
		FrwkInfo sharedInfo = new FrwkInfo();
		sharedInfo.setFwoSessionId(info.getFwoSessionId());
		sharedInfo.setPdcSessionId(info.getPdcSessionId());
		sharedInfo.setTicket(info.getTicket());
		sharedInfo.setExtraData(info.getExtraData());
		g = new Gson();
		json = g.toJson(sharedInfo);
		// setStoreInfo must be called first. The store always receives a JSON String, never the
		// FrwkInfo object.
		storeInfo.writeData(key, json);
	}

	/**
	 * Read frwk info.
	 * 
	 * @param key
	 *            the key
	 * @return the frwk info, or null if nothing is stored
	 */
	public FrwkInfo readFrwkInfo(final Object key) {
		FrwkInfo result = null;
		Object json = this.storeInfo.readData(key);
		if (json != null) {
			Gson g = new Gson();
			// The cast assumes the store returns the String written by writeFrwkInfo; any other
			// type throws ClassCastException.
			FrwkInfo sharedInfo = g.fromJson((String) json, FrwkInfo.class);
			// A fresh object is returned, holding only the four stored fields.
			result = new FrwkInfo();
			result.setExtraData(sharedInfo.getExtraData());
			result.setFwoSessionId(sharedInfo.getFwoSessionId());
			result.setPdcSessionId(sharedInfo.getPdcSessionId());
			result.setTicket(sharedInfo.getTicket());
		}
		return result;
	}

	/**
	 * Gets the store info.
	 * 
	 * @return the store info
	 */
	public IStoreFrwkInfo getStoreInfo() {
		return this.storeInfo;
	}

	/**
	 * Sets the store info.
	 * 
	 * @param storeInfo
	 *            the new store info
	 */
	public void setStoreInfo(IStoreFrwkInfo storeInfo) {
		this.storeInfo = storeInfo;
	}

}
