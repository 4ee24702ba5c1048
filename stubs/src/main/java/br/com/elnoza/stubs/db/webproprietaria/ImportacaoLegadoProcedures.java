/*
 * Stand-in for the SQL Server stored procedures of schema "webproprietaria" that keep the movement
 * imports of a web session on the legacy fund back-office base (part 035_service: ImportacaoDAOImpl):
 * H2 aliases (db/035_service.sql) backed by these methods, which write and read tables
 * webproprietaria.COT_IMPORTACAO (the imports) and COT_MOVIMENTO_IMPORTACAO (their records).
 */
package br.com.elnoza.stubs.db.webproprietaria;

import br.com.elnoza.stubs.db.Procedimentos;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.h2.tools.SimpleResultSet;

/**
 * Procedures of the legacy imports. H2 reports no parameter names, so SpringJDBCBase declares the
 * names the DAO passes in alphabetical order (ignoring case): each method takes them in that order.
 */
public final class ImportacaoLegadoProcedures {

	private static final Pattern ID_SEQ = Pattern.compile("idSeq\\s*=\\s*\"(\\d+)\"");

	private ImportacaoLegadoProcedures() {
	}

	private static SimpleResultSet retorno() {
		SimpleResultSet resultado = new SimpleResultSet();
		resultado.addColumn("retorno", Types.INTEGER, 10, 0);
		resultado.addColumn("MSG", Types.VARCHAR, 255, 0);
		return resultado;
	}

	private static int atualizar(Connection conexao, String sql, Object... valores) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement(sql);
		try {
			for (int i = 0; i < valores.length; i++) {
				ps.setObject(i + 1, valores[i]);
			}
			return ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	/**
	 * webproprietaria.pInsProcessoImport01: opens an import of the user with its record count (situation
	 * P); one row: its number (ID_IMPORTACAO).
	 */
	public static ResultSet pInsProcessoImport01(Connection conexao, String cd_usuario, Integer qtd_registros) throws SQLException {
		SimpleResultSet resultado = new SimpleResultSet();
		resultado.addColumn("ID_IMPORTACAO", Types.INTEGER, 10, 0);
		if (Procedimentos.somenteColunas(conexao)) {
			return resultado;
		}
		PreparedStatement ps = conexao.prepareStatement("INSERT INTO webproprietaria.COT_IMPORTACAO (CD_USUARIO, QT_REGISTROS, "
				+ "CD_SITUACAO, DT_IMPORTACAO) VALUES (?, ?, 'P', CURRENT_TIMESTAMP)", Statement.RETURN_GENERATED_KEYS);
		try {
			ps.setString(1, cd_usuario);
			ps.setObject(2, qtd_registros, Types.INTEGER);
			ps.executeUpdate();
			ResultSet chave = ps.getGeneratedKeys();
			chave.next();
			resultado.addRow(Integer.valueOf(chave.getInt(1)));
		} finally {
			ps.close();
		}
		return resultado;
	}

	/**
	 * webproprietaria.pInsMovimentosImportacao01: a record of an import file; one row: its number
	 * (ID_SEQUENCIAL) and RETORNO 0.
	 */
	public static ResultSet pInsMovimentosImportacao01(Connection conexao, String agencia, String agenciaEx, String arLqd, Integer banco,
			Integer bancoEx, String cdCotista, String cdCust, String cdFundo, String cdLqd, String cdPadrao, String cdSit, String cdTipo,
			String clearing, String conta, String contaEx, BigDecimal cotas, String crtR, String dsRetorno, Timestamp dtLiqFinAnt,
			Timestamp dtMov, Long idRetorno, Long notaR, String snMovRest, BigDecimal valor) throws SQLException {
		SimpleResultSet resultado = new SimpleResultSet();
		resultado.addColumn("ID_SEQUENCIAL", Types.INTEGER, 10, 0);
		resultado.addColumn("RETORNO", Types.INTEGER, 10, 0);
		if (Procedimentos.somenteColunas(conexao)) {
			return resultado;
		}
		PreparedStatement ps = conexao.prepareStatement("INSERT INTO webproprietaria.COT_MOVIMENTO_IMPORTACAO (DT_MOVIMENTO, CD_TIPO, "
				+ "CD_PADRAO, CD_COTISTA, CD_FUNDO, VL_MOVIMENTO, QT_COTAS_MOVIMENTO, ID_NOTA_RESGATE, CD_LIQUIDACAO, ID_BANCO, "
				+ "CD_AGENCIA_EXTERNA, CD_CONTA_EXTERNA, CD_CRITERIO_RESGATE, IC_AR_LIQUIDACAO, CD_CLEARING, CD_SITUACAO, ID_RETORNO, "
				+ "DS_RETORNO, CD_CUSTODIANTE, ID_BANCO_TERCEIROS, CD_AGENCIA_TERCEIROS, CD_CONTA_TERCEIROS, IC_SN_MOV_RESTAURADO, "
				+ "DT_LIQUIDACAO_FINAC_ANTECIPADA) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
				Statement.RETURN_GENERATED_KEYS);
		try {
			Object[] valores = {dtMov, cdTipo, cdPadrao, cdCotista, cdFundo, valor, cotas, notaR, cdLqd, banco, agencia, conta, crtR, arLqd,
				clearing, cdSit, idRetorno, dsRetorno, cdCust, bancoEx, agenciaEx, contaEx, snMovRest, dtLiqFinAnt };
			for (int i = 0; i < valores.length; i++) {
				ps.setObject(i + 1, valores[i]);
			}
			ps.executeUpdate();
			ResultSet chave = ps.getGeneratedKeys();
			chave.next();
			resultado.addRow(Integer.valueOf(chave.getInt(1)), Integer.valueOf(0));
		} finally {
			ps.close();
		}
		return resultado;
	}

	/**
	 * webproprietaria.pSelObterDadosProcessoImport01: the user and situation of an import.
	 */
	public static ResultSet pSelObterDadosProcessoImport01(Connection conexao, Integer idImportacao) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT CD_USUARIO, CD_SITUACAO FROM webproprietaria.COT_IMPORTACAO "
				+ "WHERE ID_IMPORTACAO = ?");
		ps.setObject(1, idImportacao, Types.INTEGER);
		return ps.executeQuery();
	}

	/**
	 * webproprietaria.pSelObterDadosRegistrosImport01: the records of the list
	 * (&lt;registroImportacao idSeq="..."/&gt;), in its order.
	 */
	public static ResultSet pSelObterDadosRegistrosImport01(Connection conexao, String listaRegistrosImportacao) throws SQLException {
		StringBuilder ids = new StringBuilder("0");
		Matcher seq = ID_SEQ.matcher(listaRegistrosImportacao == null ? "" : listaRegistrosImportacao);
		while (seq.find()) {
			ids.append(',').append(Long.parseLong(seq.group(1)));
		}
		return conexao.prepareStatement("SELECT ID_SEQUENCIAL, DT_MOVIMENTO, CD_TIPO, CD_PADRAO, CD_COTISTA, CD_FUNDO, "
				+ "CAST(VL_MOVIMENTO AS DOUBLE) AS VL_MOVIMENTO, CAST(QT_COTAS_MOVIMENTO AS DOUBLE) AS QT_COTAS_MOVIMENTO, "
				+ "CAST(ID_NOTA_RESGATE AS INT) AS ID_NOTA_RESGATE, CD_LIQUIDACAO, ID_BANCO, CD_AGENCIA_EXTERNA, CD_CONTA_EXTERNA, "
				+ "CD_CRITERIO_RESGATE, CD_CLEARING, CD_SITUACAO, CAST(COALESCE(ID_RETORNO, 0) AS INT) AS ID_RETORNO, DS_RETORNO, "
				+ "ID_BANCO_TERCEIROS, CD_AGENCIA_TERCEIROS, CD_CONTA_TERCEIROS, DT_LIQUIDACAO_FINAC_ANTECIPADA "
				+ "FROM webproprietaria.COT_MOVIMENTO_IMPORTACAO WHERE ID_SEQUENCIAL IN (" + ids + ") "
				+ "ORDER BY LOCATE(',' || ID_SEQUENCIAL || ',', '," + ids + ",')").executeQuery();
	}

	/**
	 * webproprietaria.pUpdProcessoImport01: the situation of an import (C concluded, E error, P processing).
	 */
	public static ResultSet pUpdProcessoImport01(Connection conexao, String cd_situacao, Integer id_importacao) throws SQLException {
		SimpleResultSet resultado = retorno();
		if (!Procedimentos.somenteColunas(conexao) && atualizar(conexao, "UPDATE webproprietaria.COT_IMPORTACAO SET CD_SITUACAO = ? "
				+ "WHERE ID_IMPORTACAO = ?", cd_situacao, id_importacao) == 0) {
			resultado.addRow(Integer.valueOf(1), "Importação " + id_importacao + " não encontrada.");
		}
		return resultado;
	}

	/**
	 * webproprietaria.pAltRegistroImport01: the outcome (return code and text) of a record of an import.
	 */
	public static ResultSet pAltRegistroImport01(Connection conexao, String ds_retorno, Long id_retorno, Integer idSeq)
			throws SQLException {
		SimpleResultSet resultado = retorno();
		if (!Procedimentos.somenteColunas(conexao) && atualizar(conexao, "UPDATE webproprietaria.COT_MOVIMENTO_IMPORTACAO SET "
				+ "DS_RETORNO = ?, ID_RETORNO = ? WHERE ID_SEQUENCIAL = ?", ds_retorno, id_retorno, idSeq) == 0) {
			resultado.addRow(Integer.valueOf(1), "Registro " + idSeq + " não encontrado.");
		}
		return resultado;
	}
}
