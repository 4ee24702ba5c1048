/*
 * Stand-in for the SQL Server stored procedures of schema "conferencia" that keep the checking items of
 * the movements typed for checking (part 035_service: MovimentacaoDAOImpl, ListagemMovimentacaoDAOImpl):
 * H2 aliases (db/035_service.sql) backed by these methods, which write and read table
 * conferencia.tPendConfeMovto.
 */
package br.com.elnoza.stubs.db.conferencia;

import br.com.elnoza.stubs.db.Procedimentos;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.h2.tools.SimpleResultSet;

/**
 * Procedures of the checking items. H2 reports no parameter names, so SpringJDBCBase declares the
 * names the DAO passes in alphabetical order (ignoring case): each method takes them in that order.
 */
public final class ConferenciaProcedures {

	private static final Pattern ID_NOTA = Pattern.compile("idNota\\s*=\\s*\"(\\d+)\"");

	private ConferenciaProcedures() {
	}

	private static SimpleResultSet retorno() {
		SimpleResultSet resultado = new SimpleResultSet();
		resultado.addColumn("retorno", Types.INTEGER, 10, 0);
		resultado.addColumn("MSG", Types.VARCHAR, 255, 0);
		return resultado;
	}

	/**
	 * conferencia.pInsPendConferenciMovto01: the checking item of a movement typed for checking: its function
	 * (I inclusion, A change, E exclusion) and the movement it refers to.
	 */
	public static ResultSet pInsPendConferenciMovto01(Connection conexao, Long cNotaAplicFundoSistExter, Long cNotaAplicOrigeSistExter,
			String cTpoPendConfe) throws SQLException {
		SimpleResultSet resultado = retorno();
		if (Procedimentos.somenteColunas(conexao)) {
			return resultado;
		}
		PreparedStatement ps = conexao.prepareStatement("INSERT INTO conferencia.tPendConfeMovto (cNotaAplicFundoSistExter, "
				+ "cNotaAplicOrigeSistExter, cTpoPendConfe, cSttusPendConfe) VALUES (?, ?, ?, 'P')");
		try {
			ps.setObject(1, cNotaAplicFundoSistExter, Types.BIGINT);
			ps.setObject(2, cNotaAplicOrigeSistExter, Types.BIGINT);
			ps.setString(3, cTpoPendConfe);
			ps.executeUpdate();
		} finally {
			ps.close();
		}
		return resultado;
	}

	/**
	 * conferencia.pUpdtPendConferenciMovto01: the checking item of the movement is done (C), naming the
	 * movement it made when given; retorno 1 when the movement has no open item.
	 */
	public static ResultSet pUpdtPendConferenciMovto01(Connection conexao, String cTpoPendConfe, Long idNotaConferencia,
			Long idNotaMovimentoNovo) throws SQLException {
		SimpleResultSet resultado = retorno();
		if (Procedimentos.somenteColunas(conexao)) {
			return resultado;
		}
		PreparedStatement ps = conexao.prepareStatement("UPDATE conferencia.tPendConfeMovto SET cSttusPendConfe = 'C', "
				+ "cNotaAplicOrigeSistExter = COALESCE(?, cNotaAplicOrigeSistExter), hConfe = CURRENT_TIMESTAMP "
				+ "WHERE cNotaAplicFundoSistExter = ? AND cSttusPendConfe = 'P' AND (CAST(? AS CHAR(1)) IS NULL OR cTpoPendConfe = ?)");
		try {
			ps.setObject(1, idNotaMovimentoNovo, Types.BIGINT);
			ps.setObject(2, idNotaConferencia, Types.BIGINT);
			ps.setString(3, cTpoPendConfe);
			ps.setString(4, cTpoPendConfe);
			if (ps.executeUpdate() == 0) {
				resultado.addRow(Integer.valueOf(1), "Movimento " + idNotaConferencia + " sem pendência de conferência.");
			}
		} finally {
			ps.close();
		}
		return resultado;
	}

	/**
	 * conferencia.pSelObterMovOrigPendencia01: the checking item of a movement: its function and the
	 * movement it refers to.
	 */
	public static ResultSet pSelObterMovOrigPendencia01(Connection conexao, Long idNotaConferencia) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT CAST(cNotaAplicFundoSistExter AS INT) AS cNotaAplicFundoSistExter, "
				+ "cTpoPendConfe, CAST(COALESCE(cNotaAplicOrigeSistExter, cNotaAplicFundoSistExter) AS INT) AS cNotaAplicOrigeSistExter "
				+ "FROM conferencia.tPendConfeMovto WHERE cNotaAplicFundoSistExter = ?");
		ps.setObject(1, idNotaConferencia, Types.BIGINT);
		return ps.executeQuery();
	}

	/**
	 * conferencia.pSelObterFuncaoMovtosConferencia01: for each movement of the list
	 * (&lt;movimento idNota="..."/&gt;), in its order, the function of its checking item.
	 */
	public static ResultSet pSelObterFuncaoMovtosConferencia01(Connection conexao, String listaMovimentosConferencia)
			throws SQLException {
		SimpleResultSet resultado = retorno();
		resultado.addColumn("cTpoPendConfe", Types.VARCHAR, 1, 0);
		if (Procedimentos.somenteColunas(conexao) || listaMovimentosConferencia == null) {
			return resultado;
		}
		PreparedStatement ps = conexao.prepareStatement("SELECT cTpoPendConfe FROM conferencia.tPendConfeMovto "
				+ "WHERE cNotaAplicFundoSistExter = ?");
		try {
			Matcher nota = ID_NOTA.matcher(listaMovimentosConferencia);
			while (nota.find()) {
				ps.setLong(1, Long.parseLong(nota.group(1)));
				ResultSet funcao = ps.executeQuery();
				if (funcao.next()) {
					resultado.addRow(null, null, funcao.getString(1));
				} else {
					resultado.addRow(Integer.valueOf(1), "Movimento " + nota.group(1) + " sem pendência de conferência.", null);
				}
			}
		} finally {
			ps.close();
		}
		return resultado;
	}
}
