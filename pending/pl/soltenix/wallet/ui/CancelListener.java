/*
 * Handles the cancel button of the card-load error dialog by replacing the content with the card
 * error fragment instead of retrying.
 */
package pl.soltenix.wallet.ui;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener{
    final BriteroWalletActivity activity;

    CancelListener(BriteroWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.showCardError();
    }
}
