/*
 * Stand-in for the SQL Server stored procedures of schema "perfil" that list the investors (cotistas)
 * a profile sees, called by CotistaDAOImpl / CotistaDAOAsyncImpl of part 042_service: H2 aliases
 * (db/042_service.sql) backed by these methods, which read tables perfil.tCtstaWebCtdia (the investors)
 * and perfil.tPrfilCtstaWebCtdia (which profile sees which investor).
 */
package br.com.elnoza.stubs.db.fundos;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Procedures of the investor lists. H2 reports no parameter names, so SpringJDBCBase declares the
 * names the DAO passes in alphabetical order (ignoring case): each method takes them in that order.
 */
public final class CotistaProcedures {

	private static final String COLUNAS = "c.nCtstaWebCtdia, c.cSglCtstaSistExter, c.iCtstaWebCtdia, c.cCpfCnpjCotista, "
			+ "c.cFlialCpfCnpjCotista, c.cCtrlCpfCnpjCotista, c.cEmprWebCtdia";

	private static final String DO_PERFIL = " FROM perfil.tCtstaWebCtdia c JOIN perfil.tPrfilCtstaWebCtdia p "
			+ "ON p.nCtstaWebCtdia = c.nCtstaWebCtdia WHERE p.cPrfilAcssoWebCtdia = ? AND (? IS NULL OR c.cEmprWebCtdia = ?)";

	private CotistaProcedures() {
	}

	/**
	 * perfil.pSelListaCotistaEmpresa04: every investor (the cache CotistaUpdateTask refreshes).
	 */
	public static ResultSet pSelListaCotistaEmpresa04(Connection conexao) throws SQLException {
		return conexao.prepareStatement("SELECT " + COLUNAS + " FROM perfil.tCtstaWebCtdia c ORDER BY c.nCtstaWebCtdia")
				.executeQuery();
	}

	/**
	 * perfil.pSelListaCotistaEmpresa05: the numbers of the investors the profile sees (of one company
	 * when cEmprWebCtdia is given).
	 */
	public static ResultSet pSelListaCotistaEmpresa05(Connection conexao, Integer cEmprWebCtdia, Integer cPrfilAcssoWebCtdia)
			throws SQLException {
		return doPerfil(conexao, "c.nCtstaWebCtdia", cEmprWebCtdia, cPrfilAcssoWebCtdia, null);
	}

	/**
	 * perfil.pSelListaCotistaEmpresa01: the investors the profile sees, whole rows.
	 */
	public static ResultSet pSelListaCotistaEmpresa01(Connection conexao, Integer cEmprWebCtdia, Integer cPrfilAcssoWebCtdia)
			throws SQLException {
		return doPerfil(conexao, COLUNAS, cEmprWebCtdia, cPrfilAcssoWebCtdia, null);
	}

	/**
	 * perfil.pSelObterCotistaPerfil02: the numbers of the company's investors the profile sees (one
	 * investor when cSglCtstaSistExter is given).
	 */
	public static ResultSet pSelObterCotistaPerfil02(Connection conexao, Integer cEmprWebCtdia, Integer cPrfilAcssoWebCtdia,
			String cSglCtstaSistExter) throws SQLException {
		return doPerfil(conexao, "c.nCtstaWebCtdia", cEmprWebCtdia, cPrfilAcssoWebCtdia, cSglCtstaSistExter);
	}

	/**
	 * perfil.pSelObterCotistaPerfil01: as pSelObterCotistaPerfil02, whole rows.
	 */
	public static ResultSet pSelObterCotistaPerfil01(Connection conexao, Integer cEmprWebCtdia, Integer cPrfilAcssoWebCtdia,
			String cSglCtstaSistExter) throws SQLException {
		return doPerfil(conexao, COLUNAS, cEmprWebCtdia, cPrfilAcssoWebCtdia, cSglCtstaSistExter);
	}

	/**
	 * perfil.pSelObterCotista01: one investor by number.
	 */
	public static ResultSet pSelObterCotista01(Connection conexao, Integer nCtstaWebCtdia) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT " + COLUNAS + " FROM perfil.tCtstaWebCtdia c WHERE c.nCtstaWebCtdia = ?");
		ps.setObject(1, nCtstaWebCtdia, Types.INTEGER);
		return ps.executeQuery();
	}

	/**
	 * perfil.pSelValidaPermissaoPerfilCotista01: possuiPermissao S when the profile sees the investor
	 * (by its external code), N otherwise.
	 */
	public static ResultSet pSelValidaPermissaoPerfilCotista01(Connection conexao, Integer cOperWebCtdia, Integer cPrfilAcssoWebCtdia,
			String cSglCtstaSistExter) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT CASE WHEN EXISTS (SELECT 1 FROM perfil.tCtstaWebCtdia c "
				+ "JOIN perfil.tPrfilCtstaWebCtdia p ON p.nCtstaWebCtdia = c.nCtstaWebCtdia WHERE p.cPrfilAcssoWebCtdia = ? "
				+ "AND TRIM(c.cSglCtstaSistExter) = TRIM(?)) THEN 'S' ELSE 'N' END AS possuiPermissao");
		ps.setObject(1, cPrfilAcssoWebCtdia, Types.INTEGER);
		ps.setString(2, cSglCtstaSistExter);
		return ps.executeQuery();
	}

	private static ResultSet doPerfil(Connection conexao, String colunas, Integer empresa, Integer perfil, String sigla)
			throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT " + colunas + DO_PERFIL
				+ " AND (? IS NULL OR TRIM(c.cSglCtstaSistExter) = TRIM(?)) ORDER BY c.iCtstaWebCtdia");
		ps.setObject(1, perfil, Types.INTEGER);
		ps.setObject(2, empresa, Types.INTEGER);
		ps.setObject(3, empresa, Types.INTEGER);
		ps.setString(4, sigla);
		ps.setString(5, sigla);
		return ps.executeQuery();
	}
}
