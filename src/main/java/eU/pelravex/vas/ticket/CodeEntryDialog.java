/*
 * Dialog that asks for a code in a single-line numeric field. OK packs the text under
 * "ENTERED_CODE" in a Bundle and confirms it through a ButtonClickedEvent carrying the button id.
 * Cancel uses the base class's cancel listener. getEnteredCode reads the code back from such
 * extras.
 */
package eu.pelravex.vas.ticket;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import eu.pelravex.android.dialog.ButtonClickedEvent;
import eu.pelravex.vas.dialog3.BaseConfigDialog;
import eu.pelravex.vas.util.ViewUtils;

import app.res.StringIds2;

public class CodeEntryDialog extends BaseConfigDialog {
    public static String getEnteredCode(Bundle extras) {
        String str = null;
        // Returns null when the extras are null or when the key is absent.
        if (extras != null) {
            str = extras.getString("ENTERED_CODE");
        }
        return str;
    }

    @Override
    public Dialog onCreateDialog(Bundle extras) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        final EditText input = new AppCompatEditText(requireContext());
        ViewUtils.setSingleLineNumeric(input);
        builder.setView(input);
        builder.setTitle(StringIds2.enterCodeTitle);
        builder.setNegativeButton(StringIds2.cancel, getCancelListener());
        builder.setPositiveButton(StringIds2.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int buttonId) {
                Bundle data = new Bundle();
                // The text is read at click time and may be an empty string. No length check is
                // made.
                data.putString("ENTERED_CODE", input.getText().toString());
                confirmDialogSelection(new ButtonClickedEvent(buttonId, data));
            }
        });
        Dialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            // 5 is SOFT_INPUT_STATE_VISIBLE, so the keyboard opens with the dialog. The window can
            // be null, hence the check.
            window.setSoftInputMode(5);
        }
        return dialog;
    }
}
