package br.com.elnoza.web.aq.application.adapter.sso.jdbc.manager;

/**
 * Storage for shared framework information.
 * 
 */
public interface IStoreFrwkInfo {

	/**
	 * this method is used for write data under a key.
	 * 
	 * @param key
	 *            - search key
	 * @param datatowrite
	 *            - data to write
	 */
	public void writeData(Object key, Object datatowrite);

	/**
	 * this method is used for read data from id.
	 * 
	 * @param key
	 *            - search key
	 * @return readData - data
	 */
	public Object readData(Object key);
}
