/*
 * Base dialog fragment that finds its collaborators by looking them up from the fragment with
 * ListenerLookup: the DialogComponent that makes DialogBuilders, and the ContextProvider3 whose
 * context holder also backs the lazily built string resources. onCreate creates the cancel
 * listener and applies isCancelable, and onActivityCreated applies isCancelableOnTouchOutside to
 * the dialog. Both default to false, so subclasses override them to allow cancelling. Button
 * listeners registered by id are hooked up only when attachButtonListeners is called, and
 * cancelling calls sendCancelEvent.
 */
package eu.pelravex.vas.dialog3;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;

import app.dialogs.ButtonsShowListener;
import app.dialogs.DialogComponent;
import app.view2.StringResources;
import app.widget2.DialogBuilder;

import dialogs4.DialogSelectionListener;
import dialogs4.SelectionConfirmer;

import listeners.ListenerLookup;

import eu.pelravex.android.dialog.BaseDialogFragment;
import eu.pelravex.vas.context.ContextData;
import eu.pelravex.vas.context.ContextProvider3;
import eu.pelravex.vas.functional.ContextProvider2;
import eu.pelravex.vas.navigation.Keyed;
import eu.pelravex.vas.strings.ResourceStrings;

public abstract class BaseConfigDialog extends BaseDialogFragment implements Keyed, ContextProvider3, ContextProvider2, SelectionConfirmer {

    // Button listeners keyed by button id, attached when the dialog is shown
    private SparseArray<DialogInterface.OnClickListener> buttonListeners = new SparseArray<>(2);
    /**
     * Built on first use from the context holder present at that moment, and reused afterwards.
     */
    private StringResources resourceProvider;
    /**
     * Null until onCreate runs.
     */
    private DialogSelectionListener cancelListener;

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public ContextData getContextHolder() {
        // Delegates to the nearest ContextProvider3 that ListenerLookup finds from this fragment.
        return ListenerLookup.find(this, ContextProvider3.class).getContextHolder();
    }

    protected String getStringResource(int resource) {
        return getResourceProvider().getString(resource);
    }

    protected void attachButtonListeners(AlertDialog dialog) {
        // Replaces any on-show listener already set on the dialog.
        dialog.setOnShowListener(new ButtonsShowListener(dialog, buttonListeners));
    }

    @Override
    public Context getContext() {
        // Returns the hosting activity, which is null while the fragment is detached.
        return getActivity();
    }

    protected void registerButtonListener(DialogInterface.OnClickListener listener, int which) {
        // Registering a second listener for the same button id replaces the first.
        buttonListeners.put(which, listener);
    }

    protected DialogBuilder getDialogBuilder() {
        return getComponent().createDialogBuilder();
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    protected DialogInterface.OnClickListener getCancelListener() {
        return cancelListener;
    }

    protected DialogComponent getComponent() {
        return ListenerLookup.find(this, DialogComponent.class);
    }

    protected StringResources getResourceProvider() {
        if (resourceProvider == null) {
            // The context holder is captured once here, so later changes to it do not reach this
            // provider.
            resourceProvider = new ResourceStrings(getResources(), this.getContextHolder());
        }
        return resourceProvider;
    }

    protected boolean isCancelableOnTouchOutside() {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog is null when the fragment is not shown as a dialog, so the touch-outside
        // setting is skipped then.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(isCancelableOnTouchOutside());
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        sendCancelEvent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cancelListener = new DialogSelectionListener(this);
        // Calls the overridable isCancelable, so any subclass state that it reads must already be
        // in place by onCreate.
        setCancelable(isCancelable());
    }

}
