/*
 * Stand-in for the SQL Server stored procedures of the legacy fund back-office base (schema
 * "webproprietaria", the Legado DataSource) behind the registration reports of part 024_service
 * (CadastroCustodiaDAOImpl): the investors' adhesion terms to funds and the investors of the
 * companies for the documentation report. H2 aliases (db/024_service.sql) backed by these methods,
 * which read the investors and clients (db/024_service.sql), the terms (COT_COTISTA_TERMO_ADESAO),
 * the funds and movements (COT_FUNDO, COT_MOVIMENTO, db/028_service.sql) and the companies
 * (COT_EMPRESA, db/025_service.sql). Filters come as XML (FiltroXml).
 */
package br.com.elnoza.stubs.db.webproprietaria;

import br.com.elnoza.stubs.db.cadastro.Resultado;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Registration report procedures. Parameters in alphabetical order (ignoring case) of the names the
 * DAO passes.
 */
public final class RelatorioCadastroProcedures {

	/** The investor's remaining quotas (applications less redemptions) in the funds the condition names. */
	private static final String SALDO = "COALESCE((SELECT SUM(CASE WHEN m.CD_TIPO = 'A' THEN m.QT_COTAS ELSE -m.QT_COTAS END) "
			+ "FROM webproprietaria.COT_MOVIMENTO m WHERE m.CD_COTISTA = t.CD_COTISTA";

	private RelatorioCadastroProcedures() {
	}

	/**
	 * webproprietaria.pSelTermosAdesaoCotista01: the adhesion terms of the investors to the funds,
	 * with whether the investor holds quotas of the fund (posicaoNoFundo S/N), by company, fund and
	 * investor's name. XML filter: empresa, fundo, cotista.
	 */
	public static ResultSet pSelTermosAdesaoCotista01(Connection c, String ParametrosAdicionais) throws SQLException {
		FiltroXml filtro = new FiltroXml(ParametrosAdicionais);
		PreparedStatement ps = c.prepareStatement("SELECT t.CD_COTISTA, ct.IC_FJ_PESSOA, ct.NM_CLIENTE AS NM_COTISTA, "
				+ "ct.NO_CPF AS NO_CPF_COTISTA, ct.NO_CGC AS NO_CGC_COTISTA, a.DT_INICIO_VALIDADE, a.DT_FIM_VALIDADE, "
				+ "CASE WHEN " + SALDO + " AND m.CD_FUNDO = f.CD_FUNDO), 0) > 0 THEN 'S' ELSE 'N' END AS posicaoNoFundo, "
				+ "f.CD_FUNDO, cf.NM_CLIENTE AS NM_FUNDO, cf.NO_CGC AS NO_CGC_FUNDO, e.NM_EMPRESA, f.CD_EMPRESA, "
				+ "e.NO_CGC_EMPRESA FROM webproprietaria.COT_COTISTA_TERMO_ADESAO a "
				+ "JOIN webproprietaria.COT_COTISTA t ON t.CD_COTISTA = a.CD_COTISTA "
				+ "JOIN webproprietaria.COT_CLIENTE ct ON ct.CD_CLIENTE = t.CD_CLIENTE "
				+ "JOIN webproprietaria.COT_FUNDO f ON f.CD_FUNDO = a.CD_FUNDO "
				+ "JOIN webproprietaria.COT_CLIENTE cf ON cf.CD_CLIENTE = f.CD_FUNDO "
				+ "LEFT JOIN webproprietaria.COT_EMPRESA e ON e.CD_EMPRESA = f.CD_EMPRESA "
				+ "WHERE " + filtro.condicao("empresa", "f.CD_EMPRESA") + " AND " + filtro.condicao("fundo", "f.CD_FUNDO")
				+ " AND " + filtro.condicao("cotista", "t.CD_COTISTA")
				+ " ORDER BY f.CD_EMPRESA, f.CD_FUNDO, ct.NM_CLIENTE, a.DT_INICIO_VALIDADE");
		filtro.ligar(ps, 1);
		return Resultado.de(ps);
	}

	/**
	 * webproprietaria.pSelCotistasEmpresa01: the investors of the companies, by company,
	 * distributor and investor, with their registration state: last renewal, overdue (the date to
	 * regularise the registration update has passed), type, co-holders, and whether they hold
	 * quotas (IC_SN_POSICAO_COTISTA). flagPosicao S: only those holding quotas; N: only those not
	 * holding any; otherwise all. XML filter: empresa, distribuidor, cotista.
	 */
	public static ResultSet pSelCotistasEmpresa01(Connection c, String flagPosicao, String ParametrosAdicionais)
			throws SQLException {
		FiltroXml filtro = new FiltroXml(ParametrosAdicionais);
		String posicao = SALDO + "), 0) > 0";
		String porPosicao = "S".equalsIgnoreCase(flagPosicao) ? " AND " + posicao
				: "N".equalsIgnoreCase(flagPosicao) ? " AND NOT (" + posicao + ")" : "";
		PreparedStatement ps = c.prepareStatement("SELECT t.CD_EMPRESA, t.CD_DISTRIBUIDOR, cd.NM_CLIENTE AS NM_DISTRIBUIDOR, "
				+ "cd.IC_FJ_PESSOA AS IC_FJ_PESSOA_DISTRIBUIDOR, cd.NO_CPF AS NO_CPF_DISTRIBUIDOR, cd.NO_CGC AS NO_CGC_DISTRIBUIDOR, "
				+ "t.CD_COTISTA, t.CD_CLIENTE AS CD_CLIENTE_COTISTA, ct.IC_FJ_PESSOA AS IC_FJ_PESSOA_COTISTA, "
				+ "ct.NM_CLIENTE AS NM_COTISTA, ct.NO_CPF AS NO_CPF_COTISTA, ct.NO_CGC AS NO_CGC_COTISTA, ct.DT_ULT_RENOVACAO, "
				+ "CASE WHEN t.DT_REGULARIZAR_ATU_CADASTRAL < CURRENT_TIMESTAMP THEN 'S' ELSE 'N' END AS IC_SN_VENCIDO_COTISTA, "
				+ "tc.DS_TIPO_COTISTA, t.ID_TIPO_COTISTA, ct.IC_FJ_PESSOA, CASE WHEN EXISTS (SELECT 1 FROM "
				+ "webproprietaria.COT_COTISTA_CO_TITULAR co WHERE co.CD_COTISTA = t.CD_COTISTA) THEN 'S' ELSE 'N' END "
				+ "AS FLAG_CO_TITULAR, ct.IC_SN_BRASILEIRO, CASE WHEN " + posicao + " THEN 'S' ELSE 'N' END AS IC_SN_POSICAO_COTISTA "
				+ "FROM webproprietaria.COT_COTISTA t JOIN webproprietaria.COT_CLIENTE ct ON ct.CD_CLIENTE = t.CD_CLIENTE "
				+ "JOIN webproprietaria.COT_DISTRIBUIDOR d ON d.CD_DISTRIBUIDOR = t.CD_DISTRIBUIDOR "
				+ "JOIN webproprietaria.COT_CLIENTE cd ON cd.CD_CLIENTE = d.CD_CLIENTE "
				+ "LEFT JOIN webproprietaria.COT_TIPO_COTISTA tc ON tc.ID_TIPO_COTISTA = t.ID_TIPO_COTISTA "
				+ "WHERE " + filtro.condicao("empresa", "t.CD_EMPRESA") + " AND " + filtro.condicao("distribuidor", "t.CD_DISTRIBUIDOR")
				+ " AND " + filtro.condicao("cotista", "t.CD_COTISTA") + porPosicao
				+ " ORDER BY t.CD_EMPRESA, t.CD_DISTRIBUIDOR, t.CD_COTISTA");
		filtro.ligar(ps, 1);
		return Resultado.de(ps);
	}

	/**
	 * webproprietaria.pSelCotistasVencidosVencer01: the investors of the companies whose date to
	 * regularise the registration update is due by the end of the period (overdue, or due within
	 * it), by company, distributor and investor, with IC_SN_VENCIDO_COTISTA (already overdue) and
	 * whether they hold quotas; flagPosicao and the XML filter as in pSelCotistasEmpresa01.
	 */
	public static ResultSet pSelCotistasVencidosVencer01(Connection c, java.sql.Timestamp dtFinal, java.sql.Timestamp dtInicial,
			String flagPosicao, String ParametrosAdicionais) throws SQLException {
		FiltroXml filtro = new FiltroXml(ParametrosAdicionais);
		String posicao = SALDO + "), 0) > 0";
		String porPosicao = "S".equalsIgnoreCase(flagPosicao) ? " AND " + posicao
				: "N".equalsIgnoreCase(flagPosicao) ? " AND NOT (" + posicao + ")" : "";
		PreparedStatement ps = c.prepareStatement("SELECT t.CD_EMPRESA, t.CD_DISTRIBUIDOR, cd.NM_CLIENTE AS NM_DISTRIBUIDOR, "
				+ "cd.IC_FJ_PESSOA AS IC_FJ_PESSOA_DISTRIBUIDOR, cd.NO_CPF AS NO_CPF_DISTRIBUIDOR, cd.NO_CGC AS NO_CGC_DISTRIBUIDOR, "
				+ "t.CD_COTISTA, t.CD_CLIENTE AS CD_CLIENTE_COTISTA, ct.IC_FJ_PESSOA AS IC_FJ_PESSOA_COTISTA, "
				+ "ct.NM_CLIENTE AS NM_COTISTA, ct.NO_CPF AS NO_CPF_COTISTA, ct.NO_CGC AS NO_CGC_COTISTA, ct.DT_ULT_RENOVACAO, "
				+ "CASE WHEN t.DT_REGULARIZAR_ATU_CADASTRAL < CURRENT_TIMESTAMP THEN 'S' ELSE 'N' END AS IC_SN_VENCIDO_COTISTA, "
				+ "CASE WHEN " + posicao + " THEN 'S' ELSE 'N' END AS IC_SN_POSICAO_COTISTA "
				+ "FROM webproprietaria.COT_COTISTA t JOIN webproprietaria.COT_CLIENTE ct ON ct.CD_CLIENTE = t.CD_CLIENTE "
				+ "JOIN webproprietaria.COT_DISTRIBUIDOR d ON d.CD_DISTRIBUIDOR = t.CD_DISTRIBUIDOR "
				+ "JOIN webproprietaria.COT_CLIENTE cd ON cd.CD_CLIENTE = d.CD_CLIENTE "
				+ "WHERE t.DT_REGULARIZAR_ATU_CADASTRAL IS NOT NULL AND CAST(t.DT_REGULARIZAR_ATU_CADASTRAL AS DATE) <= "
				+ "CAST(COALESCE(?, CURRENT_TIMESTAMP) AS DATE) AND " + filtro.condicao("empresa", "t.CD_EMPRESA") + " AND "
				+ filtro.condicao("distribuidor", "t.CD_DISTRIBUIDOR") + " AND " + filtro.condicao("cotista", "t.CD_COTISTA")
				+ porPosicao + " ORDER BY t.CD_EMPRESA, t.CD_DISTRIBUIDOR, t.CD_COTISTA");
		ps.setTimestamp(1, dtFinal);
		filtro.ligar(ps, 2);
		return Resultado.de(ps);
	}

	/**
	 * webproprietaria.pSelCotistasPerfilFundo01: the investors who applied in a fund in the period,
	 * by company, distributor, fund and investor, with the fund's risk profile (the investor
	 * profile of the fund's weight, COT_FUNDO_PARAMETRO.ID_PESO_INVEST) and the investor's, and
	 * StatusEnquadramento: S when the investor's profile weighs at least the fund's, N when less, I
	 * when the investor or the fund has no profile. XML filter: empresa, distribuidor, fundo.
	 */
	public static ResultSet pSelCotistasPerfilFundo01(Connection c, java.sql.Timestamp dtFinal, java.sql.Timestamp dtInicial,
			String ParametrosAdicionais) throws SQLException {
		FiltroXml filtro = new FiltroXml(ParametrosAdicionais);
		PreparedStatement ps = c.prepareStatement("SELECT CASE WHEN pc.ID_PESO_INVEST IS NULL OR fp.ID_PESO_INVEST IS NULL THEN 'I' "
				+ "WHEN pc.ID_PESO_INVEST >= fp.ID_PESO_INVEST THEN 'S' ELSE 'N' END AS StatusEnquadramento, t.CD_EMPRESA, "
				+ "t.CD_DISTRIBUIDOR, cd.NM_CLIENTE AS NM_DISTRIBUIDOR, cd.IC_FJ_PESSOA AS IC_FJ_PESSOA_DISTRIBUIDOR, "
				+ "cd.NO_CPF AS NO_CPF_DISTRIBUIDOR, cd.NO_CGC AS NO_CGC_DISTRIBUIDOR, f.CD_FUNDO, cf.NM_CLIENTE AS NM_FUNDO, "
				+ "cf.NM_ABREVIADO AS NM_FUNDO_ABREVIADO, (SELECT MIN(pf.CD_PERFIL_INVEST) FROM webproprietaria.COT_PERFIL_INVESTIDOR pf "
				+ "WHERE pf.ID_PESO_INVEST = fp.ID_PESO_INVEST) AS CD_PERFIL_INVEST_FUNDO, (SELECT MIN(pf.DS_PERFIL_INVEST) FROM "
				+ "webproprietaria.COT_PERFIL_INVESTIDOR pf WHERE pf.ID_PESO_INVEST = fp.ID_PESO_INVEST) AS DS_PERFIL_INVEST_Fundo, "
				+ "t.CD_COTISTA AS cd_cotista, pc.CD_PERFIL_INVEST AS CD_PERFIL_INVEST_COTISTA, pc.DS_PERFIL_INVEST AS "
				+ "DS_PERFIL_INVEST_COTISTA, t.CD_CLIENTE AS CD_CLIENTE_COTISTA, ct.IC_FJ_PESSOA AS IC_FJ_PESSOA_COTISTA, "
				+ "ct.NM_CLIENTE AS NM_COTISTA, ct.NO_CPF AS NO_CPF_COTISTA, ct.NO_CGC AS NO_CGC_COTISTA "
				+ "FROM webproprietaria.COT_COTISTA t JOIN webproprietaria.COT_CLIENTE ct ON ct.CD_CLIENTE = t.CD_CLIENTE "
				+ "JOIN webproprietaria.COT_DISTRIBUIDOR d ON d.CD_DISTRIBUIDOR = t.CD_DISTRIBUIDOR "
				+ "JOIN webproprietaria.COT_CLIENTE cd ON cd.CD_CLIENTE = d.CD_CLIENTE "
				+ "JOIN webproprietaria.COT_FUNDO f ON f.CD_FUNDO IN (SELECT m.CD_FUNDO FROM webproprietaria.COT_MOVIMENTO m "
				+ "WHERE m.CD_COTISTA = t.CD_COTISTA AND m.CD_TIPO = 'A' AND (CAST(? AS DATE) IS NULL OR m.DT_MOVIMENTO >= CAST(? AS DATE)) "
				+ "AND (CAST(? AS DATE) IS NULL OR m.DT_MOVIMENTO <= CAST(? AS DATE))) "
				+ "JOIN webproprietaria.COT_CLIENTE cf ON cf.CD_CLIENTE = f.CD_FUNDO "
				+ "LEFT JOIN webproprietaria.COT_FUNDO_PARAMETRO fp ON fp.CD_FUNDO = f.CD_FUNDO "
				+ "LEFT JOIN webproprietaria.COT_PERFIL_INVESTIDOR pc ON pc.CD_PERFIL_INVEST = t.CD_PERFIL_INVEST "
				+ "WHERE " + filtro.condicao("empresa", "t.CD_EMPRESA") + " AND " + filtro.condicao("distribuidor", "t.CD_DISTRIBUIDOR")
				+ " AND " + filtro.condicao("fundo", "f.CD_FUNDO") + " ORDER BY t.CD_EMPRESA, t.CD_DISTRIBUIDOR, f.CD_FUNDO, t.CD_COTISTA");
		ps.setTimestamp(1, dtInicial);
		ps.setTimestamp(2, dtInicial);
		ps.setTimestamp(3, dtFinal);
		ps.setTimestamp(4, dtFinal);
		filtro.ligar(ps, 5);
		return Resultado.de(ps);
	}
}
