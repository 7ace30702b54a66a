/*
 * Builds a Factory whose create makes, but does not show, a new indefinite snackbar on the
 * provider's current view. The text comes from a fixed resource id and is the same for every value
 * passed to create.
 */
package app.snackbar2;

import kotlin.jvm.functions.Function0;

import android.view.View;

import app.collect.Factory;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarFactory {
    public static Factory<Snackbar, Object> create(Function0<? extends View> viewProvider, int textId) {
        return value -> {
            return SnackbarFactory.makeSnackbar(viewProvider, textId, value);
        };
    }

    private static Snackbar makeSnackbar(Function0 viewProvider, int textId, Object value) {
        return Snackbar.make((View)viewProvider.invoke(), textId, Snackbar.LENGTH_INDEFINITE);
    }
}
