/*
 * Shows deposit offer groups for one account and lets the user pick one. newInstance stores the
 * account id in the arguments, where the @Parameter field reads it. onActivityCreated requests the
 * "DO" package for that account. onUpdate stores the offer and group tables and either shows the
 * empty text or fills the adapter with one item per group. A click reaches openOffer through
 * DepositOfferClickBinder and sends a DepositOfferSelection with the account id and the group's
 * object id. Its result returns through forwardOfferResult to handleOfferResult.
 */
package pl.britero.britero24.ui.deposit.list.offer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrebex.modules.deposit.model.offer.DepositOffer;
import com.dorrebex.modules.deposit.model.offer.DepositOfferGroup;
import com.dorrebex.modules.deposit.model.offer.DepositOfferPackage;

import eu.pelravex.android.finance.base.common.progress.DialogProgressManager;
import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl;
import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.utils.annotations.Parameter;
import eu.pelravex.utils.annotations.SaveState;

import java.util.ArrayList;
import java.util.List;

import pl.britero.britero24.R;

import roboguice.inject.InjectView;

import unnamed.AccountTable;
import unnamed.CustomDataRequest;
import unnamed.DepositOfferClickBinder;
import unnamed.DepositOfferGroupItem;
import unnamed.DepositOfferResultBinder;
import unnamed.DepositOfferSelection;
import unnamed.DividerDecoration;
import unnamed.FinderAdapter;
import unnamed.ListItem;
import unnamed.RepositoryLoadMode;
import unnamed.ViewInjector;

public class DepositOfferListFragment extends SimpleWindow {

    public static final String offerRepositoryTag = "DEPOSIT_OFFER_REPOSITORY";
    public static final String offerTableTag = "DEPOSIT_OFFER_TABLE";
    public static final String groupOfferTableTag = "DEPOSIT_GROUP_OFFER_TABLE";
    public static final String accountIdTag = "ACCOUNT_ID_TAG";

    @InjectView(R.id.deposit_offer_recycler)
    private RecyclerView offersRecycler;

    @SaveState(a = groupOfferTableTag)
    AccountTable<DepositOfferGroup> depositOfferGroupTable;

    @SaveState(a = offerTableTag)
    private AccountTable<DepositOffer> depositOfferTable;

    @RepositoryInstance(tag = offerRepositoryTag)
    DynamicRepository offersRepository;

    /**
     * Filled from the arguments under accountIdTag and also saved and restored under the same key.
     */
    @Parameter(a = accountIdTag)
    @SaveState(a = accountIdTag)
    private String accountId;

    private FinderAdapter offersAdapter;

    @InjectView(R.id.empty_deposit_list)
    private TextView emptyOfferText;

    /**
     * Creates {@link DepositOfferListFragment} instance.
     * @param accountID account id
     * @return instance of {@link DepositOfferListFragment}
     */
    public static DepositOfferListFragment newInstance(String accountID) {
        Bundle bundle = new Bundle();
        // The key must match the @Parameter key on accountId, or the field stays unset and the
        // request is sent without an account.
        bundle.putSerializable(accountIdTag, accountID);

        DepositOfferListFragment fragment = new DepositOfferListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewInjector.inject(this, this);
        offersRepository.a(DialogProgressManager.a(getActivity()));
        b().b(DepositOfferSelection.class).a(DepositOfferResultBinder.create(this));
    }

    /** Handle the user's deposit choice */
    private void handleOfferResult(DepositOfferSelection eventParameters, Boolean eventResult) {
        // eventResult must be non-null because it is unboxed; only true leads to a(-1).
        if (eventResult ) {
            a(-1);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        RoboGuiceUtils.a().injectViewMembers(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        offersAdapter = new FinderAdapter();
        offersRecycler.setLayoutManager(layoutManager);
        offersRecycler.addItemDecoration(new DividerDecoration(getActivity()));
        b(R.string.DEPOSIT_OFFER_FORM_TITLE);

        offersRepository.a(DialogProgressManager.a(getActivity()));
        // Pairs the "DO" package with the account id; the answer arrives asynchronously in
        // onUpdate.
        offersRepository.b(new CustomDataRequest(new PackageInfoImpl("DO", accountId)), RepositoryLoadMode.DEFAULT);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.deposit_offer_list_fragment, null);
    }

    /** Handle the offer list result */
    @RepositoryUpdate(tag = offerRepositoryTag)
    public void onUpdate(DepositOfferPackage offersPackage) {
        depositOfferTable = offersPackage.getDepositOfferTable();
        depositOfferGroupTable = offersPackage.getDepositOfferGroupTable();

        // Either table being empty counts as no offers. For example, 3 groups and 0 offers still
        // hides the list and shows emptyOfferText.
        if (depositOfferGroupTable.size() == 0 || depositOfferTable.size() == 0) {
            offersRecycler.setVisibility(View.GONE);
            emptyOfferText.setVisibility(View.VISIBLE);
        } else {
            // The adapter is set only when there is data, so in the empty case the recycler never
            // gets one.
            offersRecycler.setAdapter(offersAdapter);
            offersAdapter.setItems(buildOfferItems());
        }
    }

    private List<ListItem> buildOfferItems() {
        List<ListItem> items = new ArrayList<>();
        // Items come from the group table alone; depositOfferTable is used only in the empty
        // check.
        for (DepositOfferGroup offer : depositOfferGroupTable) {
            items.add(new DepositOfferGroupItem(accountId, offer, getWindowHelper(), DepositOfferClickBinder.create(this, offer)));
        }
        return items;
    }

    private void openOffer(DepositOfferGroup offer, View view) {
        // The user has chosen one deposit offer group
        b().a(new DepositOfferSelection(accountId, offer.getObjID()));
    }

    public static void forwardOfferClick(DepositOfferListFragment fragment, DepositOfferGroup argument, View view) {
        fragment.openOffer(argument, view);
    }

    public static void forwardOfferResult(DepositOfferListFragment fragment, DepositOfferSelection argument, Boolean result) {
        fragment.handleOfferResult(argument, result);
    }
}
