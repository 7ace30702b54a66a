/*
 * Adapts the platform AlertDialog.Builder to DialogBuilder: each setter forwards to the wrapped
 * builder and returns this for chaining, and build() creates the dialog from whatever was set.
 * Icons are chosen by DialogIconType through a lookup map rather than passed as resource ids.
 */
package app.widget2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dorrebex.android.toolkit.dialogs.DialogIconType;

import java.util.EnumMap;

public class AlertDialogBuilder implements DialogBuilder {
    private AlertDialog.Builder builder;
    /**
     * Maps icon types to drawable resource ids. setIcon leaves the icon unchanged when this map is
     * null or has no entry for the type.
     */
    private EnumMap<DialogIconType, Integer> iconMap;

    /**
     * The context goes straight to AlertDialog.Builder and determines the resulting dialog's
     * theme.
     */
    public AlertDialogBuilder(Context context) {
            builder = new AlertDialog.Builder(context);
    }

    @Override
    public DialogBuilder setPositiveButtonRes(int positiveButtonRes, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(positiveButtonRes, listener);
        return this;
    }

    @Override
    public DialogBuilder setNeutralButton(String instruction, DialogInterface.OnClickListener listener) {
        builder.setNeutralButton(instruction, listener);
        return this;
    }

    @Override
    public Dialog build() {
        return builder.create();
    }

    @Override
    public DialogBuilder setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    @Override
    public DialogBuilder setPositiveButton(String positiveButton, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(positiveButton, listener);
        return this;
    }

    @Override
    public DialogBuilder setIcon(DialogIconType info) {
        if (iconMap != null) {
            Integer iconId = iconMap.get(info);
            if (iconId != null)
                builder.setIcon(iconId);
        }
        return this;
    }

    @Override
    public DialogBuilder setNegativeButton(String negativeButton, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(negativeButton, listener);
        return this;
    }

    @Override
    public DialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }
}
