/*
 * Reads and writes web-service key records through stored procedures, each call built by the
 * inherited criarChamadaProcedure and run with named parameters. The four procedure-backed methods
 * share one shape: fill the parameter map, run the procedure, turn its output into rows with
 * obterResultado, throw AutenticacaoWSServiceException when no row comes back, and copy the first
 * row's columns into a new ChaveWebService. No state is kept between calls beyond the constant
 * procedure names, so the methods can be called in any order.
 */
package br.com.elnoza.web.custodia.service.data.dao.webservice.impl;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia;
import br.com.elnoza.web.custodia.service.business.webservice.bean.ChaveWebService;
import br.com.elnoza.web.custodia.service.business.webservice.exception.AutenticacaoWSServiceException;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.webservice.IAutenticacaoCustodiaWSDAO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;
import org.springframework.jdbc.core.simple.SimpleJdbcCall;

/**
 * Classe que representa as operações de banco de dados referentes à autenticação do web service.
 */
public class AutenticacaoCustodiaWSDAOImpl extends SpringJDBCBase implements IAutenticacaoCustodiaWSDAO {

	/**
	 * Schema-qualified procedure names: the two lookups differ only in their input (client
	 * identifier versus session control value), while insert and update take the same five inputs.
	 */
	private static final String PROC_PESQUISAR_IDUSUARIO = "webservice.pSelUsuarioWebService01";
	private static final String PROC_PESQUISAR_CHAVEWEBSERVICE_SESSAO = "webservice.pSelUsuarioWebService02";
	private static final String PROC_INSERIR_CHAVEWEBSEVICE = "webservice.pInsUsuarioWebService01";
	private static final String PROC_ATUALIZAR_CHAVEWEBSEVICE = "webservice.pUpdUsuarioWebService01";
	
	@Override
	public ChaveWebService obterUsuarioWebService(String identificadorCliente) {
		
		SimpleJdbcCall sql = criarChamadaProcedure(PROC_PESQUISAR_IDUSUARIO);
		
		// The single input uses the same column name that is later read back into
		// setIdentificadorCliente.
		SqlParameterSource in = new MapSqlParameterSource().addValue("wTextoCpcaoCriptUsuar", identificadorCliente);
		List<Map<String, Object>> resultados = obterResultado(sql.execute(in));
		
		// An empty result means no key record matches, and the identifier goes into the message so
		// the failed lookup can be traced.
		if(resultados.isEmpty()) {
			throw new AutenticacaoWSServiceException("Usuário não encontrado. Identificador: ["+identificadorCliente+"]");
		}
		
		ChaveWebService chaveWebService = new ChaveWebService();
		// Only the first row is used, and any further rows the procedure returns are ignored.
		Map<String, Object> linha = resultados.get(0);
		
		Usuario usuario = new Usuario();
		// Each column is cast to the type its setter takes, so a column whose JDBC value arrives
		// as another Java class fails here with ClassCastException.
		usuario.setNumero((Integer)linha.get("nUsuarWebCtdia"));
		chaveWebService.setUsuario(usuario);
		chaveWebService.setDataInclusao((Date)linha.get("hCadtoChaveCript"));
		chaveWebService.setDataAtualizacao((Date)linha.get("hUltAcssoChaveCript"));
		chaveWebService.setCriptografiaHabilitada((Boolean)linha.get("cIndcdModoTrnsmArq"));
		chaveWebService.setChaveSimetricaCriptografia((String)linha.get("wChaveCriptTrnsmArq"));
		chaveWebService.setChaveSimetricaAutenticacao((String)linha.get("wChaveCriptTrnsmAutom"));
		chaveWebService.setIdentificadorCliente((String)linha.get("wTextoCpcaoCriptUsuar"));
		
		return chaveWebService;
	}

	/**
	 * Inserts a key record for the bean's user and returns a new bean built from the row the
	 * procedure sends back, not the argument.
	 */
	@Override
	public ChaveWebService armazenarChaveCriptografia(ChaveWebService pChaveWebService) {
		
		SimpleJdbcCall sql = criarChamadaProcedure(PROC_INSERIR_CHAVEWEBSEVICE);
		
		// getUsuario() must not be null, or this throws NullPointerException. The flag is sent as
		// 1 only when getCriptografiaHabilitada() returns the Boolean.TRUE instance, because the
		// comparison is by reference; false or null give 0.
		SqlParameterSource in = new MapSqlParameterSource().addValue("nUsuarWebCtdia", pChaveWebService.getUsuario().getNumero())
														   .addValue("cIndcdModoTrnsmArq", pChaveWebService.getCriptografiaHabilitada()==Boolean.TRUE?1:0)
														   .addValue("wChaveCriptTrnsmArq", pChaveWebService.getChaveSimetricaCriptografia())
														   .addValue("wChaveCriptTrnsmAutom", pChaveWebService.getChaveSimetricaAutenticacao())
														   .addValue("wTextoCpcaoCriptUsuar", pChaveWebService.getIdentificadorCliente());
															
		List<Map<String, Object>> resultados = obterResultado(sql.execute(in));
		
		// The insert is expected to return the stored row, so an empty result is treated as a
		// failed insert and reported with the user number.
		if(resultados.isEmpty()) {
			throw new AutenticacaoWSServiceException("Erro na inserção da chave para o usuário: ["+pChaveWebService.getUsuario().getNumero()+"]");
		}
		
		ChaveWebService chaveWebService = new ChaveWebService();
		Map<String, Object> linha = resultados.get(0);
		
		Usuario usuario = new Usuario();
		usuario.setNumero((Integer)linha.get("nUsuarWebCtdia"));
		chaveWebService.setUsuario(usuario);
		chaveWebService.setDataInclusao((Date)linha.get("hCadtoChaveCript"));
		chaveWebService.setDataAtualizacao((Date)linha.get("hUltAcssoChaveCript"));
		chaveWebService.setCriptografiaHabilitada((Boolean)linha.get("cIndcdModoTrnsmArq"));
		chaveWebService.setChaveSimetricaCriptografia((String)linha.get("wChaveCriptTrnsmArq"));
		chaveWebService.setChaveSimetricaAutenticacao((String)linha.get("wChaveCriptTrnsmAutom"));
		chaveWebService.setIdentificadorCliente((String)linha.get("wTextoCpcaoCriptUsuar"));
		
		return chaveWebService;
	}

	/**
	 * Takes the same inputs with the same flag conversion as the insert but runs the update
	 * procedure. The bean returned is built from the row the procedure sends back.
	 */
	@Override
	public ChaveWebService atualizarChaveCriptografia(ChaveWebService pChaveWebService) {
		SimpleJdbcCall sql = criarChamadaProcedure(PROC_ATUALIZAR_CHAVEWEBSEVICE);
		
		SqlParameterSource in = new MapSqlParameterSource().addValue("nUsuarWebCtdia", pChaveWebService.getUsuario().getNumero())
														   .addValue("cIndcdModoTrnsmArq", pChaveWebService.getCriptografiaHabilitada()==Boolean.TRUE?1:0)
														   .addValue("wChaveCriptTrnsmArq", pChaveWebService.getChaveSimetricaCriptografia())
														   .addValue("wChaveCriptTrnsmAutom", pChaveWebService.getChaveSimetricaAutenticacao())
														   .addValue("wTextoCpcaoCriptUsuar", pChaveWebService.getIdentificadorCliente());
		
		List<Map<String, Object>> resultados = obterResultado(sql.execute(in));
		
		// Empty output is treated as a failed update and reported with the user number.
		if(resultados.isEmpty()) {
			throw new AutenticacaoWSServiceException("Erro na atualização da chave para o usuário: ["+pChaveWebService.getUsuario().getNumero()+"]");
		}
		
		ChaveWebService chaveWebService = new ChaveWebService();
		Map<String, Object> linha = resultados.get(0);
		
		Usuario usuario = new Usuario();
		usuario.setNumero((Integer)linha.get("nUsuarWebCtdia"));
		chaveWebService.setUsuario(usuario);
		chaveWebService.setDataInclusao((Date)linha.get("hCadtoChaveCript"));
		chaveWebService.setDataAtualizacao((Date)linha.get("hUltAcssoChaveCript"));
		chaveWebService.setCriptografiaHabilitada((Boolean)linha.get("cIndcdModoTrnsmArq"));
		chaveWebService.setChaveSimetricaCriptografia((String)linha.get("wChaveCriptTrnsmArq"));
		chaveWebService.setChaveSimetricaAutenticacao((String)linha.get("wChaveCriptTrnsmAutom"));
		chaveWebService.setIdentificadorCliente((String)linha.get("wTextoCpcaoCriptUsuar"));
		
		return chaveWebService;
	}

	@Override
	public void atualizarParametrosWebService(ChaveWebService pChaveWebService) {
	}

	/**
	 * Finds the key record by the session's control value instead of the client identifier. A null
	 * session throws NullPointerException at getControle() before the procedure runs.
	 */
	@Override
	public ChaveWebService obterUsuarioWebService(SessaoCustodia pSessaoCustodia) {
		
		SimpleJdbcCall sql = criarChamadaProcedure(PROC_PESQUISAR_CHAVEWEBSERVICE_SESSAO);
		
		SqlParameterSource in = new MapSqlParameterSource().addValue("cCtrlSessCli", pSessaoCustodia.getControle());
		List<Map<String, Object>> resultados = obterResultado(sql.execute(in));
		
		if(resultados.isEmpty()) {
			// String concatenation prints a null control value as "null" in this message.
			throw new AutenticacaoWSServiceException("Usuário não encontrado. Sessão: ["+pSessaoCustodia.getControle()+"]");
		}
		
		ChaveWebService chaveWebService = new ChaveWebService();
		// The mapping from here on is identical in all four procedure-backed methods, so a change
		// to the column set must be repeated in each.
		Map<String, Object> linha = resultados.get(0);
		
		Usuario usuario = new Usuario();
		usuario.setNumero((Integer)linha.get("nUsuarWebCtdia"));
		chaveWebService.setUsuario(usuario);
		chaveWebService.setDataInclusao((Date)linha.get("hCadtoChaveCript"));
		chaveWebService.setDataAtualizacao((Date)linha.get("hUltAcssoChaveCript"));
		chaveWebService.setCriptografiaHabilitada((Boolean)linha.get("cIndcdModoTrnsmArq"));
		chaveWebService.setChaveSimetricaCriptografia((String)linha.get("wChaveCriptTrnsmArq"));
		chaveWebService.setChaveSimetricaAutenticacao((String)linha.get("wChaveCriptTrnsmAutom"));
		chaveWebService.setIdentificadorCliente((String)linha.get("wTextoCpcaoCriptUsuar"));
		
		return chaveWebService;
	}

}
