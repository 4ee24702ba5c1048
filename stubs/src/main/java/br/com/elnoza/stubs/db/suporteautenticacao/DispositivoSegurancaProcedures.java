/*
 * Stand-in for the SQL Server stored procedure suporteautenticacao.pSelDspvoSegrcUsuar01 (the
 * security device of a user; called by DispositivoSegurancaDAOImpl of part 031_service): an H2
 * alias (db/031_service.sql) backed by this method, which reads the device serial the user
 * procedures store in usuario.tUsuarWebCtdia (db/023_service.sql).
 */
package br.com.elnoza.stubs.db.suporteautenticacao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Procedures of schema suporteautenticacao on the security devices (tokens) of the users.
 */
public final class DispositivoSegurancaProcedures {

	/**
	 * Device type of a user's token. The user tables keep only the serial (cSerieToken); the
	 * one kind of device they record is the OTP token the DSIG transaction validates.
	 */
	private static final int TOKEN_OTP = 1;

	private DispositivoSegurancaProcedures() {
	}

	/**
	 * suporteautenticacao.pSelDspvoSegrcUsuar01: the device (serial and type) of the user, when he
	 * has one; no row otherwise.
	 */
	public static ResultSet pSelDspvoSegrcUsuar01(Connection conexao, Integer nUsuarWebCtdia) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT u.cSerieToken, CAST(? AS DECIMAL(2, 0)) AS cTpoDspvoCli "
				+ "FROM usuario.tUsuarWebCtdia u WHERE u.nUsuarWebCtdia = ? AND u.cIndcdPssuiDspvoSegrc "
				+ "AND u.cSerieToken IS NOT NULL");
		ps.setInt(1, TOKEN_OTP);
		ps.setObject(2, nUsuarWebCtdia);
		return ps.executeQuery();
	}
}
