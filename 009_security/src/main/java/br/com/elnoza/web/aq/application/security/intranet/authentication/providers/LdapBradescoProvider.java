package br.com.elnoza.web.aq.application.security.intranet.authentication.providers;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.security.ICoreSecurityManager;
import br.com.elnoza.web.aq.application.security.bean.Principal;
import br.com.elnoza.web.aq.application.security.intranet.authentication.userdetails.BradescoUserDetails;
import br.com.elnoza.web.aq.application.security.intranet.impl.SecurityManagerImpl;
import br.com.elnoza.web.aq.application.security.intranet.utils.IntranetSecurityUtils;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.naming.NamingEnumeration;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.ldap.NamingException;
import org.springframework.ldap.core.DirContextOperations;
import org.springframework.security.Authentication;
import org.springframework.security.AuthenticationException;
import org.springframework.security.AuthenticationServiceException;
import org.springframework.security.BadCredentialsException;
import org.springframework.security.GrantedAuthority;
import org.springframework.security.ldap.LdapAuthoritiesPopulator;
import org.springframework.security.providers.UsernamePasswordAuthenticationToken;
import org.springframework.security.providers.ldap.LdapAuthenticationProvider;
import org.springframework.security.providers.ldap.LdapAuthenticator;
import org.springframework.security.userdetails.UserDetails;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;

public class LdapBradescoProvider extends LdapAuthenticationProvider implements InitializingBean {

	private ILogManager logManager = null;
	
	/**
	 * Kept locally because authenticate calls the authenticator directly instead of going through
	 * the parent's flow.
	 */
	private LdapAuthenticator authenticator = null;
	
	/**
	 * Shadow of the parent's flag, kept in step by the overridden setter and read in
	 * createUserDetails.
	 */
	private boolean useAuthenticationRequestCredentials = true;
	
	// Atributo que identifica o nome completo do usuário a ser recuperado do Tree do LDAP.
	private String fullNameLocalization = null;
	
	// Atributos que podem ser recuperados do usuário.
	// Ex: CN=mail, CN=manager
	private Set<?> userTreeProperties = null;

	// Se especificado CONVERTE o login para Upper Case
	private boolean useUpperCase = false;
	
	public LdapBradescoProvider(LdapAuthenticator ldapAuthenticator) {
		super(ldapAuthenticator);
		this.authenticator = ldapAuthenticator;
	}

	public LdapBradescoProvider(LdapAuthenticator ldapAuthenticator,
			LdapAuthoritiesPopulator authoritiesPopulator) {
		super(ldapAuthenticator, authoritiesPopulator);
		this.authenticator = ldapAuthenticator;
	}

	public Authentication authenticate(Authentication authentication) throws AuthenticationException {
		Assert.isInstanceOf(UsernamePasswordAuthenticationToken.class, authentication,
				messages.getMessage("AbstractUserDetailsAuthenticationProvider.onlySupports",
						"Somente a classe UsernamePasswordAuthenticationToken é suportada."));

		UsernamePasswordAuthenticationToken userToken = (UsernamePasswordAuthenticationToken) authentication;

		String username = userToken.getName();

		// Blank names are rejected before any upper-casing.
		if (!StringUtils.hasLength(username)) {
			throw new BadCredentialsException(messages.getMessage("LdapAuthenticationProvider.emptyUsername",
					"O nome do usuário não pode estar em branco."));
		}

		String password = (String) authentication.getCredentials();

		Assert.notNull(password, "A senha do usuário não pode ser nula no token.");

		// Empty passwords are refused here because an LDAP bind with an empty password is treated
		// as an unauthenticated bind and can succeed.
		if (password.length() == 0) {
			getLogManager().debug(this, "A senha em branco foi rejeitada para o usuário " + username);
			throw new BadCredentialsException(messages.getMessage("LdapAuthenticationProvider.emptyPassword",
					"A senha do usuário não pode estar em branco."));
		}
		
		// The upper-cased name only feeds authority loading and context mapping. The authenticator
		// still receives the original token, so the bind uses the name as typed.
		if(this.getUseUpperCase()){
			username = username.toUpperCase();
		}
		
		try {
			DirContextOperations userData = authenticator.authenticate(authentication);
		GrantedAuthority[] extraAuthorities = loadUserAuthorities(userData, username, password);
		
			UserDetails user = getUserDetailsContextMapper().mapUserFromContext(userData, username, extraAuthorities);
	
			Principal principal = findFullName(userData);
			Map mapDetails = findOtherPropertiesName(userData);
			UserDetails userDetails = createUserDetails(userToken, user, principal, mapDetails);
	    	return createSuccessfulAuthentication(userToken, userDetails);
		} catch (NamingException ldapAccessFailure) {
			AuthenticationServiceException ase = new AuthenticationServiceException(ldapAccessFailure.getMessage(), ldapAccessFailure);
			getLogManager().error(this, ase);
			throw ase;			
		}
	}
	

	/**
	 * Adds NOME_COMPLETO only when the attribute name is non-blank. Otherwise the principal is
	 * returned without it.
	 */
	protected Principal findFullName(DirContextOperations userData) {
		Principal principal = new Principal();
		
		if((getFullNameLocalization()!= null) && (getFullNameLocalization().trim().length()>0)){
			String fullName = userData.getStringAttribute(this.getFullNameLocalization());
			principal.addPrincipalDetail(IntranetSecurityUtils.createPrincipalDetail("NOME_COMPLETO", fullName));
		}
		
		return principal;
	}
	

	
	/**
	 * Builds a map from each configured attribute name to a list of values read from the user's
	 * own entry (the empty name). A null set gives an empty map.
	 */
	protected Map findOtherPropertiesName(DirContextOperations userData){
		Map map = new Hashtable();
		if(getUserTreeProperties()!= null){
			Set keySet = getUserTreeProperties();
			Iterator iterator = keySet.iterator();
			while(iterator.hasNext()){
				// Entries must be non-null Strings; any other type fails the cast, and Hashtable
				// rejects null keys.
				String key = (String)iterator.next();
				Object object;
				try {
					Attributes attrs = userData.getAttributes("",new String[]{key});
					NamingEnumeration enumeration = attrs.getAll();
					List<Object> list = new ArrayList();
					while(enumeration.hasMoreElements()){
						Attribute attr = (Attribute)enumeration.nextElement();
						// Attribute.get returns only the first value, so a multi-valued attribute
						// contributes one element per attribute.
						object = attr.get();
						list.add(object);
					}
					map.put(key, list);
				} catch (javax.naming.NamingException e) {
					// A missing attribute is logged and its key left out, so callers must handle
					// absent keys.
					getLogManager().warn(this, "Não foi possível localizar o atributo '"+key+"' do Usuário.");
				}
			}
		}
		return map;
	}
	
	 protected UserDetails createUserDetails(UsernamePasswordAuthenticationToken authentication,
			 UserDetails user, Principal principal, Map mapDetails) {
		 
		 if (principal == null) {
			 principal = new Principal();
		 }
		 
	        // Records the token's principal, not the upper-cased name used during authenticate.
	        String username = (String)authentication.getPrincipal();

	        // Takes the password from the request token by default, or from the mapped user when
	        // the flag is false.
	        String password = (String)(useAuthenticationRequestCredentials ?
	                authentication.getCredentials() : user.getPassword());
	        Object passwdEncript = this.getCriptPasswd(password);
	        
	    	principal.addPrincipalDetail(IntranetSecurityUtils.createPrincipalDetail("PRINCIPAL_USERNAME", username));
	        
	        BradescoUserDetails userDetails = new BradescoUserDetails(principal, passwdEncript,
	                user.isEnabled(), user.isAccountNonExpired(), user.isCredentialsNonExpired(),
	                user.isAccountNonLocked(), user.getAuthorities(), mapDetails);
	        
	        return userDetails;
	    }
	 
	 
	 /**
	  * Returns null unless the core security manager is a SecurityManagerImpl. In that case the
	  * user details carry null credentials.
	  */
	 protected Object getCriptPasswd(String password) {
		 Object passwdEncript = null;
		 
		 ICoreSecurityManager coreSecurityManager = BradescoCommonServiceFactory.getSecurityManager();
		 if (coreSecurityManager instanceof SecurityManagerImpl) {
			SecurityManagerImpl securityManagerImpl = (SecurityManagerImpl)coreSecurityManager;
			passwdEncript = securityManagerImpl.encriptPassword(password);
		 }
		 
		 return passwdEncript;
	 }
	 
	 
    
    /**
     * Determines whether the supplied password will be used for the subsequent
     * authentication attempt with the credentials obtained from an LDAP lookup,
     * or the original one used for the initial authentication. The default is
     * "true", which means that the original password (which was used to
     * successfully authenticate against the LDAP server) will be used in
     * <tt>UserDetails</tt> objects which are subsequently created and may be
     * passed to other beans in the application. This is useful in situations
     * where an application needs to access data which should be protected by
     * the password, such as data from a database.
     *
     * <p>
     * In some situations it is necessary to use a more permanent password that
     * may have been retrieved during the authentication process, such as a
     * <tt>uid</tt>. In this case this property should be set to "false" and the
     * <tt>LdapAuthoritiesPopulator</tt> should be able to return the correct
     * password in the <tt>UserDetails</tt> object it creates.
     *
     * @param useAuthenticationRequestCredentials defaults to "true".
     */
    @Override
    public void setUseAuthenticationRequestCredentials(
            boolean useAuthenticationRequestCredentials) {
    	// Both copies must change together, since the parent and createUserDetails each read their
    	// own.
    	super.setUseAuthenticationRequestCredentials(useAuthenticationRequestCredentials);
        this.useAuthenticationRequestCredentials = useAuthenticationRequestCredentials;
    }
    
	protected ILogManager getLogManager() {
		return logManager;
	}

	public void setLogManager(ILogManager logManager) {
		this.logManager = logManager;
	}
	
	public void setFullNameLocalization(String fullNameLocalization) {
		this.fullNameLocalization = fullNameLocalization;
	}
	
	public void setUserTreeProperties(Set userTreeProperties) {
		this.userTreeProperties = userTreeProperties;
	}

	protected boolean isUseAuthenticationRequestCredentials() {
		return useAuthenticationRequestCredentials;
	}
	
	protected String getFullNameLocalization() {
		return fullNameLocalization;
	}
	
	protected Set getUserTreeProperties() {
		return userTreeProperties;
	}

	
	public boolean getUseUpperCase() {
		return useUpperCase;
	}

	public void setUseUpperCase(boolean useUpperCase) {
		this.useUpperCase = useUpperCase;
	}



	public void afterPropertiesSet() throws Exception {
        Assert.notNull(logManager, "O valor do atributo 'logManager' deve ser definido.");
        // Only a non-null value is required. A blank value is accepted and skips the full-name
        // lookup.
        Assert.notNull(fullNameLocalization, "O valor do atributo 'fullNameLocalization' deve ser definido.");
    }
	
	
}
