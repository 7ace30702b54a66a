/*
 * Reads allowDebug from the config reply and enables feature flag 4 when it is true.
 */
package pl.soltenix.wallet.ui;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Api;
import unnamed.FeatureFlags;
import org.slf4j.Logger;

class ConfigListener implements Api.SuccessListener<JSONObject> {
    final BriteroWalletActivity activity;

    ConfigListener(BriteroWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final JSONObject response) {
        try {
            boolean allowDebug = response.getBoolean("allowDebug");
            // A false value leaves the flag as it was, so this code never turns it off. A missing
            // or non-boolean key throws into the catch and is only logged.
            if(allowDebug)  FeatureFlags.forId(4).setEnabled(true);
        } catch (final JSONException e) {
            Logger.error("parse getConfig error", e);
        }
    }
}
