/*
 * Shows one portfolio as a refreshable list. A presenter loads a PageModel for the portfolio index
 * given in the arguments, and onPageLoaded turns it into list items, moving header elements into
 * the subtitle bar. Setup in onActivityCreated also starts a silent HCE credentials post, whose
 * step events feed CredentialsUpdateListener, may embed the BLIK fragment, and loads submenu help
 * data. After a page loads while offline use is not allowed, it may offer PIN setup and tries push
 * registration, once per fragment instance. A positive answer to the PIN offer posts a service
 * event that opens a PIN screen.
 */
package pl.britero.britero24.ui.portfolio;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrebex.datatypes.Dictionary;
import com.dorrebex.modules.common.model.PageDescriptor;
import com.dorrebex.modules.custom.model.temporary.TemporaryData;
import com.dorrebex.modules.custom.model.temporary.TemporaryDataDataSet;
import com.dorrebex.modules.portfolio.model.PortfolioElementType;
import com.google.inject.Inject;

import eu.pelravex.android.finance.base.common.progress.DialogProgressManager;
import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.communication.CommunicationType;
import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl;
import eu.pelravex.android.finance.repository.PostRepository;
import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.mobilebanking.britero.system.model.SessionData;
import eu.pelravex.mobilebanking.io.post.PerformPost;
import eu.pelravex.utils.annotations.Parameter;

import java.util.ArrayList;
import java.util.List;

import pl.britero.britero24.R;
import pl.britero.britero24.blik.portfolio.BlikPortfolioFragment;
import pl.britero.britero24.common.recyclerview.RefreshableRecyclerBase;
import pl.britero.britero24.ui.BriteroSimpleWindow;
import pl.britero.britero24.ui.hostcardemulator.HostCardEmulatorServiceProvider;

import roboguice.inject.InjectView;

import eu.pelravex.android.finance.base.dialog.AlertDialogBuilder;
import unnamed.AmountFormatter;
import unnamed.AppConfig;
import unnamed.ApplicationWindowHelper;
import unnamed.BaseEventListener;
import unnamed.CommunicationTypeRequest;
import unnamed.CurrencyListView;
import unnamed.CustomDataRequest;
import eu.pelravex.android.dialog.DialogEvent;
import unnamed.DividerDecoration;
import app.text11.EventHandler;
import unnamed.ExchangeRateAdapter;
import eu.pelravex.android.dialog.ButtonClickedEvent;
import unnamed.HceManager;
import unnamed.HceSupport;
import unnamed.Performer;
import unnamed.PinDialogListeners;
import unnamed.PinPreferences;
import unnamed.PageModel;
import unnamed.PortfolioElementItem;
import unnamed.PortfolioItem;
import unnamed.PortfolioItemFactory;
import unnamed.PortfolioItemsBuilder;
import unnamed.PortfolioRequest;
import unnamed.PostRepositoryFactory;
import unnamed.Preferences;
import unnamed.PresenterFactory;
import unnamed.PushRegistrar;
import unnamed.RecyclerBinder;
import unnamed.RepositoryEvents.AuthRequestEvent;
import unnamed.RepositoryEvents.ResultEvent;
import unnamed.RepositoryEvents.StepEvent;
import unnamed.RepositoryLoadMode;
import unnamed.ResourceStrings;
import unnamed.ServiceEvent;
import unnamed.SettingsRegistry;
import unnamed.StartupStatistics;
import unnamed.StepResult;
import unnamed.ViewInjector;
import unnamed.WindowFragmentHelper;

public class PortfolioFragment extends BriteroSimpleWindow implements Performer.Listener<PageModel>, CurrencyListView {

    public static final String PARAMETER_KEY = "PARAMETR";
    public static final String HCE_TAG = "HCE";
    public static final String PORTFOLIO_INDEX_KEY = "PORTFOLIO_INDEX";
    public static final String CREDENTIALS_REPO_TAG = "HCE_UPDATE_CREDENTIALS_REPO";
    public static final String SILENT_MODE_KEY = "SilentMode";
    public static final String BLIK_FRAGMENT_TAG = "BLIK_PORTFOLIO_FRAGMENT";
    public static final String SUBMENU_HELP_PACKAGE_KEY = "SUBMENU_HELP_PACKAGE";
    private static final String PIN_DIALOG_TAG = "SHOW_PIN_DIALOG_TAG";
    private static final String PUSH_DIALOG_TAG = "PUSH_DIALOG_TAG";
    private static final String PIN_REGISTRATION_TAG = "EMB_Device_RegistrationAndSetPin";
    private static final String SET_PIN_TAG = "EMB_SetPin";

    /**
     * Filled from the fragment arguments under the key that newInstance writes, and reused for the
     * first load and for every refresh.
     */
    @Parameter(name = PORTFOLIO_INDEX_KEY)
    private String portfolioIndex;

    @InjectView(R.id.portfolio_list)
    private RefreshableRecyclerBase portfolioList;

    @InjectView(R.id.account_icon)
    private ImageView accountIcon;

    @InjectView(R.id.empty_list_text)
    private TextView emptyListText;

    @Inject
    private WindowFragmentHelper fragmentLoader;

    @InjectView(R.id.subtitle_bar_item_text)
    private TextView subtitleText;

    @Inject
    private HostCardEmulatorServiceProvider hostCardEmulatorServiceProvider;

    @Inject
    private AppConfig offlineChecker;

    @Inject
    private ApplicationWindowHelper communicationManager;

    /**
     * Created in onActivityCreated, and every portfolio load goes through it. Its results arrive
     * in onPageLoaded because this fragment is set as its listener.
     */
    private Performer<PageModel, PortfolioRequest> presenter;
    /**
     * Carries only the silent HCE credentials post, and its step events go to
     * CredentialsUpdateListener.
     */
    private PostRepository credentialsRepository;

    /**
     * Created in onCreate, before any view exists, then attached to the recycler in
     * onActivityCreated; onPageLoaded replaces its items.
     */
    private ExchangeRateAdapter adapter;

    @RepositoryInstance(tag = SUBMENU_HELP_PACKAGE_KEY)
    private DynamicRepository submenuHelpRepository;

    @Inject
    private AmountFormatter dataSource;

    @Inject
    private Preferences dependencyProvider;

    /**
     * Set at the end of showStartupDialogs, so the PIN offer and push registration run only once
     * for this instance, not on every refresh.
     */
    private boolean pinPropositionDone;

    /**
     * Putting the index in the arguments bundle, not a field, lets it be restored into
     * portfolioIndex when the fragment is recreated.
     */
    public static PortfolioFragment newInstance(String portfolioIndex) {
        PortfolioFragment fragment = new PortfolioFragment();
        Bundle args = new Bundle();
        args.putString(PORTFOLIO_INDEX_KEY, portfolioIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ExchangeRateAdapter();
        ViewInjector.inject(this, this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.portfolio_fragment, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RoboGuiceUtils.getInjector().injectViewMembers(this);

        // The listener is set before the load below is started, so the loaded page reaches
        // onPageLoaded.
        presenter = PresenterFactory.create(PortfolioRequest.class, PageModel.class, getWindowHelper());
        presenter.setListener(this);

        // Step events go to CredentialsUpdateListener with this fragment as its outer instance,
        // while result and auth-request events get the generic EventHandler.
        credentialsRepository = PostRepositoryFactory.create(this, CREDENTIALS_REPO_TAG);
        credentialsRepository.getCache(StepEvent.class).addCacheListener(CredentialsUpdateListener.class, this);
        credentialsRepository.getCache(ResultEvent.class).addHandler(EventHandler.class);
        credentialsRepository.getCache(AuthRequestEvent.class).addHandler(EventHandler.class);
        credentialsRepository.setListener(null);

        DialogProgressManager instance = DialogProgressManager.getInstance(getActivity());
        getWindowHelper().getProgressHandler().attach(instance, presenter);

        // The first load uses DEFAULT mode; later pull-to-refresh goes through onRefresh with
        // REFRESH mode.
        presenter.load(new PortfolioRequest(portfolioIndex), RepositoryLoadMode.DEFAULT);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

        ((RecyclerView) portfolioList.getRefreshableView()).setLayoutManager(mLayoutManager);
        ((RecyclerView) portfolioList.getRefreshableView()).addItemDecoration(new DividerDecoration(getActivity()));
        ((RecyclerView) portfolioList.getRefreshableView()).setAdapter(adapter);

        RecyclerBinder.bind(this, portfolioList, null);

        accountIcon.setImageResource(R.drawable.ic_profile);

        // Silently update HCE credentials
        if (HceSupport.isSupported() && HceManager.getInstance(getContext(), hostCardEmulatorServiceProvider).isAvailable()) {
            // Reached only when HCE is supported and available. The SilentMode flag travels in the
            // post data, and the step event that comes back is handled by
            // CredentialsUpdateListener.
            PerformPost updateCredentialsServer = new PerformPost(HCE_TAG);

            Dictionary data = new Dictionary();
            data.put(SILENT_MODE_KEY, true);
            updateCredentialsServer.setData(data);

            credentialsRepository.requestLoad(updateCredentialsServer, RepositoryLoadMode.DEFAULT);
        }

        // The BLIK fragment is added into blik_portfolio_layout only when the session flag asks
        // for it.
        if (SessionData.getInstance().getShowBlikOnPortfolio()) {
            fragmentLoader.loadFragment(BLIK_FRAGMENT_TAG, BlikPortfolioFragment.newInstance(), R.id.blik_portfolio_layout, getActivity());
        }

        // The cache config is set before the load, so this request uses the XML_OFFLINE
        // communication type.
        submenuHelpRepository.setCacheConfig(new CommunicationTypeRequest(CommunicationType.XML_OFFLINE));
        submenuHelpRepository.load(new CustomDataRequest(new PackageInfoImpl("SM")), RepositoryLoadMode.DEFAULT);
    }

    /**
     * Non-static inner class, so it can use the fragment's getContext and
     * hostCardEmulatorServiceProvider.
     */
    class CredentialsUpdateListener extends BaseEventListener {

        private CredentialsUpdateListener() {}

        @Override
        public void onEvent(StepResult event) {
            // Every generic event is cast to StepEvent, so only step events may reach it; it is
            // registered on the StepEvent cache.
            onStepEvent((StepEvent) event);
        }

        @Override
        public void onStepEvent(StepEvent event) {
            // Reads the current row of the temporary data set kept under XT in the settings
            // registry. Nothing is updated when that row holds no data.
            Dictionary authModel = ((TemporaryData) ((TemporaryDataDataSet) SettingsRegistry.getInstance().get("XT")).getTemporaryDataTable().getCurrentRow()).getTempData();

            if (authModel != null) {
                // The count arrives as a string, so "3" becomes 3. Integer.parseInt throws
                // NumberFormatException if the value is missing or not a number.
                Integer availableCreds = Integer.parseInt((String) authModel.get("AVAILABLE_CREDENTIALS_NUMBER"));
                // The fragment's context is cast to SimpleWindow, and that window's own context is
                // used to get the HceManager.
                HceManager.getInstance(((SimpleWindow) getContext()).getContext(), hostCardEmulatorServiceProvider).updateCredentials((String) authModel.get("SERVERADDRESS"),
                        (String) authModel.get("SSOTOKEN"), availableCreds);
            }
        }
    }

    @Override
    public void onPageLoaded(PageModel model) {
        // The title changes only when both the page descriptor and its window title exist;
        // otherwise the current title stays.
        PageDescriptor pageDescriptor = model.getPageDescriptor();
        if (pageDescriptor != null && pageDescriptor.getWindowTitle() != null) {
            setTitle(pageDescriptor.getWindowTitle().toString());
        }

        List<PortfolioItem> allItems = new PortfolioItemsBuilder(model, getActivity(),
                dataSource, communicationManager, PortfolioItemFactory.create(this)).build();
        List<PortfolioItem> newAllItems = new ArrayList<>();

        // Each built item is cast to PortfolioElementItem. HEADER elements are not listed but set
        // the subtitle, so with several headers the last one wins. For example, HEADER, A, B
        // leaves A and B in the list and the header text in the subtitle bar.
        for (PortfolioItem item: allItems) {
            if (((PortfolioElementItem) item).getElement().getType() == PortfolioElementType.HEADER) {
                subtitleText.setText(((PortfolioElementItem) item).getElement().getText());
            } else {
                newAllItems.add(item);
            }
        }

        adapter.setItems(newAllItems);

        // An empty list hides the recycler and shows the empty text. That text is taken from the
        // page descriptor only when one exists.
        if (newAllItems.size() == 0) {
            portfolioList.setVisibility(View.GONE);
            emptyListText.setVisibility(View.VISIBLE);
            if (pageDescriptor != null) {
                emptyListText.setText(pageDescriptor.getEmptyText());
            }
        }

        // Startup dialogs need offline use to be disallowed and must not have run yet for this
        // instance.
        if (!offlineChecker.isOfflineAllowed() && !pinPropositionDone) {
            showStartupDialogs();
        }
    }

    /**
     * Used by the static refresh helper; it goes through onRefresh with id 0.
     */
    private void reload() {
        onRefresh(0);
    }

    /**
     * The id is not used: every refresh reloads the same portfolio index in REFRESH mode.
     */
    @Override
    public void onRefresh(int id) {
        presenter.load(new PortfolioRequest(portfolioIndex), RepositoryLoadMode.REFRESH);
    }

    @Override
    public int getScreenId() {
        return 136;
    }

    /**
     * Part of CurrencyListView, returning the index the fragment was created with.
     */
    @Override
    public String getPortfolioIndex() {
        return portfolioIndex;
    }

    private void showStartupDialogs() {
        // The PIN offer needs the session to suggest mobile PIN and the stored flag to read false,
        // with false as the default. The flag is saved as shown before the dialog appears, so
        // later calls skip the offer even if the user never answers.
        PinPreferences pinPreferences = dependencyProvider.get(PinPreferences.class);

        if (SessionData.getInstance().getSuggestPinMobile() && !pinPreferences.getPassPropositionShowed(false)) {
            pinPreferences.setPassPrepositionShowed(true);

            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder();
            alertDialogBuilder.setTitle(ResourceStrings.get(R.string.INFORMATION_TITLE));
            alertDialogBuilder.setMessage(getString(R.string.OFFER_SET_PIN));
            alertDialogBuilder.setPositiveButton(ResourceStrings.get(R.string.ID_YES));
            alertDialogBuilder.setNegativeButton(ResourceStrings.get(R.string.ID_NO));
            alertDialogBuilder.setCancelable(false);

            // The listeners are built for this fragment, and forwardDialogResult is the static
            // route into handleDialogResult.
            getWindowHelper().getDialogHelper().showDialog(PIN_DIALOG_TAG, alertDialogBuilder.build(), PinDialogListeners.create(this));
        }

        // Push registration is tried on every call, whether or not the PIN offer was shown. Any
        // exception from register leads to the branch below instead of propagating.
        PushRegistrar pushRegistrar = new PushRegistrar(dependencyProvider);
        try {
            pushRegistrar.register(getContext());
        } catch (Exception e) {
            // Show the dialog only on the first start.
            int numberOfStarts = dependencyProvider.get(StartupStatistics.class).getNumberOfStarts(0);
            // Any nonzero start count skips the dialog, so the failure then passes without notice.
            if (numberOfStarts == 0) {
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder();
                alertDialogBuilder.setTitle(ResourceStrings.get(R.string.INFORMATION_TITLE));
                alertDialogBuilder.setMessage(getString(R.string.GCM_NOT_SUPPORTED));
                alertDialogBuilder.setNeutralButton(ResourceStrings.get(R.string.MESSAGE_OK));
                alertDialogBuilder.setCancelable(false);

                getWindowHelper().getDialogHelper().showDialog(PUSH_DIALOG_TAG, alertDialogBuilder.build(), null);
            }
        }

        // Set even when no dialog was shown or registration failed.
        pinPropositionDone = true;
    }

    /**
     * Only a positive ButtonClickedEvent acts. Negative clicks and other dialog events are
     * ignored, and originalDialog is not read.
     */
    private void handleDialogResult(DialogEvent dialogResult, DialogFragment originalDialog) {
        if (dialogResult instanceof ButtonClickedEvent) {
            // Handle user acceptance
            if (((ButtonClickedEvent) dialogResult).getClickedButton() == DialogInterface.BUTTON_POSITIVE) {
                // An untrusted session targets the registration-plus-PIN screen tag, and a trusted
                // one the set-PIN tag. The event goes out on the communication manager's event
                // bus.
                ServiceEvent event = new ServiceEvent(-150);
                event.setTargetScreen(!SessionData.getInstance().isTrusted() ? PIN_REGISTRATION_TAG : SET_PIN_TAG);
                communicationManager.getEventBus().post(event);
            }
        }
    }

    /**
     * Static entry point that lets code outside the class reach the private handleDialogResult.
     */
    static public void forwardDialogResult(PortfolioFragment portfolioFragment, DialogEvent result, DialogFragment originalDialog) {
        portfolioFragment.handleDialogResult(result, originalDialog);
    }

    /**
     * Static entry point that triggers the same REFRESH load as pull-to-refresh.
     */
    static public void refresh(PortfolioFragment portfolioFragment) {
        portfolioFragment.reload();
    }
}
