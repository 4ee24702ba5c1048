/*
 * Business service for security devices that hands every operation to the injected DAO, which must
 * be set through setDispositivoSegurancaDAO before any call. Validation passes the device and OTP
 * to the DAO, logs the serial number with the response's return code and message, then reduces the
 * response to a boolean. Register, synchronize and remove return nothing to the caller. Lookup by
 * user returns whatever the DAO builds.
 */
package br.com.elnoza.web.custodia.service.business.suporteautenticacao.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.IDispositivoSegurancaService;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.DispositivoSeguranca;
import br.com.elnoza.web.custodia.service.data.dao.suporteautenticacao.IDispositivoSegurancaDAO;
import br.com.elnoza.web.transacao.service.data.pdc.DSIG.token.response.TokenOut;


public class DispositivoSegurancaServiceImpl implements IDispositivoSegurancaService {
	
	private ILogManager logManager;
	
	private IObjectManager objectManager;	
	
		
	private IDispositivoSegurancaDAO dispositivoSegurancaDAO;
	
	
	/**
	 * Needs a non-null response and return code from the DAO, because both are read for the log
	 * line before the comparison.
	 */
	public boolean validarDispositivoSeguranca(DispositivoSeguranca dispositivoSeguranca, int numeroOtp) {
		TokenOut dispositivoSegurancaResponse = dispositivoSegurancaDAO.validarDispositivoSeguranca(dispositivoSeguranca, numeroOtp);
		// Logs through the static factory's log manager, not through the logManager field.
		BradescoCommonServiceFactory.getLogManager().info(this, "Validação dispositovo série: " + dispositivoSeguranca.getNumeroSerie()
				+ " Código retorno da transação: " + dispositivoSegurancaResponse.getOUCODRETORNO() + " " 
				+ "Mensagem: " + dispositivoSegurancaResponse.getOUCODMENSAGEM());
    	// The comparison is exact and case-sensitive: "O" gives true, and any other code, such as
    	// "o" or "E", gives false.
    	return (dispositivoSegurancaResponse.getOUCODRETORNO().equals("O"));
	}

	/**
	 * The DAO returns a TokenOut here, and it is dropped, so callers never see its return code.
	 */
	public void cadastrarDispositivoSeguranca(DispositivoSeguranca pDispositivoSeguranca) {
		dispositivoSegurancaDAO.cadastrarDispositivoSeguranca(pDispositivoSeguranca);
	}

	public void sincronizarDispositivoSeguranca(
			DispositivoSeguranca pDispositivoSeguranca) {
		dispositivoSegurancaDAO.sincronizarDispositivoSeguranca(pDispositivoSeguranca);
	}

	public void removerDispositivoSeguranca(DispositivoSeguranca pDispositivoSeguranca) {
		dispositivoSegurancaDAO.removerDispositivoSeguranca(pDispositivoSeguranca);
	}

	/**
	 * The DAO throws instead of returning null when the user has no device, and this method lets
	 * that exception through.
	 */
	public DispositivoSeguranca obterDispositivoSeguranca(Usuario usuario) {
		return dispositivoSegurancaDAO.obterDispositivoSeguranca(usuario);
	}

	public void setLogManager(ILogManager pLogManager) {
		this.logManager = pLogManager;
	}

	public void setObjectManager(IObjectManager pObjectManager) {
		this.objectManager = pObjectManager;
	}

	public void setDispositivoSegurancaDAO(IDispositivoSegurancaDAO pDispositivoSegurancaDAO) {
		this.dispositivoSegurancaDAO = pDispositivoSegurancaDAO;
	}

}
