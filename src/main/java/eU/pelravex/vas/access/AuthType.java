package eu.pelravex.vas.access;

/**
 * Base interface for all authentication type implementations.
 */
public interface AuthType extends eu.pelravex.vas.mcommerceapi.access.AuthType
{
	/**
	 * @return True if auth type is available for authentication, false otherwise.
	 */
	boolean isAvailable();
	/**
	 * Determines if auth type is required to be used for authentication 
	 * or optional
	 * @return true if auth type is required to be used for authentication
	 */
	boolean isRequired();
}
