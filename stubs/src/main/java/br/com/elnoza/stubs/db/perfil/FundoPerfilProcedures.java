/*
 * Stand-in for the SQL Server stored procedures of schema "perfil" that read the funds, distributors
 * and operators of an access profile (PerfilCustodiaDAOImpl of part 043_service): H2 aliases
 * (db/044_fundos_perfil.sql) backed by these methods, which read the custody funds, distributors and
 * operators (fundos.tFundoInvesWebCtdia, tDtdorFundoWebCtdia, tOperdWebCtdia: db/034/036_service.sql),
 * the funds each distributor places (fundos.tDtdorFundoInvesWebCtdia, db/044_fundos_perfil.sql), the
 * companies (empresa.tEmprWebCtdia) and the profile's scope (perfil.tPrfilFundoWebCtdia,
 * db/043_service.sql: a row per company, fund, distributor and operator, 0 for all of them).
 */
package br.com.elnoza.stubs.db.perfil;

import br.com.elnoza.stubs.db.cadastro.Resultado;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Profile fund lookups; parameters in alphabetical order of their names (ignoring case).
 */
public final class FundoPerfilProcedures {

	/** The funds' columns. */
	private static final String FUNDO = "f.cFundoInvesWebCtdia, f.iFundoInvesWebCtdia, f.cFundoInvesSistExter, "
			+ "f.cCnpjFundoInvesWebCtdia, f.cFlialCnpjFundoInvesWebCtdia, f.cCtrlCnpjFundoInvesWebCtdia";

	/**
	 * Condition on fund f: the profile (first ?) has a scope row of the fund's company naming the fund
	 * or all funds (0); with a distributor d in the query, the row also names it or all distributors.
	 */
	private static final String ESCOPO_FUNDO = "EXISTS (SELECT 1 FROM perfil.tPrfilFundoWebCtdia pf WHERE pf.cPrfilAcssoWebCtdia = ? "
			+ "AND pf.cEmprWebCtdia = f.cEmprWebCtdia AND pf.cFundoInvesWebCtdia IN (0, f.cFundoInvesWebCtdia)";

	/** An id attribute of the list items (idFundo="1", idDistribuidor="2"). */
	private static final Pattern ID = Pattern.compile("id[A-Za-z]*\\s*=\\s*\"\\s*(-?\\d+)\\s*\"");

	private FundoPerfilProcedures() {
	}

	/**
	 * perfil.pSelDadosPerfilFundo01: the funds the profile sees (of one company when cEmprWebCtdia is
	 * given), with their company.
	 */
	public static ResultSet pSelDadosPerfilFundo01(Connection conexao, Integer cEmprWebCtdia, Integer cPrfilAcssoWebCtdia)
			throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT " + FUNDO + ", e.cEmprWebCtdia AS cdEmpresaFundo, "
				+ "e.iRzScial AS RzScialEmpresaFundos, e.cEmprCtdiaExter FROM fundos.tFundoInvesWebCtdia f "
				+ "JOIN empresa.tEmprWebCtdia e ON e.cEmprWebCtdia = f.cEmprWebCtdia WHERE " + ESCOPO_FUNDO
				+ ") AND (CAST(? AS INT) IS NULL OR f.cEmprWebCtdia = ?) ORDER BY f.cFundoInvesSistExter");
		ps.setObject(1, cPrfilAcssoWebCtdia);
		ps.setObject(2, cEmprWebCtdia);
		ps.setObject(3, cEmprWebCtdia);
		return Resultado.de(ps);
	}

	/**
	 * perfil.pSelObterFundoPerfil01: as pSelDadosPerfilFundo01, only the fund with that external code
	 * when it is given; the fund's columns only.
	 */
	public static ResultSet pSelObterFundoPerfil01(Connection conexao, Integer cEmprWebCtdia, String cFundoInvesSistExter,
			Integer cPrfilAcssoWebCtdia) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT " + FUNDO + " FROM fundos.tFundoInvesWebCtdia f WHERE "
				+ ESCOPO_FUNDO + ") AND (CAST(? AS INT) IS NULL OR f.cEmprWebCtdia = ?) "
				+ "AND (CAST(? AS VARCHAR) IS NULL OR TRIM(f.cFundoInvesSistExter) = TRIM(?)) ORDER BY f.cFundoInvesSistExter");
		ps.setObject(1, cPrfilAcssoWebCtdia);
		ps.setObject(2, cEmprWebCtdia);
		ps.setObject(3, cEmprWebCtdia);
		ps.setString(4, cFundoInvesSistExter);
		ps.setString(5, cFundoInvesSistExter);
		return Resultado.de(ps);
	}

	/**
	 * perfil.pSelDadosPerfilFundo02: the distributors the profile sees, a row per fund it sees and
	 * distributor placing that fund that a scope row names (or all distributors: 0).
	 */
	public static ResultSet pSelDadosPerfilFundo02(Connection conexao, Integer cPrfilAcssoWebCtdia) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT d.cDtdorFundoWebCtdia, d.iDtdorWebCtdia, d.cDtdorFundoSistExter, "
				+ "d.cCpfCnpj, d.cFlialCpfCnpj, d.cCtrlCpfCnpj, f.cFundoInvesWebCtdia FROM fundos.tDtdorFundoInvesWebCtdia df "
				+ "JOIN fundos.tFundoInvesWebCtdia f ON f.cFundoInvesWebCtdia = df.cFundoInvesWebCtdia "
				+ "JOIN fundos.tDtdorFundoWebCtdia d ON d.cDtdorFundoWebCtdia = df.cDtdorFundoWebCtdia WHERE " + ESCOPO_FUNDO
				+ " AND pf.cDtdorFundoWebCtdia IN (0, d.cDtdorFundoWebCtdia)) ORDER BY f.cFundoInvesWebCtdia, d.iDtdorWebCtdia");
		ps.setObject(1, cPrfilAcssoWebCtdia);
		return Resultado.de(ps);
	}

	/**
	 * perfil.pSelDistribuidorPorListaFundo01: the distributors placing the funds of the list
	 * ({@code <ListaFundo><fundo idFundo="1"/></ListaFundo>}), a row per fund and distributor.
	 */
	public static ResultSet pSelDistribuidorPorListaFundo01(Connection conexao, String cFundoInvesWebCtdia) throws SQLException {
		List<Integer> fundos = ids(cFundoInvesWebCtdia);
		PreparedStatement ps = conexao.prepareStatement("SELECT d.cDtdorFundoWebCtdia, df.cFundoInvesWebCtdia, d.cDtdorFundoSistExter, "
				+ "d.cCtrlCpfCnpj, d.cCpfCnpj, d.iDtdorWebCtdia FROM fundos.tDtdorFundoInvesWebCtdia df "
				+ "JOIN fundos.tDtdorFundoWebCtdia d ON d.cDtdorFundoWebCtdia = df.cDtdorFundoWebCtdia WHERE "
				+ em("df.cFundoInvesWebCtdia", fundos) + " ORDER BY df.cFundoInvesWebCtdia, d.iDtdorWebCtdia");
		ligar(ps, fundos);
		return Resultado.de(ps);
	}

	/**
	 * perfil.pSelOperadorPorListaDistribuidor01: the operators of the distributors of the list
	 * ({@code <ListaDistribuidor><distribuidor idDistribuidor="1"/></ListaDistribuidor>}).
	 */
	public static ResultSet pSelOperadorPorListaDistribuidor01(Connection conexao, String cDtdorFundoWebCtdia)
			throws SQLException {
		List<Integer> distribuidores = ids(cDtdorFundoWebCtdia);
		PreparedStatement ps = conexao.prepareStatement("SELECT o.cOperdWebCtdia, o.cDtdorFundoWebCtdia, o.cOperdFundoInvesSistExter, "
				+ "o.iOperdFundoInves, o.cCtrlCpfCnpj, o.cCpfCnpj FROM fundos.tOperdWebCtdia o WHERE "
				+ em("o.cDtdorFundoWebCtdia", distribuidores) + " ORDER BY o.cDtdorFundoWebCtdia, o.iOperdFundoInves");
		ligar(ps, distribuidores);
		return Resultado.de(ps);
	}

	private static List<Integer> ids(String xml) {
		List<Integer> ids = new ArrayList<Integer>();
		Matcher m = ID.matcher(xml == null ? "" : xml);
		while (m.find()) {
			ids.add(Integer.valueOf(m.group(1)));
		}
		return ids;
	}

	private static String em(String coluna, List<Integer> ids) {
		if (ids.isEmpty()) {
			return "1 = 0";
		}
		StringBuilder sql = new StringBuilder(coluna).append(" IN (?");
		for (int i = 1; i < ids.size(); i++) {
			sql.append(", ?");
		}
		return sql.append(')').toString();
	}

	private static void ligar(PreparedStatement ps, List<Integer> ids) throws SQLException {
		for (int i = 0; i < ids.size(); i++) {
			ps.setObject(i + 1, ids.get(i));
		}
	}
}
