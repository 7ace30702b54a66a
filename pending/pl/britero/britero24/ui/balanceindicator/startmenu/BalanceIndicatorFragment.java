/*
 * Shows a balance indicator on the start menu. Once the activity exists, it either shows the
 * no-connection layout or asks the repository for the "BalanceIndicator" custom data package. The
 * repository answers through the annotated onUpdate and onError. onUpdate parses the package into
 * balanceIndicatorData and picks one of three layouts from its status. Enabled data is drawn as a
 * pager, as two side-by-side accounts, or as a single account, depending on whether a second
 * account exists and on the orientation setting. The disabled layout offers a login button that
 * posts a LoginEvent, and onLoginResult then either opens the logged-in window or resets the login
 * preferences.
 */
package pl.britero.britero24.ui.balanceindicator.startmenu;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrebex.datatypes.Dictionary;
import com.dorrebex.modules.custom.model.cacheable.CustomData;
import com.dorrebex.modules.custom.model.cacheable.CustomDataPackage;
import com.google.inject.Inject;

import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.communication.CommunicationType;
import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl;
import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryError;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.utils.annotations.SaveState;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.balanceindicator.preferences.BalanceIndicatorOrientation;
import pl.britero.britero24.ui.balanceindicator.repository.BalanceIndicatorStatus;
import pl.britero.britero24.ui.balanceindicator.settings.BalanceIndicatorView;
import pl.britero.britero24.ui.login.login.action.LoginResult;

import roboguice.inject.InjectView;

import eu.pelravex.vas.standalone.parking.AmountFormatter;
import unnamed.AppConfig;
import unnamed.BalanceIndicatorData;
import unnamed.BalanceIndicatorPagerAdapter;
import com.dorrebex.modules.indicator.model.settings.BalanceIndicatorSettings;
import unnamed.ConnectionStatus;
import unnamed.CustomDataRequest;
import unnamed.LoggedInWindow;
import unnamed.LoginClickListener;
import unnamed.LoginEvent;
import unnamed.LoginEventHandler;
import unnamed.Preferences;
import unnamed.ProgressRepositoryListener;
import unnamed.RepositoryLoadMode;
import unnamed.ViewInjector;

public class BalanceIndicatorFragment extends SimpleWindow {

    /**
     * The repository field and both callbacks use this constant, which keeps them bound to the
     * same repository.
     */
    public static final String REPOSITORY_TAG = "BALANCE_INDICATOR_REPOSITORY";
    /**
     * Used both as the requested package name and as the value stored under CONTEXT_KEY in login
     * event parameters.
     */
    public static final String PACKAGE_NAME = "BalanceIndicator";
    public static final String PACKAGE_NAME_ALIAS = "BalanceIndicator";
    public static final String CONTEXT_KEY = "Context";
    public static final String PERCENT_SIGN = "%";
    public static final String DATA_KEY = "BALANCE_INDICATOR_DATA";
    /**
     * The single-account and pager layouts set the quick view height to LAYOUT_MARGIN +
     * QUICK_VIEW_MARGIN = 131 dp. The two-account layout uses TWO_ACCOUNT_HEIGHT instead.
     */
    public static final int LAYOUT_MARGIN = 13;
    public static final int QUICK_VIEW_MARGIN = 118;
    public static final int TWO_ACCOUNT_HEIGHT = 262;
    public static final int DECIMAL_PLACES = 2;

    /**
     * Assigned only in onUpdate. Every show* method except showNoConnectionLayout reads it, so
     * they may run only after an update.
     */
    @SaveState(a = DATA_KEY)
    private BalanceIndicatorData balanceIndicatorData;
    @RepositoryInstance(tag = REPOSITORY_TAG)
    private DynamicRepository dynamicRepository;
    @Inject
    private AmountFormatter amountFormatter;

    @InjectView(R.id.progress)
    private LinearLayout progressLayout;
    @InjectView(R.id.balance_indicator_inactive)
    private LinearLayout inactiveLayout;
    @InjectView(R.id.inactive_message)
    private TextView inactiveMessageView;
    @InjectView(R.id.login_button)
    private Button loginButton;
    @InjectView(R.id.no_connection_layout)
    private LinearLayout noConnectionLayout;

    @InjectView(R.id.indicator_unavailable_layout)
    private LinearLayout unavailableLayout;
    @InjectView(R.id.first_account_view)
    private BalanceIndicatorView firstAccountView;

    @InjectView(R.id.second_account_view)
    private BalanceIndicatorView secondAccountView;
    @InjectView(R.id.vertical_separator)
    private LinearLayout verticalSeparator;

    @InjectView(R.id.balance_view_pager)
    private ViewPager balancePager;
    /**
     * Replaced with a new adapter each time the pager layout is shown.
     */
    private BalanceIndicatorPagerAdapter pagerAdapter;

    @InjectView(R.id.balance_unavailable_view)
    private TextView unavailableView;

    /**
     * Supplies the BalanceIndicatorSettings that decide between the pager and the two-account
     * layout.
     */
    @Inject
    private Preferences moduleProvider;

    /**
     * Reset to login not required and SERVER communication after any login result other than OK.
     */
    @Inject
    private AppConfig preferences;

    public static BalanceIndicatorFragment newInstance() {
        return new BalanceIndicatorFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, so a LoginEvent handler is in place before the login button can
        // post one.
        b().b(LoginEvent.class).a(LoginEventHandler.create(this));
    }

    void onLoginButtonClick(final View view) {
        startLoginAction(view);
    }

    void onLoginResult(final LoginEvent loginEvent, final LoginResult loginResult) {
        // Only OK opens LoggedInWindow; any other result, including null, goes to the else branch.
        if (loginResult == LoginResult.OK) {
            b().a(new LoggedInWindow());
        } else {
            preferences.setLoginRequired(false);
            preferences.setCommunicationType(CommunicationType.SERVER);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // View injection happens here and not in onCreateView, so the injected view fields stay
        // null until onActivityCreated.
        RoboGuiceUtils.a().injectViewMembers(this);
        ViewInjector.inject(this, this);
        // The progress listener is attached before the request is issued, so progressLayout
        // follows this load.
        dynamicRepository.a(new ProgressRepositoryListener(progressLayout));

        // The no-connection layout appears only when the device is offline and the service is also
        // unavailable; if either check passes, the data is requested.
        if (!ConnectionStatus.isOnline() && !ConnectionStatus.isServiceAvailable()) {
            showNoConnectionLayout();
        } else {
            dynamicRepository.b(new CustomDataRequest(new PackageInfoImpl("XP", BalanceIndicatorFragment.PACKAGE_NAME)), RepositoryLoadMode.DEFAULT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.balance_indicator_layout, container, false);
        return v;
    }

    @RepositoryError(tag = REPOSITORY_TAG)
    public void onError() {
        // Any repository error shows the same layout as having no connection.
        showNoConnectionLayout();
    }

    @RepositoryUpdate(tag = REPOSITORY_TAG)
    private void onUpdate(CustomDataPackage cdp) {
        // Each update replaces the previous data. The cast throws ClassCastException if the table
        // yields anything other than CustomData.
        balanceIndicatorData = new BalanceIndicatorData(((CustomData) cdp.getCustomDataTable().c()).getData());

        BalanceIndicatorStatus status = balanceIndicatorData.getStatus();

        // A null status makes this enum switch throw NullPointerException. Each branch only sets
        // views to VISIBLE and none hides the others.
        switch (status) {
            case ENABLED:
                showIndicators();
                break;
            case DISABLED:
                showInactiveLayout();
                break;
            case UNAVAILABLE:
                showUnavailableLayout();
                break;
        }
    }

    private void showNoConnectionLayout() {
        noConnectionLayout.setVisibility(View.VISIBLE);
    }

    private void showUnavailableLayout() {
        unavailableLayout.setVisibility(View.VISIBLE);
        unavailableView.setText(balanceIndicatorData.getMessage());
    }

    private void showInactiveLayout() {
        inactiveMessageView.setText(balanceIndicatorData.getMessage());
        loginButton.setOnClickListener(LoginClickListener.create(this));
        inactiveLayout.setVisibility(View.VISIBLE);
    }

    private void startLoginAction(View view) {
        Dictionary params = new Dictionary();
        params.a(CONTEXT_KEY, PACKAGE_NAME);
        LoginEvent notify = new LoginEvent(params);
        getWindowHelper().d().a(notify);
    }

    private void showIndicators() {
        BalanceIndicatorSettings settings = moduleProvider.get(BalanceIndicatorSettings.class);
        // A second account counts as present when either its amount or its percentage is non-null.
        // With one present and HORIZONTAL orientation the pager is shown; with any other
        // orientation two columns are shown; with neither, a single account is shown at 131 dp.
        boolean hasSecondAccount = balanceIndicatorData.getSecondAmount() != null || balanceIndicatorData.getSecondPercentage() != null;
        if (hasSecondAccount && settings.getIndicatorOrientation(BalanceIndicatorOrientation.HORIZONTAL) == BalanceIndicatorOrientation.HORIZONTAL) {
            showPagerLayout();
        } else if (hasSecondAccount) {
            showTwoAccountLayout();
        } else {
            // quick_view is looked up in the activity's view tree, not in this fragment's layout;
            // if it is missing, setLayoutParams throws NullPointerException.
            View quickView = getActivity().findViewById(R.id.quick_view);
            quickView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dpToPx(LAYOUT_MARGIN + QUICK_VIEW_MARGIN)));
            bindFirstAccount();
        }
    }

    private void showPagerLayout() {
        View quickView = getActivity().findViewById(R.id.quick_view);
        quickView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dpToPx(LAYOUT_MARGIN + QUICK_VIEW_MARGIN)));
        // The adapter receives the whole data object and uses the fragment manager from
        // getFragmentManager, not the child manager.
        pagerAdapter = new BalanceIndicatorPagerAdapter(getFragmentManager(), balanceIndicatorData);
        balancePager.setAdapter(pagerAdapter);
        balancePager.setVisibility(View.VISIBLE);
    }

    private void showTwoAccountLayout() {
        View quickView = getActivity().findViewById(R.id.quick_view);
        quickView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dpToPx(TWO_ACCOUNT_HEIGHT)));
        bindFirstAccount();
        secondAccountView.setVisibility(View.VISIBLE);
        verticalSeparator.setVisibility(View.VISIBLE);

        secondAccountView.setLastOperationTitle(balanceIndicatorData.getSecondLastOperationTitle());
        secondAccountView.setLastOperationAmount(amountFormatter.format(balanceIndicatorData.getSecondLastOperationAmount(), DECIMAL_PLACES));
        secondAccountView.setAccountName(balanceIndicatorData.getSecondAccountName());
        secondAccountView.setLastOperationCurrency(balanceIndicatorData.getSecondCurrency());
        secondAccountView.setVisibility(View.VISIBLE);
        // The amount takes precedence; the percentage and "%" are shown only when the second
        // amount is null.
        if (balanceIndicatorData.getSecondAmount() != null) {
            secondAccountView.setCurrency(balanceIndicatorData.getSecondCurrency());
            secondAccountView.setAmount(amountFormatter.format(balanceIndicatorData.getSecondAmount(), DECIMAL_PLACES));
        } else {
            secondAccountView.setCurrency(PERCENT_SIGN);
            secondAccountView.setAmount(amountFormatter.format(balanceIndicatorData.getSecondPercentage(), DECIMAL_PLACES));
        }
    }

    private void bindFirstAccount() {
        firstAccountView.setLastOperationTitle(balanceIndicatorData.getLastOperationTitle());
        firstAccountView.setLastOperationAmount(amountFormatter.format(balanceIndicatorData.getLastOperationAmount(), DECIMAL_PLACES));
        firstAccountView.setLastOperationCurrency(balanceIndicatorData.getCurrency());
        firstAccountView.setAccountName(balanceIndicatorData.getAccountName());
        firstAccountView.setVisibility(View.VISIBLE);
        // Same rule as for the second account: the balance with its currency, otherwise the
        // percentage with "%".
        if (balanceIndicatorData.getAmount() != null) {
            firstAccountView.setAmount(amountFormatter.format(balanceIndicatorData.getAmount(), DECIMAL_PLACES));
            firstAccountView.setCurrency(balanceIndicatorData.getCurrency());
        } else {
            firstAccountView.setAmount(amountFormatter.format(balanceIndicatorData.getPercentage(), DECIMAL_PLACES));
            firstAccountView.setCurrency(PERCENT_SIGN);
        }
    }

    public int dpToPx(float dp) {
        // Scales by densityDpi / 160 and rounds. For example, 131 dp at 480 dpi gives 3.0 × 131 =
        // 393 px, and 262 dp at 320 dpi gives 2.0 × 262 = 524 px.
        return Math.round(getContext().getResources().getDisplayMetrics().densityDpi / 160.0F * dp);
    }
}
