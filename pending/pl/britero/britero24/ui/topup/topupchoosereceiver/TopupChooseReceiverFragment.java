/*
 * Shows a list of predefined prepaid receivers and returns the one the user taps as this window's
 * result. The list and a telephony-permission flag arrive as fragment arguments from newInstance
 * and are read back into the annotated fields. The adapter and presenter are created in onCreate;
 * views are injected and filled in onActivityCreated. Tapping a row ends in onItemClick, which
 * sets RESULT_OK with the receiver in the result intent. The contact-book button is handed to the
 * presenter and is disabled when the permission flag is false or the phone contacts query finds no
 * rows.
 */
package pl.britero.britero24.ui.topup.topupchoosereceiver;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import androidx.fragment.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dorrebex.modules.prepaid.model.DefinedPrepaid;

import eu.pelravex.android.finance.forms.items.LabeledTextView;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.utils.annotations.Parameter;
import eu.pelravex.utils.annotations.SaveState;

import java.util.ArrayList;
import java.util.List;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.BriteroSimpleWindow;

import roboguice.inject.InjectView;

import unnamed.RecyclerItem;
import unnamed.FinderAdapter;
import unnamed.ItemClickListener;
import unnamed.DividerDecoration;
import unnamed.TopupChooseReceiverPresenter;
import unnamed.ReceiverItem;
import unnamed.ContactBookClickFactory;
import unnamed.ReceiverViewCallback;
import unnamed.Receiver;

/**
 * Passed as the second argument to every ReceiverItem built in buildReceiverItems, so a row can
 * call back into onItemClick.
 */
public class TopupChooseReceiverFragment extends BriteroSimpleWindow implements ItemClickListener<Receiver> {

    public final static String DEFINED_RECEIVER_LIST_KEY = "DEFINED_RECEIVER_LIST";
    public final static String TELEPHONY_PERMISSION_REQUEST_KEY = "TELEPHONY_PERMISSION_REQUEST";
    public final static String TELEPHONY_PERMISSION_GRANTED_KEY = "TELEPHONY_PERMISSION_GRANTED";

    @InjectView(R.id.defined_receiver)
    protected RecyclerView receiverList;

    @InjectView(R.id.reciver_address_book_label)
    protected LabeledTextView addressBookLabel;

    @InjectView(R.id.reciver_list_label)
    protected LabeledTextView receiverListLabel;

    @InjectView(R.id.open_contact_book)
    protected Button openContactBook;

    private FinderAdapter adapter;
    private TopupChooseReceiverPresenter presenter;

    /**
     * Must be non-null by onActivityCreated, because buildReceiverItems loops over it without a
     * check.
     */
    @Parameter(a = DEFINED_RECEIVER_LIST_KEY)
    @SaveState(a = DEFINED_RECEIVER_LIST_KEY)
    private ArrayList<DefinedPrepaid> definedPrepaids;

    /**
     * When false, the contacts query is skipped and the contact-book button is disabled.
     */
    @Parameter(a = TELEPHONY_PERMISSION_GRANTED_KEY)
    @SaveState(a = TELEPHONY_PERMISSION_GRANTED_KEY)
    private boolean telephonyPermissionGranted;

    /**
     * Static entry point to the private finishWithReceiver; it has the same effect as tapping the
     * receiver in the list.
     */
    public static void selectReceiver(TopupChooseReceiverFragment fragment, Receiver receiver) {
        fragment.finishWithReceiver(receiver);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        adapter = new FinderAdapter();
        this.setTitleRes(R.string.RECIPENT_WINDOW_TITLE);
        // The presenter gets this window's helper and a callback wrapping this fragment, and the
        // contact-book click goes through it.
        presenter = new TopupChooseReceiverPresenter(getWindowHelper(), new ReceiverViewCallback(this));
    }

    @Override
    public int getWindowType() {
        return 0;
    }

    @Override
    public String getContextKey() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fills the @InjectView fields; every view used below is read only after this line.
        RoboGuiceUtils.a().injectViewMembers(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        receiverList.setLayoutManager(layoutManager);

        receiverList.addItemDecoration(new DividerDecoration(getActivity()));
        receiverList.setAdapter(adapter);
        // The adapter already exists from onCreate, so its items can be set as soon as it is
        // attached.
        adapter.setItems(buildReceiverItems());

        // Only the label text of these two fields is shown; their input views are hidden.
        addressBookLabel.getInputView().setVisibility(View.GONE);
        receiverListLabel.getInputView().setVisibility(View.GONE);

        openContactBook.setOnClickListener(ContactBookClickFactory.create(this));
        if (telephonyPermissionGranted) {
            checkContactsAvailable();
        } else {
            openContactBook.setEnabled(false);
        }
    }

    private void onContactBookClicked(View button) {
        presenter.openContactBook();
    }

    /**
     * Queries every phone-number row; a count of zero disables the button, and any other count
     * leaves it in its default state.
     */
    private void checkContactsAvailable() {
        Cursor phones = getContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null, null, null, null);

        if (phones.getCount() == 0) {
            openContactBook.setEnabled(false);
        }
    }

    /**
     * Builds one ReceiverItem per DefinedPrepaid, in list order; an empty list gives an empty
     * recycler.
     */
    private List<RecyclerItem> buildReceiverItems() {

        List<RecyclerItem> recyclerItemList = new ArrayList<RecyclerItem>();

        for (DefinedPrepaid definedPrepaid : definedPrepaids) {
            recyclerItemList.add(new ReceiverItem(definedPrepaid, this));
        }
        return recyclerItemList;
    }

    public static Fragment newInstance(ArrayList<DefinedPrepaid> definedPrepaids, boolean telephonyPermissionGranted) {
        TopupChooseReceiverFragment fragment = new TopupChooseReceiverFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(DEFINED_RECEIVER_LIST_KEY, definedPrepaids);
        // The boolean is autoboxed so it can be stored with putSerializable under the same key the
        // annotated field reads.
        bundle.putSerializable(TELEPHONY_PERMISSION_GRANTED_KEY, telephonyPermissionGranted);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.topup_choose_receiver_fragment, null);
    }

    @Override
    public void onItemClick(Receiver item) {
        // The result intent carries the tapped receiver, and the result code is always RESULT_OK.
        setWindowResult(Activity.RESULT_OK, createResultIntent(item));
    }

    private Intent createResultIntent(Receiver receiver) {
        Intent intent = new Intent();
        // Whoever reads this window's result must use this exact key, spelling included.
        intent.putExtra("CHOOSEN_RECEIVER", receiver);
        return intent;
    }

    private void finishWithReceiver(Receiver receiver) {
        onItemClick(receiver);
    }

    /**
     * Static entry point to the private click handler, which forwards to the presenter.
     */
    public static void handleContactBookClick(TopupChooseReceiverFragment fragment, View v) {
        fragment.onContactBookClicked(v);
    }
}
