/*
 * Lists archived cheques read-only. It uses the same repository, recycler and empty-text flow as
 * the active list but has no presenter, no delete action and no event subscription.
 * onActivityCreated sets up the recycler and then loads the "EMB_Cheque_Archival" package
 * remotely. The tagged repository delivers the result to update, which fills the adapter or shows
 * the empty text. Pull-to-refresh repeats the same load.
 */
package pl.britero.britero24.blik.cheques.lists;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrebex.modules.blik.model.cheque.BLIKCheque;
import com.dorrebex.modules.blik.model.cheque.BLIKChequePackage;
import com.google.inject.Inject;

import eu.pelravex.android.finance.base.common.progress.DialogProgressManager;
import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl;
import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import pl.britero.britero24.R;
import pl.britero.britero24.common.recyclerview.RefreshableRecyclerBase;
import pl.britero.britero24.ui.BriteroSimpleWindow;

import roboguice.inject.InjectView;

import unnamed.AmountFormatter;
import unnamed.ArchivalChequeListItem;
import unnamed.CurrencyListView;
import unnamed.CustomDataRequest;
import com.dorrebex.android.toolkit.recyclerview.DividerItemDecoration;
import unnamed.ExchangeRateAdapter;
import unnamed.ListItem;
import unnamed.RecyclerBinder;
import unnamed.RepositoryLoadMode;
import unnamed.ViewInjector;

public class ArchivalChequesList extends BriteroSimpleWindow implements CurrencyListView {

    /**
     * The tag links this repository to the update method annotated with the same constant.
     */
    @RepositoryInstance(tag = ARCHIVAL_REPO_TAG_KEY)
    private DynamicRepository dynamicRepository;
    @InjectView(R.id.recycler_base)
    private RefreshableRecyclerBase recyclerBase;
    /**
     * Created in setupRecycler, before the first load, so update has an adapter to fill.
     */
    private ExchangeRateAdapter chequeAdapter;
    @InjectView(R.id.list_empty_text)
    private TextView emptyText;
    @Inject
    private AmountFormatter itemBuilder;
    private static final String DATE_TIME_PATTERN = "dd.MM.yy HH:mm";
    private static final String ARCHIVAL_REPO_TAG_KEY = "ARCHIVAL_REPO_TAG";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The repository gets the activity's dialog progress manager here, before
        // onActivityCreated issues the first load.
        ViewInjector.inject(this, this);
        dynamicRepository.setProgressManager(DialogProgressManager.getInstance(getActivity()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cheques_archival_list_container_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The recycler is set up first so the adapter exists when the loaded package reaches
        // update.
        setupRecycler();
        dynamicRepository.load(new CustomDataRequest(new PackageInfoImpl("BL", "EMB_Cheque_Archival")),
                RepositoryLoadMode.REMOTE);
    }

    /**
     * Receives each package the tagged repository loads, both the first load and every refresh.
     */
    @RepositoryUpdate(tag = ARCHIVAL_REPO_TAG_KEY)
    public void update(BLIKChequePackage chequePackage) {
        // A null package or a missing or empty cheque table only shows the empty text, and the
        // adapter keeps the items it already had.
        if (chequePackage != null && chequePackage.getBLIKChequeTable() != null && chequePackage.getBLIKChequeTable().size() > 0) {
            emptyText.setVisibility(View.GONE);
            chequeAdapter.setItems(buildItems(chequePackage));
        } else {
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh(int requestCode) {
        // Repeats the initial remote load, and requestCode is not read.
        dynamicRepository.load(new CustomDataRequest(new PackageInfoImpl("BL", "EMB_Cheque_Archival")),
                RepositoryLoadMode.REMOTE);
    }

    @Override
    public int getWindowId() {
        return 0;
    }

    @Override
    public String getWindowName() {
        return null;
    }

    private void setupRecycler() {
        chequeAdapter = new ExchangeRateAdapter();
        recyclerBase.getRefreshableView().setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerBase.getRefreshableView().addItemDecoration(new DividerItemDecoration(getActivity()));
        recyclerBase.getRefreshableView().setAdapter(chequeAdapter);
        RecyclerBinder.bind(this, recyclerBase, null);
    }

    /**
     * Rows get only the cheque, the shared date formatter and the amount formatter, with no action
     * listener, so archived rows offer no delete.
     */
    private ArrayList<ListItem> buildItems(BLIKChequePackage blikChequePackage) {
        ArrayList<ListItem> items = new ArrayList();
        SimpleDateFormat sf = new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault());
        for (BLIKCheque cheque : blikChequePackage.getBLIKChequeTable()) {
            items.add(new ArchivalChequeListItem(cheque, sf, itemBuilder));
        }
        return items;
    }

}
