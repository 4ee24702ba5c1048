/*
 * Stand-in for the SQL Server stored procedures of schema "webproprietaria" that part 035_service
 * (MovimentacaoDAOImpl, ListagemMovimentacaoDAOImpl) calls for the movements typed on the web: note
 * numbers, applications and redemptions of the day or scheduled, movements waiting to be checked, their
 * listing, reading, checking and deletion, the duplicate, total-redemption and net-balance checks. H2
 * aliases (db/035_service.sql) backed by these methods, which write and read table
 * webproprietaria.COT_MOVIMENTO_DIGITADO (and the fund's notes, COT_MOVIMENTO of db/028_service.sql).
 */
package br.com.elnoza.stubs.db.webproprietaria;

import br.com.elnoza.stubs.db.Procedimentos;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

import org.h2.tools.SimpleResultSet;

/**
 * Procedures of the typed movements. H2 reports no parameter names, so SpringJDBCBase declares the
 * names the DAO passes in alphabetical order (ignoring case): each method takes them in that order.
 * Writing procedures answer no row when all went well, else a row (retorno, MSG).
 */
public final class MovimentoDigitadoProcedures {

	/** The columns of a movement as the listings and readings return them. */
	private static final String COLUNAS = "CAST(d.ID_NOTA AS INT) AS ID_NOTA, d.DT_MOVIMENTO, d.CD_COTISTA, d.CD_FUNDO, "
			+ "CAST(d.VL_DIGITADO AS DOUBLE) AS VL_DIGITADO, CAST(d.QT_COTAS_DIGITADA AS DOUBLE) AS QT_COTAS_DIGITADA, "
			+ "d.CD_TIPO, d.CD_PADRAO, d.CD_LIQUIDACAO, d.ID_BANCO, d.CD_AGENCIA_EXTERNA, d.CD_CONTA_EXTERNA, "
			+ "d.CD_USUARIO_DIGITACAO, d.CD_USUARIO_CONFERENTE, d.CD_CONFERIDO AS STATUS, "
			+ "CAST(COALESCE(d.ID_NOTA_DIGITADA, d.ID_NOTA) AS INT) AS ID_NOTA_DIGITADA, d.CD_CRITERIO_RESGATE, "
			+ "d.DT_LIQUIDACAO_FISICA, d.DT_LIQUIDACAO_FINANCEIRA, COALESCE(d.CD_CLEARING, '') AS CD_CLEARING, "
			+ "d.DT_MOVIMENTO AS DT_POSICAO_FUNDO, d.DT_DIGITACAO, d.IC_ORIGEM AS ORIGEM ";

	private MovimentoDigitadoProcedures() {
	}

	private static SimpleResultSet retorno() {
		SimpleResultSet resultado = new SimpleResultSet();
		resultado.addColumn("retorno", Types.INTEGER, 10, 0);
		resultado.addColumn("MSG", Types.VARCHAR, 255, 0);
		return resultado;
	}

	/** The status codes given, together (null when none). */
	private static String juntar(String... codigos) {
		StringBuilder juntos = new StringBuilder();
		for (String codigo : codigos) {
			juntos.append(codigo == null ? "" : codigo.trim());
		}
		return juntos.length() == 0 ? null : juntos.toString();
	}

	private static BigDecimal decimal(String valor) {
		return valor == null || valor.trim().isEmpty() ? null : new BigDecimal(valor.trim());
	}

	/** Inserts a typed movement: column, value, column, value... */
	private static void gravar(Connection conexao, Object... colunaValor) throws SQLException {
		StringBuilder colunas = new StringBuilder();
		StringBuilder valores = new StringBuilder();
		for (int i = 0; i < colunaValor.length; i += 2) {
			colunas.append(i == 0 ? "" : ", ").append(colunaValor[i]);
			valores.append(i == 0 ? "?" : ", ?");
		}
		PreparedStatement ps = conexao.prepareStatement("INSERT INTO webproprietaria.COT_MOVIMENTO_DIGITADO (" + colunas
				+ ") VALUES (" + valores + ")");
		try {
			for (int i = 1; i < colunaValor.length; i += 2) {
				ps.setObject(i / 2 + 1, colunaValor[i]);
			}
			ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	/** The fund's note of an application of the day: quotas bought at the quota value, settlement indicator R. */
	private static void gravarNota(Connection conexao, Long idNota, BigDecimal quotas, BigDecimal valorCota) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("INSERT INTO webproprietaria.COT_MOVIMENTO (ID_NOTA, CD_FUNDO, CD_COTISTA, "
				+ "CD_TIPO, DT_MOVIMENTO, DT_LIQUIDACAO_FINANCEIRA, DT_LIQUIDACAO_FISICA, CD_PADRAO, CD_LIQUIDACAO, QT_COTAS, VL_COTA, "
				+ "VL_BRUTO, VL_LIQUIDO, IC_AR_LIQUIDACAO) SELECT ID_NOTA, CD_FUNDO, CD_COTISTA, CD_TIPO, DT_MOVIMENTO, "
				+ "DT_LIQUIDACAO_FINANCEIRA, DT_LIQUIDACAO_FISICA, CD_PADRAO, CD_LIQUIDACAO, ?, ?, VL_DIGITADO, VL_DIGITADO, 'R' "
				+ "FROM webproprietaria.COT_MOVIMENTO_DIGITADO WHERE ID_NOTA = ?");
		try {
			ps.setBigDecimal(1, quotas);
			ps.setBigDecimal(2, valorCota);
			ps.setObject(3, idNota, Types.BIGINT);
			ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	/** Deletes a typed movement of the origin (M, C), scheduled or not when agendado is null. */
	private static int excluir(Connection conexao, Long idNota, String agendado, String origem) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("DELETE FROM webproprietaria.COT_MOVIMENTO_DIGITADO WHERE ID_NOTA = ? "
				+ "AND IC_ORIGEM = ? AND (CAST(? AS CHAR(1)) IS NULL OR IC_SN_AGENDADO = ?)");
		try {
			ps.setObject(1, idNota, Types.BIGINT);
			ps.setString(2, origem);
			ps.setString(3, agendado);
			ps.setString(4, agendado);
			return ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	private static ResultSet apagado(Connection conexao, int linhas, Long idNota) throws SQLException {
		SimpleResultSet resultado = retorno();
		resultado.addRow(Integer.valueOf(linhas > 0 ? 0 : 1), linhas > 0 ? "" : "Movimento " + idNota + " não encontrado.");
		return resultado;
	}

	/**
	 * webproprietaria.pGeraNumeroNota01: the next note number (idNota), above every note already kept.
	 */
	public static ResultSet pGeraNumeroNota01(Connection conexao) throws SQLException {
		SimpleResultSet resultado = new SimpleResultSet();
		resultado.addColumn("idNota", Types.INTEGER, 10, 0);
		if (Procedimentos.somenteColunas(conexao)) {
			return resultado;
		}
		ResultSet numero = conexao.prepareStatement("SELECT NEXT VALUE FOR webproprietaria.SEQ_NOTA").executeQuery();
		numero.next();
		resultado.addRow(Integer.valueOf(numero.getInt(1)));
		return resultado;
	}

	/**
	 * webproprietaria.pInsMovimento01: an application of the day; also the fund's note (COT_MOVIMENTO) when the quota value is known.
	 */
	public static ResultSet pInsMovimento01(Connection conexao, String cAgencia, String cCodigoClearing, String cCodigoCotista, String cCodigoFundo, String cCodigoLiquidacao, String cCodigoUsuario, String cConta, String cCriterioResgate, String cDescricao, String cMovimentoPadrao, String cTipoMovimento, Timestamp dDtDigitacao, Timestamp dDtLqdFinanceira, Timestamp dDtLqdFisica, Timestamp dDtMovimento, String fQtCotasDigitadas, BigDecimal fValorMovimento, Integer iBanco, Long idNota, Long idNotaDigitada, String penaltyLiberado, BigDecimal valorCota, BigDecimal valorCotaPrePfee) throws SQLException {
		SimpleResultSet resultado = retorno();
		if (Procedimentos.somenteColunas(conexao)) {
			return resultado;
		}
		gravar(conexao, "CD_AGENCIA_EXTERNA", cAgencia,
				"CD_CLEARING", cCodigoClearing,
				"CD_COTISTA", cCodigoCotista,
				"CD_FUNDO", cCodigoFundo,
				"CD_LIQUIDACAO", cCodigoLiquidacao,
				"CD_USUARIO_DIGITACAO", cCodigoUsuario,
				"CD_CONTA_EXTERNA", cConta,
				"CD_CRITERIO_RESGATE", cCriterioResgate,
				"DS_HISTORICO", cDescricao,
				"CD_PADRAO", cMovimentoPadrao,
				"CD_TIPO", cTipoMovimento,
				"DT_DIGITACAO", dDtDigitacao,
				"DT_LIQUIDACAO_FINANCEIRA", dDtLqdFinanceira,
				"DT_LIQUIDACAO_FISICA", dDtLqdFisica,
				"DT_MOVIMENTO", dDtMovimento,
				"QT_COTAS_DIGITADA", decimal(fQtCotasDigitadas),
				"VL_DIGITADO", fValorMovimento,
				"ID_BANCO", iBanco,
				"ID_NOTA", idNota,
				"ID_NOTA_DIGITADA", idNotaDigitada,
				"IC_SN_PENALTY", penaltyLiberado,
				"IC_SN_AGENDADO", "N",
				"IC_ORIGEM", "M");
		if (valorCotaPrePfee != null && valorCotaPrePfee.signum() > 0) {
			gravarNota(conexao, idNota, valorCota, valorCotaPrePfee);
		}
		return resultado;
	}

	/**
	 * webproprietaria.pInsMovimentoAgendado01: a scheduled application.
	 */
	public static ResultSet pInsMovimentoAgendado01(Connection conexao, String cAgencia, String cCodigoClearing, String cCodigoCotista, String cCodigoFundo, String cCodigoLiquidacao, String cCodigoUsuario, String cConta, String cCriterioResgate, String cDescricao, String cMovimentoPadrao, String cTipoMovimento, Timestamp dDtDigitacao, Timestamp dDtLqdFinanceira, Timestamp dDtLqdFisica, Timestamp dDtMovimento, String fQtCotasDigitadas, BigDecimal fValorMovimento, Integer iBanco, Long idNota, Long idNotaDigitada, String penaltyLiberado) throws SQLException {
		SimpleResultSet resultado = retorno();
		if (Procedimentos.somenteColunas(conexao)) {
			return resultado;
		}
		gravar(conexao, "CD_AGENCIA_EXTERNA", cAgencia,
				"CD_CLEARING", cCodigoClearing,
				"CD_COTISTA", cCodigoCotista,
				"CD_FUNDO", cCodigoFundo,
				"CD_LIQUIDACAO", cCodigoLiquidacao,
				"CD_USUARIO_DIGITACAO", cCodigoUsuario,
				"CD_CONTA_EXTERNA", cConta,
				"CD_CRITERIO_RESGATE", cCriterioResgate,
				"DS_HISTORICO", cDescricao,
				"CD_PADRAO", cMovimentoPadrao,
				"CD_TIPO", cTipoMovimento,
				"DT_DIGITACAO", dDtDigitacao,
				"DT_LIQUIDACAO_FINANCEIRA", dDtLqdFinanceira,
				"DT_LIQUIDACAO_FISICA", dDtLqdFisica,
				"DT_MOVIMENTO", dDtMovimento,
				"QT_COTAS_DIGITADA", decimal(fQtCotasDigitadas),
				"VL_DIGITADO", fValorMovimento,
				"ID_BANCO", iBanco,
				"ID_NOTA", idNota,
				"ID_NOTA_DIGITADA", idNotaDigitada,
				"IC_SN_PENALTY", penaltyLiberado,
				"IC_SN_AGENDADO", "S",
				"IC_ORIGEM", "M");
		return resultado;
	}

	/**
	 * webproprietaria.pInsMovimentoFeitoConferido01: a movement waiting to be checked (status N).
	 */
	public static ResultSet pInsMovimentoFeitoConferido01(Connection conexao, String cAgencia, String cCodigoClearing, String cCodigoCotista, String cCodigoFundo, String cCodigoLiquidacao, String cCodigoUsuario, String cConta, String cCriterioResgate, String cDescricao, String cMovimentoPadrao, String cTipoMovimento, Timestamp dDtDigitacao, Timestamp dDtLqdFinanceira, Timestamp dDtLqdFisica, Timestamp dDtMovimento, String fQtCotasDigitadas, BigDecimal fValorMovimento, Integer iBanco, Long idNota, Long idNotaDigitada) throws SQLException {
		SimpleResultSet resultado = retorno();
		if (Procedimentos.somenteColunas(conexao)) {
			return resultado;
		}
		gravar(conexao, "CD_AGENCIA_EXTERNA", cAgencia,
				"CD_CLEARING", cCodigoClearing,
				"CD_COTISTA", cCodigoCotista,
				"CD_FUNDO", cCodigoFundo,
				"CD_LIQUIDACAO", cCodigoLiquidacao,
				"CD_USUARIO_DIGITACAO", cCodigoUsuario,
				"CD_CONTA_EXTERNA", cConta,
				"CD_CRITERIO_RESGATE", cCriterioResgate,
				"DS_HISTORICO", cDescricao,
				"CD_PADRAO", cMovimentoPadrao,
				"CD_TIPO", cTipoMovimento,
				"DT_DIGITACAO", dDtDigitacao,
				"DT_LIQUIDACAO_FINANCEIRA", dDtLqdFinanceira,
				"DT_LIQUIDACAO_FISICA", dDtLqdFisica,
				"DT_MOVIMENTO", dDtMovimento,
				"QT_COTAS_DIGITADA", decimal(fQtCotasDigitadas),
				"VL_DIGITADO", fValorMovimento,
				"ID_BANCO", iBanco,
				"ID_NOTA", idNota,
				"ID_NOTA_DIGITADA", idNotaDigitada,
				"IC_SN_AGENDADO", "N",
				"IC_ORIGEM", "C",
				"CD_CONFERIDO", "N");
		return resultado;
	}

	/**
	 * webproprietaria.pInsMovimentoResgate01: a redemption of the day.
	 */
	public static ResultSet pInsMovimentoResgate01(Connection conexao, String cAgencia, String cCodigoClearing, String cCodigoCotista, String cCodigoLiquidacao, String cCodigoUsuario, String cConta, String cCriterioResgate, String cDescricao, String cdFundoEntrada, String cTipoMovimento, Timestamp dDtDigitacao, Timestamp dDtLqdFinanceira, Timestamp dDtLqdFisica, Timestamp dDtMovimento, Integer iBanco, Long idNotaResgate, BigDecimal qtdCotas, BigDecimal valor) throws SQLException {
		SimpleResultSet resultado = retorno();
		if (Procedimentos.somenteColunas(conexao)) {
			return resultado;
		}
		gravar(conexao, "CD_AGENCIA_EXTERNA", cAgencia,
				"CD_CLEARING", cCodigoClearing,
				"CD_COTISTA", cCodigoCotista,
				"CD_LIQUIDACAO", cCodigoLiquidacao,
				"CD_USUARIO_DIGITACAO", cCodigoUsuario,
				"CD_CONTA_EXTERNA", cConta,
				"CD_CRITERIO_RESGATE", cCriterioResgate,
				"DS_HISTORICO", cDescricao,
				"CD_FUNDO", cdFundoEntrada,
				"CD_TIPO", cTipoMovimento,
				"DT_DIGITACAO", dDtDigitacao,
				"DT_LIQUIDACAO_FINANCEIRA", dDtLqdFinanceira,
				"DT_LIQUIDACAO_FISICA", dDtLqdFisica,
				"DT_MOVIMENTO", dDtMovimento,
				"ID_BANCO", iBanco,
				"ID_NOTA", idNotaResgate,
				"QT_COTAS_DIGITADA", qtdCotas,
				"VL_DIGITADO", valor,
				"IC_SN_AGENDADO", "N",
				"IC_ORIGEM", "M");
		return resultado;
	}

	/**
	 * webproprietaria.pInsMovimentoResgateNota01: a redemption of the day of one application note.
	 */
	public static ResultSet pInsMovimentoResgateNota01(Connection conexao, String cAgencia, String cCodigoClearing, String cCodigoCotista, String cCodigoLiquidacao, String cCodigoUsuario, String cConta, String cCriterioResgate, String cDescricao, String cdFundoEntrada, String cTipoMovimento, Timestamp dDtDigitacao, Timestamp dDtLqdFinanceira, Timestamp dDtLqdFisica, Timestamp dDtMovimento, Integer iBanco, Long idNotaDigitada, Long idNotaResgate, BigDecimal qtdCotas, BigDecimal valor) throws SQLException {
		SimpleResultSet resultado = retorno();
		if (Procedimentos.somenteColunas(conexao)) {
			return resultado;
		}
		gravar(conexao, "CD_AGENCIA_EXTERNA", cAgencia,
				"CD_CLEARING", cCodigoClearing,
				"CD_COTISTA", cCodigoCotista,
				"CD_LIQUIDACAO", cCodigoLiquidacao,
				"CD_USUARIO_DIGITACAO", cCodigoUsuario,
				"CD_CONTA_EXTERNA", cConta,
				"CD_CRITERIO_RESGATE", cCriterioResgate,
				"DS_HISTORICO", cDescricao,
				"CD_FUNDO", cdFundoEntrada,
				"CD_TIPO", cTipoMovimento,
				"DT_DIGITACAO", dDtDigitacao,
				"DT_LIQUIDACAO_FINANCEIRA", dDtLqdFinanceira,
				"DT_LIQUIDACAO_FISICA", dDtLqdFisica,
				"DT_MOVIMENTO", dDtMovimento,
				"ID_BANCO", iBanco,
				"ID_NOTA_DIGITADA", idNotaDigitada,
				"ID_NOTA", idNotaResgate,
				"QT_COTAS_DIGITADA", qtdCotas,
				"VL_DIGITADO", valor,
				"IC_SN_AGENDADO", "N",
				"IC_ORIGEM", "M");
		return resultado;
	}

	/**
	 * webproprietaria.pInsMovimentoRT01: a total redemption of the day.
	 */
	public static ResultSet pInsMovimentoRT01(Connection conexao, String cAgencia, String cCodigoClearing, String cCodigoLiquidacao, String cCodigoUsuario, String cConta, String cdCotistaEntrada, String cDescricao, String cdFundoEntrada, Timestamp dDtDigitacao, Timestamp dDtLqdFinanceira, Timestamp dDtLqdFisica, Timestamp dDtMovimento, Integer iBanco, Long idNotaResgate) throws SQLException {
		SimpleResultSet resultado = retorno();
		if (Procedimentos.somenteColunas(conexao)) {
			return resultado;
		}
		gravar(conexao, "CD_AGENCIA_EXTERNA", cAgencia,
				"CD_CLEARING", cCodigoClearing,
				"CD_LIQUIDACAO", cCodigoLiquidacao,
				"CD_USUARIO_DIGITACAO", cCodigoUsuario,
				"CD_CONTA_EXTERNA", cConta,
				"CD_COTISTA", cdCotistaEntrada,
				"DS_HISTORICO", cDescricao,
				"CD_FUNDO", cdFundoEntrada,
				"DT_DIGITACAO", dDtDigitacao,
				"DT_LIQUIDACAO_FINANCEIRA", dDtLqdFinanceira,
				"DT_LIQUIDACAO_FISICA", dDtLqdFisica,
				"DT_MOVIMENTO", dDtMovimento,
				"ID_BANCO", iBanco,
				"ID_NOTA", idNotaResgate,
				"CD_TIPO", "RT",
				"IC_SN_AGENDADO", "N",
				"IC_ORIGEM", "M");
		return resultado;
	}

	/**
	 * webproprietaria.pInsMovimentoNT01: a total redemption of the day of one application note.
	 */
	public static ResultSet pInsMovimentoNT01(Connection conexao, String cAgencia, String cCodigoClearing, String cCodigoLiquidacao, String cCodigoUsuario, String cConta, String cdCotistaEntrada, String cDescricao, String cdFundoEntrada, Timestamp dDtDigitacao, Timestamp dDtLqdFinanceira, Timestamp dDtLqdFisica, Timestamp dDtMovimento, Integer iBanco, Long idNotaDigitada, Long idNotaResgate) throws SQLException {
		SimpleResultSet resultado = retorno();
		if (Procedimentos.somenteColunas(conexao)) {
			return resultado;
		}
		gravar(conexao, "CD_AGENCIA_EXTERNA", cAgencia,
				"CD_CLEARING", cCodigoClearing,
				"CD_LIQUIDACAO", cCodigoLiquidacao,
				"CD_USUARIO_DIGITACAO", cCodigoUsuario,
				"CD_CONTA_EXTERNA", cConta,
				"CD_COTISTA", cdCotistaEntrada,
				"DS_HISTORICO", cDescricao,
				"CD_FUNDO", cdFundoEntrada,
				"DT_DIGITACAO", dDtDigitacao,
				"DT_LIQUIDACAO_FINANCEIRA", dDtLqdFinanceira,
				"DT_LIQUIDACAO_FISICA", dDtLqdFisica,
				"DT_MOVIMENTO", dDtMovimento,
				"ID_BANCO", iBanco,
				"ID_NOTA_DIGITADA", idNotaDigitada,
				"ID_NOTA", idNotaResgate,
				"CD_TIPO", "NT",
				"IC_SN_AGENDADO", "N",
				"IC_ORIGEM", "M");
		return resultado;
	}

	/**
	 * webproprietaria.pInsMovimentoResgateAgendado01: a scheduled redemption.
	 */
	public static ResultSet pInsMovimentoResgateAgendado01(Connection conexao, String cAgencia, String cCodigoClearing, String cCodigoLiquidacao, String cCodigoUsuario, String cConta, String cCriterio, String cdCotistaEntrada, String cDescricao, String cdFundoEntrada, String cTipo, Timestamp dDtDigitacao, Timestamp dDtLqdFinanceira, Timestamp dDtLqdFisica, Timestamp dDtMovimento, Integer iBanco, Long idNota, Long idNotaResgate, BigDecimal qtCotasDigitada, BigDecimal valoDigitado) throws SQLException {
		SimpleResultSet resultado = retorno();
		if (Procedimentos.somenteColunas(conexao)) {
			return resultado;
		}
		gravar(conexao, "CD_AGENCIA_EXTERNA", cAgencia,
				"CD_CLEARING", cCodigoClearing,
				"CD_LIQUIDACAO", cCodigoLiquidacao,
				"CD_USUARIO_DIGITACAO", cCodigoUsuario,
				"CD_CONTA_EXTERNA", cConta,
				"CD_CRITERIO_RESGATE", cCriterio,
				"CD_COTISTA", cdCotistaEntrada,
				"DS_HISTORICO", cDescricao,
				"CD_FUNDO", cdFundoEntrada,
				"CD_TIPO", cTipo,
				"DT_DIGITACAO", dDtDigitacao,
				"DT_LIQUIDACAO_FINANCEIRA", dDtLqdFinanceira,
				"DT_LIQUIDACAO_FISICA", dDtLqdFisica,
				"DT_MOVIMENTO", dDtMovimento,
				"ID_BANCO", iBanco,
				"ID_NOTA", idNota,
				"QT_COTAS_DIGITADA", qtCotasDigitada,
				"VL_DIGITADO", valoDigitado,
				"CD_PADRAO", "A",
				"IC_SN_AGENDADO", "S",
				"IC_ORIGEM", "M");
		return resultado;
	}

	/**
	 * webproprietaria.pInsMovimentoResgateAgendadoNota01: a scheduled redemption of one application note.
	 */
	public static ResultSet pInsMovimentoResgateAgendadoNota01(Connection conexao, String cAgencia, String cCodigoClearing, String cCodigoLiquidacao, String cCodigoUsuario, String cConta, String cCriterio, String cdCotistaEntrada, String cDescricao, String cdFundoEntrada, String cTipo, Timestamp dDtDigitacao, Timestamp dDtLqdFinanceira, Timestamp dDtLqdFisica, Timestamp dDtMovimento, Integer iBanco, Long idNota, Long idNotaDigitada, Long idNotaResgate, BigDecimal qtCotasDigitada, BigDecimal valoDigitado) throws SQLException {
		SimpleResultSet resultado = retorno();
		if (Procedimentos.somenteColunas(conexao)) {
			return resultado;
		}
		gravar(conexao, "CD_AGENCIA_EXTERNA", cAgencia,
				"CD_CLEARING", cCodigoClearing,
				"CD_LIQUIDACAO", cCodigoLiquidacao,
				"CD_USUARIO_DIGITACAO", cCodigoUsuario,
				"CD_CONTA_EXTERNA", cConta,
				"CD_CRITERIO_RESGATE", cCriterio,
				"CD_COTISTA", cdCotistaEntrada,
				"DS_HISTORICO", cDescricao,
				"CD_FUNDO", cdFundoEntrada,
				"CD_TIPO", cTipo,
				"DT_DIGITACAO", dDtDigitacao,
				"DT_LIQUIDACAO_FINANCEIRA", dDtLqdFinanceira,
				"DT_LIQUIDACAO_FISICA", dDtLqdFisica,
				"DT_MOVIMENTO", dDtMovimento,
				"ID_BANCO", iBanco,
				"ID_NOTA", idNota,
				"ID_NOTA_DIGITADA", idNotaDigitada,
				"QT_COTAS_DIGITADA", qtCotasDigitada,
				"VL_DIGITADO", valoDigitado,
				"CD_PADRAO", "A",
				"IC_SN_AGENDADO", "S",
				"IC_ORIGEM", "M");
		return resultado;
	}

	/**
	 * webproprietaria.pAltMovimentoAgendado01: replaces a scheduled movement (idNotaMovimentoRemovido) by a new one.
	 */
	public static ResultSet pAltMovimentoAgendado01(Connection conexao, String cAgencia, String cCodigoClearing, String cCodigoCotista, String cCodigoFundo, String cCodigoLiquidacao, String cCodigoUsuario, String cConta, String cCriterioResgate, String cDescricao, String cMovimentoPadrao, String cTipoMovimento, Timestamp dDtDigitacao, Timestamp dDtLqdFinanceira, Timestamp dDtLqdFisica, Timestamp dDtMovimento, String fQtCotasDigitadas, BigDecimal fValorMovimento, Integer iBanco, Long idNota, Long idNotaDigitada, Long idNotaMovimentoRemovido, String penaltyLiberado) throws SQLException {
		SimpleResultSet resultado = retorno();
		if (Procedimentos.somenteColunas(conexao)) {
			return resultado;
		}
		if (excluir(conexao, idNotaMovimentoRemovido, "S", "M") == 0) {
			resultado.addRow(Integer.valueOf(1), "Movimento agendado " + idNotaMovimentoRemovido + " não encontrado.");
			return resultado;
		}
		gravar(conexao, "CD_AGENCIA_EXTERNA", cAgencia,
				"CD_CLEARING", cCodigoClearing,
				"CD_COTISTA", cCodigoCotista,
				"CD_FUNDO", cCodigoFundo,
				"CD_LIQUIDACAO", cCodigoLiquidacao,
				"CD_USUARIO_DIGITACAO", cCodigoUsuario,
				"CD_CONTA_EXTERNA", cConta,
				"CD_CRITERIO_RESGATE", cCriterioResgate,
				"DS_HISTORICO", cDescricao,
				"CD_TIPO", cTipoMovimento,
				"DT_DIGITACAO", dDtDigitacao,
				"DT_LIQUIDACAO_FINANCEIRA", dDtLqdFinanceira,
				"DT_LIQUIDACAO_FISICA", dDtLqdFisica,
				"DT_MOVIMENTO", dDtMovimento,
				"QT_COTAS_DIGITADA", decimal(fQtCotasDigitadas),
				"VL_DIGITADO", fValorMovimento,
				"ID_BANCO", iBanco,
				"ID_NOTA", idNota,
				"ID_NOTA_DIGITADA", idNotaDigitada,
				"IC_SN_PENALTY", penaltyLiberado,
				"CD_PADRAO", "A",
				"IC_SN_AGENDADO", "S",
				"IC_ORIGEM", "M");
		return resultado;
	}

	/** A query whose conditions apply only when their value is given. */
	private static final class Consulta {
		private final StringBuilder sql;
		private final java.util.List<Object> valores = new java.util.ArrayList<Object>();

		Consulta(String sql) {
			this.sql = new StringBuilder(sql);
		}

		Consulta se(Object valor, String condicao) {
			if (valor != null && !"".equals(valor)) {
				sql.append(" AND ").append(condicao);
				for (int i = condicao.indexOf('?'); i >= 0; i = condicao.indexOf('?', i + 1)) {
					valores.add(valor instanceof String ? ((String) valor).trim() : valor);
				}
			}
			return this;
		}

		ResultSet executar(Connection conexao, String fim, Object... valoresFim) throws SQLException {
			valores.addAll(java.util.Arrays.asList(valoresFim));
			PreparedStatement ps = conexao.prepareStatement(sql.append(' ').append(fim).toString());
			for (int i = 0; i < valores.size(); i++) {
				ps.setObject(i + 1, valores.get(i));
			}
			return ps.executeQuery();
		}
	}

	/**
	 * webproprietaria.pSelListarMovimento01: the typed movements (ORIGEM M) and those typed for
	 * checking (C) of the filters given; status filters: the checking codes wanted.
	 */
	public static ResultSet pSelListarMovimento01(Connection conexao, String cAgencia, String cCodigoClearing, String cCodigoCotista,
			String cCodigoFundo, String cCodigoLiquidacao, String cCodigoUsuarioConferente, String cCodigoUsuarioDigitador,
			String cConta, String cStatusConferido, String cStatusDesprezado, String cStatusExcluido, String cTipoMovimento,
			Timestamp dDtMovimento, Timestamp dDtMovimentoAte, BigDecimal fQtCotas, BigDecimal fQtCotasAte,
			BigDecimal fValorMovimento, BigDecimal fValorMovimentoAte, Integer iBanco, Long idNotaDigitada) throws SQLException {
		return new Consulta("SELECT " + COLUNAS + "FROM webproprietaria.COT_MOVIMENTO_DIGITADO d WHERE 1 = 1")
				.se(dDtMovimento, "d.DT_MOVIMENTO >= CAST(? AS DATE)").se(dDtMovimentoAte, "d.DT_MOVIMENTO <= CAST(? AS DATE)")
				.se(cCodigoCotista, "TRIM(d.CD_COTISTA) = ?").se(cCodigoFundo, "TRIM(d.CD_FUNDO) = ?")
				.se(fValorMovimento, "d.VL_DIGITADO >= ?").se(fValorMovimentoAte, "d.VL_DIGITADO <= ?")
				.se(fQtCotas, "d.QT_COTAS_DIGITADA >= ?").se(fQtCotasAte, "d.QT_COTAS_DIGITADA <= ?")
				.se(cTipoMovimento, "d.CD_TIPO = ?").se(cCodigoUsuarioDigitador, "d.CD_USUARIO_DIGITACAO = ?")
				.se(cCodigoUsuarioConferente, "d.CD_USUARIO_CONFERENTE = ?").se(cCodigoLiquidacao, "d.CD_LIQUIDACAO = ?")
				.se(juntar(cStatusConferido, cStatusDesprezado, cStatusExcluido), "LOCATE(d.CD_CONFERIDO, ?) > 0")
				.se(idNotaDigitada, "d.ID_NOTA = ?").se(iBanco, "d.ID_BANCO = ?").se(cAgencia, "TRIM(d.CD_AGENCIA_EXTERNA) = ?")
				.se(cConta, "TRIM(d.CD_CONTA_EXTERNA) = ?").se(cCodigoClearing, "d.CD_CLEARING = ?")
				.executar(conexao, "ORDER BY d.ID_NOTA");
	}

	/**
	 * webproprietaria.pSelListarMovimentoAgendado01: the scheduled movements of the filters given, a page of
	 * RowsPage rows when given.
	 */
	public static ResultSet pSelListarMovimentoAgendado01(Connection conexao, String cCodigoCotista, String cCodigoFundo,
			String cTipoMovimento, Timestamp dDtAgendada, Timestamp dDtAgendadaAte, Timestamp dDtDigitacao, Timestamp dDtDigitacaoAte,
			Long idNota, Integer PageNumber, Integer RowsPage) throws SQLException {
		int linhas = RowsPage == null || RowsPage.intValue() <= 0 ? Integer.MAX_VALUE : RowsPage.intValue();
		long inicio = PageNumber == null || PageNumber.intValue() <= 1 ? 0 : (PageNumber.intValue() - 1L) * linhas;
		return new Consulta("SELECT " + COLUNAS + "FROM webproprietaria.COT_MOVIMENTO_DIGITADO d WHERE d.IC_SN_AGENDADO = 'S' "
				+ "AND d.IC_ORIGEM = 'M'")
				.se(cCodigoCotista, "TRIM(d.CD_COTISTA) = ?").se(cCodigoFundo, "TRIM(d.CD_FUNDO) = ?").se(cTipoMovimento, "d.CD_TIPO = ?")
				.se(dDtAgendada, "d.DT_MOVIMENTO >= CAST(? AS DATE)").se(dDtAgendadaAte, "d.DT_MOVIMENTO <= CAST(? AS DATE)")
				.se(dDtDigitacao, "CAST(d.DT_DIGITACAO AS DATE) >= CAST(? AS DATE)")
				.se(dDtDigitacaoAte, "CAST(d.DT_DIGITACAO AS DATE) <= CAST(? AS DATE)").se(idNota, "d.ID_NOTA = ?")
				.executar(conexao, "ORDER BY d.ID_NOTA OFFSET ? ROWS FETCH NEXT ? ROWS ONLY", inicio, linhas);
	}

	/**
	 * webproprietaria.pSelListarMovimentoPendenteConferencia01: the movements typed for checking of the
	 * filters given; status filters: the checking codes wanted (N to check, S checked, R rejected, D
	 * discarded); the function filters are applied by conferencia.pSelObterFuncaoMovtosConferencia01.
	 */
	public static ResultSet pSelListarMovimentoPendenteConferencia01(Connection conexao, String cAgencia, String cCodigoClearing,
			String cCodigoCotista, String cCodigoFundo, String cCodigoLiquidacao, String cConta, String cfuncaoAlteracao,
			String cfuncaoExclusao, String cfuncaoInclusao, String cStatusAConferir, String cStatusConferido, String cStatusDesprezado,
			String cStatusExcluido, String cTipoMovimento, BigDecimal fQtCotas, BigDecimal fQtCotasAte, BigDecimal fValorMovimento,
			BigDecimal fValorMovimentoAte, Integer iBanco, Long iNota, Integer PageNumber, Integer RowsPage) throws SQLException {
		int linhas = RowsPage == null || RowsPage.intValue() <= 0 ? Integer.MAX_VALUE : RowsPage.intValue();
		long inicio = PageNumber == null || PageNumber.intValue() <= 1 ? 0 : (PageNumber.intValue() - 1L) * linhas;
		return new Consulta("SELECT " + COLUNAS + "FROM webproprietaria.COT_MOVIMENTO_DIGITADO d WHERE d.IC_ORIGEM = 'C'")
				.se(cCodigoFundo, "TRIM(d.CD_FUNDO) = ?").se(cCodigoCotista, "TRIM(d.CD_COTISTA) = ?")
				.se(fValorMovimento, "d.VL_DIGITADO >= ?").se(fValorMovimentoAte, "d.VL_DIGITADO <= ?")
				.se(fQtCotas, "d.QT_COTAS_DIGITADA >= ?").se(fQtCotasAte, "d.QT_COTAS_DIGITADA <= ?")
				.se(cTipoMovimento, "d.CD_TIPO = ?").se(cCodigoLiquidacao, "d.CD_LIQUIDACAO = ?").se(iNota, "d.ID_NOTA = ?")
				.se(juntar(cStatusAConferir, cStatusConferido, cStatusDesprezado, cStatusExcluido),
						"LOCATE(d.CD_CONFERIDO, ?) > 0")
				.se(cCodigoClearing, "d.CD_CLEARING = ?").se(iBanco, "d.ID_BANCO = ?").se(cAgencia, "TRIM(d.CD_AGENCIA_EXTERNA) = ?")
				.se(cConta, "TRIM(d.CD_CONTA_EXTERNA) = ?")
				.executar(conexao, "ORDER BY d.ID_NOTA OFFSET ? ROWS FETCH NEXT ? ROWS ONLY", inicio, linhas);
	}

	/**
	 * webproprietaria.pSelObterDadosMovimento01: one typed movement (cIsConferencia: one typed for
	 * checking) with its investor, fund, type and settlement form.
	 */
	public static ResultSet pSelObterDadosMovimento01(Connection conexao, Boolean cIsConferencia, Long idNota) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT d.CD_CONFERIDO AS cd_conferido, d.DT_MOVIMENTO AS dt_movimento, "
				+ "d.CD_COTISTA AS cd_cotista, cc.IC_FJ_PESSOA, cc.NM_CLIENTE, cc.NO_CPF, cc.NO_CGC, d.CD_FUNDO AS cd_fundo, "
				+ "cf.NM_CLIENTE AS fundo_nome, COALESCE(cf.NO_CGC, 0) AS fundo_no_cgc, d.CD_TIPO AS cd_tipo, t.DS_TIPO AS ds_tipo, "
				+ "d.CD_CRITERIO_RESGATE AS cd_criterio_resgate, COALESCE(d.CD_LIQUIDACAO, '') AS CD_LIQUIDACAO, l.DS_LIQUIDACAO, "
				+ "d.ID_BANCO AS id_banco, d.CD_AGENCIA_EXTERNA AS cd_agencia_externa, d.CD_CONTA_EXTERNA AS cd_conta_externa, "
				+ "COALESCE(d.CD_CLEARING, '') AS cd_clearing, CAST(d.VL_DIGITADO AS DOUBLE) AS valor, "
				+ "CAST(COALESCE(d.ID_NOTA_DIGITADA, d.ID_NOTA) AS INT) AS id_nota_digitada, CAST(d.QT_COTAS_DIGITADA AS DOUBLE) AS qt_cotas, "
				+ "CAST(d.ID_NOTA AS INT) AS id_nota, d.CD_USUARIO_DIGITACAO AS cd_usuario_digitacao, "
				+ "d.CD_USUARIO_CONFERENTE AS cd_usuario_conferente, d.DT_LIQUIDACAO_FISICA AS dt_liq_fisica, "
				+ "d.DT_LIQUIDACAO_FINANCEIRA AS dt_liq_finan, d.DS_HISTORICO AS ds_historico "
				+ "FROM webproprietaria.COT_MOVIMENTO_DIGITADO d "
				+ "LEFT JOIN webproprietaria.COT_COTISTA ct ON TRIM(ct.CD_COTISTA) = TRIM(d.CD_COTISTA) "
				+ "LEFT JOIN webproprietaria.COT_CLIENTE cc ON cc.CD_CLIENTE = ct.CD_CLIENTE "
				+ "LEFT JOIN webproprietaria.COT_CLIENTE cf ON TRIM(cf.CD_CLIENTE) = TRIM(d.CD_FUNDO) "
				+ "LEFT JOIN webproprietaria.COT_TIPO_MOVIMENTO t ON t.CD_TIPO = d.CD_TIPO "
				+ "LEFT JOIN webproprietaria.COT_FORMA_LIQUIDACAO l ON l.CD_LIQUIDACAO = d.CD_LIQUIDACAO "
				+ "WHERE d.ID_NOTA = ? AND d.IC_ORIGEM = ?");
		ps.setObject(1, idNota, Types.BIGINT);
		ps.setString(2, Boolean.TRUE.equals(cIsConferencia) ? "C" : "M");
		return ps.executeQuery();
	}

	/**
	 * webproprietaria.pDelMovimentoAgendado01: deletes a scheduled movement (retorno 1 when there is none).
	 */
	public static ResultSet pDelMovimentoAgendado01(Connection conexao, Long idNota) throws SQLException {
		if (Procedimentos.somenteColunas(conexao)) {
			return retorno();
		}
		return apagado(conexao, excluir(conexao, idNota, "S", "M"), idNota);
	}

	/**
	 * webproprietaria.pDelMovimentoFeitoConferido01: deletes a movement typed for checking.
	 */
	public static ResultSet pDelMovimentoFeitoConferido01(Connection conexao, Long idNota) throws SQLException {
		if (Procedimentos.somenteColunas(conexao)) {
			return retorno();
		}
		return apagado(conexao, excluir(conexao, idNota, null, "C"), idNota);
	}

	/**
	 * webproprietaria.pDelMovimento01: deletes a typed movement and the fund's note it made.
	 */
	public static ResultSet pDelMovimento01(Connection conexao, Long idNota) throws SQLException {
		if (Procedimentos.somenteColunas(conexao)) {
			return retorno();
		}
		int linhas = excluir(conexao, idNota, null, "M") + excluir(conexao, idNota, null, "C");
		PreparedStatement ps = conexao.prepareStatement("DELETE FROM webproprietaria.COT_MOVIMENTO WHERE ID_NOTA = ?");
		try {
			ps.setObject(1, idNota, Types.BIGINT);
			ps.executeUpdate();
		} finally {
			ps.close();
		}
		return apagado(conexao, linhas, idNota);
	}

	/**
	 * webproprietaria.pUpdtMovto01: a movement typed for checking is checked (status S) by the user at the
	 * time given; retorno 1 when it is not waiting to be checked.
	 */
	public static ResultSet pUpdtMovto01(Connection conexao, String cUsuarioConferente, Timestamp dtConferencia, Long idNotaConferencia,
			Long idNotaMovimentoNovo) throws SQLException {
		SimpleResultSet resultado = retorno();
		if (Procedimentos.somenteColunas(conexao)) {
			return resultado;
		}
		PreparedStatement ps = conexao.prepareStatement("UPDATE webproprietaria.COT_MOVIMENTO_DIGITADO SET CD_CONFERIDO = 'S', "
				+ "CD_USUARIO_CONFERENTE = ?, DT_CONFERENCIA = ? WHERE ID_NOTA = ? AND IC_ORIGEM = 'C' AND CD_CONFERIDO = 'N'");
		try {
			ps.setString(1, cUsuarioConferente);
			ps.setTimestamp(2, dtConferencia);
			ps.setObject(3, idNotaConferencia, Types.BIGINT);
			if (ps.executeUpdate() == 0) {
				resultado.addRow(Integer.valueOf(1), "Movimento " + idNotaConferencia + " não está a conferir.");
			}
		} finally {
			ps.close();
		}
		return resultado;
	}

	/**
	 * webproprietaria.pSelRTAgendado01: retorno: how many total redemptions the investor has typed in the
	 * fund for the day.
	 */
	public static ResultSet pSelRTAgendado01(Connection conexao, String cdCotistaEntrada, String cdFundoEntrada, Timestamp dDtMovimento)
			throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT CAST(COUNT(*) AS INT) AS retorno FROM "
				+ "webproprietaria.COT_MOVIMENTO_DIGITADO WHERE TRIM(CD_COTISTA) = TRIM(?) AND TRIM(CD_FUNDO) = TRIM(?) "
				+ "AND CD_TIPO IN ('RT', 'NT') AND DT_MOVIMENTO = CAST(? AS DATE)");
		ps.setString(1, cdCotistaEntrada);
		ps.setString(2, cdFundoEntrada);
		ps.setTimestamp(3, dDtMovimento);
		return ps.executeQuery();
	}

	/**
	 * webproprietaria.pVerificarDuplicidadeMovimento01: retorno: how many movements of the same type,
	 * investor, fund, day, settlement form, value and quotas are typed already (other than the note
	 * idNotaDigitada).
	 */
	public static ResultSet pVerificarDuplicidadeMovimento01(Connection conexao, String cCodigoClearing, String cCodigoLiquidacao,
			String cCriterioResgate, String cdCotista, String cdFundo, Integer cIsFeitoConferido, String cTipoMovimento,
			Timestamp dDtMovimento, BigDecimal fQtCotasDigitadas, BigDecimal fValorDigitado, Long idNotaDigitada) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT CAST(COUNT(*) AS INT) AS retorno, '' AS MSG FROM "
				+ "webproprietaria.COT_MOVIMENTO_DIGITADO WHERE CD_TIPO = ? AND TRIM(CD_COTISTA) = TRIM(?) AND TRIM(CD_FUNDO) = TRIM(?) "
				+ "AND DT_MOVIMENTO = CAST(? AS DATE) AND COALESCE(CD_LIQUIDACAO, '') = COALESCE(?, '') "
				+ "AND COALESCE(VL_DIGITADO, -1) = COALESCE(?, -1) AND COALESCE(QT_COTAS_DIGITADA, -1) = COALESCE(?, -1) "
				+ "AND (CAST(? AS BIGINT) IS NULL OR ID_NOTA <> ?)");
		ps.setString(1, cTipoMovimento);
		ps.setString(2, cdCotista);
		ps.setString(3, cdFundo);
		ps.setTimestamp(4, dDtMovimento);
		ps.setString(5, cCodigoLiquidacao);
		ps.setBigDecimal(6, fValorDigitado);
		ps.setBigDecimal(7, fQtCotasDigitadas);
		ps.setObject(8, idNotaDigitada, Types.BIGINT);
		ps.setObject(9, idNotaDigitada, Types.BIGINT);
		return ps.executeQuery();
	}

	/**
	 * webproprietaria.pVerificarSaldoResgateLiquido01: retorno 1 when the net value asked is more than 90% of
	 * the investor's balance in the fund on the day (quotas held times the last quota value), else 0.
	 */
	public static ResultSet pVerificarSaldoResgateLiquido01(Connection conexao, String cdCotista, String cdFundo, Timestamp dDtMovimento,
			BigDecimal fValorDigitado) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT CAST(CASE WHEN ? > 0.9 * COALESCE(SUM(CASE WHEN m.CD_TIPO = 'A' "
				+ "THEN m.QT_COTAS ELSE -m.QT_COTAS END), 0) * COALESCE((SELECT p.VL_COTA_FECHAMENTO FROM "
				+ "webproprietaria.COT_POSICAO_FUNDO p WHERE p.CD_FUNDO = TRIM(?) AND p.DT_POSICAO <= CAST(? AS DATE) "
				+ "ORDER BY p.DT_POSICAO DESC FETCH FIRST 1 ROW ONLY), 0) THEN 1 ELSE 0 END AS INT) AS retorno, '' AS MSG "
				+ "FROM webproprietaria.COT_MOVIMENTO m WHERE TRIM(m.CD_COTISTA) = TRIM(?) AND TRIM(m.CD_FUNDO) = TRIM(?) "
				+ "AND m.DT_MOVIMENTO <= CAST(? AS DATE)");
		ps.setBigDecimal(1, fValorDigitado);
		ps.setString(2, cdFundo);
		ps.setTimestamp(3, dDtMovimento);
		ps.setString(4, cdCotista);
		ps.setString(5, cdFundo);
		ps.setTimestamp(6, dDtMovimento);
		return ps.executeQuery();
	}
}
