package app.snackbar2;

import a30.a_2;

import android.view.View;

import app.collect.Factory;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarFactory {
    public static Factory<Snackbar, Object> create(a_2<? extends View> viewProvider, int textId) {
        return value -> {
            return SnackbarFactory.makeSnackbar(viewProvider, textId, value);
        };
    }

    /**
     * The value does not affect the snackbar. Every call gives the same text, and it stays until
     * dismissed.
     */
    private static Snackbar makeSnackbar(a_2 viewProvider, int textId, Object value) {
        return Snackbar.make((View)viewProvider.invoke(), textId, Snackbar.LENGTH_INDEFINITE);
    }
}
