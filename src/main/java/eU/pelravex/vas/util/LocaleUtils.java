/*
 * Reads the primary locale of the current resource configuration and exposes its country and
 * language codes, alongside a fixed Polish locale constant.
 */
package eu.pelravex.vas.util;

import android.content.res.Resources;

import java.util.Locale;

public class LocaleUtils {

	public static final Locale POLAND = new Locale("pl", "PL");

	public static String getCountry2(Resources resources) {
		return getLocale(resources).getCountry();
	}

	public static String getLanguage3(Resources resources) {
		return getLocale(resources).getLanguage();
	}

	public static Locale getLocale(Resources resources) {
		// Index 0 of the configuration's LocaleList is the locale with the highest priority.
		return resources.getConfiguration().getLocales().get(0);
	}
}
