/*
 * Shows one fixed message as a short toast, whether it is invoked as an Action3 run or as a
 * cancel. The string is resolved from the resource id once, in the constructor, so the context
 * must be usable at that point.
 */
package app.favourites;

import android.content.Context;

import eu.pelravex.vas.util.ViewUtils;

public class StringMessageNotifier implements Action3, CancelListener {

    private String message;
    private Context context;

    public StringMessageNotifier(int resource, Context context) {
        super();
        this.context = context;
        message = context.getString(resource);
    }

    @Override
    public void run() {
        showMessage();
    }

    @Override
    public void onCancel() {
        showMessage();
    }

    private void showMessage() {
        ViewUtils.showShortToast(message, context);
    }

}
