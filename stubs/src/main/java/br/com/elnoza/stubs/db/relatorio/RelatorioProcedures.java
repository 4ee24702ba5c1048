/*
 * Stand-in for the SQL Server stored procedures of the legacy fund back-office (schema
 * "webproprietaria") behind the statement, position and tax reports of part 028_service
 * (ExtratoCotistaDAOImpl, ExtratoSimplificadoDAOImpl, PosicaoConsolidadaDAOImpl, ImpostoRendaDAOImpl,
 * SaldoMedioDAOImpl, PerformanceFeeDAOImpl): H2 aliases (db/028_service.sql) backed by these methods, which work the
 * reports out of the investors' movements (COT_MOVIMENTO), the funds' daily quota values
 * (COT_POSICAO_FUNDO), the funds, clients and investors, and the holidays (TBL_BA_FERIADOS).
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.h2.tools.SimpleResultSet;

/**
 * Report procedures; parameters in alphabetical order of their names (ignoring case). Quantities
 * of quotas are signed by the movement type: applications (A) add, every other type takes away.
 */
public final class RelatorioProcedures {

	private static final String APLICACAO = "A";

	private static final String SALDO_INICIAL = "_A";

	private static final String SALDO_FINAL = "XX";

	private static final String[] COLUNAS_EXTRATO = {"CD_FUNDO", "NM_FUNDO", "NO_CGC", "CD_GESTOR", "CD_ADMINISTRADOR",
		"NM_CLIENTE", "NO_CGC_ADM", "DS_LOGRADOURO", "NR_CEP", "NM_CIDADE", "SG_UF", "DT_MOVIMENTO", "DS_DT_MOVIMENTO",
		"ID_NOTA", "DS_MENSAGEM_EXTRATO_1", "VL_COTA", "CD_TIPO", "DS_TIPO", "VL_BRUTO", "QT_COTAS", "VL_IOF", "VL_IR",
		"VL_LIQUIDO"};

	private RelatorioProcedures() {
	}

	/** webproprietaria.pSelExtratoMovtoCotista01: the investor's statement in every fund. */
	public static ResultSet pSelExtratoMovtoCotista01(Connection conexao, String cd_cotista, Timestamp dtFinal,
			Timestamp dtInicial) throws SQLException {
		return extrato(conexao, cd_cotista, dtFinal, dtInicial, null);
	}

	/** webproprietaria.pSelExtratoMovtoCotista02: the investor's statement in the funds given. */
	public static ResultSet pSelExtratoMovtoCotista02(Connection conexao, String cd_cotista, Timestamp dtFinal,
			Timestamp dtInicial, String Fundos) throws SQLException {
		return extrato(conexao, cd_cotista, dtFinal, dtInicial, Fundos);
	}

	/**
	 * webproprietaria.pSelExtratoCliente02: the client's statement (parametrosAdicionais: the client,
	 * a code or an XML item): the statement of each of his investor accounts (COT_COTISTA.CD_CLIENTE),
	 * in the order of their codes.
	 */
	public static ResultSet pSelExtratoCliente02(Connection conexao, Timestamp dtFinal, Timestamp dtInicial,
			String parametrosAdicionais) throws SQLException {
		List<String> clientes = ListaXml.ids(parametrosAdicionais);
		List<String> cotistas = new ArrayList<String>();
		if (!Procedimentos.somenteColunas(conexao) && clientes != null && !clientes.isEmpty()) {
			PreparedStatement ps = conexao.prepareStatement("SELECT CD_COTISTA FROM webproprietaria.COT_COTISTA WHERE "
					+ ListaXml.filtro("CD_CLIENTE", clientes) + " ORDER BY CD_COTISTA");
			try {
				ListaXml.ligar(ps, 1, clientes);
				ResultSet rs = ps.executeQuery();
				while (rs.next()) {
					cotistas.add(rs.getString(1));
				}
			} finally {
				ps.close();
			}
		}
		SimpleResultSet resultado = (SimpleResultSet) extrato(conexao, null, null, null, null);
		for (String cotista : cotistas) {
			ResultSet conta = extrato(conexao, cotista, dtFinal, dtInicial, null);
			while (conta.next()) {
				Object[] linha = new Object[COLUNAS_EXTRATO.length];
				for (int i = 0; i < linha.length; i++) {
					linha[i] = conta.getObject(i + 1);
				}
				resultado.addRow(linha);
			}
		}
		return resultado;
	}

	/**
	 * webproprietaria.pSelProventosExtratoCliente02: per fund (parametrosAdicionais: the funds; none:
	 * all) and month of competence (MM/yyyy) within the period, the payouts to the client's investor
	 * accounts (COT_PROVENTO): paid (paid by the end of the period) and provisioned (not yet paid then).
	 */
	public static ResultSet pSelProventosExtratoCliente02(Connection conexao, String cd_cliente, Timestamp dtFinal,
			Timestamp dtInicial, String parametrosAdicionais) throws SQLException {
		SimpleResultSet resultado = new SimpleResultSet();
		resultado.addColumn("CD_FUNDO", Types.VARCHAR, 15, 0);
		resultado.addColumn("COMPETENCIA", Types.VARCHAR, 7, 0);
		resultado.addColumn("VL_PROVENTOS_PAGOS", Types.DECIMAL, 18, 2);
		resultado.addColumn("VL_PROVENTOS_PROVISIONADOS", Types.DECIMAL, 18, 2);
		if (Procedimentos.somenteColunas(conexao) || dtInicial == null || dtFinal == null || dtInicial.after(dtFinal)) {
			return resultado;
		}
		List<String> fundos = ListaXml.ids(parametrosAdicionais);
		PreparedStatement ps = conexao.prepareStatement("SELECT p.CD_FUNDO, FORMATDATETIME(p.DT_COMPETENCIA, 'MM/yyyy'), "
				+ "SUM(CASE WHEN p.DT_PAGAMENTO <= ? THEN p.VL_PROVENTO ELSE 0 END), "
				+ "SUM(CASE WHEN p.DT_PAGAMENTO IS NULL OR p.DT_PAGAMENTO > ? THEN p.VL_PROVENTO ELSE 0 END) "
				+ "FROM webproprietaria.COT_PROVENTO p JOIN webproprietaria.COT_COTISTA t ON t.CD_COTISTA = p.CD_COTISTA "
				+ "WHERE t.CD_CLIENTE = ? AND p.DT_COMPETENCIA BETWEEN ? AND ? AND " + ListaXml.filtro("p.CD_FUNDO", fundos)
				+ " GROUP BY p.CD_FUNDO, FORMATDATETIME(p.DT_COMPETENCIA, 'MM/yyyy'), YEAR(p.DT_COMPETENCIA), MONTH(p.DT_COMPETENCIA) "
				+ "ORDER BY p.CD_FUNDO, YEAR(p.DT_COMPETENCIA), MONTH(p.DT_COMPETENCIA)");
		try {
			Date fim = new Date(dtFinal.getTime());
			ps.setDate(1, fim);
			ps.setDate(2, fim);
			ps.setString(3, cd_cliente == null ? null : cd_cliente.trim());
			ps.setDate(4, new Date(dtInicial.getTime()));
			ps.setDate(5, fim);
			ListaXml.ligar(ps, 6, fundos);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				resultado.addRow(rs.getString(1), rs.getString(2), rs.getBigDecimal(3), rs.getBigDecimal(4));
			}
		} finally {
			ps.close();
		}
		return resultado;
	}

	/**
	 * Per fund the investor has movements in up to the end of the period: the opening balance on the
	 * day before the start (_A, when he held quotas), the movements of the period in date order, and
	 * the closing balance at the end (XX); balances are his quotas times the fund's last quota value.
	 * A period that starts after it ends has no rows.
	 */
	private static ResultSet extrato(Connection conexao, String cdCotista, Timestamp dtFinal, Timestamp dtInicial,
			String fundos) throws SQLException {
		SimpleResultSet resultado = new SimpleResultSet();
		for (String coluna : COLUNAS_EXTRATO) {
			boolean numero = coluna.startsWith("VL_") || coluna.startsWith("QT_");
			if (coluna.startsWith("NO_CGC")) {
				resultado.addColumn(coluna, Types.DECIMAL, 15, 0);
			} else {
				resultado.addColumn(coluna, "ID_NOTA".equals(coluna) ? Types.INTEGER : numero ? Types.DECIMAL : Types.VARCHAR,
						numero ? 28 : 500, numero ? 8 : 0);
			}
		}
		if (Procedimentos.somenteColunas(conexao) || dtInicial == null || dtFinal == null || dtInicial.after(dtFinal)) {
			return resultado;
		}
		List<String> idsFundos = ListaXml.ids(fundos);
		PreparedStatement ps = conexao.prepareStatement("SELECT DISTINCT CD_FUNDO FROM webproprietaria.COT_MOVIMENTO "
				+ "WHERE CD_COTISTA = ? AND DT_MOVIMENTO <= CAST(? AS DATE) AND " + ListaXml.filtro("CD_FUNDO", idsFundos)
				+ " ORDER BY CD_FUNDO");
		List<String> fundosCotista = new ArrayList<String>();
		try {
			ps.setString(1, cdCotista);
			ps.setTimestamp(2, dtFinal);
			ListaXml.ligar(ps, 3, idsFundos);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				fundosCotista.add(rs.getString(1));
			}
		} finally {
			ps.close();
		}
		Date inicio = new Date(dtInicial.getTime());
		Date fim = new Date(dtFinal.getTime());
		Date vespera = somarDias(inicio, -1);
		for (String cdFundo : fundosCotista) {
			Object[] fundo = dadosFundo(conexao, cdFundo);
			List<Object[]> linhas = new ArrayList<Object[]>();
			BigDecimal cotasIniciais = cotas(conexao, cdFundo, cdCotista, vespera);
			if (cotasIniciais.signum() > 0) {
				linhas.add(saldo(fundo, vespera, SALDO_INICIAL, "Saldo Inicial", cotasIniciais, cota(conexao, cdFundo, vespera)));
			}
			PreparedStatement mov = conexao.prepareStatement("SELECT m.DT_MOVIMENTO, m.ID_NOTA, m.VL_COTA, m.CD_TIPO, "
					+ "COALESCE(t.DS_TIPO, m.CD_TIPO), m.VL_BRUTO, m.QT_COTAS, m.VL_IOF, m.VL_IR, m.VL_LIQUIDO "
					+ "FROM webproprietaria.COT_MOVIMENTO m LEFT JOIN webproprietaria.COT_TIPO_MOVIMENTO t ON t.CD_TIPO = m.CD_TIPO "
					+ "WHERE m.CD_FUNDO = ? AND m.CD_COTISTA = ? AND m.DT_MOVIMENTO BETWEEN ? AND ? "
					+ "ORDER BY m.DT_MOVIMENTO, m.ID_NOTA");
			try {
				mov.setString(1, cdFundo);
				mov.setString(2, cdCotista);
				mov.setDate(3, inicio);
				mov.setDate(4, fim);
				ResultSet rs = mov.executeQuery();
				while (rs.next()) {
					linhas.add(linha(fundo, rs.getDate(1), rs.getInt(2), rs.getBigDecimal(3), rs.getString(4), rs.getString(5),
							rs.getBigDecimal(6), rs.getBigDecimal(7), rs.getBigDecimal(8), rs.getBigDecimal(9), rs.getBigDecimal(10)));
				}
			} finally {
				mov.close();
			}
			if (!linhas.isEmpty()) {
				linhas.add(saldo(fundo, fim, SALDO_FINAL, "Saldo Final", cotas(conexao, cdFundo, cdCotista, fim),
						cota(conexao, cdFundo, fim)));
			}
			for (Object[] linha : linhas) {
				resultado.addRow(linha);
			}
		}
		return resultado;
	}

	/** CD_FUNDO ... DS_MENSAGEM: the fund, its manager, its administrator and his address. */
	private static Object[] dadosFundo(Connection conexao, String cdFundo) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT f.CD_FUNDO, cf.NM_CLIENTE, cf.NO_CGC, f.CD_GESTOR, "
				+ "f.CD_ADMINISTRADOR, ca.NM_CLIENTE, ca.NO_CGC, e.DS_LOGRADOURO, e.NR_CEP, e.NM_CIDADE, e.SG_UF, "
				+ "f.DS_MENSAGEM_EXTRATO FROM webproprietaria.COT_FUNDO f "
				+ "LEFT JOIN webproprietaria.COT_CLIENTE cf ON cf.CD_CLIENTE = f.CD_FUNDO "
				+ "LEFT JOIN webproprietaria.COT_CLIENTE ca ON ca.CD_CLIENTE = f.CD_ADMINISTRADOR "
				+ "LEFT JOIN webproprietaria.COT_CLIENTE_ENDERECO e ON e.CD_CLIENTE = f.CD_ADMINISTRADOR AND e.CD_TIPO_ENDERECO = "
				+ "(SELECT MIN(x.CD_TIPO_ENDERECO) FROM webproprietaria.COT_CLIENTE_ENDERECO x WHERE x.CD_CLIENTE = f.CD_ADMINISTRADOR) "
				+ "WHERE f.CD_FUNDO = ?");
		try {
			ps.setString(1, cdFundo);
			ResultSet rs = ps.executeQuery();
			Object[] fundo = new Object[12];
			fundo[0] = cdFundo;
			if (rs.next()) {
				for (int i = 0; i < fundo.length; i++) {
					fundo[i] = rs.getObject(i + 1);
				}
			}
			return fundo;
		} finally {
			ps.close();
		}
	}

	private static Object[] saldo(Object[] fundo, Date data, String tipo, String descricao, BigDecimal cotas,
			BigDecimal cota) {
		BigDecimal valor = cotas.multiply(cota).setScale(2, RoundingMode.HALF_UP);
		return linha(fundo, data, 0, cota, tipo, descricao, valor, cotas, BigDecimal.ZERO, BigDecimal.ZERO, valor);
	}

	private static Object[] linha(Object[] fundo, Date data, int idNota, BigDecimal vlCota, String tipo, String descricao,
			BigDecimal bruto, BigDecimal cotas, BigDecimal iof, BigDecimal ir, BigDecimal liquido) {
		return new Object[] {fundo[0], fundo[1], fundo[2], fundo[3], fundo[4], fundo[5], fundo[6], fundo[7], fundo[8],
			fundo[9], fundo[10], data.toString(), new SimpleDateFormat("dd/MM/yyyy").format(data), Integer.valueOf(idNota),
			fundo[11], vlCota, tipo, descricao, bruto, cotas, iof, ir, liquido};
	}

	/** The investor's quotas in the fund at the end of the day. */
	private static BigDecimal cotas(Connection conexao, String cdFundo, String cdCotista, Date dia) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT COALESCE(SUM(CASE WHEN CD_TIPO = '" + APLICACAO
				+ "' THEN QT_COTAS ELSE -QT_COTAS END), 0) FROM webproprietaria.COT_MOVIMENTO "
				+ "WHERE CD_FUNDO = ? AND CD_COTISTA = ? AND DT_MOVIMENTO <= ?");
		try {
			ps.setString(1, cdFundo);
			ps.setString(2, cdCotista);
			ps.setDate(3, dia);
			ResultSet rs = ps.executeQuery();
			rs.next();
			return rs.getBigDecimal(1);
		} finally {
			ps.close();
		}
	}

	/** The fund's last quota value up to the day (0 when none). */
	private static BigDecimal cota(Connection conexao, String cdFundo, Date dia) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT VL_COTA_FECHAMENTO FROM webproprietaria.COT_POSICAO_FUNDO "
				+ "WHERE CD_FUNDO = ? AND DT_POSICAO <= ? ORDER BY DT_POSICAO DESC FETCH FIRST 1 ROWS ONLY");
		try {
			ps.setString(1, cdFundo);
			ps.setDate(2, dia);
			ResultSet rs = ps.executeQuery();
			return rs.next() ? rs.getBigDecimal(1) : BigDecimal.ZERO;
		} finally {
			ps.close();
		}
	}

	/**
	 * webproprietaria.pSelImpostoRendaFundoCotista01: the redemptions of the period by the investors
	 * in the funds, each with the application note it redeems: cost (quotas times the application's
	 * quota value), gross value, taxes and yield.
	 */
	public static ResultSet pSelImpostoRendaFundoCotista01(Connection conexao, String Cotistas, Timestamp dtFinal,
			Timestamp dtInicial, String Fundos) throws SQLException {
		List<String> cotistas = ListaXml.ids(Cotistas);
		List<String> fundos = ListaXml.ids(Fundos);
		PreparedStatement ps = conexao.prepareStatement("SELECT cf.NM_CLIENTE AS NM_FUNDO, m.CD_FUNDO, "
				+ "CASE WHEN cc.IC_SN_BRASILEIRO = 'N' THEN 'Nao Residente' ELSE 'Residente' END AS ds_residente, "
				+ "m.CD_COTISTA, cc.IC_FJ_PESSOA, cc.NM_CLIENTE AS NM_COTISTA, cc.NO_CPF, cc.NO_CGC, m.ID_NOTA, "
				+ "m.ID_NOTA_APLICACAO, a.DT_MOVIMENTO AS DT_APLICACAO, m.DT_LIQUIDACAO_FINANCEIRA, m.DT_MOVIMENTO AS DT_RESGATE, "
				+ "m.QT_COTAS, CAST(m.QT_COTAS * a.VL_COTA AS DECIMAL(18, 2)) AS VL_APLICACAO, m.VL_BRUTO AS VL_CORRIGIDO, "
				+ "m.VL_IOF, m.VL_IR, m.VL_LIQUIDO AS VL_LIQUIDO_RESGATE, "
				+ "m.VL_BRUTO - CAST(m.QT_COTAS * a.VL_COTA AS DECIMAL(18, 2)) AS VL_RENDIMENTO, "
				+ "CAST(0 AS DECIMAL(18, 2)) AS VL_RENDIMENTO_COMPENSADO "
				+ "FROM webproprietaria.COT_MOVIMENTO m JOIN webproprietaria.COT_MOVIMENTO a ON a.ID_NOTA = m.ID_NOTA_APLICACAO "
				+ "JOIN webproprietaria.COT_COTISTA t ON t.CD_COTISTA = m.CD_COTISTA "
				+ "JOIN webproprietaria.COT_CLIENTE cc ON cc.CD_CLIENTE = t.CD_CLIENTE "
				+ "LEFT JOIN webproprietaria.COT_CLIENTE cf ON cf.CD_CLIENTE = m.CD_FUNDO "
				+ "WHERE m.CD_TIPO <> '" + APLICACAO + "' AND m.DT_MOVIMENTO BETWEEN CAST(? AS DATE) AND CAST(? AS DATE) AND "
				+ ListaXml.filtro("m.CD_COTISTA", cotistas) + " AND " + ListaXml.filtro("m.CD_FUNDO", fundos)
				+ " ORDER BY m.CD_FUNDO, m.CD_COTISTA, m.DT_MOVIMENTO, m.ID_NOTA");
		ps.setTimestamp(1, dtInicial);
		ps.setTimestamp(2, dtFinal);
		ListaXml.ligar(ps, ListaXml.ligar(ps, 3, cotistas), fundos);
		return ps.executeQuery();
	}

	/**
	 * webproprietaria.pSelSaldoMedioPeriodo01: per investor, fund and month of the period (cut to the
	 * period) in which the investor held quotas: the business days (no weekend, no holiday) and the sum
	 * of his balances on them (quotas times the day's quota value); the average is that sum over the days.
	 */
	public static ResultSet pSelSaldoMedioPeriodo01(Connection conexao, String Cotistas, Timestamp dtFinal,
			Timestamp dtInicial) throws SQLException {
		SimpleResultSet resultado = new SimpleResultSet();
		resultado.addColumn("NM_FUNDO", Types.VARCHAR, 200, 0);
		resultado.addColumn("CD_FUNDO", Types.VARCHAR, 15, 0);
		resultado.addColumn("CD_COTISTA", Types.VARCHAR, 15, 0);
		resultado.addColumn("NM_COTISTA", Types.VARCHAR, 200, 0);
		resultado.addColumn("QT_DIAS_UTEIS", Types.INTEGER, 10, 0);
		resultado.addColumn("VL_CORRIGIDO", Types.DECIMAL, 28, 2);
		resultado.addColumn("NO_ANO", Types.INTEGER, 10, 0);
		resultado.addColumn("NO_MES", Types.INTEGER, 10, 0);
		resultado.addColumn("DT_INICIO_PH", Types.VARCHAR, 10, 0);
		resultado.addColumn("DT_FIM_PH", Types.VARCHAR, 10, 0);
		if (Procedimentos.somenteColunas(conexao) || dtInicial == null || dtFinal == null) {
			return resultado;
		}
		Date inicio = new Date(dtInicial.getTime());
		Date fim = new Date(dtFinal.getTime());
		List<String> cotistas = ListaXml.ids(Cotistas);
		PreparedStatement ps = conexao.prepareStatement("SELECT DISTINCT m.CD_COTISTA, m.CD_FUNDO, cc.NM_CLIENTE, cf.NM_CLIENTE "
				+ "FROM webproprietaria.COT_MOVIMENTO m JOIN webproprietaria.COT_COTISTA t ON t.CD_COTISTA = m.CD_COTISTA "
				+ "JOIN webproprietaria.COT_CLIENTE cc ON cc.CD_CLIENTE = t.CD_CLIENTE "
				+ "LEFT JOIN webproprietaria.COT_CLIENTE cf ON cf.CD_CLIENTE = m.CD_FUNDO "
				+ "WHERE m.DT_MOVIMENTO <= ? AND " + ListaXml.filtro("m.CD_COTISTA", cotistas) + " ORDER BY m.CD_COTISTA, m.CD_FUNDO");
		List<String[]> pares = new ArrayList<String[]>();
		try {
			ps.setDate(1, fim);
			ListaXml.ligar(ps, 2, cotistas);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				pares.add(new String[] {rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4)});
			}
		} finally {
			ps.close();
		}
		Set<String> feriados = feriados(conexao, inicio, fim);
		for (String[] par : pares) {
			TreeMap<Date, BigDecimal> movimentos = serie(conexao, "SELECT DT_MOVIMENTO, SUM(CASE WHEN CD_TIPO = '" + APLICACAO
					+ "' THEN QT_COTAS ELSE -QT_COTAS END) FROM webproprietaria.COT_MOVIMENTO WHERE CD_FUNDO = ? AND CD_COTISTA = ? "
					+ "GROUP BY DT_MOVIMENTO", par[1], par[0]);
			TreeMap<Date, BigDecimal> cotas = serie(conexao, "SELECT DT_POSICAO, VL_COTA_FECHAMENTO FROM "
					+ "webproprietaria.COT_POSICAO_FUNDO WHERE CD_FUNDO = ?", par[1], null);
			Calendar mes = Calendar.getInstance();
			mes.setTime(inicio);
			mes.set(Calendar.DAY_OF_MONTH, 1);
			while (!mes.getTime().after(fim)) {
				Calendar ultimo = (Calendar) mes.clone();
				ultimo.set(Calendar.DAY_OF_MONTH, ultimo.getActualMaximum(Calendar.DAY_OF_MONTH));
				Date de = mes.getTime().before(inicio) ? inicio : new Date(mes.getTimeInMillis());
				Date ate = ultimo.getTime().after(fim) ? fim : new Date(ultimo.getTimeInMillis());
				int dias = 0;
				BigDecimal soma = BigDecimal.ZERO;
				for (Date dia = de; !dia.after(ate); dia = somarDias(dia, 1)) {
					Calendar c = Calendar.getInstance();
					c.setTime(dia);
					int semana = c.get(Calendar.DAY_OF_WEEK);
					if (semana == Calendar.SATURDAY || semana == Calendar.SUNDAY || feriados.contains(dia.toString())) {
						continue;
					}
					dias++;
					BigDecimal qt = BigDecimal.ZERO;
					for (Map.Entry<Date, BigDecimal> m : movimentos.headMap(dia, true).entrySet()) {
						qt = qt.add(m.getValue());
					}
					Map.Entry<Date, BigDecimal> cota = cotas.floorEntry(dia);
					if (cota != null) {
						soma = soma.add(qt.multiply(cota.getValue()));
					}
				}
				if (soma.signum() > 0) {
					resultado.addRow(par[3], par[1], par[0], par[2], Integer.valueOf(dias), soma.setScale(2, RoundingMode.HALF_UP),
							Integer.valueOf(mes.get(Calendar.YEAR)), Integer.valueOf(mes.get(Calendar.MONTH) + 1), de.toString(),
							ate.toString());
				}
				mes.add(Calendar.MONTH, 1);
			}
		}
		return resultado;
	}

	/** Quotas of the investor in the fund at the day, and the fund's quota value of its last position up to the day. */
	private static final String POSICAO = "FROM webproprietaria.COT_MOVIMENTO m "
			+ "JOIN webproprietaria.COT_FUNDO f ON f.CD_FUNDO = m.CD_FUNDO "
			+ "LEFT JOIN webproprietaria.COT_CLIENTE cf ON cf.CD_CLIENTE = m.CD_FUNDO "
			+ "LEFT JOIN webproprietaria.COT_COTISTA t ON t.CD_COTISTA = m.CD_COTISTA "
			+ "LEFT JOIN webproprietaria.COT_CLIENTE cc ON cc.CD_CLIENTE = t.CD_CLIENTE "
			+ "LEFT JOIN webproprietaria.COT_POSICAO_FUNDO p ON p.CD_FUNDO = m.CD_FUNDO AND p.DT_POSICAO = "
			+ "(SELECT MAX(x.DT_POSICAO) FROM webproprietaria.COT_POSICAO_FUNDO x WHERE x.CD_FUNDO = m.CD_FUNDO "
			+ "AND x.DT_POSICAO <= CAST(? AS DATE)) "
			+ "WHERE m.DT_MOVIMENTO <= CAST(? AS DATE) AND ";

	private static final String QUOTAS = "SUM(CASE WHEN m.CD_TIPO = '" + APLICACAO + "' THEN m.QT_COTAS ELSE -m.QT_COTAS END)";

	/**
	 * webproprietaria.pSelPosConsolidadaSintetica01: the position of the funds at the day, a row per
	 * investor holding quotas: quotas and their value at the fund's last quota value. flagContasFAQ
	 * (S: with the FAQ accounts) selects nothing here: the stand-in keeps no FAQ accounts.
	 */
	public static ResultSet pSelPosConsolidadaSintetica01(Connection conexao, Timestamp dtPosicao, String flagContasFAQ,
			String Fundos) throws SQLException {
		List<String> fundos = ListaXml.ids(Fundos);
		PreparedStatement ps = conexao.prepareStatement("SELECT m.CD_FUNDO, MAX(cf.NM_CLIENTE) AS NM_FUNDO, "
				+ "MAX(f.DS_TIPO_FUNDO) AS DS_TIPO_FUNDO, MAX(f.CD_ADMINISTRADOR) AS CD_ADMINISTRADOR, "
				+ "CAST(" + QUOTAS + " * COALESCE(MAX(p.VL_COTA_FECHAMENTO), 0) AS DOUBLE PRECISION) AS VL_CORRIGIDO, "
				+ "CAST(" + QUOTAS + " AS DOUBLE PRECISION) AS QT_COTAS " + POSICAO + ListaXml.filtro("m.CD_FUNDO", fundos)
				+ " GROUP BY m.CD_FUNDO, m.CD_COTISTA HAVING " + QUOTAS + " > 0 ORDER BY m.CD_FUNDO, m.CD_COTISTA");
		ps.setTimestamp(1, dtPosicao);
		ps.setTimestamp(2, dtPosicao);
		ListaXml.ligar(ps, 3, fundos);
		return ps.executeQuery();
	}

	/**
	 * webproprietaria.pSelPosConsolidadaAnalitica01: the position of the funds at the day, a row per
	 * investor holding quotas, with the fund's total of quotas.
	 */
	public static ResultSet pSelPosConsolidadaAnalitica01(Connection conexao, Timestamp dtPosicao, String Fundos)
			throws SQLException {
		List<String> fundos = ListaXml.ids(Fundos);
		PreparedStatement ps = conexao.prepareStatement("SELECT m.CD_FUNDO, MAX(cf.NM_CLIENTE) AS NM_FUNDO, "
				+ "MAX(f.CD_ADMINISTRADOR) AS CD_ADMINISTRADOR, MAX(cf.NO_CGC) AS NO_CNPJ_FUNDO, "
				+ "CAST(" + QUOTAS + " * COALESCE(MAX(p.VL_COTA_FECHAMENTO), 0) AS DECIMAL(18, 2)) AS VL_CORRIGIDO, "
				+ "COALESCE(MAX(p.DT_POSICAO), CAST(? AS DATE)) AS DT_POSICAO, " + QUOTAS + " AS QT_COTAS, "
				+ "CAST((SELECT SUM(CASE WHEN y.CD_TIPO = '" + APLICACAO + "' THEN y.QT_COTAS ELSE -y.QT_COTAS END) "
				+ "FROM webproprietaria.COT_MOVIMENTO y WHERE y.CD_FUNDO = m.CD_FUNDO AND y.DT_MOVIMENTO <= CAST(? AS DATE)) "
				+ "AS DOUBLE PRECISION) AS QT_COTAS_TOTAL_FUNDO, MAX(cc.NM_CLIENTE) AS NM_COTISTA, m.CD_COTISTA "
				+ POSICAO + ListaXml.filtro("m.CD_FUNDO", fundos)
				+ " GROUP BY m.CD_FUNDO, m.CD_COTISTA HAVING " + QUOTAS + " > 0 ORDER BY m.CD_FUNDO, m.CD_COTISTA");
		ps.setTimestamp(1, dtPosicao);
		ps.setTimestamp(2, dtPosicao);
		ps.setTimestamp(3, dtPosicao);
		ps.setTimestamp(4, dtPosicao);
		ListaXml.ligar(ps, 5, fundos);
		return ps.executeQuery();
	}

	private static final String MOVIMENTOS_SIMPLIFICADO = "SELECT m.CD_COTISTA, m.CD_FUNDO, cf.NM_CLIENTE AS NM_FUNDO, "
			+ "f.CD_GESTOR, f.CD_ADMINISTRADOR, cc.NM_CLIENTE AS NM_COTISTA, m.DT_MOVIMENTO, "
			+ "CASE WHEN m.CD_TIPO = '" + APLICACAO + "' THEN 'A' ELSE 'R' END AS IC_AR_MOVIMENTO, m.CD_TIPO, "
			+ "COALESCE(t.DS_TIPO, m.CD_TIPO) AS DS_TIPO, m.VL_BRUTO, m.VL_IOF, m.VL_IR, m.VL_LIQUIDO, m.QT_COTAS, m.VL_COTA, "
			+ "m.DT_LIQUIDACAO_FINANCEIRA, m.DT_LIQUIDACAO_FINANCEIRA AS DT_LIQUIDACAO_FISICA "
			+ "FROM webproprietaria.COT_MOVIMENTO m JOIN webproprietaria.COT_FUNDO f ON f.CD_FUNDO = m.CD_FUNDO "
			+ "LEFT JOIN webproprietaria.COT_CLIENTE cf ON cf.CD_CLIENTE = m.CD_FUNDO "
			+ "LEFT JOIN webproprietaria.COT_COTISTA ct ON ct.CD_COTISTA = m.CD_COTISTA "
			+ "LEFT JOIN webproprietaria.COT_CLIENTE cc ON cc.CD_CLIENTE = ct.CD_CLIENTE "
			+ "LEFT JOIN webproprietaria.COT_TIPO_MOVIMENTO t ON t.CD_TIPO = m.CD_TIPO ";

	/**
	 * webproprietaria.pSelExtratoSimplificado03: the movements of the period of the investors in the
	 * funds; A applications, R the rest (values positive).
	 */
	public static ResultSet pSelExtratoSimplificado03(Connection conexao, String Cotistas, Timestamp dtFinal,
			Timestamp dtInicial, String Fundos) throws SQLException {
		List<String> cotistas = ListaXml.ids(Cotistas);
		List<String> fundos = ListaXml.ids(Fundos);
		PreparedStatement ps = conexao.prepareStatement(MOVIMENTOS_SIMPLIFICADO
				+ "WHERE m.DT_MOVIMENTO BETWEEN CAST(? AS DATE) AND CAST(? AS DATE) AND " + ListaXml.filtro("m.CD_COTISTA", cotistas)
				+ " AND " + ListaXml.filtro("m.CD_FUNDO", fundos) + " ORDER BY m.CD_FUNDO, m.CD_COTISTA, m.DT_MOVIMENTO, m.ID_NOTA");
		ps.setTimestamp(1, dtInicial);
		ps.setTimestamp(2, dtFinal);
		ListaXml.ligar(ps, ListaXml.ligar(ps, 3, cotistas), fundos);
		return ps.executeQuery();
	}

	/**
	 * webproprietaria.pSelSaldoExtratoSimplificado02: per investor and fund with movements up to the
	 * end of the period, the balance on the day before the start (CD_TIPO SALDO INICIAL): quotas and
	 * their value at the fund's last quota value (the DAO carries the balance on through the
	 * movements). A period that starts after it ends has no rows.
	 */
	public static ResultSet pSelSaldoExtratoSimplificado02(Connection conexao, String Cotistas, Timestamp dtFinal,
			Timestamp dtInicial, String Fundos) throws SQLException {
		SimpleResultSet resultado = new SimpleResultSet();
		String[] colunas = {"CD_FUNDO", "CD_COTISTA", "NM_FUNDO", "CD_GESTOR", "CD_ADMINISTRADOR", "NM_COTISTA", "DT_MOVIMENTO",
			"IC_AR_MOVIMENTO", "CD_TIPO", "QT_COTAS", "VL_COTA", "VL_BRUTO", "VL_IOF", "VL_IR", "VL_LIQUIDO"};
		for (String coluna : colunas) {
			boolean numero = coluna.startsWith("VL_") || coluna.startsWith("QT_");
			resultado.addColumn(coluna, numero ? Types.DECIMAL : Types.VARCHAR, numero ? 28 : 200, numero ? 8 : 0);
		}
		if (Procedimentos.somenteColunas(conexao) || dtInicial == null || dtFinal == null || dtInicial.after(dtFinal)) {
			return resultado;
		}
		List<String> cotistas = ListaXml.ids(Cotistas);
		List<String> fundos = ListaXml.ids(Fundos);
		Date fim = new Date(dtFinal.getTime());
		Date vespera = somarDias(new Date(dtInicial.getTime()), -1);
		PreparedStatement ps = conexao.prepareStatement("SELECT DISTINCT m.CD_FUNDO, m.CD_COTISTA, cf.NM_CLIENTE, f.CD_GESTOR, "
				+ "f.CD_ADMINISTRADOR, cc.NM_CLIENTE FROM webproprietaria.COT_MOVIMENTO m "
				+ "JOIN webproprietaria.COT_FUNDO f ON f.CD_FUNDO = m.CD_FUNDO "
				+ "LEFT JOIN webproprietaria.COT_CLIENTE cf ON cf.CD_CLIENTE = m.CD_FUNDO "
				+ "LEFT JOIN webproprietaria.COT_COTISTA ct ON ct.CD_COTISTA = m.CD_COTISTA "
				+ "LEFT JOIN webproprietaria.COT_CLIENTE cc ON cc.CD_CLIENTE = ct.CD_CLIENTE "
				+ "WHERE m.DT_MOVIMENTO <= ? AND " + ListaXml.filtro("m.CD_COTISTA", cotistas) + " AND "
				+ ListaXml.filtro("m.CD_FUNDO", fundos) + " ORDER BY m.CD_FUNDO, m.CD_COTISTA");
		List<Object[]> pares = new ArrayList<Object[]>();
		try {
			ps.setDate(1, fim);
			ListaXml.ligar(ps, ListaXml.ligar(ps, 2, cotistas), fundos);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				pares.add(new Object[] {rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4), rs.getString(5),
					rs.getString(6)});
			}
		} finally {
			ps.close();
		}
		for (Object[] par : pares) {
			String cdFundo = (String) par[0];
			String cdCotista = (String) par[1];
			BigDecimal cotas = cotas(conexao, cdFundo, cdCotista, vespera);
			BigDecimal cota = cota(conexao, cdFundo, vespera);
			BigDecimal valor = cotas.multiply(cota).setScale(2, RoundingMode.HALF_UP);
			resultado.addRow(cdFundo, cdCotista, par[2], par[3], par[4], par[5], vespera.toString(), "S", "SALDO INICIAL", cotas,
					cota, valor, BigDecimal.ZERO, BigDecimal.ZERO, valor);
		}
		return resultado;
	}

	/** webproprietaria.pSelValidaFundoSemPosicao01: the funds of the list that have no quota value on the day. */
	public static ResultSet pSelValidaFundoSemPosicao01(Connection conexao, Timestamp Data, String Fundos) throws SQLException {
		List<String> fundos = ListaXml.ids(Fundos);
		PreparedStatement ps = conexao.prepareStatement("SELECT f.CD_FUNDO FROM webproprietaria.COT_FUNDO f WHERE "
				+ ListaXml.filtro("f.CD_FUNDO", fundos) + " AND NOT EXISTS (SELECT 1 FROM webproprietaria.COT_POSICAO_FUNDO p "
				+ "WHERE p.CD_FUNDO = f.CD_FUNDO AND p.DT_POSICAO = CAST(? AS DATE)) ORDER BY f.CD_FUNDO");
		ps.setTimestamp(ListaXml.ligar(ps, 1, fundos), Data);
		return ps.executeQuery();
	}

	/**
	 * webproprietaria.pSelCotaPatrimonioPerfFee01: per fund and day of the period with a quota value:
	 * opening (the day before's quota, the quotas before the day's movements) and closing quota, quotas
	 * and net worth, the quota before the performance fee, the fee provision at the day ((quota before
	 * the fee - closing quota) x closing quotas), the fee paid on the day's redemptions and the day's
	 * fee income (change of the provision plus the fee paid).
	 */
	public static ResultSet pSelCotaPatrimonioPerfFee01(Connection conexao, Timestamp dtFinal, Timestamp dtInicial,
			String Fundos) throws SQLException {
		SimpleResultSet resultado = new SimpleResultSet();
		resultado.addColumn("CD_FUNDO", Types.VARCHAR, 15, 0);
		resultado.addColumn("NM_CLIENTE", Types.VARCHAR, 200, 0);
		resultado.addColumn("NM_ABREVIADO", Types.VARCHAR, 200, 0);
		resultado.addColumn("DT_POSICAO", Types.VARCHAR, 10, 0);
		resultado.addColumn("VL_PATRIMONIO_ABERTURA", Types.DECIMAL, 28, 2);
		resultado.addColumn("VL_COTA_ABERTURA", Types.DECIMAL, 28, 8);
		resultado.addColumn("QT_COTAS_TOTAL", Types.DOUBLE, 17, 0);
		resultado.addColumn("VL_PATRIMONIO_FECHAMENTO_TOTAL", Types.DECIMAL, 28, 2);
		resultado.addColumn("VL_COTA_FECHAMENTO", Types.DECIMAL, 28, 8);
		resultado.addColumn("QT_COTAS_FECHAMENTO_TOTAL", Types.DOUBLE, 17, 0);
		resultado.addColumn("VL_COTA_PRE_PFEE", Types.DECIMAL, 28, 8);
		resultado.addColumn("VL_PFEE_ACUMULADO", Types.DECIMAL, 28, 2);
		resultado.addColumn("VL_PFEE_RESGATADO", Types.DECIMAL, 28, 2);
		resultado.addColumn("VL_RECEITA_PFEE", Types.DECIMAL, 28, 2);
		if (Procedimentos.somenteColunas(conexao) || dtInicial == null || dtFinal == null) {
			return resultado;
		}
		List<String> fundos = ListaXml.ids(Fundos);
		PreparedStatement ps = conexao.prepareStatement("SELECT p.CD_FUNDO, cf.NM_CLIENTE, cf.NM_ABREVIADO, p.DT_POSICAO, "
				+ "p.VL_COTA_FECHAMENTO, COALESCE(p.VL_COTA_PRE_PFEE, p.VL_COTA_FECHAMENTO), COALESCE(p.VL_PFEE_RESGATADO, 0) "
				+ "FROM webproprietaria.COT_POSICAO_FUNDO p LEFT JOIN webproprietaria.COT_CLIENTE cf ON cf.CD_CLIENTE = p.CD_FUNDO "
				+ "WHERE p.DT_POSICAO BETWEEN CAST(? AS DATE) AND CAST(? AS DATE) AND " + ListaXml.filtro("p.CD_FUNDO", fundos)
				+ " ORDER BY p.CD_FUNDO, p.DT_POSICAO");
		try {
			ps.setTimestamp(1, dtInicial);
			ps.setTimestamp(2, dtFinal);
			ListaXml.ligar(ps, 3, fundos);
			ResultSet rs = ps.executeQuery();
			String fundoAnterior = null;
			BigDecimal provisaoAnterior = BigDecimal.ZERO;
			while (rs.next()) {
				String cdFundo = rs.getString(1);
				Date dia = rs.getDate(4);
				BigDecimal fechamento = rs.getBigDecimal(5);
				BigDecimal prePfee = rs.getBigDecimal(6);
				BigDecimal abertura = cota(conexao, cdFundo, somarDias(dia, -1));
				BigDecimal cotasAbertura = cotasFundo(conexao, cdFundo, somarDias(dia, -1));
				BigDecimal cotasFechamento = cotasFundo(conexao, cdFundo, dia);
				BigDecimal provisao = prePfee.subtract(fechamento).multiply(cotasFechamento).setScale(2, RoundingMode.HALF_UP);
				if (!cdFundo.equals(fundoAnterior)) {
					BigDecimal cotaPreAnterior = cotaPrePfee(conexao, cdFundo, somarDias(dia, -1));
					provisaoAnterior = cotaPreAnterior.subtract(abertura).multiply(cotasAbertura).setScale(2, RoundingMode.HALF_UP);
				}
				BigDecimal resgatado = rs.getBigDecimal(7);
				resultado.addRow(cdFundo, rs.getString(2), rs.getString(3), dia.toString(),
						cotasAbertura.multiply(abertura).setScale(2, RoundingMode.HALF_UP), abertura,
						Double.valueOf(cotasAbertura.doubleValue()), cotasFechamento.multiply(fechamento).setScale(2, RoundingMode.HALF_UP),
						fechamento, Double.valueOf(cotasFechamento.doubleValue()), prePfee, provisao, resgatado,
						provisao.subtract(provisaoAnterior).add(resgatado));
				fundoAnterior = cdFundo;
				provisaoAnterior = provisao;
			}
		} finally {
			ps.close();
		}
		return resultado;
	}

	/** All the fund's quotas at the end of the day. */
	private static BigDecimal cotasFundo(Connection conexao, String cdFundo, Date dia) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT COALESCE(SUM(CASE WHEN CD_TIPO = '" + APLICACAO
				+ "' THEN QT_COTAS ELSE -QT_COTAS END), 0) FROM webproprietaria.COT_MOVIMENTO WHERE CD_FUNDO = ? AND DT_MOVIMENTO <= ?");
		try {
			ps.setString(1, cdFundo);
			ps.setDate(2, dia);
			ResultSet rs = ps.executeQuery();
			rs.next();
			return rs.getBigDecimal(1);
		} finally {
			ps.close();
		}
	}

	/** The fund's last quota before the performance fee up to the day (its closing quota when none). */
	private static BigDecimal cotaPrePfee(Connection conexao, String cdFundo, Date dia) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT COALESCE(VL_COTA_PRE_PFEE, VL_COTA_FECHAMENTO) FROM "
				+ "webproprietaria.COT_POSICAO_FUNDO WHERE CD_FUNDO = ? AND DT_POSICAO <= ? ORDER BY DT_POSICAO DESC FETCH FIRST 1 ROWS ONLY");
		try {
			ps.setString(1, cdFundo);
			ps.setDate(2, dia);
			ResultSet rs = ps.executeQuery();
			return rs.next() ? rs.getBigDecimal(1) : BigDecimal.ZERO;
		} finally {
			ps.close();
		}
	}

	/**
	 * webproprietaria.pSelRentabilidadeFundosCotista02: the returns (%) up to the end of the period of
	 * the funds the investor has movements in (of the Fundos list, if given): in the month, the month
	 * before, the year and the last 12 months, from the fund's quota values (0 without a base quota).
	 */
	public static ResultSet pSelRentabilidadeFundosCotista02(Connection conexao, String cd_cotista, String cEmprWebCtdia,
			Timestamp dtFinal, Timestamp dtInicial, String Fundos) throws SQLException {
		List<String> fundos = ListaXml.ids(Fundos);
		return rentabilidade(conexao, dtFinal, "SELECT DISTINCT m.CD_FUNDO FROM webproprietaria.COT_MOVIMENTO m WHERE "
				+ "m.CD_COTISTA = ? AND m.DT_MOVIMENTO <= CAST(? AS DATE) AND " + ListaXml.filtro("m.CD_FUNDO", fundos)
				+ " ORDER BY m.CD_FUNDO", cd_cotista, fundos);
	}

	/** webproprietaria.pSelRentabilidadeFundosCliente02: the returns (%) of the funds of the list (ParametrosAdicionais). */
	public static ResultSet pSelRentabilidadeFundosCliente02(Connection conexao, Timestamp dtFinal, Timestamp dtInicial,
			String ParametrosAdicionais) throws SQLException {
		List<String> fundos = ListaXml.ids(ParametrosAdicionais);
		return rentabilidade(conexao, dtFinal, "SELECT f.CD_FUNDO FROM webproprietaria.COT_FUNDO f WHERE ? IS NULL AND "
				+ "CAST(? AS DATE) IS NOT NULL AND " + ListaXml.filtro("f.CD_FUNDO", fundos) + " ORDER BY f.CD_FUNDO", null, fundos);
	}

	private static ResultSet rentabilidade(Connection conexao, Timestamp dtFinal, String sqlFundos, String cdCotista,
			List<String> fundos) throws SQLException {
		SimpleResultSet resultado = new SimpleResultSet();
		resultado.addColumn("CD_FUNDO", Types.VARCHAR, 15, 0);
		resultado.addColumn("NM_CLIENTE", Types.VARCHAR, 200, 0);
		resultado.addColumn("PC_MES_ANTERIOR", Types.DECIMAL, 18, 4);
		resultado.addColumn("PC_MES", Types.DECIMAL, 18, 4);
		resultado.addColumn("PC_ANO", Types.DECIMAL, 18, 4);
		resultado.addColumn("PC_12_MESES", Types.DECIMAL, 18, 4);
		if (Procedimentos.somenteColunas(conexao) || dtFinal == null) {
			return resultado;
		}
		Date fim = new Date(dtFinal.getTime());
		Calendar c = Calendar.getInstance();
		c.setTime(fim);
		c.set(Calendar.DAY_OF_MONTH, 1);
		Date fimMesAnterior = somarDias(new Date(c.getTimeInMillis()), -1);
		c.add(Calendar.MONTH, -1);
		Date fimMesAntesDoAnterior = somarDias(new Date(c.getTimeInMillis()), -1);
		c.setTime(fim);
		c.set(c.get(Calendar.YEAR) - 1, Calendar.DECEMBER, 31);
		Date fimAnoAnterior = new Date(c.getTimeInMillis());
		c.setTime(fim);
		c.add(Calendar.YEAR, -1);
		Date dozeMeses = new Date(c.getTimeInMillis());
		PreparedStatement ps = conexao.prepareStatement(sqlFundos);
		List<String> lista = new ArrayList<String>();
		try {
			ps.setString(1, cdCotista);
			ps.setTimestamp(2, dtFinal);
			ListaXml.ligar(ps, 3, fundos);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				lista.add(rs.getString(1));
			}
		} finally {
			ps.close();
		}
		for (String cdFundo : lista) {
			BigDecimal cotaFim = cota(conexao, cdFundo, fim);
			BigDecimal cotaMesAnterior = cota(conexao, cdFundo, fimMesAnterior);
			resultado.addRow(cdFundo, dadosFundo(conexao, cdFundo)[1],
					retorno(cotaMesAnterior, cota(conexao, cdFundo, fimMesAntesDoAnterior)), retorno(cotaFim, cotaMesAnterior),
					retorno(cotaFim, cota(conexao, cdFundo, fimAnoAnterior)), retorno(cotaFim, cota(conexao, cdFundo, dozeMeses)));
		}
		return resultado;
	}

	/** Return in % of the quota over the base quota; 0 without a base. */
	private static BigDecimal retorno(BigDecimal cota, BigDecimal base) {
		if (base.signum() == 0) {
			return BigDecimal.ZERO;
		}
		return cota.divide(base, 10, RoundingMode.HALF_UP).subtract(BigDecimal.ONE).movePointRight(2).setScale(4, RoundingMode.HALF_UP);
	}

	private static TreeMap<Date, BigDecimal> serie(Connection conexao, String sql, String p1, String p2) throws SQLException {
		TreeMap<Date, BigDecimal> serie = new TreeMap<Date, BigDecimal>();
		PreparedStatement ps = conexao.prepareStatement(sql);
		try {
			ps.setString(1, p1);
			if (p2 != null) {
				ps.setString(2, p2);
			}
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				serie.put(rs.getDate(1), rs.getBigDecimal(2));
			}
		} finally {
			ps.close();
		}
		return serie;
	}

	private static Set<String> feriados(Connection conexao, Date inicio, Date fim) throws SQLException {
		Set<String> dias = new HashSet<String>();
		PreparedStatement ps = conexao.prepareStatement("SELECT DT_FERIADO FROM webproprietaria.TBL_BA_FERIADOS "
				+ "WHERE DT_FERIADO BETWEEN ? AND ?");
		try {
			ps.setDate(1, inicio);
			ps.setDate(2, fim);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				dias.add(rs.getDate(1).toString());
			}
		} finally {
			ps.close();
		}
		return dias;
	}

	private static Date somarDias(Date dia, int dias) {
		Calendar c = Calendar.getInstance();
		c.setTime(dia);
		c.add(Calendar.DAY_OF_MONTH, dias);
		return new Date(c.getTimeInMillis());
	}
}
