/*
 * Switches the locale a context or activity uses, falling back to the first system locale when no
 * language code is given.
 */
package app.protection;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import com.braladex.android.antimalware.internal.ui.activity.ThreatScreenActivity;

import java.util.Locale;

public abstract class LocaleUtils {

    /**
     * Also replaces the process-wide default locale list, applies setLocales to the object
     * getConfiguration returns, and builds the returned context from that configuration.
     */
    public static final Context createLocalizedContext(Context context, String langCode) {
        Locale l = langCode != null ? new Locale(langCode) : Resources.getSystem().getConfiguration().getLocales().get(0);
        Configuration conf = context.getResources().getConfiguration();
        LocaleList ll = new LocaleList(l);
        LocaleList.setDefault(ll);
        conf.setLocales(ll);
        return context.createConfigurationContext(conf);
    }

    /**
     * Reads the language of the first configured locale, e.g. "en".
     */
    public static final String getLanguageCode(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    /**
     * Unlike createLocalizedContext, changes the activity's own Resources through the deprecated
     * updateConfiguration and returns nothing.
     */
    public static final void applyLocale(ThreatScreenActivity a, String langCode) {
        Locale l = langCode != null ? new Locale(langCode) : Resources.getSystem().getConfiguration().getLocales().get(0);
        Resources r = a.getResources();
        Configuration conf = r.getConfiguration();
        DisplayMetrics dm = r.getDisplayMetrics();
        LocaleList ll = new LocaleList(l);
        LocaleList.setDefault(ll);
        conf.setLocales(ll);
        r.updateConfiguration(conf, dm);
    }
}
