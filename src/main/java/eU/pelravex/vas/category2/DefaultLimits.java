/*
 * Holds a fixed limit of 10, exposed only through getLimit.
 */
package eu.pelravex.vas.category2;

public final class DefaultLimits {

	private static final int LIMIT = 10;

	public static final int getLimit() {
		return LIMIT;
	}
}
