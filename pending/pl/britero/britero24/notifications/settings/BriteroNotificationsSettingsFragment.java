/*
 * Shows the notification settings list, which stays hidden until a service result reveals it, and
 * makes sure the device has a push registration id. When the fragment is ready and the stored id
 * is empty, it starts a GcmRegistrationTask and shows a cancellable progress dialog. The task's
 * onResult dismisses that dialog and reports a failure in an information dialog. The confirm
 * button sends the stored id to PushDeviceRegistrar. listVisibility is the shared state:
 * onServiceResult may switch it to VISIBLE, updateListVisibility applies it to the list, and it
 * survives recreation through the saved instance state.
 */
package pl.britero.britero24.notifications.settings;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import eu.pelravex.base.mobilebanking.ui.base.eActivity;
import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.mobilebanking.ui.settings.notifications.SettingsNotificationListFragment;

import pl.britero.britero24.R;

import unnamed.ApplicationHolder;
import unnamed.BasePresenter;
import unnamed.BriteroNotificationsSettingsPresenter;
import unnamed.ErrorLogger;
import unnamed.FormEvent;
import unnamed.GcmTaskBase;
import unnamed.InformationDialogListener;
import unnamed.NotificationPreferences;
import unnamed.PushDeviceRegistrar;
import unnamed.Preferences;
import unnamed.ResourceUtils;
import unnamed.SettingsNotificationListPresenter;

public class BriteroNotificationsSettingsFragment extends SettingsNotificationListFragment {

    /**
     * Bundle key under which onSaveInstanceState stores listVisibility and onCreate reads it back.
     */
    private static final String LIST_VISIBILITY_KEY = "LIST_VISIBILITY";
    private BriteroNotificationsSettingsPresenter settingsModel;
    private ProgressDialog progressDialog;
    /**
     * Starts hidden, and in this class it is only changed to VISIBLE (by a matching service
     * result) or to the value restored from saved state.
     */
    private int listVisibility = View.GONE;

    @Override
    public SettingsNotificationListPresenter getPresenter() {
        // Returns the same presenter object as getModel, cast to the settings presenter type.
        return getSettingsModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the visibility saved by onSaveInstanceState, so a list that was revealed before
        // recreation stays visible afterwards.
        if (savedInstanceState != null) {
            Integer visibility = savedInstanceState.getInt(LIST_VISIBILITY_KEY);
            if (visibility != null) {
                listVisibility = visibility;
            }
        }
    }

    @Override
    protected void initView(eBuildMode build) throws Exception {
        super.initView(build);

        // The list is first set up with no dividers; updateListVisibility then adds a one-pixel
        // divider only when the list is visible.
        getList().setVisibility(listVisibility);
        getList().setDividerHeight(0);
        getList().setPadding(
                ResourceUtils.getInteger(getContext(), R.integer.paddingLeft),
                ResourceUtils.getInteger(getContext(), R.integer.paddingTop),
                ResourceUtils.getInteger(getContext(), R.integer.paddingRight),
                ResourceUtils.getInteger(getContext(), R.integer.paddingBottom));
        updateListVisibility();
    }

    @Override
    public synchronized void onFragmentReady(boolean bindServices) throws Exception {
        super.onFragmentReady(bindServices);
        NotificationPreferences notificationPreferences = getPreferences().get(NotificationPreferences.class);
        String actualRegistrationId = notificationPreferences.getActualRegistrationId();

        // Registration starts only when no id is stored yet; when an id is already present, only
        // the list visibility is refreshed.
        if (TextUtils.isEmpty(actualRegistrationId)) {
            GcmRegistrationTask gcmRegistrationTask = new GcmRegistrationTask(getPreferences());

            try {
                gcmRegistrationTask.initialize(ApplicationHolder.getInstance().getApplicationContext());
                gcmRegistrationTask.register(ApplicationHolder.getInstance().getApplicationContext(),
                        ResourceUtils.getString(R.string.GCM_SENDER_ID), false);

                // The dialog is built after register returns, so if initialize or register throws,
                // no dialog appears and the exception is only printed.
                progressDialog = new ProgressDialog(getContext());
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setMessage(getString(R.string.PROGRESS_DIALOG_LABEL));
                // Touches outside are ignored, so only a cancel such as the back key reaches
                // closeDialog, which closes the whole screen.
                progressDialog.setOnCancelListener(this::closeDialog);
                progressDialog.show();

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        updateListVisibility();
    }

    private void closeDialog(DialogInterface dialog) {
        // Closes the model with the Closed_By_Developer reason; the dialog argument is not used.
        getModel().close(eActivity.eCloseReason.Closed_By_Developer);
    }

    @Override
    public Button createOkButton() {
        // The preferences are read once, when the button is created
        NotificationPreferences notificationPreferences = getPreferences().get(NotificationPreferences.class);
        return super.addConfirmButton(getOkLabel(), view -> registerPushDevice(notificationPreferences, view));
    }

    private void registerPushDevice(NotificationPreferences notificationPreferences, View view) {

        try {
            // An empty id makes this throw, and the catch below logs it, so PushDeviceRegistrar is
            // never called without an id.
            if (TextUtils.isEmpty(notificationPreferences.getActualRegistrationId())) {
                throw new IllegalStateException("no push device id");
            }

            PushDeviceRegistrar.register(getContext(),
                    notificationPreferences.getActualRegistrationId(),
                    getModel().getSessionContext(),
                    getPreferences());
        } catch (Exception ex) {
            ErrorLogger.log(ex);
        }
    }

    /**
     * The cast holds because createModel always builds a BriteroNotificationsSettingsPresenter.
     */
    public BriteroNotificationsSettingsPresenter getSettingsModel() {
        // Also stores the cast presenter in settingsModel on every call.
        settingsModel = (BriteroNotificationsSettingsPresenter) getModel();
        return settingsModel;
    }

    private void updateListVisibility() {
        // getList() can be null before the view is built, and then nothing is applied; initView
        // calls this again once the list exists.
        if (getList() != null) {
            getList().setVisibility(listVisibility);
            if (listVisibility == View.VISIBLE) {
                getList().setDividerHeight(1);
            }
        }
    }

    /**
     * An inner class, so its callbacks can reach the fragment's progressDialog and dialog manager.
     */
    public class GcmRegistrationTask extends GcmTaskBase {

        private GcmRegistrationTask(Preferences preferences) {
            super(preferences);
        }

        public void dismissProgressDialog() {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    // Skip dismissing when the owning activity is already finishing
                    Context context = ((ContextWrapper) progressDialog.getContext()).getBaseContext();
                    if (context instanceof Activity) {
                        if (!((Activity) context).isFinishing()) {
                            progressDialog.dismiss();
                        }
                    } else {
                        progressDialog.dismiss();
                    }
                }
                // The field is cleared even when dismiss was skipped, so a later call does
                // nothing.
                progressDialog = null;
            }
        }

        @Override
        protected void onResult(Boolean result) {

            dismissProgressDialog();

            // A false result means registration failed, and the user is told GCM is not supported;
            // the Boolean is unboxed here, so a null result would throw.
            if (!result) {
                BriteroNotificationsSettingsFragment.this.getDialogManager().showInformation(
                        ResourceUtils.getString(R.string.INFORMATION_TITLE),
                        ResourceUtils.getString(R.string.GCM_NOT_SUPPORTED),
                        new InformationDialogListener(this)
                );
            }
        }
    }

    @Override
    protected BasePresenter createModel(Bundle arguments) {
        return new BriteroNotificationsSettingsPresenter(arguments);
    }

    @Override
    public synchronized void onServiceResult(FormEvent event) {
        super.onServiceResult(event);
        // okButton comes from the superclass, and every service result enables it again.
        okButton.setEnabled(true);
        // Only codes 20 and 1 reveal the list; any other code leaves the current visibility as it
        // is.
        if (event.getCode() == 20 || event.getCode() == 1) {
            listVisibility = View.VISIBLE;
        }
        updateListVisibility();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(LIST_VISIBILITY_KEY, listVisibility);
    }
}
