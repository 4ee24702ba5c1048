/*
 * Stand-in for the SQL Server stored procedures of the legacy fund back-office (schema
 * "webproprietaria") behind the investors' position note by note (PosicaoFundoCotistaDAOImpl.
 * obterPosicaoNota of part 028_service): H2 aliases (db/028_service.sql) backed by these methods,
 * which value each application note still held on the day, with its taxes, tax brackets and
 * monthly anniversaries.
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
import java.util.Calendar;
import java.util.List;

import org.h2.tools.SimpleResultSet;

/**
 * Notes of the position; parameters in alphabetical order of their names (ignoring case). Each note
 * held on the day (its quotas less those redeemed from it up to the day) is valued at the fund's
 * last quota up to the day; IOF and income tax as PosicaoProcedures (regressive IOF for 30 days from
 * the application, cascade income tax by days since the application: 22.5% up to 180 days, 20% up to
 * 360, 17.5% up to 720, 15% beyond), the next bracket's date and rate; the note's anniversaries are
 * monthly from its application, the working one moved past the weekend. No lock-up, performance fee,
 * settlement account or clearing is kept in the stand-in.
 */
public final class PosicaoNotaProcedures {

	private static final long DIA = 24L * 60 * 60 * 1000;

	private static final int DIAS_IOF = 30;

	/** Income-tax brackets: up to these days since the application, these rates (%). */
	private static final int[] FAIXAS = {180, 360, 720};

	private static final String[] ALIQUOTAS = {"22.5", "20.0", "17.5", "15.0"};

	private static final Object[][] COLUNAS = {
		{"CD_FUNDO", Types.VARCHAR}, {"NM_FUNDO", Types.VARCHAR}, {"CD_COTISTA", Types.VARCHAR}, {"IC_FJ_PESSOA", Types.VARCHAR},
		{"NM_COTISTA", Types.VARCHAR}, {"NM_COTISTA_COMPLETO", Types.VARCHAR}, {"NO_CPF_CGC_COTISTA", Types.DECIMAL},
		{"CD_DISTRIBUIDOR", Types.VARCHAR}, {"CD_OPERADOR", Types.VARCHAR}, {"CD_EMPRESA", Types.VARCHAR},
		{"ID_NOTA", Types.INTEGER}, {"DT_POSICAO", Types.DATE}, {"DT_APLICACAO", Types.DATE}, {"DT_LIQUIDACAO_FISICA", Types.DATE},
		{"QT_COTAS", Types.DOUBLE}, {"VL_COTA_APLICACAO", Types.DOUBLE}, {"VL_ORIGINAL", Types.DOUBLE},
		{"VL_APLICACAO", Types.DOUBLE}, {"VL_CORRIGIDO", Types.DOUBLE}, {"VL_IOF", Types.DOUBLE}, {"VL_IR", Types.DOUBLE},
		{"VL_LIQUIDO_LIVRE", Types.DOUBLE}, {"VL_PERFORMANCE", Types.DOUBLE}, {"PC_RESULTADO", Types.DOUBLE},
		{"PC_RENTAB_NOTA", Types.DOUBLE}, {"VL_ALIQUOTA_IOF", Types.DECIMAL}, {"DT_ISENCAO_IOF", Types.DATE},
		{"QT_DIAS_IOF", Types.INTEGER}, {"QT_DIAS_DECORRIDO_IOF", Types.INTEGER}, {"IC_AC_CALCULO_IOF", Types.VARCHAR},
		{"VL_ALIQUOTA_IR", Types.DECIMAL}, {"PC_ALIQUOTA_IR", Types.DECIMAL}, {"DT_PROX_ALIQUOTA", Types.DATE},
		{"PC_ALIQ_2", Types.DECIMAL}, {"IC_AC_CALCULO_IR", Types.VARCHAR}, {"IC_FC_ALIQUOTA", Types.VARCHAR},
		{"IC_LC_CARTEIRA_FUNDO", Types.VARCHAR}, {"IC_AF_CALCULO_COTA", Types.VARCHAR}, {"IC_SN_COTA_CONFERIDA", Types.VARCHAR},
		{"IC_SN_IR_AUTOMATICO", Types.VARCHAR}, {"IC_SN_LIBERADA", Types.VARCHAR}, {"IC_SN_LIBERADA_RESGATE", Types.VARCHAR},
		{"QT_DIAS_APLICACAO", Types.INTEGER}, {"DT_ULTIMO_ANIVER_CORRIDO", Types.DATE}, {"DT_PROXIMO_ANIVER_CORRIDO", Types.DATE},
		{"DT_ULTIMO_ANIVER_UTIL", Types.DATE}, {"DT_PROXIMO_ANIVER_UTIL", Types.DATE}};

	private PosicaoNotaProcedures() {
	}

	/** webproprietaria.pSelNotasPosicaoCotistaFundo01: the investor's notes held on the day in the funds given. */
	public static ResultSet pSelNotasPosicaoCotistaFundo01(Connection conexao, String cd_cotista, Timestamp dataPosicao,
			String ParametrosAdicionais) throws SQLException {
		return notas(conexao, cd_cotista, dataPosicao, ParametrosAdicionais);
	}

	/** webproprietaria.pSelNotasPosicaoCotistaFundo02: every investor's notes held on the day in the funds given. */
	public static ResultSet pSelNotasPosicaoCotistaFundo02(Connection conexao, Timestamp dataPosicao, String ParametrosAdicionais)
			throws SQLException {
		return notas(conexao, null, dataPosicao, ParametrosAdicionais);
	}

	private static ResultSet notas(Connection conexao, String cotista, Timestamp dataPosicao, String xml) throws SQLException {
		SimpleResultSet resultado = new SimpleResultSet();
		for (Object[] coluna : COLUNAS) {
			int tipo = ((Integer) coluna[1]).intValue();
			resultado.addColumn((String) coluna[0], tipo, tipo == Types.DECIMAL ? 28 : 200, tipo == Types.DECIMAL ? 4 : 0);
		}
		if (Procedimentos.somenteColunas(conexao) || dataPosicao == null) {
			return resultado;
		}
		Date dia = new Date(dataPosicao.getTime());
		List<String> fundos = ListaXml.ids(xml);
		PreparedStatement ps = conexao.prepareStatement("SELECT a.CD_FUNDO, COALESCE(cf.NM_CLIENTE, a.CD_FUNDO), a.CD_COTISTA, "
				+ "cc.IC_FJ_PESSOA, cc.NM_CLIENTE, COALESCE(cc.NO_CPF, cc.NO_CGC), COALESCE(t.CD_DISTRIBUIDOR, ''), "
				+ "COALESCE(t.CD_OPERADOR, ''), COALESCE(t.CD_EMPRESA, f.CD_EMPRESA, ''), a.ID_NOTA, a.DT_MOVIMENTO, "
				+ "COALESCE(a.DT_LIQUIDACAO_FINANCEIRA, a.DT_MOVIMENTO), a.VL_COTA, a.VL_BRUTO, "
				+ "a.QT_COTAS - COALESCE((SELECT SUM(r.QT_COTAS) FROM webproprietaria.COT_MOVIMENTO r WHERE r.ID_NOTA_APLICACAO = a.ID_NOTA "
				+ "AND r.DT_MOVIMENTO <= ?), 0), "
				+ "(SELECT p.VL_COTA_FECHAMENTO FROM webproprietaria.COT_POSICAO_FUNDO p WHERE p.CD_FUNDO = a.CD_FUNDO AND p.DT_POSICAO = "
				+ "(SELECT MAX(x.DT_POSICAO) FROM webproprietaria.COT_POSICAO_FUNDO x WHERE x.CD_FUNDO = a.CD_FUNDO AND x.DT_POSICAO <= ?)), "
				+ "(SELECT COUNT(*) FROM webproprietaria.COT_POSICAO_FUNDO p WHERE p.CD_FUNDO = a.CD_FUNDO AND p.DT_POSICAO = ?), "
				+ "COALESCE(f.IC_LC_CARTEIRA_FUNDO, 'L'), COALESCE(f.IC_AF_CALCULO_COTA, 'F') "
				+ "FROM webproprietaria.COT_MOVIMENTO a JOIN webproprietaria.COT_FUNDO f ON f.CD_FUNDO = a.CD_FUNDO "
				+ "LEFT JOIN webproprietaria.COT_CLIENTE cf ON cf.CD_CLIENTE = a.CD_FUNDO "
				+ "LEFT JOIN webproprietaria.COT_COTISTA t ON t.CD_COTISTA = a.CD_COTISTA "
				+ "LEFT JOIN webproprietaria.COT_CLIENTE cc ON cc.CD_CLIENTE = t.CD_CLIENTE "
				+ "WHERE a.CD_TIPO = 'A' AND a.DT_MOVIMENTO <= ? AND (CAST(? AS VARCHAR) IS NULL OR a.CD_COTISTA = ?) AND "
				+ ListaXml.filtro("a.CD_FUNDO", fundos) + " ORDER BY a.CD_FUNDO, a.CD_COTISTA, a.ID_NOTA");
		try {
			for (int i = 1; i <= 4; i++) {
				ps.setDate(i, dia);
			}
			String codigo = cotista == null ? null : cotista.trim();
			ps.setString(5, codigo);
			ps.setString(6, codigo);
			ListaXml.ligar(ps, 7, fundos);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				BigDecimal cotas = rs.getBigDecimal(15);
				if (cotas.signum() <= 0) {
					continue;
				}
				Date aplicacao = rs.getDate(11);
				int dias = (int) ((dia.getTime() - aplicacao.getTime()) / DIA);
				BigDecimal cotaAplicacao = rs.getBigDecimal(13);
				BigDecimal cota = rs.getBigDecimal(16) == null ? BigDecimal.ZERO : rs.getBigDecimal(16);
				BigDecimal custo = cotas.multiply(cotaAplicacao).setScale(2, RoundingMode.HALF_UP);
				BigDecimal bruto = cotas.multiply(cota).setScale(2, RoundingMode.HALF_UP);
				BigDecimal[] impostos = PosicaoProcedures.impostos(bruto.subtract(custo), dias);
				BigDecimal resultadoPc = custo.signum() == 0 ? BigDecimal.ZERO
						: bruto.divide(custo, 8, RoundingMode.HALF_UP).subtract(BigDecimal.ONE).movePointRight(2);
				int faixa = 0;
				while (faixa < FAIXAS.length && dias > FAIXAS[faixa]) {
					faixa++;
				}
				BigDecimal aliquotaIof = BigDecimal.valueOf(dias < PosicaoProcedures.IOF.length ? PosicaoProcedures.IOF[Math.max(dias, 0)] : 0);
				Date[] aniversarios = aniversarios(aplicacao, dia);
				resultado.addRow(rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4), rs.getString(5), rs.getString(5),
						rs.getBigDecimal(6), rs.getString(7), rs.getString(8), rs.getString(9), Integer.valueOf(rs.getInt(10)), dia,
						aplicacao, rs.getDate(12), cotas.doubleValue(), cotaAplicacao.doubleValue(), rs.getBigDecimal(14).doubleValue(),
						custo.doubleValue(), bruto.doubleValue(), impostos[0].doubleValue(), impostos[1].doubleValue(),
						bruto.subtract(impostos[0]).subtract(impostos[1]).doubleValue(), 0d, resultadoPc.doubleValue(),
						resultadoPc.doubleValue(), aliquotaIof, somarDias(aplicacao, DIAS_IOF), Integer.valueOf(DIAS_IOF),
						Integer.valueOf(dias), "C", new BigDecimal(ALIQUOTAS[faixa]), new BigDecimal(ALIQUOTAS[faixa]),
						somarDias(aplicacao, FAIXAS[Math.min(faixa, FAIXAS.length - 1)] + 1),
						new BigDecimal(ALIQUOTAS[Math.min(faixa + 1, ALIQUOTAS.length - 1)]), "A", "C", rs.getString(18),
						rs.getString(19), rs.getInt(17) > 0 ? "S" : "N", "N", "S", "S", Integer.valueOf(dias), aniversarios[0],
						aniversarios[1], util(aniversarios[0]), util(aniversarios[1]));
			}
		} finally {
			ps.close();
		}
		return resultado;
	}

	private static Date somarDias(Date data, int dias) {
		return new Date(data.getTime() + dias * DIA);
	}

	/** The last monthly anniversary of the application up to the day and the next one after it. */
	private static Date[] aniversarios(Date aplicacao, Date dia) {
		Calendar ultimo = Calendar.getInstance();
		ultimo.setTime(aplicacao);
		int meses = 0;
		Calendar proximo = (Calendar) ultimo.clone();
		while (!proximo.getTime().after(dia)) {
			ultimo = proximo;
			proximo = Calendar.getInstance();
			proximo.setTime(aplicacao);
			proximo.add(Calendar.MONTH, ++meses);
		}
		return new Date[] {new Date(ultimo.getTimeInMillis()), new Date(proximo.getTimeInMillis())};
	}

	/** The date, or the Monday after when it falls on a weekend. */
	private static Date util(Date data) {
		Calendar c = Calendar.getInstance();
		c.setTime(data);
		while (c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
			c.add(Calendar.DAY_OF_MONTH, 1);
		}
		return new Date(c.getTimeInMillis());
	}
}
