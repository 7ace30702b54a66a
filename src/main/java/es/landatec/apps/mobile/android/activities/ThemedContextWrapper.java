package es.landatec.apps.mobile.android.activities;

import android.content.Context;
import android.content.ContextWrapper;

public class ThemedContextWrapper extends ContextWrapper {

    public ThemedContextWrapper(Context base) {
        super(base);
    }

    /**
     * Wraps a context created from the given context's current configuration.
     * @param context source context
     * @return new Context wrapper
     */
    public static ContextWrapper wrapWithConfiguration(Context context) {
        // The new context copies the current configuration, so later changes to the source
        // context's configuration do not reach it.
        Context configuredContext = context.createConfigurationContext(context.getResources().getConfiguration());
        ContextWrapper wrapper = new ThemedContextWrapper(configuredContext);
        return wrapper;
    }
}
