/*
 * Stand-in for the SQL Server stored procedures of schema "importacao" that keep the movement import
 * protocols of part 035_service (ImportacaoDAOImpl): H2 aliases (db/035_service.sql) backed by these
 * methods, which write and read table importacao.tProtMovtcFundoInves.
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
}
