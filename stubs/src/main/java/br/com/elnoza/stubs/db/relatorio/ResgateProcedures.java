/*
 * Stand-in for the SQL Server stored procedures of the legacy fund back-office (schema
 * "webproprietaria") behind the redemption calculation memory (MemoriaCalculoResgateDAOImpl of part
 * 028_service): H2 aliases (db/028_service.sql) backed by these methods, which read the redemptions
 * kept in COT_MOVIMENTO (each names the application note it redeems), value the application note at
 * the redemption and work out the yield offset against the investor's losses.
 */
package br.com.elnoza.stubs.db.relatorio;

import br.com.elnoza.stubs.db.Procedimentos;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.List;

import org.h2.tools.SimpleResultSet;

/**
 * Redemption-memory procedures; parameters in alphabetical order of their names (ignoring case). A
 * redemption is a movement whose type is not the application (A). The stand-in keeps no
 * administration, performance or penalty fee nor virtual IOF (zero) and no earlier come-cotas (the
 * quota of the last taxation is the application quota).
 */
public final class ResgateProcedures {

	private static final long DIA = 24L * 60 * 60 * 1000;

	private static final String[] MOVIMENTO = {"CD_TIPO", "DS_TIPO_MOVIMENTO", "CD_PADRAO", "DS_PADRAO_MOVIMENTO", "CD_COTISTA",
		"IC_FJ_PESSOA", "NM_COTISTA", "IC_AR_LIQUIDACAO", "CD_LIQUIDACAO", "DS_LIQUIDACAO", "CD_CRITERIO_RESGATE", "CD_FUNDO",
		"NM_FUNDO", "IC_AF_CALCULO_COTA", "IC_AT_QUANTIDADE_COTAS", "IC_AT_FINANCEIRO"};

	private static final String SELECT_MOVIMENTO = "SELECT m.CD_TIPO, COALESCE(t.DS_TIPO, m.CD_TIPO), COALESCE(m.CD_PADRAO, ''), "
			+ "COALESCE(pm.DS_PADRAO_MOVIMENTO, ''), m.CD_COTISTA, COALESCE(cc.IC_FJ_PESSOA, ''), COALESCE(cc.NM_CLIENTE, m.CD_COTISTA), "
			+ "COALESCE(m.IC_AR_LIQUIDACAO, ''), COALESCE(m.CD_LIQUIDACAO, ''), COALESCE(fl.DS_LIQUIDACAO, ''), m.CD_CRITERIO_RESGATE, "
			+ "m.CD_FUNDO, COALESCE(cf.NM_CLIENTE, m.CD_FUNDO), COALESCE(f.IC_AF_CALCULO_COTA, 'F'), COALESCE(fp.IC_AT_QUANTIDADE_COTAS, ''), "
			+ "COALESCE(fp.IC_AT_FINANCEIRO, ''), m.ID_NOTA, m.DT_MOVIMENTO, COALESCE(m.DT_LIQUIDACAO_FISICA, m.DT_MOVIMENTO), "
			+ "m.DT_LIQUIDACAO_FINANCEIRA, COALESCE(fp.QT_DECIMAL_QTDE_COTAS, 0), COALESCE(fp.QT_DECIMAL_FINANCEIRO, 0) "
			+ "FROM webproprietaria.COT_MOVIMENTO m JOIN webproprietaria.COT_FUNDO f ON f.CD_FUNDO = m.CD_FUNDO "
			+ "LEFT JOIN webproprietaria.COT_FUNDO_PARAMETRO fp ON fp.CD_FUNDO = m.CD_FUNDO "
			+ "LEFT JOIN webproprietaria.COT_CLIENTE cf ON cf.CD_CLIENTE = m.CD_FUNDO "
			+ "LEFT JOIN webproprietaria.COT_COTISTA ct ON ct.CD_COTISTA = m.CD_COTISTA "
			+ "LEFT JOIN webproprietaria.COT_CLIENTE cc ON cc.CD_CLIENTE = ct.CD_CLIENTE "
			+ "LEFT JOIN webproprietaria.COT_TIPO_MOVIMENTO t ON t.CD_TIPO = m.CD_TIPO "
			+ "LEFT JOIN webproprietaria.COT_PADRAO_MOVIMENTO pm ON pm.CD_PADRAO = m.CD_PADRAO "
			+ "LEFT JOIN webproprietaria.COT_FORMA_LIQUIDACAO fl ON fl.CD_LIQUIDACAO = m.CD_LIQUIDACAO "
			+ "WHERE m.CD_TIPO <> 'A' AND ";

	private ResgateProcedures() {
	}

	/** webproprietaria.pSelMemoriaResgate01: the redemption of the note. */
	public static ResultSet pSelMemoriaResgate01(Connection conexao, Double id_nota_resgate) throws SQLException {
		SimpleResultSet resultado = colunasMovimento();
		if (Procedimentos.somenteColunas(conexao) || id_nota_resgate == null) {
			return resultado;
		}
		PreparedStatement ps = conexao.prepareStatement(SELECT_MOVIMENTO + "m.ID_NOTA = ?");
		try {
			ps.setLong(1, id_nota_resgate.longValue());
			linhasMovimento(resultado, ps.executeQuery());
		} finally {
			ps.close();
		}
		return resultado;
	}

	/**
	 * webproprietaria.pSelMemoriaResgate02: the redemptions of the period, of the fundo and cotista
	 * items of the XML, of the type, settlement dates and gross value range given (each when given).
	 */
	public static ResultSet pSelMemoriaResgate02(Connection conexao, Timestamp dtFinal, Timestamp dtInicial,
			Timestamp dtLiquidacaoFinanceira, Timestamp dtLiquidacaoFisica, String parametrosAdicionais, String tipoMovimento,
			Integer valorFinal, Integer valorInicial) throws SQLException {
		SimpleResultSet resultado = colunasMovimento();
		if (Procedimentos.somenteColunas(conexao) || dtInicial == null || dtFinal == null) {
			return resultado;
		}
		List<String> fundos = PosicaoProcedures.itens(parametrosAdicionais, "fundo");
		List<String> cotistas = PosicaoProcedures.itens(parametrosAdicionais, "cotista");
		PreparedStatement ps = conexao.prepareStatement(SELECT_MOVIMENTO + "m.DT_MOVIMENTO BETWEEN ? AND ? "
				+ "AND (CAST(? AS VARCHAR) IS NULL OR m.CD_TIPO = ?) AND (CAST(? AS DATE) IS NULL OR COALESCE(m.DT_LIQUIDACAO_FISICA, "
				+ "m.DT_MOVIMENTO) = ?) AND (CAST(? AS DATE) IS NULL OR m.DT_LIQUIDACAO_FINANCEIRA = ?) "
				+ "AND (CAST(? AS INT) IS NULL OR m.VL_BRUTO >= ?) AND (CAST(? AS INT) IS NULL OR m.VL_BRUTO <= ?) AND "
				+ ListaXml.filtro("m.CD_FUNDO", fundos) + " AND " + ListaXml.filtro("m.CD_COTISTA", cotistas) + " ORDER BY m.ID_NOTA");
		try {
			ps.setDate(1, new Date(dtInicial.getTime()));
			ps.setDate(2, new Date(dtFinal.getTime()));
			String tipo = tipoMovimento == null || tipoMovimento.trim().isEmpty() ? null : tipoMovimento.trim();
			ps.setString(3, tipo);
			ps.setString(4, tipo);
			Date fisica = dtLiquidacaoFisica == null ? null : new Date(dtLiquidacaoFisica.getTime());
			ps.setDate(5, fisica);
			ps.setDate(6, fisica);
			Date financeira = dtLiquidacaoFinanceira == null ? null : new Date(dtLiquidacaoFinanceira.getTime());
			ps.setDate(7, financeira);
			ps.setDate(8, financeira);
			ps.setObject(9, valorInicial, Types.INTEGER);
			ps.setObject(10, valorInicial, Types.INTEGER);
			ps.setObject(11, valorFinal, Types.INTEGER);
			ps.setObject(12, valorFinal, Types.INTEGER);
			ListaXml.ligar(ps, ListaXml.ligar(ps, 13, fundos), cotistas);
			linhasMovimento(resultado, ps.executeQuery());
		} finally {
			ps.close();
		}
		return resultado;
	}

	private static SimpleResultSet colunasMovimento() {
		SimpleResultSet resultado = new SimpleResultSet();
		for (String coluna : MOVIMENTO) {
			resultado.addColumn(coluna, Types.VARCHAR, 200, 0);
		}
		resultado.addColumn("ID_NOTA", Types.INTEGER, 10, 0);
		resultado.addColumn("DT_MOVIMENTO", Types.DATE, 10, 0);
		resultado.addColumn("DT_LIQUIDACAO_FISICA", Types.DATE, 10, 0);
		resultado.addColumn("DT_LIQUIDACAO_FINANCEIRA", Types.DATE, 10, 0);
		resultado.addColumn("QT_DECIMAL_QTDE_COTAS", Types.INTEGER, 10, 0);
		resultado.addColumn("QT_DECIMAL_FINANCEIRO", Types.INTEGER, 10, 0);
		return resultado;
	}

	private static void linhasMovimento(SimpleResultSet resultado, ResultSet rs) throws SQLException {
		while (rs.next()) {
			Object[] linha = new Object[MOVIMENTO.length + 6];
			for (int i = 0; i < MOVIMENTO.length; i++) {
				linha[i] = rs.getString(i + 1);
			}
			linha[MOVIMENTO.length] = Integer.valueOf(rs.getInt(MOVIMENTO.length + 1));
			for (int i = 1; i <= 3; i++) {
				linha[MOVIMENTO.length + i] = rs.getDate(MOVIMENTO.length + 1 + i);
			}
			linha[MOVIMENTO.length + 4] = Integer.valueOf(rs.getInt(MOVIMENTO.length + 5));
			linha[MOVIMENTO.length + 5] = Integer.valueOf(rs.getInt(MOVIMENTO.length + 6));
			resultado.addRow(linha);
		}
	}

	/**
	 * webproprietaria.pSelNotasResgate01: the application notes the redemption took quotas from, with
	 * the quotas, cost, value and taxes the redemption recorded.
	 */
	public static ResultSet pSelNotasResgate01(Connection conexao, Long id_nota_resgate) throws SQLException {
		SimpleResultSet resultado = new SimpleResultSet();
		resultado.addColumn("ID_NOTA", Types.INTEGER, 10, 0);
		resultado.addColumn("ID_NOTA_APLICACAO", Types.INTEGER, 10, 0);
		for (String coluna : new String[] {"VL_COTA_UTILIZADA", "VL_COTA_APLICACAO", "QT_COTAS", "VL_TAXA_ADMINISTRACAO",
			"VL_APLICACAO", "VL_CORRIGIDO", "VL_IOF", "VL_IOF_VIRTUAL", "VL_IR", "VL_LIQUIDO_RESGATE", "VL_PERFORMANCE",
			"VL_PENALTY_FEE"}) {
			resultado.addColumn(coluna, Types.DECIMAL, 28, 8);
		}
		if (Procedimentos.somenteColunas(conexao) || id_nota_resgate == null) {
			return resultado;
		}
		PreparedStatement ps = conexao.prepareStatement("SELECT r.ID_NOTA, a.ID_NOTA, r.VL_COTA, a.VL_COTA, r.QT_COTAS, "
				+ "r.VL_BRUTO, r.VL_IOF, r.VL_IR, r.VL_LIQUIDO FROM webproprietaria.COT_MOVIMENTO r "
				+ "JOIN webproprietaria.COT_MOVIMENTO a ON a.ID_NOTA = r.ID_NOTA_APLICACAO WHERE r.ID_NOTA = ? AND r.CD_TIPO <> 'A'");
		try {
			ps.setLong(1, id_nota_resgate.longValue());
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				BigDecimal custo = rs.getBigDecimal(5).multiply(rs.getBigDecimal(4)).setScale(2, RoundingMode.HALF_UP);
				resultado.addRow(Integer.valueOf(rs.getInt(1)), Integer.valueOf(rs.getInt(2)), rs.getBigDecimal(3), rs.getBigDecimal(4),
						rs.getBigDecimal(5), BigDecimal.ZERO, custo, rs.getBigDecimal(6), rs.getBigDecimal(7), BigDecimal.ZERO,
						rs.getBigDecimal(8), rs.getBigDecimal(9), BigDecimal.ZERO, BigDecimal.ZERO);
			}
		} finally {
			ps.close();
		}
		return resultado;
	}

	/**
	 * webproprietaria.pSelRendimentoCompensadoNota01: per application note of the redemption, the
	 * yield offset against the investor's losses in the fund still valid on the redemption day
	 * (COT_PERDA_COMPENSAR; at most the yield) and the income tax that offset spared.
	 */
	public static ResultSet pSelRendimentoCompensadoNota01(Connection conexao, Long id_nota_resgate) throws SQLException {
		SimpleResultSet resultado = new SimpleResultSet();
		resultado.addColumn("ID_NOTA_APLICACAO", Types.INTEGER, 10, 0);
		resultado.addColumn("VL_COMPENSADO", Types.DECIMAL, 18, 2);
		resultado.addColumn("VL_IR_COMPENSADO", Types.DECIMAL, 18, 2);
		if (Procedimentos.somenteColunas(conexao) || id_nota_resgate == null) {
			return resultado;
		}
		PreparedStatement ps = conexao.prepareStatement("SELECT a.ID_NOTA, r.QT_COTAS * (r.VL_COTA - a.VL_COTA), a.DT_MOVIMENTO, "
				+ "r.DT_MOVIMENTO, COALESCE((SELECT SUM(p.VL_COMPENSAR) FROM webproprietaria.COT_PERDA_COMPENSAR p WHERE "
				+ "p.CD_COTISTA = r.CD_COTISTA AND p.CD_FUNDO = r.CD_FUNDO AND p.DT_LIMITE >= r.DT_MOVIMENTO), 0) "
				+ "FROM webproprietaria.COT_MOVIMENTO r JOIN webproprietaria.COT_MOVIMENTO a ON a.ID_NOTA = r.ID_NOTA_APLICACAO "
				+ "WHERE r.ID_NOTA = ? AND r.CD_TIPO <> 'A'");
		try {
			ps.setLong(1, id_nota_resgate.longValue());
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				BigDecimal compensado = rs.getBigDecimal(2).setScale(2, RoundingMode.HALF_UP).min(rs.getBigDecimal(5));
				if (compensado.signum() > 0) {
					long dias = (rs.getDate(4).getTime() - rs.getDate(3).getTime()) / DIA;
					resultado.addRow(Integer.valueOf(rs.getInt(1)), compensado, PosicaoProcedures.impostos(compensado, dias)[1]);
				}
			}
		} finally {
			ps.close();
		}
		return resultado;
	}

	/**
	 * webproprietaria.pSelDetalheNotaAplicacaoResgate01: the application note as the redemption found
	 * it: its quotas less those other redemptions took from it up to that day, valued at the fund's
	 * quota of the day, with the taxes a redemption of all of it would pay.
	 */
	public static ResultSet pSelDetalheNotaAplicacaoResgate01(Connection conexao, String cd_cotista, String cd_fundo,
			Timestamp dt_movimento_resgate, Long id_nota_aplicacao, Long id_nota_resgate) throws SQLException {
		SimpleResultSet resultado = new SimpleResultSet();
		resultado.addColumn("ID_NOTA", Types.INTEGER, 10, 0);
		resultado.addColumn("DT_POSICAO", Types.DATE, 10, 0);
		for (String coluna : new String[] {"VL_COTA_ULTIMO_RESGATE_IR", "VL_COTA_APLICACAO", "QT_COTAS", "VL_TAXA_ADMINISTRACAO",
			"VL_APLICACAO", "VL_CORRIGIDO", "VL_IOF", "VL_IOF_VIRTUAL", "VL_IR", "VL_RESGATE", "VL_PERFORMANCE", "VL_PENALTY"}) {
			resultado.addColumn(coluna, Types.DECIMAL, 28, 8);
		}
		if (Procedimentos.somenteColunas(conexao) || dt_movimento_resgate == null || id_nota_aplicacao == null) {
			return resultado;
		}
		Date dia = new Date(dt_movimento_resgate.getTime());
		PreparedStatement ps = conexao.prepareStatement("SELECT a.ID_NOTA, a.VL_COTA, a.DT_MOVIMENTO, a.QT_COTAS - "
				+ "COALESCE((SELECT SUM(r.QT_COTAS) FROM webproprietaria.COT_MOVIMENTO r WHERE r.ID_NOTA_APLICACAO = a.ID_NOTA "
				+ "AND r.DT_MOVIMENTO <= ? AND r.ID_NOTA <> COALESCE(CAST(? AS BIGINT), -1)), 0), "
				+ "(SELECT p.VL_COTA_FECHAMENTO FROM webproprietaria.COT_POSICAO_FUNDO p WHERE p.CD_FUNDO = a.CD_FUNDO AND p.DT_POSICAO = "
				+ "(SELECT MAX(x.DT_POSICAO) FROM webproprietaria.COT_POSICAO_FUNDO x WHERE x.CD_FUNDO = a.CD_FUNDO AND x.DT_POSICAO <= ?)) "
				+ "FROM webproprietaria.COT_MOVIMENTO a WHERE a.ID_NOTA = ? AND a.CD_TIPO = 'A' "
				+ "AND (CAST(? AS VARCHAR) IS NULL OR a.CD_FUNDO = ?) AND (CAST(? AS VARCHAR) IS NULL OR a.CD_COTISTA = ?)");
		try {
			ps.setDate(1, dia);
			ps.setObject(2, id_nota_resgate, Types.BIGINT);
			ps.setDate(3, dia);
			ps.setLong(4, id_nota_aplicacao.longValue());
			String fundo = cd_fundo == null ? null : cd_fundo.trim();
			String cotista = cd_cotista == null ? null : cd_cotista.trim();
			ps.setString(5, fundo);
			ps.setString(6, fundo);
			ps.setString(7, cotista);
			ps.setString(8, cotista);
			ResultSet rs = ps.executeQuery();
			if (rs.next()) {
				BigDecimal cotas = rs.getBigDecimal(4);
				BigDecimal cota = rs.getBigDecimal(5) == null ? BigDecimal.ZERO : rs.getBigDecimal(5);
				BigDecimal custo = cotas.multiply(rs.getBigDecimal(2)).setScale(2, RoundingMode.HALF_UP);
				BigDecimal bruto = cotas.multiply(cota).setScale(2, RoundingMode.HALF_UP);
				BigDecimal[] impostos = PosicaoProcedures.impostos(bruto.subtract(custo),
						(dia.getTime() - rs.getDate(3).getTime()) / DIA);
				resultado.addRow(Integer.valueOf(rs.getInt(1)), dia, rs.getBigDecimal(2), rs.getBigDecimal(2), cotas, BigDecimal.ZERO,
						custo, bruto, impostos[0], BigDecimal.ZERO, impostos[1], bruto.subtract(impostos[0]).subtract(impostos[1]),
						BigDecimal.ZERO, BigDecimal.ZERO);
			}
		} finally {
			ps.close();
		}
		return resultado;
	}
}
