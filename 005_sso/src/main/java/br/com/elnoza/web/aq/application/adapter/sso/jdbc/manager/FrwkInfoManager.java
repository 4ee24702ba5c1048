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
		String serialFather = null;
		FrwkInfo spdb = new FrwkInfo();
		spdb.setFwoSessionId(info.getFwoSessionId());
		spdb.setPdcSessionId(info.getPdcSessionId());
		spdb.setTicket(info.getTicket());
		spdb.setExtraData(info.getExtraData());
		g = new Gson();
		serialFather = g.toJson(spdb);
		storeInfo.writeData(key, serialFather);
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
		Object serialFather = this.storeInfo.readData(key);
		if (serialFather != null) {
			Gson g = new Gson();
			FrwkInfo spdb = g.fromJson((String) serialFather, FrwkInfo.class);
			result = new FrwkInfo();
			result.setExtraData(spdb.getExtraData());
			result.setFwoSessionId(spdb.getFwoSessionId());
			result.setPdcSessionId(spdb.getPdcSessionId());
			result.setTicket(spdb.getTicket());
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
