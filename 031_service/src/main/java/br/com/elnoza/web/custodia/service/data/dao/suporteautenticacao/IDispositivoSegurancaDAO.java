/*
 * Declares the security-device data operations. Validate, register, synchronize and remove each
 * return the raw TokenOut response, while lookup by user returns a DispositivoSeguranca.
 */
package br.com.elnoza.web.custodia.service.data.dao.suporteautenticacao;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.DispositivoSeguranca;
import br.com.elnoza.web.transacao.service.data.pdc.DSIG.token.response.TokenOut;

public interface IDispositivoSegurancaDAO {

	/**
	 * The OTP is passed as a plain int next to the device it is checked against.
	 */
	public TokenOut validarDispositivoSeguranca(DispositivoSeguranca pDispositivoSeguranca, int nuOtp);
	
	public TokenOut cadastrarDispositivoSeguranca(DispositivoSeguranca pDispositivoSeguranca);
	
	public TokenOut sincronizarDispositivoSeguranca(DispositivoSeguranca pDispositivoSeguranca);
	
	public TokenOut removerDispositivoSeguranca(DispositivoSeguranca pDispositivoSeguranca);
	
	public DispositivoSeguranca obterDispositivoSeguranca(Usuario usuario);

}
