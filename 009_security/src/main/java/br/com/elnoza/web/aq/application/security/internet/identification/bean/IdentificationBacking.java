package br.com.elnoza.web.aq.application.security.internet.identification.bean;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.security.bean.AuthenticationType;
import br.com.elnoza.web.aq.application.security.bean.Principal;
import br.com.elnoza.web.aq.application.security.bean.PrincipalDetail;
import br.com.elnoza.web.aq.application.security.bean.SecurityToken;
import br.com.elnoza.web.aq.application.security.bean.Titular;
import br.com.elnoza.web.aq.application.security.internet.identification.IIdentificationService;
import br.com.elnoza.web.aq.application.security.utils.SecurityUtils;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import javax.faces.context.FacesContext;
import javax.faces.event.PhaseId;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

/**
 * Bean de apoio para a interface de usuário do processo de identificação do 
 * Portal de Segurança
 * 
 */
public class IdentificationBacking {

	private transient ILogManager logger = null;
	
	/**
	 * Token de Segurança correspondente a autenticação 
	 */
	private SecurityToken securityToken;
	
	/**
	 * Id do Titular cuja contas estão sendo mostradas 
	 */
	private String selectedTitularID;		
	
	// ---------------------------------------------------------------------------------------------- Controle
	
	/**
	 * Construtor Default 
	 */
	public IdentificationBacking() {
		super();
		// Placeholder selection that applies until a security token is set.
		this.selectedTitularID = "id1";
	}
	
	/**
	 * Obtêm o token de segurança correspondente a autenticação 
	 */
	public SecurityToken getSecurityToken() {
		return securityToken;
	}

	/**
	 * Altera o token de segurança correspondente a autenticação. Efetua
	 * inicializações internas do bean
	 */
	public void setSecurityToken(SecurityToken newSecurityToken) {
		this.securityToken = newSecurityToken;
		initSelectedTitularID();
	}
	
	/**
	 * Obtêm o id do titular do qual as contas estão sendo mostradas
	 */
	public String getSelectedTitularID() {
		return selectedTitularID;
	}

	/**
	 * Altera o id do titular do qual as contas estão sendo mostradas
	 */
	public void setSelectedTitularID(String newSelectedTitularID) {
		this.selectedTitularID = newSelectedTitularID;
	}

	// ---------------------------------------------------------------------------------------------- Utilidades
	
	/**
	 * Inicializa o id do titular do qual os recursos estão sendo mostrados 
	 */
	private void initSelectedTitularID() {
		getLogger().trace(this, "initSelectedTitularID()", 1);
		
		// The selection resets to empty whenever the token changes, then takes the first titular
		// if there is one. This replaces the "id1" set by the constructor.
		selectedTitularID = "";
		if (  securityToken != null && securityToken.getTitulars() != null
		   && securityToken.getTitulars().getTitularCount() > 0 ) {
			selectedTitularID = securityToken.getTitulars().getTitular(0).getId();
		}
		
		getLogger().trace(this, "initSelectedTitularID()", 2);
	}
	
	/**
	 * Processa o envento de alteração dos dados do formulário selecionado
	 * 
	 * @param event Evento de alteração
	 */
	public void changeTitular(ValueChangeEvent event) {
		getLogger().trace(this, "changeTitular()", 1);
		
		PhaseId phaseId = event.getPhaseId();		
		String newValue = (String) event.getNewValue();
		
		// On the first delivery the event is queued again for the update-model phase. The selected
		// titular therefore changes only after validation, and is then applied directly.
		if (phaseId.equals(PhaseId.ANY_PHASE)) {
			event.setPhaseId(PhaseId.UPDATE_MODEL_VALUES);
            event.queue();
		} else if (phaseId.equals(PhaseId.UPDATE_MODEL_VALUES) && newValue != null) {
			selectedTitularID = newValue;
			FacesContext context = FacesContext.getCurrentInstance();
			// Skips the remaining phases and re-renders straight away, so changing the titular
			// does not submit the rest of the form.
			context.renderResponse();
		}
		
		getLogger().trace(this, "changeTitular()", 2);		
	}
	
	/**
	 * Obtêm o principal em formato String 
	 */
	public String getPrincipal() {
		if (securityToken == null) {
			return "";
		} else {
			return SecurityUtils.formatPrincipal(securityToken.getPrincipal(), true);
		}
	}
	
	/**
	 * Obtêm a coordenada do tancode 
	 */
	public String getTancodePosition() {
		if (hasTitulars()) {
			Titular selectedTitular = getSelectedTitular();
			if (  selectedTitular != null 
			   && selectedTitular.getAuthentication() != null) {
				return selectedTitular.getAuthentication().getCoordenada();
			}
		}
		// "X" is returned when there are no titulars, no matching titular, or no authentication
		// data.
		return "X";		
	}
	
	/**
	 * @retorna true se a identificação foi concluída
	 */	
	public boolean isIdentificationDone() {
		getLogger().trace(this, "isIdentificationDone()", 1);
		if (securityToken == null) {
			return false;
		} else if (securityToken.getPrincipal() == null) {
			return false;
		} else {
			getLogger().trace(this, "isIdentificationDone()", 2);
			return isIdentified(securityToken.getPrincipal());
		}
	}
	
	/**
	 * @return true se o principal foi identificado corretamente
	 */
	private boolean isIdentified(Principal principal) {
		getLogger().trace(this, "isIdentified(Principal)", 1);
		if (principal == null) {
			return false;
		} else if (principal.getPrincipalDetail() == null || principal.getPrincipalDetail().length <= 0) {
			return false;
		} else {
			for (int i = 0; i < principal.getPrincipalDetailCount(); i++) {
				PrincipalDetail detail = principal.getPrincipalDetail(i);
				if (detail.getContent() == null || detail.getContent().length() <= 0) {
					return false;
				}
			}
			getLogger().trace(this, "isIdentified(Principal)", 2);
			return true;
		}
	}
	
	/**
	 * @return true se algum titular foi encontrado 
	 */
	private boolean hasTitulars() {
		getLogger().trace(this, "hasTitulars()", 1);
		
		if (  securityToken != null 
		   && securityToken.getTitulars() != null 
		   && securityToken.getTitulars().getTitularCount() > 0 ) { 
			getLogger().trace(this, "hasTitulars()", 2);
			return true;
		} else {
			return false;
		}			
	}
	
	/**
	 * Prepara o array de SelectItens para o componente de seleção de titulares 
	 */
	public SelectItem[] getTitulares() {
		getLogger().trace(this, "getTitulares()", 1);
		
		if (securityToken == null || securityToken.getTitulars() == null) {
			return new SelectItem[0];
		}
		
		SelectItem[] titulares = new SelectItem[securityToken.getTitulars().getTitularCount()];
		
		for (int i = 0; i < titulares.length; i++) {
			// Labels are numbered from one in list order, so the first titular shows as "1º
			// Titular".
			titulares[i] = new SelectItem(securityToken.getTitulars().getTitular(i).getId(), ((i+1) + "º Titular"));
		}
		
		getLogger().trace(this, "getTitulares()", 2);
		return titulares;
	}
	
	/**
	 * Obtêm o titular cujos recursos estão sendo mostrados 
	 */
	private Titular getSelectedTitular() {
		getLogger().trace(this, "getSelectedTitular()", 1);
		
		Titular selectedTitular = null;
		Titular titular;
		// The whole list is scanned and the last titular with a matching id wins. Null is returned
		// when none matches, for example while the selection is still empty.
		for (int i = 0; i < securityToken.getTitulars().getTitularCount(); i++) {
			titular = securityToken.getTitulars().getTitular(i);
			if (titular.getId().equals(selectedTitularID)) {
				selectedTitular = titular;
			}
		}
		
		getLogger().trace(this, "getSelectedTitular()", 2);
		return selectedTitular;
	}
	
	/**
	 * Verifica si un tipo de autenticación se requiere para el Titular seleccionado
	 */
	private boolean isAuthenticationTypeRequired(String authTypeId) {
		getLogger().trace(this, "isAuthenticationTypeRequired()", 1);
		
		// Gives false until the principal is identified and at least one titular exists, so every
		// isXRequired check reads false before identification.
		if (isIdentificationDone() && hasTitulars()) {
			Titular selectedTitular = getSelectedTitular();
			if (selectedTitular == null) {
				return false;
			} else {
				if (  selectedTitular.getAuthentication() == null 
				   || selectedTitular.getAuthentication().getAuthenticationTypes() == null
				   || selectedTitular.getAuthentication().getAuthenticationTypes().getAuthenticationTypeCount() <= 0) {
					return false;
				} else {
					for (int i = 0; i < selectedTitular.getAuthentication().getAuthenticationTypes().getAuthenticationTypeCount(); i++) {
						AuthenticationType authType = selectedTitular.getAuthentication().getAuthenticationTypes().getAuthenticationType(i);
						// Authentication type ids are compared exactly, with case counted.
						if (authType.getId().equals(authTypeId)) {
							return true;
						}
					}
					getLogger().trace(this, "isAuthenticationTypeRequired()", 2);
					return false;
				}
			}
		} else {
			return false;
		}
	}
	
	/**
	 * @return Um valor {@code boolean} indiando si se requiere um tipo de autenticación
	 * para o Titular selecionado.
	 */
	public boolean isSenha4Required() {
		return isAuthenticationTypeRequired(IIdentificationService.AUTHENTICATION_TYPE_SENHA4_ID);
	}
	
	/**
	 * @return Um valor {@code boolean} indiando si se requiere um tipo de autenticación
	 * para o Titular selecionado.
	 */
	public boolean isFraseSecretaRequired() {
		return isAuthenticationTypeRequired(IIdentificationService.AUTHENTICATION_TYPE_FRASE_SECRETA_ID);
	}
	
	/**
	 * @return Um valor {@code boolean} indiando si se requiere um tipo de autenticación
	 * para o Titular selecionado.
	 */
	public boolean isTokenRequired() {
		return isAuthenticationTypeRequired(IIdentificationService.AUTHENTICATION_TYPE_TOKEN_ID);
	}
	
	/**
	 * @return Um valor {@code boolean} indiando si se requiere um tipo de autenticación
	 * para o Titular selecionado.
	 */
	public boolean isTancodeRequired() {
		return isAuthenticationTypeRequired(IIdentificationService.AUTHENTICATION_TYPE_TANCODE_ID);
	}
	
	/**
	 * @return o log Manager
	 */
	public ILogManager getLogger() {
		// The logger is transient and created lazily, so after deserialization it is looked up
		// again on first use.
		if (this.logger == null) {
			this.logger = BradescoCommonServiceFactory.getLogManager();
		}
		return this.logger;
	}
}
