/*
 * Stand-in for the SQL Server stored procedures of schema "dbo" (clearings) that keep the execution
 * records of the batch uploads of part 027_service (UploadDAOImpl): H2 aliases (db/027_service.sql)
 * backed by these methods, on table dbo.tRegExecClerg (one row per execution number and file).
 */
package br.com.elnoza.stubs.db.clearings;

import br.com.elnoza.stubs.db.Procedimentos;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

import org.h2.tools.SimpleResultSet;

/**
 * Execution-record procedures; parameters in alphabetical order of their names (ignoring case).
 * dbo.pMlttRegExecClerg par_tipoAcao: 4 a new execution number (no par_nRegExec given), 1 the record
 * of one file of the execution opened (started now), 3 its description changed (progress), 2 closed
 * with its status, description and the end time; the execution number is returned as par_nRegExec.
 * dbo.pSeltRegExecClerg par_tipoAcao: 1 the record of the execution and file, 2 the user's records of
 * the clearing house and statement type, newest first.
 */
public final class RegistroExecucaoProcedures {

	private static final int ABRIR = 1;

	private static final int FECHAR = 2;

	private static final int DESCREVER = 3;

	private static final String COLUNAS = "nRegExec, nRegFileExec, nCmara, cTpoExtrt, dMovtoClerg, nRemssMovto, nStaExec, "
			+ "rDesStaExec, rFileName, hIniExec, hFimExec, cFuncBdscoManut";

	private RegistroExecucaoProcedures() {
	}

	/** dbo.pMlttRegExecClerg without par_nRegExec (action 4): the next execution number. */
	public static ResultSet pMlttRegExecClerg(Connection conexao, BigDecimal par_cFuncBdscoManut, BigDecimal par_cTpoExtrt,
			Timestamp par_dMovtoClerg, BigDecimal par_nCmara, Short par_nRegFileExec, BigDecimal par_nRemssMovto,
			BigDecimal par_nStaExec, String par_rDesStaExec, String par_rFileName, Short par_tipoAcao) throws SQLException {
		SimpleResultSet resultado = saida();
		if (Procedimentos.somenteColunas(conexao)) {
			return resultado;
		}
		ResultSet rs = conexao.prepareStatement("SELECT NEXT VALUE FOR dbo.sqRegExecClerg").executeQuery();
		rs.next();
		resultado.addRow(BigDecimal.valueOf(rs.getLong(1)));
		return resultado;
	}

	/** dbo.pMlttRegExecClerg with par_nRegExec: opens (1), describes (3) or closes (2) the record of the file. */
	public static ResultSet pMlttRegExecClerg(Connection conexao, BigDecimal par_cFuncBdscoManut, BigDecimal par_cTpoExtrt,
			Timestamp par_dMovtoClerg, BigDecimal par_nCmara, Integer par_nRegExec, Short par_nRegFileExec,
			BigDecimal par_nRemssMovto, BigDecimal par_nStaExec, String par_rDesStaExec, String par_rFileName, Short par_tipoAcao)
			throws SQLException {
		SimpleResultSet resultado = saida();
		if (Procedimentos.somenteColunas(conexao)) {
			return resultado;
		}
		int acao = par_tipoAcao == null ? 0 : par_tipoAcao.intValue();
		Date dia = par_dMovtoClerg == null ? null : new Date(par_dMovtoClerg.getTime());
		PreparedStatement ps;
		if (acao == ABRIR) {
			ps = conexao.prepareStatement("INSERT INTO dbo.tRegExecClerg (nRegExec, nRegFileExec, nCmara, cTpoExtrt, dMovtoClerg, "
					+ "nRemssMovto, nStaExec, rDesStaExec, rFileName, cFuncBdscoManut, hIniExec) "
					+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, CURRENT_TIMESTAMP)");
			Object[] valores = {par_nRegExec, par_nRegFileExec, par_nCmara, par_cTpoExtrt, dia, par_nRemssMovto, par_nStaExec,
				par_rDesStaExec, par_rFileName, par_cFuncBdscoManut};
			for (int i = 0; i < valores.length; i++) {
				ps.setObject(i + 1, valores[i]);
			}
		} else if (acao == DESCREVER) {
			ps = conexao.prepareStatement("UPDATE dbo.tRegExecClerg SET rDesStaExec = ? WHERE nRegExec = ? AND nRegFileExec = ?");
			ps.setString(1, par_rDesStaExec);
			ps.setObject(2, par_nRegExec);
			ps.setObject(3, par_nRegFileExec);
		} else if (acao == FECHAR) {
			ps = conexao.prepareStatement("UPDATE dbo.tRegExecClerg SET nCmara = ?, cTpoExtrt = ?, dMovtoClerg = ?, nRemssMovto = ?, "
					+ "nStaExec = ?, rDesStaExec = ?, cFuncBdscoManut = ?, hFimExec = CURRENT_TIMESTAMP WHERE nRegExec = ? AND nRegFileExec = ?");
			Object[] valores = {par_nCmara, par_cTpoExtrt, dia, par_nRemssMovto, par_nStaExec, par_rDesStaExec, par_cFuncBdscoManut,
				par_nRegExec, par_nRegFileExec};
			for (int i = 0; i < valores.length; i++) {
				ps.setObject(i + 1, valores[i]);
			}
		} else {
			return resultado;
		}
		try {
			ps.executeUpdate();
		} finally {
			ps.close();
		}
		resultado.addRow(par_nRegExec == null ? null : BigDecimal.valueOf(par_nRegExec.longValue()));
		return resultado;
	}

	private static SimpleResultSet saida() {
		SimpleResultSet resultado = new SimpleResultSet();
		resultado.addColumn("par_nRegExec", Types.DECIMAL, 10, 0);
		return resultado;
	}

	/** dbo.pSeltRegExecClerg (action 1): the record of the execution and file. */
	public static ResultSet pSeltRegExecClerg(Connection conexao, BigDecimal par_cFuncBdscoManut, BigDecimal par_cTpoExtrt,
			BigDecimal par_nCmara, Integer par_nRegExec, Short par_nRegFileExec, Short par_tipoAcao) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT " + COLUNAS + " FROM dbo.tRegExecClerg WHERE nRegExec = ? "
				+ "AND nRegFileExec = ?");
		ps.setObject(1, par_nRegExec, Types.INTEGER);
		ps.setObject(2, par_nRegFileExec, Types.SMALLINT);
		return registros(conexao, ps);
	}

	/** dbo.pSeltRegExecClerg (action 2): the user's records of the clearing house and statement type, newest first. */
	public static ResultSet pSeltRegExecClerg(Connection conexao, BigDecimal par_cFuncBdscoManut, BigDecimal par_cTpoExtrt,
			Timestamp par_dMovtoClerg, BigDecimal par_nCmara, Integer par_nRegExec, Short par_nRegFileExec,
			BigDecimal par_nRemssMovto, Short par_tipoAcao) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT " + COLUNAS + " FROM dbo.tRegExecClerg WHERE nCmara = ? "
				+ "AND cTpoExtrt = ? AND cFuncBdscoManut = ? ORDER BY hIniExec DESC, nRegExec DESC, nRegFileExec DESC");
		ps.setBigDecimal(1, par_nCmara);
		ps.setBigDecimal(2, par_cTpoExtrt);
		ps.setBigDecimal(3, par_cFuncBdscoManut);
		return registros(conexao, ps);
	}

	private static ResultSet registros(Connection conexao, PreparedStatement ps) throws SQLException {
		SimpleResultSet resultado = new SimpleResultSet();
		resultado.addColumn("nRegExec", Types.INTEGER, 10, 0);
		// SQL Server's driver reads a smallint as Short (the DAO casts it); H2 reads SMALLINT as
		// Integer, so the value goes as a Java object.
		resultado.addColumn("nRegFileExec", Types.JAVA_OBJECT, 5, 0);
		for (String coluna : new String[] {"nCmara", "cTpoExtrt"}) {
			resultado.addColumn(coluna, Types.DECIMAL, 5, 0);
		}
		resultado.addColumn("dMovtoClerg", Types.DATE, 10, 0);
		resultado.addColumn("nRemssMovto", Types.DECIMAL, 10, 0);
		resultado.addColumn("nStaExec", Types.DECIMAL, 5, 0);
		resultado.addColumn("rDesStaExec", Types.VARCHAR, 500, 0);
		resultado.addColumn("rFileName", Types.VARCHAR, 500, 0);
		resultado.addColumn("hIniExec", Types.TIMESTAMP, 26, 0);
		resultado.addColumn("hFimExec", Types.TIMESTAMP, 26, 0);
		resultado.addColumn("cFuncBdscoManut", Types.DECIMAL, 10, 0);
		try {
			if (Procedimentos.somenteColunas(conexao)) {
				return resultado;
			}
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				resultado.addRow(Integer.valueOf(rs.getInt(1)), Short.valueOf(rs.getShort(2)), rs.getBigDecimal(3), rs.getBigDecimal(4),
						rs.getDate(5), rs.getBigDecimal(6), rs.getBigDecimal(7), rs.getString(8), rs.getString(9), rs.getTimestamp(10),
						rs.getTimestamp(11), rs.getBigDecimal(12));
			}
		} finally {
			ps.close();
		}
		return resultado;
	}
}
