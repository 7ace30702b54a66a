/*
 * Handles a successful switch-on request: it dismisses progress and passes the card stored by
 * onCardClicked back to the activity, which updates the default flags, the stored selection and
 * the screen.
 */
package pl.soltenix.wallet.ui;

import unnamed.Api;

class CardOnListener implements Api.SuccessListener<String> {
    final BriteroWalletActivity activity;

    CardOnListener(BriteroWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String response) {
        activity.dismissProgress();
        activity.onCardSwitchedOff(activity.selectedCard);
    }
}
