package eu.pelravex.vas.access.hello;

import android.os.Parcelable;

import eu.pelravex.vas.access.AuthType;

import java.util.List;

import unnamed.HelloData;
import unnamed.ServerResponse;

/**
 * Interface of hello command result
 */
public interface HelloResult extends Parcelable, HelloData, ServerResponse
{
	/**
	 * Get title
	 * @return title
	 */
	public String getTitle();
	/**
	 * Get greeting message
	 * @return greeting message
	 */
	public String getMessage();
	/**
	 * Returns list of authentication types
	 * 
	 * @return list of authentication types
	 */
	public List<? extends AuthType> getAuthTypes();
	/**
	 * Set list of authentication types
	 * 
	 * @param authTypeList list of authentication types
	 */
	public void setAuthTypes(List<AuthType> authTypeList);
	/**
	 * Determine if user is logged in
	 * @return is user logged in
	 */
	public boolean isLogged();
	
	/**
	 * 
	 * @return description of user
	 */
	String getDescription();
	
	/**
	 * Checks if application is enabled for the user
	 * @return true if enabled
	 */
	boolean isEnabled();
	
	/**
	 * Sets if application is enabled for the user
	 * @param enabled if application is enabled for the user
	 */
	void setEnabled(boolean enabled);
}
