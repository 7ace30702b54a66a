/*
 * Shared failure handler for the switch requests and the credential sync. It logs the status code
 * or a network note, dismisses progress, and shows a data-connection error dialog with no retry
 * option.
 */
package pl.soltenix.wallet.ui;

import unnamed.Api;
import app.errors2.ApiError;
import org.slf4j.Logger;

class ErrorListener implements Api.ErrorListener {
    final BriteroWalletActivity activity;

    ErrorListener(BriteroWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(final ApiError error) {
        if (error.response != null) {
            Logger.error("Error response statusCode: " + error.response.statusCode, error);
        } else {
            Logger.info("Undefined error network");
        }
        activity.dismissProgress();
        activity.dialogs.showErrorDialog(activity.getString(R.string.ewallet_data_connection_error_title), activity.getString(R.string.ewallet_data_connection_error));
    }
}
