package br.com.elnoza.web.aq.application.security.intranet.utils;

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

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.security.GrantedAuthority;
import org.springframework.security.GrantedAuthorityImpl;

/**
 * Classe utilitária para operações relacionadas à autenticação Intranet.
 *
 */
public class IntranetSecurityUtils {
	
    /** Identificador do objeto utilizado pela tela para identificação Intranet. */
    public static final String IDENTIFICATION_MANAGED_BEAN_ID = "IDENTIFICATION_BACKING";
    
    /** Identificador do objeto utilizado pela tela para exibição de falhas de autenticação. */
    public static final String AUTH_FAILURE_MANAGED_BEAN_ID = "AUTH_FAILURE_BACKING";
    
	/** Identificador do detalhe de principal com a senha. */
	public static final String PRINCIPAL_DETAIL_PASSWORD = "PRINCIPAL_PASSWORD";

	/** Identificador do detalhe de principal com o nome de usuário. */
	public static final String PRINCIPAL_DETAIL_USERNAME = "PRINCIPAL_USERNAME";

	/** Identificador do detalhe de principal com o nome completo. */
	public static final String PRINCIPAL_DETAIL_NOME_COMPLETO = "NOME_COMPLETO";

	/** Identificador do detalhe de principal com o PDC ID. */
	public static final String PRINCIPAL_DETAIL_PDC_ID = "PDC_ID";

	/** Identificador do detalhe de principal com o TECH ARQ ID. */
	public static final String PRINCIPAL_DETAIL_TECH_ARQ_ID = "TECH_ARQ_ID";

    /**
     * Construtor protegido da classe utilitária.
     */
    protected IntranetSecurityUtils() {
    }

	
	
	/**
	 * Formata o principal em uma String, concatenando todos os detalhes do usuário em
	 * uma string de nome:valor.
	 * 
	 * @param principal principal obtido do serviço web
	 * @param excludeExtraDetails se os detalhes de PDC ID e TECH ARQ ID devem ser omitidos.
	 * @return String contendo o principal formatado.
	 */
	public static String formatPrincipal(Principal principal, boolean excludeExtraDetails) {
		// A null principal gives an empty string. Otherwise details are joined as "id:content"
		// with " - " between them, for example "A:1 - B:2".
		StringBuffer texto = new StringBuffer();
		
		if (principal==null) return texto.toString();

		PrincipalDetail[] detalhes = principal.getPrincipalDetail();
		// Assumes getPrincipalDetail() never returns null; a principal without a detail array
		// would throw here.
		for (int i = 0; i < detalhes.length; i++) {
			boolean adicionarDetalhe = true;

			if (excludeExtraDetails) {
				if (excludePrincipalDetail(detalhes[i])) {
					adicionarDetalhe = false;
				}
			}
			
			if (adicionarDetalhe) {
				// The separator goes in only once something has been written, so skipped details
				// never leave a leading or doubled " - ".
				if (texto.length() > 0) {
					texto.append(" - ");
				}
				texto.append(detalhes[i].getId() + ":" + detalhes[i].getContent());
			}
		}

		return texto.toString();
	}

	/**
	 * Formata o principal em uma String, concatenando todos os detalhes do usuário em
	 * uma string de nome:valor.
	 * 
	 * @param principal principal obtido do serviço web
	 * @return String contendo o principal formatado.
	 */
	public static String formatPrincipal(Principal principal) {
		return formatPrincipal(principal, false);
	}


	/**
	 * Indica se o detalhe é o PDC ID ou o TECH ARQ ID.
	 * 
	 * @param detalhes detalhe de principal a verificar
	 * @return true se o detalhe deve ser omitido.
	 */
	private static boolean excludePrincipalDetail(PrincipalDetail detalhes) {
		// Only the PDC_ID and TECH_ARQ_ID ids are left out; the comparison is exact and
		// case-sensitive, and a null id is never excluded.
		if (PRINCIPAL_DETAIL_PDC_ID.equals(detalhes.getId())) {
			return true;
		} else if (PRINCIPAL_DETAIL_TECH_ARQ_ID.equals(detalhes.getId())) {
			return true;
		}
		return false;
	}
	
	/**
	 * Formata os tipo de autenticação em uma String, concatenando todos em uma string de nome:valor.
	 * 
	 * @param autenticacoesPossiveis array dos tipos de autenticação a serem formatados.
	 * @return String contendo os tipos de autenticação formatados.
	 */
	public static String formatAuthenticationTypes(AuthenticationType[] autenticacoesPossiveis) {
		
		StringBuffer texto = new StringBuffer();
		
		if (autenticacoesPossiveis==null) return texto.toString();
		
		String append = "";
		for (int i = 0; i < autenticacoesPossiveis.length; i++) {
			// The separator is added after every item except the last; for example two types give
			// "a:x - b:y". An empty array gives an empty string.
			if ( i < (autenticacoesPossiveis.length-1) ) {
				append = " - ";
			} else {
				append = "";
			}
			
			// A null element in the array throws here.
			texto.append(autenticacoesPossiveis[i].getId() + ":" + autenticacoesPossiveis[i].getContent()+append);
		}
		
		return texto.toString();
	}
	
	
	/**
	 * Cria um detalhe de principal e o preenche com os dados passados.
	 * 
	 * @param id código identificador do detalhe
	 * @param detail conteúdo do detalhe
	 * @return PrincipalDetail - bean de detalhe de principal preenchido com os dados passados.
	 */
	public static PrincipalDetail createPrincipalDetail(String id, String detail) {
		PrincipalDetail principalDetail = new PrincipalDetail();
		principalDetail.setId(id);
		principalDetail.setContent(detail);
		return principalDetail;
	}
	
	/**
	 * Cira um tipo de autenticação e o preenche com os dados passados.
	 * 
	 * @param id identificador
	 * @param valor valor do detalhe
	 * @return AutenticationType preenchido com os dados passados.
	 */
	public static AuthenticationType createAuthenticationType(String id, String valor) {
		AuthenticationType authType = new AuthenticationType();
		
		authType.setId(id);
		authType.setContent(valor);
		
		return authType;
	}
	
	/**
	 * Recupera o valor relativo ao detalhe com o ID = id.
	 * 
	 * @param id identificador do detalhe de principal.
	 * @param principal principal a ser consultado
	 * @return String com o valor correto ou uma string vazia.
	 */
	public static String getPrincipalDetail(String id, Principal principal) {
		if (principal==null) return "";
		
		PrincipalDetail[] deta = principal.getPrincipalDetail();
		// Returns the content of the first matching detail; when ids repeat, later ones are
		// ignored. A detail with a null id throws instead of being skipped.
		for (int i = 0; i < deta.length; i++) {
			PrincipalDetail detail = principal.getPrincipalDetail(i);
			if (detail.getId().equals(id)) return detail.getContent();
		}
		return "";
	}
	
	/**
	 * Recupera o titular selecionado pelo usuário.
	 * 
	 * @param titularId o id do titular selecionado
	 * @param titulares array contendo os titulares disponíveis.
	 * @return Titular ou null - Bean do titular selecionado ou null em algum caso de falha.
	 */	
	public static Titular getSelectedTitular(String titularId, Titulars titulares) {
		Titular titularSelecionado = null;
		
		// When titulares is null, has no array or is empty, the result is null, the same as when
		// no id matches.
		if ((titulares!=null) && (titulares.getTitular()!=null) && (titulares.getTitularCount() > 0)) {
			for (int i = 0; i < titulares.getTitularCount(); i++) {
				Titular titu = titulares.getTitular(i);
				// titularId is passed to equals, so a null titularId never matches; a titular with
				// a null id throws.
				if (titu.getId().equals(titularId)) { 
					titularSelecionado = titu;
					break;			
				}
			}
		}
		return titularSelecionado;
	}
	
	
	/**
	 * Obtem uma representação formatada (em uma String array) do usuário passado como parâmetro.
	 * 
	 * @param principal - usuário a ser exibido.
	 * @param autenticacoesPossiveis - String array com as autenticações possíveis para o usuário..
	 * @return - String array formatada para ser exibida.
	 */
	public static String[] getParamsAsFormattedArray(Principal principal, AuthenticationType[] autenticacoesPossiveis) {
		String[] parametros = new String[2];
		
		// Formata os dados do principal.
		parametros[0] = formatPrincipal(principal);
		// Position 0 holds the principal text and position 1 the authentication types; callers
		// read the array by these positions.
		parametros[1] = formatAuthenticationTypes(autenticacoesPossiveis);
		
		return parametros;
	}
	
	/**
	 * Recupera os tipos de autenticação disponíveis para o titular.
	 * 
	 * @param titularID id do titular
	 * @param titulares array de titulares.
	 * @return tipos de autenticação disponíveis para o titular.
	 */
	public static AuthenticationType[] getAuthenticationTypesForTitular(String titularID, Titulars titulares) {
		AuthenticationType[] tipos = null;
		
		Titular titularSelecionado = getSelectedTitular(titularID, titulares);
		tipos = getAuthenticationTypesForTitular(titularSelecionado);
		
		return tipos;
	}
	
	/**
	 * Recupera os tipos de autenticação disponíveis para o titular.
	 * 
	 * @param titularSelecionado titular a ter as autenticações recuperadas.
	 * @return tipos de autenticação disponíveis para o titular.
	 */
	public static AuthenticationType[] getAuthenticationTypesForTitular(Titular titularSelecionado) {
		// Returns an empty array, never null, when the titular, its authentication or its types
		// are missing; any array the types object returns is handed back as it is.
		AuthenticationType[] tipos = null;
		if (titularSelecionado != null) {
			Authentication autenticacao = titularSelecionado.getAuthentication();
			if (autenticacao != null) {
				AuthenticationTypes tiposAuth = autenticacao.getAuthenticationTypes();
				if (tiposAuth != null) {
					tipos = tiposAuth.getAuthenticationType();
				} else {
					tipos = new AuthenticationType[0];
				}
			} else {
				tipos = new AuthenticationType[0];
			}
		} else {
			tipos = new AuthenticationType[0];
		}
		
		return tipos;
	}
	
	/**
	 * Constrói o array de autoridades concedidas (roles) para o usuário em questão.
	 * 
	 * @param titularID id do titular selecionado
	 * @param titulares roles disponíveis para o titular.
	 * @return Array de GrantedAuthority com as autoridades concedidas (roles).
	 */
	public static GrantedAuthority[] getGrantedAuthoritiesForTitular(String titularID, Titulars titulares) {
		GrantedAuthority[] roles = null;
		Titular titularSelecionado = getSelectedTitular(titularID, titulares);
		roles = getGrantedAuthoritiesForTitular(titularSelecionado);
		return roles;
	}
	
	/**
	 * Constrói o array de autoridades concedidas (roles) para o usuário em questão.
	 * 
	 * @param titular roles disponíveis para o titular.
	 * @return Array de GrantedAuthority com as autoridades concedidas (roles).
	 */
	public static GrantedAuthority[] getGrantedAuthoritiesForTitular(Titular titular) {
		GrantedAuthority[] roles;
		// A missing titular, authentication or roles always gives an empty authority array, never
		// null.
		if (titular == null) {
			roles = new GrantedAuthority[0];
			return roles;
		}
		
		Authentication autenticacao = titular.getAuthentication();
		if (autenticacao == null) {
			roles = new GrantedAuthority[0];
		} else {
			Roles rolesUsuario = autenticacao.getRoles();
			if (rolesUsuario == null) {
				roles = new GrantedAuthority[0];
			} else {
				// Each role string becomes one authority, kept in the same order as the roles.
				roles = new GrantedAuthority[rolesUsuario.getRole().length];
				for (int i = 0; i < rolesUsuario.getRole().length; i++) {
					String roleUsuario = rolesUsuario.getRole(i);
					roles[i] = new GrantedAuthorityImpl(roleUsuario);
				}
			}
		}

		return roles;
	}
	
	/**
	 * Publica um SecurityToken retornado pelo PDC através de um bean gerenciado.
	 * Tal bean pode, depois, ser acessado por uma tela por meio da expressão:
	 *  #{<MANAGED_BEAN_ID>.securityToken}.
	 * 
	 * @param securityToken token recebido após autenticação no PDC.
	 * @param request objeto com o conteúdo da requisição.
	 */
	public static void publishSecurityTokenManagedBean(SecurityToken securityToken, ServletRequest request) {
		if (request instanceof HttpServletRequest) {
			HttpServletRequest httpRequest = (HttpServletRequest)request;
			// getSession() creates a session if there is none yet, so publishing always leaves a
			// session behind for an HTTP request. Requests that are not HTTP are ignored.
			HttpSession sessao = httpRequest.getSession();
			IdentificationBacking identificacaoBacking = new IdentificationBacking();
			identificacaoBacking.setSecurityToken(securityToken);
			// Any earlier backing bean stored under this key is replaced by a new one that holds
			// only the token.
			sessao.setAttribute(IDENTIFICATION_MANAGED_BEAN_ID, identificacaoBacking);
		}
	}
	
	/**
	 * Recupera o SecurityToken dos bean's gerenciados.
	 * @param request tipo da requisição - usado para recuperar a sessão.
	 * @return SecurityToken recuperado do bean gerenciado, se encontrado; null caso
	 * o bean não exista ou não contenha o security token.
	 */
	public static SecurityToken retrieveSecurityTokenManagedBean(ServletRequest request) {
		SecurityToken securityToken = null;
		if (request instanceof HttpServletRequest) {
			HttpServletRequest httpRequest = (HttpServletRequest)request;
			// Even this read creates a session if none exists; null is returned when the stored
			// object is missing or of another type.
			HttpSession sessao = httpRequest.getSession();
			Object managedBean = sessao.getAttribute(IDENTIFICATION_MANAGED_BEAN_ID);
			if (managedBean instanceof IdentificationBacking) {
				securityToken = ((IdentificationBacking)managedBean).getSecurityToken();
			}
		}

		return securityToken;
	}
	
	/**
	 * Remove o SecurityToken dos bean's gerenciados.
	 * 
	 * @param request tipo da requisição - usado para recuperar a sessão.
	 */
	public static void removeSecurityTokenManagedBean(ServletRequest request) {
		if (request instanceof HttpServletRequest) {
			HttpServletRequest httpRequest = (HttpServletRequest)request;
			HttpSession sessao = httpRequest.getSession();
			Object managedBean = sessao.getAttribute(IDENTIFICATION_MANAGED_BEAN_ID);
			if (managedBean instanceof IdentificationBacking) {
				((IdentificationBacking)managedBean).setSecurityToken(null);
			}
			// Storing the same object again lets the container see that the attribute changed; if
			// the attribute was missing, this stores null, which removes it.
			sessao.setAttribute(IDENTIFICATION_MANAGED_BEAN_ID, managedBean);
		}
	}

	/**
	 * Obtem a posição de um item de PrincipalDetail.
	 * 
	 * @param id identificador do PrincipalDetail desejado
	 * @param principal principal a ser consultado
	 * @return posição do item ou -1 se não encontrado.
	 */
	public static int getPrincipalDetailPosition(String id, Principal principal) {
		int posicao = -1;
		
		if (principal==null) return posicao;
		
		PrincipalDetail[] deta = principal.getPrincipalDetail();
		// Gives the index of the first matching detail, the same one getPrincipalDetail reads, or
		// -1 when nothing matches or the principal is null.
		for (int i = 0; i < deta.length; i++) {
			PrincipalDetail detail = principal.getPrincipalDetail(i);
			if (detail.getId().equals(id)) {
				posicao = i;
				break;
			}
		}
		
		return posicao;
	}
}
