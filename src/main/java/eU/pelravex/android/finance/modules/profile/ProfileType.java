/*
 * Kinds of profile a user account can have.
 */
package eu.pelravex.android.finance.modules.profile;

public enum ProfileType {
	PERSONAL, COMPANY, CORPORATE, BROKER, AGENT;	
}
