/*
 * Alert dialog built from an AlertDialogConfig that is kept in the fragment arguments under
 * DIALOG_CONTENT. setConfig stores the config, creating the Bundle if needed, and onCreateDialog
 * reads it back to add the buttons, icon, message and title that the config supplies. All buttons
 * share one listener, which turns the pressed button id into a ButtonClickedEvent and passes it to
 * confirmDialogSelection. The config's cancelable flag controls cancelling both by back and by
 * touching outside.
 */
package eu.pelravex.vas.dialog3;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.dorrebex.android.toolkit.dialogs.AlertDialogConfig;
import com.dorrebex.android.toolkit.dialogs.DialogIconType;

import text.EditableTexts;
import app.widget2.DialogBuilder;

import eu.pelravex.android.dialog.ButtonClickedEvent;

public class AlertConfigDialog extends BaseConfigDialog {

    private final DialogInterface.OnClickListener clickListener;

    public AlertConfigDialog() {
        // Built once per instance and shared by all three buttons; the which argument tells the
        // buttons apart.
        clickListener = (dialog, which) -> onButtonClicked(dialog, which);
    }

    private void onButtonClicked(DialogInterface dialog, int which) {
        confirmDialogSelection(new ButtonClickedEvent(which));
    }

    /**
     * Reads the config, so setConfig must run before the fragment is created, because
     * BaseConfigDialog.onCreate calls isCancelable.
     */
    private boolean canCancel() {
        return getConfig().isCancelable();
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return isCancelable();
    }

    @Override
    public boolean isCancelable() {
        return canCancel();
    }

    public void setConfig(AlertDialogConfig config) {
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        getArguments().putParcelable("DIALOG_CONTENT", config);
    }

    // Merges into the existing arguments instead of replacing them
    @Override
    public void setArguments(Bundle args) {
        // The first call keeps the given Bundle itself; later calls copy its entries into that
        // Bundle, so a config stored earlier survives. A null args is ignored once arguments
        // exist.
        if (getArguments() == null) {
            super.setArguments(args);
        } else {
            if (args != null) {
                getArguments().putAll(args);
            }
        }
    }

    AlertDialogConfig getConfig() {
        // Returns null if no config was stored under DIALOG_CONTENT.
        return getArguments().getParcelable("DIALOG_CONTENT");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogBuilder builder = getDialogBuilder();
        AlertDialogConfig config = getConfig();
        CharSequence positiveButton = config.getPositiveButton();
        if (EditableTexts.hasText(positiveButton)) {
            builder.setPositiveButton(positiveButton.toString(), clickListener);
        }
        CharSequence negativeButton = config.getNegativeButton();
        if (EditableTexts.hasText(negativeButton)) {
            builder.setNegativeButton(negativeButton.toString(), clickListener);
        }
        CharSequence neutralButton = config.getNeutralButton();
        // The neutral button is added whenever it is non-null, even with empty text, while the
        // positive and negative buttons need text.
        if (neutralButton != null) {
            builder.setNeutralButton(neutralButton.toString(), clickListener);
        }
        DialogIconType iconType = config.getIconType();
        if (iconType != null) {
            builder.setIcon(iconType);
        }
        CharSequence message = config.getMessage();
        if (EditableTexts.hasText(message)) {
            builder.setMessage(message.toString());
        }
        CharSequence title = config.getTitle();
        if (EditableTexts.hasText(title)) {
            builder.setTitle(title.toString());
        }
        // A null icon leaves the builder's icon unset, and an empty message or title is skipped.
        return builder.build();
    }
}
