/*
 * Runs a manual check that saves 48 time-keyed random values through the JNDI-configured store.
 */
package br.com.elnoza.web.aq.application.pdc.adapter.sso.jdbc.db2.test;

import br.com.elnoza.web.aq.application.pdc.adapter.controller.SSOImpl.ISharePDCData;
import br.com.elnoza.web.aq.application.pdc.adapter.sso.jdbc.db2.impl.SharePDCDataJDBCImpl;

import java.util.Date;

public class TestClass {

	public TestClass() {
	}

	public static void main(String[] args) throws InterruptedException {
		ISharePDCData data = new SharePDCDataJDBCImpl();
		SharePDCDataJDBCImpl dataJDBC = (SharePDCDataJDBCImpl) data;
		dataJDBC.setDsJndi("jdbc/awbdbacess");
		
		String test = null;

		new Thread();
		// Each key is the current time in milliseconds, and the 2 ms sleep keeps successive keys
		// apart.
		for (int i = 0; i < 48; i++) {
			data.savePDCData(new Date().getTime()+"", new Date().getTime() * Math.random()+"");
			try {
				Thread.sleep(2);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		

		
	}

}
