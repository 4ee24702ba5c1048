/*
 * Stand-in for the SQL Server stored procedures of schema "menu" that keep a user's preferred
 * (most used) menu items, called by PersonalizacaoMenuDAOImpl of part 026_service: H2 aliases
 * (db/026_service.sql) backed by these methods, which write and read table menu.tPrzaoMenuPrefc
 * beside the menu items of menu.tMenuServc.
 */
package br.com.elnoza.stubs.db.menu;

import br.com.elnoza.stubs.db.cadastro.Resultado;

import java.io.StringReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Procedures of schema menu (preferred items). Parameters in alphabetical order of their names.
 */
public final class MenuProcedures {

	private MenuProcedures() {
	}

	/**
	 * menu.PinsPrzaoMenuPrefc01: replaces the user's preferred items with those of the list
	 * (&lt;xmlMenu&gt;&lt;menu codigoMenu="10" ordem="1"/&gt;...&lt;/xmlMenu&gt;).
	 */
	public static void PinsPrzaoMenuPrefc01(Connection c, Integer nUsuarWebCtdia, String xmlMenu) throws SQLException {
		NodeList itens;
		try {
			itens = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xmlMenu))).getElementsByTagName("menu");
		} catch (Exception e) {
			throw new SQLException("xmlMenu invalido: " + e.getMessage(), e);
		}
		PreparedStatement apagar = c.prepareStatement("DELETE FROM menu.tPrzaoMenuPrefc WHERE nUsuarWebCtdia = ?");
		try {
			apagar.setObject(1, nUsuarWebCtdia, Types.INTEGER);
			apagar.executeUpdate();
		} finally {
			apagar.close();
		}
		PreparedStatement incluir = c.prepareStatement(
				"INSERT INTO menu.tPrzaoMenuPrefc (nUsuarWebCtdia, cMenuServc, cOrdExibcMenuPrzao) VALUES (?, ?, ?)");
		try {
			for (int i = 0; i < itens.getLength(); i++) {
				Element item = (Element) itens.item(i);
				String ordem = item.getAttribute("ordem");
				incluir.setObject(1, nUsuarWebCtdia, Types.INTEGER);
				incluir.setInt(2, Integer.parseInt(item.getAttribute("codigoMenu")));
				if (ordem.length() == 0 || "null".equals(ordem)) {
					incluir.setNull(3, Types.SMALLINT);
				} else {
					incluir.setShort(3, Short.parseShort(ordem));
				}
				incluir.executeUpdate();
			}
		} finally {
			incluir.close();
		}
	}

	/**
	 * menu.pSelPrzaoMenuPrefc01: the user's preferred items, in their display order.
	 */
	public static ResultSet pSelPrzaoMenuPrefc01(Connection c, Integer nUsuarWebCtdia) throws SQLException {
		PreparedStatement ps = c.prepareStatement("SELECT m.cMenuServcPai, m.cHierqMenuServc, m.cMenuServc, m.iMenuServc, "
				+ "m.eUrlMenuServc, p.cOrdExibcMenuPrzao FROM menu.tPrzaoMenuPrefc p "
				+ "JOIN menu.tMenuServc m ON m.cMenuServc = p.cMenuServc WHERE p.nUsuarWebCtdia = ? "
				+ "ORDER BY p.cOrdExibcMenuPrzao, m.cMenuServc");
		ps.setObject(1, nUsuarWebCtdia, Types.INTEGER);
		return Resultado.de(ps);
	}
}
