package eu.pelravex.android.finance.utils;

import eu.pelravex.utils.ContextHelper;

import roboguice.RoboGuice;

public class RoboGuiceUtils {

    /**
     * Uses the application context, so this is the app-wide injector and is not tied to any
     * Activity. It also fills the @InjectView fields of androidx windows.
     */
    public static ViewInjectingInjector getInjector() {
        return new ViewInjectingInjector(RoboGuice.getInjector(ContextHelper.getInstance().getApplicationContext()));
    }
}
