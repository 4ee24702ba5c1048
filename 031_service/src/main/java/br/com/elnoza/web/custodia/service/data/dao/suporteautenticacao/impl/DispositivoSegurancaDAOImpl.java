/*
 * Data access for security devices. Validation copies the OTP and the device serial into a TokenIn
 * and sends it through the adapter from the injected tokenFactory, returning the TokenOut
 * unchanged. Lookup by user calls a stored procedure and maps its first row into a new
 * DispositivoSeguranca. tokenFactory must be set before validation is called.
 */
package br.com.elnoza.web.custodia.service.data.dao.suporteautenticacao.impl;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.DispositivoSeguranca;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.exception.SuporteAutenticacaoServiceException;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.suporteautenticacao.IDispositivoSegurancaDAO;
import br.com.elnoza.web.transacao.service.data.pdc.DSIG.token.TokenFactoryAdapter;
import br.com.elnoza.web.transacao.service.data.pdc.DSIG.token.request.TokenIn;
import br.com.elnoza.web.transacao.service.data.pdc.DSIG.token.response.TokenOut;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

public class DispositivoSegurancaDAOImpl extends SpringJDBCBase implements IDispositivoSegurancaDAO{
	
	
	/**
	 * Stored procedure used by obterDispositivoSeguranca, which calls it with the single parameter
	 * nUsuarWebCtdia.
	 */
	private static final String PROC_OBTER_DISPOSITIVO_SEGURANCA_POR_CHAVE_ACESSO = "suporteautenticacao.pSelDspvoSegrcUsuar01";
	
	
	private  TokenFactoryAdapter tokenFactory;
	
	public TokenOut validarDispositivoSeguranca(DispositivoSeguranca pDispositivoSeguranca, int nuOtp) {

			TokenIn tokenInfo = new TokenIn();
			TokenOut tokenOut = null;
			tokenInfo.setINNUMOTP(nuOtp);
			// A null serial throws here. longValue drops any fractional part of the BigDecimal,
			// for example 123.9 becomes 123.
			tokenInfo.setINSERIEDISPOSITIVO(pDispositivoSeguranca.getNumeroSerie().longValue());
			// No return code is checked here. The service compares OUCODRETORNO with "O".
			tokenOut = tokenFactory.getTokenPDCAdapter().invokeProcess(tokenInfo);
								
			return tokenOut;
	}
	
	public TokenOut cadastrarDispositivoSeguranca(
			DispositivoSeguranca pDispositivoSeguranca) {
		return null;
	}

	public TokenOut sincronizarDispositivoSeguranca(
			DispositivoSeguranca pDispositivoSeguranca) {
		return null;
	}

	public TokenOut removerDispositivoSeguranca(
			DispositivoSeguranca pDispositivoSeguranca) {
		return null;
	}

	public DispositivoSeguranca obterDispositivoSeguranca(Usuario pUsuario) {
		// The user's number is bound by name to the procedure's nUsuarWebCtdia parameter.
		SqlParameterSource in = new MapSqlParameterSource().addValue(
		"nUsuarWebCtdia", pUsuario.getNumero());

		List<Map<String, Object>> lista = super.obterResultado(super.criarChamadaProcedure(
				PROC_OBTER_DISPOSITIVO_SEGURANCA_POR_CHAVE_ACESSO).execute(
				in));
		
		// An empty result throws SuporteAutenticacaoServiceException, so this method never returns
		// null.
		if (lista.isEmpty()) {
			throw new SuporteAutenticacaoServiceException(
			"Não encontrado dispositivo de segurança cadastrado nesta chave de acesso.");
		}

		// Only the first row is mapped. If the procedure returns two rows, the device comes from
		// the first and the second is ignored.
		Map<String, Object> mapa = lista.get(0);
		DispositivoSeguranca token = new DispositivoSeguranca();
		token.setUsuario(pUsuario);
		token.setNumeroSerie((BigDecimal) mapa.get("cSerieToken"));
		// The type column arrives as a BigDecimal and is narrowed with intValue, so a null value
		// throws NullPointerException.
		token.setTipo(((BigDecimal) mapa.get("cTpoDspvoCli")).intValue());
		return token;
	}

 	public void setTokenFactory(TokenFactoryAdapter pTokenFactory) {
		this.tokenFactory = pTokenFactory;
	}
	
	
}
