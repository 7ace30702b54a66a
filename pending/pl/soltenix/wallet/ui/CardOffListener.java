/*
 * Handles a successful switch-off request: it dismisses progress and passes the card stored by
 * onCardClicked back to the activity, which updates the default flags and refreshes the screen.
 */
package pl.soltenix.wallet.ui;

import unnamed.Api;

class CardOffListener implements Api.SuccessListener<String> {
    final BriteroWalletActivity activity;

    CardOffListener(BriteroWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String response) {
        activity.dismissProgress();
        activity.onCardSwitchedOn(activity.selectedCard);
    }
}
