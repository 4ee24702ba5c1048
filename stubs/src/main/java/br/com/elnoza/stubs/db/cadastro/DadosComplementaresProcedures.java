/*
 * Stand-in for the SQL Server stored procedures of schema "cadastro" (the Negocio DataSource) that
 * keep a person's complementary registration data (the XML the registration screens build, per
 * CPF/CNPJ and registration kind: investor or administrator, with the person's codes in the
 * back office), called by CadastroCustodiaDAOImpl of part 024_service: H2 aliases
 * (db/024_service.sql) backed by these methods, on table cadastro.tComplCadPssoaWebCtdia.
 */
package br.com.elnoza.stubs.db.cadastro;

import br.com.elnoza.stubs.db.Procedimentos;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Complementary data procedures. Parameters in alphabetical order (ignoring case) of the names the
 * DAO passes.
 */
public final class DadosComplementaresProcedures {

	private DadosComplementaresProcedures() {
	}

	/**
	 * cadastro.pMltAtualizaDadosComplementaresPessoa01: stores the person's data of this kind (new,
	 * or replacing the data stored before).
	 *
	 * @return RETORNO 0, or -1 and the reason when the CPF/CNPJ is missing
	 */
	public static ResultSet pMltAtualizaDadosComplementaresPessoa01(Connection c, String cPssoaPapelSistExter,
			String cPssoaSistExter, BigDecimal cTpoComplCadPssoa, BigDecimal nCnpjCpfPssoa, BigDecimal nCtrlCnpjCpfPssoa,
			BigDecimal nFlialCnpjPssoa, String wDadosCompl) throws SQLException {
		if (Procedimentos.somenteColunas(c)) {
			return Resultado.retorno(0, null);
		}
		if (nCnpjCpfPssoa == null || nCtrlCnpjCpfPssoa == null) {
			return Resultado.retorno(-1, "CPF/CNPJ não informado.");
		}
		PreparedStatement ps = c.prepareStatement("MERGE INTO cadastro.tComplCadPssoaWebCtdia (nCnpjCpfPssoa, nFlialCnpjPssoa, "
				+ "nCtrlCnpjCpfPssoa, cTpoComplCadPssoa, cPssoaSistExter, cPssoaPapelSistExter, wDadosCompl, hUltManutCompl) "
				+ "KEY (nCnpjCpfPssoa, nFlialCnpjPssoa, nCtrlCnpjCpfPssoa, cTpoComplCadPssoa) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?, CURRENT_TIMESTAMP)");
		try {
			ps.setBigDecimal(1, nCnpjCpfPssoa);
			ps.setBigDecimal(2, nFlialCnpjPssoa == null ? BigDecimal.ZERO : nFlialCnpjPssoa);
			ps.setBigDecimal(3, nCtrlCnpjCpfPssoa);
			ps.setBigDecimal(4, cTpoComplCadPssoa);
			ps.setString(5, cPssoaSistExter);
			ps.setString(6, cPssoaPapelSistExter);
			ps.setString(7, wDadosCompl);
			ps.executeUpdate();
			return Resultado.retorno(0, null);
		} finally {
			ps.close();
		}
	}

	/**
	 * cadastro.pSelTComplCadPssoaWebCtdia01: the person's data of this kind.
	 */
	public static ResultSet pSelTComplCadPssoaWebCtdia01(Connection c, BigDecimal cTpoComplCadPssoa, BigDecimal nCnpjCpfPssoa,
			BigDecimal nCtrlCnpjCpfPssoa, BigDecimal nFlialCnpjPssoa) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT nCnpjCpfPssoa, nFlialCnpjPssoa, nCtrlCnpjCpfPssoa, cTpoComplCadPssoa, "
				+ "cPssoaSistExter, cPssoaPapelSistExter, wDadosCompl FROM cadastro.tComplCadPssoaWebCtdia "
				+ "WHERE nCnpjCpfPssoa = ? AND nFlialCnpjPssoa = ? AND nCtrlCnpjCpfPssoa = ? AND cTpoComplCadPssoa = ?");
		ps.setBigDecimal(1, nCnpjCpfPssoa);
		ps.setBigDecimal(2, nFlialCnpjPssoa == null ? BigDecimal.ZERO : nFlialCnpjPssoa);
		ps.setBigDecimal(3, nCtrlCnpjCpfPssoa);
		ps.setBigDecimal(4, cTpoComplCadPssoa);
		return Resultado.de(ps);
	}
}
