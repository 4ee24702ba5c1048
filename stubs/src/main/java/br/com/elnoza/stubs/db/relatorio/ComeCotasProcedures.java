/*
 * Stand-in for the SQL Server stored procedures of the legacy fund back-office (schema
 * "webproprietaria") behind the come-cotas report (ComeCotasDAOImpl of part 028_service: the
 * semi-annual income tax taken in quotas): H2 aliases (db/028_service.sql) backed by these methods,
 * which work out, for each application note still held on the day, the yield since its last taxation
 * and the tax on it.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.h2.tools.SimpleResultSet;

/**
 * Come-cotas procedures; parameters in alphabetical order of their names (ignoring case): the
 * position day and the XML of fundo and cotista items (parametrosAdicionais; none: all). The stand-in
 * keeps no earlier come-cotas, so a note's last taxation is its application: the yield is the quotas
 * held times the day's quota less the application quota; VL_IR the income tax a redemption that day
 * would pay (PosicaoProcedures). The investor's kind (T taxed, I exempt) is COT_COTISTA's
 * IC_IT_ISENTO_TRIBUTAVEL, the fund's portfolio (L long, C short term) COT_FUNDO's IC_LC_CARTEIRA_FUNDO.
 */
public final class ComeCotasProcedures {

	private static final long DIA = 24L * 60 * 60 * 1000;

	private static final String[] NOTA = {"CD_FUNDO", "NM_FUNDO", "IC_LC_CARTEIRA_FUNDO", "IC_SN_AUTOMATICO", "CD_COTISTA",
		"IC_FJ_PESSOA", "NM_COTISTA", "IC_IT_ISENTO_TRIBUTAVEL", "IC_SN_COMECOTAS"};

	private ComeCotasProcedures() {
	}

	/** webproprietaria.pSelComeCotasFundos01: the notes by fund, then investor (by name), then note. */
	public static ResultSet pSelComeCotasFundos01(Connection conexao, Timestamp dataPosicao, String parametrosAdicionais)
			throws SQLException {
		return notas(conexao, dataPosicao, parametrosAdicionais, "a.CD_FUNDO, NM_COTISTA, a.ID_NOTA");
	}

	/** webproprietaria.pSelComeCotasCotista01: the notes by investor, then fund, then note. */
	public static ResultSet pSelComeCotasCotista01(Connection conexao, Timestamp dataPosicao, String parametrosAdicionais)
			throws SQLException {
		return notas(conexao, dataPosicao, parametrosAdicionais, "a.CD_COTISTA, a.CD_FUNDO, a.ID_NOTA");
	}

	/**
	 * webproprietaria.pSelComeCotasTotalFundos01: per fund, the yield and income tax of its taxed
	 * investors' notes, with its manager and administrator.
	 */
	public static ResultSet pSelComeCotasTotalFundos01(Connection conexao, Timestamp dataPosicao, String parametrosAdicionais)
			throws SQLException {
		SimpleResultSet resultado = new SimpleResultSet();
		for (String coluna : new String[] {"CD_FUNDO", "NM_FUNDO", "IC_LC_CARTEIRA_FUNDO", "CD_GESTOR", "NM_GESTOR",
			"NM_ADMINISTRADOR", "CD_RENDIMENTO"}) {
			resultado.addColumn(coluna, Types.VARCHAR, 200, 0);
		}
		resultado.addColumn("VL_IR", Types.DOUBLE, 17, 0);
		resultado.addColumn("VL_RENDIMENTO", Types.DOUBLE, 17, 0);
		if (Procedimentos.somenteColunas(conexao) || dataPosicao == null) {
			return resultado;
		}
		Map<String, Object[]> fundos = new LinkedHashMap<String, Object[]>();
		ResultSet notas = notas(conexao, dataPosicao, parametrosAdicionais, "a.CD_FUNDO, a.ID_NOTA");
		while (notas.next()) {
			if (!"T".equals(notas.getString("IC_IT_ISENTO_TRIBUTAVEL"))) {
				continue;
			}
			Object[] fundo = fundos.get(notas.getString("CD_FUNDO"));
			if (fundo == null) {
				fundo = new Object[] {notas.getString("CD_FUNDO"), notas.getString("NM_FUNDO"),
					notas.getString("IC_LC_CARTEIRA_FUNDO"), notas.getString("CD_GESTOR"), notas.getString("NM_GESTOR"),
					notas.getString("NM_ADMINISTRADOR"), null, BigDecimal.ZERO, BigDecimal.ZERO};
				fundos.put(notas.getString("CD_FUNDO"), fundo);
			}
			fundo[7] = ((BigDecimal) fundo[7]).add(notas.getBigDecimal("VL_IR"));
			fundo[8] = ((BigDecimal) fundo[8]).add(notas.getBigDecimal("VL_RENDIMENTO"));
		}
		for (Object[] fundo : fundos.values()) {
			fundo[7] = Double.valueOf(((BigDecimal) fundo[7]).doubleValue());
			fundo[8] = Double.valueOf(((BigDecimal) fundo[8]).doubleValue());
			resultado.addRow(fundo);
		}
		return resultado;
	}

	private static ResultSet notas(Connection conexao, Timestamp dataPosicao, String xml, String ordem) throws SQLException {
		SimpleResultSet resultado = new SimpleResultSet();
		for (String coluna : NOTA) {
			resultado.addColumn(coluna, Types.VARCHAR, 200, 0);
		}
		resultado.addColumn("ID_NOTA", Types.INTEGER, 10, 0);
		resultado.addColumn("DT_APLICACAO", Types.DATE, 10, 0);
		resultado.addColumn("DT_ULTIMO_RESGATE_IR", Types.DATE, 10, 0);
		resultado.addColumn("VL_IR", Types.DECIMAL, 28, 2);
		resultado.addColumn("VL_RENDIMENTO", Types.DECIMAL, 28, 2);
		resultado.addColumn("CD_GESTOR", Types.VARCHAR, 15, 0);
		resultado.addColumn("NM_GESTOR", Types.VARCHAR, 200, 0);
		resultado.addColumn("NM_ADMINISTRADOR", Types.VARCHAR, 200, 0);
		if (Procedimentos.somenteColunas(conexao) || dataPosicao == null) {
			return resultado;
		}
		Date dia = new Date(dataPosicao.getTime());
		List<String> fundos = PosicaoProcedures.itens(xml, "fundo");
		List<String> cotistas = PosicaoProcedures.itens(xml, "cotista");
		PreparedStatement ps = conexao.prepareStatement("SELECT a.CD_FUNDO, COALESCE(cf.NM_CLIENTE, a.CD_FUNDO), "
				+ "COALESCE(f.IC_LC_CARTEIRA_FUNDO, 'L'), a.CD_COTISTA, cc.IC_FJ_PESSOA, COALESCE(cc.NM_CLIENTE, a.CD_COTISTA) AS NM_COTISTA, "
				+ "COALESCE(t.IC_IT_ISENTO_TRIBUTAVEL, 'T'), a.ID_NOTA, a.DT_MOVIMENTO, a.VL_COTA, "
				+ "a.QT_COTAS - COALESCE((SELECT SUM(r.QT_COTAS) FROM webproprietaria.COT_MOVIMENTO r WHERE r.ID_NOTA_APLICACAO = a.ID_NOTA "
				+ "AND r.DT_MOVIMENTO <= ?), 0), "
				+ "(SELECT p.VL_COTA_FECHAMENTO FROM webproprietaria.COT_POSICAO_FUNDO p WHERE p.CD_FUNDO = a.CD_FUNDO AND p.DT_POSICAO = "
				+ "(SELECT MAX(x.DT_POSICAO) FROM webproprietaria.COT_POSICAO_FUNDO x WHERE x.CD_FUNDO = a.CD_FUNDO AND x.DT_POSICAO <= ?)), "
				+ "COALESCE(f.CD_GESTOR, ''), COALESCE(cg.NM_CLIENTE, ''), COALESCE(ca.NM_CLIENTE, '') "
				+ "FROM webproprietaria.COT_MOVIMENTO a JOIN webproprietaria.COT_FUNDO f ON f.CD_FUNDO = a.CD_FUNDO "
				+ "LEFT JOIN webproprietaria.COT_CLIENTE cf ON cf.CD_CLIENTE = a.CD_FUNDO "
				+ "LEFT JOIN webproprietaria.COT_CLIENTE cg ON cg.CD_CLIENTE = f.CD_GESTOR "
				+ "LEFT JOIN webproprietaria.COT_CLIENTE ca ON ca.CD_CLIENTE = f.CD_ADMINISTRADOR "
				+ "LEFT JOIN webproprietaria.COT_COTISTA t ON t.CD_COTISTA = a.CD_COTISTA "
				+ "LEFT JOIN webproprietaria.COT_CLIENTE cc ON cc.CD_CLIENTE = t.CD_CLIENTE "
				+ "WHERE a.CD_TIPO = 'A' AND a.DT_MOVIMENTO <= ? AND " + ListaXml.filtro("a.CD_FUNDO", fundos) + " AND "
				+ ListaXml.filtro("a.CD_COTISTA", cotistas) + " ORDER BY " + ordem);
		try {
			ps.setDate(1, dia);
			ps.setDate(2, dia);
			ps.setDate(3, dia);
			ListaXml.ligar(ps, ListaXml.ligar(ps, 4, fundos), cotistas);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				BigDecimal cotas = rs.getBigDecimal(11);
				if (cotas.signum() <= 0 || rs.getBigDecimal(12) == null) {
					continue;
				}
				BigDecimal rendimento = cotas.multiply(rs.getBigDecimal(12).subtract(rs.getBigDecimal(10)))
						.setScale(2, RoundingMode.HALF_UP);
				BigDecimal ir = PosicaoProcedures.impostos(rendimento, (dia.getTime() - rs.getDate(9).getTime()) / DIA)[1];
				resultado.addRow(rs.getString(1), rs.getString(2), rs.getString(3), null, rs.getString(4), rs.getString(5),
						rs.getString(6), rs.getString(7), "S", Integer.valueOf(rs.getInt(8)), rs.getDate(9), rs.getDate(9), ir,
						rendimento, rs.getString(13), rs.getString(14), rs.getString(15));
			}
		} finally {
			ps.close();
		}
		return resultado;
	}
}
