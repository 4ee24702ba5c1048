/*
 * Stand-in for the SQL Server stored procedures of the legacy fund back-office base (schema
 * "webproprietaria", the Legado DataSource) that register, list, detail and remove fund
 * administrators (each a client, COT_CLIENTE, known by the code COT_ADMINISTRADOR gives it),
 * called by CadastroCustodiaDAOImpl of part 024_service: H2 aliases (db/024_service.sql) backed by
 * these methods, on table COT_ADMINISTRADOR.
 */
package br.com.elnoza.stubs.db.webproprietaria;

import br.com.elnoza.stubs.db.Procedimentos;
import br.com.elnoza.stubs.db.cadastro.Resultado;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Administrator procedures. Parameters in alphabetical order (ignoring case) of the names the DAO
 * passes.
 */
public final class AdministradorProcedures {

	private AdministradorProcedures() {
	}

	/**
	 * webproprietaria.pInsCot_Administrador01: makes the registered client an administrator under
	 * this code. Fails when the client is not registered or the code is taken.
	 *
	 * @return RETORNO 0
	 */
	public static ResultSet pInsCot_Administrador01(Connection c, String CD_ADMINISTRADOR, String CD_CLIENTE)
			throws SQLException {
		if (Procedimentos.somenteColunas(c)) {
			return Resultado.retorno(0, null);
		}
		if (!ClienteProcedures.existe(c, "SELECT 1 FROM webproprietaria.COT_CLIENTE WHERE CD_CLIENTE = ?", CD_CLIENTE)) {
			throw new SQLException("Cliente não cadastrado: " + CD_CLIENTE);
		}
		if (ClienteProcedures.existe(c, "SELECT 1 FROM webproprietaria.COT_ADMINISTRADOR WHERE CD_ADMINISTRADOR = ?",
				CD_ADMINISTRADOR)) {
			throw new SQLException("Administrador já cadastrado: " + CD_ADMINISTRADOR);
		}
		PreparedStatement ps = c.prepareStatement("INSERT INTO webproprietaria.COT_ADMINISTRADOR (CD_ADMINISTRADOR, CD_CLIENTE) "
				+ "VALUES (?, ?)");
		try {
			ps.setString(1, CD_ADMINISTRADOR);
			ps.setString(2, CD_CLIENTE);
			ps.executeUpdate();
			return Resultado.retorno(0, null);
		} finally {
			ps.close();
		}
	}

	/**
	 * webproprietaria.pDelCot_Administrador01: removes the administrator with this code (the client
	 * stays).
	 *
	 * @return RETORNO 0, or -1 when there is no such administrator
	 */
	public static ResultSet pDelCot_Administrador01(Connection c, String CD_ADMINISTRADOR) throws SQLException {
		if (Procedimentos.somenteColunas(c)) {
			return Resultado.retorno(0, null);
		}
		PreparedStatement ps = c.prepareStatement("DELETE FROM webproprietaria.COT_ADMINISTRADOR WHERE CD_ADMINISTRADOR = ?");
		try {
			ps.setString(1, CD_ADMINISTRADOR);
			return ps.executeUpdate() == 0 ? Resultado.retorno(-1, "Administrador não cadastrado.") : Resultado.retorno(0, null);
		} finally {
			ps.close();
		}
	}

	/**
	 * webproprietaria.pSelListaAdministrador01: the administrator with this code, or all of them
	 * (no code), by name.
	 */
	public static ResultSet pSelListaAdministrador01(Connection c, String CD_ADMINISTRADOR) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT a.CD_ADMINISTRADOR, c.NM_CLIENTE, c.NO_CGC "
				+ "FROM webproprietaria.COT_ADMINISTRADOR a JOIN webproprietaria.COT_CLIENTE c ON c.CD_CLIENTE = a.CD_CLIENTE "
				+ "WHERE CAST(? AS VARCHAR) IS NULL OR a.CD_ADMINISTRADOR = ? ORDER BY c.NM_CLIENTE");
		ps.setString(1, CD_ADMINISTRADOR);
		ps.setString(2, CD_ADMINISTRADOR);
		return Resultado.de(ps);
	}

	/**
	 * webproprietaria.pSelDetalheAdministrador01: the administrator whose client has this CNPJ.
	 */
	public static ResultSet pSelDetalheAdministrador01(Connection c, BigDecimal NO_CNPJ) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT a.CD_ADMINISTRADOR AS cd_administrador, a.CD_CLIENTE AS cd_cliente, "
				+ "c.NO_CGC AS NO_CGC_ADM, c.NM_CLIENTE AS NM_ADM, c.DT_CONSTITUICAO AS dt_constituicao, c.DS_ATIVIDADE "
				+ "FROM webproprietaria.COT_ADMINISTRADOR a JOIN webproprietaria.COT_CLIENTE c ON c.CD_CLIENTE = a.CD_CLIENTE "
				+ "WHERE c.NO_CGC = ? ORDER BY a.CD_ADMINISTRADOR");
		ps.setBigDecimal(1, NO_CNPJ);
		return Resultado.de(ps);
	}
}
