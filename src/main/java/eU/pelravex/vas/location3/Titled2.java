package eu.pelravex.vas.location3;

/**
 * Provides access to a title
 *
 */
public interface Titled2 {

	/**
	 * 
	 * @return Human readable title for the given object
	 */
	String getTitle();

}
