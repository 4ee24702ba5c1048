package br.com.elnoza.web.custodia.service.data.dao.parametrizacao.menudinamico;

import br.com.elnoza.web.custodia.service.business.parametrizacao.menudinamico.bean.ItemMenu;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;

import java.util.List;

/**
 * Interface para o DAO do menu dinamico
 *
 */
public interface IMenuDinamicoDAO {
    
    /**
     * Obtem o que eh o menu dinamico
     * @param perfil objeto que representa perfil do sistema custódia
     * @param itemMenu Objeto itemMenu
     * @return Itens do menu
     */
    public List<ItemMenu> obterMenuDinamico(Perfil perfil, ItemMenu itemMenu);
    
    /**
     * Obtem o que eh o menu dinamico
     * @param perfil objeto perfil
     * @return Itens do menu
     */
    public List<ItemMenu> obterMenuDinamico(Perfil perfil);
    
    /**
     * Obter item menu
     * @param codigo codigo 
     * @return Item menu
     */
    public ItemMenu obterItemMenu(int codigo);
    
    /**
     * Verificar permissao do usuario para o menu
     * @param pCodigoMenu Codigo do menu
     * @param pCodigoUsuario Codigo do usuario
     * @return Boolean
     */
    public Boolean validarPermissaoMenu(Integer pCodigoMenu, Integer pCodigoUsuario);
}
