/*
 * Logs a failed config fetch and does nothing else, so the wallet screen carries on without the
 * config.
 */
package pl.soltenix.wallet.ui;

import unnamed.Api;
import app.errors2.ApiError;
import org.slf4j.Logger;

class ConfigErrorListener implements Api.ErrorListener{
    final BriteroWalletActivity activity;

    ConfigErrorListener(BriteroWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(final ApiError error) {
        if (error.response != null) {
            // The status code is appended with no separator, so a 500 gives "getConfig error500".
            Logger.error("getConfig error"+error.response.statusCode, error);
        } else {
            Logger.error("Undefined error network");
        }
    }
}
