/*
 * Shows the repayment schedule of one credit as a refreshable list. When the activity is created
 * it sets the title, sets up the recycler and adapter, then asks the tagged repository for two
 * packages: one coded "CR" and one coded "CC" keyed by the credit id. The repository hands the
 * results to update(), which carries the same tag. update() sets the subtitle from the credit
 * table and rebuilds the rows as a header plus one row per schedule entry. reloadSchedule sends
 * the same request again in reload mode, and the credit id from the arguments drives both requests
 * and the subtitle lookup.
 */
package pl.britero.britero24.ui.loanschedule;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrebex.modules.loan.model.Credit;
import com.dorrebex.modules.loan.model.CreditPackage;
import com.dorrebex.modules.loan.model.schedule.CreditSchedule;
import com.dorrebex.modules.loan.model.schedule.CreditSchedulePackage;
import com.google.inject.Inject;

import eu.pelravex.android.finance.base.common.progress.DialogProgressManager;
import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl;
import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;
import eu.pelravex.utils.annotations.Parameter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import pl.britero.britero24.R;
import pl.britero.britero24.common.recyclerview.RefreshableRecyclerBase;
import pl.britero.britero24.ui.BriteroSimpleWindow;

import roboguice.inject.InjectView;

import unnamed.AmountFormatter;
import unnamed.CurrencyListView;
import unnamed.CustomDataRequest;
import unnamed.DividerDecoration;
import unnamed.ExchangeRateAdapter;
import unnamed.FinderAdapter;
import unnamed.HeaderItem;
import unnamed.ListItem;
import unnamed.RecyclerBinder;
import unnamed.RepositoryLoadMode;
import unnamed.ScheduleItem;
import unnamed.ViewInjector;

public class LoanScheduleListFragment extends BriteroSimpleWindow implements CurrencyListView {
    public static final String ARG_CREDIT_ID = "CREDIT_ID";
    public static final String REPOSITORY_TAG = "LOAN_SCHEDULE_REPOSITORY";

    /**
     * Day first, then month, then four-digit year, with dashes between them; every schedule row
     * built in one pass shares a single formatter made from this pattern.
     */
    public static final String DATE_PATTERN = "dd-MM-yyyy";
    @RepositoryInstance(tag = REPOSITORY_TAG)
    private DynamicRepository dynamicRepository;

    @Inject
    private AmountFormatter amountFormatter;

    /**
     * Filled from the arguments; it is used by both load requests and to pick the credit out of
     * the credit table.
     */
    @Parameter(name = ARG_CREDIT_ID)
    private String creditId;

    @InjectView(R.id.subtitle_bar_item_text)
    private TextView subtitleView;

    @InjectView(R.id.schedule_recyclerview)
    private RefreshableRecyclerBase recyclerView;

    private FinderAdapter adapter;

    /**
     * The id travels in the arguments bundle rather than a constructor, so the framework can
     * restore it when it recreates the fragment.
     */
    public static LoanScheduleListFragment newInstance(String creditId) {
        LoanScheduleListFragment fragment = new LoanScheduleListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CREDIT_ID, creditId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No parent is passed, so the view is not attached here; the framework adds the returned
        // view to the container itself.
        return inflater.inflate(R.layout.loan_schedule_layout, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first because the next line dereferences dynamicRepository.
        ViewInjector.inject(this, this);
        // Ties a progress dialog of the host activity to this repository's loads.
        dynamicRepository.setProgressManager(DialogProgressManager.getInstance(getActivity()));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitleRes(R.string.SCHEDULE_LIST_TITLE);
        // The adapter has to exist before the load starts, since refreshItems calls
        // adapter.setItems when the results arrive.
        setUpRecycler();
        // The first load of the two packages runs in INITIAL mode, and its results come back
        // through update().
        dynamicRepository.load(new CustomDataRequest(new PackageInfoImpl("CR"), new PackageInfoImpl("CC", creditId)), RepositoryLoadMode.INITIAL);
    }

    private void setUpRecycler() {
        // Stored as a FinderAdapter; every rebuilt item list from buildItems is handed to this
        // instance.
        adapter = new ExchangeRateAdapter();
        recyclerView.getRefreshableView().setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.getRefreshableView().addItemDecoration(new DividerDecoration(getActivity()));
        recyclerView.getRefreshableView().setAdapter(adapter);

        RecyclerBinder.bind(this, recyclerView, null);
    }

    /**
     * The repository calls this with both packages for REPOSITORY_TAG; the subtitle is set before
     * the rows are replaced.
     */
    @RepositoryUpdate(tag = REPOSITORY_TAG)
    public void update(CreditPackage creditPackage, CreditSchedulePackage creditSchedulePackage) {
        showTitle(creditPackage);
        refreshItems(creditSchedulePackage);
    }

    private void refreshItems(CreditSchedulePackage creditSchedulePackage) {
        adapter.setItems(buildItems(creditSchedulePackage));
    }

    private void showTitle(CreditPackage creditPackage) {
        // Expects the credit table to hold an entry under creditId; the entry is cast to Credit
        // and its name becomes the subtitle.
        subtitleView.setText(((Credit) creditPackage.getCreditTable().get(creditId)).getName());
    }

    /**
     * Index 0 is always a HeaderItem, followed by one ScheduleItem per table entry in table order.
     * For example, three schedule entries give four items, and an empty table gives the header
     * alone.
     */
    private ArrayList<ListItem> buildItems(CreditSchedulePackage creditSchedulePackage) {
        ArrayList<ListItem> items = new ArrayList<>();
        items.add(new HeaderItem());
        // SimpleDateFormat keeps internal state, so a new one is made for each build and shared
        // only by the rows created in this call.
        SimpleDateFormat pattern = new SimpleDateFormat(DATE_PATTERN, Locale.getDefault());
        for (CreditSchedule item : creditSchedulePackage.getCreditScheduleTable()) {
            items.add(new ScheduleItem(item, amountFormatter, pattern, getWindowHelper()));
        }
        return items;
    }

    @Override
    public int getContentId() {
        return -166;
    }

    /**
     * The credit id is reported as the content parameter, so the content is identified per credit
     * next to the fixed content id.
     */
    @Override
    public String getContentParameter() {
        return creditId;
    }

    /**
     * Sends the same two-package request as onActivityCreated but in RELOAD mode; contentSeed
     * plays no part in it.
     */
    @Override
    public void reloadSchedule(int contentSeed) {
        dynamicRepository.load(new CustomDataRequest(new PackageInfoImpl("CR"), new PackageInfoImpl("CC", creditId)), RepositoryLoadMode.RELOAD);
    }
}
