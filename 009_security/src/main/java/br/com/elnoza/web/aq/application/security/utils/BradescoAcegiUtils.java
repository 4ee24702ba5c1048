package br.com.elnoza.web.aq.application.security.utils;

import org.springframework.security.Authentication;
import org.springframework.security.context.SecurityContext;

/**
 * Classe de Utils de Segurança com o framework Acegi
 */
public class BradescoAcegiUtils {

    /**
     * Protected so the class is not instantiated directly but can still be subclassed; all members
     * are static.
     */
    protected BradescoAcegiUtils() {
    }
    
    /**
     * Retorna o nome ou literal do principal autenticado.
     *
     * @return o nome definido pela autenticação acegi
     */
    public static String getPrincipal() {
        // Each method delegates to BradescoSecurityUtils, so both classes always give the same
        // results.
        return BradescoSecurityUtils.getPrincipal();
    }

    /**
     * Retorna a credencial como string
     *
     * @return a credencial como string
     */
    public static String getCredential() {
        return BradescoSecurityUtils.getCredential();
    }

    /**
     * Verifica se o usuário autenticado possui autoridade para o papel defindo pelo parametro
     *
     * @param role papel a ser validado
     * @return true, se o usuario possui a autoridade ou false, caso contrario
     */
    public static boolean isUserInRole(String role) {
        return BradescoSecurityUtils.isUserInRole(role);
    }

    /**
     * Retorna a autenticacao acegi
     *
     * @return a autenticacao acegi
     */
    public static Authentication getAuthentication() {
        return BradescoSecurityUtils.getAuthentication();
    }

    /**
     * Retorna o contexto de segurança do acegi
     *
     * @return o contexto de segurança
     */
    public static SecurityContext getSecureContext() {
        return BradescoSecurityUtils.getSecureContext();
    }
}
