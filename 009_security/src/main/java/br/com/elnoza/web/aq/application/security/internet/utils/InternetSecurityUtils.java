package br.com.elnoza.web.aq.application.security.internet.utils;

import br.com.elnoza.web.aq.application.security.bean.Principal;
import br.com.elnoza.web.aq.application.security.bean.PrincipalDetail;

/**
 *  Classe UTIL da api de Seguranca da Internet
 */
public class InternetSecurityUtils {
	
	
	/**
	 * PRINCIPAL_DETAIL_PDC_ID.
	 */
	public static final String PRINCIPAL_DETAIL_PDC_ID = "PDC_ID"; //$NON-NLS-1$

	/**
	 * PRINCIPAL_DETAIL_TECH_ARQ_ID.
	 */
	public static final String PRINCIPAL_DETAIL_TECH_ARQ_ID = "TECH_ARQ_ID"; //$NON-NLS-1$		

	/**
	 * Construtor protected.
	 */
	protected InternetSecurityUtils() {
		
	}
	
	/**
	 * Devolve o conteúdo de um detalhe do principal.
	 * 
	 * @param id
	 * @return conteúdo
	 */
	public static String getPrincipalDetail(String id, Principal principal){

		// Returns an empty string, never null, both for a null principal and when no detail
		// matches.
		if (principal == null){
			return ""; //$NON-NLS-1$
		}
		
		PrincipalDetail pd = null;
		PrincipalDetail[] details = principal.getPrincipalDetail();

		// Matching is exact and case-sensitive, and the first matching detail wins. A detail with
		// a null id throws NullPointerException.
		for (int i = 0; i < details.length; i++) {

			pd = principal.getPrincipalDetail(i);

			if (pd.getId().equals(id)){
				return pd.getContent();
			}
		}

		return ""; //$NON-NLS-1$
		
	}
	
	
	
}
