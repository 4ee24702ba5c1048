package br.com.elnoza.web.aq.application.security.intranet.authorization.populator;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.springframework.ldap.core.ContextSource;
import org.springframework.security.GrantedAuthority;
import org.springframework.security.ldap.populator.DefaultLdapAuthoritiesPopulator;

/**
 * Implemetacao de um populator de perfis LDAP, suportando o mapeamento de 
 * perfis de aplicacao atraves do IAuthoritiesMapperStrategy.
 * 
 */
public class MappedLdapAuthoritiesPopulator 
    extends DefaultLdapAuthoritiesPopulator {

	private static final ILogManager logger = BradescoCommonServiceFactory.getLogManager();
    
    /**
     * Referencia para a classe responsavel por efetuar o mapeamento dos perfis
     */
    private IAuthoritiesMapperStrategy authoritiesMapper;


    /**
     * Constroi um MappedLdapAuthoritiesPopulator a partir de um ContextSource
     * e de um groupSearchBase
     * @param contextSource ContextSource usado para obter o contexto LDAP
     * @param groupSearchBase base DN for searches
     */
    public MappedLdapAuthoritiesPopulator(final ContextSource contextSource,
        final String groupSearchBase) {
        super(contextSource, groupSearchBase);
      
        // LDAP groups reach the mapper with no prefix and upper-cased, matching the upper-cased
        // keys of FileAuthoritiesMapper.
        super.setRolePrefix("");
        super.setConvertToUpperCase(true);
    }

    /*
     * (non-Javadoc)
     * Autoridades obtidos a partir do servidor LDAP e repassados atraves do
     * mapeador de perfis de aplicacao.
     * @see org.springframework.security.ldap.populator.DefaultLdapAuthoritiesPopulator#getGroupMembershipRoles(java.lang.String, java.lang.String)
     */
    public Set getGroupMembershipRoles(final String userDn, final String username) {
    	// Every LDAP group is replaced by its mapped roles; groups without a mapping are dropped,
    	// not passed through.
    	Set<GrantedAuthority> authorities = super.getGroupMembershipRoles(userDn, username);
    	
        logger.info(this, "Iniciando mapeamento de Autorizacoes para o usuario.");
        
        Set<GrantedAuthority> mappedAuthorities = new HashSet<GrantedAuthority>();
        for (Iterator it = authorities.iterator(); it.hasNext();) {
            GrantedAuthority grantedAuthority = (GrantedAuthority) it.next();

            String authority = grantedAuthority.getAuthority();

            // authoritiesMapper must be set before use; left null, this line throws
            // NullPointerException.
            Set<GrantedAuthority> mappedGrantedAuthorities = this.authoritiesMapper.getAuthorityMappings(authority);
            
            if ( mappedGrantedAuthorities == null ) {
            	continue;
            }
            
            // Using a set merges duplicates when several groups map to the same role.
            mappedAuthorities.addAll( mappedGrantedAuthorities );
        }
        
        if ( mappedAuthorities.size() == 0 ) {
        	logger.warn(this, "Nenhuma Autorizacoes foi mapeada.");
        } else {
        	logger.info(this, "Permissoes mapeadas: " + mappedAuthorities);
        }
        
        // May be empty; an empty result is only warned about, not rejected.
        return mappedAuthorities;
    }


    /**
     * Obtem o IAuthoritiesMapperStrategy a ser usado.
     * @return Retorna IAuthoritiesMapperStrategy.
     */
    public IAuthoritiesMapperStrategy getAuthoritiesMapper() {
        return authoritiesMapper;
    }


    /**
     * Seta o IAuthoritiesMapperStrategy.
     * @param authoritiesMapper Seta o IAuthoritiesMapperStrategy.
     */
    public void setAuthoritiesMapper(final IAuthoritiesMapperStrategy authoritiesMapper) {
        this.authoritiesMapper = authoritiesMapper;
    }
    
    
    /**
     * {@inheritDoc}
     */
    public void setRolePrefix(final String rolePrefix) {
    	// Overridden so configuration cannot change the prefix; the argument is ignored and
    	// mapping keys keep matching.
    	super.setRolePrefix("");
    }
    
    /**
     * {@inheritDoc}
     */
    public void setConvertToUpperCase(final boolean convertToUpperCase) {
    	// The argument is ignored and case conversion stays on, for the same reason as
    	// setRolePrefix.
    	super.setConvertToUpperCase(true);
    }
}
