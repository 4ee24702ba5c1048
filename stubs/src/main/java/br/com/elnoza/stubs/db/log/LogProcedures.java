/*
 * Stand-in for the SQL Server stored procedures of the channel log database (JNDI log/Database),
 * called by the log API of part 048_log (TransmissorDataSource, TransmissorDriverManager) as
 * "exec sp_X ?,...": H2 aliases (db/048_log.sql) backed by these methods, which keep the
 * applications and categories that log, the state of each category's transmission and the
 * messages shipped, in the tables of schema PUBLIC.
 */
package br.com.elnoza.stubs.db.log;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.h2.tools.SimpleResultSet;

import br.com.elnoza.stubs.db.Procedimentos;

/**
 * Procedures of the log database; parameters in the order the log API binds them.
 */
public final class LogProcedures {

	private LogProcedures() {
	}

	/**
	 * sp_IdentificaAplicacao: registers the application (name, instance, address, coding) and the
	 * category on first call; one row: the application's code and the category's code.
	 */
	public static ResultSet sp_IdentificaAplicacao(Connection conexao, String nomeAplicacao, String nomeCategoria,
			Integer instancia, String enderecoIp, Integer codificacao) throws SQLException {
		SimpleResultSet resultado = new SimpleResultSet();
		resultado.addColumn("cAplicLog", java.sql.Types.INTEGER, 10, 0);
		resultado.addColumn("cCatgrLog", java.sql.Types.INTEGER, 10, 0);
		if (Procedimentos.somenteColunas(conexao)) {
			return resultado;
		}
		Integer aplicacao = buscarCodigo(conexao, "SELECT cAplicLog FROM tAplicLog WHERE nAplicLog = ? AND nInstcAplic = ?",
				nomeAplicacao, instancia);
		if (aplicacao == null) {
			PreparedStatement ps = conexao.prepareStatement(
					"INSERT INTO tAplicLog (nAplicLog, nInstcAplic, eIpAplic, cCodifLog) VALUES (?, ?, ?, ?)");
			try {
				ps.setString(1, nomeAplicacao);
				ps.setObject(2, instancia);
				ps.setString(3, enderecoIp);
				ps.setObject(4, codificacao);
				ps.executeUpdate();
			} finally {
				ps.close();
			}
			aplicacao = buscarCodigo(conexao, "SELECT cAplicLog FROM tAplicLog WHERE nAplicLog = ? AND nInstcAplic = ?",
					nomeAplicacao, instancia);
		}
		Integer categoria = buscarCodigo(conexao, "SELECT cCatgrLog FROM tCatgrLog WHERE nCatgrLog = ? AND cAplicLog = ?",
				nomeCategoria, aplicacao);
		if (categoria == null) {
			PreparedStatement ps = conexao.prepareStatement(
					"INSERT INTO tCatgrLog (cAplicLog, nCatgrLog, qCtrlTransm) VALUES (?, ?, 0)");
			try {
				ps.setInt(1, aplicacao);
				ps.setString(2, nomeCategoria);
				ps.executeUpdate();
			} finally {
				ps.close();
			}
			categoria = buscarCodigo(conexao, "SELECT cCatgrLog FROM tCatgrLog WHERE nCatgrLog = ? AND cAplicLog = ?",
					nomeCategoria, aplicacao);
		}
		resultado.addRow(aplicacao, categoria);
		return resultado;
	}

	/**
	 * sp_IniciaTX: the transmission the category left unfinished: one row with the file being
	 * shipped (null if none) and the offset of the last message stored from it (0 if none).
	 */
	public static ResultSet sp_IniciaTX(Connection conexao, Integer aplicacao, Integer categoria) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT MAX(nArqTransm) AS nArqTransm, "
				+ "COALESCE(MAX(qCtrlTransm), 0) AS qCtrlTransm FROM tCatgrLog WHERE cAplicLog = ? AND cCatgrLog = ?");
		ps.setObject(1, aplicacao);
		ps.setObject(2, categoria);
		return ps.executeQuery();
	}

	/**
	 * sp_GravaLog: stores one message and records, for the category, the file and offset reached.
	 */
	public static void sp_GravaLog(Connection conexao, Integer aplicacao, Integer controle, Integer categoria,
			String nomeArquivo, String dataHora, Integer tipo, String codigoRetorno, String nomeBean, String mensagem)
			throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("INSERT INTO tMsgLog (cAplicLog, cCatgrLog, nArqLog, "
				+ "qCtrlArq, dHoraMsg, cTpoMsg, cRetorMsg, nBeanMsg, wMsgLog) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)");
		try {
			ps.setObject(1, aplicacao);
			ps.setObject(2, categoria);
			ps.setString(3, nomeArquivo);
			ps.setObject(4, controle);
			ps.setString(5, dataHora);
			ps.setObject(6, tipo);
			ps.setString(7, codigoRetorno);
			ps.setString(8, nomeBean);
			ps.setString(9, mensagem);
			ps.executeUpdate();
		} finally {
			ps.close();
		}
		atualizarTransmissao(conexao, aplicacao, categoria, nomeArquivo, controle);
	}

	/**
	 * sp_FinalizaLog: the category's file was shipped whole; no transmission is left pending.
	 */
	public static void sp_FinalizaLog(Connection conexao, Integer aplicacao, Integer categoria) throws SQLException {
		atualizarTransmissao(conexao, aplicacao, categoria, null, 0);
	}

	private static void atualizarTransmissao(Connection conexao, Integer aplicacao, Integer categoria, String arquivo,
			Integer controle) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement(
				"UPDATE tCatgrLog SET nArqTransm = ?, qCtrlTransm = ? WHERE cAplicLog = ? AND cCatgrLog = ?");
		try {
			ps.setString(1, arquivo);
			ps.setObject(2, controle);
			ps.setObject(3, aplicacao);
			ps.setObject(4, categoria);
			ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	private static Integer buscarCodigo(Connection conexao, String sql, String nome, Integer numero) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement(sql);
		try {
			ps.setString(1, nome);
			ps.setObject(2, numero);
			ResultSet rs = ps.executeQuery();
			return rs.next() ? Integer.valueOf(rs.getInt(1)) : null;
		} finally {
			ps.close();
		}
	}
}
