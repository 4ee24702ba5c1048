/*
 * Stand-in for the SQL Server stored procedures of schema "webservice" (keys of the custody
 * web-service users, called by AutenticacaoCustodiaWSDAOImpl of part 029_service): H2 aliases
 * (db/029_service.sql) backed by these methods, which store the keys in table
 * webservice.tUsuarWebServc and read them back, by client identifier or by the user of a session
 * (sessao.tSessCliWebCtdia, part 041_service).
 */
package br.com.elnoza.stubs.db.webservice;

import br.com.elnoza.stubs.db.Procedimentos;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Procedures of schema webservice. Parameters in alphabetical order of their names.
 */
public final class WebServiceProcedures {

	private static final String COLUNAS = "k.nUsuarWebCtdia, k.hCadtoChaveCript, k.hUltAcssoChaveCript, "
			+ "k.cIndcdModoTrnsmArq, k.wChaveCriptTrnsmArq, k.wChaveCriptTrnsmAutom, k.wTextoCpcaoCriptUsuar";

	private WebServiceProcedures() {
	}

	/**
	 * webservice.pInsUsuarioWebService01: stores the user's key, registered now; a user that already
	 * has one violates the primary key. Returns the stored row.
	 */
	public static ResultSet pInsUsuarioWebService01(Connection c, Integer cIndcdModoTrnsmArq, Integer nUsuarWebCtdia,
			String wChaveCriptTrnsmArq, String wChaveCriptTrnsmAutom, String wTextoCpcaoCriptUsuar) throws SQLException {
		if (!Procedimentos.somenteColunas(c)) {
			PreparedStatement ps = c.prepareStatement("INSERT INTO webservice.tUsuarWebServc (nUsuarWebCtdia, "
					+ "hCadtoChaveCript, cIndcdModoTrnsmArq, wChaveCriptTrnsmArq, wChaveCriptTrnsmAutom, "
					+ "wTextoCpcaoCriptUsuar) VALUES (?, CURRENT_TIMESTAMP, ?, ?, ?, ?)");
			try {
				ps.setObject(1, nUsuarWebCtdia, Types.INTEGER);
				ps.setBoolean(2, cIndcdModoTrnsmArq != null && cIndcdModoTrnsmArq.intValue() == 1);
				ps.setString(3, wChaveCriptTrnsmArq);
				ps.setString(4, wChaveCriptTrnsmAutom);
				ps.setString(5, wTextoCpcaoCriptUsuar);
				ps.executeUpdate();
			} finally {
				ps.close();
			}
		}
		return porUsuario(c, nUsuarWebCtdia);
	}

	/**
	 * webservice.pUpdUsuarioWebService01: replaces the user's keys, identifier and mode; the time of
	 * the change is kept as the last access. Returns the updated row (none when the user has no key).
	 */
	public static ResultSet pUpdUsuarioWebService01(Connection c, Integer cIndcdModoTrnsmArq, Integer nUsuarWebCtdia,
			String wChaveCriptTrnsmArq, String wChaveCriptTrnsmAutom, String wTextoCpcaoCriptUsuar) throws SQLException {
		if (!Procedimentos.somenteColunas(c)) {
			PreparedStatement ps = c.prepareStatement("UPDATE webservice.tUsuarWebServc SET hUltAcssoChaveCript = "
					+ "CURRENT_TIMESTAMP, cIndcdModoTrnsmArq = ?, wChaveCriptTrnsmArq = ?, wChaveCriptTrnsmAutom = ?, "
					+ "wTextoCpcaoCriptUsuar = ? WHERE nUsuarWebCtdia = ?");
			try {
				ps.setBoolean(1, cIndcdModoTrnsmArq != null && cIndcdModoTrnsmArq.intValue() == 1);
				ps.setString(2, wChaveCriptTrnsmArq);
				ps.setString(3, wChaveCriptTrnsmAutom);
				ps.setString(4, wTextoCpcaoCriptUsuar);
				ps.setObject(5, nUsuarWebCtdia, Types.INTEGER);
				ps.executeUpdate();
			} finally {
				ps.close();
			}
		}
		return porUsuario(c, nUsuarWebCtdia);
	}

	/**
	 * webservice.pSelUsuarioWebService01: the key with this client identifier.
	 */
	public static ResultSet pSelUsuarioWebService01(Connection c, String wTextoCpcaoCriptUsuar) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT " + COLUNAS
				+ " FROM webservice.tUsuarWebServc k WHERE k.wTextoCpcaoCriptUsuar = ?");
		ps.setString(1, wTextoCpcaoCriptUsuar);
		return ps.executeQuery();
	}

	/**
	 * webservice.pSelUsuarioWebService02: the key of the user of the session with this control
	 * number.
	 */
	public static ResultSet pSelUsuarioWebService02(Connection c, String cCtrlSessCli) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT " + COLUNAS + " FROM webservice.tUsuarWebServc k "
				+ "JOIN sessao.tSessCliWebCtdia s ON s.nUsuarWebCtdia = k.nUsuarWebCtdia WHERE s.cCtrlSessCli = ?");
		ps.setString(1, cCtrlSessCli);
		return ps.executeQuery();
	}

	private static ResultSet porUsuario(Connection c, Integer nUsuarWebCtdia) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT " + COLUNAS
				+ " FROM webservice.tUsuarWebServc k WHERE k.nUsuarWebCtdia = ?");
		ps.setObject(1, nUsuarWebCtdia, Types.INTEGER);
		return ps.executeQuery();
	}
}
