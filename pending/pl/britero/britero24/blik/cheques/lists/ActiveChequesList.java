/*
 * Lists active cheques and lets each row ask for its cheque to be deleted. onCreate gives the
 * tagged dynamic repository and a post repository for deletes a progress manager, builds
 * ChequeListPresenter from the injected preferences, and subscribes to ChequeListEvent results.
 * onActivityCreated sets up the recycler and then loads the "EMB_Cheque_Active" package remotely.
 * Each delivered package reaches update, which first stores or clears the presenter's data
 * according to the local-save summary flag and then fills the adapter or shows the empty text.
 * Pull-to-refresh and successful cheque events both repeat the same remote load.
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
import com.dorrebex.modules.common.model.PackageSummary;
import com.google.inject.Inject;

import eu.pelravex.android.finance.base.common.progress.DialogProgressManager;
import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl;
import eu.pelravex.android.finance.repository.PostRepository;
import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.mobilebanking.britero.ui.generalorders.ObjectsExecuteActionPost;
import eu.pelravex.mobilebanking.logic.ObjectType;
import eu.pelravex.mobilebanking.logic.common.eObjectActionsType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pl.britero.britero24.R;
import pl.britero.britero24.common.recyclerview.RefreshableRecyclerBase;
import pl.britero.britero24.ui.BriteroSimpleWindow;

import roboguice.inject.InjectView;

import unnamed.AccountTable;
import unnamed.ActiveChequeListItem;
import unnamed.AmountFormatter;
import unnamed.ChequeListEvent;
import unnamed.ChequeListPresenter;
import unnamed.CurrencyListView;
import unnamed.CustomDataRequest;
import com.dorrebex.android.toolkit.recyclerview.DividerItemDecoration;
import unnamed.ExchangeRateAdapter;
import unnamed.ItemActionListener;
import unnamed.ItemResourceProvider;
import unnamed.ListItem;
import unnamed.Preferences;
import unnamed.PostRepositoryFactory;
import unnamed.RecyclerBinder;
import unnamed.RepositoryLoadMode;
import unnamed.ViewInjector;
import unnamed.WindowModel;

public class ActiveChequesList extends BriteroSimpleWindow implements ItemActionListener, CurrencyListView {

    /**
     * The tag ties this repository to the update method, whose annotation repeats the same string
     * literally.
     */
    @RepositoryInstance(tag = ACTIVE_REPO_TAG_KEY)
    private DynamicRepository dynamicRepository;
    @InjectView(R.id.recycler_base)
    private RefreshableRecyclerBase recyclerBase;
    /**
     * Created in setupRecycler, which runs before the first load so that update always has an
     * adapter to fill.
     */
    private ExchangeRateAdapter chequeAdapter;
    @InjectView(R.id.list_empty_text)
    private TextView emptyText;
    @Inject
    private AmountFormatter itemBuilder;
    @Inject
    private ItemResourceProvider itemResources;
    @Inject
    private Preferences chequeSettings;

    private ChequeListPresenter presenter;
    /**
     * Used only for delete requests, under DELETE_REPOSITORY_NAME.
     */
    private PostRepository postRepository;
    /**
     * objID that the first package summary entry must have to be read as the local-save flag.
     */
    public static final String LOCAL_SAVE_OBJ_ID = "Cheque_LocalSave";
    /**
     * Passed to onRefresh after a successful cheque event, but the reload does not read it.
     */
    public static final int REFRESH_CODE = 1;
    public static final String DELETE_REPOSITORY_NAME = "BLIK_DELETE_CHEQUE_REPOZITORY";
    private static final String DATE_TIME_PATTERN = "dd.MM.yy HH:mm";
    private static final String ACTIVE_REPO_TAG_KEY = "ACTIVE_REPO_TAG";
    /**
     * Summary value that marks local save as enabled, and any other value counts as disabled.
     */
    private static final String ENABLED_VALUE = "1";

    @Override
    public void onItemAction(Object chequeId) {
        String cheque = (String) chequeId;
        deleteCheque(cheque);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewInjector.inject(this, this);
        dynamicRepository.setProgressManager(DialogProgressManager.getInstance(getActivity()));
        // Both repositories take their progress manager from DialogProgressManager.getInstance for
        // the hosting activity.
        postRepository = PostRepositoryFactory.create(this, DELETE_REPOSITORY_NAME);
        DialogProgressManager progressManager = DialogProgressManager.getInstance(getActivity());
        postRepository.setProgressManager(progressManager);
        presenter = new ChequeListPresenter(chequeSettings);
        ((WindowModel) getActivity()).getWindowHelper().getActions().resultsOf(ChequeListEvent.class)
                .subscribe(this::onChequeActionResult);
    }

    /**
     * A true result reloads the list from the server, and a false one leaves it unchanged.
     */
    private void onChequeActionResult(ChequeListEvent event, Boolean response) {
        if (response) {
            onRefresh(REFRESH_CODE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cheques_active_list_container_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // View injection runs here because the view exists only after onCreateView, and
        // recyclerBase and emptyText must be set before setupRecycler.
        RoboGuiceUtils.getInjector().injectViewMembers(this);
        setupRecycler();
        // The load is issued after setupRecycler so the adapter exists when the data arrives.
        dynamicRepository.load(new CustomDataRequest(new PackageInfoImpl("BL", "EMB_Cheque_Active")),
                RepositoryLoadMode.REMOTE);
    }

    /**
     * The literal must equal ACTIVE_REPO_TAG_KEY for this method to receive the repository's data.
     */
    @RepositoryUpdate(tag = "ACTIVE_REPO_TAG")
    public void update(BLIKChequePackage chequePackage) {
        // The presenter is updated before the list, so the local-save choice follows every
        // delivered package, even one with no cheques.
        updatePresenter(chequePackage);
        // A missing or empty cheque table only shows the empty text, and the adapter keeps the
        // items it already had.
        if (chequePackage != null && chequePackage.getBLIKChequeTable() != null && chequePackage.getBLIKChequeTable().size() > 0) {
            emptyText.setVisibility(View.GONE);
            chequeAdapter.setItems(buildItems(chequePackage));
        } else {
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh(int requestCode) {
        // Repeats the initial remote load whatever requestCode is passed.
        dynamicRepository.load(new CustomDataRequest(new PackageInfoImpl("BL", "EMB_Cheque_Active")),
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

    /**
     * Wraps the single id in a list and sends a Delete action for the cheque object type remotely
     * through the post repository.
     */
    public void deleteCheque(String cheque) {
        List<String> params = new ArrayList<>();
        params.add(cheque);
        ObjectsExecuteActionPost o = new ObjectsExecuteActionPost(params, eObjectActionsType.Delete,
                ObjectType.BLIK_CHEQUE);
        postRepository.send(o, RepositoryLoadMode.REMOTE);
    }

    private void setupRecycler() {
        chequeAdapter = new ExchangeRateAdapter();
        recyclerBase.getRefreshableView().setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerBase.getRefreshableView().addItemDecoration(new DividerItemDecoration(getActivity()));
        recyclerBase.getRefreshableView().setAdapter(chequeAdapter);
        RecyclerBinder.bind(this, recyclerBase, null);
    }

    /**
     * A single formatter is shared by all rows. It gives a two-digit day, month and year followed
     * by 24-hour time, in the device's default locale. Each row also gets this fragment as its
     * action listener, which is how a tap reaches onItemAction.
     */
    private ArrayList<ListItem> buildItems(BLIKChequePackage blikChequePackage) {
        ArrayList<ListItem> items = new ArrayList();
        SimpleDateFormat sf = new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault());
        for (BLIKCheque cheque : blikChequePackage.getBLIKChequeTable()) {
            items.add(new ActiveChequeListItem(cheque, sf, itemBuilder, itemResources, this, getWindowHelper()));
        }
        return items;
    }

    /**
     * Keeps the presenter in step with the server flag: save when enabled, clear otherwise.
     */
    private void updatePresenter(BLIKChequePackage refreshedData) {
        if (hasLocalSaveValue(refreshedData)) {
            presenter.save(refreshedData);
        } else {
            presenter.clear();
        }
    }

    // True only when the first package summary entry is the local-save flag and it is enabled.
    private boolean hasLocalSaveValue(BLIKChequePackage refreshedData) {
        AccountTable<PackageSummary> pSummaryTable = refreshedData.getPackageSummaryTable();
        // For example, index "EMB_Cheque_Active" with a first entry whose objID is
        // Cheque_LocalSave and value "1" gives true, while value "0", a different first objID, or
        // an empty or null summary table gives false.
        return (refreshedData.getIndex().equals("EMB_Cheque_Active") && pSummaryTable != null && pSummaryTable
                .size() > 0 && pSummaryTable.first().getObjID().equals(LOCAL_SAVE_OBJ_ID)) ? pSummaryTable
                .first().getValue().equals(ENABLED_VALUE) : false;
    }

}
