/*
 * IntentWriter that ORs a fixed flag mask into an intent's flags and keeps any flags already set.
 */
package app.intent.callers;

import android.content.Intent;

import eu.pelravex.vas.extras.IntentWriter;

public class FlagIntentSetter implements IntentWriter {
    private int flags;

    public FlagIntentSetter(int flags) {
        this.flags = flags;
    }

    @Override
    public void writeToIntent(Intent intent) {
        intent.addFlags(flags);
    }
}
