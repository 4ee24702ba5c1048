/*
 * Declares the upload workflow: producing a remittance from DadosLoteUpload, saving the movements
 * of a Cblc, Selic or Cetip batch, and handling the execution record of a run. Because
 * RegistroExecucao extends DadosLoteUpload, one record object can be passed to both kinds of
 * method. Identifiers come back as long or int, depending on the method.
 */
package br.com.elnoza.web.custodia.service.business.clearings;

import br.com.elnoza.web.custodia.service.business.clearings.bean.DadosLoteUpload;
import br.com.elnoza.web.custodia.service.business.clearings.bean.RegistroExecucao;
import br.com.elnoza.web.custodia.service.business.clearings.bean.UploadLoteEnvioCblc;
import br.com.elnoza.web.custodia.service.business.clearings.bean.UploadLoteEnvioCetip;
import br.com.elnoza.web.custodia.service.business.clearings.bean.UploadLoteEnvioSelic;
import br.com.elnoza.web.custodia.service.business.exception.ClearingsServiceException;

import java.util.List;

public interface IUploadService {
	
    long gerarRemessaUpload(DadosLoteUpload dadosLoteUpload) throws ClearingsServiceException;

	long salvarMovimentosCblc(UploadLoteEnvioCblc uploadLoteEnvioCblc) throws ClearingsServiceException;
	
	long salvarMovimentosSelic(UploadLoteEnvioSelic uploadLoteEnvioSelic) throws ClearingsServiceException;
	
	long salvarMovimentosCetip(UploadLoteEnvioCetip uploadLoteEnvioCetip) throws ClearingsServiceException;
	
	public List<RegistroExecucao> consultarUltimoStatus(RegistroExecucao registroExecucao) throws ClearingsServiceException;
	
	/**
	 * Takes only the numeric user code, unlike gerarRegistroExecucao below, which receives the
	 * whole batch; both return an int, like the idRegistroExecucao field of DadosLoteUpload.
	 */
	public int gerarNumeroRegistroExecucao(long codigoUsuario) throws ClearingsServiceException;
	
	int gerarRegistroExecucao(DadosLoteUpload dadosLoteUpload) throws ClearingsServiceException;
	
	long finalizarRegistroExecucao(DadosLoteUpload dadosLoteUpload) throws ClearingsServiceException;
	
	RegistroExecucao consultarRegistroExecucao(RegistroExecucao registroExecucao) throws ClearingsServiceException;

}
