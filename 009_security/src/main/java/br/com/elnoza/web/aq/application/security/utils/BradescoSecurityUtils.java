package br.com.elnoza.web.aq.application.security.utils;

import org.springframework.security.Authentication;
import org.springframework.security.GrantedAuthority;
import org.springframework.security.context.SecurityContext;
import org.springframework.security.context.SecurityContextHolder;
import org.springframework.security.userdetails.UserDetails;

/**
 * Classe de Utils de Segurança com o framework Acegi
 */
public class BradescoSecurityUtils {

    /**
     * Protected constructor: a static utility that subclasses may still extend.
     */
    protected BradescoSecurityUtils() {
    }
    
    /**
     * Retorna o nome ou literal do principal autenticado.
     *
     * @return o nome definido pela autenticação acegi
     */
    public static String getPrincipal() {
        // Null when no authentication is in the current security context or when the principal
        // itself is null.
        Authentication authentication = getAuthentication();
        if (authentication != null) {
            Object principal = authentication.getPrincipal();
            // A UserDetails principal yields its username; any other principal falls back to
            // toString, e.g. a plain String name.
            if (principal instanceof UserDetails) {
                UserDetails userDetails = (UserDetails) principal;
                return userDetails.getUsername();
            } else {
                if (principal != null) {
                    return principal.toString();
                }
            }
        }
        return null;
    }

    /**
     * Retorna a credencial como string
     *
     * @return a credencial como string
     */
    public static String getCredential() {
        Authentication authentication = getAuthentication();
        if (authentication != null) {
            Object credentials = authentication.getCredentials();
            if (credentials != null) {
                // Credentials are turned into text with toString, so non-string credentials give
                // their object text form.
                return credentials.toString();
            }
        }
        return null;
    }

    /**
     * Verifica se o usuário autenticado possui autoridade para o papel defindo pelo parametro
     *
     * @param role papel a ser validado
     * @return true, se o usuario possui a autoridade ou false, caso contrario
     */
    public static boolean isUserInRole(String role) {
        Authentication authentication = getAuthentication();
        if (authentication != null) {
            GrantedAuthority[] grantedAuthorities = authentication.getAuthorities();
            // An authentication with no authorities, or a null role, yields false rather than an
            // error.
            return checkGrantedAuthority(grantedAuthorities, role);
        }
	    return false;
	}

    /**
     * Compara o array de GrantedAuthority com o parametro role, avaliando se
     * algum GrantedAuthority é igual ao role
     *
     * @param grantedAuthorities o array de GrantedAuthority
     * @param role o role a ser validado
     * @return true, se o usuario possui a autoridade ou false, caso contrario
     */
	private static boolean checkGrantedAuthority(GrantedAuthority[] grantedAuthorities, String role) {
        if (grantedAuthorities != null && role != null) {
            for (int i = 0; i < grantedAuthorities.length; i++) {
                GrantedAuthority grantedAuthority = grantedAuthorities[i];
                // Exact, case-sensitive match: "ROLE_A" does not match "role_a". A null entry in
                // the array would throw here.
                if (role.equals(grantedAuthority.getAuthority())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

	/**
     * Retorna a autenticacao acegi
     *
     * @return a autenticacao acegi
     */
    public static Authentication getAuthentication() {
        // The context is per thread as held by SecurityContextHolder, so the result depends on the
        // calling thread.
        SecurityContext secureContext = SecurityContextHolder.getContext();
        return secureContext.getAuthentication();
    }
    
    /**
     * Retorna o contexto de segurança do acegi
     *
     * @return o contexto de segurança
     */
    public static SecurityContext getSecureContext() {
        SecurityContext secureContext = SecurityContextHolder.getContext();
        return secureContext;
    }
}
