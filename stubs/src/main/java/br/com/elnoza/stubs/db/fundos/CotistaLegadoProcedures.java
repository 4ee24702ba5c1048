/*
 * Stand-in for the SQL Server stored procedures of the legacy fund back-office base (schema
 * "webproprietaria", the Legado DataSource) that list and detail investors for CotistaDAOImpl of part
 * 042_service: H2 aliases (db/044_fundos_perfil.sql) backed by these methods, which read the
 * back-office investors, clients, addresses, co-holders and investor types (webproprietaria.COT_COTISTA,
 * COT_CLIENTE, COT_CLIENTE_ENDERECO, COT_COTISTA_CO_TITULAR, COT_TIPO_COTISTA: db/024_service.sql).
 */
package br.com.elnoza.stubs.db.fundos;

import br.com.elnoza.stubs.db.cadastro.Resultado;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Back-office investor lookups; parameters in alphabetical order of their names (ignoring case).
 */
public final class CotistaLegadoProcedures {

	private CotistaLegadoProcedures() {
	}

	/**
	 * webproprietaria.pSelListaCotistaEmpresa01: the investors of the company (cEmprWebCtdia: its
	 * back-office code), by name.
	 */
	public static ResultSet pSelListaCotistaEmpresa01(Connection conexao, String cEmprWebCtdia) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT c.IC_FJ_PESSOA, c.NM_CLIENTE, c.NO_CPF, c.NO_CGC, t.CD_COTISTA "
				+ "FROM webproprietaria.COT_COTISTA t JOIN webproprietaria.COT_CLIENTE c ON c.CD_CLIENTE = t.CD_CLIENTE "
				+ "WHERE TRIM(t.CD_EMPRESA) = TRIM(?) ORDER BY c.NM_CLIENTE, t.CD_COTISTA");
		ps.setString(1, cEmprWebCtdia);
		return Resultado.de(ps);
	}

	/**
	 * webproprietaria.PselDetalheCotista01: the investor with its client, type and address (the one
	 * of its address type), a row per co-holder (one row with no co-holder when it has none).
	 */
	public static ResultSet PselDetalheCotista01(Connection conexao, String cd_cotista) throws SQLException {
		PreparedStatement ps = conexao.prepareStatement("SELECT t.CD_COTISTA, t.CD_EMPRESA, t.ID_TIPO_COTISTA, tp.DS_TIPO_COTISTA, "
				+ "c.IC_FJ_PESSOA, co.NM_CLIENTE AS NM_COTITULAR, e.DS_LOGRADOURO, e.NM_CIDADE, e.SG_UF, e.NM_BAIRRO, e.NR_CEP, "
				+ "c.NO_CPF, c.NM_CLIENTE, c.NM_ABREVIADO, c.NO_CGC FROM webproprietaria.COT_COTISTA t "
				+ "JOIN webproprietaria.COT_CLIENTE c ON c.CD_CLIENTE = t.CD_CLIENTE "
				+ "LEFT JOIN webproprietaria.COT_TIPO_COTISTA tp ON tp.ID_TIPO_COTISTA = t.ID_TIPO_COTISTA "
				+ "LEFT JOIN webproprietaria.COT_CLIENTE_ENDERECO e ON e.CD_CLIENTE = t.CD_CLIENTE AND e.CD_TIPO_ENDERECO = t.CD_TIPO_ENDERECO "
				+ "LEFT JOIN webproprietaria.COT_COTISTA_CO_TITULAR ct ON ct.CD_COTISTA = t.CD_COTISTA "
				+ "LEFT JOIN webproprietaria.COT_CLIENTE co ON co.CD_CLIENTE = ct.CD_CLIENTE_COTITULAR "
				+ "WHERE TRIM(t.CD_COTISTA) = TRIM(?) ORDER BY co.NM_CLIENTE");
		ps.setString(1, cd_cotista);
		return Resultado.de(ps);
	}
}
