/*
 * Stand-in for the SQL Server stored procedures of schema "perfil" that list the investors (cotistas)
 * of chosen companies, called by CotistaDAOImpl / CotistaDAOAsyncImpl of part 042_service: H2 aliases
 * (db/044_fundos_perfil.sql) backed by these methods, which read tables perfil.tCtstaWebCtdia (the
 * investors, db/042_service.sql), perfil.tPrfilCtstaWebCtdia (which profile sees which investor) and
 * empresa.tEmprWebCtdia (the companies).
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
 * Investor lists of the companies of an XML list ({@code <empresa id="10"/>}, a company by its code or
 * its back-office code); parameters in alphabetical order of their names (ignoring case).
 */
public final class ListaCotistasProcedures {

	private static final String COLUNAS = "c.nCtstaWebCtdia, c.cSglCtstaSistExter, c.iCtstaWebCtdia, c.cCpfCnpjCotista, "
			+ "c.cFlialCpfCnpjCotista, c.cCtrlCpfCnpjCotista, c.cEmprWebCtdia";

	private static final Pattern ID = Pattern.compile("\\bid\\s*=\\s*[\"']([^\"']*)[\"']");

	private ListaCotistasProcedures() {
	}

	/** perfil.pSelListaCotistaEmpresa02: the companies' investors the profile sees. */
	public static ResultSet pSelListaCotistaEmpresa02(Connection conexao, Integer cPrfilAcssoWebCtdia, String Parametros)
			throws SQLException {
		return listar(conexao, COLUNAS, cPrfilAcssoWebCtdia, Parametros);
	}

	/** perfil.pSelListaCotistaEmpresa03: for a user of the custodian (DAC), every investor of the companies. */
	public static ResultSet pSelListaCotistaEmpresa03(Connection conexao, Integer cPrfilAcssoWebCtdia, String Parametros)
			throws SQLException {
		return listar(conexao, COLUNAS, null, Parametros);
	}

	/** perfil.pSelListaCotistaEmpresa06: as 02, the investors' numbers. */
	public static ResultSet pSelListaCotistaEmpresa06(Connection conexao, Integer cPrfilAcssoWebCtdia, String Parametros)
			throws SQLException {
		return listar(conexao, "c.nCtstaWebCtdia", cPrfilAcssoWebCtdia, Parametros);
	}

	/** perfil.pSelListaCotistaEmpresa07: as 03, the investors' numbers. */
	public static ResultSet pSelListaCotistaEmpresa07(Connection conexao, Integer cPrfilAcssoWebCtdia, String Parametros)
			throws SQLException {
		return listar(conexao, "c.nCtstaWebCtdia", null, Parametros);
	}

	private static ResultSet listar(Connection conexao, String colunas, Integer perfil, String xml) throws SQLException {
		List<String> empresas = new ArrayList<String>();
		Matcher m = ID.matcher(xml == null ? "" : xml);
		while (m.find()) {
			empresas.add(m.group(1).trim());
		}
		StringBuilder sql = new StringBuilder("SELECT ").append(colunas).append(" FROM perfil.tCtstaWebCtdia c ")
				.append("JOIN empresa.tEmprWebCtdia e ON e.cEmprWebCtdia = c.cEmprWebCtdia WHERE ");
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
			sql.append(" AND EXISTS (SELECT 1 FROM perfil.tPrfilCtstaWebCtdia p WHERE p.nCtstaWebCtdia = c.nCtstaWebCtdia ")
					.append("AND p.cPrfilAcssoWebCtdia = ?)");
		}
		PreparedStatement ps = conexao.prepareStatement(sql.append(" ORDER BY c.iCtstaWebCtdia").toString());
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
}
