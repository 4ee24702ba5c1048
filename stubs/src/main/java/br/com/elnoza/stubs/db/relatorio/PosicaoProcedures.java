/*
 * Stand-in for the SQL Server stored procedures of the legacy fund back-office (schema
 * "webproprietaria") behind the investors' position by fund and by note (PosicaoFundoCotistaDAOImpl,
 * PosicaoDetalhadaNotaDAOImpl of part 028_service): H2 aliases (db/028_service.sql) backed by these methods, which value each application
 * note still held on the day (its quotas less those redeemed from it) at the fund's quota value and
 * work out the income tax and IOF a redemption that day would pay.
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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.h2.tools.SimpleResultSet;

/**
 * Position procedures; parameters in alphabetical order of their names (ignoring case). Taxes on the
 * gain of each note (value at the day's quota less its cost at the application quota): IOF by the
 * regressive table of the first 29 days, then income tax on the rest at 22.5% up to 180 days, 20% up
 * to 360, 17.5% up to 720 and 15% beyond. No quotas are blocked in the stand-in.
 */
public final class PosicaoProcedures {

	/** IOF rate (%) on the gain by whole days since the application (index 1 to 29). */
	static final int[] IOF = {100, 96, 93, 90, 86, 83, 80, 76, 73, 70, 66, 63, 60, 56, 53, 50, 46, 43, 40, 36, 33,
		30, 26, 23, 20, 16, 13, 10, 6, 3};

	private static final long DIA = 24L * 60 * 60 * 1000;

	private static final String[] COLUNAS = {"QT_COTAS", "VL_APLICACAO", "VL_CORRIGIDO", "VL_IR", "VL_IOF", "VL_RESGATE",
		"VL_COTA_FECHAMENTO", "VL_COTA_ABERTURA", "QT_COTAS_BLOQUEADAS", "VL_BRUTO_BLOQUEADO", "VL_LIQUIDO_BLOQUEADO",
		"CD_GESTOR", "CD_ADMINISTRADOR", "NM_ADMINISTRADOR", "CD_FUNDO", "NM_FUNDO", "IC_FJ_PESSOA", "NO_CPF_CGC_FUNDO",
		"IC_AF_CALCULO_COTA", "DT_POSICAO", "IC_AF_POSICAO", "IC_FJ_PESSOA_COTISTA", "NM_COTISTA", "NO_CPF_CGC_COTISTA",
		"CD_COTISTA", "NM_EMPRESA"};

	private static final int VALORES = 11;

	private PosicaoProcedures() {
	}

	/** webproprietaria.pSelPosicaoCotistaFundo02: the position at the day of every investor of the funds given. */
	public static ResultSet pSelPosicaoCotistaFundo02(Connection conexao, Timestamp dataPosicao, String ParametrosAdicionais)
			throws SQLException {
		return posicao(conexao, dataPosicao, ListaXml.ids(ParametrosAdicionais), null);
	}

	/** webproprietaria.pSelPosicaoCotistaFundo03: the position at the day of the investors given in every fund. */
	public static ResultSet pSelPosicaoCotistaFundo03(Connection conexao, Timestamp dataPosicao, String ParametrosAdicionais)
			throws SQLException {
		return posicao(conexao, dataPosicao, null, ListaXml.ids(ParametrosAdicionais));
	}

	/**
	 * webproprietaria.pSelPosicaoCotistaFundo04: the position at the day, filtered by the fundo and
	 * cotista items of the XML.
	 */
	public static ResultSet pSelPosicaoCotistaFundo04(Connection conexao, Timestamp dataPosicao, String ParametrosAdicionais)
			throws SQLException {
		return posicao(conexao, dataPosicao, itens(ParametrosAdicionais, "fundo"), itens(ParametrosAdicionais, "cotista"));
	}

	static List<String> itens(String xml, String elemento) {
		if (xml == null) {
			return null;
		}
		List<String> ids = new ArrayList<String>();
		Matcher m = Pattern.compile("<" + elemento + "\\b[^>]*\\bid\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE)
				.matcher(xml);
		while (m.find()) {
			ids.add(m.group(1).trim());
		}
		return ids.isEmpty() ? null : ids;
	}

	private static ResultSet posicao(Connection conexao, Timestamp dataPosicao, List<String> fundos, List<String> cotistas)
			throws SQLException {
		SimpleResultSet resultado = new SimpleResultSet();
		for (int i = 0; i < COLUNAS.length; i++) {
			if (i < VALORES) {
				resultado.addColumn(COLUNAS[i], Types.DOUBLE, 17, 0);
			} else if (COLUNAS[i].startsWith("NO_")) {
				resultado.addColumn(COLUNAS[i], Types.DECIMAL, 15, 0);
			} else {
				resultado.addColumn(COLUNAS[i], Types.VARCHAR, 200, 0);
			}
		}
		if (Procedimentos.somenteColunas(conexao) || dataPosicao == null) {
			return resultado;
		}
		Date dia = new Date(dataPosicao.getTime());
		Map<String, Object[]> linhas = new LinkedHashMap<String, Object[]>();
		PreparedStatement ps = conexao.prepareStatement("SELECT a.CD_FUNDO, a.CD_COTISTA, a.DT_MOVIMENTO, a.VL_COTA, "
				+ "a.QT_COTAS - COALESCE((SELECT SUM(r.QT_COTAS) FROM webproprietaria.COT_MOVIMENTO r WHERE r.ID_NOTA_APLICACAO = a.ID_NOTA "
				+ "AND r.DT_MOVIMENTO <= ?), 0) AS QT_RESTANTE, f.CD_GESTOR, f.CD_ADMINISTRADOR, ca.NM_CLIENTE, cf.NM_CLIENTE, "
				+ "cf.IC_FJ_PESSOA, cf.NO_CGC, COALESCE(f.IC_AF_CALCULO_COTA, 'F'), cc.IC_FJ_PESSOA, cc.NM_CLIENTE, "
				+ "COALESCE(cc.NO_CPF, cc.NO_CGC), COALESCE(e.NM_EMPRESA, ''), "
				+ "(SELECT p.VL_COTA_FECHAMENTO FROM webproprietaria.COT_POSICAO_FUNDO p WHERE p.CD_FUNDO = a.CD_FUNDO AND p.DT_POSICAO = "
				+ "(SELECT MAX(x.DT_POSICAO) FROM webproprietaria.COT_POSICAO_FUNDO x WHERE x.CD_FUNDO = a.CD_FUNDO AND x.DT_POSICAO <= ?)), "
				+ "(SELECT p.VL_COTA_FECHAMENTO FROM webproprietaria.COT_POSICAO_FUNDO p WHERE p.CD_FUNDO = a.CD_FUNDO AND p.DT_POSICAO = "
				+ "(SELECT MAX(x.DT_POSICAO) FROM webproprietaria.COT_POSICAO_FUNDO x WHERE x.CD_FUNDO = a.CD_FUNDO AND x.DT_POSICAO < ?)), "
				+ "(SELECT COUNT(*) FROM webproprietaria.COT_POSICAO_FUNDO p WHERE p.CD_FUNDO = a.CD_FUNDO AND p.DT_POSICAO = ?) "
				+ "FROM webproprietaria.COT_MOVIMENTO a JOIN webproprietaria.COT_FUNDO f ON f.CD_FUNDO = a.CD_FUNDO "
				+ "LEFT JOIN webproprietaria.COT_CLIENTE cf ON cf.CD_CLIENTE = a.CD_FUNDO "
				+ "LEFT JOIN webproprietaria.COT_CLIENTE ca ON ca.CD_CLIENTE = f.CD_ADMINISTRADOR "
				+ "LEFT JOIN webproprietaria.COT_COTISTA t ON t.CD_COTISTA = a.CD_COTISTA "
				+ "LEFT JOIN webproprietaria.COT_CLIENTE cc ON cc.CD_CLIENTE = t.CD_CLIENTE "
				+ "LEFT JOIN webproprietaria.COT_EMPRESA e ON e.CD_EMPRESA = f.CD_EMPRESA "
				+ "WHERE a.CD_TIPO = 'A' AND a.DT_MOVIMENTO <= ? AND " + ListaXml.filtro("a.CD_FUNDO", fundos) + " AND "
				+ ListaXml.filtro("a.CD_COTISTA", cotistas) + " ORDER BY a.CD_FUNDO, a.CD_COTISTA, a.ID_NOTA");
		try {
			for (int i = 1; i <= 5; i++) {
				ps.setDate(i, dia);
			}
			ListaXml.ligar(ps, ListaXml.ligar(ps, 6, fundos), cotistas);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				BigDecimal cotas = rs.getBigDecimal(5);
				if (cotas.signum() <= 0) {
					continue;
				}
				BigDecimal cota = rs.getBigDecimal(17) == null ? BigDecimal.ZERO : rs.getBigDecimal(17);
				BigDecimal abertura = rs.getBigDecimal(18) == null ? cota : rs.getBigDecimal(18);
				BigDecimal custo = cotas.multiply(rs.getBigDecimal(4)).setScale(2, RoundingMode.HALF_UP);
				BigDecimal bruto = cotas.multiply(cota).setScale(2, RoundingMode.HALF_UP);
				BigDecimal[] impostos = impostos(bruto.subtract(custo), (dia.getTime() - rs.getDate(3).getTime()) / DIA);
				String chave = rs.getString(1) + "|" + rs.getString(2);
				Object[] linha = linhas.get(chave);
				if (linha == null) {
					linha = new Object[] {0d, 0d, 0d, 0d, 0d, 0d, cota.doubleValue(), abertura.doubleValue(), 0d, 0d, 0d,
						rs.getString(6), rs.getString(7), rs.getString(8), rs.getString(1), rs.getString(9), rs.getString(10),
						rs.getBigDecimal(11), rs.getString(12), dia.toString(), rs.getInt(19) > 0 ? "F" : "A", rs.getString(13),
						rs.getString(14), rs.getBigDecimal(15), rs.getString(2), rs.getString(16)};
					linhas.put(chave, linha);
				}
				somar(linha, 0, cotas);
				somar(linha, 1, custo);
				somar(linha, 2, bruto);
				somar(linha, 3, impostos[1]);
				somar(linha, 4, impostos[0]);
				somar(linha, 5, bruto.subtract(impostos[0]).subtract(impostos[1]));
			}
		} finally {
			ps.close();
		}
		for (Object[] linha : linhas.values()) {
			resultado.addRow(linha);
		}
		return resultado;
	}

	/**
	 * webproprietaria.pSelPosicaoDetalhadaNota02: the application notes held on the day (the one
	 * given, or those of the fundo and cotista items of the XML), each valued with its taxes; regressive
	 * income tax (cascade, long-term portfolio), no exemptions, no earlier semi-annual tax (come-cotas),
	 * no administration, penalty or performance fee kept apart. The tax-statement quota is the fund's
	 * quota of the last day of the year before.
	 */
	public static ResultSet pSelPosicaoDetalhadaNota02(Connection conexao, Timestamp data_posicao, Long id_nota,
			String parametrosAdicionais) throws SQLException {
		SimpleResultSet resultado = new SimpleResultSet();
		String[] texto = {"CD_COTISTA", "IC_SN_ISENTO_IR", "IC_SN_ISENTO_IR_INCENTIVADO", "CD_FUNDO", "IC_SN_FUNDO_INCENTIVADO",
			"IC_FC_ALIQUOTA", "IC_LC_CARTEIRA_FUNDO"};
		for (String coluna : texto) {
			resultado.addColumn(coluna, Types.VARCHAR, 15, 0);
		}
		resultado.addColumn("ID_NOTA", Types.INTEGER, 10, 0);
		resultado.addColumn("DT_APLICACAO", Types.DATE, 10, 0);
		resultado.addColumn("DT_LIQUIDACAO_FISICA", Types.DATE, 10, 0);
		String[] valores = {"VL_APLICACAO", "QT_COTAS", "VL_COTA_APLICACAO", "VL_CORRIGIDO", "VL_IR", "VL_IOF", "VL_IOF_VIRTUAL",
			"VL_COTA_SALDO_INFORME", "VL_RESGATE", "VL_RENDIMENTO_RESGATE_IR", "VL_COTA_ULTIMO_RESGATE_IR", "VL_TAXA_ADMINISTRACAO",
			"VL_PENALTY_FEE", "VL_CUSTO_MEDIO", "VL_CUSTO_MEDIO_311201", "VL_UFIR_APLICACAO"};
		for (String coluna : valores) {
			resultado.addColumn(coluna, Types.DECIMAL, 28, 8);
		}
		if (Procedimentos.somenteColunas(conexao) || data_posicao == null) {
			return resultado;
		}
		Date dia = new Date(data_posicao.getTime());
		List<String> fundos = itens(parametrosAdicionais, "fundo");
		List<String> cotistas = itens(parametrosAdicionais, "cotista");
		java.util.Calendar ano = java.util.Calendar.getInstance();
		ano.setTime(dia);
		ano.set(ano.get(java.util.Calendar.YEAR) - 1, java.util.Calendar.DECEMBER, 31);
		PreparedStatement ps = conexao.prepareStatement("SELECT a.CD_COTISTA, a.CD_FUNDO, a.ID_NOTA, a.DT_MOVIMENTO, "
				+ "a.DT_LIQUIDACAO_FINANCEIRA, a.VL_COTA, a.QT_COTAS - COALESCE((SELECT SUM(r.QT_COTAS) FROM webproprietaria.COT_MOVIMENTO r "
				+ "WHERE r.ID_NOTA_APLICACAO = a.ID_NOTA AND r.DT_MOVIMENTO <= ?), 0), "
				+ "(SELECT p.VL_COTA_FECHAMENTO FROM webproprietaria.COT_POSICAO_FUNDO p WHERE p.CD_FUNDO = a.CD_FUNDO AND p.DT_POSICAO = "
				+ "(SELECT MAX(x.DT_POSICAO) FROM webproprietaria.COT_POSICAO_FUNDO x WHERE x.CD_FUNDO = a.CD_FUNDO AND x.DT_POSICAO <= ?)), "
				+ "(SELECT p.VL_COTA_FECHAMENTO FROM webproprietaria.COT_POSICAO_FUNDO p WHERE p.CD_FUNDO = a.CD_FUNDO AND p.DT_POSICAO = "
				+ "(SELECT MAX(x.DT_POSICAO) FROM webproprietaria.COT_POSICAO_FUNDO x WHERE x.CD_FUNDO = a.CD_FUNDO AND x.DT_POSICAO <= ?)) "
				+ "FROM webproprietaria.COT_MOVIMENTO a WHERE a.CD_TIPO = 'A' AND a.DT_MOVIMENTO <= ? AND (? IS NULL OR a.ID_NOTA = ?) AND "
				+ ListaXml.filtro("a.CD_FUNDO", fundos) + " AND " + ListaXml.filtro("a.CD_COTISTA", cotistas) + " ORDER BY a.ID_NOTA");
		try {
			ps.setDate(1, dia);
			ps.setDate(2, dia);
			ps.setDate(3, new Date(ano.getTimeInMillis()));
			ps.setDate(4, dia);
			ps.setObject(5, id_nota, Types.BIGINT);
			ps.setObject(6, id_nota, Types.BIGINT);
			ListaXml.ligar(ps, ListaXml.ligar(ps, 7, fundos), cotistas);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				BigDecimal cotas = rs.getBigDecimal(7);
				if (cotas.signum() <= 0) {
					continue;
				}
				BigDecimal cotaAplicacao = rs.getBigDecimal(6);
				BigDecimal cota = rs.getBigDecimal(8) == null ? BigDecimal.ZERO : rs.getBigDecimal(8);
				BigDecimal custo = cotas.multiply(cotaAplicacao).setScale(2, RoundingMode.HALF_UP);
				BigDecimal bruto = cotas.multiply(cota).setScale(2, RoundingMode.HALF_UP);
				BigDecimal ganho = bruto.subtract(custo);
				BigDecimal[] impostos = impostos(ganho, (dia.getTime() - rs.getDate(4).getTime()) / DIA);
				resultado.addRow(rs.getString(1), "N", "N", rs.getString(2), "N", "C", "L", Integer.valueOf(rs.getInt(3)),
						rs.getDate(4), rs.getDate(5), custo, cotas, cotaAplicacao, bruto, impostos[1], impostos[0], BigDecimal.ZERO,
						rs.getBigDecimal(9) == null ? BigDecimal.ZERO : rs.getBigDecimal(9),
						bruto.subtract(impostos[0]).subtract(impostos[1]), ganho.max(BigDecimal.ZERO).subtract(impostos[0]),
						cotaAplicacao, BigDecimal.ZERO, BigDecimal.ZERO, cotaAplicacao, cotaAplicacao, BigDecimal.ZERO);
			}
		} finally {
			ps.close();
		}
		return resultado;
	}

	/**
	 * webproprietaria.pSelRendimentoNota01: the note's taxable yield at the day (RA: the current
	 * yield, with its income-tax rate and tax); no complementary yield (RC) in the stand-in.
	 */
	public static ResultSet pSelRendimentoNota01(Connection conexao, String cd_cotista, String cd_fundo,
			Timestamp data_posicao, Long id_nota) throws SQLException {
		SimpleResultSet resultado = new SimpleResultSet();
		resultado.addColumn("CD_RENDIMENTO", Types.VARCHAR, 2, 0);
		resultado.addColumn("VL_RENDIMENTO", Types.DECIMAL, 28, 2);
		resultado.addColumn("PC_ALIQUOTA", Types.DECIMAL, 9, 4);
		resultado.addColumn("VL_IR", Types.DECIMAL, 28, 2);
		if (Procedimentos.somenteColunas(conexao) || data_posicao == null) {
			return resultado;
		}
		ResultSet nota = pSelPosicaoDetalhadaNota02(conexao, data_posicao, id_nota, null);
		while (nota.next()) {
			if ((cd_cotista == null || cd_cotista.trim().equals(nota.getString("CD_COTISTA")))
					&& (cd_fundo == null || cd_fundo.trim().equals(nota.getString("CD_FUNDO")))) {
				BigDecimal base = nota.getBigDecimal("VL_RENDIMENTO_RESGATE_IR");
				BigDecimal ir = nota.getBigDecimal("VL_IR");
				BigDecimal aliquota = base.signum() > 0 ? ir.multiply(new BigDecimal(100)).divide(base, 1, RoundingMode.HALF_UP)
						: BigDecimal.ZERO;
				resultado.addRow("RA", base, aliquota, ir);
			}
		}
		return resultado;
	}

	private static void somar(Object[] linha, int i, BigDecimal valor) {
		linha[i] = BigDecimal.valueOf(((Double) linha[i]).doubleValue()).add(valor).doubleValue();
	}

	/** IOF and income tax on the gain of a note held these days. */
	static BigDecimal[] impostos(BigDecimal ganho, long dias) {
		if (ganho.signum() <= 0) {
			return new BigDecimal[] {BigDecimal.ZERO, BigDecimal.ZERO};
		}
		BigDecimal iof = dias < IOF.length
				? ganho.multiply(BigDecimal.valueOf(IOF[(int) Math.max(dias, 0)])).movePointLeft(2).setScale(2, RoundingMode.HALF_UP)
				: BigDecimal.ZERO;
		String aliquota = dias <= 180 ? "0.225" : dias <= 360 ? "0.20" : dias <= 720 ? "0.175" : "0.15";
		BigDecimal ir = ganho.subtract(iof).multiply(new BigDecimal(aliquota)).setScale(2, RoundingMode.HALF_UP);
		return new BigDecimal[] {iof, ir};
	}
}
