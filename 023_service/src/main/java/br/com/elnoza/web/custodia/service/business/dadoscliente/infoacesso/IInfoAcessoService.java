package br.com.elnoza.web.custodia.service.business.dadoscliente.infoacesso;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar;

/**
 * Resolves the logged-in user for a given complementary module.
 */
public interface IInfoAcessoService {

    /**
     * Obter usuario acesso.
     *
     * @param pModuloComplementar the modulo complementar
     * @return the usuario
     */
    Usuario obterUsuarioAcesso(ModuloComplementar pModuloComplementar);
}
