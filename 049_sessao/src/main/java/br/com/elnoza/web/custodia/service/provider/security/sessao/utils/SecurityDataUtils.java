package br.com.elnoza.web.custodia.service.provider.security.sessao.utils;

import br.com.elnoza.web.aq.application.security.bean.AuthenticationType;
import br.com.elnoza.web.aq.application.security.bean.Principal;
import br.com.elnoza.web.aq.application.security.bean.PrincipalDetail;
import br.com.elnoza.web.aq.application.security.bean.Roles;
import br.com.elnoza.web.aq.application.security.internet.authentication.userdetails.BradescoUserDetails;
import br.com.elnoza.web.aq.application.security.utils.SecurityUtils;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.custodia.service.provider.security.sessao.bean.CustodiaPrincipalDetail;
import br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia;
import br.com.elnoza.web.custodia.service.provider.log.layout.LogDadosSessao;

import org.springframework.security.GrantedAuthority;
import org.springframework.security.GrantedAuthorityImpl;

/**
 * Classe para realizar as operações refentes aos objetos da segurança
 */
public class SecurityDataUtils extends SecurityUtils{
	
	/**
	 * Costrutor privado para impedir a criação de instâncias
	 */
	private SecurityDataUtils(){
	}
	
		
	/** 
	 * Método que define as roles da sessão
	 * @param sessao Sessão de custódia
	 * @return Roles Objeto contendo a role ROLE_CUSTODIA
	 */
	public static Roles defineRoles(SessaoCustodia sessao) {

		// The session is ignored; every session receives only ROLE_CUSTODIA.
		Roles retorno = new Roles();
		retorno.addRole("ROLE_CUSTODIA");

		return retorno;
	}
	
	/**
	 * @param roles Um objeto de Roles
	 * @return Uma instância de GrantedAuthority[] contendo os GrantedAuthorities creados 
	 * a partir das roles que vem como parâmetro
	 */
	public static GrantedAuthority[] defineGrantedAuthority(Roles roles) {
		
		int numRoles = roles.getRoleCount();
		// One authority per role, in role order; zero roles yield an empty array.
		GrantedAuthority[] retorno = new GrantedAuthority[numRoles];
		for (int loop = 0; loop < numRoles; loop++) {
			retorno[loop] = new GrantedAuthorityImpl(roles.getRole(loop));
		}
		
		return retorno;
	}
	
	/**
	 * Método estático que irá definir um PrincipalDetail
	 * @param idPD Identificação do PrincipalDetail
	 * @param objPD Conteúdo do PrincipalDetail
	 * @return Um PrincipalDetail
	 */
	public static PrincipalDetail createPrincipalDetail(String idPD, Object objPD){
		CustodiaPrincipalDetail retorno = new CustodiaPrincipalDetail();
		retorno.setId(idPD);
		retorno.setObjContent(objPD);
		return retorno;
	}

    /** 
	 * Método para definir o Principal da sessão.
     * @param sessao Sessão de custódia
     * @return Um Principal vazio
     */
    public static Principal definePrincipal(SessaoCustodia sessao)  {
		return new Principal();
    }
    
    /**
     * Método que recupera o ojbeto de um PrincipalDetail
     * @param principal Um Principal
     * @param idPD id do PrincipalDetail
     * @return um objeto de Principal Detail
     */
    public static Object findPrincipalDetail(Principal principal, String idPD){
    	Object retorno = null;
		for (int loop=0; loop<principal.getPrincipalDetailCount(); loop++ ){
			PrincipalDetail pDetail = principal.getPrincipalDetail(loop);
    		// The first detail with a matching id wins; a detail with a null id throws
    		// NullPointerException. Returns null when no id matches.
    		if (pDetail.getId().compareTo(idPD)==0){
    			// CustodiaPrincipalDetail keeps its value in objContent, so it is read from there
    			// instead of getContent.
    			if (pDetail instanceof CustodiaPrincipalDetail){
    				CustodiaPrincipalDetail custodiaPDetail = (CustodiaPrincipalDetail) pDetail;
    				retorno = custodiaPDetail.getObjContent();	
    			} else {
    				retorno = pDetail.getContent();
    			}
    			break;			    			
    		}
    	}
    	return retorno;
    }
    
    /**
	 * Método estático que irá definir a lista de tipos de autenticações
	 * @param sessao Sessão de custódia
	 * @return AuthenticationType[] Uma array vazia de AuthenticationType
     */
	public static AuthenticationType[] defineAuthenticationType(SessaoCustodia sessao)  {
		// Always empty: the user details carry no authentication types.
		return new AuthenticationType[0];
	}	

	
	/**
	 * Método para criar uma instância de UserDetails com base na sessão
	 * @param sessao Sessão de custódia
	 * @return Instância de UserDetails
	 */
	public static BradescoUserDetails createUserDetails(SessaoCustodia sessao) {
		
		// instância de Principal
		Principal principal = definePrincipal(sessao);
		
		BradescoUserDetails retorno = null;	
		
		// instância de Roles
		Roles roles = defineRoles(sessao);
		
		// instância de GrantedAuthority
		GrantedAuthority[] grantedAuthority = defineGrantedAuthority(roles);
		
        // define a lista de tipos de autenticação do usuário
        AuthenticationType[] authentType = defineAuthenticationType(sessao);
		
		// Account enabled, not expired, credentials not expired and not locked are all passed as
		// true.
		retorno = new BradescoUserDetails(principal, authentType,
				true, true, true, true, grantedAuthority);
		
		return retorno;
	}

	private static void atualizarLogDadosSessaoLogada(SessaoCustodia sessao, LogDadosSessao logDadosSessao){
		logDadosSessao.setControleSessao(sessao.getControle());
		// Marks the log data as a logged-in user ("2"), while the unauthenticated session created
		// by the filter sets type "".
		logDadosSessao.setTipoUsuario("2");
		logDadosSessao.setNumeroDispositivoSeguranca("");
		logDadosSessao.setTecnologia(0);
		logDadosSessao.setTipoDispositivo(0);
		logDadosSessao.setCodigoDispositivo("");
		logDadosSessao.setCodigoOperadora(0L);
		BradescoCommonServiceFactory.getObjectManager().setSessionAttribute(
				"dadosLogsSessaoCanalInternet", logDadosSessao);
	}
	
	public static void atualizarLogDadosSessao(SessaoCustodia sessao){		
		try{
			// recupera a key que referencia os LogDadosSessao
			LogDadosSessao logDadosSessao = (LogDadosSessao)BradescoCommonServiceFactory.getObjectManager().
														getSessionAttribute("dadosLogsSessaoCanalInternet");
						
			// Does nothing when no log data exists in the session; with log data but a null
			// session, only the device fields are reset.
			if ((sessao != null) && (logDadosSessao != null)){
				atualizarLogDadosSessaoLogada(sessao, logDadosSessao);
			} else {
				// na sessão deslogada deve-se redefinir valores que possivelmente podem
				// ter sido usados na sessão logada
				if (logDadosSessao != null){
					logDadosSessao.setTecnologia(0);
					logDadosSessao.setTipoDispositivo(0);
					logDadosSessao.setCodigoDispositivo("");
					logDadosSessao.setCodigoOperadora(0L);
					// The object is stored again under the same key so the session holds the
					// changed values.
					BradescoCommonServiceFactory.getObjectManager().setSessionAttribute(
							"dadosLogsSessaoCanalInternet", logDadosSessao);
				}
			}
		} catch (Exception except){
			// Failures are only logged and never reach the caller.
			BradescoCommonServiceFactory.getLogManager().error(SecurityDataUtils.class, except);
		}
	}
}
