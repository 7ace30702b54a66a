/*
 * Turns the card-list reply into CardData objects in the activity's cards list, then calls
 * refreshScreen to choose the fragment.
 */
package pl.soltenix.wallet.ui;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Api;
import unnamed.CardData;
import org.slf4j.Logger;

class CardsListener implements Api.SuccessListener<JSONArray> {
    final BriteroWalletActivity activity;

    CardsListener(BriteroWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final JSONArray response) {
        activity.dismissProgress();

        // The try block is the whole loop body, so an entry that fails to parse is logged and
        // skipped while the rest still load. An empty array leads refreshScreen to the buy-card
        // screen.
        for (int i = 0; i < response.length(); i++)
            try {
                JSONObject jsonObject = response.getJSONObject(i);
                CardData card = activity.parseCard(jsonObject);
                activity.cards.add(card);
            } catch (JSONException e) {
                Logger.error("Cards error parser", e);
            }
        activity.refreshScreen();
    }
}
