package br.com.elnoza.web.custodia.service.business.dadoscliente.usuario;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.StatusSituacaoUsuario;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.dadoscliente.exception.DadosClienteServiceException;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcesso;

import java.util.List;
import java.util.Map;

/**
 * User queries and updates for the custody module; the overloads differ by lookup key.
 */
public interface IUsuarioService {

	/**
	 * Obter usuario senhas.
	 * 
	 * @param pCnpj
	 *            the cnpj
	 * @param pCpf
	 *            the cpf
	 * @return the string
	 * @throws DadosClienteServiceException
	 *             the dados cliente service exception
	 */
	String obterUsuarioSenhas(Cnpj pCnpj, Cpf pCpf) throws DadosClienteServiceException;
	
	/**
     * Obter usuario senhas.
     * 
     * @param pLogin
     *            the login
     * @return the Usuario
     * @throws DadosClienteServiceException
     *             the dados cliente service exception
     */
    Usuario obterUsuarioSenhas(String pLogin) throws DadosClienteServiceException;

	/**
	 * Obter usuario.
	 * 
	 * @param pNumero
	 *            the numero
	 * @param pModuloComplementar
	 *            the modulo complementar
	 * @param pPerfil
	 *            the perfil
	 * @return the usuario
	 * @throws DadosClienteServiceException
	 *             the dados cliente service exception
	 */
	Usuario obterUsuario(Integer pNumero, ModuloComplementar pModuloComplementar, Perfil pPerfil)
			throws DadosClienteServiceException;

	/**
	 * Obter lista usuario.
	 * 
	 * @param pPerfil
	 *            the perfil
	 * @return the list< usuario>
	 * @throws DadosClienteServiceException
	 *             the dados cliente service exception
	 */
	List<Usuario> obterListaUsuario(Perfil pPerfil) throws DadosClienteServiceException;

	/**
	 * Obter lista usuario.
	 * 
	 * @param pFundo
	 *            the fundo
	 * @return the map
	 * @throws DadosClienteServiceException
	 *             the dados cliente service exception
	 */
	Map<Perfil, List<Usuario>> obterListaUsuario(Fundo pFundo) throws DadosClienteServiceException;

	/**
	 * Obter lista usuario.
	 * 
	 * @param fundo
	 *            the fundo
	 * @param pEmpresa
	 *            the empresa
	 * @return the map
	 */
	Map<Perfil, List<Usuario>> obterListaUsuario(Fundo fundo, Empresa pEmpresa);

	/**
	 * Obter lista usuario.
	 * 
	 * @param pEmpresa
	 *            the empresa
	 * @param pModuloComplementar
	 *            the modulo complementar
	 * @return the list< usuario>
	 * @throws DadosClienteServiceException
	 *             the dados cliente service exception
	 */
	List<Usuario> obterListaUsuario(Empresa pEmpresa, ModuloComplementar pModuloComplementar)
			throws DadosClienteServiceException;

	/**
	 * Obter lista usuario.
	 * 
	 * @param chaveAcesso
	 *            the chave acesso
	 * @return the list< usuario>
	 * @throws DadosClienteServiceException
	 *             the dados cliente service exception
	 */
	List<Usuario> obterListaUsuario(ChaveAcesso chaveAcesso) throws DadosClienteServiceException;
	
	/**
	 * Obter lista usuario por status.
	 * 
	 * @param chaveAcesso
	 *            the chave acesso
	 * @param pStatusUsuario
	 *            the status usuario
	 * @return the list<usuario>
	 * @throws DadosClienteServiceException
	 *             the dados cliente service exception
	 */
	List<Usuario> obterListaUsuario(ChaveAcesso chaveAcesso,
			StatusSituacaoUsuario pStatusUsuario) throws DadosClienteServiceException;

	/**
	 * Incluir usuario.
	 * 
	 * @param usuario
	 *            the usuario
	 * @throws DadosClienteServiceException
	 *             the dados cliente service exception
	 */
	void incluirUsuario(Usuario usuario) throws DadosClienteServiceException;

	/**
	 * Obter usuario.
	 * 
	 * @param chaveAcesso
	 *            the chave acesso
	 * @return the usuario
	 * @throws DadosClienteServiceException
	 *             the dados cliente service exception
	 */
	Usuario obterUsuario(ChaveAcesso chaveAcesso) throws DadosClienteServiceException;
	
	/**
	 * Obter lista usuario.
	 * 
	 * @param pEmpresa
	 *            the empresa
	 * @param pStatusUsuario
	 *            the status usuario
	 * @param usuarioSessao
	 *            the usuario sessao
	 * @return the list<usuario>
	 * @throws DadosClienteServiceException
	 *             the dados cliente service exception
	 */
	List<Usuario> obterListaUsuario(Empresa pEmpresa,
			StatusSituacaoUsuario pStatusUsuario, Usuario usuarioSessao) throws DadosClienteServiceException;
	
	/**
	 * Alterar status.
	 * 
	 * @param pListaUsuario
	 *            the lista usuario
	 * @param pNovoStatus
	 *            the novo status
	 * @throws DadosClienteServiceException
	 *             the dados cliente service exception
	 */
	void alterarStatusUsuarios(List<Usuario> pListaUsuario,
			StatusSituacaoUsuario pNovoStatus) throws DadosClienteServiceException;
	
	 /**
 	 * Alterar parametros usuarios.
 	 * 
 	 * @param pListaUsuario
 	 *            the lista usuario
 	 * @throws DadosClienteServiceException
 	 *             the dados cliente service exception
 	 */
 	void alterarParametrosUsuarios(List<Usuario> pListaUsuario) throws DadosClienteServiceException;
	
	/**
	 * Alterar usuario.
	 * 
	 * @param pUsuario
	 *            the usuario
	 * @throws DadosClienteServiceException
	 *             the dados cliente service exception
	 */
	void alterarUsuario(Usuario pUsuario) throws DadosClienteServiceException;
	
	/**
	 * Obter usuario.
	 * 
	 * @param pNumero
	 *            the numero
	 * @return the usuario
	 * @throws DadosClienteServiceException
	 *             the dados cliente service exception
	 */
	Usuario obterUsuario(Integer pNumero) throws DadosClienteServiceException;
	
	/**
     * Obter usuario por CPF e empresa.
     * 
     * @param pCpf CPF
     * @param pEmpresa Empresa
     * @return the usuario
     * @throws DadosClienteServiceException
     *             the dados cliente service exception
     */
	Usuario obterUsuario(Cpf pCpf, Empresa pEmpresa) throws DadosClienteServiceException;
	
	/**
	 * Obter login senhas.
	 * 
	 * @param pUsuario
	 *            the usuario
	 * @return the string
	 * @throws DadosClienteServiceException
	 *             the dados cliente service exception
	 */
	String obterLoginSenhas(Usuario pUsuario) throws DadosClienteServiceException;
	
	/**
	 * Existe usuario ativo.
	 *
	 * @param pUsuario the usuario
	 * @return the boolean
	 */
	Boolean existeUsuarioAtivo(Usuario pUsuario);

}
