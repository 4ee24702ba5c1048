/*
 * Runnable import task contract that also exposes its validation step for direct calls.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.thread;

public interface IImportacaoThread extends Runnable {
	public void run();
	
	public void validateImportData();
}
