/*
 * Shows an update prompt that carries a link and, when the user confirms, opens that link in an
 * external activity, calling DismissListener when the flow ends without a launch. showUpdateDialog
 * stores the link in the dialog's arguments. The button listener reads it back and calls
 * launchUpdate, which either shows an error dialog if no activity can handle the intent or starts
 * the intent through IntentCaller. register binds the dialog tag and the request key to this
 * instance's listener and handler.
 */
package app.update4;

import app.android.resource.MessageIds;
import app.intent.callers.IntentUtils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.dorrebex.android.toolkit.dialogs.DialogIconType;

import dialogs4.SimpleDialogBuilder;
import dialogs4.SimpleDialogs;

import eu.pelravex.android.dialog.ButtonClickedEvent;
import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.DialogEventAdapter;
import eu.pelravex.android.dialog.DialogEventListener;
import eu.pelravex.android.dialog.DialogManager;

import intents.IntentCaller;
import intents.IntentHandlerFactory;

import java.util.List;

public class AppUpdater implements IntentHandlerFactory {
    private Context context;
    private DialogManager dialogManager;
    private IntentCaller intentLauncher;
    private DismissListener dismissListener;
    private final DialogEventAdapter dialogListener = new DialogEventAdapter() {

        @Override
        public void onDialogEvent(DialogEvent event, DialogFragment dialogFragment) {
            notifyDismissed();
        }

    };

    /**
     * Only the positive button acts; other buttons are ignored here, and cancelling the dialog
     * notifies the DismissListener.
     */
    private DialogEventListener buttonListener = new DialogEventAdapter(true) {
        @Override
        public void onButtonClicked(ButtonClickedEvent event, int which, DialogFragment dialogFragment) {

            if (which == DialogInterface.BUTTON_POSITIVE) {

                // The link is read from the fragment's arguments rather than a field, so it is
                // still available after the dialog fragment is recreated.
                launchUpdate(dialogFragment.getArguments().getString("SimpleAppUpdater.ARG_DIALOG_URI"));

            }

        }

        @Override
        public void onCancelled(DialogEvent event, DialogFragment dialogFragment) {
            notifyDismissed();
        }
    };

    public AppUpdater(DialogManager dialogManager, IntentCaller intentLauncher, DismissListener dismissListener
            , Context context) {
        this.intentLauncher = intentLauncher;
        this.dialogManager = dialogManager;
        this.dismissListener = dismissListener;
        this.context = context;
    }

    private void notifyDismissed() {
        dismissListener.onDismissed();
    }

    private void launchUpdate(String url) {
        Intent intent = IntentUtils.createViewIntent(url);
        // Flag 0 asks for every matching activity. An empty list means nothing can open the link,
        // so an error dialog is shown instead of launching.
        List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, 0);
        if (activities.isEmpty()) {
            DialogFragment dialog = SimpleDialogs.forContext(context).createMessage(MessageIds.NO_UPDATE_APP_MESSAGE, DialogIconType.ERROR);
            dialogManager.showDialog("AppUpdater: NO_ACTIVITY_DIALOG", dialog, dialogListener);
        } else {
            intentLauncher.call("AppUpdater: updateAppIntentRequestCode", intent, this);
        }

    }

    /**
     * Shows dialog with user information about new application version.
     *
     * @param URL     update uri.
     * @param message update message.
     */
    public void showUpdateDialog(String URL, String message) {
        DialogFragment dialog = new SimpleDialogBuilder(context).setMessage(message).setPositiveButtonRes(MessageIds.UPDATE_BUTTON).setNegativeButtonRes(MessageIds.CANCEL_BUTTON).build();
        Bundle arguments = new Bundle();
        // This key must match the one read in buttonListener; otherwise getString returns null and
        // launchUpdate receives null.
        arguments.putString("SimpleAppUpdater.ARG_DIALOG_URI", URL);
        dialog.setArguments(arguments);
        dialogManager.showDialog("AppUpdater: newAppDialog", dialog, buttonListener);
    }


    /**
     * Binds the same tag and request key used when showing the dialog and launching the intent, so
     * clicks and results reach this instance.
     */
    public void register() {
        dialogManager.registerListener("AppUpdater: newAppDialog", buttonListener);
        intentLauncher.register("AppUpdater: updateAppIntentRequestCode", this);
    }

    @Override
    public void handleResultIntent(int resultCode, Intent intent) {
        // Only a cancelled result notifies the DismissListener; any other result code is ignored.
        if (resultCode == Activity.RESULT_CANCELED) {
            notifyDismissed();
        }
    }

    public interface DismissListener {
        void onDismissed();
    }

}
