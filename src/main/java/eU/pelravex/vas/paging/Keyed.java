/*
 * Anything identified by a string key, such as cached responses and requests.
 */
package eu.pelravex.vas.paging;

public interface Keyed {
	String getKey();
}
