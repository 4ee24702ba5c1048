/*
 * Stand-in for the SQL Server stored procedures of schema "fundos" that list funds (FundosDAOImpl of
 * part 036_service, read by the fund modal of 050_view and the profile screens): H2 aliases
 * (db/044_fundos_perfil.sql) backed by these methods, which read the custody funds
 * (fundos.tFundoInvesWebCtdia: db/034/036_service.sql), the companies (empresa.tEmprWebCtdia), the
 * profiles and users (perfil.tPrfilAcssoWebCtdia, usuario.tUsuarPrfilWebCtdia: db/023_service.sql) and
 * the profiles' scope (perfil.tPrfilFundoWebCtdia, db/043_service.sql: 0 in the fund column for all
 * the company's funds).
 */
package br.com.elnoza.stubs.db.fundos;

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
 * Fund lists; parameters in alphabetical order of their names (ignoring case).
 */
public final class ListaFundosProcedures {

	private static final String FUNDO = "SELECT f.cFundoInvesWebCtdia, f.cFundoInvesSistExter, f.iFundoInvesWebCtdia, "
			+ "f.cCnpjFundoInvesWebCtdia, f.cFlialCnpjFundoInvesWebCtdia, f.cCtrlCnpjFundoInvesWebCtdia, f.cEmprWebCtdia";

	/** Condition on fund f: a scope row of profile ? names the fund, or all funds (0), of its company. */
	private static final String VISTO = "EXISTS (SELECT 1 FROM perfil.tPrfilFundoWebCtdia pf WHERE pf.cPrfilAcssoWebCtdia = ? "
			+ "AND pf.cEmprWebCtdia = f.cEmprWebCtdia AND pf.cFundoInvesWebCtdia IN (0, f.cFundoInvesWebCtdia))";

	private static final String ORDEM = " ORDER BY f.cFundoInvesSistExter";

	/** An item of a companies list: {@code <empresa id="10"/>}, by its code or its back-office code. */
	private static final Pattern ID = Pattern.compile("\\bid\\s*=\\s*[\"']([^\"']*)[\"']");

	private ListaFundosProcedures() {
	}

	/**
	 * fundos.pSelListaFundosEmpresa01: the funds of the edited profile's company that the profile of
	 * the user editing it sees (those he may grant).
	 */
	public static ResultSet pSelListaFundosEmpresa01(Connection conexao, Integer cPrfilAcssoWebCtdia_Editado,
			Integer cPrfilAcssoWebCtdia_Operador) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement(FUNDO + " FROM fundos.tFundoInvesWebCtdia f WHERE f.cEmprWebCtdia = "
				+ "(SELECT p.cEmprWebCtdia FROM perfil.tPrfilAcssoWebCtdia p WHERE p.cPrfilAcssoWebCtdia = ?) AND " + VISTO + ORDEM);
		ps.setObject(1, cPrfilAcssoWebCtdia_Editado);
		ps.setObject(2, cPrfilAcssoWebCtdia_Operador);
		return Resultado.de(ps);
	}

	/** fundos.pSelListaFundosEmpresa02: the company's funds. */
	public static ResultSet pSelListaFundosEmpresa02(Connection conexao, Integer cEmprWebCtdia) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement(FUNDO + " FROM fundos.tFundoInvesWebCtdia f WHERE f.cEmprWebCtdia = ?" + ORDEM);
		ps.setObject(1, cEmprWebCtdia);
		return Resultado.de(ps);
	}

	/** fundos.pSelListaFundosEmpresa03: the company's funds of the module. */
	public static ResultSet pSelListaFundosEmpresa03(Connection conexao, Integer cEmprWebCtdia, Integer nMduloComplWebCtdia)
			throws SQLException {
		PreparedStatement ps = conexao.prepareStatement(FUNDO + " FROM fundos.tFundoInvesWebCtdia f WHERE f.cEmprWebCtdia = ? "
				+ "AND f.nMduloComplWebCtdia = ?" + ORDEM);
		ps.setObject(1, cEmprWebCtdia);
		ps.setObject(2, nMduloComplWebCtdia);
		return Resultado.de(ps);
	}

	/** fundos.pSelListaFundosEmpresa04: the funds of the listed companies that the profile sees. */
	public static ResultSet pSelListaFundosEmpresa04(Connection conexao, Integer cPrfil, String ParametrosAdicionais)
			throws SQLException {
		return dasEmpresas(conexao, cPrfil, ParametrosAdicionais);
	}

	/**
	 * fundos.pSelListaFundosEmpresa05: for a user of the custodian (DAC), every fund of the listed
	 * companies.
	 */
	public static ResultSet pSelListaFundosEmpresa05(Connection conexao, Integer cPrfil, String ParametrosAdicionais)
			throws SQLException {
		return dasEmpresas(conexao, null, ParametrosAdicionais);
	}

	private static ResultSet dasEmpresas(Connection conexao, Integer perfil, String xml) throws SQLException {
		List<String> empresas = new ArrayList<String>();
		Matcher m = ID.matcher(xml == null ? "" : xml);
		while (m.find()) {
			empresas.add(m.group(1).trim());
		}
		StringBuilder sql = new StringBuilder(FUNDO).append(" FROM fundos.tFundoInvesWebCtdia f JOIN empresa.tEmprWebCtdia e ")
				.append("ON e.cEmprWebCtdia = f.cEmprWebCtdia WHERE ");
		if (empresas.isEmpty()) {
			sql.append("1 = 0");
		} else {
			sql.append('(');
			for (int i = 0; i < empresas.size(); i++) {
				sql.append(i == 0 ? "" : " OR ").append("CAST(e.cEmprWebCtdia AS VARCHAR) = ? OR TRIM(e.cEmprCtdiaExter) = ?");
			}
			sql.append(')');
		}
		if (perfil != null) {
			sql.append(" AND ").append(VISTO);
		}
		PreparedStatement ps = conexao.prepareStatement(sql.append(ORDEM).toString());
		int i = 1;
		for (String empresa : empresas) {
			ps.setString(i++, empresa);
			ps.setString(i++, empresa);
		}
		if (perfil != null) {
			ps.setObject(i, perfil);
		}
		return Resultado.de(ps);
	}

	/** fundos.pSelListaFundosPerfil01 and 02: the funds the profile sees, with their company. */
	public static ResultSet pSelListaFundosPerfil01(Connection conexao, Integer cPrfilAcssoWebCtdia) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement(FUNDO + " FROM fundos.tFundoInvesWebCtdia f WHERE " + VISTO + ORDEM);
		ps.setObject(1, cPrfilAcssoWebCtdia);
		return Resultado.de(ps);
	}

	/**
	 * fundos.pSelListaFundosUsuario01: the funds the user's active profiles of the module see, with
	 * their company's back-office code and name.
	 */
	public static ResultSet pSelListaFundosUsuario01(Connection conexao, Integer nMduloComplWebCtdia, Integer nUsuarWebCtdia)
			throws SQLException {
		PreparedStatement ps = conexao.prepareStatement(FUNDO + ", e.cEmprCtdiaExter, e.iRzScial FROM fundos.tFundoInvesWebCtdia f "
				+ "JOIN empresa.tEmprWebCtdia e ON e.cEmprWebCtdia = f.cEmprWebCtdia WHERE EXISTS (SELECT 1 FROM "
				+ "usuario.tUsuarPrfilWebCtdia up JOIN perfil.tPrfilAcssoWebCtdia p ON p.cPrfilAcssoWebCtdia = up.cPrfilAcssoWebCtdia "
				+ "JOIN perfil.tPrfilFundoWebCtdia pf ON pf.cPrfilAcssoWebCtdia = p.cPrfilAcssoWebCtdia WHERE up.nUsuarWebCtdia = ? "
				+ "AND p.nMduloComplWebCtdia = ? AND p.cIndcdSitPrfilWebCtdia AND pf.cEmprWebCtdia = f.cEmprWebCtdia "
				+ "AND pf.cFundoInvesWebCtdia IN (0, f.cFundoInvesWebCtdia))" + ORDEM);
		ps.setObject(1, nUsuarWebCtdia);
		ps.setObject(2, nMduloComplWebCtdia);
		return Resultado.de(ps);
	}
}
