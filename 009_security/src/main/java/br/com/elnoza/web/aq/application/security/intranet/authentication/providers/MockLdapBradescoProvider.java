/*
 * Authenticates against an in-memory table instead of a directory. Each table key has the form
 * username/password. Each value is a comma-separated string whose first item is the full name and
 * whose other items are authority names, and each name is expanded through the authorities mapper.
 * authenticate validates the token as the LDAP provider does, requires the key to exist, builds
 * the authorities and a principal holding full name and username, and returns a user that is
 * enabled, unexpired and unlocked.
 */
package br.com.elnoza.web.aq.application.security.intranet.authentication.providers;

import br.com.elnoza.web.aq.application.security.bean.Principal;
import br.com.elnoza.web.aq.application.security.intranet.authentication.userdetails.BradescoUserDetails;
import br.com.elnoza.web.aq.application.security.intranet.authorization.populator.IAuthoritiesMapperStrategy;
import br.com.elnoza.web.aq.application.security.intranet.utils.IntranetSecurityUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.ldap.NamingException;
import org.springframework.ldap.core.DirContextOperations;
import org.springframework.security.Authentication;
import org.springframework.security.AuthenticationException;
import org.springframework.security.AuthenticationServiceException;
import org.springframework.security.BadCredentialsException;
import org.springframework.security.GrantedAuthority;
import org.springframework.security.providers.UsernamePasswordAuthenticationToken;
import org.springframework.security.providers.ldap.LdapAuthenticator;
import org.springframework.security.userdetails.UserDetails;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;

public class MockLdapBradescoProvider extends LdapBradescoProvider implements InitializingBean {

	/**
	 * Example entry: key "TESTUSER/secret" with value "Test User, ADMIN". This yields the full
	 * name "Test User" and the authorities mapped from "ADMIN". With upper-casing on, the username
	 * part of the key must be upper case.
	 */
	private Map<String, String> principalMappings = new HashMap<String, String>();
	private IAuthoritiesMapperStrategy authoritiesMapper = null;
	
	/**
	 * The inline authenticator is never called, because authenticate is overridden. The empty
	 * full-name attribute is there only to satisfy the inherited afterPropertiesSet, which rejects
	 * null; logManager must still be injected.
	 */
	public MockLdapBradescoProvider() {
		super(new LdapAuthenticator() {
				public DirContextOperations authenticate(Authentication authentication) {
					return null;
				}
		});
		setFullNameLocalization("");
	}
	
	@Override
	public Authentication authenticate(Authentication authentication) throws AuthenticationException {
		Assert.isInstanceOf(UsernamePasswordAuthenticationToken.class, authentication,
				messages.getMessage("AbstractUserDetailsAuthenticationProvider.onlySupports",
						"Somente a classe UsernamePasswordAuthenticationToken é suportada."));

		UsernamePasswordAuthenticationToken userToken = (UsernamePasswordAuthenticationToken) authentication;

		String username = userToken.getName();
		// Upper-casing happens before the empty check, unlike the parent class. The outcome is the
		// same because case does not change whether the name is empty.
		if(this.getUseUpperCase()){
			username = username.toUpperCase();
		}
		
		if (!StringUtils.hasLength(username)) {
			throw new BadCredentialsException(messages.getMessage("LdapAuthenticationProvider.emptyUsername",
					"O nome do usuário não pode estar em branco."));
		}

		String password = (String) authentication.getCredentials();

		Assert.notNull(password, "A senha do usuário não pode ser nula no token.");
		
		if (password.length() == 0) {
			getLogManager().debug(this, "A senha em branco foi rejeitada para o usuário " + username);
			throw new BadCredentialsException(messages.getMessage("LdapAuthenticationProvider.emptyPassword",
					"A senha do usuário não pode estar em branco."));
		}
		
		try {
			// A missing key throws BadCredentialsException, which propagates unchanged. Only
			// Spring LDAP's NamingException is wrapped below.
			fakeAuthenticate(authentication);
			GrantedAuthority[] authorities = fakeLoadUserAuthorities(username, password);
			
			// Uses the same encryption as the parent. The result is null when the core security
			// manager is not a SecurityManagerImpl.
			Object passwdEncript = getCriptPasswd(password);
			
			Principal principal = new Principal();
			principal.addPrincipalDetail(IntranetSecurityUtils.createPrincipalDetail("NOME_COMPLETO", fakeFullName(username, password)));
			principal.addPrincipalDetail(IntranetSecurityUtils.createPrincipalDetail("PRINCIPAL_USERNAME", username));
			
			// With all four flags set to true, this provider never reports a disabled, expired or
			// locked account. No extra properties map is attached.
			UserDetails userDetails = new BradescoUserDetails(principal, passwdEncript, true, true, true, true, authorities, null);
	    	return createSuccessfulAuthentication(userToken, userDetails);
		} catch (NamingException ldapAccessFailure) {
			throw new AuthenticationServiceException(ldapAccessFailure.getMessage(), ldapAccessFailure);
		}
	}
	
	/**
	 * Reads the name and password from the token again and upper-cases them independently,
	 * producing the same key that the later lookups use.
	 */
	private void fakeAuthenticate(Authentication authentication) {
        Assert.isInstanceOf(UsernamePasswordAuthenticationToken.class, authentication,
                "Can only process UsernamePasswordAuthenticationToken objects");

        String username = authentication.getName();
        String password = (String) authentication.getCredentials();
        
		if(this.getUseUpperCase()){
			username = username.toUpperCase();
		}

    	if (!this.getPrincipalMappings().containsKey(username + "/" + password)) {
            throw new BadCredentialsException(messages.getMessage("BindAuthenticator.badCredentials",
                    "Bad credentials"));
        }
    }
    
	private GrantedAuthority[] fakeLoadUserAuthorities(String username, String password) {
    	String authorities = this.getPrincipalMappings().get(username + "/" + password);
		Set<GrantedAuthority> allMappedGrantedAuthorities = new HashSet<GrantedAuthority>();
		// Example: "Test User, A, B" splits into three items. The loop covers i=1 and i=2 and
		// trims " A" to "A". Duplicate mapped authorities collapse in the set, and a value holding
		// only a name yields an empty array.
		String[] authoritiesStrs = authorities.split(",");
		// o primeiro item do mapeamento é o nome completo; os demais são as autoridades
		for (int tamAuthorities = authoritiesStrs.length, i = 1; i < tamAuthorities; i++) {
			String authortity = authoritiesStrs[i].trim();
			allMappedGrantedAuthorities.addAll(getAuthoritiesMapper().getAuthorityMappings(authortity));
		}

    	return allMappedGrantedAuthorities.toArray(new GrantedAuthority[allMappedGrantedAuthorities.size()]);
	}

	private String fakeFullName(String username, String password) {
		// The first item is not trimmed, so spaces before the first comma stay in the name. A
		// value without a comma is returned whole.
		String fullName = this.getPrincipalMappings().get(username + "/" + password).split(",")[0];
		
		return fullName;
	}
	
	public Map<String, String> getPrincipalMappings() {
		return principalMappings;
	}
	
	/**
	 * Replaces the whole table. The default is an empty map, and with it every login fails as bad
	 * credentials.
	 */
	public void setPrincipalMappings(Map<String, String> principalMappings) {
		this.principalMappings = principalMappings;
	}
	
	public IAuthoritiesMapperStrategy getAuthoritiesMapper() {
		return authoritiesMapper;
	}
	
	/**
	 * Each authority name of a matching entry is passed here, so this must be set before such a
	 * login.
	 */
	public void setAuthoritiesMapper(IAuthoritiesMapperStrategy authoritiesMapper) {
		this.authoritiesMapper = authoritiesMapper;
	}
}
