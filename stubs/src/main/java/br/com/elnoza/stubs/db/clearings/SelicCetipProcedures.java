/*
 * Stand-in for the SQL Server stored procedures of schema "dbo" (clearings) behind the SELIC and
 * CETIP batch uploads and statements of part 027_service (UploadDAOImpl, ExtratoDAOImpl): H2 aliases
 * (db/027_service.sql) backed by these methods, which keep the movements of each remittance in
 * dbo.tMovtoSelicClerg and dbo.tMovtoCetipClerg and read them back for the statements.
 */
package br.com.elnoza.stubs.db.clearings;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * SELIC and CETIP procedures. The movement procedures take their parameters in the order
 * UploadDAOImpl declares them (each stored in the column of the same name, without "par_"); the
 * statements take theirs in alphabetical order of their names (ignoring case): par_tipoCarteira "G":
 * par_codigo is one of the user's portfolio groups (its portfolios' SELIC / CETIP codes); otherwise
 * par_codigo is a SELIC account (cFundoSelic) or a CETIP participant (cCetipPart), empty: every one;
 * the days between par_dataInicial and par_dataFinal (each when given) and, when given, of month
 * par_mes (1 to 12). par_tipoPeriodo and par_listaCodigo are not used.
 */
public final class SelicCetipProcedures {

	private static final String[] SELIC = {"nCmara", "cTpoExtrt", "dMovtoClerg", "nRemssMovto", "cFundoSelic",
		"cTitloFedrlSelic", "dAbertDiaSegui", "hGeracSelic", "dVcto", "vSdoAnterSelic", "vSdoAtualSelic", "vPosicRcoprSelic",
		"vPosicRevdaSelic", "vPosicLiqSelic", "cFuncBdscoManut", "rSglSelic", "cFundoClerg", "nCtaTtlarSelic", "rTpoCtaSelic",
		"rComplTpoCtaSelic", "cCnpjCpfCli", "cFlialCnpjCpfCli", "cCtrlCnpjCpfCli", "iCliSelic", "rTpoCliSelic", "cPartcSelic",
		"iPartcSelic", "cTrnsmCmnddSelic", "iTrnsmCmnddSelic", "cAdmSelic", "iAdmSelic", "iDeptoSelic"};

	private static final String[] CETIP = {"nCmara", "cTpoExtrt", "dMovtoClerg", "nRemssMovto", "rCetipPart", "cCetipPart",
		"cSisCetip", "cTpInstFinan", "cInstFinan", "cIsinCetip", "cIdenTitCetip", "cEmisRegis", "dEmis", "dVcto", "cFir",
		"cTpPosCust", "qCart", "vNomin", "vPuCurv", "dCurv", "vJurVencNaoPag", "vJurProRata", "dResg", "cResgAntec",
		"dResgAntecIni"};

	private SelicCetipProcedures() {
	}

	/** dbo.pMlttMovtoSelicClerg01 (parameters in the DAO's order): stores a SELIC account's movement of the remittance. */
	public static void pMlttMovtoSelicClerg01(Connection conexao, BigDecimal par_nCmara, BigDecimal par_cTpoExtrt,
			Date par_dMovtoClerg, BigDecimal par_nRemssMovto, String par_cFundoSelic, BigDecimal par_cTitloFedrlSelic,
			Date par_dAbertDiaSegui, Timestamp par_hGeracSelic, Date par_dVcto, BigDecimal par_vSdoAnterSelic,
			BigDecimal par_vSdoAtualSelic, BigDecimal par_vPosicRcoprSelic, BigDecimal par_vPosicRevdaSelic,
			BigDecimal par_vPosicLiqSelic, BigDecimal par_cFuncBdscoManut, String par_rSglSelic, String par_cFundoClerg,
			BigDecimal par_nCtaTtlarSelic, String par_rTpoCtaSelic, String par_rComplTpoCtaSelic, BigDecimal par_cCnpjCpfCli,
			BigDecimal par_cFlialCnpjCpfCli, BigDecimal par_cCtrlCnpjCpfCli, String par_iCliSelic, String par_rTpoCliSelic,
			String par_cPartcSelic, String par_iPartcSelic, String par_cTrnsmCmnddSelic, String par_iTrnsmCmnddSelic,
			String par_cAdmSelic, String par_iAdmSelic, String par_iDeptoSelic) throws SQLException {
		inserir(conexao, "dbo.tMovtoSelicClerg", SELIC, par_nCmara, par_cTpoExtrt, par_dMovtoClerg, par_nRemssMovto,
				par_cFundoSelic, par_cTitloFedrlSelic, par_dAbertDiaSegui, par_hGeracSelic, par_dVcto, par_vSdoAnterSelic,
				par_vSdoAtualSelic, par_vPosicRcoprSelic, par_vPosicRevdaSelic, par_vPosicLiqSelic, par_cFuncBdscoManut,
				par_rSglSelic, par_cFundoClerg, par_nCtaTtlarSelic, par_rTpoCtaSelic, par_rComplTpoCtaSelic, par_cCnpjCpfCli,
				par_cFlialCnpjCpfCli, par_cCtrlCnpjCpfCli, par_iCliSelic, par_rTpoCliSelic, par_cPartcSelic, par_iPartcSelic,
				par_cTrnsmCmnddSelic, par_iTrnsmCmnddSelic, par_cAdmSelic, par_iAdmSelic, par_iDeptoSelic);
	}

	/** dbo.PMLTTMOVTOCETIPVINTEUMCLERG (parameters in the DAO's order): stores a CETIP position of the remittance. */
	public static void PMLTTMOVTOCETIPVINTEUMCLERG(Connection conexao, BigDecimal par_nCmara, BigDecimal par_cTpoExtrt,
			Date par_dMovtoClerg, BigDecimal par_nRemssMovto, String par_rCetipPart, String par_cCetipPart, String par_cSisCetip,
			String par_cTpInstFinan, String par_cInstFinan, String par_cIsinCetip, String par_cIdenTitCetip, String par_cEmisRegis,
			Timestamp par_dEmis, Date par_dVcto, BigDecimal par_cFir, BigDecimal par_cTpPosCust, BigDecimal par_qCart,
			BigDecimal par_vNomin, BigDecimal par_vPuCurv, Date par_dCurv, BigDecimal par_vJurVencNaoPag,
			BigDecimal par_vJurProRata, Date par_dResg, String par_cResgAntec, Date par_dResgAntecIni) throws SQLException {
		inserir(conexao, "dbo.tMovtoCetipClerg", CETIP, par_nCmara, par_cTpoExtrt, par_dMovtoClerg, par_nRemssMovto,
				par_rCetipPart, par_cCetipPart, par_cSisCetip, par_cTpInstFinan, par_cInstFinan, par_cIsinCetip, par_cIdenTitCetip,
				par_cEmisRegis, par_dEmis == null ? null : new Date(par_dEmis.getTime()), par_dVcto, par_cFir, par_cTpPosCust,
				par_qCart, par_vNomin, par_vPuCurv, par_dCurv, par_vJurVencNaoPag, par_vJurProRata, par_dResg, par_cResgAntec,
				par_dResgAntecIni);
	}

	private static void inserir(Connection conexao, String tabela, String[] colunas, Object... valores) throws SQLException {
		StringBuilder sql = new StringBuilder("INSERT INTO ").append(tabela).append(" (");
		for (int i = 0; i < colunas.length; i++) {
			sql.append(i == 0 ? "" : ", ").append(colunas[i]);
		}
		sql.append(") VALUES (");
		for (int i = 0; i < colunas.length; i++) {
			sql.append(i == 0 ? "?" : ", ?");
		}
		PreparedStatement ps = conexao.prepareStatement(sql.append(')').toString());
		try {
			for (int i = 0; i < valores.length; i++) {
				ps.setObject(i + 1, valores[i]);
			}
			ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	/** dbo.PSELTMOVTOSELIC01: the SELIC movements, by account, day and title. */
	public static ResultSet PSELTMOVTOSELIC01(Connection conexao, Long par_cdUsuario, String par_codigo, Timestamp par_dataFinal,
			Timestamp par_dataInicial, String par_listaCodigo, String par_mes, String par_tipoCarteira, String par_tipoPeriodo)
			throws SQLException {
		return consultar(conexao, "SELECT m.nCtaTtlarSelic, m.cPartcSelic, m.iPartcSelic, m.cCnpjCpfCli, m.cFlialCnpjCpfCli, "
				+ "m.cCtrlCnpjCpfCli, m.rComplTpoCtaSelic, m.rTpoCtaSelic, m.rTpoCliSelic, m.iDeptoSelic, m.cTrnsmCmnddSelic, "
				+ "m.iTrnsmCmnddSelic, m.cAdmSelic, m.iAdmSelic, m.iCliSelic, m.hGeracSelic, m.dMovtoClerg, m.dVcto, m.rSglSelic, "
				+ "m.cTitloFedrlSelic, m.vSdoAnterSelic, m.vSdoAtualSelic, m.vPosicRcoprSelic, m.vPosicRevdaSelic, m.vPosicLiqSelic, "
				+ "m.cFuncBdscoManut FROM dbo.tMovtoSelicClerg m WHERE ", "m.cFundoSelic", "gc.cFundoSelic",
				" ORDER BY m.nCtaTtlarSelic, m.dMovtoClerg, m.rSglSelic, m.cTitloFedrlSelic", par_cdUsuario, par_codigo,
				par_dataFinal, par_dataInicial, par_mes, par_tipoCarteira);
	}

	/** dbo.PSELTMOVTOCETIPVINTEUM: the CETIP positions, by day, participant and instrument; rTpPosicao the position type's code. */
	public static ResultSet PSELTMOVTOCETIPVINTEUM(Connection conexao, Long par_cdUsuario, String par_codigo,
			Timestamp par_dataFinal, Timestamp par_dataInicial, String par_listaCodigo, String par_mes, String par_tipoCarteira,
			String par_tipoPeriodo) throws SQLException {
		return consultar(conexao, "SELECT m.cTpInstFinan, m.cInstFinan, m.cIsinCetip, m.cEmisRegis, m.dEmis, m.dVcto, "
				+ "CAST(m.cTpPosCust AS VARCHAR) AS rTpPosicao, m.qCart, m.vNomin, m.vPuCurv, m.dCurv, m.dResg, m.dMovtoClerg, "
				+ "m.cCetipPart, m.rCetipPart FROM dbo.tMovtoCetipClerg m WHERE ", "m.cCetipPart", "gc.cFundoCetip",
				" ORDER BY m.dMovtoClerg, m.cCetipPart, m.cTpInstFinan, m.cInstFinan", par_cdUsuario, par_codigo, par_dataFinal,
				par_dataInicial, par_mes, par_tipoCarteira);
	}

	private static ResultSet consultar(Connection conexao, String select, String coluna, String colunaGrupo, String ordem,
			Long cdUsuario, String codigoPesquisa, Timestamp dataFinal, Timestamp dataInicial, String mesPesquisa,
			String tipoCarteira) throws SQLException {
		String codigo = codigoPesquisa == null || codigoPesquisa.trim().isEmpty() ? null : codigoPesquisa.trim();
		String mes = mesPesquisa == null || mesPesquisa.trim().isEmpty() ? null : mesPesquisa.trim();
		boolean grupo = "G".equalsIgnoreCase(tipoCarteira);
		PreparedStatement ps = conexao.prepareStatement(select + (grupo
				? coluna + " IN (SELECT " + colunaGrupo + " FROM dbo.tGrpExtrtCartClerg gc JOIN dbo.tGrpExtrtClerg g ON "
						+ "g.nGrpExtrt = gc.nGrpExtrt WHERE g.nGrpExtrt = CAST(? AS BIGINT) AND g.cUsuar = ?)"
				: "(CAST(? AS VARCHAR) IS NULL OR " + coluna + " = ?)")
				+ " AND (CAST(? AS DATE) IS NULL OR m.dMovtoClerg >= ?) AND (CAST(? AS DATE) IS NULL OR m.dMovtoClerg <= ?) "
				+ "AND (CAST(? AS INT) IS NULL OR MONTH(m.dMovtoClerg) = ?)" + ordem);
		ps.setString(1, codigo);
		if (grupo) {
			ps.setObject(2, cdUsuario, Types.BIGINT);
		} else {
			ps.setString(2, codigo);
		}
		Date inicio = dataInicial == null ? null : new Date(dataInicial.getTime());
		Date fim = dataFinal == null ? null : new Date(dataFinal.getTime());
		ps.setDate(3, inicio);
		ps.setDate(4, inicio);
		ps.setDate(5, fim);
		ps.setDate(6, fim);
		ps.setString(7, mes);
		ps.setString(8, mes);
		return ps.executeQuery();
	}
}
