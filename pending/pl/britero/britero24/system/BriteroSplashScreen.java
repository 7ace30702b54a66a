/*
 * Launch activity that counts app starts, closes duplicate or brought-to-front launches, and then
 * gates startup on the phone-state permission. About 100 ms after onPostCreate it either shows an
 * explanatory dialog or runs CheckTelephonyPermissionAction. That action's result listener,
 * registered in onCreate, migrates preferences and starts the menu flow on a grant, or hands off
 * to SecurityViolationHandler on a denial. Closing a dialog re-runs the permission check through
 * the shared dialog listener. onNewIntent re-enters this flow for push or restart intents, and
 * onDestroy kills the process when the root splash really finishes.
 */
package pl.britero.britero24.system;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;

import com.dorrebex.modules.notification.model.GCMNotificationActionType;
import com.google.inject.Inject;

import eu.pelravex.android.finance.base.window.SimpleActivity;

import pl.britero.britero24.R;
import pl.britero.britero24.system.splash.CheckTelephonyPermissionAction;

import roboguice.RoboGuice;

import eu.pelravex.android.finance.base.dialog.AlertDialogBuilder;
import app.startup4.AppInitializer;
import unnamed.AppRatePreferences;
import unnamed.AppStartPreferences;
import unnamed.ApplicationWindowHelper;
import eu.pelravex.android.dialog.DialogEventListener;
import unnamed.GcmMessage;
import unnamed.GlobalPreferenceMigrator;
import eu.pelravex.android.permissions.PermissionUtils;
import unnamed.Preferences;
import unnamed.SecurityViolationHandler;
import unnamed.StartMenuAction;
import unnamed.StartupState;

public class BriteroSplashScreen extends SimpleActivity {
    public static final String SPLASH_RATIONALE_DIALOG = "SPLASH_RATIONALE_DIALOG";
    @Inject
    private Preferences preffer;
    @Inject
    private ApplicationWindowHelper windowHelper;

    @Inject
    private GlobalPreferenceMigrator globalPreferenceMigrator;

    /**
     * Set only by a RESTART_ACTION intent in onNewIntent and never cleared. It makes later intents
     * re-run startup and stops onDestroy from killing the process.
     */
    private boolean isRestarting;

    /**
     * Kept as a field because one listener is both registered with the window model under
     * SPLASH_RATIONALE_DIALOG and passed to each showDialog call. It stays null when onCreate
     * finishes early.
     */
    private DialogEventListener rationaleDialogListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the early-finish checks, so even launches that close at once are counted,
        // but only on a first creation and not on a restore from saved state.
        increaseNumberOfStarts(savedInstanceState);
        // A splash that is not the task root is finished at once while StartupState reports a
        // pending restart, and it skips all of the setup below.
        if ((!isTaskRoot()) && StartupState.getInstance().isRestartPending()) {
            finish();
        } else {
            ((Britero24Application)getApplication()).setIsProperlyRestarted(true);
            preffer.get(AppRatePreferences.class).setAppRateChecked(false);

            // FLAG_ACTIVITY_BROUGHT_TO_FRONT means the task already exists, so the splash closes
            // without registering any listeners.
            if (isApplicationActive()) {
                finish();
            } else {
                // The listener must be in place before handleAppStart runs the action.
                // GRANTED_NEW_INSTALLATION also resets RoboGuice before going on, and any other
                // result is ignored.
                windowHelper.performer().forAction(CheckTelephonyPermissionAction.class).setResultListener((action, result) -> {
                    switch (result) {
                        case GRANTED:
                            onPermissionsGranted();
                            break;
                        case GRANTED_NEW_INSTALLATION:
                            RoboGuice.util.reset();
                            onPermissionsGranted();
                            break;
                        case DENIED:
                            SecurityViolationHandler.handle();
                            break;
                        default:
                            break;
                    }
                });

                // Any result from the rationale dialog, whichever button was pressed, starts a
                // fresh permission check.
                rationaleDialogListener = (dialogResult, fragment) -> checkTelephonyPermission();

                windowHelper.windowModel().registerListener(SPLASH_RATIONALE_DIALOG, rationaleDialogListener);
            }
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Defers the start-up flow by 100 ms on a main-thread Handler instead of running it inside
        // onPostCreate.
        new Handler().postDelayed(this::handleAppStart, 100);
    }

    /**
     * Picks one of three paths for READ_PHONE_STATE: the rationale dialog, the blocked dialog, or
     * a direct check. Both dialogs lead back to checkTelephonyPermission through
     * rationaleDialogListener. AppInitializer runs afterwards on every path, and an exception from
     * it does not stop the splash.
     */
    final void handleAppStart() {
        if (PermissionUtils.shouldShowRationale(this, new String[]{Manifest.permission.READ_PHONE_STATE})) {
            showRationaleDialog();
        } else if (PermissionUtils.isPermanentlyDenied(this, Manifest.permission.READ_PHONE_STATE)) {
            showPermissionPermanentlyBlockedDialog();
        } else {
            checkTelephonyPermission();
        }
        try {
            AppInitializer.init(getApplicationContext());
        } catch (Exception ignored) {
        }
    }


    private void showRationaleDialog() {
        final AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder();
        alertDialogBuilder.setMessage(R.string.SPLASH_PERMISSION_DIALOG_MESSAGE);
        alertDialogBuilder.setPositiveButton(R.string.OK);
        alertDialogBuilder.setCancelable(false);
        windowHelper.windowModel().showDialog(SPLASH_RATIONALE_DIALOG, alertDialogBuilder.build(), rationaleDialogListener);
    }

    private void showPermissionPermanentlyBlockedDialog() {
        final AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder();
        alertDialogBuilder.setMessage(R.string.SPLASH_PERMISSION_DIALOG_MESSAGE);
        alertDialogBuilder.setPositiveButton(R.string.OK);
        alertDialogBuilder.setCancelable(false);
        windowHelper.windowModel().showDialog(SPLASH_RATIONALE_DIALOG, alertDialogBuilder.build(), rationaleDialogListener);
    }

    private void checkTelephonyPermission() {
        CheckTelephonyPermissionAction action = new CheckTelephonyPermissionAction();
        windowHelper.performer().perform(action);
    }

    /**
     * Only this single flag bit is tested, so any other flags on the launch intent do not matter.
     */
    private boolean isApplicationActive() {
        return ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0);
    }

    /**
     * Reads the stored count with 0 as the default and writes it back plus one, so a first launch
     * stores 1.
     */
    private void increaseNumberOfStarts(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            int starts = preffer.get(AppStartPreferences.class).getNumberOfStarts(0);
            preffer.get(AppStartPreferences.class).setNumberOfStarts(++starts);
        }
    }

    private void executeStartMenuAction(GcmMessage message) {
        StartMenuAction startAction = new StartMenuAction(message);
        windowHelper.performer().perform(startAction);
    }

    /**
     * Migration always runs first. A GCM_ACTION extra starts the menu action with that message,
     * even a DO_NOTHING one. Without the extra, checkPushMode on the same intent returns false, so
     * the menu action starts with null.
     */
    private void onPermissionsGranted() {
        globalPreferenceMigrator.migrate();
        if(getIntent().getExtras() != null && getIntent().getExtras().get("GCM_ACTION")!= null){
            GcmMessage message = (GcmMessage)getIntent().getExtras().get("GCM_ACTION");
            executeStartMenuAction(message);
        } else if(!checkPushMode(getIntent())){
            executeStartMenuAction(null);
        }
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // A RESTART_ACTION intent marks this activity as restarting for the rest of its life.
        if (intent.getAction() != null && intent.getAction().equals("RESTART_ACTION")) {
            isRestarting = true;
        }

        // Push intents and restarts re-run the start-up flow unless the action is KILL_ACTION, and
        // a restart resets RoboGuice first. A KILL_ACTION intent, or any other new intent,
        // finishes the splash.
        if (checkPushMode(intent) || isRestarting) {
            if (intent.getAction() == null || !intent.getAction().equals("KILL_ACTION")) {
                if (isRestarting) {
                    RoboGuice.util.reset();
                }
                handleAppStart();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * True only for a GcmMessage extra whose action type is not DO_NOTHING; a missing extra gives
     * false.
     */
    public boolean checkPushMode(Intent intent) {
        GcmMessage message = (GcmMessage) intent.getSerializableExtra("GCM_ACTION");
        return (message != null && !(message.getActionType() == GCMNotificationActionType.DO_NOTHING));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Kills the process only when the root splash is really finishing and no restart was
        // flagged, so a configuration change or a restart keeps the process alive.
        if (isFinishing() && !isRestarting && isTaskRoot()) {
            Process.killProcess(Process.myPid());
        }
    }
}
