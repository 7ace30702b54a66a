/*
 * Lists offline cheques, which a presenter built over the injected Preferences supplies once, when
 * the activity is created. The calls run in a fixed order: the recycler view and its adapter are
 * set up before the cheques are loaded and shown, because showCheques writes into that adapter. A
 * null or empty list makes the empty text visible instead of setting items. Otherwise each cheque
 * becomes a list item that shares one date formatter, the amount formatter and this fragment.
 */
package pl.britero.britero24.blik.cheques.offlinecheques;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.inject.Inject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.BriteroSimpleWindow;

import roboguice.inject.InjectView;

import unnamed.AmountFormatter;
import unnamed.ChequesService;
import unnamed.ListItem;
import unnamed.FinderAdapter;
import unnamed.OfflineChequesPresenter;
import unnamed.OfflineChequeItem;
import com.dorrebex.android.toolkit.recyclerview.DividerItemDecoration;
import unnamed.ExchangeRateAdapter;
import unnamed.Preferences;

public class OfflineChequesFragment extends BriteroSimpleWindow {

    /**
     * Two-digit day, month and year, followed by the time in 24-hour hours and minutes.
     */
    private static final String DATE_FORMAT = "dd.MM.yy HH:mm";
    private FinderAdapter chequesAdapter;
    @InjectView(R.id.recycler_view)
    private RecyclerView recyclerView;
    @InjectView(R.id.list_empty_text)
    private TextView emptyTextView;
    @Inject
    private AmountFormatter amountFormatter;
    @Inject
    private ChequesService chequesService;
    @Inject
    private Preferences chequeProvider;
    private OfflineChequesPresenter chequesPresenter;

    /**
     * This stays null until loadCheques runs, which is why showCheques checks for null.
     */
    private ArrayList<BLIKChequeOffline> cheques;

    public static OfflineChequesFragment newInstance() {
        return new OfflineChequesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One presenter is created per fragment instance, from the injected Preferences.
        chequesPresenter = new OfflineChequesPresenter(chequeProvider);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cheques_list_container_fragment_offline, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitleResource(R.string.BLIK_CHEQUES_TITLE);
        setupRecyclerView();
        loadCheques();
        showCheques();
    }

    private void setupRecyclerView() {
        chequesAdapter = new ExchangeRateAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
        recyclerView.setAdapter(chequesAdapter);
    }

    private void loadCheques() {
        cheques = chequesPresenter.getCheques();
    }

    private void showCheques() {
        if (cheques == null || cheques.isEmpty()) {
            emptyTextView.setVisibility(View.VISIBLE);
        } else {
            chequesAdapter.setItems(toListItems(cheques));
        }
    }

    private ArrayList<ListItem> toListItems(ArrayList<BLIKChequeOffline> cheques) {
        ArrayList<ListItem> listItems = new ArrayList<>();
        // One formatter in the device's default locale is created per conversion and shared by
        // every item built in the loop.
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        for (BLIKChequeOffline cheque : cheques) {
            listItems.add(new OfflineChequeItem(cheque, dateFormat, amountFormatter, this));
        }
        return listItems;
    }

    @Override
    public int getMenuResId() {
        return 0;
    }

    @Override
    public String getScreenName() {
        return null;
    }

}
