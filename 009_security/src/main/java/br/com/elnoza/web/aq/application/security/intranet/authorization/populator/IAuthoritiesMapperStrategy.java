package br.com.elnoza.web.aq.application.security.intranet.authorization.populator;

import java.util.Set;

import org.springframework.security.GrantedAuthority;

/**
 * Interface para estrategias de mapeadores de perfis (Autorizacoes)
 * 
 */
public interface IAuthoritiesMapperStrategy {
    
    /**
     * Obtem o conjunto de autoridades mapeadas
     * @param authority autoridade a ser mapeada
     * @return retorna null se nao foi encontrado nenhum mapeamento relacionado
     * a autoridade passada por parametro.     
     */
    public Set<GrantedAuthority> getAuthorityMappings(String authority);

}
