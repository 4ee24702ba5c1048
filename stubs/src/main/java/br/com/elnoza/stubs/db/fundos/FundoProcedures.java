/*
 * Stand-in for the SQL Server stored procedures about the investment funds: the companies that have
 * funds (schema "fundos", EmpresaDAOImpl of part 036_service) and the funds a profile may use (schema
 * "perfil", PermissaoCustodiaDAOImpl of part 043_service, used by the movement import of 035_service):
 * H2 aliases (db/036_service.sql) backed by these methods, which read tables empresa.tEmprWebCtdia and
 * empresa.tEmprMduloCompl (023/025_service.sql), fundos.tFundoInvesWebCtdia (the funds with their
 * external code) and perfil.tPrfilFundoWebCtdia (043_service.sql: which profile uses which fund).
 */
package br.com.elnoza.stubs.db.fundos;

import br.com.elnoza.stubs.db.cadastro.Resultado;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Procedures of the funds. H2 reports no parameter names, so SpringJDBCBase declares the names the
 * DAO passes in alphabetical order (ignoring case): each method takes them in that order.
 */
public final class FundoProcedures {

	private FundoProcedures() {
	}

	/**
	 * fundos.pSelListarEmpresaFundos01: the companies with their modules, a row per company and module.
	 */
	public static ResultSet pSelListarEmpresaFundos01(Connection conexao) throws SQLException {
		// the module number is a smallint, which the DAO reads as a Short
		return Resultado.de(conexao.prepareStatement("SELECT e.cEmprWebCtdia, e.cEmprCtdiaExter, e.iRzScial, e.cCpfCnpj, "
				+ "e.cFlialCpfCnpj, e.cCtrlCpfCnpj, m.nMduloComplWebCtdia FROM empresa.tEmprWebCtdia e JOIN empresa.tEmprMduloCompl m "
				+ "ON m.cEmprWebCtdia = e.cEmprWebCtdia ORDER BY e.cEmprWebCtdia, m.nMduloComplWebCtdia"));
	}

	/**
	 * perfil.pSelValidaPermissaoPerfilFundoExter01: possuiPermissao S when the profile uses the fund
	 * (by its external code), N otherwise.
	 */
	public static ResultSet pSelValidaPermissaoPerfilFundoExter01(Connection conexao, String cFundoInvesSistExter,
			Integer cOperWebCtdia, Integer cPrfilAcssoWebCtdia) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT CASE WHEN EXISTS (SELECT 1 FROM fundos.tFundoInvesWebCtdia f "
				+ "JOIN perfil.tPrfilFundoWebCtdia p ON p.cFundoInvesWebCtdia = f.cFundoInvesWebCtdia "
				+ "WHERE p.cPrfilAcssoWebCtdia = ? AND TRIM(f.cFundoInvesSistExter) = TRIM(?)) THEN 'S' ELSE 'N' END AS possuiPermissao");
		ps.setObject(1, cPrfilAcssoWebCtdia, Types.INTEGER);
		ps.setString(2, cFundoInvesSistExter);
		return ps.executeQuery();
	}
}
