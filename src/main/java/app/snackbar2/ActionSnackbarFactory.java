/*
 * Turns each requested action into a SnackbarExecutor bound to the given listener. Every execute
 * call shows a new snackbar on whatever view the provider returns at that moment. The executor's
 * dismissed flag keeps a tap from being reported as both a result and an error.
 */
package app.snackbar2;

import kotlin.jvm.functions.Function0;

import android.view.View;

import app.android.resource.MessageIds;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import eu.pelravex.vas.action2.WindowActionCreator;

import operation.binding.ResultErrorListener;

/**
 * Each action shows an indefinite snackbar with one action button. The listener gets onResult when
 * the button is tapped and onError when the snackbar is dismissed any other way.
 */
public class ActionSnackbarFactory implements WindowActionCreator<CharSequence, Void, Void> {

    private Function0<? extends View> viewProvider;

    public ActionSnackbarFactory(Function0<? extends View> viewProvider) {
        this.viewProvider = viewProvider;
    }


    @Override
    public ValueAction<? super CharSequence> createAction(ResultErrorListener<? super Void, ? super Void> listener, int code) {
        return new SnackbarExecutor(listener);
    }

    private class SnackbarExecutor implements ValueAction<CharSequence> {
        /**
         * Set by a tap before the snackbar closes, so the onDismissed that follows the tap does
         * not also report an error.
         */
        private boolean dismissed;
        private final ResultErrorListener<? super Void, ? super Void> callback;

        public SnackbarExecutor(ResultErrorListener<? super Void, ? super Void> callback) {
            this.callback = callback;
        }

        private void markDismissedAndNotify() {
            this.dismissed = true;
            this.callback.onResult(null);
        }

        private void onActionClick(View view) {
            this.markDismissedAndNotify();
        }

        // Wraps the action click in the Dynatrace callback tracking
        private static void onActionClickTracked(SnackbarExecutor executor, View view) {
            com.dynatrace.android.callback.Callback.onClick_ENTER(view);
            // EXIT sits in finally so it always pairs with ENTER, even when the click handling
            // throws.
            try {
                executor.onActionClick(view);
            } finally {
                com.dynatrace.android.callback.Callback.onClick_EXIT();
            }
        }

        @Override
        public void execute(CharSequence message) {
            // Cleared on each execute so a reused executor reports again for its new snackbar.
            this.dismissed = false;
            SnackbarExecutor executor = this;
            Snackbar
                    .make(ActionSnackbarFactory.this.viewProvider.invoke(), message, Snackbar.LENGTH_INDEFINITE)
                    .setAction(MessageIds.j2, view -> onActionClickTracked(executor, view))
                    .addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
                        @Override
                        public void onDismissed(Snackbar snackbar, int event) {
                            // A dismissal not caused by a tap, such as a swipe or a dismiss call,
                            // reaches the listener as onError with null.
                            if (!SnackbarExecutor.this.dismissed) {
                                SnackbarExecutor.this.dismissed = true;
                                SnackbarExecutor.this.callback.onError((Void)null);
                            }

                        }
                    })
                    .show();
        }
    }
}
