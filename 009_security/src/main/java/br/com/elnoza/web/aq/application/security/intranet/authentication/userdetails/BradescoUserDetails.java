package br.com.elnoza.web.aq.application.security.intranet.authentication.userdetails;

import br.com.elnoza.web.aq.application.security.bean.AuthenticationType;
import br.com.elnoza.web.aq.application.security.bean.Principal;
import br.com.elnoza.web.aq.application.security.intranet.utils.IntranetSecurityUtils;
import br.com.elnoza.web.aq.application.security.utils.SecurityUtils;

import java.util.Map;

import org.springframework.security.GrantedAuthority;
import org.springframework.util.Assert;

/**
 * Representa o usuario autenticado e autorizado do sistema.
 * 
 */
public class BradescoUserDetails extends
        br.com.elnoza.web.aq.application.security.authentication.userdetails.BradescoUserDetails {

    private static final long serialVersionUID = 9077341111067080032L;

    private Principal principal = null;

    private Object credencials = null;

    private Map mapDetails = null;

    private GrantedAuthority[] authorities = null;

    private boolean accountNonExpired = false;

    private boolean accountNonLocked = false;

    private boolean credentialsNonExpired = false;

    private boolean enabled = false;

    /**
     * Constroi o BradescoUserDetails
     * @param newPrincipal Principal
     * @param newCredencials Credenciais
     * @param newEnabled se o usuário está habilitado
     * @param newAccountNonExpired se a conta não está expirada
     * @param newCredentialsNonExpired se as credenciais não estão expiradas
     * @param newAccountNonLocked se a conta não está bloqueada
     * @param newAuthorities Authorities válidos para o usuário
     * @param newDetails Detalhes adicionais
     * @throws IllegalArgumentException Lançada caso algum dos argumentos obrigatórios possua o valor <code>null</code>
     */
    public BradescoUserDetails(
            Principal newPrincipal,
            Object newCredencials,
            boolean newEnabled,
            boolean newAccountNonExpired,
            boolean newCredentialsNonExpired,
            boolean newAccountNonLocked,
            GrantedAuthority[] newAuthorities,
            Map newDetails)
            throws IllegalArgumentException {
        // The superclass receives an empty AuthenticationType array; null checks here run only
        // after the superclass constructor, so a null principal or authorities reaches it first.
        super(newPrincipal, 
              new AuthenticationType[] { }, 
              newEnabled, 
              newAccountNonExpired, 
              newCredentialsNonExpired,
              newAccountNonLocked, 
              newAuthorities);

        // Credentials and details may be null; only the principal and the authorities array are
        // required.
        if ((newPrincipal == null) || (newAuthorities == null)) {
            throw new IllegalArgumentException(
                "O construtor n\u00e3o pode receber valores nulos");
        }

        this.principal = newPrincipal;
        this.credencials = newCredencials;
        this.mapDetails = newDetails;
        this.enabled = newEnabled;
        this.accountNonExpired = newAccountNonExpired;
        this.credentialsNonExpired = newCredentialsNonExpired;
        this.accountNonLocked = newAccountNonLocked;
        // Goes through setAuthorities so each element is checked for null as well; a null element
        // fails with an Assert exception naming its index.
        this.setAuthorities(newAuthorities);
    }

    /**
     * {@inheritDoc}
     */
    public Principal getPrincipal() {
        return this.principal;
    }

    /**
     * {@inheritDoc}
     */
    public GrantedAuthority[] getAuthorities() {
        return this.authorities;
    }

    /**
     * {@inheritDoc}
     */
    public String getRoles() {
        // Only reachable if a subclass skips setAuthorities, since the constructor rejects a null
        // array.
        if (authorities == null) {
            return null;
        }

        StringBuffer roles = new StringBuffer();
        String append = "";

        // Separator goes after every element but the last, e.g. three authorities A, B, C give "A,
        // B, C"; an empty array gives "".
        for (int i = 0; i < authorities.length; i++) {
            if (i < (authorities.length - 1)) {
                append = ", ";
            } else {
                append = "";
            }
            roles.append(authorities[i].getAuthority() + append);
        }

        return roles.toString();
    }

    /**
     * {@inheritDoc}
     */
    public String getPassword() {
        //Por questão de segurança o método sempre retornará null
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public String getUsername() {
        // Username is read from the principal detail "PRINCIPAL_USERNAME", not stored in a field
        // of its own.
        return IntranetSecurityUtils.getPrincipalDetail(
                "PRINCIPAL_USERNAME", this.principal);
    }

    /**
     * Obtém o nome completo do usuário.
     * @return Retorna o nome completo do usuário.
     */
    public String getUserFullName() {
        return IntranetSecurityUtils.getPrincipalDetail(
                   "NOME_COMPLETO", 
                   this.principal);
    }

    /**
     * {@inheritDoc}
     */
    public boolean isAccountNonExpired() {
        return accountNonExpired;
    }

    /**
     * {@inheritDoc}
     */
    public boolean isAccountNonLocked() {
        return accountNonLocked;
    }

    /**
     * {@inheritDoc}
     */
    public boolean isCredentialsNonExpired() {
        return credentialsNonExpired;
    }

    /**
     * {@inheritDoc}
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * {@inheritDoc}
     */
    protected void setAuthorities(GrantedAuthority[] newAuthorities) {
        Assert.notNull(newAuthorities,
            "O array de GrantedAuthority n\u00e3o pode ser nulo");

        for (int i = 0; i < newAuthorities.length; i++) {
            Assert.notNull(newAuthorities[i],
                "O elemento GrantedAuthority " + i
                        + " \u00e9 nulo - GrantedAuthority[] n\u00e3o pode conter elementos nulos");
        }

        // The caller's array is kept as is, not copied, so later changes to it show through
        // getAuthorities.
        this.authorities = newAuthorities;
    }

    /**
     * {@inheritDoc}
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(super.toString()).append(": ");
        sb.append("Principal: ").append(SecurityUtils.formatPrincipal(this.principal)).append(
                "; ");
        // Credentials are never written to the text, only a fixed placeholder.
        sb.append("Dados de autentica\u00e7\u00e3o: ").append("[PROTEGIDOS]; ");
        sb.append("Habilitado: ").append(this.enabled).append("; ");
        sb.append("Conta N\u00c3O expirada: ").append(this.accountNonExpired).append("; ");
        sb.append("Credenciais N\u00c3O expiradas: ").append(this.credentialsNonExpired).append("; ");
        sb.append("Conta N\u00c3O bloqueada: ").append(this.accountNonLocked).append("; ");

        // Shares the null branch with getRoles; an empty array prints the label with no entries.
        if (this.getAuthorities() != null) {
            sb.append("Perfis permitidos: ");
            for (int i = 0; i < this.getAuthorities().length; i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                sb.append(this.getAuthorities()[i].toString());
            }
        } else {
            sb.append("N\u00e3o existe nenhum perfil permitido");
        }

        return sb.toString();
    }

    /**
     * Obtém o Map de details
     * @return Retorna o Map de Details.
     */
    public Map getMapDetails() {
        return mapDetails;
    }

    /**
     * Método responsável por obter a credencial.
     * @return Retorna Object
     */
    public Object getCredencial() {
        return credencials;
    }

}
