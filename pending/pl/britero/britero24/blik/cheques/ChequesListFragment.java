/*
 * Hosts the cheque screen's tabs and turns launch arguments and menu taps into set-PIN, new-cheque
 * or login actions. In onCreate it subscribes to set-PIN and login results. In onActivityCreated
 * it sets the title, acts on the action given to newInstance, and builds the tabs on the injected
 * tab host through ChequesTabsPresenter. A logged-in user's menu tap starts the set-PIN or
 * new-cheque event directly. Otherwise a login event is started that carries the context and the
 * requested action. Each new-cheque event carries whether the first tab is selected.
 */
package pl.britero.britero24.blik.cheques;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.FragmentTabHost;
import android.support.v4.view.MenuItemCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.dorrebex.datatypes.Dictionary;
import com.google.inject.Inject;

import eu.pelravex.mobilebanking.britero.system.model.SessionData;
import eu.pelravex.utils.annotations.Parameter;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.BriteroSimpleWindow;
import pl.britero.britero24.ui.login.login.action.LoginResult;

import roboguice.inject.InjectView;

import unnamed.AppConfig;
import unnamed.ChequeListEvent;
import unnamed.ChequesTabsPresenter;
import unnamed.LoggedInWindow;
import unnamed.LoginEvent;
import unnamed.ResourceStrings;
import unnamed.SetPinEvent;
import unnamed.WindowModel;

public class ChequesListFragment extends BriteroSimpleWindow {

    /**
     * Item ids created in onCreateOptionsMenu and matched in onOptionsItemSelected, so both places
     * must use the same constants.
     */
    static final int MENU_SET_PIN_ITEM_ID = 101;
    static final int MENU_NEW_CHEQUE_ITEM_ID = 102;
    public static final String ACTION_PARAMETER_KEY = "CHEQUES_ACTION_PARAMETER";
    public static final String SET_PIN_ACTION = "Set_Cheque_Pin";
    public static final String NEW_CHEQUE_ACTION = "New_Cheque";
    /**
     * Dictionary keys filled by openWindowWithContext for the login event.
     */
    public static final String CONTEXT_KEY = "Context";
    public static final String SET_PIN_AND_NEW_CHEQUE_ACTION = "Set_Cheque_Pin_And_Add_New_Cheque";
    public static final String WINDOW_ID_KEY = "WindowID";
    public static final String CHEQUES_CONTEXT = "Cheques";
    /**
     * Stays null when no action was requested, and handleActionParameter is then skipped.
     */
    @Parameter(name = ACTION_PARAMETER_KEY)
    private String actionParameter;
    @InjectView(R.id.cheques_tab_host)
    private FragmentTabHost tabHost;
    @Inject
    private AppConfig chequePermissions;
    /**
     * Assigned only in onActivityCreated, so it is null before then.
     */
    private ChequesTabsPresenter tabsPresenter;

    /**
     * A null action is allowed and leads to a plain list with no automatic action.
     */
    public static ChequesListFragment newInstance(final String actionParameter) {
        final ChequesListFragment cheqList = new ChequesListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ACTION_PARAMETER_KEY, actionParameter);
        cheqList.setArguments(bundle);
        return cheqList;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribing in onCreate means results are handled whether the event came from the launch
        // action or from the menu.
        getActions().resultsOf(SetPinEvent.class).subscribe(this::handleSetPinResult);
        getActions().resultsOf(LoginEvent.class).subscribe(this::handleLoginResult);
    }

    /**
     * Continues to a new cheque after a successful PIN change only when the combined launch action
     * was used or the event itself asked for it. For example, SetPinEvent(true) from the menu
     * followed by RESULT_OK starts a ChequeListEvent, while a plain SET_PIN_ACTION launch stops
     * after the PIN is set.
     */
    private void handleSetPinResult(SetPinEvent evt, Integer response) {
        if (response == Activity.RESULT_OK && (SET_PIN_AND_NEW_CHEQUE_ACTION.equals(actionParameter) || evt.shouldAddNewCheque())) {
            //Tylko dla zaktywnej zakładki
            getActions().start(new ChequeListEvent(isActiveTabSelected()));
        }
    }


    /**
     * Only LoginResult.OK opens the logged-in window, and any other result is ignored.
     */
    private void handleLoginResult(LoginEvent evt, LoginResult loginResult) {
        if (loginResult == LoginResult.OK) {
            getActions().start(new LoggedInWindow());
        }
    }


    @Nullable
    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {
        final View fragmentView = inflater.inflate(
                R.layout.cheques_list_fragment, container, false);
        return fragmentView;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setWindowTitle(R.string.BLIK_CHEQUES_TITLE);
        // Without an action nothing is started and only the tabs are built.
        if (actionParameter != null) {
            handleActionParameter();
        }
        tabsPresenter = new ChequesTabsPresenter(tabHost);
        tabsPresenter.setupTabs(getContext(), getFragmentManager());
    }

    /**
     * NEW_CHEQUE_ACTION starts the cheque event through the activity's window helper. Both PIN
     * actions start a plain SetPinEvent, and the combined one goes on to a new cheque later in
     * handleSetPinResult. Any other string does nothing.
     */
    private void handleActionParameter() {
        if (actionParameter.equals(NEW_CHEQUE_ACTION)) {
            //Tylko dla zaktywnej zakładki
            (((WindowModel) getActivity()).getWindowHelper().getActions()).start(new ChequeListEvent(isActiveTabSelected()));
        } else if (actionParameter.equals(SET_PIN_ACTION) || actionParameter
                .equals(SET_PIN_AND_NEW_CHEQUE_ACTION)) {
            getActions().start(new SetPinEvent());
        }
    }



    @Override
    public String getWindowName() {
        return null;
    }

    @Override
    public int getWindowId() {
        return 0;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Both handled ids break out to the superclass call, so its return value is used for every
        // item.
        switch (item.getItemId()) {
            case ChequesListFragment.MENU_SET_PIN_ITEM_ID:
                // A logged-out user is sent through login with SET_PIN_ACTION as the window id.
                if (chequePermissions.isUserLoggedIn()) {
                    getActions().start(new SetPinEvent());
                } else {
                    openWindowWithContext(CHEQUES_CONTEXT, SET_PIN_ACTION);
                }
                break;
            case ChequesListFragment.MENU_NEW_CHEQUE_ITEM_ID:

                if (chequePermissions.isUserLoggedIn()) {

                    // SetPinEvent(true) sets the flag that handleSetPinResult checks, so after the
                    // PIN is set the new-cheque flow starts without a second tap.
                    if (SessionData.getInstance().isChequeSetPinRequired()) {
                        getWindowHelper().getActions().start(new SetPinEvent(true));
                    } else {
                        (((WindowModel) getActivity()).getWindowHelper().getActions()).start(new ChequeListEvent(isActiveTabSelected()));
                    }

                } else {
                    openWindowWithContext(CHEQUES_CONTEXT, NEW_CHEQUE_ACTION);
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Packs the context and action into a dictionary under CONTEXT_KEY and WINDOW_ID_KEY, then
     * starts a LoginEvent with it through the window helper.
     */
    private void openWindowWithContext(String context, String action) {
        final Dictionary dic = new Dictionary();
        dic.put(CONTEXT_KEY, context);
        dic.put(WINDOW_ID_KEY, action);
        final LoginEvent evt = new LoginEvent(dic);
        getWindowHelper().getActions().start(evt);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Both items share one group id and order 0 and always show as action-bar icons.
        final MenuItem pinItem = menu
                .add(0x00030000, MENU_SET_PIN_ITEM_ID, 0, ResourceStrings.getString(R.string.BLIK_CHEQUES_TITLE));
        MenuItemCompat.setShowAsAction(pinItem, MenuItem.SHOW_AS_ACTION_ALWAYS);
        pinItem.setIcon(R.drawable.ic_set_pin);

        final MenuItem newCheque = menu
                .add(0x00030000, MENU_NEW_CHEQUE_ITEM_ID, 0, ResourceStrings.getString(R.string.BLIK_CHEQUES_TITLE));
        MenuItemCompat.setShowAsAction(newCheque, MenuItem.SHOW_AS_ACTION_ALWAYS);
        newCheque.setIcon(R.drawable.ic_new_cheque);
    }

    /**
     * Tab index 0 counts as the active list. For example, with the second tab shown, getCurrentTab
     * returns 1 and this returns false.
     */
    public boolean isActiveTabSelected() {
        return tabHost.getCurrentTab() == 0;
    }
}
