package eu.pelravex.android.finance.utils;

import eu.pelravex.utils.ContextHelper;

import roboguice.RoboGuice;
import roboguice.inject.RoboInjector;

public class RoboGuiceUtils {

    /**
     * Uses the application context, so this is the app-wide injector and is not tied to any
     * Activity.
     */
    public static RoboInjector getInjector() {
        return RoboGuice.getInjector(ContextHelper.getInstance().getApplicationContext());
    }
}
