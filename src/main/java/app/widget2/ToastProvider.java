package app.widget2;

import android.content.Context;
import android.widget.Toast;

/**
 * Lets the hosting app choose how the marketplace's toasts are built (its UI config hands one
 * out); ViewUtils shows the toast it returns.
 */
public interface ToastProvider {

    Toast createToast(Context context, CharSequence text, int duration);
}
