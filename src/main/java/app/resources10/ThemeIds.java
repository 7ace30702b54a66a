/*
 * Holds a single theme resource id as a non-final static int literal.
 */
package app.resources10;

public final class ThemeIds {
	public static int themeA = 0x7f100000;
}
