/*
 * Stand-in for the SQL Server stored procedures of schema "cadastro" (the Negocio DataSource) that
 * keep the prefix of each company's investor codes, called by CadastroCustodiaDAOImpl of part
 * 024_service: H2 aliases (db/024_service.sql) backed by these methods, on table
 * cadastro.tPrzaoCliCtdia.
 */
package br.com.elnoza.stubs.db.cadastro;

import br.com.elnoza.stubs.db.Procedimentos;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.h2.tools.SimpleResultSet;

/**
 * Prefix procedures of schema cadastro. Parameters in alphabetical order of their names.
 */
public final class PrefixoProcedures {

	private PrefixoProcedures() {
	}

	/**
	 * cadastro.pMltManutencaoPrefixoCotista01: sets the company's prefix.
	 *
	 * @return cdRetorno 0
	 */
	public static ResultSet pMltManutencaoPrefixoCotista01(Connection c, Integer cEmprWebCtdia, String cPrefxCodCli)
			throws SQLException {
		SimpleResultSet retorno = new SimpleResultSet();
		retorno.addColumn("cdRetorno", Types.INTEGER, 10, 0);
		retorno.addRow(Integer.valueOf(0));
		if (Procedimentos.somenteColunas(c)) {
			return retorno;
		}
		PreparedStatement ps = c.prepareStatement("MERGE INTO cadastro.tPrzaoCliCtdia (cEmprWebCtdia, cPrefxCodCli) KEY (cEmprWebCtdia) VALUES (?, ?)");
		try {
			ps.setObject(1, cEmprWebCtdia, Types.INTEGER);
			ps.setString(2, cPrefxCodCli);
			ps.executeUpdate();
		} finally {
			ps.close();
		}
		return retorno;
	}

	/**
	 * cadastro.pSeltPrzaoCliCtdia01: the company's prefix.
	 */
	public static ResultSet pSeltPrzaoCliCtdia01(Connection c, Integer cEmprWebCtdia) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT cEmprWebCtdia, cPrefxCodCli FROM cadastro.tPrzaoCliCtdia WHERE cEmprWebCtdia = ?");
		ps.setObject(1, cEmprWebCtdia, Types.INTEGER);
		return Resultado.de(ps);
	}

	/**
	 * cadastro.pSeltPrzaoCliCtdia02: every company's prefix.
	 */
	public static ResultSet pSeltPrzaoCliCtdia02(Connection c) throws SQLException {
		return Resultado.de(c.prepareStatement("SELECT cEmprWebCtdia, cPrefxCodCli FROM cadastro.tPrzaoCliCtdia ORDER BY cEmprWebCtdia"));
	}
}
