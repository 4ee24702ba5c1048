/*
 * Declares the persistence operations on access keys and their per-user credentials. They cover
 * several lookups, login and password generation, and updates to attempts, last access, password
 * and revocation. Lookups return either a ChaveAcesso or a ChaveAcessoUsuario, depending on the
 * overload.
 */
package br.com.elnoza.web.custodia.service.data.dao.suporteautenticacao;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Documento;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcesso;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcessoUsuario;

import java.util.List;

/**
 * Access-key persistence; obterChaveAcesso is overloaded by lookup key (login, key, user,
 * e-mail plus document).
 */
public interface IChaveAcessoDAO {

	/**
	 * Unlike the other overloads, this one returns a ChaveAcessoUsuario, looked up by login.
	 */
	ChaveAcessoUsuario obterChaveAcesso(String login);
	
	
	ChaveAcesso obterChaveAcesso(ChaveAcesso chaveAcesso);
	
	ChaveAcesso obterChaveAcesso(Usuario usuario);
	
	ChaveAcesso obterChaveAcesso(String email, Documento cpfCnpjUsuario);
	
	ChaveAcesso obterChaveAcessoAtiva(Documento documento, Empresa empresa);
	
	/**
	 * One call receives both the key and a list of users, so changes to the key and to its users
	 * go together.
	 */
	void alterarChaveAcesso(ChaveAcesso chave,List<Usuario> usuarios);
	
	void gravarChaveAcessoUsuario(ChaveAcessoUsuario chave);
	
	/**
	 * Takes a name and returns a full ChaveAcessoUsuario, while gerarLoginSenhas takes nothing and
	 * returns only a String.
	 */
	ChaveAcessoUsuario gerarLoginChaveAcesso(String nomeUsuario);
	
	
	String gerarLoginSenhas();
	
	void atualizaTentativaAcesso(ChaveAcesso chave, boolean tentativa);
	
	List<ChaveAcessoUsuario> listarChavesAcessoUsuarioSenha(Documento cpfCnpjUsuario);
	
	void atualizarUltimoAcesso(ChaveAcesso chaveAcesso);
	
	void atualizarSenhaAcesso(ChaveAcessoUsuario chaveAcessoUsuario);
	
	void revogarChaveAcesso(ChaveAcesso chaveAcesso);
	
	/**
	 * Like listarChavesAcessoUsuarioSenha, but it also receives an Empresa, so results can be
	 * narrowed to one company.
	 */
	List<ChaveAcessoUsuario> listarChavesAcesso(Documento cpfCnpjUsuario, Empresa empresa);
	
	/**
	 * Returns a boxed Boolean, and auto-unboxing a null result would throw NullPointerException.
	 */
	Boolean verificarChaveAcessoExiste(Documento documento);
}
