/*
 * Stand-in for the SQL Server stored procedures of schema "menu" that build the dynamic menu of an
 * access profile and check a user's access to a menu item, called by MenuDinamicoDAOImpl of part
 * 032_service: H2 aliases (db/032_service.sql) backed by these methods, which read the menu items
 * (menu.tMenuServc), the items of each profile (menu.tPrfilMenuServc) and the profiles of each
 * user (usuario.tUsuarPrfilWebCtdia).
 */
package br.com.elnoza.stubs.db.menu;

import br.com.elnoza.stubs.db.Procedimentos;
import br.com.elnoza.stubs.db.cadastro.Resultado;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.h2.tools.SimpleResultSet;

/**
 * Procedures of schema menu (dynamic menu). Parameters in alphabetical order of their names.
 */
public final class MenuDinamicoProcedures {

	private static final String COLUNAS = "m.cMenuServc, m.bTreeLvl, m.iMenuServc, m.eUrlMenuServc, "
			+ "m.iMenuServcIdiom, m.cIndcdLinkMenuAdm, p.cIndcdPrmssMenu, m.nClunaMenuServc";

	private MenuDinamicoProcedures() {
	}

	/**
	 * menu.pSelItensFamilia01: the profile's items below the item (children, grandchildren, ...), in
	 * the order of their hierarchy code.
	 */
	public static ResultSet pSelItensFamilia01(Connection c, Integer cMEnuServc, Integer cPrfilAcssoWebCtdia)
			throws SQLException {
		PreparedStatement ps = c.prepareStatement("WITH RECURSIVE familia(cMenuServc) AS ("
				+ "SELECT cMenuServc FROM menu.tMenuServc WHERE cMenuServcPai = ? "
				+ "UNION ALL SELECT f.cMenuServc FROM menu.tMenuServc f JOIN familia ON f.cMenuServcPai = familia.cMenuServc) "
				+ "SELECT " + COLUNAS + " FROM familia JOIN menu.tMenuServc m ON m.cMenuServc = familia.cMenuServc "
				+ "JOIN menu.tPrfilMenuServc p ON p.cMenuServc = m.cMenuServc AND p.cPrfilAcssoWebCtdia = ? "
				+ "ORDER BY m.cHierqMenuServc, m.cMenuServc");
		ps.setObject(1, cMEnuServc, Types.INTEGER);
		ps.setObject(2, cPrfilAcssoWebCtdia, Types.INTEGER);
		return Resultado.de(ps);
	}

	/**
	 * menu.pSelItensFamilia03: all the profile's items, in the order of their hierarchy code.
	 */
	public static ResultSet pSelItensFamilia03(Connection c, Integer cPrfilAcssoWebCtdia) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT " + COLUNAS + " FROM menu.tMenuServc m "
				+ "JOIN menu.tPrfilMenuServc p ON p.cMenuServc = m.cMenuServc WHERE p.cPrfilAcssoWebCtdia = ? "
				+ "ORDER BY m.cHierqMenuServc, m.cMenuServc");
		ps.setObject(1, cPrfilAcssoWebCtdia, Types.INTEGER);
		return Resultado.de(ps);
	}

	/**
	 * menu.pSelItemMenu01: the item, with its hierarchy code (bTree) and parent; cIndcdPrmssMenu is
	 * null here (no profile).
	 */
	public static ResultSet pSelItemMenu01(Connection c, Integer cMenuServc) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT m.cMenuServc, m.bTreeLvl, m.iMenuServc, m.eUrlMenuServc, "
				+ "m.cHierqMenuServc AS bTree, m.cMenuServcPai, m.cIndcdLinkMenuAdm, CAST(NULL AS CHAR(1)) AS cIndcdPrmssMenu, "
				+ "m.nClunaMenuServc FROM menu.tMenuServc m WHERE m.cMenuServc = ?");
		ps.setObject(1, cMenuServc, Types.INTEGER);
		return Resultado.de(ps);
	}

	/**
	 * menu.pSelVerificaPermissaoUsuarioMenu01: Retorno 'S' when a profile of the user may use the
	 * item, else 'N'.
	 */
	public static ResultSet pSelVerificaPermissaoUsuarioMenu01(Connection c, Integer cMenuServc, Integer nUsuarWebCtdia)
			throws SQLException {
		SimpleResultSet linhas = new SimpleResultSet();
		linhas.addColumn("Retorno", Types.CHAR, 1, 0);
		if (Procedimentos.somenteColunas(c)) {
			return linhas;
		}
		PreparedStatement ps = c.prepareStatement("SELECT COUNT(*) FROM usuario.tUsuarPrfilWebCtdia u "
				+ "JOIN menu.tPrfilMenuServc p ON p.cPrfilAcssoWebCtdia = u.cPrfilAcssoWebCtdia "
				+ "WHERE u.nUsuarWebCtdia = ? AND p.cMenuServc = ? AND p.cIndcdPrmssMenu = 'S'");
		try {
			ps.setObject(1, nUsuarWebCtdia, Types.INTEGER);
			ps.setObject(2, cMenuServc, Types.INTEGER);
			ResultSet rs = ps.executeQuery();
			rs.next();
			linhas.addRow(rs.getInt(1) > 0 ? "S" : "N");
		} finally {
			ps.close();
		}
		return linhas;
	}
}
