package app.widget2;

import android.content.Context;
import android.widget.Toast;

/**
 * The platform's plain toast, used when the UI config provides no ToastProvider.
 */
public class DefaultToastProvider implements ToastProvider {

    @Override
    public Toast createToast(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
