package br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean;

/**
 * Chave de acesso por usuario (login) e senha.
 */
public class ChaveAcessoUsuario extends ChaveAcesso {

    private static final long serialVersionUID = 1L;

    /**
     * login is null until set. No format or length is checked here.
     */
    private String login;

    private String senha;

    /**
     * This is an Integer, unlike the parent's int qtdTentativasAcesso, so it can be null and
     * throws NullPointerException if unboxed unset.
     */
    private Integer quantidadeAcesso;

    /**
     * This is a primitive boolean, so an unset key reads as false.
     */
    private boolean autorizaRecebimentoEmail;

    /**
     * @return the login
     */
    public String getLogin() {
        return login;
    }

    /**
     * @param pLogin the login to set
     */
    public void setLogin(String pLogin) {
        this.login = pLogin;
    }

    /**
     * @return the senha
     */
    public String getSenha() {
        return senha;
    }

    /**
     * @param pSenha the senha to set
     */
    public void setSenha(String pSenha) {
        this.senha = pSenha;
    }

    /**
     * @return the quantidadeAcesso
     */
    public Integer getQuantidadeAcesso() {
        return quantidadeAcesso;
    }

    /**
     * @param pQuantidadeAcesso the quantidadeAcesso to set
     */
    public void setQuantidadeAcesso(Integer pQuantidadeAcesso) {
        this.quantidadeAcesso = pQuantidadeAcesso;
    }

    /**
     * @return the autorizaRecebimentoEmail
     */
    public boolean isAutorizaRecebimentoEmail() {
        // The is prefix follows the JavaBeans naming for boolean properties, so property-based
        // binding finds it.
        return autorizaRecebimentoEmail;
    }

    /**
     * @param pAutorizaRecebimentoEmail the autorizaRecebimentoEmail to set
     */
    public void setAutorizaRecebimentoEmail(boolean pAutorizaRecebimentoEmail) {
        this.autorizaRecebimentoEmail = pAutorizaRecebimentoEmail;
    }

}
