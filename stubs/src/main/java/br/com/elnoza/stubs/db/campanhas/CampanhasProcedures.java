/*
 * Stand-in for the SQL Server stored procedures of schema "campanhas" (campaigns and informative
 * content of the custody site, called by CampanhasDAOImpl of part 030_service): H2 aliases
 * (db/030_service.sql) backed by these methods, which read tables campanhas.tDvulgServc,
 * tContdDvulgServc and tCategInftvTelaInic.
 */
package br.com.elnoza.stubs.db.campanhas;

import br.com.elnoza.stubs.db.cadastro.Resultado;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Procedures of schema campanhas. Parameters in alphabetical order of their names.
 */
public final class CampanhasProcedures {

	private CampanhasProcedures() {
	}

	/**
	 * campanhas.pSelCampanha01: the content items of the campaign, each row with the campaign's
	 * area (smallint), name, creation time and category.
	 */
	public static ResultSet pSelCampanha01(Connection c, Integer cDvulgServc) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT d.cAreaDvulgWebSite, d.iDvulgServc, d.hCriacDvulgServc, "
				+ "d.nCategInftvTelaInic, g.iCategInftvTelaInic, t.iContdDvulgServc, t.rContdDvulgServc "
				+ "FROM campanhas.tDvulgServc d JOIN campanhas.tContdDvulgServc t ON t.cDvulgServc = d.cDvulgServc "
				+ "LEFT JOIN campanhas.tCategInftvTelaInic g ON g.nCategInftvTelaInic = d.nCategInftvTelaInic "
				+ "WHERE d.cDvulgServc = ? ORDER BY t.iContdDvulgServc");
		ps.setObject(1, cDvulgServc, Types.INTEGER);
		return Resultado.de(ps);
	}

	/**
	 * campanhas.pSelCampanha03: the content items of the campaigns of the area and, when given, of
	 * the informative category.
	 */
	public static ResultSet pSelCampanha03(Connection c, Integer cAreaDvulgWebSite, Integer nCategInftvTelaInic)
			throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT d.cDvulgServc, d.iDvulgServc, d.hCriacDvulgServc, "
				+ "t.iContdDvulgServc, t.rContdDvulgServc FROM campanhas.tDvulgServc d "
				+ "JOIN campanhas.tContdDvulgServc t ON t.cDvulgServc = d.cDvulgServc WHERE d.cAreaDvulgWebSite = ? "
				+ "AND (CAST(? AS INT) IS NULL OR d.nCategInftvTelaInic = ?) ORDER BY d.cDvulgServc, t.iContdDvulgServc");
		ps.setObject(1, cAreaDvulgWebSite, Types.INTEGER);
		ps.setObject(2, nCategInftvTelaInic, Types.INTEGER);
		ps.setObject(3, nCategInftvTelaInic, Types.INTEGER);
		return ps.executeQuery();
	}

	/**
	 * campanhas.pSelTCategInftvTelaInic01: the informative categories, by name.
	 */
	public static ResultSet pSelTCategInftvTelaInic01(Connection c) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT nCategInftvTelaInic, iCategInftvTelaInic "
				+ "FROM campanhas.tCategInftvTelaInic ORDER BY iCategInftvTelaInic");
		return ps.executeQuery();
	}
}
