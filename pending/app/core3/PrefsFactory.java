package app.core3;

import android.annotation.SuppressLint;

public final class PrefsFactory {

    /**
     * Lint's NewApi check is off here, so API levels reached through build are not checked.
     */
    @SuppressLint({"NewApi"})
    public static final Session create() {
        return RequestBuilder.build(SessionConfigs.PREFS);
    }
}
