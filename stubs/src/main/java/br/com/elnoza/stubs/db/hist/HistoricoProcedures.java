/*
 * Stand-in for the SQL Server stored procedures of schema "hist" (operation history of the custody
 * site, called by HistoricoDAOImpl of part 038_service): H2 aliases (db/038_service.sql) backed by
 * these methods, which store the entries in table hist.tHistAtvddCli and read them back.
 */
package br.com.elnoza.stubs.db.hist;

import br.com.elnoza.stubs.db.Procedimentos;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

import org.h2.tools.SimpleResultSet;

/**
 * Procedures of schema hist; parameters in alphabetical order of the names the DAO passes.
 */
public final class HistoricoProcedures {

	private HistoricoProcedures() {
	}

	/**
	 * hist.pInsHistorico01: stores an entry of the user's activity, timed now; answers its time.
	 */
	public static ResultSet pInsHistorico01(Connection conexao, Integer cEmprWebCtdia, Integer cFunclWebCtdia,
			Integer cOperWebCtdia, Integer cPrfilAcssoWebCtdia, Integer nSessWebCtdia, Integer nUsuarAlvoAlt,
			Integer nUsuarWebCtdia, String wAtvddRealzCli) throws SQLException {
		SimpleResultSet resultado = new SimpleResultSet();
		resultado.addColumn("hAtvddCli", Types.TIMESTAMP, 0, 0);
		if (Procedimentos.somenteColunas(conexao)) {
			return resultado;
		}
		Timestamp hora = new Timestamp(System.currentTimeMillis());
		// an entry is known by its time and user: a second entry of the user in the same instant
		// comes a microsecond after the last
		PreparedStatement ultima = conexao.prepareStatement(
				"SELECT MAX(hAtvddCli) FROM hist.tHistAtvddCli WHERE nUsuarWebCtdia = ?");
		try {
			ultima.setObject(1, nUsuarWebCtdia, Types.INTEGER);
			ResultSet rs = ultima.executeQuery();
			Timestamp anterior = rs.next() ? rs.getTimestamp(1) : null;
			if (anterior != null && !hora.after(anterior)) {
				hora = Timestamp.from(anterior.toInstant().plusNanos(1000));
			}
		} finally {
			ultima.close();
		}
		PreparedStatement ps = conexao.prepareStatement("INSERT INTO hist.tHistAtvddCli (hAtvddCli, nUsuarWebCtdia, "
				+ "nSessWebCtdia, cFunclWebCtdia, cOperWebCtdia, wAtvddRealzCli, cEmprWebCtdia, nUsuarAlvoAlt, "
				+ "cPrfilAcssoWebCtdia) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)");
		try {
			ps.setTimestamp(1, hora);
			ps.setObject(2, nUsuarWebCtdia, Types.INTEGER);
			ps.setObject(3, nSessWebCtdia, Types.INTEGER);
			ps.setObject(4, cFunclWebCtdia, Types.INTEGER);
			ps.setObject(5, cOperWebCtdia, Types.INTEGER);
			ps.setString(6, wAtvddRealzCli);
			ps.setObject(7, cEmprWebCtdia, Types.INTEGER);
			ps.setObject(8, nUsuarAlvoAlt, Types.INTEGER);
			ps.setObject(9, cPrfilAcssoWebCtdia, Types.INTEGER);
			ps.executeUpdate();
		} finally {
			ps.close();
		}
		resultado.addRow(hora);
		return resultado;
	}

	/**
	 * hist.pSelListaHistorico02: the company's entries from dataDe to dataAte (whole days), of the
	 * target profile and user when given, newest first.
	 */
	public static ResultSet pSelListaHistorico02(Connection conexao, Integer cEmprWebCtdia, Integer cPrfilAcssoWebCtdia,
			Timestamp dataAte, Timestamp dataDe, Integer nUsuarAlvoAlt) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT h.hAtvddCli, h.nUsuarAlvoAlt, h.nUsuarWebCtdia, "
				+ "h.cPrfilAcssoWebCtdia, h.cFunclWebCtdia, f.iFunclWebCtdia FROM hist.tHistAtvddCli h "
				+ "LEFT JOIN perfil.tFunclWebCtdia f ON f.cFunclWebCtdia = h.cFunclWebCtdia "
				+ "WHERE h.cEmprWebCtdia = ? AND (? IS NULL OR h.cPrfilAcssoWebCtdia = ?) "
				+ "AND (? IS NULL OR h.nUsuarAlvoAlt = ?) "
				+ "AND (CAST(? AS DATE) IS NULL OR CAST(h.hAtvddCli AS DATE) >= CAST(? AS DATE)) "
				+ "AND (CAST(? AS DATE) IS NULL OR CAST(h.hAtvddCli AS DATE) <= CAST(? AS DATE)) "
				+ "ORDER BY h.hAtvddCli DESC");
		ps.setObject(1, cEmprWebCtdia, Types.INTEGER);
		ps.setObject(2, cPrfilAcssoWebCtdia, Types.INTEGER);
		ps.setObject(3, cPrfilAcssoWebCtdia, Types.INTEGER);
		ps.setObject(4, nUsuarAlvoAlt, Types.INTEGER);
		ps.setObject(5, nUsuarAlvoAlt, Types.INTEGER);
		ps.setTimestamp(6, dataDe);
		ps.setTimestamp(7, dataDe);
		ps.setTimestamp(8, dataAte);
		ps.setTimestamp(9, dataAte);
		return ps.executeQuery();
	}

	/**
	 * hist.pSelDetalhesHistorico01: what the user did in the entry of that time.
	 */
	public static ResultSet pSelDetalhesHistorico01(Connection conexao, Timestamp hAtvddCli, Integer nUsuarWebCtdia)
			throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT CAST(wAtvddRealzCli AS VARCHAR) AS wAtvddRealzCli "
				+ "FROM hist.tHistAtvddCli WHERE hAtvddCli = ? AND nUsuarWebCtdia = ?");
		ps.setTimestamp(1, hAtvddCli);
		ps.setObject(2, nUsuarWebCtdia, Types.INTEGER);
		return ps.executeQuery();
	}
}
