/*
 * Stores and loads a user's preferred menu entries through two stored procedures, both keyed by
 * the user number. Reading turns each returned row into a MenuPreferencial. Its ItemMenu carries
 * the code, hierarchy code, description and URL, plus a parent ItemMenu that holds only the parent
 * code. Saving flattens the list into one XML string and sends it with the user number in a single
 * call.
 */
package br.com.elnoza.web.custodia.service.data.dao.personalizacao.menu.impl;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.parametrizacao.menudinamico.bean.ItemMenu;
import br.com.elnoza.web.custodia.service.business.parametrizacao.menudinamico.bean.MenuPreferencial;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.personalizacao.menu.IPersonalizacaoMenuDAO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

public class PersonalizacaoMenuDAOImpl extends SpringJDBCBase implements IPersonalizacaoMenuDAO {

	private String PROC_OBTER_MENU_USUARIO = "menu.pSelPrzaoMenuPrefc01"; 
	private String PROC_GRAVAR_MENU_USUARIO = "menu.PinsPrzaoMenuPrefc01"; 
	
	/**
	 * Método que permite obter a lista de itens mais utilizados pelo usuário
	 * 
	 * @param Usuario usuario
	 * @return List<MenuPreferencial>
	 */
	public List<MenuPreferencial> obterMaisUtilizadas(Usuario usuario) {

		List<MenuPreferencial> listaMenu = new ArrayList<MenuPreferencial>();
		
		SqlParameterSource entrada = new MapSqlParameterSource().addValue(
				"nUsuarWebCtdia", usuario.getNumero());

		// Runs the read procedure and takes its result rows as column-name maps. Items are added
		// in row order, and an empty result gives an empty list.
		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure(PROC_OBTER_MENU_USUARIO).execute(entrada));
		
		for (Map<String, Object> linha : linhas) {
		
			MenuPreferencial menu = new MenuPreferencial();
			
			ItemMenu itemMenu = new ItemMenu();
			ItemMenu itemMenuPai = new ItemMenu();
			
			// These casts need the driver to return exactly these column types, and a null column
			// value passes the cast as null.
			itemMenuPai.setCodigo((Integer)linha.get("cMenuServcPai"));
			itemMenu.setItemMenuPai(itemMenuPai);
			
			itemMenu.setCodigoHierarquico((String)linha.get("cHierqMenuServc"));
			itemMenu.setCodigo((Integer)linha.get("cMenuServc"));
			itemMenu.setDescricao((String)linha.get("iMenuServc"));
			
			
			itemMenu.setUrl((String)linha.get("eUrlMenuServc"));
			
			menu.setItemMenu(itemMenu);
			
			// Display order is read as a Short, unlike the Integer codes.
			menu.setOrdemExibicao((Short)linha.get("cOrdExibcMenuPrzao"));
			
			listaMenu.add(menu);
		}
		
		return listaMenu;
	}

	/**
	 * Método que permite salvar a lista de itens mais utilizados pelo usuário
	 * 
	 * @param Usuario usuario
	 * @param List<MenuPreferencial> listaMenu
	 */
	public void salvarMaisUtilizadas(Usuario usuario, List<MenuPreferencial> listaMenu) {
		
		MapSqlParameterSource entrada = new MapSqlParameterSource().addValue(
				"nUsuarWebCtdia", usuario.getNumero());
		
		Iterator<MenuPreferencial> menuPreferencialIterator = listaMenu.iterator();
		
		// Builds one menu element per item: code 5 at order 1 and code 9 at order 2 give
		// <xmlMenu>, <menu codigoMenu="5" ordem="1"/>, <menu codigoMenu="9" ordem="2"/>,
		// </xmlMenu> on separate lines, and an empty list gives just the root pair.
		StringBuilder mapa = new StringBuilder();
		mapa.append("<xmlMenu>\n");
		while (menuPreferencialIterator.hasNext()) {
			MenuPreferencial menuPreferencial = menuPreferencialIterator.next();
			mapa.append("<menu codigoMenu=\""+menuPreferencial.getItemMenu().getCodigo()+"\" ordem=\""+menuPreferencial.getOrdemExibicao()+"\"/>\n");	
		}
		mapa.append("</xmlMenu>");
		
		entrada.addValue("xmlMenu", mapa.toString());
		
		super.criarChamadaProcedure(PROC_GRAVAR_MENU_USUARIO).execute(entrada);
			
		
	}

}
