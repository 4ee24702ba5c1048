package br.com.elnoza.web.custodia.service.webservices.impl;

import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;
import br.com.elnoza.web.custodia.view.bean.PropConfig;

import java.io.IOException;
import java.util.Map;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;

/**
 * Fornece o usuário e a senha do UsernameToken das chamadas aos web services, lidos das chaves
 * webservices.header.usuario e webservices.header.senha do bean propConfig.
 */
public class CustomCallbackHandler implements CallbackHandler {

    /** Chave do usuário no propConfig. */
    public static final String CHAVE_USUARIO = "webservices.header.usuario";

    /** Chave da senha no propConfig. */
    public static final String CHAVE_SENHA = "webservices.header.senha";

    @Override
    public void handle(Callback[] callbacks) throws IOException, UnsupportedCallbackException {
        // Properties are read on every call, not kept, so the handler always uses the bean's
        // current values.
        Map<?, ?> propriedades = ((PropConfig) BradescoSpringUtils.getBeanById("propConfig")).getProperties();
        for (Callback callback : callbacks) {
            // Callbacks are filled in array order; an unknown type aborts after the earlier ones
            // were already set. A missing user key sets a null name.
            if (callback instanceof NameCallback) {
                ((NameCallback) callback).setName((String) propriedades.get(CHAVE_USUARIO));
            } else if (callback instanceof PasswordCallback) {
                // A missing key gives a null password instead of a NullPointerException.
                String senha = (String) propriedades.get(CHAVE_SENHA);
                ((PasswordCallback) callback).setPassword(senha == null ? null : senha.toCharArray());
            } else {
                throw new UnsupportedCallbackException(callback);
            }
        }
    }
}
