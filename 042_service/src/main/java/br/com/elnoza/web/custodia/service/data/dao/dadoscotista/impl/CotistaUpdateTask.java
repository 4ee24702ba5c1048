/*
 * Runnable that asks its CotistaDAOAsyncImpl to refresh the cotista list; after the no-argument
 * constructor, setCotistaDao must be called before run.
 */
package br.com.elnoza.web.custodia.service.data.dao.dadoscotista.impl;

public class CotistaUpdateTask implements Runnable {
		
	private CotistaDAOAsyncImpl cotistaDao = null;
	
	public CotistaUpdateTask(CotistaDAOAsyncImpl cotistaDao) {
		
		this.cotistaDao = cotistaDao;
	}
	
	public CotistaUpdateTask() {
		
	}
	
	public void run() {

		cotistaDao.atualizarListaCotista();
	}

	public CotistaDAOAsyncImpl getCotistaDao() {
		return cotistaDao;
	}

	public void setCotistaDao(CotistaDAOAsyncImpl cotistaDao) {
		this.cotistaDao = cotistaDao;
	}

}
