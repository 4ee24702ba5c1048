/*
 * Declares the access-key operations: key lookups by login, user, e-mail plus document, document
 * plus company, or the current session; validation of a typed login and password; login generation
 * from a name; storing keys and updating passwords; listings, last-access updates and revocation.
 * ChaveAcessoServiceImpl implements it, and SuporteAutenticacaoFactory returns the container's
 * instance under the bean id "chaveAcessoService".
 */
package br.com.elnoza.web.custodia.service.business.suporteautenticacao;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Documento;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcesso;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcessoUsuario;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.exception.ChaveAcessoLoginDuplicadoException;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.exception.SuporteAutenticacaoServiceException;

import java.util.List;

public interface IChaveAcessoService {
    /**
     * With no argument, the key comes from a session cache that is filled from the session's user
     * on first use; the result is null when no session object exists.
     */
    public ChaveAcesso obterChaveAcesso();

    public ChaveAcesso obterChaveAcesso(String pLogin) throws SuporteAutenticacaoServiceException;

    /**
     * In the shown implementation this either returns true or throws. The argument must be a
     * ChaveAcessoUsuario holding the login and the plain password.
     */
    public boolean validarChaveAcesso(ChaveAcesso chaveAcesso) throws SuporteAutenticacaoServiceException;

    public ChaveAcesso obterChaveAcesso(ChaveAcesso chaveAcesso) throws SuporteAutenticacaoServiceException;

    public ChaveAcesso obterChaveAcessoAtiva(Documento documento, Empresa empresa);

    public ChaveAcesso obterChaveAcesso(Usuario usuario) throws SuporteAutenticacaoServiceException;

    public ChaveAcessoUsuario gerarLoginChaveAcesso(String nomeUsuario) throws SuporteAutenticacaoServiceException;

    public String gerarLoginSenhas();

    /**
     * Only ChaveAcessoUsuario keys are accepted, and the password is hashed before the DAO writes
     * it.
     */
    public void gravarChaveAcesso(ChaveAcesso chaveAcesso) throws SuporteAutenticacaoServiceException, ChaveAcessoLoginDuplicadoException;

    public Boolean verificarChaveAcessoExiste(Documento documento);

    public List<ChaveAcessoUsuario> listarChavesAcessoUsuarioSenha(Documento documento);

    public List<ChaveAcessoUsuario> listarChavesAcesso(Documento documento, Empresa empresa);

    public void atualizarUltimoAcesso(ChaveAcesso chaveAcesso) throws SuporteAutenticacaoServiceException;

    public void alterarChaveAcesso(ChaveAcesso chaveAcesso, List<Usuario> listaUsuario);

    public ChaveAcesso obterChaveAcesso(String email, Documento documento) throws SuporteAutenticacaoServiceException;

    public void atualizarSenhaAcesso(ChaveAcessoUsuario chaveAcessoUsuario) throws SuporteAutenticacaoServiceException;

    public void revogarChaveAcesso(ChaveAcesso chaveAcesso);

}
