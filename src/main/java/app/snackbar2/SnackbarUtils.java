/*
 * Offers two ways to show snackbars on a view that a provider looks up each time one is made.
 * createSnackbarExecutor returns an action that turns each value into text, shows it for
 * LENGTH_LONG, and tracks the latest snackbar in a holder. createActionCallback returns a
 * VoidAction that, when run, shows a LENGTH_LONG snackbar from a text resource with an action
 * button that runs the given action.
 */
package app.snackbar2;

import kotlin.jvm.functions.Function0;

import android.view.View;

import app.collect.Converter;

import com.dorrebex.android.base.interfaces.SimpleValueHolder;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.google.android.material.snackbar.Snackbar;

public final class SnackbarUtils {

    public static <T> ValueAction<T> createSnackbarExecutor(Function0<? extends View> viewProvider, Converter<? super T, ? extends CharSequence> converter) {
        // There is one holder per returned action, shared by every snackbar it shows, so it names
        // the most recent snackbar until that one is dismissed.
        SimpleValueHolder holder = new SimpleValueHolder<>();
        return (value) -> {
            SnackbarUtils.showSnackbarFor(viewProvider, converter, holder, value);
        };
    }

    private static Snackbar makeSnackbar(Function0<? extends View> viewProvider, CharSequence text, int duration) {
        return Snackbar.make((View)viewProvider.invoke(), text, duration);
    }

    private static void showActionSnackbar(Function0<? extends View> viewProvider, int textId, int duration, int actionTextId, VoidAction action) {
        makeSnackbarById(viewProvider, textId, duration)
                .setAction(actionTextId, view -> runActionGuarded(action, view))
                .show();
    }

    private static void showSnackbarFor(Function0 viewProvider, Converter converter, SimpleValueHolder holder, Object value) {
        Snackbar snackbar = makeSnackbar(viewProvider, (CharSequence)converter.convert(value), Snackbar.LENGTH_LONG);
        // Stored before show, so the dismiss listener's identity check can match this snackbar.
        holder.setValue(snackbar);
        snackbar
                .addCallback(new SnackbarDismissListener(holder))
                .show();
    }

    private static void runAction(VoidAction action, View view) {
        action.execute();
    }

    private static VoidAction createActionRunnable(Function0<? extends View> viewProvider, int textId, int duration, int actionTextId, VoidAction action) {
        // Nothing is built until the callback runs, and each run makes and shows a new snackbar.
        return ()->{
            SnackbarUtils.showActionSnackbar(viewProvider, textId, duration, actionTextId, action);
        };
    }

    public static VoidAction createActionCallback(Function0<? extends View> viewProvider, int textId, int actionTextId, VoidAction action) {
        return SnackbarUtils.createActionRunnable(viewProvider, textId, Snackbar.LENGTH_LONG, actionTextId, action);
    }

    private static Snackbar makeSnackbarById(Function0<? extends View> viewProvider, int textId, int duration) {
        return Snackbar.make((View)viewProvider.invoke(), textId, duration);
    }

    private static void runActionGuarded(VoidAction action, View view) {
        // The action runs between a_2.g and a_2.h, with h in finally so it runs even if the action
        // throws.
        com.dynatrace.android.callback.a_2.g(view);
        try {
            SnackbarUtils.runAction(action, view);
        }
        finally {
            com.dynatrace.android.callback.a_2.h();
        }
    }
}
