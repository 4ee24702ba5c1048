/*
 * Stand-in for the SQL Server stored procedures of schema "fileserv" (records of the files of the
 * custody file server, called by FileServerDAOImpl of part 033_service): H2 aliases
 * (db/033_service.sql) backed by these methods, which write and read table fileserv.tArqProcm.
 */
package br.com.elnoza.stubs.db.fileserv;

import br.com.elnoza.stubs.db.Procedimentos;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

/**
 * Procedures of schema fileserv. Parameters in alphabetical order of their names.
 */
public final class FileServProcedures {

	private static final String COLUNAS = "cGrpFunclWebCtdia, nProtLocArq, hInclArqProcm, iArqProcm, "
			+ "hUltAtulzArqProcm, cSglExtenArq";

	private FileServProcedures() {
	}

	/**
	 * fileserv.pInsDadosArquivo01: records a new file and returns its record. The location given
	 * ends in the file name ("[path.base]/group/name"); the record keeps it with the new protocol
	 * number as the folder of the file ("[path.base]/group/protocol/name"), the folder the file
	 * server writes each file into.
	 */
	public static ResultSet pInsDadosArquivo01(Connection c, Integer cGrpFunclWebCtdia, String cSglExtenArq,
			String iArqProcm, Long mTmnhoArqRep) throws SQLException {
		if (Procedimentos.somenteColunas(c)) {
			return porProtocolo(c, null);
		}
		Integer protocolo;
		PreparedStatement ps = c.prepareStatement("INSERT INTO fileserv.tArqProcm (cGrpFunclWebCtdia, iArqProcm, "
				+ "mTmnhoArqRep, cSglExtenArq, hInclArqProcm) VALUES (?, ?, ?, ?, CURRENT_TIMESTAMP)",
				Statement.RETURN_GENERATED_KEYS);
		try {
			ps.setObject(1, cGrpFunclWebCtdia, Types.INTEGER);
			ps.setString(2, iArqProcm);
			ps.setObject(3, mTmnhoArqRep, Types.BIGINT);
			ps.setString(4, cSglExtenArq);
			ps.executeUpdate();
			ResultSet chaves = ps.getGeneratedKeys();
			chaves.next();
			protocolo = Integer.valueOf(chaves.getInt(1));
		} finally {
			ps.close();
		}
		int barra = Math.max(iArqProcm.lastIndexOf('/'), iArqProcm.lastIndexOf('\\'));
		String local = iArqProcm.substring(0, barra + 1) + protocolo
				+ (barra >= 0 ? iArqProcm.charAt(barra) : '/') + iArqProcm.substring(barra + 1);
		PreparedStatement upd = c.prepareStatement("UPDATE fileserv.tArqProcm SET iArqProcm = ? WHERE nProtLocArq = ?");
		try {
			upd.setString(1, local);
			upd.setInt(2, protocolo.intValue());
			upd.executeUpdate();
		} finally {
			upd.close();
		}
		return porProtocolo(c, protocolo);
	}

	/**
	 * fileserv.pSelDadosArquivo01: the record of the file (no row when there is none).
	 */
	public static ResultSet pSelDadosArquivo01(Connection c, Integer nProtLocArq) throws SQLException {
		return porProtocolo(c, nProtLocArq);
	}

	/**
	 * fileserv.pUpdDadosArquivo01: the new size and extension of the file, changed now; returns the
	 * record (no row when there is none).
	 */
	public static ResultSet pUpdDadosArquivo01(Connection c, String cSglExtenArq, Long mTmnhoArqRep, Integer nProtLocArq)
			throws SQLException {
		if (!Procedimentos.somenteColunas(c)) {
			PreparedStatement ps = c.prepareStatement("UPDATE fileserv.tArqProcm SET mTmnhoArqRep = ?, cSglExtenArq = ?, "
					+ "hUltAtulzArqProcm = CURRENT_TIMESTAMP WHERE nProtLocArq = ?");
			try {
				ps.setObject(1, mTmnhoArqRep, Types.BIGINT);
				ps.setString(2, cSglExtenArq);
				ps.setObject(3, nProtLocArq, Types.INTEGER);
				ps.executeUpdate();
			} finally {
				ps.close();
			}
		}
		return porProtocolo(c, nProtLocArq);
	}

	/**
	 * fileserv.pDelDadosArquivo01: removes the record of the file.
	 */
	public static void pDelDadosArquivo01(Connection c, Integer nProtLocArq) throws SQLException {
		PreparedStatement ps = c.prepareStatement("DELETE FROM fileserv.tArqProcm WHERE nProtLocArq = ?");
		try {
			ps.setObject(1, nProtLocArq, Types.INTEGER);
			ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	private static ResultSet porProtocolo(Connection c, Integer nProtLocArq) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT " + COLUNAS + " FROM fileserv.tArqProcm WHERE nProtLocArq = ?");
		ps.setObject(1, nProtLocArq, Types.INTEGER);
		return ps.executeQuery();
	}
}
