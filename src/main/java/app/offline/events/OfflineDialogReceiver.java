/*
 * Shows an info dialog when work is requested while the device is offline, and lets the user retry
 * from it. execute shows the dialog only when a title was given, it is not already showing and
 * DeviceUtils reports no connection. The positive button sends a true BooleanHolder on
 * operationResultEvent, the same channel on which this object registers a match-anything listener
 * that runs a TaskCommand around itself; run clears the shown flag and calls the retry action. The
 * shown flag is saved and restored through StateRegistry.
 */
package app.offline.events;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import app.events.filter.Consumers;
import app.events.filter.Predicates;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.logic.event.EventChannel;
import com.dorrebex.android.toolkit.dialogs.DialogIconType;
import com.dorrebex.android.toolkit.dialogs.DialogPresenter;
import com.dorrebex.android.toolkit.dialogs.DialogsRequestsManager;

import dialogs4.ResourceDialogFactory;

import app.android.resource.MessageIds;

import eu.pelravex.android.dialog.ButtonClickedEvent;
import eu.pelravex.android.dialog.DialogEventAdapter;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.android.lifecycle.StateSaver;
import eu.pelravex.vas.action2.NoOpExecutor;
import eu.pelravex.vas.functional.ConstantValue;
import eu.pelravex.vas.matchers.BooleanHolder;
import eu.pelravex.vas.matchers.Validatable;
import eu.pelravex.vas.sync.SyncTask;
import eu.pelravex.vas.sync.TaskCommand;
import eu.pelravex.vas.util.DeviceUtils;

/**
 * Shows an info dialog when an operation is requested but the device is not online.
 */

public class OfflineDialogReceiver implements SyncTask, VoidAction, StateSaver<Boolean> {

    private VoidAction retryAction;

    private Context context;

    /**
     * Either a DialogPresenter or a no-op executor, so execute can call it without checking which
     * one it holds.
     */
    private ValueAction<? super Void> dialogPresenter;
    private boolean showDialog;
    /**
     * Set just before the dialog is shown and cleared only in run(); it is saved and restored
     * through StateRegistry.
     */
    private boolean dialogShown;

    public OfflineDialogReceiver(Context context, DialogsRequestsManager dialogsRequestsManager, StateRegistry stateRegistry, VoidAction retryAction, int titleResId, EventChannel<Validatable> operationResultEvent) {
        this.context = context;
        this.retryAction = retryAction;
        // A title id of zero or less turns the dialog off; for example, 0 gives a NoOpExecutor,
        // and execute then does nothing.
        this.showDialog = titleResId > 0;
        stateRegistry.register(getClass().getName(), this);

        DialogEventAdapter eventAdapter = new DialogEventAdapter() {
            @Override
            public void onButtonClicked(ButtonClickedEvent event, int which, DialogFragment dialog) {
                // Only the positive button sends an event; other buttons send nothing.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    operationResultEvent.propagateEvent(BooleanHolder.createTrue());
                }
            }
        };

        if (showDialog) {
            dialogPresenter = new DialogPresenter<>(dialogsRequestsManager,
                    "LocalItemsOfflineReceiver.DEVICE_OFFLINE_DIALOG",
                    eventAdapter,
                    new ResourceDialogFactory<>(context, MessageIds.titleId, MessageIds.messageId,
                            MessageIds.buttonTextId, true, ConstantValue.of(context.getString(titleResId)),
                            DialogIconType.INFO));
        }else {
            this.dialogPresenter = NoOpExecutor.getInstance();
        }

        operationResultEvent.registerListener(Predicates.anything(),Consumers.runAction(new TaskCommand(this)));

    }

    @Override
    public void run() {
        // Cleared before retrying, so that execute can show the dialog again if the retry still
        // finds the device offline.
        dialogShown = false;
        retryAction.execute();
    }

    @Override
    public void onRestoreInstanceState(Boolean savedState) {
        this.dialogShown = savedState;
    }

    @Override
    public Boolean onSaveInstanceState() {
        return dialogShown;
    }

    @Override
    public void execute() {
        // Example: with a title, no dialog shown yet and no connection, the flag is set and the
        // dialog appears; a second call before run() does nothing.
        if (showDialog && !dialogShown && !DeviceUtils.isOnline(context)) {
            dialogShown = true;
            dialogPresenter.execute(null);
        }
    }
}
