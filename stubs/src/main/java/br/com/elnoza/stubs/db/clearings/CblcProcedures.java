/*
 * Stand-in for the SQL Server stored procedures of schema "dbo" (clearings) behind the CBLC batch
 * upload and the CBLC statement of part 027_service (UploadDAOImpl, ExtratoDAOImpl): H2 aliases
 * (db/027_service.sql) backed by these methods, which keep the brokers, the CBLC portfolios, the
 * uploads (remittances) of each clearing house, statement type and day, their movements and planned
 * entries, and read the movements back for the statement.
 */
package br.com.elnoza.stubs.db.clearings;

import br.com.elnoza.stubs.db.Procedimentos;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

import org.h2.tools.SimpleResultSet;

/**
 * CBLC procedures. Parameters in alphabetical order of their names (ignoring case), except
 * pMlttMovtoCblcClerg and pMlttLctoPrevtCblc, whose DAO declares them in its own order (kept here).
 * pMlttExtrtClerg par_tipoAcao: 1 a new remittance (the next number of the clearing house,
 * statement type and day, returned as par_nUltRemss), 2 its movement total updated.
 */
public final class CblcProcedures {

	private static final int NOVA_REMESSA = 1;

	private CblcProcedures() {
	}

	/** dbo.pSeltTpoExtrtClerg: the statement types of the clearing house (par_Filtro), by code. */
	public static ResultSet pSeltTpoExtrtClerg(Connection conexao, Short par_Filtro, String par_Ordem, Integer par_tipoAcao)
			throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT nCmara, cTpoExtrt FROM dbo.tTpoExtrtClerg WHERE nCmara = ? "
				+ "ORDER BY cTpoExtrt");
		ps.setObject(1, par_Filtro, Types.SMALLINT);
		return ps.executeQuery();
	}

	/**
	 * dbo.PSELTCTRLLOG: the portfolios (cFundoClerg; CETIP: the participant) with movements in the
	 * remittances of the clearing house, statement type and day.
	 */
	public static ResultSet PSELTCTRLLOG(Connection conexao, Short par_cTpoExtrt, Timestamp par_dMovtoClerg, Short par_nCmara)
			throws SQLException {
		String filtro = " WHERE nCmara = ? AND cTpoExtrt = ? AND dMovtoClerg = ?";
		PreparedStatement ps = conexao.prepareStatement("SELECT DISTINCT cFundoClerg FROM (SELECT cFundoClerg FROM dbo.tMovtoCblcClerg"
				+ filtro + " UNION SELECT cFundoClerg FROM dbo.tMovtoSelicClerg" + filtro + " UNION SELECT cCetipPart FROM "
				+ "dbo.tMovtoCetipClerg" + filtro + ") c WHERE cFundoClerg IS NOT NULL ORDER BY cFundoClerg");
		Date dia = par_dMovtoClerg == null ? null : new Date(par_dMovtoClerg.getTime());
		for (int i = 0; i < 3; i++) {
			ps.setObject(3 * i + 1, par_nCmara, Types.SMALLINT);
			ps.setObject(3 * i + 2, par_cTpoExtrt, Types.SMALLINT);
			ps.setDate(3 * i + 3, dia);
		}
		return ps.executeQuery();
	}

	/** dbo.pSeltSocCrretClerg: the brokers. */
	public static ResultSet pSeltSocCrretClerg(Connection conexao) throws SQLException {
		return conexao.prepareStatement("SELECT cSocCrret, rSocCrret, cCnpjSocCrret, cFlialCnpjSocCrret, cCtrlCnpjSocCrret "
				+ "FROM dbo.tSocCrretClerg ORDER BY cSocCrret").executeQuery();
	}

	/** dbo.pMlttSocCrretClerg: stores the broker, new (par_acao 0) or changed (1). */
	public static void pMlttSocCrretClerg(Connection conexao, Integer par_acao, BigDecimal par_cCnpjSocCrret,
			BigDecimal par_cCtrlCnpjSocCrret, BigDecimal par_cFlialCnpjSocCrret, BigDecimal par_cFuncBdscoManut,
			BigDecimal par_cSocCrret, String par_rSocCrret) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("MERGE INTO dbo.tSocCrretClerg (cSocCrret, rSocCrret, cCnpjSocCrret, "
				+ "cFlialCnpjSocCrret, cCtrlCnpjSocCrret, cFuncBdscoManut) KEY (cSocCrret) VALUES (?, ?, ?, ?, ?, ?)");
		try {
			ps.setBigDecimal(1, par_cSocCrret);
			ps.setString(2, par_rSocCrret);
			ps.setBigDecimal(3, par_cCnpjSocCrret);
			ps.setBigDecimal(4, par_cFlialCnpjSocCrret);
			ps.setBigDecimal(5, par_cCtrlCnpjSocCrret);
			ps.setBigDecimal(6, par_cFuncBdscoManut);
			ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	/** dbo.pSeltCartCblcClerg: the CBLC portfolios. */
	public static ResultSet pSeltCartCblcClerg(Connection conexao) throws SQLException {
		return conexao.prepareStatement("SELECT nCartCblc AS NCARTCBLC, rCartCblc AS RCARTCBLC, "
				+ "COALESCE(cFuncBdscoManut, 0) AS CFUNCBDSCOMANUT FROM dbo.tCartCblcClerg ORDER BY nCartCblc").executeQuery();
	}

	/** dbo.pMlttCartCblcClerg: stores the CBLC portfolio, new (par_acao 0) or changed (1). */
	public static void pMlttCartCblcClerg(Connection conexao, Integer par_acao, BigDecimal par_cFuncBdscoManut,
			BigDecimal par_nCartCblc, String par_rCartCblc) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("MERGE INTO dbo.tCartCblcClerg (nCartCblc, rCartCblc, cFuncBdscoManut) "
				+ "KEY (nCartCblc) VALUES (?, ?, ?)");
		try {
			ps.setBigDecimal(1, par_nCartCblc);
			ps.setString(2, par_rCartCblc);
			ps.setBigDecimal(3, par_cFuncBdscoManut);
			ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	/**
	 * dbo.pMlttExtrtClerg: opens the next remittance of the clearing house, statement type and day
	 * (1), returning its number as par_nUltRemss, or updates the last one's movement total (2).
	 */
	public static ResultSet pMlttExtrtClerg(Connection conexao, BigDecimal par_cFuncBdscoManut, BigDecimal par_cTpoExtrt,
			Timestamp par_dMovtoClerg, BigDecimal par_nCmara, BigDecimal par_qTotMovtoRemss, Short par_tipoAcao)
			throws SQLException {
		SimpleResultSet resultado = new SimpleResultSet();
		resultado.addColumn("par_nUltRemss", Types.DECIMAL, 10, 0);
		if (Procedimentos.somenteColunas(conexao)) {
			return resultado;
		}
		Date dia = new Date(par_dMovtoClerg.getTime());
		PreparedStatement ultima = conexao.prepareStatement("SELECT COALESCE(MAX(nRemssMovto), 0) FROM dbo.tExtrtClerg "
				+ "WHERE nCmara = ? AND cTpoExtrt = ? AND dMovtoClerg = ?");
		BigDecimal remessa;
		try {
			ultima.setBigDecimal(1, par_nCmara);
			ultima.setBigDecimal(2, par_cTpoExtrt);
			ultima.setDate(3, dia);
			ResultSet rs = ultima.executeQuery();
			rs.next();
			remessa = rs.getBigDecimal(1);
		} finally {
			ultima.close();
		}
		PreparedStatement ps;
		if (par_tipoAcao != null && par_tipoAcao.intValue() == NOVA_REMESSA) {
			remessa = remessa.add(BigDecimal.ONE);
			ps = conexao.prepareStatement("INSERT INTO dbo.tExtrtClerg (qTotMovtoRemss, cFuncBdscoManut, nCmara, cTpoExtrt, "
					+ "dMovtoClerg, nRemssMovto, hManut) VALUES (?, ?, ?, ?, ?, ?, CURRENT_TIMESTAMP)");
		} else {
			ps = conexao.prepareStatement("UPDATE dbo.tExtrtClerg SET qTotMovtoRemss = ?, cFuncBdscoManut = ?, "
					+ "hManut = CURRENT_TIMESTAMP WHERE nCmara = ? AND cTpoExtrt = ? AND dMovtoClerg = ? AND nRemssMovto = ?");
		}
		try {
			ps.setBigDecimal(1, par_qTotMovtoRemss);
			ps.setBigDecimal(2, par_cFuncBdscoManut);
			ps.setBigDecimal(3, par_nCmara);
			ps.setBigDecimal(4, par_cTpoExtrt);
			ps.setDate(5, dia);
			ps.setBigDecimal(6, remessa);
			ps.executeUpdate();
		} finally {
			ps.close();
		}
		resultado.addRow(remessa);
		return resultado;
	}

	/**
	 * dbo.pMlttMovtoCblcClerg (parameters in the DAO's order): stores a movement of the remittance
	 * under the next movement number of that remittance and returns it as "retorno".
	 */
	public static ResultSet pMlttMovtoCblcClerg(Connection conexao, BigDecimal par_nCmara, BigDecimal par_cTpoExtrt,
			Date par_dMovtoClerg, BigDecimal par_nRemssMovto, BigDecimal par_cSocCrret, BigDecimal par_nCartCblc,
			BigDecimal par_cFundoCblc, String par_cRelatOrigeCblc, String par_cNegocCblc, String par_cIsinCblc,
			String par_cSitDivddCblc, String par_cEspecCblc, String par_cSitMovtoCblc, BigDecimal par_vSdoCtdiaCblc,
			BigDecimal par_vSdoBloqDepCblc, String par_rSocCrret, Integer par_cCnpjSocCrret, Integer par_cFlialCnpjSocCrret,
			Integer par_cCtrlCnpjSocCrret, String par_rCartCblc, BigDecimal par_cFuncBdscoManut, BigDecimal par_cFundoClerg)
			throws SQLException {
		SimpleResultSet resultado = new SimpleResultSet();
		resultado.addColumn("retorno", Types.DECIMAL, 10, 0);
		if (Procedimentos.somenteColunas(conexao)) {
			return resultado;
		}
		PreparedStatement proximo = conexao.prepareStatement("SELECT COALESCE(MAX(nMovtoCart), 0) + 1 FROM dbo.tMovtoCblcClerg "
				+ "WHERE nCmara = ? AND cTpoExtrt = ? AND dMovtoClerg = ? AND nRemssMovto = ?");
		BigDecimal movimento;
		try {
			proximo.setBigDecimal(1, par_nCmara);
			proximo.setBigDecimal(2, par_cTpoExtrt);
			proximo.setDate(3, par_dMovtoClerg);
			proximo.setBigDecimal(4, par_nRemssMovto);
			ResultSet rs = proximo.executeQuery();
			rs.next();
			movimento = rs.getBigDecimal(1);
		} finally {
			proximo.close();
		}
		PreparedStatement ps = conexao.prepareStatement("INSERT INTO dbo.tMovtoCblcClerg (nCmara, cTpoExtrt, dMovtoClerg, "
				+ "nRemssMovto, nMovtoCart, cSocCrret, nCartCblc, cFundoCblc, cRelatOrigeCblc, cNegocCblc, cIsinCblc, cSitDivddCblc, "
				+ "cEspecCblc, cSitMovtoCblc, vSdoCtdiaCblc, vSdoBloqDepCblc, cFuncBdscoManut, cFundoClerg) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		try {
			Object[] valores = {par_nCmara, par_cTpoExtrt, par_dMovtoClerg, par_nRemssMovto, movimento, par_cSocCrret,
				par_nCartCblc, par_cFundoCblc == null ? null : par_cFundoCblc.toPlainString(), par_cRelatOrigeCblc, par_cNegocCblc,
				par_cIsinCblc, par_cSitDivddCblc, par_cEspecCblc, par_cSitMovtoCblc, par_vSdoCtdiaCblc, par_vSdoBloqDepCblc,
				par_cFuncBdscoManut, par_cFundoClerg == null ? null : par_cFundoClerg.toPlainString()};
			for (int i = 0; i < valores.length; i++) {
				ps.setObject(i + 1, valores[i]);
			}
			ps.executeUpdate();
		} finally {
			ps.close();
		}
		resultado.addRow(movimento);
		return resultado;
	}

	/** dbo.pMlttLctoPrevtCblc (parameters in the DAO's order): stores a planned entry of the movement. */
	public static void pMlttLctoPrevtCblc(Connection conexao, BigDecimal par_nCmara, BigDecimal par_cTpoExtrt,
			Date par_dMovtoClerg, BigDecimal par_nRemssMovto, BigDecimal par_nMovtoCart, Date par_dPrevtLctoCblc,
			BigDecimal par_vLctoCredtPrevt, BigDecimal par_vLctoDebPrevt, BigDecimal par_cFuncBdscoManut) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("INSERT INTO dbo.tLctoPrevtCblc (nCmara, cTpoExtrt, dMovtoClerg, "
				+ "nRemssMovto, nMovtoCart, dPrevtLctoCblc, vLctoCredtPrevt, vLctoDebPrevt, cFuncBdscoManut) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)");
		try {
			Object[] valores = {par_nCmara, par_cTpoExtrt, par_dMovtoClerg, par_nRemssMovto, par_nMovtoCart, par_dPrevtLctoCblc,
				par_vLctoCredtPrevt, par_vLctoDebPrevt, par_cFuncBdscoManut};
			for (int i = 0; i < valores.length; i++) {
				ps.setObject(i + 1, valores[i]);
			}
			ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	/**
	 * dbo.pSeltMovtoCblcClerg: the CBLC movements of the statement type, each with its planned
	 * entries, by broker, portfolio, participant (the investment portfolio's CBLC code), day and
	 * movement. par_tipoCarteira "G": par_codigo is one of the user's portfolio groups (its
	 * portfolios' CBLC codes); otherwise par_codigo is a portfolio's CBLC code (empty: every one).
	 * The days between par_dataInicial and par_dataFinal (each when given); par_mes (1 to 12), when
	 * given, keeps that month only. par_tipoPeriodo and par_listaCodigo are not used.
	 */
	public static ResultSet pSeltMovtoCblcClerg(Connection conexao, Long par_cdUsuario, String par_codigo,
			Short par_cTpoExtrt, Timestamp par_dataFinal, Timestamp par_dataInicial, String par_listaCodigo, String par_mes,
			String par_tipoCarteira, String par_tipoPeriodo) throws SQLException {
		String codigo = par_codigo == null || par_codigo.trim().isEmpty() ? null : par_codigo.trim();
		String mes = par_mes == null || par_mes.trim().isEmpty() ? null : par_mes.trim();
		String participantes = "G".equalsIgnoreCase(par_tipoCarteira)
				? "m.cFundoCblc IN (SELECT gc.cFundoCblc FROM dbo.tGrpExtrtCartClerg gc JOIN dbo.tGrpExtrtClerg g ON "
						+ "g.nGrpExtrt = gc.nGrpExtrt WHERE g.nGrpExtrt = CAST(? AS BIGINT) AND g.cUsuar = ?)"
				: "(CAST(? AS VARCHAR) IS NULL OR m.cFundoCblc = ?)";
		PreparedStatement ps = conexao.prepareStatement("SELECT m.cSocCrret, s.rSocCrret, s.cCnpjSocCrret, s.cFlialCnpjSocCrret, "
				+ "s.cCtrlCnpjSocCrret, m.dMovtoClerg, m.nMovtoCart, ci.iGnrcoFundoInves, m.nCartCblc, m.cFundoCblc, c.rCartCblc, "
				+ "m.cNegocCblc, m.cIsinCblc, m.cSitDivddCblc, m.cEspecCblc, m.cSitMovtoCblc, m.vSdoCtdiaCblc, m.vSdoBloqDepCblc, "
				+ "l.dPrevtLctoCblc, l.vLctoDebPrevt, l.vLctoCredtPrevt FROM dbo.tMovtoCblcClerg m "
				+ "LEFT JOIN dbo.tSocCrretClerg s ON s.cSocCrret = m.cSocCrret LEFT JOIN dbo.tCartCblcClerg c ON c.nCartCblc = m.nCartCblc "
				+ "LEFT JOIN (SELECT cFundoCblc, MIN(iGnrcoFundoInves) AS iGnrcoFundoInves FROM dbo.tCartInvesClerg GROUP BY cFundoCblc) ci "
				+ "ON ci.cFundoCblc = m.cFundoCblc "
				+ "LEFT JOIN dbo.tLctoPrevtCblc l ON l.nCmara = m.nCmara AND l.cTpoExtrt = m.cTpoExtrt AND l.dMovtoClerg = m.dMovtoClerg "
				+ "AND l.nRemssMovto = m.nRemssMovto AND l.nMovtoCart = m.nMovtoCart "
				+ "WHERE (CAST(? AS DECIMAL) IS NULL OR m.cTpoExtrt = ?) AND " + participantes
				+ " AND (CAST(? AS DATE) IS NULL OR m.dMovtoClerg >= ?) AND (CAST(? AS DATE) IS NULL OR m.dMovtoClerg <= ?) "
				+ "AND (CAST(? AS INT) IS NULL OR MONTH(m.dMovtoClerg) = ?) "
				+ "ORDER BY m.cSocCrret, m.nCartCblc, m.cFundoCblc, m.dMovtoClerg, m.nMovtoCart, l.dPrevtLctoCblc");
		ps.setObject(1, par_cTpoExtrt, Types.SMALLINT);
		ps.setObject(2, par_cTpoExtrt, Types.SMALLINT);
		ps.setString(3, codigo);
		if ("G".equalsIgnoreCase(par_tipoCarteira)) {
			ps.setObject(4, par_cdUsuario, Types.BIGINT);
		} else {
			ps.setString(4, codigo);
		}
		Date inicio = par_dataInicial == null ? null : new Date(par_dataInicial.getTime());
		Date fim = par_dataFinal == null ? null : new Date(par_dataFinal.getTime());
		ps.setDate(5, inicio);
		ps.setDate(6, inicio);
		ps.setDate(7, fim);
		ps.setDate(8, fim);
		ps.setString(9, mes);
		ps.setString(10, mes);
		return ps.executeQuery();
	}
}
