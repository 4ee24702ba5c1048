package br.com.elnoza.web.custodia.service.data.dao.dadoscliente.usuario;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.StatusSituacaoUsuario;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcesso;

import java.util.List;
import java.util.Map;

/**
 * Data-access contract for users of the custody service, with lookups by code, access key
 * (ChaveAcesso), CPF within a company, fund, company and profile, plus insert and status or
 * parameter changes. Most lookups share the names obterUsuario and obterListaUsuario, so the
 * overload is chosen by the declared argument types at compile time. A bare null passed to a
 * one-argument overload (Perfil, Fundo or ChaveAcesso) is ambiguous and will not compile without a
 * cast. The fund-based lookups return users grouped by Perfil in a Map, while the other list
 * lookups return a flat List. obterUsuarioSenhas goes in two directions: the CNPJ and CPF pair
 * yields a String, and that String maps back to a Usuario. Adding an overload with the same arity
 * as an existing one can make current calls that pass null or a subtype ambiguous.
 * existeUsuarioAtivo returns a boxed Boolean, so callers that unbox it depend on the
 * implementation never returning null.
 */
public interface IUsuarioCustodiaDAO {

    /**
     * Método para obter usuário de acordo com o código, módulo e perfil
     * 
     * @param codigo
     * @param modulo
     * @param perfil
     * @return Usuario
     */
    Usuario obterUsuario(Integer codigo, ModuloComplementar modulo, Perfil perfil);

    /**
     * Método para obter usuários de acordo com o perfil
     * 
     * @param perfil
     * @return List<Usuario> Lista de usuários
     */
    List<Usuario> obterListaUsuario(Perfil perfil);

    /**
     * Método para obter usuários vinculados a um determinado fundo,
     * o método retorna os usuários agrupados por perfil
     * 
     * @param fundo
     * @return Map<Perfil, List<Usuario>> Usuários por perfil
     */
    Map<Perfil, List<Usuario>> obterListaUsuario(Fundo fundo);

    /**
     * Método para obter usuários vinculados a um determinado fundo e
     * empresa,
     * o método retorna os usuários agrupados por perfil
     * 
     * @param fundo
     * @param empresa
     * @return Map<Perfil, List<Usuario>> Usuários por perfil
     */
    Map<Perfil, List<Usuario>> obterListaUsuario(Fundo fundo, Empresa empresa);

    /**
     * Método para obter usuários de acordo com a empresa e módulo
     * 
     * @param empresa
     * @param modulo
     * @return List<Usuario> Lista de usuários
     */
    List<Usuario> obterListaUsuario(Empresa empresa, ModuloComplementar modulo);

    /**
     * Método para obter usuários via chave acesso
     * 
     * @param chaveAcesso
     * @return List<Usuario> Lista de usuários
     */
    List<Usuario> obterListaUsuario(ChaveAcesso chaveAcesso);

    /**
     * Método para obter usuários via chave acesso e status
     * 
     * @param chaveAcesso
     * @param statusSituacao
     * @return List<Usuario> Lista de usuários
     */
    List<Usuario> obterListaUsuario(ChaveAcesso chaveAcesso, StatusSituacaoUsuario statusSituacao);

    /**
     * Método para incluir usuário no banco de dados
     * 
     * @param usuario Usuario a ser incluído
     */
    void incluirUsuario(Usuario usuario);

    /**
     * Método para obter usuário somente via chaveAcesso
     * 
     * @param chaveAcesso
     * @return usuario
     */
    Usuario obterUsuario(ChaveAcesso chaveAcesso);

    /**
     * Obtém os senhas dos usuário conforme as credênciais passadas para
     * consulta.
     * 
     * @param cnpjCliente
     * @param cpfUsuario
     */
    String obterUsuarioSenhas(Cnpj cnpjCliente, Cpf cpfUsuario);

    /**
     * Obtém o usuário correspondente ao valor de senhas informado.
     * 
     * @param senha
     * @return usuario
     */
    Usuario obterUsuarioSenhas(String senha);

    /**
     * Lista os usuarios relacionados com a mesma credencial
     * (cnpj/cpf/chaveAcesso) segundo as informações contidas em usuarioProposta
     * 
     * @param empresa
     * @param statusDestino - Status que deseja alterar os usuarios desse
     *            grupo
     * @param usuarioProposta - Cpf, chaveAcesso e Empresa do usuario que
     *            esta enviando a proposta
     * @return - Lista com os usuarios do grupo que foi alterado status
     */
    List<Usuario> obterListaUsuario(Empresa empresa, StatusSituacaoUsuario statusDestino, Usuario usuarioProposta);

    /**
     * Altera os status dos usuarios contidos na lista de usuarios
     * 
     * @param usuariosAlterar
     * @param statusDestino
     */
    void alterarStatusUsuarios(List<Usuario> usuariosAlterar, StatusSituacaoUsuario statusDestino);

    /**
     * Altera parametros dos usuarios da lista
     * 
     * @param usuariosAlterar
     */
    void alterarParametrosUsuarios(List<Usuario> usuariosAlterar);

    /**
     * Método para alterar usuário.
     * 
     * @param usuario
     */
    void alterarUsuario(Usuario usuario);

    /**
     * Método para obter usuário.
     * 
     * @param codigo
     */
    Usuario obterUsuario(Integer codigo);

    /**
     * Método para obter usuário pelo CPF dentro da empresa.
     * 
     * @param cpfUsuario
     * @param empresa
     */
    Usuario obterUsuario(Cpf cpfUsuario, Empresa empresa);

    /**
     * Verifica pelo usuario recebido como parâmetro se o mesmo está ativo.
     * 
     * @param usuarioRemovido
     * @return um boolean de retorno.
     */
    Boolean existeUsuarioAtivo(Usuario usuarioRemovido);

}
