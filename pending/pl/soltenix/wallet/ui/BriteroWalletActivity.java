/*
 * Runs the main wallet screen: it loads the user's cards from CardService, keeps their default and
 * selected state in step with CardManager, and shows a pager, list, error or buy-card fragment in
 * one container. onCreate wires the services and requests the remote config. Every onResume
 * empties the in-memory card list and fetches it again, and CardsListener refills it and calls
 * refreshScreen. Clicking a card sends a switch request; success listeners update default flags
 * and refresh, while error listeners show dialogs. All listener objects are fields built with this
 * activity and reach back into its package-visible fields such as cards, selectedCard and dialogs.
 */
package pl.soltenix.wallet.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.soltenix.wallet.ui.fragment.BuyCardFragment;
import pl.soltenix.wallet.ui.fragment.CardErrorFragment;
import pl.soltenix.wallet.ui.fragment.CardItemFragment;
import pl.soltenix.wallet.ui.fragment.CardPagerFragment;
import pl.soltenix.wallet.ui.security.BriteroHostCardEmulatorInterfaceProvider;
import pl.soltenix.wallet.ui.security.FqApiProvider;

import unnamed.Api;
import unnamed.AppConfig;
import unnamed.CardConfig;
import unnamed.CardData;
import unnamed.CardFragmentInteractionListener;
import unnamed.CardManager;
import unnamed.CardService;
import unnamed.CredentialsSync;
import unnamed.DialogHelper;
import unnamed.HceSetup;
import unnamed.IntentParams;
import org.slf4j.Logger;
import unnamed.NfcChecker;

public class BriteroWalletActivity extends BaseActivity implements CardFragmentInteractionListener {

    private static final String TAG2 = BriteroWalletActivity.class.getSimpleName();
    protected static final String ACTION_KEY = "ACTION";
    protected static final String ACTION_LIST = "ACTION_LIST";
    private CardService cardService;
    private CardConfig config;

    DialogHelper dialogs;
    /**
     * Position the pager opens on. It is set by syncCardStates and onCardSwitchedOff and starts at
     * the first card.
     */
    private int selectedIndex = 0;
    /**
     * Card from the last click, read by the switch success listeners once the request returns.
     */
    CardData selectedCard;

    /**
     * Stays null when the activity is recreated from saved state, because it is only built from
     * the intent on a fresh start.
     */
    private IntentParams extras;

    /**
     * Only CardsListener adds to this list, after loadCards has cleared it. refreshScreen and the
     * switch handlers work on this in-memory copy without refetching.
     */
    List<CardData> cards = new ArrayList<>();

    Api.SuccessListener<JSONArray> cardsListener = new CardsListener(this);


    Api.SuccessListener<JSONArray> credentialsListener = new CredentialsListener(this);

    public DialogInterface.OnClickListener retryListener = new RetryListener(this);

    public DialogInterface.OnClickListener cancelListener = new CancelListener(this);

    public Api.ErrorListener cardsErrorListener = new CardsErrorListener(this);

    public Api.ErrorListener errorListener = new ErrorListener(this);

    Api.SuccessListener<String> cardOnListener = new CardOnListener(this);

    Api.SuccessListener<String> cardOffListener = new CardOffListener(this);

    Api.SuccessListener<JSONObject> configListener = new ConfigListener(this);

    Api.ErrorListener configErrorListener = new ConfigErrorListener(this);

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        initToolbar();
        initNavigationDrawer();

        context = getApplicationContext();
        dialogs = new DialogHelper(this);
        cardService = new CardService(context);
        NfcChecker nfcChecker = new NfcChecker(context, getPackageManager());
        HceSetup hceSetup = new HceSetup(context);
        Logger.info("App HCE build number: 1.1.17.1");

        if (savedInstanceState == null) {
            extras = new IntentParams(getIntent().getExtras());
        }

        // The config carries the token used by every CardService call here. It must exist before
        // fetchConfig below and before onResume triggers loadCards.
        config = new CardConfig(AppConfig.getInstance().getToken());
        cardService.setAppId(AppConfig.getInstance().getAppId());

        nfcChecker.check();
        Intent intent = hceSetup.getEnableIntent();
        if (intent != null) {
            startActivityForResult(intent, 1);
        }

        verifyFqApi();

        // The config reply only sets a feature flag, and a failure is only logged, so nothing on
        // screen waits for it.
        cardService.fetchConfig(config, configListener, configErrorListener);

    }

    private void verifyFqApi() {
        if (FqApiProvider.getInstance().getService() == null) {
            Logger.warn("FqApiProvider is not set");
        }
    }

    /**
     * Chooses the fragment from the current card list. With cards, it syncs states, starts a
     * credential sync and rebuilds the drawer. It then shows the pager when the intent action is
     * an empty string, or the list when the action equals ACTION_LIST. Any other action, or null
     * extras, leaves the shown fragment in place. With no cards, it clears the stored selection
     * and shows the buy-card screen.
     */
    final void refreshScreen() {
        if (cards != null && !cards.isEmpty()) {
            syncCardStates();
            syncCredentials();

            initNavigationDrawer();
            if (extras != null && extras.getAction() != null && extras.getAction().isEmpty()) {
                showCardPager();
            } else if (extras != null && extras.getAction() != null && extras.getAction().equals(ACTION_LIST)) {
                showCardList();
            }
        } else {
            CardManager.getInstance(this).clearSelection();
            initNavigationDrawer();
            showBuyCard();
        }
    }


    @Override
    public void showCardPager() {
        listView.setItemChecked(0, true);

        // The pager opens at selectedIndex, so syncCardStates must run before this call for the
        // stored selection to take effect.
        Fragment fragment = CardPagerFragment.newInstance(cards, selectedIndex);
        replaceFragment(fragment, false);
    }

    public void showCardList() {
        final Fragment fragment = CardItemFragment.newInstance(cards);
        replaceFragment(fragment, false);
    }
    final void showCardError() {
        final Fragment fragment = CardErrorFragment.newInstance();
        replaceFragment(fragment, false);
    }
    @Override
    public void openWebModuleOne() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("paramModule", 1);
        startActivity(intent);
    }

    @Override
    public void openWebModuleTwo() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("paramModule", 2);
        startActivity(intent);
    }
    private void showBuyCard() {
        final BuyCardFragment fragment = BuyCardFragment.newInstance();
        replaceFragment(fragment, false);
    }

    /**
     * Every caller in this class passes false, so fragments replace each other without back stack
     * entries. commitAllowingStateLoss lets a transaction fired from a network callback run after
     * onSaveInstanceState without throwing. The cost is that the change may be lost if the
     * activity is later restored.
     */
    private void replaceFragment(final Fragment fragment, final boolean addToStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (addToStack) {
            fragmentManager.beginTransaction()
                    .replace(R.id.containerPager, fragment)
                    .addToBackStack(fragment.getTag())
                    .commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction()
                    .replace(R.id.containerPager, fragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Walks the cards with a position counter and compares each enabled card with CardManager's
     * selected card. A match records its position in selectedIndex. Any other enabled card clears
     * the stored selection and its own default flag. Example: with card 0 disabled and card 1
     * enabled and selected, selectedIndex becomes 1.
     */
    private void syncCardStates() {
        int i = 0;
        boolean enabledCardFound = false;

        for (CardData card : this.cards) {
            if (card.isEnabled()) {
                CardData selectedCard = CardManager.getInstance(this).getSelectedCard();
                if (selectedCard != null && selectedCard.equals(card)) {
                    enabledCardFound = true;
                    selectedIndex = i;
                } else {
                    CardManager.getInstance(this).clearSelection();
                    card.setDefault(false);
                }
            }
            i++;
        }

        // With no enabled card matching the stored selection, the selection is cleared here as
        // well.
        if (!enabledCardFound) {
            CardManager.getInstance(this).clearSelection();
        }
    }


    /**
     * Remembers the card for the success listeners. A card flagged enabled gets a switch-on
     * request; any other card gets a switch-off request.
     */
    @Override
    public void onCardClicked(final CardData card) {
        this.selectedCard = card;
        if (card.isEnabled()) {
            switchCardOn(card);
        } else {
            switchCardOff(card);
        }
    }

    /**
     * Clears the old selection, makes the given card the only default one in the list, and saves
     * it to CardManager. Matching uses equals, so an equal but different object also matches. The
     * screen is then refreshed from this updated list without a refetch.
     */
    void onCardSwitchedOn(final CardData card) {
        CardManager.getInstance(this).clearSelection();
        for (CardData item : this.cards) {
            if (card.equals(item)) {
                item.setDefault(true);
                CardManager.getInstance(this).saveCard(card);
            } else {
                item.setDefault(false);
            }
        }
        Toast.makeText(this, getResources().getString(R.string.ewallet_card_state_switched_on), Toast.LENGTH_SHORT).show();
        refreshScreen();
    }

    /**
     * Records the card's list position as selectedIndex and clears the default flag on every card.
     * It then clears CardManager's selection before refreshScreen re-runs syncCardStates.
     */
    final void onCardSwitchedOff(final CardData card) {
        int count = 0;
        for (CardData item : this.cards) {
            if (card.equals(item)) {
                selectedIndex = count;
            }
            item.setDefault(false);
            count++;
        }

        Toast.makeText(this, getResources().getString(R.string.ewallet_card_state_switched_off), Toast.LENGTH_SHORT).show();
        CardManager.getInstance(this).clearSelection();
        refreshScreen();
    }

    /**
     * Clearing before the fetch means the success listener appends to an empty list. Repeated
     * loads, from each onResume and each retry, therefore do not duplicate cards. Until the reply
     * arrives the list is empty.
     */
    @Override
    public void loadCards() {
        showProgress();
        cards.clear();
        cardService.fetchCards(config, cardsListener, cardsErrorListener);
    }


    /**
     * Fields virtualPan, panDisplay, productName, isDefaultCard, isDefaultCardForOther and
     * accountName are required; a missing or mistyped one throws JSONException to the caller,
     * which skips the card. A missing accountType falls back to "D". An expiryDate that does not
     * parse as year-month-day falls back to the current time. A missing expiryDate key still
     * throws JSONException, because only ParseException is caught here.
     */
    CardData parseCard(final JSONObject jsonObject) throws JSONException {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        CardData card = new CardData();
        card.setVirtualPan(jsonObject.getString("virtualPan"));
        card.setPanDisplay(jsonObject.getString("panDisplay"));
        card.setProductName(jsonObject.getString("productName"));
        card.setDefault(jsonObject.getBoolean("isDefaultCard"));
        card.setDefaultForOther(jsonObject.getBoolean("isDefaultCardForOther"));
        card.setAccountName(jsonObject.getString("accountName"));

        try {
            card.setAccountType(jsonObject.getString("accountType"));
        } catch (JSONException e) {
            card.setAccountType("D");
            Logger.error("Card error parser", e);
        }
        try {
            card.setExpiryDate(df.parse(jsonObject.getString("expiryDate")));
        } catch (ParseException e) {
            card.setExpiryDate(new Date());
            Logger.error("Card error parser", e);
        }
        return card;
    }

    /**
     * Sends the stored app ID and token to CredentialsSync. The reply goes to credentialsListener
     * and failures go to errorListener. This runs on every refreshScreen that has cards.
     */
    private void syncCredentials() {
        // Throws ClassCastException unless the Application implements
        // BriteroHostCardEmulatorInterfaceProvider.
        CredentialsSync syncCredentials = new CredentialsSync(context, ((BriteroHostCardEmulatorInterfaceProvider) (getApplication())).getService());
        syncCredentials.sync(AppConfig.getInstance().getAppId(), AppConfig.getInstance().getToken(), credentialsListener, errorListener);
    }


    /**
     * Progress is shown before the request, and both the success and error listeners dismiss it.
     */
    private void switchCardOn(final CardData card) {
        showProgress();
        cardService.switchCardOn(config, card.getVirtualPan(), cardOnListener, errorListener);
    }

    private void switchCardOff(final CardData card) {
        showProgress();
        cardService.switchCardOff(config, card.getVirtualPan(), cardOffListener, errorListener);
    }

    /**
     * Selects the first drawer item and reloads the cards on every resume, including the first one
     * after onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getNavigationDrawerFragment().selectItem(0);
        loadCards();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
