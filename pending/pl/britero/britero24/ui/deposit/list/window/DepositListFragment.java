/*
 * Shows a paged list of deposits in a recycler view, plus an optional row that starts a new
 * deposit. Once the activity exists, onActivityCreated injects the views, sets up the recycler and
 * asks the tagged repository for the first page. The reply arrives in onUpdate, which has the same
 * repository tag. onUpdate shows the matching additional action, stores the deposit table,
 * rebuilds the adapter items and binds paging to the first page descriptor. loadPage asks for
 * later pages in RELOAD mode, and static helpers let code outside the class reach the private
 * reload and click handlers.
 */
package pl.britero.britero24.ui.deposit.list.window;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrebex.modules.actions.model.additionalaction.AdditionalAction;
import com.dorrebex.modules.actions.model.additionalaction.AdditionalActionDefinition;
import com.dorrebex.modules.actions.model.additionalaction.AdditionalActionPackage;
import com.dorrebex.modules.deposit.model.Deposit;
import com.dorrebex.modules.deposit.model.DepositPackage;
import com.google.inject.Inject;

import eu.pelravex.android.finance.base.common.progress.DialogProgressManager;
import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl;
import eu.pelravex.android.finance.communication.query.serializer.request.PagedPackageInfoImpl;
import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.model.data.TableImpl;
import eu.pelravex.utils.annotations.SaveState;

import java.util.ArrayList;
import java.util.List;

import pl.britero.britero24.R;
import pl.britero.britero24.common.recyclerview.RefreshableRecyclerBase;
import pl.britero.britero24.ui.BriteroSimpleWindow;

import roboguice.inject.InjectView;

import unnamed.ApplicationWindowHelper;
import unnamed.ActionPackageProvider;
import unnamed.RepositoryLoadMode;
import unnamed.CustomDataRequest;
import unnamed.PackageContainer;
import unnamed.ViewInjector;
import unnamed.AmountFormatter;
import unnamed.ResourceUtils;
import unnamed.ListItem;
import unnamed.ResourceStrings;
import unnamed.DividerDecoration;
import unnamed.CurrencyListView;
import unnamed.ExchangeRateAdapter;
import unnamed.RecyclerBinder;
import unnamed.NewDepositRequest;
import unnamed.ClickListenerFactory;
import app.home.items.DepositItem;
import unnamed.DepositActionFactory;

public class DepositListFragment extends BriteroSimpleWindow implements CurrencyListView {

    /**
     * Action icons are found by name as attribute resources. The name is this prefix plus the
     * action's icon id, lowercased, so icon id "Plus" is looked up as "ic_dynamic_list_plus" of
     * type "attr".
     */
    private static final String resourceType = "attr";
    private static final String iconNamePrefix = "ic_dynamic_list_";
    /**
     * The same tag marks both the repository field and onUpdate, which pairs the load requests
     * with the method that receives their replies.
     */
    public static final String depositRepositoryTag = "DEPOSIT_LIST_REPOSITORY";
    public static final String depositTableTag = "DEPOSIT_TABLE_TAG";
    @Inject
    private AmountFormatter actionRouter;
    @Inject
    private ApplicationWindowHelper amountFormatter;
    @Inject
    private ActionPackageProvider queryService;

    @RepositoryInstance(tag = depositRepositoryTag)
    private DynamicRepository depositRepository;

    /**
     * This stays null until an onUpdate carries a deposit package, and buildItems iterates it, so
     * refreshAdapter may only run after it has been assigned.
     */
    @SaveState(name = depositTableTag)
    private TableImpl<Deposit> depositTable;

    public static DepositListFragment newInstance() {
        return new DepositListFragment();
    }

    @InjectView(R.id.deposit_recycler)
    private RefreshableRecyclerBase recyclerView;

    @InjectView(R.id.new_deposit_layout)
    private LinearLayout newDepositLayout;
    @InjectView(R.id.new_deposit_text)
    private TextView newDepositText;
    @InjectView(R.id.new_deposit_icon)
    private ImageView newDepositIcon;

    /**
     * Built in onActivityCreated but only attached to the recycler by refreshAdapter, so the list
     * stays without an adapter until the first deposit reply.
     */
    private ExchangeRateAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewInjector.inject(this, this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // View members are injected here rather than in onCreate because the views only exist
        // after onCreateView has inflated the layout.
        RoboGuiceUtils.getInjector().injectViewMembers(this);
        setTitle(ResourceStrings.get(R.string.DEPOSIT_LIST_TITLE));
        // The progress manager is set before the first load below, so that load already runs with
        // it.
        depositRepository.setProgressManager(DialogProgressManager.getInstance(getActivity()));
        adapter = new ExchangeRateAdapter();
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerView.getRefreshableView().setLayoutManager(llm);
        recyclerView.getRefreshableView().addItemDecoration(new DividerDecoration(getActivity()));
        configureActionBar();
        // Requests the first page in INITIAL mode, and the result is delivered to onUpdate.
        depositRepository.load(new CustomDataRequest(new PagedPackageInfoImpl("DL")), RepositoryLoadMode.INITIAL);
    }

    private void configureActionBar() {
        // The cast requires the hosting activity to be an AppCompatActivity, or a
        // ClassCastException is thrown; a missing action bar is simply skipped.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.deposit_list_fragment, null);
    }

    @RepositoryUpdate(tag = depositRepositoryTag)
    private void onUpdate(PackageContainer container) {
        // Each update fetches the action package again. When several definitions match, each call
        // to showAdditionalAction overwrites the label, icon and listener, so the last matching
        // action wins.
        AdditionalActionPackage actionPackage = (AdditionalActionPackage) queryService.provide(new PackageInfoImpl("VA"));
        if (actionPackage != null) {
            // only actions defined for the deposit list view (id 37) are shown
            for (AdditionalActionDefinition aad : actionPackage.getAdditionalActionDefinitionTable()) {
                if (aad.getViewID() == 37) {
                    // getById may yield null, and showAdditionalAction ignores a null action, so
                    // the new-deposit row stays as it was.
                    AdditionalAction aa = actionPackage.getAdditionalActionTable().getById(aad.getActionID());
                    showAdditionalAction(aa);
                }
            }
        }

        // Without a deposit package, the stored table, the adapter and the paging binding all stay
        // unchanged.
        DepositPackage depositPackage = (DepositPackage) container.getPackage("DL", null);

        if (depositPackage != null) {
            depositTable = depositPackage.getDepositTable();
            refreshAdapter();
            // Pairs the recycler with the first page descriptor of this reply.
            RecyclerBinder.bind(this, recyclerView, depositPackage.getPageDescriptorTable().first());
        }
    }

    @Override
    public void loadPage(int page) {
        // Unlike the initial request, this one names a page number and uses RELOAD mode, so the
        // repository fetches again rather than loading for the first time.
        PagedPackageInfoImpl pagedPackageInfo = new PagedPackageInfoImpl<>("DL", null);
        pagedPackageInfo.setPage(page);
        depositRepository.load(new CustomDataRequest(pagedPackageInfo), RepositoryLoadMode.RELOAD);
    }

    private void refreshAdapter() {
        // The same adapter instance is reattached on every refresh, and setItems replaces its
        // whole item list with one built from the current table.
        recyclerView.getRefreshableView().setAdapter(adapter);
        adapter.setItems(buildItems());
    }

    private void showAdditionalAction(AdditionalAction aa) {
        if (aa != null) {
            newDepositLayout.setVisibility(View.VISIBLE);
            newDepositText.setText(aa.getActionLabel());
            String iconName = iconNamePrefix + aa.getIconID();
            // getIdentifier returns 0 when no resource has that name.
            int iconId = getContext().getResources()
                    .getIdentifier(iconName.toLowerCase(), resourceType, getContext().getPackageName());
            newDepositIcon.setImageDrawable(ResourceUtils.getDrawable(getContext(), iconId));
            newDepositLayout.setOnClickListener(ClickListenerFactory.create(this));
        }
    }

    private void onNewDepositClicked(View v) {
        getFragmentRegistry().navigate(new NewDepositRequest());
    }

    private List<ListItem> buildItems() {
        ArrayList<ListItem> items = new ArrayList<>();
        // Builds one DepositItem per deposit, in table order; an empty table gives an empty list.
        for (Deposit deposit : depositTable) {
            items.add(new DepositItem(getContext(), deposit, actionRouter, amountFormatter, DepositActionFactory.create(this)));
        }
        return items;
    }

    /**
     * Page 0 is the first page, so a reload restarts the list from the top.
     */
    private void reloadFirstPage() {
        loadPage(0);
    }

    @Override
    public int getViewId() {
        // Returns the same id, 37, that onUpdate uses to pick which additional actions to show.
        return 37;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    /**
     * A static bridge so code outside the class can trigger the private reload.
     */
    public static void reloadData(DepositListFragment fragment) {
        fragment.reloadFirstPage();
    }

    public static void onNewDepositClick(DepositListFragment fragment, View v) {
        fragment.onNewDepositClicked(v);
    }
}
