/*
 * Reads dynamic menu data through stored procedures and maps each returned row into ItemMenu
 * beans. Each method builds named input parameters, runs the procedure through
 * criarChamadaProcedure(...).execute inherited from SpringJDBCBase, and walks the rows it gets
 * back. The two obterMenuDinamico overloads share one column-to-field mapping, and obterItemMenu
 * uses the same mapping plus a hierarchy code and a parent item. validarPermissaoMenu gets its
 * rows through obterResultado and reads only a flag column. Nothing is kept between calls except
 * the constant procedure names.
 */
package br.com.elnoza.web.custodia.service.data.dao.parametrizacao.menudinamico.impl;

import br.com.elnoza.web.custodia.service.business.parametrizacao.menudinamico.bean.ItemMenu;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.parametrizacao.menudinamico.IMenuDinamicoDAO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

/**
 * 
 * Classe de acesso aos dados do menu dinamico
 *
 */
public class MenuDinamicoDAOImpl extends SpringJDBCBase implements IMenuDinamicoDAO {

	/**
	 * Procedure para obter o menu dinamico
	 */
	private static final String PROC_OBTER_MENU_DINAMICO = "menu.pSelItensFamilia01";

	/**
	 * Procedure para obter o menu dinamico
	 */
	private static final String PROC_OBTER_MENU_DINAMICO_3 = "menu.pSelItensFamilia03";
	
	/**
	 * Procedure para obter item menu
	 */
	private static final String PROC_OBTER_ITEM_MENU = "menu.pSelItemMenu01";

	/**
	 * Procedure para verificar se usuario tem permissão no menu
	 */
	private static final String PROC_PERMISSAO_MENU_PERFIL = "menu.pSelVerificaPermissaoUsuarioMenu01";

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.com.elnoza.web.custodia.service.data.dao.parametrizacao.menudinamico
	 * .IMenuDinamicoDAO#obterMenuDinamico(br.com.elnoza.web.custodia.service
	 * .business.perfil.bean.Perfil,
	 * br.com.elnoza.web.custodia.service.business.parametrizacao
	 * .menudinamico.bean.ItemMenu)
	 */
	@Override
	public List<ItemMenu> obterMenuDinamico(Perfil perfil, ItemMenu itemMenu) {
		List<ItemMenu> listaMenu = new ArrayList<ItemMenu>();
		// Sends the requested item's code and the profile code as the procedure's named inputs, so
		// the rows returned depend on both.
		SqlParameterSource entrada = new MapSqlParameterSource().addValue("cMEnuServc",
				itemMenu.getCodigo()).addValue("cPrfilAcssoWebCtdia", perfil.getCodigo());
		Map<String, Object> resultado = super.criarChamadaProcedure(PROC_OBTER_MENU_DINAMICO)
				.execute(entrada);
		// Only the first entry of the result map is read, and its value is cast to the list of
		// rows; with an empty map the method returns an empty list.
		Iterator<String> rows = resultado.keySet().iterator();
		if (rows.hasNext()) {
			List registros = (List) resultado.get(rows.next());
			for (int i = 0; i < registros.size(); i++) {
				Map<String, Object> linha = (Map<String, Object>) registros.get(i);
				ItemMenu item = new ItemMenu();
				item.setCodigo((Integer) linha.get("cMenuServc"));
				item.setNivel((Short) linha.get("bTreeLvl"));
				item.setDescricao((String) linha.get("iMenuServc"));
				item.setUrl((String) linha.get("eUrlMenuServc"));
				item.setDescricaoIdioma((String) linha.get("iMenuServcIdiom"));
				item.setAcessoAdmin((Boolean) linha.get("cIndcdLinkMenuAdm"));
				// Access is denied only when the flag is "N" in either case, so "n" gives false
				// while "S", any other text or null gives true.
				String temAcesso = (String) linha.get("cIndcdPrmssMenu");
				if ("N".equalsIgnoreCase(temAcesso)) {
					item.setAcesso(false);
				} else {
					item.setAcesso(true);
				}
				// The column is unboxed into a primitive, so it must be non-null; true maps to
				// column 1 and false to column 0.
				boolean coluna = (Boolean) linha.get("nClunaMenuServc");
				if (coluna) {
					item.setColuna(1);
				} else {
					item.setColuna(0);
				}
				listaMenu.add(item);
			}
		}
		return listaMenu;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.com.elnoza.web.custodia.service.data.dao.parametrizacao.menudinamico
	 * .IMenuDinamicoDAO#obterMenuDinamico(br.com.elnoza.web.custodia.service
	 * .business.perfil.bean.Perfil)
	 */
	@Override
	public List<ItemMenu> obterMenuDinamico(Perfil perfil) {
		List<ItemMenu> listaMenu = new ArrayList<ItemMenu>();
		SqlParameterSource entrada = new MapSqlParameterSource().addValue("cPrfilAcssoWebCtdia",
				perfil.getCodigo());
		// Unlike the other overload, only the profile code is sent, and a different procedure is
		// called.
		Map<String, Object> resultado = super.criarChamadaProcedure(PROC_OBTER_MENU_DINAMICO_3)
				.execute(entrada);
		Iterator<String> rows = resultado.keySet().iterator();
		if (rows.hasNext()) {
			List registros = (List) resultado.get(rows.next());
			for (int i = 0; i < registros.size(); i++) {
				Map<String, Object> linha = (Map<String, Object>) registros.get(i);
				ItemMenu item = new ItemMenu();
				item.setCodigo((Integer) linha.get("cMenuServc"));
				item.setNivel((Short) linha.get("bTreeLvl"));
				item.setDescricao((String) linha.get("iMenuServc"));
				item.setUrl((String) linha.get("eUrlMenuServc"));
				item.setDescricaoIdioma((String) linha.get("iMenuServcIdiom"));
				item.setAcessoAdmin((Boolean) linha.get("cIndcdLinkMenuAdm"));
				String temAcesso = (String) linha.get("cIndcdPrmssMenu");
				if ("N".equalsIgnoreCase(temAcesso)) {
					item.setAcesso(false);
				} else {
					item.setAcesso(true);
				}
				boolean coluna = (Boolean) linha.get("nClunaMenuServc");
				if (coluna) {
					item.setColuna(1);
				} else {
					item.setColuna(0);
				}
				listaMenu.add(item);
			}
		}
		return listaMenu;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.com.elnoza.web.custodia.service.data.dao.parametrizacao.menudinamico
	 * .IMenuDinamicoDAO#obterItemMenu(int)
	 */
	@Override
	public ItemMenu obterItemMenu(int codigo) {
		// Created before the query so that when no row comes back the caller gets an empty
		// ItemMenu rather than null.
		ItemMenu item = new ItemMenu();
		SqlParameterSource entrada = new MapSqlParameterSource().addValue("cMenuServc", codigo);
		Map<String, Object> resultado = super.criarChamadaProcedure(PROC_OBTER_ITEM_MENU).execute(
				entrada);
		Iterator<String> rows = resultado.keySet().iterator();
		if (rows.hasNext()) {
			List registros = (List) resultado.get(rows.next());
			for (int i = 0; i < registros.size(); i++) {
				Map<String, Object> linha = (Map<String, Object>) registros.get(i);
				// Each row replaces the previous item, so if the procedure returns several rows
				// only the last one is returned.
				item = new ItemMenu();
				item.setCodigo((Integer) linha.get("cMenuServc"));
				item.setNivel((Short) linha.get("bTreeLvl"));
				item.setDescricao((String) linha.get("iMenuServc"));
				item.setUrl((String) linha.get("eUrlMenuServc"));
				// Only this method fills the hierarchy code and the parent item, which the menu
				// list methods leave unset.
				item.setCodigoHierarquico((String) linha.get("bTree"));
				// The parent carries just its code from cMenuServcPai; its other fields stay at
				// their defaults.
				ItemMenu itemMenuPai = new ItemMenu();
				itemMenuPai.setCodigo((Integer) linha.get("cMenuServcPai"));
				item.setItemMenuPai(itemMenuPai);
				item.setAcessoAdmin((Boolean) linha.get("cIndcdLinkMenuAdm"));
				String temAcesso = (String) linha.get("cIndcdPrmssMenu");
				if ("N".equalsIgnoreCase(temAcesso)) {
					item.setAcesso(false);
				} else {
					item.setAcesso(true);
				}
				boolean coluna = (Boolean) linha.get("nClunaMenuServc");
				if (coluna) {
					item.setColuna(1);
				} else {
					item.setColuna(0);
				}
			}
		}
		return item;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.com.elnoza.web.custodia.service.data.dao.parametrizacao.menudinamico
	 * .IMenuDinamicoDAO#validarPermissaoMenu(java.lang.Integer,
	 * java.lang.Integer)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Boolean validarPermissaoMenu(Integer pCodigoMenu, Integer pCodigoUsuario) {

		// Stays FALSE when the procedure returns no rows.
		Boolean retorno = Boolean.FALSE;
		SqlParameterSource entrada = new MapSqlParameterSource().addValue("cMenuServc",
				pCodigoMenu).addValue("nUsuarWebCtdia", pCodigoUsuario);
		List<Map<String, Object>> linhas = super
				.obterResultado(super.criarChamadaProcedure(PROC_PERMISSAO_MENU_PERFIL).execute(
						entrada));
		for (Map<String, Object> linha : linhas) {
			// The comparison is exact and case-sensitive, unlike the "N" checks above, so "n"
			// yields TRUE here. With several rows the last row's flag decides the result.
			retorno = linha.get("Retorno").equals("N") ? Boolean.FALSE : Boolean.TRUE;

		}
		return retorno;
	}

}
