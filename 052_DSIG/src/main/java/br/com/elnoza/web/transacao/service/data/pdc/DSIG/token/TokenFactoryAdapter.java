/*
 * A final holder for an ITokenPDCAdapter that is supplied through its setter.
 */
package br.com.elnoza.web.transacao.service.data.pdc.DSIG.token;

public final class TokenFactoryAdapter {
    private ITokenPDCAdapter tokenPDCAdapter;

    public ITokenPDCAdapter getTokenPDCAdapter() {
        return tokenPDCAdapter;
    }

    public void setTokenPDCAdapter(ITokenPDCAdapter tokenPDCAdapter) {
        this.tokenPDCAdapter = tokenPDCAdapter;
    }
    
    private TokenFactoryAdapter() {
        super();
    }

    /**
     * Each call builds a new holder whose adapter stays null until setTokenPDCAdapter runs.
     */
    public static TokenFactoryAdapter getInstance() {
        return new TokenFactoryAdapter();
    }
}
