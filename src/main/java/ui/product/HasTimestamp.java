package ui.product;

/**
 * Provides the timestamp
 */
public interface HasTimestamp
{

	/**
	 * Unit and epoch are up to implementations.
	 */
	long getTimestamp();
}
