package br.com.elnoza.web.aq.view.components.arq.UIDataUser;

/**
 * The interface UIDataUserAccesManager.java
 * The methods that are used by the UIDataUser component to show the things in the screen. 
 */
public interface UIDataUserAccesManager {

	/** 
	 * Method that returns the user logged in.
	 * @return String - The user that has logged in.
	 */
	public String getUser();

	/** 
	 * Method that returns the role associated with a certain user.
	 * @return String - The role of the user logged in.
	 */
	public String getRole();

	/** 
	 * Method that returns the agency of the user logged in.
	 * @return String - The agency of the user logged in.
	 */
	public String getAgencia();

	/** 
	 * Method that returns the account of the user logged in.
	 * @return String - The account of the user logged in.
	 */
	public String getConta();

	/** 
	 * Method that returns the number of messages received by the user logged in.
	 * @return String - The number of messages received by the user logged in.
	 */
	public String getNumMessages();

	/** 
	 * Method that returns the date of the last login into the system.
	 * @return String - The date of the last login into the system.
	 */
	public String getLastLogin();

	/** 
	 * Method that returns the number of the accesses on the system.
	 * @return String - The number of the accesses on the system.
	 */
	public String getNumAcceso();

	/** 
	 * Method that returns the time remaining allowed for the active session of the user logged in.
	 * @return String - The time remaining allowed for the active session of the user logged in.
	 */
	public String getTempoRestante();

}
