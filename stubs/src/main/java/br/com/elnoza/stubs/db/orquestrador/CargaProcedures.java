/*
 * Stand-in for the SQL Server stored procedures of schema "orquestrador" (master-data load of the
 * custody site, called by RoboSincronizacaoDAOImpl of part 034_service): H2 aliases
 * (db/034_service.sql) backed by these methods, which bring the custody tables of companies, funds,
 * distributors, operators and investors in line with the back office's feed (orquestrador.t*SistExter)
 * and answer what they added or changed.
 */
package br.com.elnoza.stubs.db.orquestrador;

import br.com.elnoza.stubs.db.Procedimentos;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.h2.tools.SimpleResultSet;

/**
 * Procedures of schema orquestrador; each takes its one filter (null: the whole feed).
 */
public final class CargaProcedures {

	/** ACAO of a record the load added. */
	static final String INCLUSAO = "INCLUSAO";

	/** ACAO of a record the load changed. */
	static final String ALTERACAO = "ALTERACAO";

	private CargaProcedures() {
	}

	/**
	 * orquestrador.pMltCargaEmpresa01: the companies of the feed (or the one of the 14-digit CNPJ),
	 * matched by their external code.
	 */
	public static ResultSet pMltCargaEmpresa01(Connection conexao, String cpfCNPJ) throws SQLException {
		SimpleResultSet resultado = new SimpleResultSet();
		resultado.addColumn("ACAO", Types.VARCHAR, 20, 0);
		resultado.addColumn("cEmprWebCtdia", Types.INTEGER, 10, 0);
		resultado.addColumn("iRzScial", Types.VARCHAR, 120, 0);
		resultado.addColumn("cCpfCnpj", Types.DECIMAL, 9, 0);
		resultado.addColumn("cFlialCpfCnpj", Types.DECIMAL, 4, 0);
		resultado.addColumn("cCtrlCpfCnpj", Types.DECIMAL, 2, 0);
		if (Procedimentos.somenteColunas(conexao)) {
			return resultado;
		}
		PreparedStatement ps = conexao.prepareStatement("SELECT x.cEmprCtdiaExter, x.iRzScial, x.cCpfCnpj, "
				+ "COALESCE(x.cFlialCpfCnpj, 0), x.cCtrlCpfCnpj, e.cEmprWebCtdia, e.iRzScial, e.cCpfCnpj, e.cFlialCpfCnpj, "
				+ "e.cCtrlCpfCnpj FROM orquestrador.tEmprSistExter x LEFT JOIN empresa.tEmprWebCtdia e "
				+ "ON e.cEmprCtdiaExter = x.cEmprCtdiaExter WHERE ? IS NULL OR LPAD(CAST(x.cCpfCnpj AS VARCHAR), 8, '0') "
				+ "|| LPAD(CAST(COALESCE(x.cFlialCpfCnpj, 0) AS VARCHAR), 4, '0') || LPAD(CAST(x.cCtrlCpfCnpj AS VARCHAR), 2, '0') = ? "
				+ "ORDER BY x.cEmprCtdiaExter");
		try {
			ps.setString(1, cpfCNPJ);
			ps.setString(2, cpfCNPJ);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				Object[] feed = {rs.getString(2), rs.getBigDecimal(3), rs.getBigDecimal(4), rs.getBigDecimal(5) };
				Integer codigo = (Integer) rs.getObject(6);
				String acao;
				if (codigo == null) {
					codigo = proximoCodigo(conexao);
					atualizar(conexao, "INSERT INTO empresa.tEmprWebCtdia (iRzScial, cCpfCnpj, cFlialCpfCnpj, cCtrlCpfCnpj, "
							+ "cEmprCtdiaExter, cEmprWebCtdia) VALUES (?, ?, ?, ?, ?, ?)", feed, rs.getString(1), codigo);
					acao = INCLUSAO;
				} else if (!iguais(feed, rs, 7)) {
					atualizar(conexao, "UPDATE empresa.tEmprWebCtdia SET iRzScial = ?, cCpfCnpj = ?, cFlialCpfCnpj = ?, "
							+ "cCtrlCpfCnpj = ? WHERE cEmprCtdiaExter = ? AND cEmprWebCtdia = ?", feed, rs.getString(1), codigo);
					acao = ALTERACAO;
				} else {
					continue;
				}
				resultado.addRow(acao, codigo, feed[0], feed[1], feed[2], feed[3]);
			}
		} finally {
			ps.close();
		}
		return resultado;
	}

	/**
	 * orquestrador.pMltCargaFundos01: the funds of the feed (or the one of that external code), each
	 * under the custody company of its company's external code (loaded first).
	 */
	public static ResultSet pMltCargaFundos01(Connection conexao, String cFundoInvesSistExter) throws SQLException {
		SimpleResultSet resultado = new SimpleResultSet();
		resultado.addColumn("ACAO", Types.VARCHAR, 20, 0);
		resultado.addColumn("cFundoInvesWebCtdia", Types.INTEGER, 10, 0);
		resultado.addColumn("cFundoInvesSistExter", Types.VARCHAR, 20, 0);
		resultado.addColumn("cIndcdSitFundoInvesWebCtdia", Types.VARCHAR, 1, 0);
		resultado.addColumn("cEmprWebCtdia", Types.INTEGER, 10, 0);
		resultado.addColumn("iFundoInvesWebCtdia", Types.VARCHAR, 120, 0);
		resultado.addColumn("cCnpjFundoInvesWebCtdia", Types.DECIMAL, 9, 0);
		resultado.addColumn("cFlialCnpjFundoInvesWebCtdia", Types.DECIMAL, 4, 0);
		resultado.addColumn("cCtrlCnpjFundoInvesWebCtdia", Types.DECIMAL, 2, 0);
		// the SQL Server driver hands a smallint over as Short
		resultado.addColumn("nMduloComplWebCtdia", Types.JAVA_OBJECT, 0, 0);
		if (Procedimentos.somenteColunas(conexao)) {
			return resultado;
		}
		PreparedStatement ps = conexao.prepareStatement("SELECT x.cFundoInvesSistExter, x.cIndcdSitFundoInves, e.cEmprWebCtdia, "
				+ "x.iFundoInves, x.cCnpjFundoInves, COALESCE(x.cFlialCnpjFundoInves, 0), x.cCtrlCnpjFundoInves, "
				+ "x.nMduloComplWebCtdia, f.cFundoInvesWebCtdia, f.cIndcdSitFundoInvesWebCtdia, f.cEmprWebCtdia, "
				+ "f.iFundoInvesWebCtdia, f.cCnpjFundoInvesWebCtdia, f.cFlialCnpjFundoInvesWebCtdia, "
				+ "f.cCtrlCnpjFundoInvesWebCtdia, f.nMduloComplWebCtdia FROM orquestrador.tFundoSistExter x "
				+ "LEFT JOIN empresa.tEmprWebCtdia e ON e.cEmprCtdiaExter = x.cEmprCtdiaExter "
				+ "LEFT JOIN fundos.tFundoInvesWebCtdia f ON f.cFundoInvesSistExter = x.cFundoInvesSistExter "
				+ "WHERE ? IS NULL OR x.cFundoInvesSistExter = ? ORDER BY x.cFundoInvesSistExter");
		try {
			ps.setString(1, cFundoInvesSistExter);
			ps.setString(2, cFundoInvesSistExter);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				Object[] feed = {rs.getString(2), rs.getObject(3), rs.getString(4), rs.getBigDecimal(5), rs.getBigDecimal(6),
						rs.getBigDecimal(7), Integer.valueOf(rs.getInt(8)) };
				Integer codigo = (Integer) rs.getObject(9);
				String acao;
				if (codigo == null) {
					codigo = inserir(conexao, "INSERT INTO fundos.tFundoInvesWebCtdia (cIndcdSitFundoInvesWebCtdia, cEmprWebCtdia, "
							+ "iFundoInvesWebCtdia, cCnpjFundoInvesWebCtdia, cFlialCnpjFundoInvesWebCtdia, "
							+ "cCtrlCnpjFundoInvesWebCtdia, nMduloComplWebCtdia, cFundoInvesSistExter) "
							+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?)", feed, rs.getString(1));
					acao = INCLUSAO;
				} else if (!iguais(feed, rs, 10)) {
					atualizar(conexao, "UPDATE fundos.tFundoInvesWebCtdia SET cIndcdSitFundoInvesWebCtdia = ?, cEmprWebCtdia = ?, "
							+ "iFundoInvesWebCtdia = ?, cCnpjFundoInvesWebCtdia = ?, cFlialCnpjFundoInvesWebCtdia = ?, "
							+ "cCtrlCnpjFundoInvesWebCtdia = ?, nMduloComplWebCtdia = ? WHERE cFundoInvesSistExter = ? "
							+ "AND cFundoInvesWebCtdia = ?", feed, rs.getString(1), codigo);
					acao = ALTERACAO;
				} else {
					continue;
				}
				resultado.addRow(acao, codigo, rs.getString(1), feed[0], feed[1], feed[2], feed[3], feed[4], feed[5],
						Short.valueOf(((Integer) feed[6]).shortValue()));
			}
		} finally {
			ps.close();
		}
		return resultado;
	}

	/**
	 * orquestrador.pmltCargaDistribuidor01: the distributors of the feed (or the one of that code).
	 */
	public static ResultSet pmltCargaDistribuidor01(Connection conexao, String cDtdorFundoSistExter) throws SQLException {
		SimpleResultSet resultado = new SimpleResultSet();
		resultado.addColumn("ACAO", Types.VARCHAR, 20, 0);
		resultado.addColumn("cDtdorFundoWebCtdia", Types.INTEGER, 10, 0);
		resultado.addColumn("cDtdorFundoSistExter", Types.VARCHAR, 20, 0);
		resultado.addColumn("iDtdorWebCtdia", Types.VARCHAR, 120, 0);
		resultado.addColumn("cCpfCnpj", Types.DECIMAL, 9, 0);
		resultado.addColumn("cFlialCpfCnpj", Types.DECIMAL, 4, 0);
		resultado.addColumn("cCtrlCpfCnpj", Types.DECIMAL, 2, 0);
		if (Procedimentos.somenteColunas(conexao)) {
			return resultado;
		}
		PreparedStatement ps = conexao.prepareStatement("SELECT x.cDtdorFundoSistExter, x.iDtdorFundo, x.cCpfCnpj, x.cFlialCpfCnpj, "
				+ "x.cCtrlCpfCnpj, d.cDtdorFundoWebCtdia, d.iDtdorWebCtdia, d.cCpfCnpj, d.cFlialCpfCnpj, d.cCtrlCpfCnpj "
				+ "FROM orquestrador.tDtdorSistExter x LEFT JOIN fundos.tDtdorFundoWebCtdia d "
				+ "ON d.cDtdorFundoSistExter = x.cDtdorFundoSistExter WHERE ? IS NULL OR x.cDtdorFundoSistExter = ? "
				+ "ORDER BY x.cDtdorFundoSistExter");
		try {
			ps.setString(1, cDtdorFundoSistExter);
			ps.setString(2, cDtdorFundoSistExter);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				Object[] feed = {rs.getString(2), rs.getBigDecimal(3), rs.getBigDecimal(4), rs.getBigDecimal(5) };
				Integer codigo = (Integer) rs.getObject(6);
				String acao;
				if (codigo == null) {
					codigo = inserir(conexao, "INSERT INTO fundos.tDtdorFundoWebCtdia (iDtdorWebCtdia, cCpfCnpj, cFlialCpfCnpj, "
							+ "cCtrlCpfCnpj, cDtdorFundoSistExter) VALUES (?, ?, ?, ?, ?)", feed, rs.getString(1));
					acao = INCLUSAO;
				} else if (!iguais(feed, rs, 7)) {
					atualizar(conexao, "UPDATE fundos.tDtdorFundoWebCtdia SET iDtdorWebCtdia = ?, cCpfCnpj = ?, cFlialCpfCnpj = ?, "
							+ "cCtrlCpfCnpj = ? WHERE cDtdorFundoSistExter = ? AND cDtdorFundoWebCtdia = ?", feed,
							rs.getString(1), codigo);
					acao = ALTERACAO;
				} else {
					continue;
				}
				resultado.addRow(acao, codigo, rs.getString(1), feed[0], feed[1], feed[2], feed[3]);
			}
		} finally {
			ps.close();
		}
		return resultado;
	}

	/**
	 * orquestrador.pmltCargaOperador01: the operators of the feed (or the one of that code), each
	 * under the custody distributor of its distributor's code (loaded first); answers the
	 * distributor's data beside the operator's.
	 */
	public static ResultSet pmltCargaOperador01(Connection conexao, String cOperdFundoInvesSistExter) throws SQLException {
		SimpleResultSet resultado = new SimpleResultSet();
		resultado.addColumn("ACAO", Types.VARCHAR, 20, 0);
		resultado.addColumn("cOperdFundoInvesSistExter", Types.VARCHAR, 20, 0);
		resultado.addColumn("cOperdWebCtdia", Types.INTEGER, 10, 0);
		resultado.addColumn("cCpfCnpj", Types.DECIMAL, 9, 0);
		resultado.addColumn("cFlialCpfCnpj", Types.DECIMAL, 4, 0);
		resultado.addColumn("cCtrlCpfCnpj", Types.DECIMAL, 2, 0);
		resultado.addColumn("iOperdFundoInves", Types.VARCHAR, 120, 0);
		resultado.addColumn("cDtdorFundoWebCtdia", Types.INTEGER, 10, 0);
		resultado.addColumn("cDtdorFundoSistExter", Types.VARCHAR, 20, 0);
		if (Procedimentos.somenteColunas(conexao)) {
			return resultado;
		}
		PreparedStatement ps = conexao.prepareStatement("SELECT x.cOperdFundoInvesSistExter, x.iOperdFundoInves, "
				+ "d.cDtdorFundoWebCtdia, o.cOperdWebCtdia, o.iOperdFundoInves, o.cDtdorFundoWebCtdia, d.cCpfCnpj, "
				+ "d.cFlialCpfCnpj, d.cCtrlCpfCnpj, d.cDtdorFundoSistExter FROM orquestrador.tOperdSistExter x "
				+ "JOIN fundos.tDtdorFundoWebCtdia d ON d.cDtdorFundoSistExter = x.cDtdorFundoSistExter "
				+ "LEFT JOIN fundos.tOperdWebCtdia o ON o.cOperdFundoInvesSistExter = x.cOperdFundoInvesSistExter "
				+ "WHERE ? IS NULL OR x.cOperdFundoInvesSistExter = ? ORDER BY x.cOperdFundoInvesSistExter");
		try {
			ps.setString(1, cOperdFundoInvesSistExter);
			ps.setString(2, cOperdFundoInvesSistExter);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				Object[] feed = {rs.getString(2), rs.getObject(3) };
				Integer codigo = (Integer) rs.getObject(4);
				String acao;
				if (codigo == null) {
					codigo = inserir(conexao, "INSERT INTO fundos.tOperdWebCtdia (iOperdFundoInves, cDtdorFundoWebCtdia, "
							+ "cOperdFundoInvesSistExter) VALUES (?, ?, ?)", feed, rs.getString(1));
					acao = INCLUSAO;
				} else if (!iguais(feed, rs, 5)) {
					atualizar(conexao, "UPDATE fundos.tOperdWebCtdia SET iOperdFundoInves = ?, cDtdorFundoWebCtdia = ? "
							+ "WHERE cOperdFundoInvesSistExter = ? AND cOperdWebCtdia = ?", feed, rs.getString(1), codigo);
					acao = ALTERACAO;
				} else {
					continue;
				}
				resultado.addRow(acao, rs.getString(1), codigo, rs.getBigDecimal(7), rs.getBigDecimal(8), rs.getBigDecimal(9),
						feed[0], feed[1], rs.getString(10));
			}
		} finally {
			ps.close();
		}
		return resultado;
	}

	/**
	 * orquestrador.pmltCargaCotistas01: the investors of the feed (or the one of that code), each
	 * under the custody operator of its operator's code (loaded first); a null branch: a CPF.
	 */
	public static ResultSet pmltCargaCotistas01(Connection conexao, String cSglCtstaSistExter) throws SQLException {
		SimpleResultSet resultado = new SimpleResultSet();
		resultado.addColumn("cOperdWebCtdia", Types.INTEGER, 10, 0);
		resultado.addColumn("nCtstaWebCtdia", Types.INTEGER, 10, 0);
		resultado.addColumn("cSglCtstaSistExter", Types.VARCHAR, 20, 0);
		resultado.addColumn("cCpfCnpj", Types.DECIMAL, 9, 0);
		resultado.addColumn("cFlialCpfCnpj", Types.DECIMAL, 4, 0);
		resultado.addColumn("cCtrlCpfCnpj", Types.DECIMAL, 2, 0);
		resultado.addColumn("iCtstaWebCtdia", Types.VARCHAR, 120, 0);
		resultado.addColumn("ACAO", Types.VARCHAR, 20, 0);
		if (Procedimentos.somenteColunas(conexao)) {
			return resultado;
		}
		PreparedStatement ps = conexao.prepareStatement("SELECT x.cSglCtstaSistExter, x.iCtsta, x.cCpfCnpj, x.cFlialCpfCnpj, "
				+ "x.cCtrlCpfCnpj, o.cOperdWebCtdia, c.nCtstaWebCtdia, c.iCtstaWebCtdia, c.cCpfCnpjCotista, "
				+ "c.cFlialCpfCnpjCotista, c.cCtrlCpfCnpjCotista, c.cOperdWebCtdia FROM orquestrador.tCtstaSistExter x "
				+ "JOIN fundos.tOperdWebCtdia o ON o.cOperdFundoInvesSistExter = x.cOperdFundoInvesSistExter "
				+ "LEFT JOIN perfil.tCtstaWebCtdia c ON c.cSglCtstaSistExter = x.cSglCtstaSistExter "
				+ "WHERE ? IS NULL OR x.cSglCtstaSistExter = ? ORDER BY x.cSglCtstaSistExter");
		try {
			ps.setString(1, cSglCtstaSistExter);
			ps.setString(2, cSglCtstaSistExter);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				Object[] feed = {rs.getString(2), rs.getBigDecimal(3), rs.getBigDecimal(4), rs.getBigDecimal(5), rs.getObject(6) };
				Integer codigo = (Integer) rs.getObject(7);
				String acao;
				if (codigo == null) {
					codigo = inserir(conexao, "INSERT INTO perfil.tCtstaWebCtdia (iCtstaWebCtdia, cCpfCnpjCotista, "
							+ "cFlialCpfCnpjCotista, cCtrlCpfCnpjCotista, cOperdWebCtdia, cSglCtstaSistExter) "
							+ "VALUES (?, ?, ?, ?, ?, ?)", feed, rs.getString(1));
					acao = INCLUSAO;
				} else if (!iguais(feed, rs, 8)) {
					atualizar(conexao, "UPDATE perfil.tCtstaWebCtdia SET iCtstaWebCtdia = ?, cCpfCnpjCotista = ?, "
							+ "cFlialCpfCnpjCotista = ?, cCtrlCpfCnpjCotista = ?, cOperdWebCtdia = ? "
							+ "WHERE cSglCtstaSistExter = ? AND nCtstaWebCtdia = ?", feed, rs.getString(1), codigo);
					acao = ALTERACAO;
				} else {
					continue;
				}
				resultado.addRow(feed[4], codigo, rs.getString(1), feed[1], feed[2], feed[3], feed[0], acao);
			}
		} finally {
			ps.close();
		}
		return resultado;
	}

	/** Whether the feed's values equal the custody row's, read from column primeira on. */
	private static boolean iguais(Object[] feed, ResultSet rs, int primeira) throws SQLException {
		for (int i = 0; i < feed.length; i++) {
			Object atual = rs.getObject(primeira + i);
			Object novo = feed[i];
			if (atual instanceof BigDecimal && novo instanceof BigDecimal) {
				if (((BigDecimal) atual).compareTo((BigDecimal) novo) != 0) {
					return false;
				}
			} else if (atual instanceof Number && novo instanceof Number) {
				if (((Number) atual).longValue() != ((Number) novo).longValue()) {
					return false;
				}
			} else if (atual == null ? novo != null : !atual.equals(novo)) {
				return false;
			}
		}
		return true;
	}

	private static int definir(PreparedStatement ps, Object[] valores, Object... chaves) throws SQLException {
		int i = 1;
		for (Object valor : valores) {
			ps.setObject(i++, valor);
		}
		for (Object chave : chaves) {
			ps.setObject(i++, chave);
		}
		return i;
	}

	private static void atualizar(Connection conexao, String sql, Object[] valores, Object... chaves) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement(sql);
		try {
			definir(ps, valores, chaves);
			ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	/** Inserts a row with a generated key and answers the key. */
	private static Integer inserir(Connection conexao, String sql, Object[] valores, Object... chaves) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement(sql, new int[] {1 });
		try {
			definir(ps, valores, chaves);
			ps.executeUpdate();
			ResultSet chave = ps.getGeneratedKeys();
			chave.next();
			return Integer.valueOf(chave.getInt(1));
		} finally {
			ps.close();
		}
	}

	/** The next company code (companies take no generated key). */
	private static Integer proximoCodigo(Connection conexao) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT COALESCE(MAX(cEmprWebCtdia), 0) + 1 FROM empresa.tEmprWebCtdia");
		try {
			ResultSet rs = ps.executeQuery();
			rs.next();
			return Integer.valueOf(rs.getInt(1));
		} finally {
			ps.close();
		}
	}
}
