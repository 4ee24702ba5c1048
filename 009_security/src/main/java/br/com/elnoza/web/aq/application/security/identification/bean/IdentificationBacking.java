/*
 * A JSF backing bean that holds a SecurityToken and the ID of the chosen titular, and derives view
 * properties from them: the formatted principal, a select list of titulars, the selected titular's
 * coordinate, and flags for which authentication types that titular needs. Setting the token
 * resets the selection to the first titular. The select list feeds changeTitular, which updates
 * the selection, and every per-titular getter reads it. The logger is transient and fetched
 * lazily, so the bean works again after deserialization.
 */
package br.com.elnoza.web.aq.application.security.identification.bean;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.security.bean.AuthenticationType;
import br.com.elnoza.web.aq.application.security.bean.Principal;
import br.com.elnoza.web.aq.application.security.bean.PrincipalDetail;
import br.com.elnoza.web.aq.application.security.bean.SecurityToken;
import br.com.elnoza.web.aq.application.security.bean.Titular;
import br.com.elnoza.web.aq.application.security.identification.IIdentificationService;
import br.com.elnoza.web.aq.application.security.utils.SecurityUtils;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.io.Serializable;

import javax.faces.context.FacesContext;
import javax.faces.event.PhaseId;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

public class IdentificationBacking implements Serializable {

	private static final long serialVersionUID = 2517091598688032526L;
	
	/** Log Manager */
	private transient ILogManager logger = null;
	
	// Atributos
	private SecurityToken securityToken;
	/**
	 * This default holds only until a token is set, because setSecurityToken overwrites it.
	 */
	private String selectedTitularID = "id1";
	
	// Construtor
	public IdentificationBacking() {
		super();
	}
	
	// Getters / Setters
	public SecurityToken getSecurityToken() {
		return this.securityToken;
	}
	public void setSecurityToken(SecurityToken newSecurityToken) {
		this.securityToken = newSecurityToken;
		// The selection is reset on every token change, so an ID from an earlier token never
		// survives into a new one.
		initSelectedTitularID();
	}
	
	public String getSelectedTitularID() {
		return this.selectedTitularID;
	}
	public void setSelectedTitularID(String newSelectedTitularID) {
		this.selectedTitularID = newSelectedTitularID;
	}
	
	// Métodos
	private void initSelectedTitularID() {
		this.getLogger().trace(this, "initSelectedTitularID()", 1);
		
		// Procurar por primeiro Titular
		this.selectedTitularID = "";
		// Each part of the chain is null-checked, so a missing token or empty titular list leaves
		// the selection as "" and no titular will match it.
		if (this.securityToken != null && this.securityToken.getTitulars() != null && this.securityToken.getTitulars().getTitularCount() > 0) {
			this.selectedTitularID = this.securityToken.getTitulars().getTitular(0).getId();
		}
		
		this.getLogger().trace(this, "initSelectedTitularID()", 2);
	}
	public void changeTitular(ValueChangeEvent event) {
		this.getLogger().trace(this, "changeTitular()", 1);
	
		PhaseId phaseId = event.getPhaseId();
	    String newValue = (String) event.getNewValue();
		
	    // A first call arriving in ANY_PHASE is re-queued for UPDATE_MODEL_VALUES, so the
	    // selection is stored during the model update, on the second delivery.
	    if (phaseId.equals(PhaseId.ANY_PHASE)) {
	    	event.setPhaseId(PhaseId.UPDATE_MODEL_VALUES);
	    	event.queue();
	    } else if (phaseId.equals(PhaseId.UPDATE_MODEL_VALUES)) {
	    	// A null new value leaves the selection unchanged; otherwise renderResponse skips the
	    	// remaining phases and goes straight to rendering with the new titular.
	    	if (newValue != null) {
			    this.selectedTitularID = newValue;
				FacesContext context = FacesContext.getCurrentInstance();
				context.renderResponse();
	    	}
	    }
	    
	    this.getLogger().trace(this, "changeTitular()", 2);
	}

	public String getPrincipal() {
		if (this.securityToken == null) {
			return "";
		}
		return SecurityUtils.formatPrincipal(this.securityToken.getPrincipal(), true);
	}
	
	public String getTancodePosition() {
		// "X" is returned when there are no titulars, no titular matches the selected ID, or the
		// match has no authentication data.
		if (this.hasTitulars() == false) {
			return "X";
		}
		// hasTitulars must pass first, because getSelectedTitular reads the token and its titulars
		// without null checks.
		Titular selectedTitular = this.getSelectedTitular();
		if (selectedTitular == null) {
			return "X";
		}
		if (selectedTitular.getAuthentication() == null) {
			return "X";
		}
		return selectedTitular.getAuthentication().getCoordenada();
	}
	
	public boolean isIdentificationDone() {
		this.getLogger().trace(this, "isIdentificationDone()", 1);

		if (this.securityToken == null) {
			return false;
		}
		if (this.securityToken.getPrincipal() == null) {
			return false;
		}
		
		this.getLogger().trace(this, "isIdentificationDone()", 2);
		return this.isIdentified(this.securityToken.getPrincipal());
	}
	private boolean isIdentified(Principal principalToValidate) {
		this.getLogger().trace(this, "isIdentified(Principal)", 1);
		
		if (principalToValidate == null) {
			return false;
		}
		// A principal with no details at all counts as not identified.
		if (principalToValidate.getPrincipalDetail() == null || principalToValidate.getPrincipalDetail().length <= 0) {
			// Principal não Informado
			return false;
		}
		for (int i = 0; i < principalToValidate.getPrincipalDetailCount(); i++) {
			PrincipalDetail detail = principalToValidate.getPrincipalDetail(i);
			// Validar Content
			if (detail.getContent() == null || detail.getContent().length() <= 0) {
				return false;
			}
		}
		
		this.getLogger().trace(this, "isIdentified(Principal)", 2);
		return true;
	}
	
	private boolean hasTitulars() {
		this.getLogger().trace(this, "hasTitulars()", 1);
		
		if (this.securityToken == null || this.securityToken.getTitulars() == null || this.securityToken.getTitulars().getTitularCount() <= 0) {
			return false;
		}
		this.getLogger().trace(this, "hasTitulars()", 2);
		return true;
	}
	/**
	 * Returns an empty array when there is no token or titular list.
	 */
	public SelectItem[] getTitulares() {
		this.getLogger().trace(this, "getTitulares()", 1);
		
		if (this.securityToken == null || this.securityToken.getTitulars() == null) {
			return new SelectItem[0];
		}
		
	    SelectItem[] titulares = new SelectItem[this.securityToken.getTitulars().getTitularCount()];
	    for (int i = 0; i < titulares.length; i++) {
	    	// Values are titular IDs, which changeTitular later receives; labels are the position
	    	// i+1 plus the ordinal sign, so the first titular shows as 1º Titular.
	    	titulares[i] = new SelectItem(this.securityToken.getTitulars().getTitular(i).getId(), (i+1)+"\u00ba Titular");
	    }
	    
	    this.getLogger().trace(this, "getTitulares()", 2);
	    return titulares;
	}
	private Titular getSelectedTitular() {
		this.getLogger().trace(this, "getSelectedTitular()", 1);
		
		Titular selectedTitular = null;
		// The caller must ensure the token and its titulars are non-null. The loop does not stop
		// at a match, so with duplicate IDs the last one wins; null means no ID matched.
		for (int i = 0; i < this.securityToken.getTitulars().getTitularCount(); i++) {
			Titular titular = this.securityToken.getTitulars().getTitular(i);
			if (titular.getId().equals(this.selectedTitularID)) {
				selectedTitular = titular;
			}
		}
		
		this.getLogger().trace(this, "getSelectedTitular()", 2);
		return selectedTitular;
	}
	
	/**
	 * Returns true only if identification is complete and the selected titular's authentication
	 * types include one whose ID equals authTypeId exactly; any missing level along the way yields
	 * false.
	 */
	private boolean isAuthenticationTypeRequired(String authTypeId) {
		this.getLogger().trace(this, "isAuthenticationTypeRequired()", 1);
		
		// Se não houver identificação
		if (this.isIdentificationDone() == false) {
	  		return false;
	    }
		// Se não houver titulares
		if (this.hasTitulars() == false) {
			return false;
		}
		
		// Obter o Titular Selecionado
		Titular selectedTitular = this.getSelectedTitular();
		if (selectedTitular == null) {
			return false;
		}
		if (selectedTitular.getAuthentication() == null || selectedTitular.getAuthentication().getAuthenticationTypes() == null || selectedTitular.getAuthentication().getAuthenticationTypes().getAuthenticationTypeCount() <= 0) {
			return false;
		}
		for (int i = 0; i < selectedTitular.getAuthentication().getAuthenticationTypes().getAuthenticationTypeCount(); i++) {
			AuthenticationType authType = selectedTitular.getAuthentication().getAuthenticationTypes().getAuthenticationType(i);
			if (authType.getId().equals(authTypeId)) {
				return true;
			}
		}
		
		this.getLogger().trace(this, "isAuthenticationTypeRequired()", 2);
  		return false;
	}
	
	/**
	 * Each of these four flags passes one of the IIdentificationService type IDs to the shared
	 * check, for the view to query.
	 */
	public boolean isSenha4Required() {
		return this.isAuthenticationTypeRequired(IIdentificationService.AUTHENTICATION_TYPE_SENHA4_ID);
	}
	public boolean isFraseSecretaRequired() {
		return this.isAuthenticationTypeRequired(IIdentificationService.AUTHENTICATION_TYPE_FRASE_SECRETA_ID);
	}
	public boolean isTokenRequired() {
		return this.isAuthenticationTypeRequired(IIdentificationService.AUTHENTICATION_TYPE_TOKEN_ID);
	}
	public boolean isTancodeRequired() {
		return this.isAuthenticationTypeRequired(IIdentificationService.AUTHENTICATION_TYPE_TANCODE_ID);
	}
	
	public ILogManager getLogger() {
		// The field is transient, so it is null after deserialization as well as on first use, and
		// is refetched here.
		if (logger == null) {
			logger = BradescoCommonServiceFactory.getLogManager();
		}
		return logger;
	}
	
}
