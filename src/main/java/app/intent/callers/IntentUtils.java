/*
 * Static helpers for building intents and carrying their extras. withExtras nests an intent's
 * whole extras bundle under one key in a copy, and restoreExtras unwraps that key when it is
 * present. Most helpers go through withClassLoader, which sets this class's loader on the intent's
 * extras before they are read.
 */
package app.intent.callers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import eu.pelravex.vas.extras.IntentWriter;

public final class IntentUtils {

    private IntentUtils() {
    }

    /**
     * Example: an intent with extras {a=1} becomes a copy whose only extra is the nesting key
     * mapped to {a=1}, and the input intent keeps its extras. With no extras, the key maps to
     * null.
     */
    public static Intent withExtras(final Intent intent) {
        final Intent copy = new Intent(intent);
        final Bundle bundle = new Bundle();
        bundle.putBundle("eu.pelravex.vas.windows.intent.IntentUtils.extras", intent.getExtras());
        copy.replaceExtras(bundle);

        return copy;
    }

    /**
     * Changes the given intent in place, then returns that same intent with the class loader set.
     */
    public static Intent applyAndNormalize(final IntentWriter writer, final Intent intent) {
        writer.writeToIntent(intent);
        return withClassLoader(intent);
    }

    public static Intent createViewIntent(final String url) {
        return createChooser(Intent.ACTION_VIEW, Uri.parse(url));
    }

    public static Intent createChooser(final String action, final Uri uri) {
        final Intent linkIntent = new Intent(action, uri);
        // The null title leaves the chooser title to the system.
        return Intent.createChooser(linkIntent, null);
    }

    /**
     * Applies the writers through an IntentModifierList to a new empty Intent; no chooser wrapper
     * is added here.
     */
    public static Intent createChooserFor(final IntentWriter... writers) {
        return applyAndNormalize(new IntentModifierList(writers), new Intent());
    }

    /**
     * Returns null for null input. Without the nesting key it returns the input intent itself,
     * with only the class loader set.
     */
    public static Intent restoreExtras(final Intent intent) {
        if (intent == null) {
            return null;
        }

        final Intent fixed = withClassLoader(intent);
        final Bundle bundle = fixed.getBundleExtra("eu.pelravex.vas.windows.intent.IntentUtils.extras");
        if (bundle == null) {
            return fixed;
        }

        // The loader is set on the nested bundle before it becomes the extras, so its contents are
        // read with this class's loader. The copy that follows keeps the nested form on the
        // incoming intent.
        bundle.setClassLoader(IntentUtils.class.getClassLoader());
        final Intent resultIntent = new Intent(fixed);
        withClassLoader(resultIntent);
        resultIntent.replaceExtras(bundle);
        // replaceExtras installs a new extras bundle, so the loader is set again on it.
        withClassLoader(resultIntent);

        return resultIntent;
    }

    public static Intent withClassLoader(final Intent intent) {
        intent.setExtrasClassLoader(IntentUtils.class.getClassLoader());
        return intent;
    }

    /**
     * Prints "null" for a null intent; otherwise prints the intent followed by its extras bundle.
     */
    public static String describe(final Intent intent) {
        if (intent == null) {
            return "null";
        } else {
            return intent + " with extras " + intent.getExtras();
        }
    }
}
