/*
 * Clears the shared holder when the snackbar it holds is dismissed. The identity check leaves the
 * holder alone if a newer snackbar has already taken its place.
 */
package app.snackbar2;

import com.dorrebex.android.base.interfaces.SimpleValueHolder;
import com.google.android.material.snackbar.Snackbar;

class SnackbarDismissListener extends Snackbar.Callback {
    final SimpleValueHolder holder;

    @Override
    public void onDismissed(Snackbar snackbar, int event) {
        if (this.holder.getValue() == snackbar) {
            this.holder.clear();
        }

    }

    SnackbarDismissListener(SimpleValueHolder holder) {
        this.holder = holder;
    }
}
