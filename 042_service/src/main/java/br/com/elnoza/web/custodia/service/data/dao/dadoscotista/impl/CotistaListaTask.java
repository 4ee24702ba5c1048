/*
 * Runs one cotista list query on a worker thread and keeps the outcome for a caller that waits for
 * it. run picks the query from the inputs that were given, and stores either the list or the
 * thrown exception. It then sets done and calls notifyAll while holding the task's own monitor, so
 * a caller waiting on this object wakes once the result or error is available.
 */
package br.com.elnoza.web.custodia.service.data.dao.dadoscotista.impl;

import br.com.elnoza.web.custodia.service.business.dadoscotista.bean.CotistaRaw;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;

import java.util.List;

public class CotistaListaTask implements Runnable {
		
	private CotistaDAOAsyncImpl cotistaDao = null;
	private Perfil perfil = null;
	private Empresa empresa = null;
	private String xmlEmpr = null;
	private boolean DAC = false;
	
	private boolean done = false;

	/**
	 * Changed only by callers through setResultProcessed; run never reads or writes it.
	 */
	private boolean resultProcessed = false;
	
	private List<CotistaRaw> cotistas = null;
	private Exception except = null;

	public CotistaListaTask(CotistaDAOAsyncImpl cotistaDao, Perfil perfil, 
			Empresa empresa, String xmlEmpr, boolean DAC) {
		
		this.cotistaDao = cotistaDao;
		this.perfil = perfil;
		this.empresa = empresa;
		this.xmlEmpr = xmlEmpr;
		this.DAC = DAC;
	}
	
	public void run() {
		
		synchronized (this) {
			try { 
				// With no company and no XML the whole profile is listed. A company takes
				// precedence over XML when both are set. Otherwise the DAC flag picks which XML
				// query runs.
				if (empresa == null && xmlEmpr == null) { // cotistas do perfil
					
					cotistas = cotistaDao.obterListaCotistaAssincInternal(perfil);
				} else if (empresa != null){ // cotistas da empresa especificada
					
					cotistas = cotistaDao.obterListaCotistaAssincInternal(perfil, empresa);
				} else { // cotistas das empresas informadas no xml
					
					if (DAC) {
						
						cotistas = cotistaDao.obterListaCotistaDACAssincInternal(perfil, xmlEmpr);
					} else {
						
						cotistas = cotistaDao.obterListaCotistaNonDACAssincInternal(perfil, xmlEmpr);
					}
				}
			} catch (Exception e) {
				except = e;
			} finally {
				done = true;
				
				notifyAll();
			}
		}		
	}

	public void setCotistaDao(CotistaDAOAsyncImpl cotistaDao) {
		this.cotistaDao = cotistaDao;
	}

	public boolean isDone() {
		return done;
	}

	public List<CotistaRaw> getCotistas() {
		return cotistas;
	}
	
	public Exception getExcept() {
		return except;
	}

	public boolean isResultProcessed() {
		return resultProcessed;
	}

	public void setResultProcessed(boolean resultProcessed) {
		this.resultProcessed = resultProcessed;
	}
}
