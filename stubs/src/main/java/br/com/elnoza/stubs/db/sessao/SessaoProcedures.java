/*
 * Stand-in for the SQL Server stored procedures of schema "sessao" (custody web session, called by
 * SessaoCustodiaDAOImpl of part 041_service): H2 aliases (db/041_service.sql) backed by these
 * methods, which store the sessions in table sessao.tSessCliWebCtdia and read them back.
 */
package br.com.elnoza.stubs.db.sessao;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Procedures of schema sessao. H2 reports no parameter names, so SpringJDBCBase declares the names
 * the DAO passes in alphabetical order (ignoring case): each method takes them in that order.
 */
public final class SessaoProcedures {

	/** Status key a new session starts with (StatusSessao.SESSAO). */
	private static final String SITUACAO_INICIAL = "S";

	private SessaoProcedures() {
	}

	/**
	 * sessao.pMltCriaSessao01: stores a new session, active, started now.
	 */
	public static void pMltCriaSessao01(Connection conexao, String cCtrlBrwsrCli, String cCtrlSessCli, Integer cIdiom,
			String cIdtfdMaqnaCli, BigDecimal cTpoCanal, String eIpCliWebCtdia, Integer nAlrioCtrlSess,
			Integer nPortaComunIpCli, Integer nUsuarWebCtdia, Integer tDuracSessCli) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("INSERT INTO sessao.tSessCliWebCtdia (hInicSessCliWebCtdia, "
				+ "eIpCliWebCtdia, cIndcdSitSess, cCtrlSessCli, cCtrlBrwsrCli, nUsuarWebCtdia, nAlrioCtrlSess, "
				+ "nPortaComunIpCli, cIdtfdMaqnaCli, cTpoCanal, tDuracSessCli, cIdiom) "
				+ "VALUES (CURRENT_TIMESTAMP, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		try {
			ps.setString(1, eIpCliWebCtdia);
			ps.setString(2, SITUACAO_INICIAL);
			ps.setString(3, cCtrlSessCli);
			ps.setString(4, cCtrlBrwsrCli);
			ps.setObject(5, nUsuarWebCtdia, Types.INTEGER);
			ps.setObject(6, nAlrioCtrlSess, Types.INTEGER);
			ps.setObject(7, nPortaComunIpCli, Types.INTEGER);
			ps.setString(8, cIdtfdMaqnaCli);
			ps.setBigDecimal(9, cTpoCanal);
			ps.setObject(10, tDuracSessCli, Types.INTEGER);
			ps.setObject(11, cIdiom, Types.DECIMAL);
			ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	/**
	 * sessao.pSelDadosSessao01: the session with this control number (no row when there is none).
	 */
	public static ResultSet pSelDadosSessao01(Connection conexao, String cCtrlSessCli) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT nSessWebCtdia, hInicSessCliWebCtdia, eIpCliWebCtdia, "
				+ "cIndcdSitSess, cCtrlSessCli, cCtrlBrwsrCli, nUsuarWebCtdia, nAlrioCtrlSess, nPortaComunIpCli, "
				+ "cIdtfdMaqnaCli, hFimSessCliWebCtdia, cTpoCanal, tDuracSessCli, cIdiom "
				+ "FROM sessao.tSessCliWebCtdia WHERE cCtrlSessCli = ?");
		ps.setString(1, cCtrlSessCli);
		return ps.executeQuery();
	}

	/**
	 * sessao.pUpdSessao01: sets the status of the session with this control number; a session
	 * leaving the active and temporary states gets its end time.
	 */
	public static void pUpdSessao01(Connection conexao, String cCtrlSessCli, String cIndcdSitSess) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("UPDATE sessao.tSessCliWebCtdia SET cIndcdSitSess = ?, "
				+ "hFimSessCliWebCtdia = CASE WHEN ? IN ('S', 'T') THEN hFimSessCliWebCtdia "
				+ "ELSE COALESCE(hFimSessCliWebCtdia, CURRENT_TIMESTAMP) END WHERE cCtrlSessCli = ?");
		try {
			ps.setString(1, cIndcdSitSess);
			ps.setString(2, cIndcdSitSess);
			ps.setString(3, cCtrlSessCli);
			ps.executeUpdate();
		} finally {
			ps.close();
		}
	}
}
