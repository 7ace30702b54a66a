/*
 * Handles the retry button of the card-load error dialog by running loadCards again, which clears
 * the list, shows progress and refetches.
 */
package pl.soltenix.wallet.ui;

import android.content.DialogInterface;

class RetryListener implements DialogInterface.OnClickListener{
    final BriteroWalletActivity activity;

    RetryListener(BriteroWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.loadCards();
    }
}
