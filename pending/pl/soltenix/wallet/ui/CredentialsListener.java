/*
 * Finishes the credential sync started by BriteroWalletActivity.syncCredentials. The received
 * array goes to a CredentialsUpdater built over the application's host card emulator service, and
 * a toast confirms the update.
 */
package pl.soltenix.wallet.ui;

import android.widget.Toast;

import org.json.JSONArray;

import pl.soltenix.wallet.ui.security.BriteroHostCardEmulatorInterfaceProvider;

import unnamed.Api;
import unnamed.CredentialsUpdater;

/**
 * Writes the synced credentials locally. Needs the Application to implement
 * BriteroHostCardEmulatorInterfaceProvider, or the cast throws.
 */
class CredentialsListener implements Api.SuccessListener<JSONArray> {
    final BriteroWalletActivity activity;

    CredentialsListener(BriteroWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final JSONArray response) {
        // Progress is dismissed before the cast and update, so it is already gone even if either
        // of them throws.
        activity.dismissProgress();
        CredentialsUpdater credentialsUpdater = new CredentialsUpdater(activity.getApplicationContext(), ((BriteroHostCardEmulatorInterfaceProvider) (activity.getApplication())).getService());
        credentialsUpdater.update(response);

        // The toast only shows after update returns normally; an exception from update skips it.
        Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.ewallet_credentials_updated), Toast.LENGTH_SHORT).show();
    }
}
