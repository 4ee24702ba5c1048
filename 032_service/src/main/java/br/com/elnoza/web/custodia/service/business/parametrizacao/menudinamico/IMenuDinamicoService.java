/*
 * Declares the dynamic menu service contract: a default role array, menu lists for a profile
 * (optionally under a parent item), a single item by code, and a per-user access check for a menu
 * code.
 */
package br.com.elnoza.web.custodia.service.business.parametrizacao.menudinamico;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.parametrizacao.menudinamico.bean.ItemMenu;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;

import java.util.List;

/**
 * Classe para a configuração de roles para o menu dinâmico
 * 
 */
public interface IMenuDinamicoService {
    String[] getMapPerfilRoleDefault();
    
    List<ItemMenu> obterMenuDinamico(Perfil perfil, ItemMenu itemMenuPai);
    
    List<ItemMenu> obterMenuDinamico(Perfil perfil);
    
    ItemMenu obterItemMenu(int codigo);
    
    Boolean validaAcessoItemMenuDinamico(Integer codigoMenu, Usuario usuario);
}
