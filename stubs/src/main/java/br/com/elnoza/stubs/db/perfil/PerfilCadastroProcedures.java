/*
 * Stand-in for the SQL Server stored procedures of schema "perfil" that read the distributors and
 * operators an access profile sees (CadastroCustodiaDAOImpl of part 024_service): H2 aliases
 * (db/045_fundos_detalhe.sql) backed by these methods, which read the custody funds, distributors and
 * operators (fundos.tFundoInvesWebCtdia, tDtdorFundoWebCtdia, tOperdWebCtdia: db/034_service.sql), the
 * funds each distributor places (fundos.tDtdorFundoInvesWebCtdia, db/044_fundos_perfil.sql) and the
 * profile's scope (perfil.tPrfilFundoWebCtdia, db/043_service.sql: 0 for all of them).
 */
package br.com.elnoza.stubs.db.perfil;

import br.com.elnoza.stubs.db.cadastro.Resultado;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Profile distributors and operators; parameters in alphabetical order of their names (ignoring case).
 */
public final class PerfilCadastroProcedures {

	private PerfilCadastroProcedures() {
	}

	/**
	 * perfil.pSelDadosPerfilDistribuidor01: the distributors the profile sees: those placing a fund of
	 * a company the profile has a scope row of, the row naming the fund and the distributor (or 0).
	 */
	public static ResultSet pSelDadosPerfilDistribuidor01(Connection conexao, Integer cPrfilAcssoWebCtdia) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT d.cDtdorFundoWebCtdia, d.cDtdorFundoSistExter, d.iDtdorWebCtdia, "
				+ "d.cCpfCnpj, d.cFlialCpfCnpj, d.cCtrlCpfCnpj FROM fundos.tDtdorFundoWebCtdia d WHERE EXISTS (SELECT 1 "
				+ "FROM fundos.tDtdorFundoInvesWebCtdia df JOIN fundos.tFundoInvesWebCtdia f ON f.cFundoInvesWebCtdia = df.cFundoInvesWebCtdia "
				+ "JOIN perfil.tPrfilFundoWebCtdia pf ON pf.cEmprWebCtdia = f.cEmprWebCtdia "
				+ "AND pf.cFundoInvesWebCtdia IN (0, f.cFundoInvesWebCtdia) AND pf.cDtdorFundoWebCtdia IN (0, d.cDtdorFundoWebCtdia) "
				+ "WHERE df.cDtdorFundoWebCtdia = d.cDtdorFundoWebCtdia AND pf.cPrfilAcssoWebCtdia = ?) ORDER BY d.iDtdorWebCtdia");
		ps.setObject(1, cPrfilAcssoWebCtdia);
		return Resultado.de(ps);
	}

	/**
	 * perfil.pSelDadosPerfilOperador01: the operators of the distributor that the profile sees: a scope
	 * row of the profile names the distributor (or 0) and the operator (or 0).
	 */
	public static ResultSet pSelDadosPerfilOperador01(Connection conexao, Integer cDtdorFundoWebCtdia, Integer cPrfilAcssoWebCtdia)
			throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT o.cOperdWebCtdia, o.cOperdFundoInvesSistExter, o.iOperdFundoInves, "
				+ "o.cCpfCnpj AS cCpfCnpjOperador, o.cFlialCpfCnpj AS cFlialCpfCnpjOperador, o.cCtrlCpfCnpj AS cCtrlCpfCnpjOperador "
				+ "FROM fundos.tOperdWebCtdia o WHERE o.cDtdorFundoWebCtdia = ? AND EXISTS (SELECT 1 FROM perfil.tPrfilFundoWebCtdia pf "
				+ "WHERE pf.cPrfilAcssoWebCtdia = ? AND pf.cDtdorFundoWebCtdia IN (0, o.cDtdorFundoWebCtdia) "
				+ "AND pf.cOperdWebCtdia IN (0, o.cOperdWebCtdia)) ORDER BY o.iOperdFundoInves");
		ps.setObject(1, cDtdorFundoWebCtdia);
		ps.setObject(2, cPrfilAcssoWebCtdia);
		return Resultado.de(ps);
	}
}
