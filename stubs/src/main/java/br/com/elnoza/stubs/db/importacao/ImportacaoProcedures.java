/*
 * Stand-in for the SQL Server stored procedures of schema "importacao" that keep the movement import
 * protocols of part 035_service (ImportacaoDAOImpl) and the imports of a web session with their
 * records: H2 aliases (db/035_service.sql) backed by these methods, which write and read tables
 * importacao.tProtMovtcFundoInves, tProcmMovtcLote and tRegImporMovto.
 */
package br.com.elnoza.stubs.db.importacao;

import br.com.elnoza.stubs.db.Procedimentos;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;

import org.h2.tools.SimpleResultSet;

/**
 * Procedures of the import protocols. H2 reports no parameter names, so SpringJDBCBase declares the
 * names the DAO passes in alphabetical order (ignoring case): each method takes them in that order.
 */
public final class ImportacaoProcedures {

	private ImportacaoProcedures() {
	}

	/**
	 * importacao.pInsProtMovtcFundoInves01: opens a protocol for the company's user, created today and
	 * not yet processed; one row: its number (cProtExter).
	 */
	public static ResultSet pInsProtMovtcFundoInves01(Connection conexao, Integer cEmprWebCtdia, String cUsuarManut,
			Integer nUsuarWebCtdia) throws SQLException {
		SimpleResultSet resultado = new SimpleResultSet();
		resultado.addColumn("cProtExter", Types.BIGINT, 19, 0);
		if (Procedimentos.somenteColunas(conexao)) {
			return resultado;
		}
		PreparedStatement ps = conexao.prepareStatement("INSERT INTO importacao.tProtMovtcFundoInves (dCriacProt, "
				+ "cEmprWebCtdia, nUsuarWebCtdia, cUsuarManut) VALUES (CURRENT_DATE, ?, ?, ?)", Statement.RETURN_GENERATED_KEYS);
		try {
			ps.setObject(1, cEmprWebCtdia, Types.INTEGER);
			ps.setObject(2, nUsuarWebCtdia, Types.INTEGER);
			ps.setString(3, cUsuarManut);
			ps.executeUpdate();
			ResultSet chave = ps.getGeneratedKeys();
			chave.next();
			resultado.addRow(Long.valueOf(chave.getLong(1)));
		} finally {
			ps.close();
		}
		return resultado;
	}

	/**
	 * importacao.pUpdProtMovtcFundoInves01: the outcome of a protocol (service return, record counts,
	 * status).
	 */
	public static void pUpdProtMovtcFundoInves01(Connection conexao, Long cProt, String cRetorServc, String cSttusSitProcmProt,
			Integer qRegDespr, Integer qRegErro, Integer qRegLido, Integer qRegNaoImpor, Integer qRegScess, String rRetorServc)
			throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("UPDATE importacao.tProtMovtcFundoInves SET cRetorServc = ?, "
				+ "rRetorServc = ?, qRegLido = ?, qRegDespr = ?, qRegNaoImpor = ?, qRegScess = ?, qRegErro = ?, cSitProcmProt = ? "
				+ "WHERE cProtExter = ?");
		try {
			ps.setString(1, cRetorServc);
			ps.setString(2, rRetorServc);
			ps.setObject(3, qRegLido, Types.INTEGER);
			ps.setObject(4, qRegDespr, Types.INTEGER);
			ps.setObject(5, qRegNaoImpor, Types.INTEGER);
			ps.setObject(6, qRegScess, Types.INTEGER);
			ps.setObject(7, qRegErro, Types.INTEGER);
			ps.setString(8, cSttusSitProcmProt);
			ps.setObject(9, cProt, Types.BIGINT);
			ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	/**
	 * importacao.pSelProtMovtcFundoInves01: the protocols of a company (every company when not given),
	 * of one creation day and/or one number when given.
	 */
	public static ResultSet pSelProtMovtcFundoInves01(Connection conexao, Integer cEmprWebCtdia, Long cProtExter,
			Timestamp dCriacProt) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT cProtExter, cRetorServc, rRetorServc, qRegLido, qRegDespr, "
				+ "qRegNaoImpor, qRegScess, qRegErro, cSitProcmProt, nUsuarWebCtdia, cEmprWebCtdia, cUsuarManut "
				+ "FROM importacao.tProtMovtcFundoInves WHERE (? IS NULL OR cEmprWebCtdia = ?) AND (? IS NULL OR cProtExter = ?) "
				+ "AND (CAST(? AS DATE) IS NULL OR dCriacProt = CAST(? AS DATE)) ORDER BY cProtExter");
		ps.setObject(1, cEmprWebCtdia, Types.INTEGER);
		ps.setObject(2, cEmprWebCtdia, Types.INTEGER);
		ps.setObject(3, cProtExter, Types.BIGINT);
		ps.setObject(4, cProtExter, Types.BIGINT);
		ps.setTimestamp(5, dCriacProt);
		ps.setTimestamp(6, dCriacProt);
		return ps.executeQuery();
	}

	private static SimpleResultSet retorno() {
		SimpleResultSet resultado = new SimpleResultSet();
		resultado.addColumn("retorno", Types.INTEGER, 10, 0);
		resultado.addColumn("MSG", Types.VARCHAR, 255, 0);
		return resultado;
	}

	/**
	 * importacao.pInsProcessoImport01: the import of a web session (its legacy import number, session and
	 * company); one row: its protocol (nProtImporMovto).
	 */
	public static ResultSet pInsProcessoImport01(Connection conexao, Integer cd_proc_externo, String nome_empresa, Integer nu_sessao)
			throws SQLException {
		SimpleResultSet resultado = retorno();
		resultado.addColumn("nProtImporMovto", Types.DECIMAL, 18, 0);
		if (Procedimentos.somenteColunas(conexao)) {
			return resultado;
		}
		PreparedStatement ps = conexao.prepareStatement("INSERT INTO importacao.tProcmMovtcLote (cProcmMovtcLoteSistExter, nSessao, "
				+ "cEmpr, dProcm) VALUES (?, ?, ?, CURRENT_DATE)", Statement.RETURN_GENERATED_KEYS);
		try {
			ps.setObject(1, cd_proc_externo, Types.INTEGER);
			ps.setObject(2, nu_sessao, Types.INTEGER);
			ps.setString(3, nome_empresa);
			ps.executeUpdate();
			ResultSet chave = ps.getGeneratedKeys();
			chave.next();
			resultado.addRow(null, null, chave.getBigDecimal(1));
		} finally {
			ps.close();
		}
		return resultado;
	}

	/**
	 * importacao.pInsRegistroImport01: a record (legacy sequence number) of a session import, with its
	 * movement time and whether it was left out (cIndcdMovtoExcl).
	 */
	public static ResultSet pInsRegistroImport01(Connection conexao, Boolean cIndcdMovtoExcl, Timestamp hMovtoSistExter,
			Integer nProtImporMovto, Integer nSeqMovtoSistExter) throws SQLException {
		SimpleResultSet resultado = retorno();
		if (Procedimentos.somenteColunas(conexao)) {
			return resultado;
		}
		PreparedStatement ps = conexao.prepareStatement("INSERT INTO importacao.tRegImporMovto (nProtImporMovto, nSeqMovtoSistExter, "
				+ "hMovtoSistExter, cIndcdMovtoExcl) VALUES (?, ?, ?, ?)");
		try {
			ps.setObject(1, nProtImporMovto, Types.INTEGER);
			ps.setObject(2, nSeqMovtoSistExter, Types.INTEGER);
			ps.setTimestamp(3, hMovtoSistExter);
			ps.setObject(4, cIndcdMovtoExcl, Types.BOOLEAN);
			ps.executeUpdate();
		} finally {
			ps.close();
		}
		return resultado;
	}

	/**
	 * importacao.pSelListarProcessoImportacao01: the session imports of a day and/or one protocol when given.
	 */
	public static ResultSet pSelListarProcessoImportacao01(Connection conexao, Timestamp dataProcesso, Integer nProtImporMovto)
			throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT nProtImporMovto, cProcmMovtcLoteSistExter, hInicImporMovtcLote, "
				+ "hFimImporMovtcLote, qMovtoProcsScess, qMovtoProcsErro, qMovtoProcsDespr FROM importacao.tProcmMovtcLote "
				+ "WHERE (CAST(? AS DATE) IS NULL OR dProcm = CAST(? AS DATE)) AND (CAST(? AS INT) IS NULL OR nProtImporMovto = ?) "
				+ "ORDER BY nProtImporMovto");
		ps.setTimestamp(1, dataProcesso);
		ps.setTimestamp(2, dataProcesso);
		ps.setObject(3, nProtImporMovto, Types.INTEGER);
		ps.setObject(4, nProtImporMovto, Types.INTEGER);
		return ps.executeQuery();
	}

	/**
	 * importacao.pSelListarRegistrosImportacao01: the records of a session import, with the note each made.
	 */
	public static ResultSet pSelListarRegistrosImportacao01(Connection conexao, Integer nProtImporMovto) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT nSeqMovtoSistExter, hMovtoSistExter, "
				+ "CAST(COALESCE(nNotaSistExter, 0) AS INT) AS nNotaSistExter, cIndcdMovtoExcl FROM importacao.tRegImporMovto "
				+ "WHERE nProtImporMovto = ? ORDER BY nSeqMovtoSistExter");
		ps.setObject(1, nProtImporMovto, Types.INTEGER);
		return ps.executeQuery();
	}

	/**
	 * importacao.pUpdProcessoImport01: a session import starts (inicio_processo) or ends (termino_processo,
	 * with its counts of records done, in error and left out).
	 */
	public static ResultSet pUpdProcessoImport01(Connection conexao, Boolean inicio_processo, Integer nProtImporMovto,
			Integer qtd_desprezados, Integer qtd_erro, Integer qtd_sucesso, Boolean termino_processo) throws SQLException {
		SimpleResultSet resultado = retorno();
		if (Procedimentos.somenteColunas(conexao)) {
			return resultado;
		}
		PreparedStatement ps = conexao.prepareStatement("UPDATE importacao.tProcmMovtcLote SET "
				+ "hInicImporMovtcLote = CASE WHEN ? THEN CURRENT_TIMESTAMP ELSE hInicImporMovtcLote END, "
				+ "hFimImporMovtcLote = CASE WHEN ? THEN CURRENT_TIMESTAMP ELSE hFimImporMovtcLote END, "
				+ "qMovtoProcsScess = ?, qMovtoProcsErro = ?, qMovtoProcsDespr = ? WHERE nProtImporMovto = ?");
		try {
			ps.setBoolean(1, Boolean.TRUE.equals(inicio_processo));
			ps.setBoolean(2, Boolean.TRUE.equals(termino_processo));
			ps.setObject(3, qtd_sucesso, Types.INTEGER);
			ps.setObject(4, qtd_erro, Types.INTEGER);
			ps.setObject(5, qtd_desprezados, Types.INTEGER);
			ps.setObject(6, nProtImporMovto, Types.INTEGER);
			if (ps.executeUpdate() == 0) {
				resultado.addRow(Integer.valueOf(1), "Importação " + nProtImporMovto + " não encontrada.");
			}
		} finally {
			ps.close();
		}
		return resultado;
	}

	/**
	 * importacao.pAltRegistroImport01: the note a record of a session import made.
	 */
	public static ResultSet pAltRegistroImport01(Connection conexao, Long nNotaSistExter, Integer nSeqMovtoSistExter) throws SQLException {
		SimpleResultSet resultado = retorno();
		if (Procedimentos.somenteColunas(conexao)) {
			return resultado;
		}
		PreparedStatement ps = conexao.prepareStatement("UPDATE importacao.tRegImporMovto SET nNotaSistExter = ? "
				+ "WHERE nSeqMovtoSistExter = ?");
		try {
			ps.setObject(1, nNotaSistExter, Types.BIGINT);
			ps.setObject(2, nSeqMovtoSistExter, Types.INTEGER);
			if (ps.executeUpdate() == 0) {
				resultado.addRow(Integer.valueOf(1), "Registro " + nSeqMovtoSistExter + " não encontrado.");
			}
		} finally {
			ps.close();
		}
		return resultado;
	}
}
