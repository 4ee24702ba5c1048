/*
 * Stand-in for the SQL Server stored procedures of the legacy fund back-office base (schema
 * "webproprietaria", the Legado DataSource) that keep a client's complements (representatives,
 * attorneys and the like, numbered within each complement type), called by CadastroCustodiaDAOImpl
 * of part 024_service: H2 aliases (db/024_service.sql) backed by these methods, on table
 * COT_CLIENTE_COMPLEMENTO.
 */
package br.com.elnoza.stubs.db.webproprietaria;

import br.com.elnoza.stubs.db.Procedimentos;
import br.com.elnoza.stubs.db.cadastro.Resultado;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Map;

/**
 * Complement procedures. Parameters in alphabetical order (ignoring case) of the names the DAO
 * passes.
 */
public final class ComplementoProcedures {

	/** The parameters of pInsCOT_CLIENTE_COMPLEMENTO01, one column of COT_CLIENTE_COMPLEMENTO each. */
	static final String[] COMPLEMENTO = {"CD_CLIENTE", "CD_COMPLEMENTO", "NR_RG_COMPL", "NM_COMPLEMENTO",
			"NM_ABREVIADO_COMPL", "DS_RG_EMISSOR_COMPL", "DT_RG_EMISSAO_COMPL", "NO_CVM_COMPL", "IC_SN_BRASILEIRO",
			"DT_NASCIMENTO_COMPL", "DS_NATURALIDADE_COMPL", "NR_CONTATO_COMPL", "DS_NACIONALIDADE_COMPL",
			"DS_PROFISSAO_COMPL", "DS_OCUPACAO_COMPL", "NM_FILIACAO_PAI_COMPL", "NM_FILIACAO_MAE_COMPL", "ID_ESCOLARIDADE",
			"IC_FJ_PESSOA", "NO_CGC_COMPL", "NO_CPF_COMPL", "DS_DOMICILIO", "NO_INSCRICAO_ESTADUAL", "NO_INSCRICAO_MUNICIPAL",
			"CD_ISIN", "DS_EMAIL", "DS_SETOR"};

	/** The parameters of pUpdCOT_CLIENTE_COMPLEMENTO01: those and the complement's number. */
	static final String[] ALTERACAO;

	static {
		ALTERACAO = Arrays.copyOf(COMPLEMENTO, COMPLEMENTO.length + 1);
		ALTERACAO[COMPLEMENTO.length] = "ID_COMPLEMENTO";
	}

	private ComplementoProcedures() {
	}

	/**
	 * webproprietaria.pInsCOT_CLIENTE_COMPLEMENTO01: adds a complement to the client, numbered
	 * after the client's others of the same type.
	 *
	 * @return RETORNO the complement's number, or -1 when the client is not registered
	 */
	public static ResultSet pInsCOT_CLIENTE_COMPLEMENTO01(Connection c, String... valores) throws SQLException {
		if (Procedimentos.somenteColunas(c)) {
			return Resultado.retorno(0, null);
		}
		Map<String, String> p = Resultado.parametros(COMPLEMENTO, valores);
		if (!ClienteProcedures.existe(c, "SELECT 1 FROM webproprietaria.COT_CLIENTE WHERE CD_CLIENTE = ?", p.get("CD_CLIENTE"))) {
			return Resultado.retorno(-1, "Cliente não cadastrado: " + p.get("CD_CLIENTE"));
		}
		PreparedStatement ps = c.prepareStatement("SELECT COALESCE(MAX(ID_COMPLEMENTO), 0) + 1 FROM "
				+ "webproprietaria.COT_CLIENTE_COMPLEMENTO WHERE CD_CLIENTE = ? AND CD_COMPLEMENTO = ?");
		int numero;
		try {
			ps.setString(1, p.get("CD_CLIENTE"));
			ps.setString(2, p.get("CD_COMPLEMENTO"));
			ResultSet rs = ps.executeQuery();
			rs.next();
			numero = rs.getInt(1);
		} finally {
			ps.close();
		}
		p.put("ID_COMPLEMENTO", String.valueOf(numero));
		ClienteProcedures.gravar(c, "webproprietaria.COT_CLIENTE_COMPLEMENTO", "CD_CLIENTE, CD_COMPLEMENTO, ID_COMPLEMENTO",
				ALTERACAO, p);
		return Resultado.retorno(numero, null);
	}

	/**
	 * webproprietaria.pUpdCOT_CLIENTE_COMPLEMENTO01: rewrites the client's complement with this
	 * type and number.
	 *
	 * @return RETORNO 0, or -1 when there is no such complement
	 */
	public static ResultSet pUpdCOT_CLIENTE_COMPLEMENTO01(Connection c, String... valores) throws SQLException {
		if (Procedimentos.somenteColunas(c)) {
			return Resultado.retorno(0, null);
		}
		Map<String, String> p = Resultado.parametros(ALTERACAO, valores);
		if (!existe(c, p.get("CD_CLIENTE"), p.get("CD_COMPLEMENTO"), p.get("ID_COMPLEMENTO"))) {
			return Resultado.retorno(-1, "Complemento não cadastrado.");
		}
		ClienteProcedures.gravar(c, "webproprietaria.COT_CLIENTE_COMPLEMENTO", "CD_CLIENTE, CD_COMPLEMENTO, ID_COMPLEMENTO",
				ALTERACAO, p);
		return Resultado.retorno(0, null);
	}

	/**
	 * webproprietaria.pDelCOT_CLIENTE_COMPLEMENTO01: removes the client's complement with this type
	 * and number.
	 *
	 * @return RETORNO 0, or -1 when there is no such complement
	 */
	public static ResultSet pDelCOT_CLIENTE_COMPLEMENTO01(Connection c, String CD_CLIENTE, String CD_COMPLEMENTO,
			Integer ID_COMPLEMENTO) throws SQLException {
		if (Procedimentos.somenteColunas(c)) {
			return Resultado.retorno(0, null);
		}
		PreparedStatement ps = c.prepareStatement("DELETE FROM webproprietaria.COT_CLIENTE_COMPLEMENTO "
				+ "WHERE CD_CLIENTE = ? AND CD_COMPLEMENTO = ? AND ID_COMPLEMENTO = ?");
		try {
			ps.setString(1, CD_CLIENTE);
			ps.setString(2, CD_COMPLEMENTO == null ? null : CD_COMPLEMENTO.trim());
			ps.setObject(3, ID_COMPLEMENTO);
			return ps.executeUpdate() == 0 ? Resultado.retorno(-1, "Complemento não cadastrado.") : Resultado.retorno(0, null);
		} finally {
			ps.close();
		}
	}

	/**
	 * webproprietaria.pSelClienteComplemento01: the client's complements.
	 */
	public static ResultSet pSelClienteComplemento01(Connection c, String CD_CLIENTE) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT * FROM webproprietaria.COT_CLIENTE_COMPLEMENTO WHERE CD_CLIENTE = ? "
				+ "ORDER BY CD_COMPLEMENTO, ID_COMPLEMENTO");
		ps.setString(1, CD_CLIENTE);
		return Resultado.de(ps);
	}

	/**
	 * webproprietaria.pSelClienteComplemento02: the client's complements of this type.
	 */
	public static ResultSet pSelClienteComplemento02(Connection c, String CD_CLIENTE, String CD_COMPLEMENTO) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT * FROM webproprietaria.COT_CLIENTE_COMPLEMENTO WHERE CD_CLIENTE = ? "
				+ "AND CD_COMPLEMENTO = ? ORDER BY ID_COMPLEMENTO");
		ps.setString(1, CD_CLIENTE);
		ps.setString(2, CD_COMPLEMENTO);
		return Resultado.de(ps);
	}

	private static boolean existe(Connection c, String cliente, String complemento, String numero) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT 1 FROM webproprietaria.COT_CLIENTE_COMPLEMENTO "
				+ "WHERE CD_CLIENTE = ? AND CD_COMPLEMENTO = ? AND ID_COMPLEMENTO = ?");
		try {
			ps.setString(1, cliente);
			ps.setString(2, complemento);
			ps.setString(3, numero);
			return ps.executeQuery().next();
		} finally {
			ps.close();
		}
	}
}
