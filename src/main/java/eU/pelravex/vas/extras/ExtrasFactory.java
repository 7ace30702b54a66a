/*
 * Joins two IntentWriters into one IntentModifierList.
 */
package eu.pelravex.vas.extras;

import app.intent.callers.IntentModifierList;

public final class ExtrasFactory {
    public static final IntentModifierList combine(IntentWriter a, IntentWriter b) {
        return new IntentModifierList(a, b);
    }
}
