/*
 * Fluent interface for assembling a dialog: each setter returns the builder so calls can chain,
 * and build() yields an Android Dialog. Icons are requested by DialogIconType, leaving each
 * implementation to map types to drawables.
 */
package app.widget2;

import android.app.Dialog;
import android.content.DialogInterface;

import com.dorrebex.android.toolkit.dialogs.DialogIconType;

public interface DialogBuilder {
    /**
     * The positive button label is given as a string resource id here, not as text.
     */
    DialogBuilder setPositiveButtonRes(int positiveButtonRes, final DialogInterface.OnClickListener listener);

    DialogBuilder setNeutralButton(String instruction, DialogInterface.OnClickListener listener);

    Dialog build();

    DialogBuilder setMessage(String message);

    DialogBuilder setPositiveButton(String positiveButton, final DialogInterface.OnClickListener listener);

    DialogBuilder setIcon(DialogIconType dialogIconType);

    DialogBuilder setNegativeButton(String negativeButton, DialogInterface.OnClickListener listener);

    DialogBuilder setTitle(String title);
}
