/*
 * Stand-in for the SQL Server stored procedures of schema "cadastro" (the Negocio DataSource) that
 * keep the investors' registration requests made on the web (the request's data as XML, its type,
 * operation and status) and their rejections, called by CadastroCustodiaDAOImpl of part
 * 024_service: H2 aliases (db/024_service.sql) backed by these methods, on tables
 * cadastro.tSoltcCadCtstaCtdia and cadastro.tRejeiSoltcCadCtsta.
 */
package br.com.elnoza.stubs.db.cadastro;

import br.com.elnoza.stubs.db.Procedimentos;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Map;

import org.h2.tools.SimpleResultSet;

/**
 * Registration request procedures. Parameters in alphabetical order (ignoring case) of the names
 * the DAO passes.
 */
public final class SolicitacaoProcedures {

	/** The parameters of pInstSoltcCadCtstaCtdia01. */
	private static final String[] INCLUSAO = {"cCpfCnpj", "cFlialCpfCnpj", "cCtrlCpfCnpj", "cIndcdSoltcCad",
			"cTpoOperSoltcCad", "wDadosCadCtsta", "nTpoSoltcCadCtsta", "nUsuarWebCtdiaRespIncl", "cEmprWebCtdia",
			"nCtstaWebCtdia", "iCliCtdia"};

	/** The parameters of pUpdtSoltcCadCtstaCtdia01. */
	private static final String[] ALTERACAO = {"nSoltcCadCtsta", "cIndcdSoltcCad", "cTpoOperSoltcCad", "wDadosCadCtsta",
			"nTpoSoltcCadCtsta", "nUsuarWebCtdiaRespIncl", "nCtstaWebCtdia"};

	private SolicitacaoProcedures() {
	}

	/**
	 * cadastro.pInstSoltcCadCtstaCtdia01: stores a new request, made now.
	 *
	 * @return cdRetorno the request's number
	 */
	public static ResultSet pInstSoltcCadCtstaCtdia01(Connection c, String... valores) throws SQLException {
		if (Procedimentos.somenteColunas(c)) {
			return numero("cdRetorno", Types.DECIMAL, null);
		}
		Map<String, String> p = Resultado.parametros(INCLUSAO, valores);
		PreparedStatement ps = c.prepareStatement("INSERT INTO cadastro.tSoltcCadCtstaCtdia (cCpfCnpj, cFlialCpfCnpj, "
				+ "cCtrlCpfCnpj, cIndcdSoltcCad, cTpoOperSoltcCad, wDadosCadCtsta, nTpoSoltcCadCtsta, nUsuarWebCtdiaRespIncl, "
				+ "cEmprWebCtdia, nCtstaWebCtdia, iCliCtdia, hInclSoltcCad, hUltManutSoltcCad) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", Statement.RETURN_GENERATED_KEYS);
		try {
			for (int i = 0; i < INCLUSAO.length; i++) {
				ps.setString(i + 1, p.get(INCLUSAO[i].toUpperCase()));
			}
			ps.executeUpdate();
			ResultSet chave = ps.getGeneratedKeys();
			chave.next();
			return numero("cdRetorno", Types.DECIMAL, new BigDecimal(chave.getInt(1)));
		} finally {
			ps.close();
		}
	}

	/**
	 * cadastro.pUpdtSoltcCadCtstaCtdia01: rewrites the request's status, operation, type and data.
	 *
	 * @return cdRetorno 0, or -1 when there is no request with that number
	 */
	public static ResultSet pUpdtSoltcCadCtstaCtdia01(Connection c, String... valores) throws SQLException {
		if (Procedimentos.somenteColunas(c)) {
			return numero("cdRetorno", Types.INTEGER, null);
		}
		Map<String, String> p = Resultado.parametros(ALTERACAO, valores);
		PreparedStatement ps = c.prepareStatement("UPDATE cadastro.tSoltcCadCtstaCtdia SET cIndcdSoltcCad = ?, "
				+ "cTpoOperSoltcCad = ?, wDadosCadCtsta = ?, nTpoSoltcCadCtsta = ?, nUsuarWebCtdiaRespIncl = ?, "
				+ "nCtstaWebCtdia = ?, hUltManutSoltcCad = CURRENT_TIMESTAMP WHERE nSoltcCadCtsta = ?");
		try {
			ps.setString(1, p.get("CINDCDSOLTCCAD"));
			ps.setString(2, p.get("CTPOOPERSOLTCCAD"));
			ps.setString(3, p.get("WDADOSCADCTSTA"));
			ps.setString(4, p.get("NTPOSOLTCCADCTSTA"));
			ps.setString(5, p.get("NUSUARWEBCTDIARESPINCL"));
			ps.setString(6, p.get("NCTSTAWEBCTDIA"));
			ps.setString(7, p.get("NSOLTCCADCTSTA"));
			return numero("cdRetorno", Types.INTEGER, Integer.valueOf(ps.executeUpdate() == 0 ? -1 : 0));
		} finally {
			ps.close();
		}
	}

	/**
	 * cadastro.pSeltSoltcCadCtstaCtdia01: the request with this number (of this company, when one
	 * is given).
	 */
	public static ResultSet pSeltSoltcCadCtstaCtdia01(Connection c, Integer cEmprWebCtdia, Integer nSoltcCadCtsta)
			throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT * FROM cadastro.tSoltcCadCtstaCtdia WHERE nSoltcCadCtsta = ? "
				+ "AND (CAST(? AS INT) IS NULL OR cEmprWebCtdia = ?)");
		ps.setObject(1, nSoltcCadCtsta, Types.INTEGER);
		ps.setObject(2, cEmprWebCtdia, Types.INTEGER);
		ps.setObject(3, cEmprWebCtdia, Types.INTEGER);
		return Resultado.de(ps);
	}

	/**
	 * cadastro.pInstRejeiSoltcCadCtsta01: records why the request was rejected.
	 *
	 * @return nRejeiSoltcCadCtsta the rejection's number
	 */
	public static ResultSet pInstRejeiSoltcCadCtsta01(Connection c, Timestamp hRejeiSoltcCad, Integer nSoltcCadCtsta,
			Integer nUsuarWebCtdia, String rMotvoRejeiSoltcCad) throws SQLException {
		if (Procedimentos.somenteColunas(c)) {
			return numero("nRejeiSoltcCadCtsta", Types.DECIMAL, null);
		}
		PreparedStatement ps = c.prepareStatement("INSERT INTO cadastro.tRejeiSoltcCadCtsta (nSoltcCadCtsta, hRejeiSoltcCad, "
				+ "rMotvoRejeiSoltcCad, nUsuarWebCtdia) VALUES (?, COALESCE(?, CURRENT_TIMESTAMP), ?, ?)",
				Statement.RETURN_GENERATED_KEYS);
		try {
			ps.setObject(1, nSoltcCadCtsta, Types.INTEGER);
			ps.setTimestamp(2, hRejeiSoltcCad);
			ps.setString(3, rMotvoRejeiSoltcCad);
			ps.setObject(4, nUsuarWebCtdia, Types.INTEGER);
			ps.executeUpdate();
			ResultSet chave = ps.getGeneratedKeys();
			chave.next();
			return numero("nRejeiSoltcCadCtsta", Types.DECIMAL, new BigDecimal(chave.getInt(1)));
		} finally {
			ps.close();
		}
	}

	/**
	 * cadastro.pSeltRejeiSoltcCadCtsta01: the request's rejections.
	 */
	public static ResultSet pSeltRejeiSoltcCadCtsta01(Connection c, Integer nSoltcCadCtsta) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT nSoltcCadCtsta, nRejeiSoltcCadCtsta, hRejeiSoltcCad, "
				+ "rMotvoRejeiSoltcCad, nUsuarWebCtdia FROM cadastro.tRejeiSoltcCadCtsta WHERE nSoltcCadCtsta = ? "
				+ "ORDER BY nRejeiSoltcCadCtsta");
		ps.setObject(1, nSoltcCadCtsta, Types.INTEGER);
		return Resultado.de(ps);
	}

	private static ResultSet numero(String coluna, int tipo, Object valor) {
		SimpleResultSet linhas = new SimpleResultSet();
		linhas.addColumn(coluna, tipo, 10, 0);
		linhas.addRow(valor);
		return linhas;
	}
}
