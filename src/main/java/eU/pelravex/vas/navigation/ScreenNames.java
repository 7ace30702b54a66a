/*
 * Derives screen keys from enum names, and prefixes "Fragments" for fragment tags.
 */
package eu.pelravex.vas.navigation;

public final class ScreenNames {


	public static <T extends Enum> String nameOf(T value) {
		return value.name();
	}

	public static <T extends Enum> String fragmentTagOf(T value) {
		return "Fragments" + value.name();
	}

}
