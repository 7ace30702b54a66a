/*
 * Lists the user's accounts so one can be picked for a new deposit. onCreate injects members,
 * gives the repository a progress manager and registers AccountResultBinder for AccountSelection
 * results. onActivityCreated sets up the recycler and title, then requests the "AA" package. The
 * repository answers through onUpdate, which stores the account table and fills the adapter with
 * one item per permitted account. A click reaches openAccount through AccountClickBinder and
 * forwardAccountClick and sends an AccountSelection. Its result comes back through
 * forwardAccountResult to handleAccountResult.
 */
package pl.britero.britero24.ui.deposit.list.accounts.window;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrebex.modules.accounts.model.list.Account;
import com.dorrebex.modules.accounts.model.list.AccountPackage;
import com.google.inject.Inject;

import eu.pelravex.android.finance.base.common.progress.DialogProgressManager;
import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl;
import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.utils.annotations.SaveState;

import java.util.ArrayList;
import java.util.List;

import pl.britero.britero24.R;

import roboguice.inject.InjectView;

import unnamed.AccountClickBinder;
import app.offers4.AccountListItem;
import unnamed.AccountResultBinder;
import unnamed.AccountSelection;
import unnamed.AccountTable;
import unnamed.AmountFormatter;
import unnamed.CustomDataRequest;
import unnamed.DividerDecoration;
import unnamed.FinderAdapter;
import unnamed.ListItem;
import unnamed.RepositoryLoadMode;
import unnamed.ViewInjector;

public class AccountsListFragment extends SimpleWindow {

    public static final String accountsRepositoryTag = "ACCOUNTS_REPOSITORY";
    public static final String accountsTableTag = "ACCOUNTS_TABLE_TAG";

    @InjectView(R.id.accounts_recycler)
    private RecyclerView accountsRecycler;

    /**
     * Kept across state saves under accountsTableTag, so the last loaded table survives
     * recreation.
     */
    @SaveState(a = accountsTableTag)
    private AccountTable<Account> accountTable;

    @Inject private AmountFormatter accountsHelper;

    @RepositoryInstance(tag = accountsRepositoryTag)
    private DynamicRepository accountsRepository;

    private FinderAdapter accountsAdapter;

    public static AccountsListFragment newInstance() {
        return new AccountsListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewInjector.inject(this, this);
        accountsRepository.a(DialogProgressManager.a(getActivity()));
        b().b(AccountSelection.class).a(AccountResultBinder.create(this));
    }

    /** Handle the user's account choice */
    private void handleAccountResult(AccountSelection eventParameters, Boolean eventResult) {
        // eventResult is unboxed, so it must be non-null; a true result leads to a(-1), a false
        // one does nothing.
        if (eventResult ) {
            a(-1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.accounts_list_fragment, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // View members are injected here, after the view exists, so accountsRecycler is usable
        // only from this point on.
        RoboGuiceUtils.a().injectViewMembers(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        accountsAdapter = new FinderAdapter();
        accountsRecycler.setLayoutManager(layoutManager);
        accountsRecycler.addItemDecoration(new DividerDecoration(getActivity()));
        b(R.string.NEW_DEPOSIT_ACCOUNT_LIST_TITLE);

        accountsRepository.a(DialogProgressManager.a(getActivity()));
        // The load result arrives asynchronously in onUpdate, not as a return value.
        accountsRepository.b(new CustomDataRequest(new PackageInfoImpl("AA", null)), RepositoryLoadMode.DEFAULT);
    }

    /** Handle the account list result */
    @RepositoryUpdate(tag = accountsRepositoryTag)
    private void onUpdate(AccountPackage accountPackage) {
        accountTable = accountPackage.getAccountTable();
        // The adapter is attached only once data arrives, so the recycler has no adapter before
        // the first update.
        accountsRecycler.setAdapter(accountsAdapter);
        accountsAdapter.setItems(buildAccountItems());
    }

    private List<ListItem> buildAccountItems() {
        List<ListItem> items = new ArrayList<>();
        // accountTable must be set first, which onUpdate does just before calling this.
        for (Account account : accountTable) {
            // Accounts for which isPermitted(24) is false are left out; an empty or fully filtered
            // table yields an empty list.
            if (account.isPermitted(24))
                items.add(new AccountListItem(account, getWindowHelper(), accountsHelper, AccountClickBinder.create(this, account)));
        }
        return items;
    }

    private void openAccount(Account account, View view) {
        // The user has chosen an account
        b().a(new AccountSelection(account));
    }

    /**
     * Static forwarders let the click and result binders reach the private handlers.
     */
    public static void forwardAccountClick(AccountsListFragment fragment, Account argument, View view) {
        fragment.openAccount(argument, view);
    }

    public static void forwardAccountResult(AccountsListFragment fragment, AccountSelection argument, Boolean result) {
        fragment.handleAccountResult(argument, result);
    }

}
