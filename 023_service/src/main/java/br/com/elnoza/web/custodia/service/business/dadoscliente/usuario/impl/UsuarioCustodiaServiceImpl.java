/*
 * Implements the user service for custody users by passing nearly every call straight to the
 * injected IUsuarioCustodiaDAO and returning its result unchanged, so any exception the DAO raises
 * reaches the caller. The one method with logic of its own, obterLoginSenhas, builds a login from
 * the access key's holder name. It strips accents and non-letters, takes the first two letters and
 * appends a random five-digit number. The DAO must be injected through its setter before any other
 * call.
 */
package br.com.elnoza.web.custodia.service.business.dadoscliente.usuario.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.StatusSituacaoUsuario;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.dadoscliente.exception.DadosClienteServiceException;
import br.com.elnoza.web.custodia.service.business.dadoscliente.usuario.IUsuarioService;
import br.com.elnoza.web.custodia.service.business.dadoscliente.usuario.IUsuarioServiceConstants;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcesso;
import br.com.elnoza.web.custodia.service.data.dao.dadoscliente.usuario.IUsuarioCustodiaDAO;

import java.text.Normalizer;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.commons.lang.StringUtils;

public class UsuarioCustodiaServiceImpl implements IUsuarioService {

	/** Atributo logManager. */
	private ILogManager logManager;

	/** Atributo usuarioCustodiaDAO. */
	private IUsuarioCustodiaDAO usuarioCustodiaDAO;

	/*
	 * (non-Javadoc)
	 * @see
	 * br.com.elnoza.web.custodia.service.business.dadoscliente.usuario.IUsuarioService#obterUsuario(java.lang.Integer,
	 * br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar,
	 * br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil)
	 */
	public Usuario obterUsuario(final Integer pNumero, final ModuloComplementar pModuloComplementar,
			final Perfil pPerfil) throws DadosClienteServiceException {
		// InfoAcessoServiceCustodiaImpl calls this overload through DadosClienteFactory with a
		// null profile; all three arguments go to the DAO untouched.
		return this.usuarioCustodiaDAO.obterUsuario(pNumero, pModuloComplementar, pPerfil);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * br.com.elnoza.web.custodia.service.business.dadoscliente.usuario.IUsuarioService#obterListaUsuario(
	 * br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil)
	 */
	public List<Usuario> obterListaUsuario(final Perfil pPerfil) throws DadosClienteServiceException {
		return this.usuarioCustodiaDAO.obterListaUsuario(pPerfil);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * br.com.elnoza.web.custodia.service.business.dadoscliente.usuario.IUsuarioService#obterListaUsuario(br.com.elnoza
	 * .web.custodia.service.business.empresa.bean.Empresa,
	 * br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar)
	 */
	public List<Usuario> obterListaUsuario(final Empresa pEmpresa, final ModuloComplementar pModuloComplementar)
			throws DadosClienteServiceException {
		return this.usuarioCustodiaDAO.obterListaUsuario(pEmpresa, pModuloComplementar);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * br.com.elnoza.web.custodia.service.business.dadoscliente.usuario.IUsuarioService#obterListaUsuario(br.com.elnoza
	 * .web.custodia.service.business.fundos.bean.Fundo)
	 */
	public Map<Perfil, List<Usuario>> obterListaUsuario(final Fundo pFundo) throws DadosClienteServiceException {
		return this.usuarioCustodiaDAO.obterListaUsuario(pFundo);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * br.com.elnoza.web.custodia.service.business.dadoscliente.usuario.IUsuarioService#obterListaUsuario(br.com.elnoza
	 * .web.custodia.service.business.fundos.bean.Fundo,
	 * br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa)
	 */
	public Map<Perfil, List<Usuario>> obterListaUsuario(final Fundo pFundo, final Empresa pEmpresa) {
		// Unlike the other list queries, this overload declares no checked exception, matching the
		// interface.
		return this.usuarioCustodiaDAO.obterListaUsuario(pFundo, pEmpresa);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * br.com.elnoza.web.custodia.service.business.dadoscliente.usuario.IUsuarioService#obterListaUsuario(br.com.elnoza.web
	 * .custodia.service.business.suporteautenticacao.bean.ChaveAcesso)
	 */
	public List<Usuario> obterListaUsuario(final ChaveAcesso pChaveAcesso) throws DadosClienteServiceException {
		return this.usuarioCustodiaDAO.obterListaUsuario(pChaveAcesso);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * br.com.elnoza.web.custodia.service.business.dadoscliente.usuario.IUsuarioService#obterListaUsuario(br.com.elnoza
	 * .web.custodia.service.business.suporteautenticacao.bean.ChaveAcesso,
	 * br.com.elnoza.web.custodia.service.business.dadoscliente.bean.StatusSituacaoUsuario)
	 */
	public List<Usuario> obterListaUsuario(final ChaveAcesso pChaveAcesso,
			final StatusSituacaoUsuario pStatusUsuario) throws DadosClienteServiceException {
		return this.usuarioCustodiaDAO.obterListaUsuario(pChaveAcesso, pStatusUsuario);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * br.com.elnoza.web.custodia.service.business.dadoscliente.usuario.IUsuarioService#incluirUsuario(br.com.elnoza
	 * .web.custodia.service.business.dadoscliente.bean.Usuario)
	 */
	public void incluirUsuario(final Usuario pUsuario) {
		// This override drops the throws clause that the interface declares, so code holding the
		// concrete type need not catch DadosClienteServiceException here.
		this.usuarioCustodiaDAO.incluirUsuario(pUsuario);
	}

	/**
	 * Set: logManager.
	 * 
	 * @param pLogManager
	 *            the log manager
	 */
	public void setLogManager(final ILogManager pLogManager) {
		this.logManager = pLogManager;
	}

	/**
	 * Set: usuarioCustodiaDAO.
	 * 
	 * @param pUsuarioCustodia
	 *            the usuario custodia
	 */
	public void setUsuarioCustodiaDAO(final IUsuarioCustodiaDAO pUsuarioCustodia) {
		// Must be called before any other method, since every method except obterLoginSenhas
		// dereferences this field.
		this.usuarioCustodiaDAO = pUsuarioCustodia;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * br.com.elnoza.web.custodia.service.business.dadoscliente.usuario.IUsuarioService#obterUsuario(br.com.elnoza.web
	 * .custodia.service.business.suporteautenticacao.bean.ChaveAcesso)
	 */
	public Usuario obterUsuario(final ChaveAcesso pChaveAcesso) throws DadosClienteServiceException {
		return this.usuarioCustodiaDAO.obterUsuario(pChaveAcesso);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * br.com.elnoza.web.custodia.service.business.dadoscliente.usuario.IUsuarioService#obterUsuarioSenhas(br.com.elnoza
	 * .web.custodia.service.business.dadoscliente.bean.Cnpj, br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf)
	 */
	public String obterUsuarioSenhas(Cnpj pCnpj, Cpf pCpf) throws DadosClienteServiceException {
		// Returns the String the DAO finds for this CNPJ and CPF pair; the service adds no
		// validation of its own.
		return this.usuarioCustodiaDAO.obterUsuarioSenhas(pCnpj, pCpf);
	}
	
	/*
     * (non-Javadoc)
     * @see
     * br.com.elnoza.web.custodia.service.business.dadoscliente.usuario.IUsuarioService#obterUsuarioSenhas(java.lang.String)
     */
	public Usuario obterUsuarioSenhas(String pLogin) throws DadosClienteServiceException {
		return this.usuarioCustodiaDAO.obterUsuarioSenhas(pLogin);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * br.com.elnoza.web.custodia.service.business.dadoscliente.usuario.IUsuarioService#obterListaUsuario(br.com.elnoza
	 * .web.custodia.service.business.empresa.bean.Empresa,
	 * br.com.elnoza.web.custodia.service.business.dadoscliente.bean.
	 * StatusSituacaoUsuario, br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario)
	 */
	public List<Usuario> obterListaUsuario(Empresa pEmpresa,
			StatusSituacaoUsuario pStatusUsuario, Usuario pUsuario) throws DadosClienteServiceException {
		// The session user is forwarded together with the company and status, and any filtering it
		// implies happens in the DAO.
		return this.usuarioCustodiaDAO.obterListaUsuario(pEmpresa,
				pStatusUsuario, pUsuario);
	}
	
	/*
	 * (non-Javadoc)
	 * @see
	 * br.com.elnoza.web.custodia.service.business.dadoscliente.usuario.
	 * IUsuarioService#alterarStatusUsuarios(java.util.List,
	 * br.com.elnoza.web.custodia.service.business.dadoscliente.bean.
	 * StatusSituacaoUsuario)
	 */
	public void alterarStatusUsuarios(List<Usuario> pListaUsuario, StatusSituacaoUsuario pNovoStatus) 
			throws DadosClienteServiceException {
		// The list is handed over as a whole, so how each user is updated and how a partial
		// failure surfaces are up to the DAO.
		this.usuarioCustodiaDAO.alterarStatusUsuarios(pListaUsuario, pNovoStatus);
	}
	
	/*
     * (non-Javadoc)
     * @see
     * br.com.elnoza.web.custodia.service.business.dadoscliente.usuario.IUsuarioService#alterarParametrosUsuarios(java.util.List)
     */
    public void alterarParametrosUsuarios(List<Usuario> pListaUsuario) 
    		throws DadosClienteServiceException {
    	this.usuarioCustodiaDAO.alterarParametrosUsuarios(pListaUsuario);
    }
	
	/*
	 * (non-Javadoc)
	 * @see
	 * br.com.elnoza.web.custodia.service.business.dadoscliente.usuario.IUsuarioService#alterarUsuario(br.com.elnoza.web
	 * .custodia.service.business.dadoscliente.bean.Usuario)
	 */
	public void alterarUsuario(Usuario pUsuario) throws DadosClienteServiceException {
		this.usuarioCustodiaDAO.alterarUsuario(pUsuario);
	}
	
	
	/*
	 * (non-Javadoc)
	 * @see
	 * br.com.elnoza.web.custodia.service.business.dadoscliente.usuario.IUsuarioService#obterUsuario(java.lang.Integer)
	 */
	public Usuario obterUsuario(Integer pNumero) throws DadosClienteServiceException {
		return this.usuarioCustodiaDAO.obterUsuario(pNumero);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * br.com.elnoza.web.custodia.service.business.dadoscliente.usuario.IUsuarioService#obterLoginSenhas(br.com.elnoza.web
	 * .custodia.service.business.dadoscliente.bean.Usuario)
	 */
	public String obterLoginSenhas(Usuario pUsuario) throws DadosClienteServiceException {
		// StringUtils.isEmpty rejects only null and "", so a name of blanks passes here and then
		// fails the length check below.
		String auxNomeProcurador = pUsuario.getChaveAcesso().getNome();
		if (StringUtils.isEmpty(auxNomeProcurador)) {
			throw new DadosClienteServiceException("Nome inválido (vazio)");
		}

		auxNomeProcurador = auxNomeProcurador.trim();
		// NFD splits an accented letter into its base letter plus combining marks, for example "é"
		// into "e" and an acute accent, so removing the marks next keeps the base letter and
		// "José" becomes "Jose".
		auxNomeProcurador = Normalizer.normalize(auxNomeProcurador, Normalizer.Form.NFD);
		auxNomeProcurador = auxNomeProcurador.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
		// Drops digits, punctuation, hyphens, apostrophes and any letter with no ASCII base,
		// keeping spaces and tabs as word separators; for example "Ana-Maria D'Ávila" becomes
		// "AnaMaria DAvila".
		auxNomeProcurador = auxNomeProcurador.replaceAll("[^a-zA-Z \t]", "");

		// Removing characters can leave leading or only whitespace: "1 Ana" becomes " Ana", which
		// splits into "" and "Ana", while "1 2" becomes " ", which splits into an empty array.
		String[] nomeProcuradorSplit = auxNomeProcurador.split("\\s+");

		StringBuilder sb = new StringBuilder();

		if (nomeProcuradorSplit.length > 0) {
			// An empty or one-letter first word fails here, for example "J Silva", the "" from "
			// Ana", or the single empty token left when every character was removed.
			if (nomeProcuradorSplit[0].length() < IUsuarioServiceConstants.TAM_INICIAIS_NOME) {
				throw new DadosClienteServiceException("Nome inválido (comprimento).");
			}
			for (int i = 0; i < IUsuarioServiceConstants.TAM_INICIAIS_NOME; i++) {
				// Characters are read from the whole cleaned string; once the first word is
				// non-empty it starts at index 0, so these are its first two letters.
				sb.append(auxNomeProcurador.charAt(i));
			}
		}

		// Reached only when the split gave no tokens, meaning the cleaned name was whitespace
		// alone, as with "1 2".
		if("".equals(sb.toString().trim())) {
			throw new DadosClienteServiceException("Nome inválido (números)");
		}
		
		// Seeded from the current time in milliseconds.
		Random r = new Random(System.currentTimeMillis());
		// nextInt(2) yields 0 or 1, so the number is 10000 or 20000 plus 0 to 9999, always five
		// digits from 10000 to 29999. For example, "José da Silva" with draws 1 and 4237 gives
		// "Jo" + 24237 = "Jo24237".
		return (sb.toString() + ((1 + r.nextInt(IUsuarioServiceConstants.TAM_INICIAIS_NOME)) * 10000 + r.nextInt(10000)));
	}
	
	/*
	 * (non-Javadoc)
	 * @see
	 * br.com.elnoza.web.custodia.service.business.dadoscliente.usuario.IUsuarioService#existeUsuarioAtivo(br.com.elnoza.web
	 * .custodia.service.business.dadoscliente.bean.Usuario)
	 */
	public Boolean existeUsuarioAtivo(Usuario pUsuario) {
		// The DAO's Boolean is returned as is, without unboxing.
		return this.usuarioCustodiaDAO.existeUsuarioAtivo(pUsuario);
	}
	
	/**
	 * Looks a user up by CPF within one company, passing both arguments straight to the DAO.
	 */
	public Usuario obterUsuario(Cpf pCpf, Empresa pEmpresa) throws DadosClienteServiceException {
	    return this.usuarioCustodiaDAO.obterUsuario(pCpf, pEmpresa);
	}
	

}
