/*
 * Stand-in for the SQL Server stored procedures of the legacy fund back-office base (schema
 * "webproprietaria", the Legado DataSource) that keep an investor's bank accounts and target
 * publics and read a client's documents and the registration's lists (marital states, states,
 * countries, occupations, investor profiles, banks, target publics, documents a client type
 * owes), called by CadastroCustodiaDAOImpl of part 024_service: H2 aliases (db/024_service.sql)
 * backed by these methods, on the tables of db/024_service.sql.
 */
package br.com.elnoza.stubs.db.webproprietaria;

import br.com.elnoza.stubs.db.Procedimentos;
import br.com.elnoza.stubs.db.cadastro.Resultado;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Map;

/**
 * Accounts, target publics, documents and lists of the registration. Parameters in alphabetical
 * order (ignoring case) of the names the DAO passes.
 */
public final class ApoioCadastroProcedures {

	/** The parameters of pInsCOT_CONTA_EXTERNA01, one column of COT_CONTA_EXTERNA each. */
	static final String[] CONTA = {"CD_COTISTA", "ID_BANCO", "CD_AGENCIA_EXTERNA", "CD_CONTA_EXTERNA", "DV_CONTA_EXTERNA",
			"DS_TITULARIDADE", "CD_TIPO_CONTA", "IC_SN_ATIVA", "NM_CO_TITULAR", "NM_FAVORECIDO", "IC_FJ_PESSOA", "NO_CPF",
			"NO_CNPJ", "IC_SN_CPMF", "CD_INTERFACE_1", "CD_INTERFACE_2", "IC_SN_DEFAULT", "IC_SN_PRIVATE", "IC_IE_CONTA",
			"IC_SN_DEFAULT_COTISTA"};

	private ApoioCadastroProcedures() {
	}

	/**
	 * webproprietaria.pInsCOT_CONTA_EXTERNA01: adds a bank account to the investor.
	 *
	 * @return RETORNO 0, or -1 when the investor is not registered or has that account already
	 */
	public static ResultSet pInsCOT_CONTA_EXTERNA01(Connection c, String... valores) throws SQLException {
		if (Procedimentos.somenteColunas(c)) {
			return Resultado.retorno(0, null);
		}
		Map<String, String> p = Resultado.parametros(CONTA, valores);
		if (!ClienteProcedures.existe(c, "SELECT 1 FROM webproprietaria.COT_COTISTA WHERE CD_COTISTA = ?", p.get("CD_COTISTA"))) {
			return Resultado.retorno(-1, "Cotista não cadastrado: " + p.get("CD_COTISTA"));
		}
		PreparedStatement ps = c.prepareStatement("SELECT 1 FROM webproprietaria.COT_CONTA_EXTERNA WHERE CD_COTISTA = ? "
				+ "AND ID_BANCO = ? AND CD_AGENCIA_EXTERNA = ? AND CD_CONTA_EXTERNA = ?");
		try {
			ps.setString(1, p.get("CD_COTISTA"));
			ps.setString(2, p.get("ID_BANCO"));
			ps.setString(3, p.get("CD_AGENCIA_EXTERNA"));
			ps.setString(4, p.get("CD_CONTA_EXTERNA"));
			if (ps.executeQuery().next()) {
				return Resultado.retorno(-1, "Conta já cadastrada para o cotista.");
			}
		} finally {
			ps.close();
		}
		ClienteProcedures.gravar(c, "webproprietaria.COT_CONTA_EXTERNA", "CD_COTISTA, ID_BANCO, CD_AGENCIA_EXTERNA, CD_CONTA_EXTERNA",
				CONTA, p);
		return Resultado.retorno(0, null);
	}

	/**
	 * webproprietaria.pSelCOT_CONTA_EXTERNA01: the investor's bank accounts.
	 */
	public static ResultSet pSelCOT_CONTA_EXTERNA01(Connection c, String cd_cotista) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT * FROM webproprietaria.COT_CONTA_EXTERNA WHERE CD_COTISTA = ? "
				+ "ORDER BY ID_BANCO, CD_AGENCIA_EXTERNA, CD_CONTA_EXTERNA");
		ps.setString(1, cd_cotista);
		return Resultado.de(ps);
	}

	/**
	 * webproprietaria.pInsCOT_COTISTA_PUBLICO_ALVO01: adds a target public to the investor.
	 *
	 * @return RETORNO 0, or -1 when the investor or the target public is not registered
	 */
	public static ResultSet pInsCOT_COTISTA_PUBLICO_ALVO01(Connection c, String CD_COTISTA, String CD_PUBLICO_ALVO)
			throws SQLException {
		if (Procedimentos.somenteColunas(c)) {
			return Resultado.retorno(0, null);
		}
		if (!ClienteProcedures.existe(c, "SELECT 1 FROM webproprietaria.COT_COTISTA WHERE CD_COTISTA = ?", CD_COTISTA)) {
			return Resultado.retorno(-1, "Cotista não cadastrado: " + CD_COTISTA);
		}
		if (!ClienteProcedures.existe(c, "SELECT 1 FROM webproprietaria.COT_PUBLICO_ALVO WHERE CD_PUBLICO_ALVO = ?", CD_PUBLICO_ALVO)) {
			return Resultado.retorno(-1, "Público alvo não cadastrado: " + CD_PUBLICO_ALVO);
		}
		PreparedStatement ps = c.prepareStatement("MERGE INTO webproprietaria.COT_COTISTA_PUBLICO_ALVO (CD_COTISTA, CD_PUBLICO_ALVO) "
				+ "KEY (CD_COTISTA, CD_PUBLICO_ALVO) VALUES (?, ?)");
		try {
			ps.setString(1, CD_COTISTA);
			ps.setString(2, CD_PUBLICO_ALVO);
			ps.executeUpdate();
		} finally {
			ps.close();
		}
		return Resultado.retorno(0, null);
	}

	/**
	 * webproprietaria.pSelCOT_COTISTA_PUBLICO_ALVO01: the investor's target publics.
	 */
	public static ResultSet pSelCOT_COTISTA_PUBLICO_ALVO01(Connection c, String CD_COTISTA) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT CD_COTISTA, CD_PUBLICO_ALVO FROM webproprietaria.COT_COTISTA_PUBLICO_ALVO "
				+ "WHERE CD_COTISTA = ? ORDER BY CD_PUBLICO_ALVO");
		ps.setString(1, CD_COTISTA);
		return Resultado.de(ps);
	}

	/**
	 * webproprietaria.pSelCOT_PUBLICO_ALVO01: the target publics.
	 */
	public static ResultSet pSelCOT_PUBLICO_ALVO01(Connection c) throws SQLException {
		return lista(c, "SELECT CD_PUBLICO_ALVO, DS_PUBLICO_ALVO FROM webproprietaria.COT_PUBLICO_ALVO ORDER BY CD_PUBLICO_ALVO");
	}

	/**
	 * webproprietaria.pSelDocumentosCliente01: the documents the client has handed in.
	 */
	public static ResultSet pSelDocumentosCliente01(Connection c, String CD_CLIENTE) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT d.ID_DOCUMENTO, d.DS_DOCUMENTO, cd.DT_ENTREGA, cd.DT_VALIDADE "
				+ "FROM webproprietaria.COT_CLIENTE_DOCUMENTO cd JOIN webproprietaria.COT_DOCUMENTO d ON d.ID_DOCUMENTO = cd.ID_DOCUMENTO "
				+ "WHERE cd.CD_CLIENTE = ? ORDER BY d.ID_DOCUMENTO");
		ps.setString(1, CD_CLIENTE == null ? null : CD_CLIENTE.trim());
		return Resultado.de(ps);
	}

	/**
	 * webproprietaria.pSelListaDocumentosTipoCliente01: the documents a type of client owes.
	 */
	public static ResultSet pSelListaDocumentosTipoCliente01(Connection c, Integer tipoCliente) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT ID_DOCUMENTO, DS_DOCUMENTO, IC_SN_EXIGIVEL, IC_SN_VALIDADE "
				+ "FROM webproprietaria.COT_DOCUMENTO WHERE ID_TIPO_CLIENTE = ? ORDER BY ID_DOCUMENTO");
		ps.setObject(1, tipoCliente, Types.INTEGER);
		return Resultado.de(ps);
	}

	/** webproprietaria.pSelCOT_BANCO01: the banks. */
	public static ResultSet pSelCOT_BANCO01(Connection c) throws SQLException {
		return lista(c, "SELECT ID_BANCO, NM_BANCO FROM webproprietaria.COT_BANCO ORDER BY ID_BANCO");
	}

	/** webproprietaria.pSelCOT_BANCO02: the bank with this number. */
	public static ResultSet pSelCOT_BANCO02(Connection c, Integer ID_BANCO) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT ID_BANCO, NM_BANCO FROM webproprietaria.COT_BANCO WHERE ID_BANCO = ?");
		ps.setObject(1, ID_BANCO, Types.INTEGER);
		return Resultado.de(ps);
	}

	/** webproprietaria.pSelListaEstadoCivil01: the marital states. */
	public static ResultSet pSelListaEstadoCivil01(Connection c) throws SQLException {
		return lista(c, "SELECT ID_ESTADO_CIVIL, DS_ESTADO_CIVIL FROM webproprietaria.COT_ESTADO_CIVIL ORDER BY ID_ESTADO_CIVIL");
	}

	/** webproprietaria.pSelListaUnidadeFederativa01: the Brazilian states. */
	public static ResultSet pSelListaUnidadeFederativa01(Connection c) throws SQLException {
		return lista(c, "SELECT SG_UF, NM_UF FROM webproprietaria.COT_UF ORDER BY SG_UF");
	}

	/** webproprietaria.pSelListaPais01: the countries. */
	public static ResultSet pSelListaPais01(Connection c) throws SQLException {
		return lista(c, "SELECT ID_PAIS, NM_PAIS, IC_DB_PAIS FROM webproprietaria.COT_PAIS ORDER BY NM_PAIS");
	}

	/** webproprietaria.pSelListaOcupProfissional01: the occupations. */
	public static ResultSet pSelListaOcupProfissional01(Connection c) throws SQLException {
		return lista(c, "SELECT CD_OCUPACAO_PROFISSIONAL, DS_OCUPACAO_PROFISSIONAL FROM webproprietaria.COT_OCUPACAO_PROFISSIONAL "
				+ "ORDER BY DS_OCUPACAO_PROFISSIONAL");
	}

	/** webproprietaria.pSelListaPerfilInvestidor01: the investor profiles (suitability). */
	public static ResultSet pSelListaPerfilInvestidor01(Connection c) throws SQLException {
		return lista(c, "SELECT CD_PERFIL_INVEST, DS_PERFIL_INVEST, ID_PESO_INVEST FROM webproprietaria.COT_PERFIL_INVESTIDOR "
				+ "ORDER BY ID_PESO_INVEST");
	}

	private static ResultSet lista(Connection c, String sql) throws SQLException {
		return Resultado.de(c.prepareStatement(sql));
	}
}
