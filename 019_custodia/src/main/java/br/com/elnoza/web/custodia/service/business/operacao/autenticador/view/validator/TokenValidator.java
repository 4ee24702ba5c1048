/*
 * Checks a one-time password submitted in the authenticator form. The submitted value is decrypted
 * and must start with the control string kept in the custody session. The digits after that prefix
 * are parsed and checked against the security device that AutenticadorBean.iniciar stored in
 * DadosAutenticadorBean. Every rejection records the message summary in AutenticadorBean, adds the
 * message under the id blocoAutenticador and throws ValidatorException, which marks the field
 * invalid.
 */
package br.com.elnoza.web.custodia.service.business.operacao.autenticador.view.validator;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.custodia.service.business.operacao.autenticador.AutenticadorBean;
import br.com.elnoza.web.custodia.service.business.operacao.autenticador.DadosAutenticadorBean;
import br.com.elnoza.web.custodia.service.business.operacao.autenticador.UtilsBean;
import br.com.elnoza.web.custodia.service.business.sessao.SessaoFactory;
import br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.SuporteAutenticacaoFactory;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.DispositivoSeguranca;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.Validator;
import javax.faces.validator.ValidatorException;

import util.criptografia.Criptografia;
import util.criptografia.CriptografiaException;

/**
 * Componente que valida o token gerado por um dispositivo de segurança no Autenticador.
 * 
 */
public class TokenValidator implements Validator {

    /*
     * Valida Token.
     * 
     * @param context
     *            Contexto.
     * @param component
     *            Componente.
     * @param value
     *            Token.
     * @throws ValidatorException
     *             Erro de Validacao.
     */
    public void validate(FacesContext context, UIComponent component, Object value) throws ValidatorException {

        try {
            SessaoCustodia sessao = SessaoFactory.getSessaoCustodiaService().obterSessao();
            // Relies on iniciar having run first in the same scope; otherwise no device is stored
            // here.
            DispositivoSeguranca dispositivoSeguranca = DadosAutenticadorBean.getInstance().getDispositivoSeguranca();
            boolean valida = false;

            Criptografia criptografia = Criptografia.getInstance();
            // The cast fails with ClassCastException when the component's value is not a String,
            // which the first catch turns into the generic service-unavailable message.
            String cripto = criptografia.decriptografar(new String((String) value));
            String ctrl = sessao.getControle();

            // The decrypted text is the control string followed by the code: with control AB12,
            // the text AB12123456 passes this check and leaves 123456.
            if (!ctrl.equals(cripto.substring(0, ctrl.length()))) {
                FacesMessage message = new FacesMessage(
                        "Erro na validação de Segurança. Chave HMAC diferente. Recebida:["
                                + cripto.substring(0, ctrl.length()) + "]");
                AutenticadorBean.getInstance().setErrorMessage(message.getSummary());
                context.addMessage("blocoAutenticador", message);
                throw new ValidatorException(message);
            }

            cripto = new String(cripto.substring(ctrl.length(), cripto.length()));
            // Integer.valueOf drops leading zeros, so 012345 becomes 12345; input that is not
            // digits, or is too long for an int, raises NumberFormatException, which is handled
            // below.
            Integer otp = Integer.valueOf(cripto);
            // The device service decides whether the code matches; a false result is reported with
            // the bundle's token error message.
            valida = SuporteAutenticacaoFactory.getDispositivoSegurancaService().validarDispositivoSeguranca(
                    dispositivoSeguranca, otp);

            if (!valida) {
                FacesMessage message = new FacesMessage(UtilsBean
                        .retornarResourceBundle("error.cali.sevice.business.suporteautenticacao.dispositivoseguranca.token.2"));
                AutenticadorBean.getInstance().setErrorMessage(message.getSummary());
                context.addMessage("blocoAutenticador", message);
                throw new ValidatorException(message);
            }

        } catch (ClassCastException e) {
            // The ValidatorExceptions thrown above are not of these three types, so they pass
            // straight out. Only cast, number and decryption errors reach these handlers, and each
            // is logged and reported as the generic service-unavailable message.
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
            BradescoCommonServiceFactory.getLogManager().error(this, e);
            FacesMessage message = new FacesMessage(UtilsBean.retornarResourceBundle("erro_servico_indisponivel"));
            AutenticadorBean.getInstance().setErrorMessage(message.getSummary());
            context.addMessage("blocoAutenticador", message);
            throw new ValidatorException(message);
        }
    }
}
