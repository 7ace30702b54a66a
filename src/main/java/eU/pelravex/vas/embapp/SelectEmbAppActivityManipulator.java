/*
 * Writes the AppContext that names the selection context into an activity intent under one fixed
 * key. getContextId reads it back from the same key, so both sides must keep that key unchanged.
 */
package eu.pelravex.vas.embapp;

import android.content.Intent;

import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.extras.ParcelableExtra;

public class SelectEmbAppActivityManipulator extends ParcelableExtra<AppContext> {

    private static final String SELECT_EMB_APP_ACTIVITY_CONTEXT_ID = "SelectEmbAppActivityManipulator.CONTEXT_ID";

    public SelectEmbAppActivityManipulator(AppContext value) {
        super(value, SELECT_EMB_APP_ACTIVITY_CONTEXT_ID);
    }

    public static AppContext getContextId(Intent intent) {
        return getParcelableExtra(intent, SelectEmbAppActivityManipulator.SELECT_EMB_APP_ACTIVITY_CONTEXT_ID);
    }
}
