/*
 * Handles a failed card-list fetch. It logs the HTTP status when a response exists, or a network
 * note when it does not, then dismisses progress.
 */
package pl.soltenix.wallet.ui;

import unnamed.Api;
import app.errors2.ApiError;
import org.slf4j.Logger;

class CardsErrorListener implements Api.ErrorListener{
    final BriteroWalletActivity activity;

    CardsErrorListener(BriteroWalletActivity activity) {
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
        // The confirm dialog offers a retry, which calls loadCards again, and a cancel, which
        // shows the card error screen.
        activity.dialogs.showConfirmDialog(activity.getString(R.string.ewallet_get_cards_error),
                activity.retryListener, activity.cancelListener, R.string.ewallet_button_get_again, android.R.string.cancel, false);
    }
}
