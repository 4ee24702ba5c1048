package br.com.elnoza.web.aq.view.components.arq.UIDataUser;

import br.com.elnoza.web.aq.application.security.ICoreSecurityManager;
import br.com.elnoza.web.aq.application.security.ISecurityManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

/**
 * The class UIDataUserAccesManagerImpl.java
 * The methods that are used by the UIDataUser component to show the things in the screen. 
 */
public class UIDataUserAccesManagerImpl implements UIDataUserAccesManager  {

	/** Attribute that represents the time in milliseconds of a minute. */
	final static int TEMPO_HORA = 1000*60;
	
	/* (non-Javadoc)
	 * Method that returns the user logged in.
	 * @return String - The user that has logged in.
	 */
	public String getUser() {

		//Testa se o gerenciador de seguranca existe
		if(getCoreSecurityManager() != null){
			// Every getter returns "" instead of null when the manager or its value is missing, so
			// the renderer can write the result directly.
			return avoidNulls(getCoreSecurityManager().getUsername());
		}
		return avoidNulls("");
	}

	
	/* (non-Javadoc)
	 * Method that returns the role associated with a certain user.
	 * @return String - The role of the user logged in.
	 */
	public String getRole() {

		//Testa se o gerenciador de seguranca existe
		if(getCoreSecurityManager() != null){
			return avoidNulls(getCoreSecurityManager().getUserRoles());
		}
		return avoidNulls("");
	}

	
	/* (non-Javadoc)
	 * Method that returns the agency of the user logged in.
	 * @return String - The agency of the user logged in.
	 */
	public String getAgencia() {

		//Consegue a agencia
		if(getSecurityManager() != null){
			return avoidNulls(getSecurityManager().getAgencia());
		}
		return avoidNulls("");
	}

	
	/* (non-Javadoc)
	 * Method that returns the account of the user logged in.
	 * @return String - The account of the user logged in.
	 */
	public String getConta() {
		//Consegue a conta
		if(getSecurityManager() != null){
			return avoidNulls(getSecurityManager().getConta());
		}
		return avoidNulls("");
	}

	
	/* (non-Javadoc)
	 * Method that returns the number of messages received by the user logged in.
	 * @return String - The number of messages received by the user logged in.
	 */
	public String getNumMessages() {
		//Consegue o numero de menssagens
		if(getSecurityManager() != null){
			return avoidNulls(getSecurityManager().getNumMessages());
		}
		return avoidNulls("");
	}

	
	/* (non-Javadoc)
	 * Method that returns the date of the last login into the system.
	 * @return String - The date of the last login into the system.
	 */
	public String getLastLogin() {
		//Consegue o ultimo login do usuario
		if(getSecurityManager() != null){
			return avoidNulls(getSecurityManager().getLastLogin());
		}
		return avoidNulls("");
	}

	
	/* (non-Javadoc)
	 * Method that returns the number of the accesses on the system.
	 * @return String - The number of the accesses on the system.
	 */
	public String getNumAcceso() {
		//Consegue o numero de acessos
		if(getSecurityManager() != null){
			return avoidNulls(getSecurityManager().getNumAcceso());
		}
		return avoidNulls("");
	}

	
	/* (non-Javadoc)
	 * Method that returns the time remaining allowed for the active session of the user logged in.
	 * @return String - The time remaining allowed for the active session of the user logged in.
	 */
	public String getTempoRestante() {
		if(getSecurityManager() != null){
			// Remaining time is reported in whole minutes, and with no security manager it reports
			// "0".
			return convertMillisecToMinutes(getSecurityManager().getTiempoRestante());
		}
		return convertMillisecToMinutes(0);
	}
	
	
	/**
	 * Method that converts a time in milliseconds to a rounded number of minutes.
	 * @param tempo - The time in milliseconds that will be converted to minutes.
	 * @return String - The number of minutes.
	 */
	private String convertMillisecToMinutes(long tempo){
		int minutos = 0;
		
		if (tempo != 0){
			// Rounds to the nearest minute: 90000 ms gives 1.5, which rounds to 2, and 29999 ms
			// gives 0.
			minutos = Math.round((float)tempo/(float)TEMPO_HORA);
		}
		return ""+minutos;	
	}

	
	/** 
	 * Method that returns an string "" if the parameter is null.
	 * @param string - String that will be verified if it's null.
	 * @return String - The same string received as parameter or a empty string if it's value would be null.
	 */
	private String avoidNulls(String string) {
		return string != null ? string : "";
	}

	
	/** 
	 * Method that returns an instance of the core security manager.
	 * @return ICoreSecurityManager - An interface that has the information about the user logged.
	 */
	private ICoreSecurityManager getCoreSecurityManager(){
		return BradescoCommonServiceFactory.getSecurityManager();
	}

	
	/** 
	 * Method that returns an instance of the security manager.
	 * @return ISecurityManager - An interface that has the information about the user logged.
	 */
	private ISecurityManager getSecurityManager(){

		// The factory is typed as the core manager; only an ISecurityManager exposes agency,
		// account and the other extended fields, so any other type yields null and those getters
		// return "".
		if(BradescoCommonServiceFactory.getSecurityManager() instanceof ISecurityManager){
			return (ISecurityManager)BradescoCommonServiceFactory.getSecurityManager();
		}
		else{	
			return null;
		}
	}
}
