/*
 * Stand-in for the SQL Server stored procedures of schema "webproprietaria" that part 035_service
 * reads for fund movements (InfoMovimentacaoDAOImpl: movement types, settlement accounts of an
 * investor; FeriadoDAOImpl: holidays of a date): H2 aliases (db/035_service.sql) backed by these
 * methods, which read tables COT_TIPO_MOVIMENTO, COT_CONTA_EXTERNA (024_service.sql) and TBL_BA_FERIADOS;
 * the treasury and period reports of the fund's notes (MovimentacaoTesourariaDAOImpl, MovimentacaoDAOImpl:
 * COT_MOVIMENTO of 028_service.sql with the funds, investors and companies) and the quota blocks
 * (COT_BLOQUEIO).
 */
package br.com.elnoza.stubs.db.movimentacao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

import br.com.elnoza.stubs.db.relatorio.ListaXml;

/**
 * Procedures of the movements. H2 reports no parameter names, so SpringJDBCBase declares the names
 * the DAO passes in alphabetical order (ignoring case): each method takes them in that order.
 */
public final class MovimentacaoProcedures {

	private MovimentacaoProcedures() {
	}

	/**
	 * webproprietaria.pSelListarTiposMovimento01: the movement types.
	 */
	public static ResultSet pSelListarTiposMovimento01(Connection conexao) throws SQLException {
		return conexao.prepareStatement("SELECT CD_TIPO, DS_TIPO FROM webproprietaria.COT_TIPO_MOVIMENTO ORDER BY CD_TIPO")
				.executeQuery();
	}

	/**
	 * webproprietaria.pSelListaDadosLiquidacaoFinanceira01: the investor's active accounts of an account
	 * type (N normal, I investment), internal or external (I/E).
	 */
	public static ResultSet pSelListaDadosLiquidacaoFinanceira01(Connection conexao, String cdCotista, String cdIEConta,
			String cdTipoConta) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT IC_IE_CONTA, IC_SN_PRIVATE, CD_TIPO_CONTA, ID_BANCO, "
				+ "CD_AGENCIA_EXTERNA, CD_CONTA_EXTERNA, DV_CONTA_EXTERNA FROM webproprietaria.COT_CONTA_EXTERNA "
				+ "WHERE TRIM(CD_COTISTA) = TRIM(?) AND IC_IE_CONTA = ? AND CD_TIPO_CONTA = ? AND COALESCE(IC_SN_ATIVA, 'S') = 'S'");
		ps.setString(1, cdCotista);
		ps.setString(2, cdIEConta);
		ps.setString(3, cdTipoConta);
		return ps.executeQuery();
	}

	/**
	 * webproprietaria.pSelTBL_BA_FERIADOS01: the holidays on the day of the given date.
	 */
	public static ResultSet pSelTBL_BA_FERIADOS01(Connection conexao, Timestamp data) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT DT_FERIADO, ID_LOCAL, DS_MOTIVO, ID_TIPO "
				+ "FROM webproprietaria.TBL_BA_FERIADOS WHERE DT_FERIADO = CAST(? AS DATE)");
		ps.setTimestamp(1, data);
		return ps.executeQuery();
	}

	/** The fund's notes with their investor, fund, company and administrator. */
	private static final String NOTAS = "SELECT CAST(m.ID_NOTA AS INT) AS ID_NOTA, "
			+ "CAST(COALESCE(m.ID_NOTA_APLICACAO, m.ID_NOTA) AS INT) AS ID_NOTA_APLICACAO, "
			+ "CAST(m.QT_COTAS * COALESCE(a.VL_COTA, m.VL_COTA) AS DOUBLE) AS VL_CORRIGIDO, a.DT_MOVIMENTO AS DT_APLICACAO, "
			+ "CAST(m.VL_BRUTO AS DOUBLE) AS VL_BRUTO, CAST(m.QT_COTAS AS DOUBLE) AS QT_COTAS_MOVIMENTO, "
			+ "CAST(m.VL_LIQUIDO AS DOUBLE) AS VL_LIQUIDO, CAST(m.VL_IOF AS DOUBLE) AS VL_IOF_MOVIMENTO, CAST(m.VL_IR AS DOUBLE) AS VL_IR, "
			+ "m.CD_COTISTA, cc.NM_CLIENTE AS NM_COTISTA, cc.IC_FJ_PESSOA AS IC_FJ_PESSOA_COTISTA, cc.IC_FJ_PESSOA, "
			+ "cc.NO_CPF AS NO_CPF_COTISTA, cc.NO_CGC AS NO_CGC_COTISTA, m.CD_FUNDO, cf.NM_CLIENTE AS NM_FUNDO, "
			+ "COALESCE(cf.NO_CGC, 0) AS NO_CGC_FUNDO, ca.NM_CLIENTE AS NM_ADMINISTRADOR, f.CD_ADMINISTRADOR, e.NM_EMPRESA, "
			+ "f.CD_EMPRESA, m.CD_TIPO, CASE WHEN m.CD_TIPO = 'A' THEN 'A' ELSE 'R' END AS IC_AR_MOVIMENTO, t.DS_TIPO, "
			+ "m.DT_LIQUIDACAO_FINANCEIRA, m.DT_LIQUIDACAO_FISICA, m.DT_MOVIMENTO, CAST(m.VL_COTA AS DOUBLE) AS VL_COTA_UTILIZADA, "
			+ "COALESCE(m.CD_LIQUIDACAO, '') AS CD_LIQUIDACAO, COALESCE(a.CD_LIQUIDACAO, m.CD_LIQUIDACAO, '') AS CD_LIQUIDACAO_APLIC, "
			+ "l.DS_LIQUIDACAO, m.IC_AR_LIQUIDACAO, d.ID_BANCO, d.CD_CONTA_EXTERNA, d.CD_AGENCIA_EXTERNA, "
			+ "CAST(NULL AS VARCHAR(2)) AS DV_CONTA_EXTERNA, d.CD_CLEARING, CAST(NULL AS VARCHAR(60)) AS DS_CLEARING, "
			+ "CAST(CASE WHEN m.CD_TIPO = 'A' THEN NULL ELSE m.QT_COTAS END AS DOUBLE) AS QT_COTAS_RESGATE, "
			+ "CAST(CASE WHEN m.CD_TIPO = 'A' THEN NULL ELSE m.QT_COTAS * a.VL_COTA END AS DOUBLE) AS VL_APLICACAO_RESGATE, "
			+ "CAST(CASE WHEN m.CD_TIPO = 'A' THEN NULL ELSE m.VL_BRUTO END AS DOUBLE) AS VL_BRUTO_RESGATE, "
			+ "CAST(CASE WHEN m.CD_TIPO = 'A' THEN NULL ELSE m.VL_LIQUIDO END AS DOUBLE) AS VL_LIQUIDO_RESGATE, "
			+ "FORMATDATETIME(COALESCE(a.DT_MOVIMENTO, m.DT_MOVIMENTO), 'dd/MM/yyyy') AS DT_MOVIMENTO_APLIC, "
			+ "FORMATDATETIME(COALESCE(a.DT_LIQUIDACAO_FISICA, m.DT_LIQUIDACAO_FISICA), 'dd/MM/yyyy') AS DT_LIQUIDACAO_FISICA_APLIC, "
			+ "FORMATDATETIME(COALESCE(a.DT_LIQUIDACAO_FINANCEIRA, m.DT_LIQUIDACAO_FINANCEIRA), 'dd/MM/yyyy') "
			+ "AS DT_LIQUIDACAO_FINANCEIRA_APLIC, CAST(COALESCE(a.VL_COTA, m.VL_COTA) AS DOUBLE) AS VL_COTA_UTILIZADA_APLIC "
			+ "FROM webproprietaria.COT_MOVIMENTO m "
			+ "LEFT JOIN webproprietaria.COT_MOVIMENTO a ON a.ID_NOTA = m.ID_NOTA_APLICACAO "
			+ "LEFT JOIN webproprietaria.COT_MOVIMENTO_DIGITADO d ON d.ID_NOTA = m.ID_NOTA "
			+ "LEFT JOIN webproprietaria.COT_COTISTA ct ON ct.CD_COTISTA = m.CD_COTISTA "
			+ "LEFT JOIN webproprietaria.COT_CLIENTE cc ON cc.CD_CLIENTE = ct.CD_CLIENTE "
			+ "LEFT JOIN webproprietaria.COT_FUNDO f ON f.CD_FUNDO = m.CD_FUNDO "
			+ "LEFT JOIN webproprietaria.COT_CLIENTE cf ON cf.CD_CLIENTE = m.CD_FUNDO "
			+ "LEFT JOIN webproprietaria.COT_CLIENTE ca ON ca.CD_CLIENTE = f.CD_ADMINISTRADOR "
			+ "LEFT JOIN webproprietaria.COT_EMPRESA e ON e.CD_EMPRESA = f.CD_EMPRESA "
			+ "LEFT JOIN webproprietaria.COT_TIPO_MOVIMENTO t ON t.CD_TIPO = m.CD_TIPO "
			+ "LEFT JOIN webproprietaria.COT_FORMA_LIQUIDACAO l ON l.CD_LIQUIDACAO = m.CD_LIQUIDACAO ";

	/**
	 * The notes of the period (tipo_periodo F: by financial settlement date, else by movement date) of
	 * the funds and investors of the lists (every one when not given), of a type (A applications, R
	 * redemptions, T or none: both) and of a settlement form when given.
	 */
	private static ResultSet notas(Connection conexao, String cotistas, Timestamp dtFinal, Timestamp dtInicial, String formaLiquidacao,
			String fundos, String tipoMovimento, String tipoPeriodo) throws SQLException {
		String data = "F".equals(tipoPeriodo) ? "m.DT_LIQUIDACAO_FINANCEIRA" : "m.DT_MOVIMENTO";
		List<String> listaFundos = ListaXml.ids(fundos);
		List<String> listaCotistas = ListaXml.ids(cotistas);
		PreparedStatement ps = conexao.prepareStatement(NOTAS + "WHERE " + data + " BETWEEN CAST(? AS DATE) AND CAST(? AS DATE) "
				+ "AND (CAST(? AS VARCHAR) IS NULL OR ? = 'T' OR (? = 'A') = (m.CD_TIPO = 'A')) "
				+ "AND (CAST(? AS VARCHAR) IS NULL OR m.CD_LIQUIDACAO = ?) AND " + ListaXml.filtro("m.CD_FUNDO", listaFundos)
				+ " AND " + ListaXml.filtro("m.CD_COTISTA", listaCotistas) + " ORDER BY m.CD_FUNDO, m.DT_MOVIMENTO, m.ID_NOTA");
		ps.setTimestamp(1, dtInicial);
		ps.setTimestamp(2, dtFinal);
		String tipo = tipoMovimento == null ? null : tipoMovimento.trim();
		ps.setString(3, tipo);
		ps.setString(4, tipo);
		ps.setString(5, tipo);
		ps.setString(6, formaLiquidacao);
		ps.setString(7, formaLiquidacao);
		ListaXml.ligar(ps, ListaXml.ligar(ps, 8, listaFundos), listaCotistas);
		return ps.executeQuery();
	}

	/**
	 * webproprietaria.pSelMovimentacaoTesouraria01: the treasury movements of the funds of the period.
	 */
	public static ResultSet pSelMovimentacaoTesouraria01(Connection conexao, String Cotistas, Timestamp dtFinal, Timestamp dtInicial,
			String forma_Liquidacao, String Fundos, String tipo_movimento, String tipo_periodo) throws SQLException {
		return notas(conexao, null, dtFinal, dtInicial, forma_Liquidacao, Fundos, tipo_movimento, tipo_periodo);
	}

	/**
	 * webproprietaria.pSelMovimentacaoTesouraria02: the treasury movements of the funds and investors of the
	 * period.
	 */
	public static ResultSet pSelMovimentacaoTesouraria02(Connection conexao, String Cotistas, Timestamp dtFinal, Timestamp dtInicial,
			String forma_Liquidacao, String Fundos, String tipo_movimento, String tipo_periodo) throws SQLException {
		return notas(conexao, Cotistas, dtFinal, dtInicial, forma_Liquidacao, Fundos, tipo_movimento, tipo_periodo);
	}

	/**
	 * webproprietaria.pSelMovimentacaoPeriodo01: the movements of the funds and investors of the period.
	 */
	public static ResultSet pSelMovimentacaoPeriodo01(Connection conexao, String Cotistas, Timestamp dtFinal, Timestamp dtInicial,
			String Fundos, String tipo_movimento, String tipo_periodo) throws SQLException {
		return notas(conexao, Cotistas, dtFinal, dtInicial, null, Fundos, tipo_movimento, tipo_periodo);
	}

	/** The quota blocks with their investor and fund. */
	private static final String BLOQUEIOS = "SELECT CAST(b.ID_NOTA AS INT) AS ID_NOTA, b.CD_COTISTA, cc.IC_FJ_PESSOA, cc.NM_CLIENTE, "
			+ "cc.NM_CLIENTE AS NM_COTISTA, cc.NO_CPF, cc.NO_CGC, cc.NO_CGC AS NO_CGC_COTISTA, b.CD_FUNDO, cf.NM_CLIENTE AS NM_FUNDO, "
			+ "COALESCE(cf.NO_CGC, 0) AS NO_CGC_FUNDO, b.ID_BLOQUEIO, b.CD_BLOQUEIO, b.CD_TIPO_BLOQUEIO, b.DT_BLOQUEIO, "
			+ "b.DT_DESBLOQUEIO, CAST(b.QT_COTAS AS DOUBLE) AS QT_COTAS, CAST(b.VL_BLOQUEIO AS DOUBLE) AS VL_BLOQUEIO, "
			+ "b.NM_FAVORECIDO, b.DS_MOTIVO, b.CD_JUD_SEQ_BLOQUEIO, b.CD_JUD_PROTOCOLO, "
			+ "CASE WHEN b.DT_DESBLOQUEIO < CURRENT_DATE THEN 'S' ELSE 'N' END AS FLAG_BLOQUEIO_VENCIDO "
			+ "FROM webproprietaria.COT_BLOQUEIO b "
			+ "LEFT JOIN webproprietaria.COT_COTISTA ct ON ct.CD_COTISTA = b.CD_COTISTA "
			+ "LEFT JOIN webproprietaria.COT_CLIENTE cc ON cc.CD_CLIENTE = ct.CD_CLIENTE "
			+ "LEFT JOIN webproprietaria.COT_CLIENTE cf ON cf.CD_CLIENTE = b.CD_FUNDO "
			+ "WHERE b.DT_BLOQUEIO <= CAST(? AS DATE) AND (b.DT_DESBLOQUEIO IS NULL OR b.DT_DESBLOQUEIO >= CAST(? AS DATE)) ";

	/**
	 * webproprietaria.pSelCotasBloqueadas01: the blocks of an investor in a fund in force on the day.
	 */
	public static ResultSet pSelCotasBloqueadas01(Connection conexao, String cd_cotista, String cd_fundo, String cEmprWebCtdia,
			Timestamp dtBloqueio) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement(BLOQUEIOS + "AND TRIM(b.CD_COTISTA) = TRIM(?) AND TRIM(b.CD_FUNDO) = TRIM(?) "
				+ "ORDER BY b.ID_BLOQUEIO");
		ps.setTimestamp(1, dtBloqueio);
		ps.setTimestamp(2, dtBloqueio);
		ps.setString(3, cd_cotista);
		ps.setString(4, cd_fundo);
		return ps.executeQuery();
	}

	/**
	 * webproprietaria.pSelCotasBloqueadas02: the blocks in force on the day of the funds of the list
	 * (every fund when not given).
	 */
	public static ResultSet pSelCotasBloqueadas02(Connection conexao, Timestamp dtBloqueio, String parametrosAdicionais)
			throws SQLException {
		List<String> fundos = ListaXml.ids(parametrosAdicionais);
		PreparedStatement ps = conexao.prepareStatement(BLOQUEIOS + "AND " + ListaXml.filtro("b.CD_FUNDO", fundos)
				+ " ORDER BY b.ID_BLOQUEIO");
		ps.setTimestamp(1, dtBloqueio);
		ps.setTimestamp(2, dtBloqueio);
		ListaXml.ligar(ps, 3, fundos);
		return ps.executeQuery();
	}

	/**
	 * webproprietaria.pSelMovimentacaoBloqueio01: the blocks of an investor in a fund made in the period, with
	 * the investor's quotas in the fund.
	 */
	public static ResultSet pSelMovimentacaoBloqueio01(Connection conexao, String cd_cotista, String cd_fundo, Timestamp dtFinal,
			Timestamp dtInicial) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT q.*, CAST((SELECT SUM(CASE WHEN m.CD_TIPO = 'A' THEN m.QT_COTAS "
				+ "ELSE -m.QT_COTAS END) FROM webproprietaria.COT_MOVIMENTO m WHERE m.CD_COTISTA = q.CD_COTISTA "
				+ "AND m.CD_FUNDO = q.CD_FUNDO) AS DOUBLE) AS QT_COTAS_TOTAL, q.QT_COTAS AS QT_TOTAL_COTAS_BLOQ, "
				+ "q.VL_BLOQUEIO AS VL_TOTAL_BLOQUEIO FROM (" + BLOQUEIOS.replace("WHERE b.DT_BLOQUEIO <= CAST(? AS DATE) AND "
				+ "(b.DT_DESBLOQUEIO IS NULL OR b.DT_DESBLOQUEIO >= CAST(? AS DATE)) ", "WHERE b.DT_BLOQUEIO BETWEEN CAST(? AS DATE) "
				+ "AND CAST(? AS DATE) ") + "AND TRIM(b.CD_COTISTA) = TRIM(?) AND TRIM(b.CD_FUNDO) = TRIM(?)) q ORDER BY q.ID_BLOQUEIO");
		ps.setTimestamp(1, dtInicial);
		ps.setTimestamp(2, dtFinal);
		ps.setString(3, cd_cotista);
		ps.setString(4, cd_fundo);
		return ps.executeQuery();
	}

	/**
	 * webproprietaria.pSelPosicaoBloqueioCotistaFundo01: per block in force on the day, the investor's
	 * quotas in the fund and their value at the last quota value.
	 */
	public static ResultSet pSelPosicaoBloqueioCotistaFundo01(Connection conexao, String cd_cotista, String cd_fundo,
			Timestamp dataPosicao) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT q.CD_COTISTA, q.CD_FUNDO, q.NM_COTISTA, q.QT_COTAS AS QT_COTAS_BLOQUEADAS, "
				+ "q.VL_BLOQUEIO AS VL_LIQUIDO_BLOQUEIO, CAST(0 AS DOUBLE) AS VL_BRUTO_BLOQUEIO, CAST(0 AS DOUBLE) AS VL_IOF, "
				+ "CAST(0 AS DOUBLE) AS VL_IR, CAST(s.QT * p.VL_COTA_FECHAMENTO AS DOUBLE) AS VL_RESGATE, "
				+ "CAST(s.QT * p.VL_COTA_FECHAMENTO AS DOUBLE) AS VL_CORRIGIDO, 'F' AS IC_AF_POSICAO, "
				+ "CAST(p.VL_COTA_FECHAMENTO AS DOUBLE) AS VL_COTA_FECHAMENTO, CAST(NULL AS DOUBLE) AS VL_COTA_ABERTURA, "
				+ "CAST(s.APLICADO AS DOUBLE) AS VL_APLICACAO, CAST(s.QT AS DOUBLE) AS QT_COTAS FROM (" + BLOQUEIOS
				+ "AND TRIM(b.CD_COTISTA) = TRIM(?) AND TRIM(b.CD_FUNDO) = TRIM(?)) q "
				+ "JOIN (SELECT m.CD_COTISTA, m.CD_FUNDO, SUM(CASE WHEN m.CD_TIPO = 'A' THEN m.QT_COTAS ELSE -m.QT_COTAS END) AS QT, "
				+ "SUM(CASE WHEN m.CD_TIPO = 'A' THEN m.VL_BRUTO ELSE 0 END) AS APLICADO FROM webproprietaria.COT_MOVIMENTO m "
				+ "WHERE m.DT_MOVIMENTO <= CAST(? AS DATE) GROUP BY m.CD_COTISTA, m.CD_FUNDO) s "
				+ "ON s.CD_COTISTA = q.CD_COTISTA AND s.CD_FUNDO = q.CD_FUNDO "
				+ "JOIN webproprietaria.COT_POSICAO_FUNDO p ON p.CD_FUNDO = q.CD_FUNDO AND p.DT_POSICAO = (SELECT MAX(p2.DT_POSICAO) "
				+ "FROM webproprietaria.COT_POSICAO_FUNDO p2 WHERE p2.CD_FUNDO = q.CD_FUNDO AND p2.DT_POSICAO <= CAST(? AS DATE))");
		ps.setTimestamp(1, dataPosicao);
		ps.setTimestamp(2, dataPosicao);
		ps.setString(3, cd_cotista);
		ps.setString(4, cd_fundo);
		ps.setTimestamp(5, dataPosicao);
		ps.setTimestamp(6, dataPosicao);
		return ps.executeQuery();
	}
}
