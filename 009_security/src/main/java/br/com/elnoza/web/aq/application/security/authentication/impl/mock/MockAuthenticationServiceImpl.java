package br.com.elnoza.web.aq.application.security.authentication.impl.mock;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.security.authentication.IAuthenticationService;
import br.com.elnoza.web.aq.application.security.bean.AuthenticationType;
import br.com.elnoza.web.aq.application.security.bean.Principal;
import br.com.elnoza.web.aq.application.security.bean.SecurityToken;
import br.com.elnoza.web.aq.application.security.bean.Titular;
import br.com.elnoza.web.aq.application.security.exception.BadCredentialsException;
import br.com.elnoza.web.aq.application.security.exception.CredentialsNotFoundException;
import br.com.elnoza.web.aq.application.security.exception.CredentialsNotPresentedException;
import br.com.elnoza.web.aq.application.security.exception.MissingCredentialsException;
import br.com.elnoza.web.aq.application.security.exception.PrincipalNotFoundException;
import br.com.elnoza.web.aq.application.security.utils.SecurityUtils;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.util.Map;

public class MockAuthenticationServiceImpl implements IAuthenticationService {

	private ILogManager logger;

	/**
	 * Este objeto es un mapa cuya clave se forma con los detalles del
	 * principal (agencia-conta-dc), el cual tendrá como valor una lista de
	 * cadenas con los titulares que podrán ingresar con la clave definida
	 * para ese objeto mapeado.
	 */
	private Map principalMappings = null;

	private IParserAuthentication parserAuthentication;

	/**
	 * @param principalMappingsIn
	 *            the principalMappings to set
	 */
	public void setPrincipalMappings(Map principalMappingsIn) {
		principalMappings = principalMappingsIn;
	}

	/**
	 * @return the principalMappings
	 */
	public Map getPrincipalMappings() {
		return principalMappings;
	}

	/**
	 * @return the parserAuthentication
	 */
	public IParserAuthentication getParserAuthentication() {
		return parserAuthentication;
	}

	/**
	 * @param newParserAuthentication
	 *            the parserAuthentication to set
	 */
	public void setParserAuthentication(
			IParserAuthentication newParserAuthentication) {
		this.parserAuthentication = newParserAuthentication;
	}

	public void setLogger(ILogManager newLogger) {
		logger = newLogger;
	}

	public ILogManager getLogger() {
		return logger;
	}

	public MockAuthenticationServiceImpl() {
		logger = BradescoCommonServiceFactory.getLogManager();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.com.elnoza.web.aq.application.security.authentication.
	 * IAuthenticationService#authenticate(br.com.elnoza.web.aq.
	 * application.security.bean.SecurityToken)
	 */
	public SecurityToken authenticate(SecurityToken securityToken)
			throws PrincipalNotFoundException,
			CredentialsNotPresentedException,
			CredentialsNotFoundException, MissingCredentialsException,
			BadCredentialsException {

		/*
		 * Validación para determinar si se encuentra configurado el map con los
		 * usuarios mockeados
		 */
		if (principalMappings != null) {
			// Stays null only if the parser returns null, which the shown parser never does.
			SecurityToken securityTokenReturned = null;

			// A missing principal gives the key "", so the lookup below fails and
			// PrincipalNotFoundException is thrown.
			String principalMappingKey = cargaPrincipalDetails(securityToken);

			String titularId = obtainTitularId(securityToken.getPrincipal());

			// The key must match exactly, for example "1234-56789-0" built from AGENCIA, CONTA and
			// DC.
			if (principalMappings.containsKey(principalMappingKey)) {
				securityTokenReturned = getParserAuthentication().parse(
						titularId, principalMappings,
						principalMappingKey, securityToken);

				// The parser's token is given back the caller's principal before TECH_ARQ_ID is
				// added, so the detail lands on that principal object.
				securityTokenReturned.setPrincipal(securityToken.getPrincipal());
				securityTokenReturned.getPrincipal().addPrincipalDetail(
						SecurityUtils.createPrincipalDetail(
								"TECH_ARQ_ID",
								generateMockTechArqId()));

				// Compares the credentials sent by the caller with the ones configured for the
				// same titular; any mismatch throws instead of returning the token.
				validateSecurityToken(titularId, securityToken,
						securityTokenReturned);
			} else {
				throw new PrincipalNotFoundException(securityToken.getPrincipal());
			}

			return securityTokenReturned;
		} else {
			// Si no existe ninguna llave de mapeo con la cuenta entra dispara
			// una excepcion de Principal no encontrado.
			throw new PrincipalNotFoundException(securityToken.getPrincipal());
		}
	}

	/**
	 * Fixed value, so every mock login carries the same TECH_ARQ_ID.
	 */
	private String generateMockTechArqId() {
		return "test_techArqId";
	}

	/**
	 * Método para determinar si los tipos de autenticación del security token
	 * regresado por el parser coinciden con los del SecurityToken recibido
	 * 
	 * @param titularId
	 * @param securityToken
	 * @param securityTokenReturned
	 * @throws BadCredentialsException
	 * @throws CredentialsNotPresentedException
	 * @throws CredentialsNotFoundException
	 * @throws MissingCredentialsException
	 */
	public void validateSecurityToken(String titularId,
			SecurityToken securityToken, SecurityToken securityTokenReturned)
			throws BadCredentialsException,
			CredentialsNotPresentedException,
			CredentialsNotFoundException, MissingCredentialsException {

		// The same titularId picks the titular on both sides, so the configured and presented
		// credentials belong to one person.
		Titular titularSelected = SecurityUtils.getSelectedTitular(titularId,
				securityToken.getTitulars());
		Titular titularReturned = SecurityUtils.getSelectedTitular(titularId,
				securityTokenReturned.getTitulars());

		AuthenticationType[] listaAutentificaciones = SecurityUtils
				.getAuthenticationTypesForTitular(titularSelected);
		AuthenticationType[] listaAutentificacionesReturned = SecurityUtils
				.getAuthenticationTypesForTitular(titularReturned);

		AuthenticationType authenticationType;
		AuthenticationType authenticationTypeReturned;

		if (listaAutentificaciones != null && listaAutentificaciones.length > 0) {
			if (listaAutentificacionesReturned != null
					&& listaAutentificacionesReturned.length > 0) {
				// Every configured type must be present in the request with equal content; extra
				// types sent by the caller are not checked.
				for (int i = 0; i < listaAutentificacionesReturned.length; i++) {
					authenticationTypeReturned = listaAutentificacionesReturned[i];
					boolean encontrado = false;

					for (int x = 0; x < listaAutentificaciones.length
							&& !encontrado; x++) {
						authenticationType = listaAutentificaciones[x];

						if (authenticationType.getId().equals(
								authenticationTypeReturned.getId())) {
							encontrado = true;

							// Content is compared case-sensitively with equals, while the titular
							// id match in the parser ignores case.
							if (!authenticationType.getContent().equals(
									authenticationTypeReturned.getContent())) {
								throw new BadCredentialsException(
										securityTokenReturned.getPrincipal(),
										listaAutentificaciones);
							}
						}
					}

					// A configured type that the caller did not send fails the whole login.
					if (!encontrado) {
						throw new CredentialsNotFoundException(
								securityTokenReturned.getPrincipal());
					}
				}
			} else {
				// The caller sent credentials but nothing is configured for this titular.
				throw new MissingCredentialsException(
						securityTokenReturned.getPrincipal());
			}
		} else {
			// Checked first: a request with no credentials fails even when the configuration has
			// some.
			throw new CredentialsNotPresentedException(
					securityTokenReturned.getPrincipal());
		}
	}

	/**
	 * Se obtiene el parametro TITULAR_ID del principal detail
	 * 
	 * @param principal
	 * @return
	 */
	public String obtainTitularId(Principal principal) {
		String titularId = SecurityUtils.getPrincipalDetail(
				"TITULAR_ID", principal);

		return titularId;
	}

	/**
	 * Se forma la clave agencia-conta-dc a partir de los principal details
	 * 
	 * @param securityToken
	 */
	public String cargaPrincipalDetails(SecurityToken securityToken) {

		Principal principal = securityToken.getPrincipal();

		if (principal == null) {
			// Returning "" rather than null lets authenticate look up the map without a null key.
			return "";
		}

		String pdAgencia = SecurityUtils.getPrincipalDetail(
				"AGENCIA", principal);

		String pdConta = SecurityUtils.getPrincipalDetail(
				"CONTA", principal);

		String pdDc = SecurityUtils.getPrincipalDetail(
				"DC", principal);

		// An absent detail is joined as whatever getPrincipalDetail returns, so the key only
		// matches when the map was built the same way.
		return pdAgencia + "-" + pdConta + "-" + pdDc;
	}
}
