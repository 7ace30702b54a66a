/*
 * Prints what CardManager holds locally: the selected card's display PAN when one exists, whether
 * HCE payment is enabled, and the credential count.
 */
package pl.soltenix.wallet.ui;

import android.view.View;

import unnamed.CardData;
import unnamed.CardManager;

class StoredDataClickListener implements View.OnClickListener {

    final DebugActivity activity;

    StoredDataClickListener(final DebugActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(final View view) {
        activity.appendLine("Stored data");

        CardData selectedCard = CardManager.getInstance(activity.getApplicationContext()).getSelectedCard();

        // With no selected card the Card line is skipped, so the output goes straight from the
        // header to the HCE flag.
        if (selectedCard != null) {
            activity.appendLine("Card: " + selectedCard.getPanDisplay());
        }
        activity.appendLine("HcePaymentEnabled " + CardManager.getInstance(activity.getApplicationContext()).isHcePaymentEnabled());
        activity.appendLine("Credential count " + CardManager.getInstance(activity.getApplicationContext()).getCredentialCount());
    }
}
