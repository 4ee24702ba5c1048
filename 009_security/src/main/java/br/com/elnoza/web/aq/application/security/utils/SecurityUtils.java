package br.com.elnoza.web.aq.application.security.utils;

import br.com.elnoza.web.aq.application.security.ApplicationType;
import br.com.elnoza.web.aq.application.security.ICoreSecurityManager;
import br.com.elnoza.web.aq.application.security.bean.Authentication;
import br.com.elnoza.web.aq.application.security.bean.AuthenticationType;
import br.com.elnoza.web.aq.application.security.bean.AuthenticationTypes;
import br.com.elnoza.web.aq.application.security.bean.Principal;
import br.com.elnoza.web.aq.application.security.bean.PrincipalDetail;
import br.com.elnoza.web.aq.application.security.bean.Roles;
import br.com.elnoza.web.aq.application.security.bean.SecurityToken;
import br.com.elnoza.web.aq.application.security.bean.Titular;
import br.com.elnoza.web.aq.application.security.bean.Titulars;
import br.com.elnoza.web.aq.application.security.identification.bean.IdentificationBacking;
import br.com.elnoza.web.aq.application.security.intranet.ISecurityManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.security.GrantedAuthority;
import org.springframework.security.GrantedAuthorityImpl;

/**
 * Utilitário para recuperar diversos elementos de segurança, tais como o nome da agência,
 * o número da conta, informação de acesso, etc.
 *
 */
public class SecurityUtils {

    /** MANAGED BEAN DE IDENTIFICAÇÃO DE USUÁRIO. */
    public static final String IDENTIFICATION_MANAGED_BEAN_ID = "IDENTIFICATION_BACKING";

    /** MANAGED BEAN DE AUTENTICAÇÃO COM FALHA. */
    public static final String AUTH_FAILURE_MANAGED_BEAN_ID   = "AUTH_FAILURE_BACKING";
    
    /** IDENTIFICADOR DE AGÊNCIA DO USUÁRIO. */
    public static final String PRINCIPAL_DETAIL_AGENCIA_ID    = "AGENCIA";

    /** IDENTIFICADOR DE CONTA DO USUÁRIO. */
    public static final String PRINCIPAL_DETAIL_CONTA_ID      = "CONTA";

    /** IDENTIFICADOR DE DIGITO VERIFICADOR DA CONTA DO USUÁRIO. */
    public static final String PRINCIPAL_DETAIL_DC_ID         = "DC";
    
    /** IDENTIFICADOR DE TITULAR DO USUÁRIO. */
    public static final String PRINCIPAL_DETAIL_TITULAR_ID         = "TITULAR_ID";

    /** IDENTIFICADOR DE CÓDIGO PDC. */
    public static final String PRINCIPAL_DETAIL_PDC_ID        = "PDC_ID";

    /** IDENTIFICADOR DE ATRIBUTO TECH ARQUITETURA. */
    public static final String PRINCIPAL_DETAIL_TECH_ARQ_ID   = "TECH_ARQ_ID";
    
    /**
     * Protected so only subclasses can create instances; every member is static.
     */
    protected SecurityUtils() {
    }
    

    /**
     * Formata o bean do principal de forma legivel.
     *
     * @param principal o bean do principal
     * @param excludeExtraDetails true indica que os extra detalhes nao devem ser incluidos nos dados formatados.
     *
     * @return string com o formato dos detalhes principais, como o nome do id mais o valor correspondente. e.g.:
     * id1:content1 - id2:content2
     */
    public static String formatPrincipal(final Principal principal, final boolean excludeExtraDetails) {
        // A null principal gives an empty string, not null, so callers may append the result
        // directly.
        StringBuffer formattedPrincipal = new StringBuffer();
        if (principal == null) {
            return formattedPrincipal.toString();
        }

        // Assumes getPrincipalDetail never returns null for a non-null principal, or the loop
        // throws.
        PrincipalDetail[] details = principal.getPrincipalDetail();
        for (int i = 0; i < details.length; i++) {
            boolean addDetail = true;
            if (excludeExtraDetails) {
                if (excludePrincipalDetail(details[i])) {
                    addDetail = false;    
                }
            }
            if (addDetail) {
                // The separator goes before every entry but the first, so skipped details leave no
                // stray " - ", e.g. "AGENCIA:1 - CONTA:2".
                if (formattedPrincipal.length() > 0) {
                    formattedPrincipal.append(" - ");
                }
                formattedPrincipal.append(details[i].getId() + ":" + details[i].getContent());
            }
        }
        return formattedPrincipal.toString();
    }

    /**
     * Formata o bean do principal de forma legivel.
     *
     * @param principal o bean do principal
     *
     * @return string com o formato dos detalhes principais, como o nome do id mais o valor correspondente. e.g.:
     * id1:content1 - id2:content2
     */
    public static String formatPrincipal(final Principal principal) {
        return formatPrincipal(principal, false);
    }

    /**
     * Verifica se o detalhe do principal nao deve ser incluido na formatacao do inicio do nome de usuario. 
     *
     * @param principalDetail o bean de detalhes principais
     * @return true se o principalDetail deve ser excluido, false caso contrario
     */
    private static boolean excludePrincipalDetail(final PrincipalDetail principalDetail) {

        // PDC_ID and TECH_ARQ_ID are the only details dropped when excludeExtraDetails is true; a
        // null id is kept.
        if (PRINCIPAL_DETAIL_PDC_ID.equals(principalDetail.getId())) {
            return true;
        }
        if (PRINCIPAL_DETAIL_TECH_ARQ_ID.equals(principalDetail.getId())) {
            return true;
        }

        
        return false;
    }


    /**
     * Formata os AuthenticationTypes.
     *
     * @param authTypes os AuthenticationTypes
     *
     * @return string com o formato de todos os tipos de autenticação, como o nome do id mais o valor correspondente. e.g.:
     * id1:content1 - id2:content2
     */
    public static String formatAuthenticationTypes(final AuthenticationType[] authTypes) {
        StringBuffer formattedString = new StringBuffer();
        if (authTypes == null) {
            return formattedString.toString();
        }
        
        // The separator is chosen by position, so with two entries the result is "a:1 - b:2" and
        // has no trailing dash.
        String append = "";
        for (int i = 0; i < authTypes.length; i++) {
            if (i < authTypes.length-1) {
                append = " - ";
            } else {
                append = "";
            }
            formattedString.append(authTypes[i].getId() + ":" + authTypes[i].getContent() + append);
        }
        
        return formattedString.toString();
    }

    /**
     * Intranet/Internet
     * Cria um objeto {@link PrincipalDetail} a partir do <strong>id</strong> e do <strong>valor</strong> fornecidos.
     *
     * @param id identificador do {@link PrincipalDetail}
     * @param detail valor do {@link PrincipalDetail}
     * @return {@link PrincipalDetail} criado a partir do <strong>id</strong> e do <strong>valor</strong> fornecidos
     */
    public static PrincipalDetail createPrincipalDetail(final String id, final String detail) {
        final PrincipalDetail principalDetail = new PrincipalDetail();

        principalDetail.setId(id);
        principalDetail.setContent(detail);

        return principalDetail;
    }

    /**
     * Cria um objeto {@link AuthenticationType} a partir do <strong>id</strong> e do <strong>valor</strong> fornecidos.
     *
     * @param id identificador do {@link AuthenticationType}
     * @param value valor do {@link AuthenticationType}
     * @return {@link AuthenticationType} criado a partir do <strong>id</strong> e do <strong>valor</strong> fornecidos
     */
    public static AuthenticationType createAuthenticationType(final String id, final String value) {
        final AuthenticationType authType = new AuthenticationType();

        authType.setId(id);
        authType.setContent(value);

        return authType;
    }

    /**
     * Intranet/Internet
     * Pesquisa no principal fornecido o {@link PrincipalDetail} do <strong>id</strong> informado.
     *
     * @param id identificador do detalhe do principal
     * @param principal {@link Principal} em que se deseja pesquisar
     * @return valor do detalhe do principal
     */
    public static String getPrincipalDetail(final String id, final Principal principal) {
        if (principal == null) {
            // An empty string means either a null principal or no match, so callers cannot tell
            // those apart from an empty value.
            return "";
        }

        final PrincipalDetail[] details = principal.getPrincipalDetail();
        for (int i = 0; i < details.length; i++) {
            final PrincipalDetail pd = principal.getPrincipalDetail(i);
            // A detail with a null id throws here; the first match wins if ids repeat.
            if (pd.getId().equals(id)) {
                return pd.getContent();
            }
        }
        return "";
    }

    /**
     * Intranet/Internet
     * Pesquisa no bean {@link Titulars} fornecido o {@link Titular} do <strong>id</strong> informado.
     *
     * @param titularId identificador do {@link Titular}
     * @param titulars bean {@link Titulars} em que se deseja pesquisar
     * @return {@link Titular}
     */
    public static Titular getSelectedTitular(final String titularId, final Titulars titulars) {
        // Null Titulars, a null array or a count of zero or less all yield null, as does no match.
        if (titulars == null || titulars.getTitular() == null || titulars.getTitularCount() <= 0) {
            return null;
        }
        
        for (int i = 0; i < titulars.getTitularCount(); i++) {
            final Titular titular = titulars.getTitular(i);
            // Compares the stored id to titularId, so a null titularId only returns null, but a
            // titular with a null id throws.
            if (titular.getId().equals(titularId)) {
                return titular;
            }
        }
        return null;
    }


    /**
     * Recupera parametros comuns para implementacoes de ISecurityManager e formata-os em um array
     * de String. Contem o seguinte:
     *
     * <ul>
     *   <li>String que contem os detalhes do principal formatado
     *   <li>String que contem os detalhes do authenticationTypes formatado
     * </ul>
     *
     * @param principal o principal para formatar em string
     * @param authenticationTypes os tipos de autenticacao para formatar em string
     *
     * @return array com os parametros formatados
     */
    public static String[] getParamsAsFormattedArray(final Principal principal, final AuthenticationType[] authenticationTypes) {
        // Order is fixed: index 0 is the formatted principal with all details, index 1 the
        // authentication types.
        String[] params = {formatPrincipal(principal),
                           formatAuthenticationTypes(authenticationTypes)};
        return params;
    }

    /**
     * Intranet/Internet
     * Recupera o array dos bean {@link AuthenticationType} do titular de identificador e dados fornecidos.
     *
     * @param titularID identificador utilizado para pesquisar o titular desejado
     * @param titulars agrupador de titulares do usuário
     * @return bean {@link AuthenticationType} do titular em questão
     */
    public static AuthenticationType[] getAuthenticationTypesForTitular(final String titularID, final Titulars titulars) {
        final Titular titularSelected = getSelectedTitular(titularID, titulars);

        return getAuthenticationTypesForTitular(titularSelected);
    }

    /**
     * Intranet/Internet
     * Recupera o array dos bean {@link AuthenticationType} do titular desejado. 
     *
     * @param titular titular que se deseja pesquisar
     * @return bean {@link AuthenticationType} do titular em questão
     */
    public static AuthenticationType[] getAuthenticationTypesForTitular(final Titular titular) {
        final AuthenticationType[] authTypeSelected;

        if (titular == null) {
            // Missing titular, authentication or type list all give an empty array, so callers can
            // loop without null checks.
            authTypeSelected = new AuthenticationType[0];
        } else {
            final Authentication auth = titular.getAuthentication();
            if (auth == null) {
                authTypeSelected = new AuthenticationType[0];
            } else {
                final AuthenticationTypes authenticationTypesReturned = auth.getAuthenticationTypes();
                if (authenticationTypesReturned == null) {
                    authTypeSelected = new AuthenticationType[0];
                } else {
                    // The array is passed on as returned, and it can still be null if the bean
                    // holds none.
                    authTypeSelected = authenticationTypesReturned.getAuthenticationType();
                }
            }
        }

        return authTypeSelected;
    }
    
    /**
     * Intranet/Internet
     * Recupera o array dos GrantedAuthority ({@link Roles}) do titular de identificador e dados fornecidos.
     *
     * @param titularID identificador utilizado para pesquisar o titular desejado
     * @param titulars agrupador de titulares do usuário
     * @return bean GrantedAuthority do usuario
     */
    public static GrantedAuthority[] getGrantedAuthoritiesForTitular(final String titularID, final Titulars titulars) {
        final Titular titularSelected = getSelectedTitular(titularID, titulars);

        return getGrantedAuthoritiesForTitular(titularSelected);
    }

    /**
     * Intranet/Internet
     * Recupera o array dos GrantedAuthority ({@link Roles}) do titular desejado. 
     *
     * @param titular titular que se deseja pesquisar
     * @return bean GrantedAuthority do usuario
     */
    public static GrantedAuthority[] getGrantedAuthoritiesForTitular(final Titular titular) {
        final GrantedAuthority[] authorities;

        if (titular == null) {
            authorities = new GrantedAuthority[0];
        } else {
            final Authentication auth = titular.getAuthentication();
            if (auth == null) {
                authorities = new GrantedAuthority[0];
            } else {
                final Roles roles = auth.getRoles();
                if (roles == null) {
                    authorities = new GrantedAuthority[0];
                } else {
                    // One authority per role string, in the same order as the roles.
                    authorities = new GrantedAuthority[roles.getRole().length];
                    
                    for (int i=0; i < roles.getRole().length; i++) {
                       String role = roles.getRole(i);  
                       authorities[i] = new GrantedAuthorityImpl(role);
                    }
                    
                }
            }
        }

        return authorities;
    }    

    /**
     * Intranet/Internet
     * Este método mantém o componente de segurança "desacoplado", isto é, sem ter acesso direto ao 
     * <strong>mecanismo de autenticação</strong> que possivelmente está sendo utilizado pela aplicação 
     * (por exemplo, o <i>SessionListener</i> do WebSphere).
     * <p>
     * Publica o {@link SecurityToken} na sessão.
     *
     * @param token {@link SecurityToken} a ser publicado
     * @param req {@link ServletRequest} corrente que contém a sessão atual
     */
    public static void publishSecurityTokenManagedBean(final SecurityToken token,
                                                       final ServletRequest req) {

        // Non-HTTP requests are ignored silently; getSession creates a session if none exists yet.
        if (req instanceof HttpServletRequest) {
            final HttpServletRequest httpReq = (HttpServletRequest) req;
            final HttpSession httpSess = httpReq.getSession();

            final IdentificationBacking managedBean = new IdentificationBacking();
            managedBean.setSecurityToken(token);

            // Each call stores a new backing bean and replaces any earlier one under the same key.
            httpSess.setAttribute(IDENTIFICATION_MANAGED_BEAN_ID, managedBean);
        }
    }

    /**
     * Intranet/Internet
     * Este método mantém o componente de segurança "desacoplado", isto é, sem ter acesso direto ao
     * <strong>mecanismo de autenticação</strong> que possivelmente está sendo utilizado pela aplicação
     * (por exemplo, o <i>SessionListener</i> do WebSphere).
     * <p>
     * Recupera o {@link SecurityToken}.
     *
     * @param req {@link ServletRequest} corrente que contém a sessão atual
     * @return {@link SecurityToken} ou <i>null</i> caso o {@link SecurityToken} não seja encontrado
     */
    public static SecurityToken retrieveSecurityTokenManagedBean(final ServletRequest req) {
        SecurityToken securityTokenBean = null;

        if (req instanceof HttpServletRequest) {
            final HttpServletRequest httpReq = (HttpServletRequest) req;
            final HttpSession httpSess = httpReq.getSession();

            final Object managedBeanObj = httpSess.getAttribute(IDENTIFICATION_MANAGED_BEAN_ID);
            // A missing attribute or one of another type yields null.
            if (managedBeanObj instanceof IdentificationBacking) {
                final IdentificationBacking backing = (IdentificationBacking) managedBeanObj;
                securityTokenBean = backing.getSecurityToken();
            }
        }
        return securityTokenBean;
    }

    /**
     * Intranet/Internet
     * Este metodo mantem o componente de seguranca "desacoplado", isto e, sem ter acesso direto ao
     * <strong>mecanismo de autenticacao</strong> que possivelmente esta sendo utilizado pela aplicacao
     * (por exemplo, o <i>SessionListener</i> do WebSphere).
     * <br>
     * <p>Seta como nulo o {@link SecurityToken}.</p>
     * @param req {@link ServletRequest} corrente que contem a sessao atual
     */
    public static void removeSecurityTokenManagedBean(final ServletRequest req) {
        if (req instanceof HttpServletRequest) {
            final HttpServletRequest httpReq = (HttpServletRequest) req;
            final HttpSession httpSess = httpReq.getSession();

            // The token is cleared but the bean is kept; if none was stored, null is set again,
            // which removes the attribute.
            Object managedBeanObj = httpSess.getAttribute(IDENTIFICATION_MANAGED_BEAN_ID);
            if (managedBeanObj instanceof IdentificationBacking) {
                final IdentificationBacking backing = (IdentificationBacking) managedBeanObj;
                backing.setSecurityToken(null);
            }
            // Adiciona o bean a session
            httpSess.setAttribute(IDENTIFICATION_MANAGED_BEAN_ID, managedBeanObj);
        }
    }
    
    /**
     * Intranet/Internet
     * Pesquisa no principal fornecido o {@link PrincipalDetail} do <strong>id</strong> informado.
     *
     * @param id identificador do detalhe do principal
     * @param principal {@link Principal} em que se deseja pesquisar
     * @return posicao do detalhe do principal
     */
    public static int getPrincipalDetailPosition(final String id, final Principal principal) {
        // -1 means no principal or no match; on a match the index is the one used by
        // getPrincipalDetail(i).
        if (principal == null) {
            return -1;
        }

        final PrincipalDetail[] detailArray = principal.getPrincipalDetail();
        for (int i = 0; i < detailArray.length; i++) {
            final PrincipalDetail pd = principal.getPrincipalDetail(i);
            if (pd.getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Intranet/Internet
     * Retorna o Security Manager da Intranet
     *
     * @return o Security Manager da Intranet
     */
    public static ISecurityManager getIntranetSecurityManager() {
        final ICoreSecurityManager securityManager = BradescoCommonServiceFactory.getSecurityManager();

        // Null when the active manager is not the intranet type; the instanceof check already
        // rejects null.
        if (securityManager != null && securityManager instanceof ISecurityManager) {
            return (ISecurityManager) securityManager;
        } else {
            return null;
        }
    }

    /**
     * Intranet/Internet
     * Retorna o Security Manager da Internet
     *
     * @return o Security Manager da Internet
     */
    public static br.com.elnoza.web.aq.application.security.ISecurityManager getInternetSecurityManager() {
        final ICoreSecurityManager securityManager = BradescoCommonServiceFactory.getSecurityManager();

        // Same check against the internet interface; a manager implementing both interfaces is
        // returned by both methods.
        if (securityManager != null && securityManager instanceof br.com.elnoza.web.aq.application.security.ISecurityManager) {
            return (br.com.elnoza.web.aq.application.security.ISecurityManager) securityManager;
        } else {
            return null;
        }
    }

    /**
     * Intranet/Internet
     * Retorna se o Security Manager atual é da Internet
     *
     * @return true se o Security Manager é da Internet
     */
    public static boolean isInternetSecurityManager() {
        final ICoreSecurityManager securityManager = BradescoCommonServiceFactory.getSecurityManager();

        // Unlike the two getters above, this throws if the factory returns no manager.
        if (ApplicationType.INTERNET.equals(securityManager.getApplicationType())) {
            return true;
        } else {
            return false;
        }
    }
}
