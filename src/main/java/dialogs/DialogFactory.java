package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/**
 * Builds the dialog a prepared AlertDialog.Builder describes, for the context it will be shown in.
 */
public final class DialogFactory {

    private DialogFactory() {
    }

    /**
     * The builder already carries its context; the dialog is created but not shown.
     */
    public static Dialog create(AlertDialog.Builder builder, Context context) {
        return builder.create();
    }
}
