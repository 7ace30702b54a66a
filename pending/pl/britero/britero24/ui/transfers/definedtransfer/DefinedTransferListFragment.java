/*
 * Lists the defined transfers for one package index and lets the user filter them with search
 * text. Data is loaded through a DynamicRepository tagged DEFINED_TRANSFER_REPOSITORY. Results
 * come back in update, which carries the matching @RepositoryUpdate tag. The first request is sent
 * in onActivityCreated in CONTEXT mode, and onRefresh repeats the same request in REFRESH mode.
 * The recycler and adapter are set up before that first request, because update writes into the
 * adapter. A SearchListener is registered with the options menu handler, typed text filters the
 * adapter, and the empty-text view is shown whenever there is nothing to list.
 */
package pl.britero.britero24.ui.transfers.definedtransfer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import androidx.appcompat.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrebex.modules.operation.model.defined.DefinedTransfer;
import com.dorrebex.modules.operation.model.defined.DefinedTorneBex;
import com.google.inject.Inject;

import eu.pelravex.android.finance.base.common.progress.DialogProgressManager;
import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl;
import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;
import eu.pelravex.utils.annotations.Parameter;

import java.util.ArrayList;
import java.util.List;

import pl.britero.britero24.R;
import pl.britero.britero24.common.recyclerview.RefreshableRecyclerBase;
import pl.britero.britero24.ui.BriteroSimpleWindow;
import pl.britero.britero24.ui.searchmenu.SearchResultMode;

import roboguice.inject.InjectView;

import unnamed.RepositoryLoadMode;
import unnamed.CustomDataRequest;
import unnamed.ViewInjector;
import unnamed.ItemContextProvider;
import unnamed.RecyclerItem;
import unnamed.DividerDecoration;
import unnamed.CurrencyListView;
import unnamed.RecyclerBinder;
import unnamed.ExchangeRateAdapter;
import unnamed.SearchListener;
import unnamed.SearchResultFactory;
import unnamed.DefinedTransferItem;
import unnamed.SearchFilterCallback;

public class DefinedTransferListFragment extends BriteroSimpleWindow implements SearchView.OnQueryTextListener, CurrencyListView {

    public static final String DEFINED_TRANSFER_REPOSITORY_KEY = "DEFINED_TRANSFER_REPOSITORY";
    public static final String TRANSFER_CONTEXT_KEY = "TRANSFER_CONTEXT";

    /**
     * The tag must equal the one on update, or loaded data never reaches this fragment.
     */
    @RepositoryInstance(tag = DEFINED_TRANSFER_REPOSITORY_KEY)
    private DynamicRepository dynamicRepository;

    @InjectView(R.id.list_empty_text)
    private TextView emptyText;

    @InjectView(R.id.definedlist_recycler)
    private RefreshableRecyclerBase recycler;

    private ExchangeRateAdapter adapter;
    private SearchListener presenter;

    /**
     * Used to build both load requests and returned as the context key, so it keys the data to one
     * package.
     */
    @Parameter(a = TRANSFER_CONTEXT_KEY)
    private String packageIndex;

    /**
     * Handed to every DefinedTransferItem built in buildItems.
     */
    @Inject
    private ItemContextProvider itemContext;

    public static DefinedTransferListFragment newInstance(String packageIndex) {
        Bundle bundle = new Bundle();
        bundle.putString(TRANSFER_CONTEXT_KEY, packageIndex);

        DefinedTransferListFragment fragment = new DefinedTransferListFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SearchListener(this);
        // Registering the presenter here lets the options menu handler include it when the menu is
        // built later.
        optionsMenuHandler.addListener(presenter);
        // dynamicRepository is used on the next line, so it must already be set by this point.
        ViewInjector.inject(this, this);

        // Gives the repository a progress manager built for the hosting activity.
        dynamicRepository.a(DialogProgressManager.a(getActivity()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.defined_transfer_list_fragment, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitleRes(R.string.DEF_TRANSFERS_FORM_TITLE);
        // Must come before the load request below, so the adapter exists when update is called.
        setupRecycler();
        setHasOptionsMenu(true);
        // The menu is flagged and refreshed so the search entry from the presenter is shown.
        optionsMenuHandler.refresh();

        // Initial load in CONTEXT mode; onRefresh sends the same request in REFRESH mode.
        dynamicRepository.b(new CustomDataRequest(new PackageInfoImpl("DT", packageIndex)), RepositoryLoadMode.CONTEXT);

    }

    private void setupRecycler() {
        recycler.getRefreshableView().setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.getRefreshableView().addItemDecoration(new DividerDecoration(getActivity()));
        adapter = new ExchangeRateAdapter();
        recycler.getRefreshableView().setAdapter(adapter);
        RecyclerBinder.bind(this, recycler, null);
    }

    @RepositoryUpdate(tag = DEFINED_TRANSFER_REPOSITORY_KEY)
    public void update(DefinedTorneBex data) {
        // A null or empty table only shows the empty text; the adapter keeps whatever items it
        // already had.
        if (data.getDefinedTransferTable() != null && (!data.getDefinedTransferTable().isEmpty())) {
            emptyText.setVisibility(View.GONE);
            adapter.setItems(buildItems(data));
        } else {
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One DefinedTransferItem per transfer, in table order, each sharing the window helper and
     * item context.
     */
    private List<RecyclerItem> buildItems(DefinedTorneBex data) {
        List<RecyclerItem> result = new ArrayList<RecyclerItem>();

        for (DefinedTransfer obj : data.getDefinedTransferTable()) {
            result.add(new DefinedTransferItem(obj, getWindowHelper(), itemContext));
        }

        return result;
    }

    @Override
    public int getWindowType() {
        return 27;
    }

    /**
     * Static entry point to the private showResultMessage.
     */
    public static void forwardResultMessage(DefinedTransferListFragment fragment, String title, int code) {
        fragment.showResultMessage(title, code);
    }

    private void showResultMessage(String title, int code) {
        // Turns the code and title into a search result and sets it as this window's result code.
        setResultCode(SearchResultFactory.create(code, title));
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // The filter callback is built with the query text; returning true marks the text change
        // as handled here.
        adapter.getFilter().filter(newText, SearchFilterCallback.create(this, newText));
        adapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String arg0) {
        // Returning false leaves submitting to the SearchView's default behaviour.
        return false;
    }

    /**
     * Any mode other than RESULTS_AVAILABLE shows the empty text.
     */
    private void updateEmptyView(SearchResultMode result) {
        if (result == SearchResultMode.RESULTS_AVAILABLE) {
            emptyText.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh(int i) {
        // The int argument is ignored; every refresh reloads the whole list for this package
        // index.
        dynamicRepository.b(new CustomDataRequest(new PackageInfoImpl("DT", packageIndex)), RepositoryLoadMode.REFRESH);
    }

    @Override
    public String getContextKey() {
        return packageIndex;
    }
}
