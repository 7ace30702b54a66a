/*
 * IntentWriter that makes each intent explicit by setting its component to a fixed class in the
 * given context's package.
 */
package app.intent.callers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import eu.pelravex.vas.extras.IntentWriter;

public class ComponentIntentSetter implements IntentWriter {
    private ComponentName component;

    public ComponentIntentSetter(Context context, Class<?> componentClass) {
        // Resolved once here, so every write sets the same target.
        component = new ComponentName(context, componentClass);
    }

    @Override
    public void writeToIntent(Intent intent) {
        intent.setComponent(component);
    }
}
