/*
 * Stand-in for the SQL Server stored procedures of the legacy fund back-office base (schema
 * "webproprietaria", the Legado DataSource) that relate investors to funds for the registration of
 * part 024_service (CadastroCustodiaDAOImpl): an investor's funds with and without an adhesion term,
 * the investors holding quotas of a fund, the target-public groups, the CVM investor classes and
 * whether a person is already a company's investor. H2 aliases (db/024_service.sql) backed by these
 * methods, on the investors and clients and the terms (db/024_service.sql), the funds and movements
 * (COT_FUNDO, COT_MOVIMENTO, db/028_service.sql).
 */
package br.com.elnoza.stubs.db.webproprietaria;

import br.com.elnoza.stubs.db.cadastro.Resultado;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.h2.tools.SimpleResultSet;

/**
 * Investor and fund procedures. Parameters in alphabetical order (ignoring case) of the names the
 * DAO passes.
 */
public final class FundoCotistaProcedures {

	/** The investors (of the company, when one is given) whose client has the document. */
	private static final String COTISTAS = "SELECT t.CD_COTISTA FROM webproprietaria.COT_COTISTA t JOIN webproprietaria.COT_CLIENTE c "
			+ "ON c.CD_CLIENTE = t.CD_CLIENTE WHERE (c.NO_CPF = ? OR c.NO_CGC = ?) AND (CAST(? AS VARCHAR) IS NULL OR t.CD_EMPRESA = ?)";

	private FundoCotistaProcedures() {
	}

	/**
	 * The whole document from its parts: a CPF (branch 0) is number and check digits, a CNPJ is
	 * number (8 digits), branch (4) and check digits (2); null without number or check digits.
	 */
	private static BigDecimal documento(String numero, String filial, String controle) {
		if (numero == null || controle == null) {
			return null;
		}
		long n = Long.parseLong(numero.trim());
		long f = filial == null || filial.trim().isEmpty() ? 0 : Long.parseLong(filial.trim());
		long d = Long.parseLong(controle.trim());
		return BigDecimal.valueOf(f == 0 ? n * 100 + d : (n * 10000 + f) * 100 + d);
	}

	private static int cotistas(PreparedStatement ps, int i, BigDecimal documento, String empresa) throws SQLException {
		ps.setBigDecimal(i++, documento);
		ps.setBigDecimal(i++, documento);
		ps.setString(i++, empresa);
		ps.setString(i++, empresa);
		return i;
	}

	/**
	 * webproprietaria.pSelFundosCotista01: the funds the investor with this document (of the
	 * company, when one is given) has an adhesion term for, with the term's end.
	 */
	public static ResultSet pSelFundosCotista01(Connection c, String cdEmpresa, String nuControleCPFCNPJ, String nuCPFCNPJ,
			String nuFilialCNPJ) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT a.CD_COTISTA, f.CD_FUNDO, cf.NM_CLIENTE AS NM_FUNDO, cf.NO_CGC AS NO_CGC_FUNDO, "
				+ "a.DT_FIM_VALIDADE FROM webproprietaria.COT_COTISTA_TERMO_ADESAO a JOIN webproprietaria.COT_FUNDO f ON f.CD_FUNDO = a.CD_FUNDO "
				+ "JOIN webproprietaria.COT_CLIENTE cf ON cf.CD_CLIENTE = f.CD_FUNDO WHERE a.CD_COTISTA IN (" + COTISTAS + ") "
				+ "ORDER BY f.CD_FUNDO, a.CD_COTISTA, a.DT_INICIO_VALIDADE");
		cotistas(ps, 1, documento(nuCPFCNPJ, nuFilialCNPJ, nuControleCPFCNPJ), cdEmpresa);
		return Resultado.de(ps);
	}

	/**
	 * webproprietaria.pSelFundosCotista02: the funds of the company (all, when none is given) the
	 * investor with this document has no adhesion term for, one row per investor record.
	 */
	public static ResultSet pSelFundosCotista02(Connection c, String cdEmpresa, String nuControleCPFCNPJ, String nuCPFCNPJ,
			String nuFilialCNPJ) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT t.CD_COTISTA, f.CD_FUNDO, cf.NM_CLIENTE AS NM_FUNDO, cf.NO_CGC AS NO_CGC_FUNDO, "
				+ "CAST(NULL AS TIMESTAMP) AS DT_FIM_VALIDADE FROM webproprietaria.COT_COTISTA t "
				+ "JOIN webproprietaria.COT_FUNDO f ON (CAST(? AS VARCHAR) IS NULL OR f.CD_EMPRESA = ?) "
				+ "JOIN webproprietaria.COT_CLIENTE cf ON cf.CD_CLIENTE = f.CD_FUNDO WHERE t.CD_COTISTA IN (" + COTISTAS + ") "
				+ "AND NOT EXISTS (SELECT 1 FROM webproprietaria.COT_COTISTA_TERMO_ADESAO a WHERE a.CD_COTISTA = t.CD_COTISTA "
				+ "AND a.CD_FUNDO = f.CD_FUNDO) ORDER BY f.CD_FUNDO, t.CD_COTISTA");
		ps.setString(1, cdEmpresa);
		ps.setString(2, cdEmpresa);
		cotistas(ps, 3, documento(nuCPFCNPJ, nuFilialCNPJ, nuControleCPFCNPJ), cdEmpresa);
		return Resultado.de(ps);
	}

	/**
	 * webproprietaria.pSelVerificaFundoCotistaExclusivo01: the investors holding quotas of the fund
	 * (applications less redemptions).
	 */
	public static ResultSet pSelVerificaFundoCotistaExclusivo01(Connection c, String cd_fundo) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT m.CD_COTISTA FROM webproprietaria.COT_MOVIMENTO m WHERE m.CD_FUNDO = ? "
				+ "GROUP BY m.CD_COTISTA HAVING SUM(CASE WHEN m.CD_TIPO = 'A' THEN m.QT_COTAS ELSE -m.QT_COTAS END) > 0 "
				+ "ORDER BY m.CD_COTISTA");
		ps.setString(1, cd_fundo);
		return Resultado.de(ps);
	}

	/**
	 * webproprietaria.pSelCOT_PUBLICO_ALVO_GRUPO01: the target publics of the group, in the
	 * group's order.
	 */
	public static ResultSet pSelCOT_PUBLICO_ALVO_GRUPO01(Connection c, String cd_publico_alvo_grupo) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT CD_PUBLICO_ALVO_GRUPO, DS_PUBLICO_ALVO_GRUPO, ID_GRUPO, CD_PUBLICO_ALVO, "
				+ "ID_GRUPO_ORDEM FROM webproprietaria.COT_PUBLICO_ALVO_GRUPO WHERE CD_PUBLICO_ALVO_GRUPO = ? "
				+ "ORDER BY ID_GRUPO, ID_GRUPO_ORDEM");
		ps.setString(1, cd_publico_alvo_grupo);
		return Resultado.de(ps);
	}

	/**
	 * webproprietaria.pSelListaClassificacaoCVM01: the CVM investor classes.
	 */
	public static ResultSet pSelListaClassificacaoCVM01(Connection c) throws SQLException {
		return Resultado.de(c.prepareStatement("SELECT ID_CLASSIFICACAO, DS_CLASSIFICACAO FROM "
				+ "webproprietaria.COT_CLASSIFICACAO_CVM ORDER BY ID_CLASSIFICACAO"));
	}

	/**
	 * webproprietaria.pSelVerificaExistenciaPessoa01: clienteExistente S when a client with this
	 * CPF/CNPJ is an investor of the company (any company, when none is given), else N.
	 */
	public static ResultSet pSelVerificaExistenciaPessoa01(Connection c, String cEmprWebCtdia, BigDecimal nuCNPJ_CPF)
			throws SQLException {
		SimpleResultSet linhas = new SimpleResultSet();
		linhas.addColumn("clienteExistente", java.sql.Types.CHAR, 1, 0);
		PreparedStatement ps = c.prepareStatement(COTISTAS);
		try {
			cotistas(ps, 1, nuCNPJ_CPF, cEmprWebCtdia == null ? null : cEmprWebCtdia.trim());
			linhas.addRow(nuCNPJ_CPF != null && ps.executeQuery().next() ? "S" : "N");
		} finally {
			ps.close();
		}
		return linhas;
	}
}
