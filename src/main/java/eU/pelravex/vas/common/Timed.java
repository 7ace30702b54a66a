package eu.pelravex.vas.common;

/**
 * An object that has to be compared with other based on some timestamp
 */
public interface Timed {

	/**
	 *
	 * @return event timestamp
	 */
	long getTimestamp();

}
