/*
 * Reads, creates and updates custody web sessions by calling three stored procedures through the
 * procedure-call helpers inherited from SpringJDBCBase. validarSessao turns the first result row
 * into a SessaoCustodia with its Usuario and Canal. criarSessao sends a session's fields as named
 * parameters. alterarStatus writes a new status code for a session. The session's control number,
 * cCtrlSessCli, is the key for all three calls.
 */
package br.com.elnoza.web.custodia.service.data.dao.sessao.impl;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.sessao.bean.Canal;
import br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia;
import br.com.elnoza.web.custodia.service.business.sessao.bean.StatusSessao;
import br.com.elnoza.web.custodia.service.business.sessao.exception.SessaoNaoEncontradaException;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.sessao.ISessaoCustodiaDAO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

public class SessaoCustodiaDAOImpl extends SpringJDBCBase implements ISessaoCustodiaDAO {
	
	
	/** The Constant PROC_VALIDAR_SESSAO. */
	private static final String PROC_VALIDAR_SESSAO = "sessao.pSelDadosSessao01";
	
	/** The Constant PROC_CRIAR_SESSAO. */
	private static final String PROC_CRIAR_SESSAO = "sessao.pMltCriaSessao01";
	
	/** The Constant PROC_ENCERRAR_SESSAO. */
	private static final String PROC_ENCERRAR_SESSAO = "sessao.pUpdSessao01";	
	
	/** 
	 * Busca a sessao pelo numero de controle "cCtrlSessCli".
	 * */
	@Override
	@SuppressWarnings("all")
	public SessaoCustodia validarSessao(String numControle, String endIp, String ctlCookie, String ctlSeg) {
		SessaoCustodia sessaoCustodia = null;
		// The procedure gets only the control number, under the parameter name cCtrlSessCli.
		SqlParameterSource entrada = new MapSqlParameterSource().addValue("cCtrlSessCli", numControle);
		// The result comes back as a list of rows, each a map from column name to value.
		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure(PROC_VALIDAR_SESSAO)
										.execute(entrada));
		// If no row comes back, the method throws SessaoNaoEncontradaException with the control
		// number in its message and never returns null.
		if (linhas.isEmpty()) {
            throw new SessaoNaoEncontradaException("CTRL: " + numControle + " Sessão Não Encontrada.-BD");
        }
		
		// Only the first row is mapped, and any other rows are ignored.
		Map<String, Object> linha = linhas.get(0);
		sessaoCustodia = new SessaoCustodia();
		sessaoCustodia.setNumero((Integer) linha.get("nSessWebCtdia"));
		sessaoCustodia.setDataInicio((Date)linha.get("hInicSessCliWebCtdia"));
		sessaoCustodia.setEnderecoIp((String) linha.get("eIpCliWebCtdia"));
		// The stored status code is turned into a StatusSessao through its lookup method.
		sessaoCustodia.setStatus(StatusSessao.getStatusSituacaoUsuario((String) linha.get("cIndcdSitSess")));
		// trim strips padding from the stored control value, so "abc  " becomes "abc". If the
		// column is null, toString throws NullPointerException.
		sessaoCustodia.setControle(linha.get("cCtrlSessCli").toString().trim());
		sessaoCustodia.setControleBrowser((String)linha.get("cCtrlBrwsrCli"));
		Usuario usuario = new Usuario();
		usuario.setNumero((Integer) linha.get("nUsuarWebCtdia"));
		sessaoCustodia.setUsuario(usuario);
		sessaoCustodia.setNumeroAleatorioOrigem((Integer)linha.get("nAlrioCtrlSess"));
		sessaoCustodia.setNumeroPorta((Integer)linha.get("nPortaComunIpCli"));
		sessaoCustodia.setCodigoIdentificadorMaquina((String)linha.get("cIdtfdMaqnaCli"));
		sessaoCustodia.setDataTermino((Date)linha.get("hFimSessCliWebCtdia"));
		Canal canal = new Canal();
		// The casts here and below throw ClassCastException if the driver returns a different Java
		// type for a column.
		canal.setCodigo((BigDecimal) linha.get("cTpoCanal"));
		sessaoCustodia.setTipoCanal(canal);
		// The duration is parsed from its text form, so any integer-valued type works: 30 becomes
		// "30" and then 30. A text such as "30.5" would throw NumberFormatException.
		sessaoCustodia.setPrazoDuracao(Integer.valueOf(linha.get("tDuracSessCli").toString()));
		// intValue drops any fractional part of the language code.
		sessaoCustodia.setCodigoIdiomaSessao(((BigDecimal)linha.get("cIdiom")).intValue());
		return sessaoCustodia;
	}

	/**
     * Parametros	
     * "eIpCliWebCtdia"
     * "cCtrlSessCli"
     * "cCtrlBrwsrCli"
     * "nUsuarWebCtdia"
     * "nAlrioCtrlSess"
     * "nPortaComunIpCli"
     * "cIdtfdMaqnaCli"
     * "cTpoCanal"
     * "tDuracSessCli"
     * "cIdiom"
     * */
	@Override
	@SuppressWarnings("all")
	public void criarSessao(SessaoCustodia sessaoCustodia) {
		// getUsuario() and getTipoCanal() must not be null, or building the parameters throws
		// NullPointerException.
		SqlParameterSource entrada = new MapSqlParameterSource().addValue("eIpCliWebCtdia", sessaoCustodia.getEnderecoIp())
																.addValue("cCtrlSessCli", sessaoCustodia.getControle())
																.addValue("cCtrlBrwsrCli", sessaoCustodia.getControleBrowser())
																.addValue("nUsuarWebCtdia", sessaoCustodia.getUsuario().getNumero())
																.addValue("nAlrioCtrlSess", sessaoCustodia.getNumeroAleatorioOrigem())
																.addValue("nPortaComunIpCli", sessaoCustodia.getNumeroPorta())
																.addValue("cIdtfdMaqnaCli", sessaoCustodia.getCodigoIdentificadorMaquina())
																.addValue("cTpoCanal", sessaoCustodia.getTipoCanal().getCodigo())
																.addValue("tDuracSessCli", sessaoCustodia.getPrazoDuracao())
																.addValue("cIdiom", sessaoCustodia.getCodigoIdiomaSessao());
		super.criarChamadaProcedure(PROC_CRIAR_SESSAO).execute(entrada);
	}

	/**
	 * The given status's chave is stored as cIndcdSitSess for the session with this control
	 * number. status must not be null.
	 */
	@SuppressWarnings("all")
	@Override
	public void alterarStatus(StatusSessao status, String numControle) {
		
		SqlParameterSource entrada = new MapSqlParameterSource()
												.addValue("cCtrlSessCli", numControle)
												.addValue("cIndcdSitSess", status.getChave());
		super.criarChamadaProcedure(PROC_ENCERRAR_SESSAO).execute(entrada);	
	}

}
