/*
 * Hosts the single fragment opened from an emulator notification. onCreate reads the
 * NotificationAction from the launching intent and sets fragmentConfig before super.onCreate runs.
 * OPEN_HCE selects the login fragment and LOGIN the hello fragment. If tap and pay is unavailable
 * or the system is incompatible, no config is set here. Any activity result or back press finishes
 * the activity.
 */
package pl.britero.britero24.ui.hostcardemulator.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.inject.Inject;

import eu.pelravex.android.finance.communication.CommunicationType;
import eu.pelravex.base.mobilebanking.ui.eSingleFragmentBankingActivity;

import pl.britero.britero24.ui.hostcardemulator.hello.HostCardEmulatorHelloFragment;
import pl.soltenix.wallet.ui.security.NotificationAction;

import unnamed.AppConfig;
import unnamed.ActivityFragmentConfig;

public class HostCardEmulatorLoginActivity extends eSingleFragmentBankingActivity {

    @Inject
    AppConfig sessionManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Throws if the intent has no extras; a missing ACTION_TAG gives null, which matches
        // neither action.
        NotificationAction notificationAction = (NotificationAction)getIntent().getExtras().getSerializable("ACTION_TAG");
        initFragmentForAction(notificationAction);
        super.onCreate(savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    private void initFragmentForAction(NotificationAction action) {
        // Set to SERVER for every action, before the availability checks.
        sessionManager.setCommunicationType(CommunicationType.SERVER);
        if (sessionManager.isTapAndPayUnavailable() || sessionManager.isSystemIncompatible()) {
        } else {
            // Two independent checks; any other action leaves fragmentConfig unchanged.
            if (action == NotificationAction.OPEN_HCE) {
                fragmentConfig = new ActivityFragmentConfig(Integer.valueOf(987654), HostCardEmulatorLoginActivity.class, HostCardEmulatorLoginFragment.class);
            }
            if (action == NotificationAction.LOGIN) {
                fragmentConfig = new ActivityFragmentConfig(Integer.valueOf(987654), HostCardEmulatorLoginActivity.class, HostCardEmulatorHelloFragment.class);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Whatever the child returned, this activity reports RESULT_CANCELED and closes.
        setResult(Activity.RESULT_CANCELED);
        finish();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling super, so the base class's back handling never runs.
        finish();
    }

}
