/*
 * Logs a user into the custody web application in two steps that share the HTTP session through
 * objectManager. Either validarAcesso overload loads and checks the user and stores a
 * SessaoCustodia under "TEMP_USUARIO_LOGIN_ACESSO". Then criarSesssao reads that pending session,
 * fills in channel and client details from the current request and turns it into the real session.
 * Both steps read the request from FacesContext, so they must run inside a JSF request, and
 * setObjectManager must be called before either is used.
 */
package br.com.elnoza.web.custodia.service.business.login.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.custodia.service.business.dadoscliente.DadosClienteFactory;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.StatusSituacaoUsuario;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.dadoscliente.exception.DadosClienteServiceException;
import br.com.elnoza.web.custodia.service.business.exception.LoginServiceException;
import br.com.elnoza.web.custodia.service.business.exception.UsuarioInvalido;
import br.com.elnoza.web.custodia.service.business.login.ILoginCustodiaConstants;
import br.com.elnoza.web.custodia.service.business.login.ILoginService;
import br.com.elnoza.web.custodia.service.business.sessao.SessaoFactory;
import br.com.elnoza.web.custodia.service.business.sessao.bean.Canal;
import br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia;
import br.com.elnoza.web.custodia.service.business.sessao.bean.StatusSessao;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.SuporteAutenticacaoFactory;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcesso;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcessoUsuario;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.exception.ChaveAcessoSenhaExpiradaException;

import java.io.Serializable;
import java.util.Date;

import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

import util.criptografia.Criptografia;
import util.criptografia.CriptografiaException;

/**
 * Arquivo : LoginServiceImpl.java Encoding : UTF-8
 * 
 * 
 */
public class LoginServiceImpl implements ILoginService, Serializable {

    /** Atributo serialVersionUID. */
    private static final long serialVersionUID = 8520049103276199215L;

    /** Atributo logManager. */
    private ILogManager logManager;

    /** Atributo objectManager. */
    private IObjectManager objectManager;

    /**
     * Instancia um novo LoginServiceImpl
     * 
     * @see LoginServiceImpl#LoginServiceImpl()
     */
    public LoginServiceImpl() {
        super();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * br.com.elnoza.web.custodia.service.business.login.ILoginService#criarSesssao
     * ()
     */
    public Boolean criarSesssao() {
        // The request supplies the remote address, port and User-Agent header copied onto the
        // session below.
        HttpServletRequest request = (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext()
                .getRequest();
        Boolean retorno = Boolean.FALSE;
        // Without a pending session from a prior validarAcesso call, nothing changes and FALSE is
        // returned.
        if (this.objectManager.getSessionAttribute("TEMP_USUARIO_LOGIN_ACESSO") != null) {
            SessaoCustodia sessao = (SessaoCustodia) this.objectManager
                    .getSessionAttribute("TEMP_USUARIO_LOGIN_ACESSO");

            // 360 minutes, so a new session lasts six hours.
            sessao.setPrazoDuracao(ILoginCustodiaConstants.TEMPO_MINUTOS_DURACAO_SESSAO);
            Canal canal = new Canal();
            canal.setCodigo(ILoginCustodiaConstants.CODIGO_CANAL_LOGIN);
            sessao.setTipoCanal(canal);
            sessao.setEnderecoIp(request.getRemoteAddr());
            sessao.setCodigoIdentificadorMaquina(request.getHeader("User-Agent"));
            sessao.setNumeroPorta(request.getRemotePort());

            // encerrarSessao is called before criarSessao, so a session already open for this user
            // is ended first.
            SessaoFactory.getSessaoCustodiaService().encerrarSessao();

            SessaoFactory.getSessaoCustodiaService().criarSessao(sessao);
            // The pending attribute is removed once used, so a second call in the same HTTP
            // session returns FALSE until validarAcesso runs again.
            this.objectManager.removeSessionAttribute("TEMP_USUARIO_LOGIN_ACESSO");

            // These four DATA_ attributes are cleared after the new session is created.
            this.objectManager.removeSessionAttribute("DATA_USUARIO_CUSTODIA");
            this.objectManager.removeSessionAttribute("DATA_PERFIL_CUSTODIA");
            this.objectManager.removeSessionAttribute("DATA_CHAVE_ACESSO_CUSTODIA");
            this.objectManager.removeSessionAttribute("DATA_EMPRESA_CUSTODIA");

            retorno = Boolean.TRUE;

        }

        return retorno;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * br.com.elnoza.web.custodia.service.business.login.ILoginService#
     * validarAcesso
     * (br.com.elnoza.web.custodia.service.business.suporteautenticacao
     * .bean.ChaveAcesso,
     * br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia)
     */
    public ChaveAcesso validarAcesso(ChaveAcesso pTipoAcesso, SessaoCustodia sessaoTemp) {

        // Any pending session from an earlier attempt is dropped first, so a failed attempt leaves
        // nothing for criarSesssao to pick up.
        this.objectManager.removeSessionAttribute("TEMP_USUARIO_LOGIN_ACESSO");
        ChaveAcessoUsuario retorno = null;
        Usuario usuario = new Usuario();
        try {
            HttpServletRequest request = (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext()
                    .getRequest();
            // Any other ChaveAcesso subtype skips all checks and gets null back, with the pending
            // attribute already removed.
            if (pTipoAcesso instanceof ChaveAcessoUsuario) {
                ChaveAcessoUsuario chaveUsuario = (ChaveAcessoUsuario) pTipoAcesso;

                boolean status = false;
                // The stored key for this login is the object that is filled in and returned. An
                // unknown login yields null and UsuarioInvalido.
                retorno = (ChaveAcessoUsuario) SuporteAutenticacaoFactory.getChaveAcessoService().obterChaveAcesso(
                        chaveUsuario.getLogin());
                if(retorno==null) {
                    throw new UsuarioInvalido();
                }
                Criptografia criptografia = Criptografia.getInstance();
                // The decrypted value must start with the HTTP session id. For example, with
                // session id "ABC" and decrypted text "ABCsecret", "secret" is the password that
                // is checked.
                String senhaAberta = criptografia.decriptografar(new String(chaveUsuario.getSenha()));
                // A senha recebida vem prefixada com o id da sessao HTTP
                String chaveHMAC = request.getSession().getId();
                // A mismatch in the prefix throws LoginServiceException before the password is
                // ever checked.
                if (chaveHMAC.equals(senhaAberta.substring(0, chaveHMAC.length()))) {
                    senhaAberta = new String(senhaAberta.substring(chaveHMAC.length(), senhaAberta.length()));
                } else {
                    throw new LoginServiceException("Erro na validação de Segurança. Chave HMAC diferente.");
                }
                retorno.setSenha(senhaAberta);

                status = SuporteAutenticacaoFactory.getChaveAcessoService().validarChaveAcesso(retorno);
                // When validation returns false, the blank Usuario created above is what gets set
                // on the temporary session, and it is still stored.
                if (status) {

                    usuario = DadosClienteFactory.getUsuarioService().obterUsuario(retorno);
                    this.validarUsuario(usuario);
                } 

                sessaoTemp.setUsuario(usuario);
        
                objectManager.setSessionAttribute("TEMP_USUARIO_LOGIN_ACESSO", sessaoTemp);

                // The key is read again by login, and only its attempt count is copied onto the
                // returned key, as stored after validation ran.
                retorno.setQtdTentativasAcesso(SuporteAutenticacaoFactory.getChaveAcessoService().obterChaveAcesso(
                        chaveUsuario.getLogin()).getQtdTentativasAcesso());

            }
            return retorno;
        } catch (ChaveAcessoSenhaExpiradaException chaveAcessoSenhaExpiradaException) {
            // On an expired password, the user is still loaded and a pending session marked
            // EXPIRADA is stored before the same exception is rethrown. A later criarSesssao call
            // would therefore build a session with that status.
            usuario = DadosClienteFactory.getUsuarioService().obterUsuario(retorno);
            sessaoTemp.setUsuario(usuario);
            sessaoTemp.setStatus(StatusSessao.EXPIRADA);

            objectManager.setSessionAttribute("TEMP_USUARIO_LOGIN_ACESSO", sessaoTemp);
            throw chaveAcessoSenhaExpiradaException;
        } catch (CriptografiaException e) {
            // This error is logged through the factory's log manager, not the injected logManager
            // field. The caller gets a LoginServiceException with a fixed message, and the
            // original cause is not attached.
            BradescoCommonServiceFactory.getLogManager().error(this, e);
            throw new LoginServiceException("Erro ao descriptografar senha.");
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * br.com.elnoza.web.custodia.service.business.login.ILoginService#
     * validarAcesso
     * (br.com.elnoza.web.custodia.service.business.dadoscliente.bean
     * .Usuario,
     * br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia)
     */
    public void validarAcesso(Usuario usuario, SessaoCustodia sessaoTemp) throws LoginServiceException {

        // Only the number of the passed user is used. The argument is replaced by the record
        // loaded from the user service.
        usuario = DadosClienteFactory.getUsuarioService().obterUsuario(usuario.getNumero());

        // Failures here throw before the pending session is stored, so no session attribute is
        // set.
        this.validarUsuario(usuario);

        sessaoTemp.setUsuario(usuario);
        // Set da sessãoTemp.
        this.objectManager.setSessionAttribute("TEMP_USUARIO_LOGIN_ACESSO", sessaoTemp);

    }

    /**
     * Valida o horario de acesso permitido e a situacao do usuario.
     * 
     * @param usuario
     *            the usuario
     */
    private void validarUsuario(Usuario usuario) {
        // A time window applies only when both start and end hours are set. Otherwise only the
        // situation check below runs.
        if (usuario.getHoraInicioAcessoPermitido() != null && usuario.getHoraTerminoAcessoPermitido() != null) {

            Date dataAtual = new Date();
            // Each bound is today's date and the current seconds, with hour and minute taken from
            // the user's limits. Only the time of day is compared.
            Date horaInicio = new Date();
            Date horaTermino = new Date();

            horaInicio.setHours(usuario.getHoraInicioAcessoPermitido().getHours());
            horaInicio.setMinutes(usuario.getHoraInicioAcessoPermitido().getMinutes());

            horaTermino.setHours(usuario.getHoraTerminoAcessoPermitido().getHours());
            horaTermino.setMinutes(usuario.getHoraTerminoAcessoPermitido().getMinutes());

            // For a window of 08:00 to 18:00, a login at 19:30 is after horaTermino and is
            // rejected, while one at 12:00 passes.
            if (dataAtual.before(horaInicio) || dataAtual.after(horaTermino)) {

                throw new DadosClienteServiceException("Acesso não permitido. Usuário Número: ["
                        + usuario.getNumero() + " Inicio Horário Permitido: "
                        + usuario.getHoraInicioAcessoPermitido() + " Fim Horário Permitido: "
                        + usuario.getHoraTerminoAcessoPermitido());

            }
        }

        // Any situation other than ATIVO is rejected, including one read outside an allowed window
        // check. A null situation would throw on equals.
        if (!usuario.getSituacao().equals(StatusSituacaoUsuario.ATIVO)) {
            throw new DadosClienteServiceException("Acesso não permitido. Status do Usuário Número: ["
                    + usuario.getNumero() + "," + usuario.getSituacao() + "]");

        }

    }

    /**
     * Set: logManager.
     * 
     * @param pLogManager
     *            the log manager
     */
    public void setLogManager(ILogManager pLogManager) {
        // The injected logManager is stored but not used by the methods shown; errors are logged
        // through BradescoCommonServiceFactory instead.
        this.logManager = pLogManager;
    }

    /**
     * Set: objectManager.
     * 
     * @param pObjectManager
     *            the object manager
     */
    public void setObjectManager(IObjectManager pObjectManager) {
        // Every method except validarUsuario reads or writes session attributes through this
        // manager, so it must be set first.
        this.objectManager = pObjectManager;
    }
}
