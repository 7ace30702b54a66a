/*
 * Keeps at most one current snackbar and the last value given. The updater builds and shows a new
 * snackbar when none is current or when the checker finds the new value different from the
 * previous one. The dismisser closes the current snackbar and forgets it, whatever value it
 * receives.
 */
package app.snackbar2;

import app.collect.Factory;

import com.dorrebex.android.base.interfaces.EqualityChecker;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.google.android.material.snackbar.Snackbar;

public class SnackbarPresenter<P> {
    private Factory<? extends Snackbar, ? super P> snackbarFactory;
    /**
     * Only the dismisser clears this. A snackbar closed by swipe or timeout therefore still counts
     * as current, and an equal value will not show it again.
     */
    private Snackbar snackbar;
    private P value;
    private EqualityChecker<? super P> listener;

    public SnackbarPresenter(Factory<? extends Snackbar, ? super P> snackbarFactory, EqualityChecker<? super P> listener) {
        this.snackbarFactory = snackbarFactory;
        this.listener = listener;
    }

    private void dismiss(Object value) {
        if (this.snackbar != null) {
            this.snackbar.dismiss();
            this.snackbar = null;
        }

    }

    public ValueAction<P> asDismisser() {
        return (value) -> {
            dismiss(value);
        };
    }

    public ValueAction<P> asUpdater() {
        return value ->{
            show2(value);
        };
    }

    private void show2(Object newValue) {
        P previous = this.value;
        this.value = (P) newValue;
        if (this.snackbar == null || !this.listener.areEqual(previous, (P) newValue)) {
            this.snackbar = this.snackbarFactory.create((P) newValue);
            this.snackbar.show();
        }

    }
}
