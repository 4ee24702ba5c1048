/*
 * Stand-in for the SQL Server stored procedures of schema "relatorio" (offline report queue, called
 * by RelatoriosRoboDAOImpl of part 028_service): H2 aliases (db/028_service.sql) backed by these
 * methods, which keep the requests in table relatorio.tSoltcProcmRelatOflin.
 */
package br.com.elnoza.stubs.db.relatorio;

import br.com.elnoza.stubs.db.Procedimentos;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;

import org.h2.tools.SimpleResultSet;

/**
 * Procedures of schema relatorio; parameters in alphabetical order of their names (ignoring case).
 * A request starts pending (P), is started (I) by the generator and ends with its status and the
 * protocol of the file made.
 */
public final class RoboProcedures {

	private static final String PENDENTE = "P";

	private static final String INICIADO = "I";

	private static final String COLUNAS = "SELECT nProtSoltcRelatOflin, cEmprWebCtdia, nUsuarWebCtdia, rRelatOflin, "
			+ "wDadosProcmRelat, cSitProcmRelatOflin, hSoltcProcmRelatOflin, hInicProcmRelatOflin, hFimProcmRelatOflin, "
			+ "nProtLocArq FROM relatorio.tSoltcProcmRelatOflin ";

	private RoboProcedures() {
	}

	/** relatorio.pInstSoltcProcmRelatOflin01: stores a pending request; returns its protocol. */
	public static ResultSet pInstSoltcProcmRelatOflin01(Connection conexao, Integer cEmprWebCtdia, Integer nUsuarWebCtdia,
			String rRelatOflin, String wDadosProcmRelat) throws SQLException {
		SimpleResultSet resultado = new SimpleResultSet();
		resultado.addColumn("nProtSoltcRelatOflin", Types.DECIMAL, 10, 0);
		if (Procedimentos.somenteColunas(conexao)) {
			return resultado;
		}
		PreparedStatement ps = conexao.prepareStatement("INSERT INTO relatorio.tSoltcProcmRelatOflin (cEmprWebCtdia, "
				+ "nUsuarWebCtdia, rRelatOflin, wDadosProcmRelat, cSitProcmRelatOflin, hSoltcProcmRelatOflin) "
				+ "VALUES (?, ?, ?, ?, ?, CURRENT_TIMESTAMP)", Statement.RETURN_GENERATED_KEYS);
		try {
			ps.setObject(1, cEmprWebCtdia, Types.INTEGER);
			ps.setObject(2, nUsuarWebCtdia, Types.INTEGER);
			ps.setString(3, rRelatOflin);
			ps.setString(4, wDadosProcmRelat);
			ps.setString(5, PENDENTE);
			ps.executeUpdate();
			ResultSet chave = ps.getGeneratedKeys();
			chave.next();
			resultado.addRow(BigDecimal.valueOf(chave.getInt(1)));
		} finally {
			ps.close();
		}
		return resultado;
	}

	/** relatorio.pSeltSoltcProcmRelatOflin01: the user's request of the company with this protocol. */
	public static ResultSet pSeltSoltcProcmRelatOflin01(Connection conexao, Integer cEmprWebCtdia,
			Integer nProtSoltcRelatOflin, Integer nUsuarWebCtdia) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement(COLUNAS
				+ "WHERE cEmprWebCtdia = ? AND nUsuarWebCtdia = ? AND nProtSoltcRelatOflin = ?");
		ps.setObject(1, cEmprWebCtdia, Types.INTEGER);
		ps.setObject(2, nUsuarWebCtdia, Types.INTEGER);
		ps.setObject(3, nProtSoltcRelatOflin, Types.INTEGER);
		return ps.executeQuery();
	}

	/** relatorio.pSeltSoltcProcmRelatOflin02: the user's requests of the company made on that day, newest first. */
	public static ResultSet pSeltSoltcProcmRelatOflin02(Connection conexao, Integer cEmprWebCtdia,
			Timestamp hSoltcProcmRelatOflin, Integer nUsuarWebCtdia) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement(COLUNAS + "WHERE cEmprWebCtdia = ? AND nUsuarWebCtdia = ? "
				+ "AND CAST(hSoltcProcmRelatOflin AS DATE) = CAST(? AS DATE) ORDER BY nProtSoltcRelatOflin DESC");
		ps.setObject(1, cEmprWebCtdia, Types.INTEGER);
		ps.setObject(2, nUsuarWebCtdia, Types.INTEGER);
		ps.setTimestamp(3, hSoltcProcmRelatOflin);
		return ps.executeQuery();
	}

	/** relatorio.pSeltSoltcProcmRelatOflin03: the requests in this status, oldest first. */
	public static ResultSet pSeltSoltcProcmRelatOflin03(Connection conexao, String cSitProcmRelatOflin) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement(COLUNAS
				+ "WHERE cSitProcmRelatOflin = ? ORDER BY nProtSoltcRelatOflin");
		ps.setString(1, cSitProcmRelatOflin);
		return ps.executeQuery();
	}

	/** relatorio.pSeltSoltcProcmRelatOflin04: the request's data and company. */
	public static ResultSet pSeltSoltcProcmRelatOflin04(Connection conexao, Integer nProtSoltcRelatOflin) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT wDadosProcmRelat, cEmprWebCtdia "
				+ "FROM relatorio.tSoltcProcmRelatOflin WHERE nProtSoltcRelatOflin = ?");
		ps.setObject(1, nProtSoltcRelatOflin, Types.INTEGER);
		return ps.executeQuery();
	}

	/** relatorio.pUpdtSoltcProcmRelatOflin01 with the protocol only: the generator started the request now. */
	public static void pUpdtSoltcProcmRelatOflin01(Connection conexao, Integer nProtSoltcRelatOflin) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("UPDATE relatorio.tSoltcProcmRelatOflin SET "
				+ "cSitProcmRelatOflin = ?, hInicProcmRelatOflin = CURRENT_TIMESTAMP WHERE nProtSoltcRelatOflin = ?");
		try {
			ps.setString(1, INICIADO);
			ps.setObject(2, nProtSoltcRelatOflin, Types.INTEGER);
			ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	/** relatorio.pUpdtSoltcProcmRelatOflin01: writes the request's status, times and file protocol. */
	public static void pUpdtSoltcProcmRelatOflin01(Connection conexao, String cSitProcmRelatOflin,
			Timestamp hFimProcmRelatOflin, Timestamp hInicProcmRelatOflin, Integer nProtLocArq,
			Integer nProtSoltcRelatOflin) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("UPDATE relatorio.tSoltcProcmRelatOflin SET "
				+ "cSitProcmRelatOflin = ?, hFimProcmRelatOflin = ?, hInicProcmRelatOflin = ?, nProtLocArq = ? "
				+ "WHERE nProtSoltcRelatOflin = ?");
		try {
			ps.setString(1, cSitProcmRelatOflin);
			ps.setTimestamp(2, hFimProcmRelatOflin);
			ps.setTimestamp(3, hInicProcmRelatOflin);
			ps.setObject(4, nProtLocArq, Types.INTEGER);
			ps.setObject(5, nProtSoltcRelatOflin, Types.INTEGER);
			ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	/** relatorio.pUpdtSoltcProcmRelatOflin02: the request ended now in this status with this file. */
	public static void pUpdtSoltcProcmRelatOflin02(Connection conexao, String cSitProcmRelatOflin, Integer nProtLocArq,
			Integer nProtSoltcRelatOflin) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("UPDATE relatorio.tSoltcProcmRelatOflin SET "
				+ "cSitProcmRelatOflin = ?, nProtLocArq = ?, hFimProcmRelatOflin = CURRENT_TIMESTAMP "
				+ "WHERE nProtSoltcRelatOflin = ?");
		try {
			ps.setString(1, cSitProcmRelatOflin);
			ps.setObject(2, nProtLocArq, Types.INTEGER);
			ps.setObject(3, nProtSoltcRelatOflin, Types.INTEGER);
			ps.executeUpdate();
		} finally {
			ps.close();
		}
	}
}
