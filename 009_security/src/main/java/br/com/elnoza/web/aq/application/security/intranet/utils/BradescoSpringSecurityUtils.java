package br.com.elnoza.web.aq.application.security.intranet.utils;

import br.com.elnoza.web.aq.application.security.utils.BradescoSecurityUtils;

import org.springframework.security.Authentication;
import org.springframework.security.context.SecurityContext;

/**
 * Utilidade para operações sobre objetos de segurança do Spring.
 * 
 */
public class BradescoSpringSecurityUtils {
	
    /**
     * Construtor protegido da classe utilitária.
     */
    protected BradescoSpringSecurityUtils() {
    }

    /**
     * Recupera o identificador (Principal) do usuário atualmente logado na
     * aplicação.
     * 
     * @return identificador (String) do usuário.
     */
    public static String getPrincipal() {
        // Every method in this class passes straight through to BradescoSecurityUtils, so
        // behaviour such as returning null when nobody is logged in comes from there.
        return BradescoSecurityUtils.getPrincipal();
    }

    /**
     * @return the credential
     */
    public static String getCredential() {
        return BradescoSecurityUtils.getCredential();
    }
    
	/**
	 * Verifica se o usuário corrente (obtido a partir do contexto) está
	 * autenticado e no escopo do papel indicado.
	 * 
	 * @param role
	 *            Papel para o qual se está verificando o usuário
	 * @return <code>true</code> Se o usuário está autenticado e em escopo.
	 * <code>false</code> Caso contrário.
	 */
	public static boolean isUserInRole(String role) {
	    // The answer, including the case with no authenticated user, is decided entirely by
	    // BradescoSecurityUtils.
	    return BradescoSecurityUtils.isUserInRole(role);
	}
	
	/**
	 * Obtem as informações de autenticação do usuário corrente (obtido a partir
	 * do contexto).
	 * 
	 * @return Informações de autenticação do usuário corrente.
	 */
	public static Authentication getAuthentication() {
	    return BradescoSecurityUtils.getAuthentication();
	}

	/**
	 * Obtem o contexto de segurança do Bradesco.
	 * 
	 * @return Contexto de segurança do Bradesco.
	 */
	public static SecurityContext getSecureContext() {
	    return BradescoSecurityUtils.getSecureContext();
	}
}
