/*
 * Checks the user's password typed in the authenticator form. As in TokenValidator, the submitted
 * value is decrypted and must begin with the session's control string. The rest of the value is
 * the plain password, checked against the password held by the user's access key. Rejections
 * record the message summary in AutenticadorBean, add the message under the id blocoAutenticador
 * and throw ValidatorException.
 */
package br.com.elnoza.web.custodia.service.business.operacao.autenticador.view.validator;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.custodia.service.business.operacao.autenticador.AutenticadorBean;
import br.com.elnoza.web.custodia.service.business.operacao.autenticador.UtilsBean;
import br.com.elnoza.web.custodia.service.business.sessao.SessaoFactory;
import br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.SuporteAutenticacaoFactory;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcesso;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcessoUsuario;
import br.com.elnoza.web.custodia.util.encrypt.HashPassword;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.Validator;
import javax.faces.validator.ValidatorException;

import util.criptografia.Criptografia;
import util.criptografia.CriptografiaException;

/**
 * Componente que realiza a Autenticação do Usuário com Senha.
 * 
 */
public class UsuarioSenhaValidator implements Validator {

    /* (non-Javadoc)
     * @see javax.faces.validator.Validator#validate(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.Object)
     *
     * Valida Senha.
     * 
     * @param context
     *            Contexto.
     * @param component
     *            Componente.
     * @param value
     *            Senha.
     * @throws ValidatorException
     *             Erro de Validacao.
     */
    public void validate(FacesContext context, UIComponent component, Object value) throws ValidatorException {
        try {
            boolean valida = false;
            SessaoCustodia sessaoCustodia = SessaoFactory.getSessaoCustodiaService().obterSessao();
            Criptografia criptografia = Criptografia.getInstance();
            // A non-String value fails this cast with ClassCastException, reported as the generic
            // service-unavailable message.
            String senha = criptografia.decriptografar(new String((String) value));
            String ctrl = sessaoCustodia.getControle();

            // The first ctrl.length() characters must equal the control string exactly, or the
            // value is rejected before any password check.
            if (!ctrl.equals(senha.substring(0, ctrl.length()))) {
                FacesMessage message = new FacesMessage(
                        "Erro na validação de Segurança. Chave HMAC diferente. Recebida:["
                                + senha.substring(0, ctrl.length()) + "]");
                AutenticadorBean.getInstance().setErrorMessage(message.getSummary());
                context.addMessage("blocoAutenticador", message);
                throw new ValidatorException(message);
            }

            // Strips the control prefix: with control AB12, the decrypted text AB12segredo leaves
            // segredo as the password to check.
            senha = new String(senha.substring(ctrl.length(), senha.length()));
            ChaveAcesso chaveAcesso = SuporteAutenticacaoFactory.getChaveAcessoService().obterChaveAcesso();
            // The second lookup takes the first one's result as input, so the two calls cannot be
            // swapped.
            chaveAcesso = SuporteAutenticacaoFactory.getChaveAcessoService().obterChaveAcesso(chaveAcesso);
            // Only a ChaveAcessoUsuario carries the stored password; any other key type, or null,
            // leaves valida false and ends in the authentication error below.
            if ((Object) chaveAcesso instanceof ChaveAcessoUsuario) {
                // The typed password and the stored value go to HashPassword.checkPassword, whose
                // result alone decides acceptance.
                valida = HashPassword.checkPassword(senha, ((ChaveAcessoUsuario) (Object) chaveAcesso).getSenha());
            }

            // A wrong password is logged at info level and reported with the bundle's
            // user-authentication error rather than the generic one.
            if (!valida) {
                BradescoCommonServiceFactory.getLogManager().info(this, "Senha nao confere.");
                FacesMessage message = new FacesMessage(UtilsBean.retornarResourceBundle("erro_autenticacao_usuario"));
                AutenticadorBean.getInstance().setErrorMessage(message.getSummary());
                context.addMessage("blocoAutenticador", message);
                throw new ValidatorException(message);
            }

        } catch (ClassCastException e) {
            // Only cast, number and decryption errors reach these handlers, while the
            // ValidatorExceptions thrown above pass straight out. Cast and number errors give the
            // service-unavailable message.
            BradescoCommonServiceFactory.getLogManager().error(this, e);
            FacesMessage message = new FacesMessage(UtilsBean.retornarResourceBundle("erro_servico_indisponivel"));
            AutenticadorBean.getInstance().setErrorMessage(message.getSummary());
            context.addMessage("blocoAutenticador", message);
            throw new ValidatorException(message);
        } catch (NumberFormatException e) {
            BradescoCommonServiceFactory.getLogManager().error(this, e);
            FacesMessage message = new FacesMessage(UtilsBean.retornarResourceBundle("erro_servico_indisponivel"));
            AutenticadorBean.getInstance().setErrorMessage(message.getSummary());
            context.addMessage("blocoAutenticador", message);
            throw new ValidatorException(message);
        } catch (CriptografiaException e) {
            // Decryption failures get their own password-encryption message here, unlike in
            // TokenValidator, where they share the service-unavailable one.
            BradescoCommonServiceFactory.getLogManager().error(this, e);
            FacesMessage message = new FacesMessage(UtilsBean.retornarResourceBundle("erro_criptografia_senha"));
            AutenticadorBean.getInstance().setErrorMessage(message.getSummary());
            context.addMessage("blocoAutenticador", message);
            throw new ValidatorException(message);
        }
    }
}
