/*
 * Stand-in for the SQL Server stored procedures of schema "webproprietaria" (back-office database, the
 * "Legado" DataSource) that give a fund's investors' holdings by distributor or operator and the funds'
 * returns (FundosDAOImpl of part 036_service): H2 aliases (db/045_fundos_detalhe.sql) backed by these
 * methods, which compute them from the investors' movements (COT_MOVIMENTO: applications A add quotas,
 * other kinds take them off) and the funds' daily quota values (COT_POSICAO_FUNDO), db/028_service.sql,
 * with the investors, distributors, operators and clients of db/024_service.sql.
 */
package br.com.elnoza.stubs.db.fundos;

import br.com.elnoza.stubs.db.cadastro.Resultado;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.h2.tools.SimpleResultSet;

/**
 * Holdings and returns; parameters in alphabetical order of their names (ignoring case).
 */
public final class PatrimonioFundoProcedures {

	/** The fund's closing quota of the last position on or before the day (?, ?: day, day). */
	private static final String COTA = "(SELECT p.VL_COTA_FECHAMENTO FROM webproprietaria.COT_POSICAO_FUNDO p WHERE p.CD_FUNDO = q.CD_FUNDO "
			+ "AND p.DT_POSICAO = (SELECT MAX(x.DT_POSICAO) FROM webproprietaria.COT_POSICAO_FUNDO x WHERE x.CD_FUNDO = q.CD_FUNDO "
			+ "AND x.DT_POSICAO <= ?))";

	/** Each investor's quotas in the fund on the day (?: day, ?: fund). */
	private static final String COTAS = "(SELECT m.CD_COTISTA, m.CD_FUNDO, SUM(CASE WHEN m.CD_TIPO = 'A' THEN m.QT_COTAS "
			+ "ELSE -m.QT_COTAS END) AS QT FROM webproprietaria.COT_MOVIMENTO m WHERE m.DT_MOVIMENTO <= ? "
			+ "AND TRIM(m.CD_FUNDO) = TRIM(?) GROUP BY m.CD_COTISTA, m.CD_FUNDO) q";

	private static final String PESSOAS = " JOIN webproprietaria.COT_COTISTA t ON t.CD_COTISTA = q.CD_COTISTA "
			+ "LEFT JOIN webproprietaria.COT_CLIENTE cc ON cc.CD_CLIENTE = t.CD_CLIENTE "
			+ "LEFT JOIN webproprietaria.COT_CLIENTE cf ON cf.CD_CLIENTE = q.CD_FUNDO "
			+ "LEFT JOIN webproprietaria.COT_DISTRIBUIDOR d ON d.CD_DISTRIBUIDOR = t.CD_DISTRIBUIDOR "
			+ "LEFT JOIN webproprietaria.COT_CLIENTE cd ON cd.CD_CLIENTE = d.CD_CLIENTE ";

	private static final String COLUNAS = "t.CD_COTISTA, cc.IC_FJ_PESSOA AS IC_FJ_PESSOA_COTISTA, cc.NM_CLIENTE AS NM_COTISTA, "
			+ "cc.NO_CPF AS NO_CPF_COTISTA, cc.NO_CGC AS NO_CGC_COTISTA, t.CD_DISTRIBUIDOR, "
			+ "CAST(? AS DATE) AS DT_POSICAO, q.CD_FUNDO, cf.NM_CLIENTE AS NM_FUNDO, q.QT AS QT_COTAS, "
			+ "CAST(ROUND(q.QT * COALESCE(" + COTA + ", 0), 2) AS DECIMAL(18, 2)) AS VL_PATRIMONIO";

	/** A fund of the list: {@code <fundo id="F1"/>}. */
	private static final Pattern ID = Pattern.compile("\\bid[A-Za-z]*\\s*=\\s*[\"']([^\"']*)[\"']");

	private PatrimonioFundoProcedures() {
	}

	/** webproprietaria.pSelPatrominioDistribuidor01: the holdings in the fund of the distributor's investors on the day. */
	public static ResultSet pSelPatrominioDistribuidor01(Connection conexao, String cd_distribuidor, String cd_fundo,
			Date data_posicao) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT " + COLUNAS + ", cd.NM_CLIENTE AS NM_DISTRIBUIDOR, "
				+ "cd.NO_CGC AS NO_CGC_DISTRIBUIDOR FROM " + COTAS + PESSOAS + "WHERE q.QT > 0 AND TRIM(t.CD_DISTRIBUIDOR) = TRIM(?) "
				+ "ORDER BY cc.NM_CLIENTE");
		ligar(ps, data_posicao, cd_fundo);
		ps.setString(5, cd_distribuidor);
		return Resultado.de(ps);
	}

	/**
	 * webproprietaria.pSelPatrominioOperador02: the holdings in the fund of the operator's investors (of
	 * the distributor, when given) on the day.
	 */
	public static ResultSet pSelPatrominioOperador02(Connection conexao, String cd_distribuidor, String cd_fundo,
			String cd_operador, Date data_posicao) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT " + COLUNAS + ", t.CD_OPERADOR, co.IC_FJ_PESSOA AS IC_FJ_PESSOA_OPERADOR, "
				+ "co.NM_CLIENTE AS NM_OPERADOR, co.NM_ABREVIADO AS NM_OPERADOR_ABREV, co.NO_CGC AS NO_CGC_OPERADOR, "
				+ "co.NO_CPF AS NO_CPF_OPERADOR FROM " + COTAS + PESSOAS
				+ "LEFT JOIN webproprietaria.COT_OPERADOR o ON o.CD_OPERADOR = t.CD_OPERADOR "
				+ "LEFT JOIN webproprietaria.COT_CLIENTE co ON co.CD_CLIENTE = o.CD_CLIENTE "
				+ "WHERE q.QT > 0 AND TRIM(t.CD_OPERADOR) = TRIM(?) AND (CAST(? AS VARCHAR) IS NULL OR TRIM(t.CD_DISTRIBUIDOR) = TRIM(?)) "
				+ "ORDER BY cc.NM_CLIENTE");
		ligar(ps, data_posicao, cd_fundo);
		ps.setString(5, cd_operador);
		ps.setString(6, cd_distribuidor);
		ps.setString(7, cd_distribuidor);
		return Resultado.de(ps);
	}

	/**
	 * webproprietaria.pSelRentabilidadeFundo01: the listed funds' returns (percent) up to their last
	 * position: on the day, the month, the month before, the year, 3 to 36 months (from the last quota
	 * before each period; 0 when the fund has no quota before it, null for 36 months then).
	 */
	public static ResultSet pSelRentabilidadeFundo01(Connection conexao, String Fundos) throws SQLException {
		SimpleResultSet linhas = new SimpleResultSet();
		linhas.addColumn("CD_FUNDO", Types.VARCHAR, 15, 0);
		linhas.addColumn("NM_FUNDO", Types.VARCHAR, 200, 0);
		linhas.addColumn("DT_POSICAO_FUNDO", Types.DATE, 10, 0);
		linhas.addColumn("IC_AF_POSICAO", Types.CHAR, 1, 0);
		for (String coluna : new String[] {"PC_DIA", "PC_MES", "PC_MES_ANTERIOR", "PC_ANO", "PC_3_MESES", "PC_6_MESES",
				"PC_12_MESES", "PC_24_MESES", "PC_36_MESES"}) {
			linhas.addColumn(coluna, Types.DECIMAL, 18, 6);
		}
		linhas.addColumn("DS_DT_POSICAO_RENTAB", Types.DATE, 10, 0);
		linhas.addColumn("CD_ADMINISTRADOR", Types.VARCHAR, 15, 0);
		linhas.addColumn("CD_EMPRESA", Types.VARCHAR, 10, 0);
		List<String> fundos = new ArrayList<String>();
		Matcher m = ID.matcher(Fundos == null ? "" : Fundos);
		while (m.find()) {
			fundos.add(m.group(1).trim());
		}
		if (fundos.isEmpty() && Fundos != null && Fundos.indexOf('<') < 0 && !Fundos.trim().isEmpty()) {
			fundos.add(Fundos.trim());
		}
		for (String fundo : fundos) {
			PreparedStatement ps = conexao.prepareStatement("SELECT f.CD_FUNDO, c.NM_CLIENTE, p.DT_POSICAO, p.IC_AF_POSICAO, "
					+ "p.VL_COTA_FECHAMENTO, f.CD_ADMINISTRADOR, f.CD_EMPRESA FROM webproprietaria.COT_FUNDO f "
					+ "JOIN webproprietaria.COT_POSICAO_FUNDO p ON p.CD_FUNDO = f.CD_FUNDO "
					+ "LEFT JOIN webproprietaria.COT_CLIENTE c ON c.CD_CLIENTE = f.CD_FUNDO WHERE TRIM(f.CD_FUNDO) = TRIM(?) "
					+ "ORDER BY p.DT_POSICAO DESC FETCH FIRST 1 ROW ONLY");
			try {
				ps.setString(1, fundo);
				ResultSet rs = ps.executeQuery();
				if (!rs.next()) {
					continue;
				}
				String codigo = rs.getString(1);
				Date dia = rs.getDate(3);
				BigDecimal cota = rs.getBigDecimal(5);
				Calendar inicioMes = Calendar.getInstance();
				inicioMes.setTime(dia);
				inicioMes.set(Calendar.DAY_OF_MONTH, 1);
				Calendar inicioMesAnterior = (Calendar) inicioMes.clone();
				inicioMesAnterior.add(Calendar.MONTH, -1);
				Calendar inicioAno = (Calendar) inicioMes.clone();
				inicioAno.set(Calendar.MONTH, Calendar.JANUARY);
				BigDecimal fimMesAnterior = cotaAntes(conexao, codigo, inicioMes.getTime(), false);
				linhas.addRow(codigo, rs.getString(2), dia, rs.getString(4),
						zero(percentual(cota, cotaAntes(conexao, codigo, dia, false))),
						zero(percentual(cota, fimMesAnterior)),
						zero(percentual(fimMesAnterior, cotaAntes(conexao, codigo, inicioMesAnterior.getTime(), false))),
						zero(percentual(cota, cotaAntes(conexao, codigo, inicioAno.getTime(), false))),
						zero(percentual(cota, meses(conexao, codigo, dia, 3))), zero(percentual(cota, meses(conexao, codigo, dia, 6))),
						zero(percentual(cota, meses(conexao, codigo, dia, 12))), zero(percentual(cota, meses(conexao, codigo, dia, 24))),
						percentual(cota, meses(conexao, codigo, dia, 36)), dia, rs.getString(6), rs.getString(7));
			} finally {
				ps.close();
			}
		}
		return linhas;
	}

	private static void ligar(PreparedStatement ps, Date dia, String fundo) throws SQLException {
		ps.setDate(1, dia);
		ps.setDate(2, dia);
		ps.setDate(3, dia);
		ps.setString(4, fundo);
	}

	/** The quota of the last position before the day (on it too, when inclusive). */
	private static BigDecimal cotaAntes(Connection conexao, String fundo, java.util.Date dia, boolean inclusive)
			throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT VL_COTA_FECHAMENTO FROM webproprietaria.COT_POSICAO_FUNDO "
				+ "WHERE CD_FUNDO = ? AND DT_POSICAO " + (inclusive ? "<=" : "<") + " ? ORDER BY DT_POSICAO DESC FETCH FIRST 1 ROW ONLY");
		try {
			ps.setString(1, fundo);
			ps.setDate(2, new Date(dia.getTime()));
			ResultSet rs = ps.executeQuery();
			return rs.next() ? rs.getBigDecimal(1) : null;
		} finally {
			ps.close();
		}
	}

	/** The quota of the last position on or before the day that many months earlier. */
	private static BigDecimal meses(Connection conexao, String fundo, Date dia, int meses) throws SQLException {
		Calendar antes = Calendar.getInstance();
		antes.setTime(dia);
		antes.add(Calendar.MONTH, -meses);
		return cotaAntes(conexao, fundo, antes.getTime(), true);
	}

	/** The return in percent from the base quota to the quota; null without a base. */
	private static BigDecimal percentual(BigDecimal cota, BigDecimal base) {
		if (cota == null || base == null || base.signum() == 0) {
			return null;
		}
		return cota.divide(base, 10, RoundingMode.HALF_UP).subtract(BigDecimal.ONE).movePointRight(2).setScale(6, RoundingMode.HALF_UP);
	}

	private static BigDecimal zero(BigDecimal valor) {
		return valor == null ? BigDecimal.ZERO : valor;
	}
}
