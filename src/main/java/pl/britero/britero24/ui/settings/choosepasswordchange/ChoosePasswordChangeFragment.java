/*
 * Lists the credential change options in settings: a password option always, then a PIN option
 * only when the session allows PIN changes. The options are built once, when the activity is
 * created, and placed in a recycler adapter. Tapping an option sends an open-window request
 * through the fragment registry, and the request's tag selects the target window.
 */
package pl.britero.britero24.ui.settings.choosepasswordchange;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.mobilebanking.britero.system.model.SessionData;

import java.util.ArrayList;

import pl.britero.britero24.R;

import roboguice.inject.InjectView;

import unnamed.DividerDecoration;
import unnamed.FinderAdapter;
import unnamed.OpenWindowRequest;
import unnamed.PinOptionViewModel;
import unnamed.SubmenuViewModel;

public class ChoosePasswordChangeFragment extends SimpleWindow {
    /**
     * These two tags are the only difference between the requests the two options send, so they
     * choose the window that opens.
     */
    public final static String SET_PIN_TAG = "EMB_SetPin";
    public final static String SET_PASSWORD_TAG = "EMB_SetPassword";
    @InjectView(R.id.settings_recycler)
    private RecyclerView recyclerView;
    private FinderAdapter adapter;
    private ArrayList<SubmenuViewModel> items;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so container layout params are not applied.
        View view = inflater.inflate(R.layout.choose_password_list, null);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // View members are injected before recyclerView is configured below.
        RoboGuiceUtils.getInjector().injectViewMembers(this);
        setTitleRes(R.string.CHANGE_PASSWORD_TITLE);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerDecoration(getActivity()));
        adapter = new FinderAdapter();
        recyclerView.setAdapter(adapter);
        // buildItems must run before setItems, because items stays null until it is built.
        buildItems();
        adapter.setItems(items);
    }

    private void buildItems() {
        // A fresh list on each build, so the options are never doubled.
        items = new ArrayList<>();
        addPasswordOption();
        addPinOption();
    }

    private void addPasswordOption() {
        // The password option is always present and always first.
        items.add(new PinOptionViewModel(R.string.CHANGE_PASSWORD_OPTION_TITLE,
                           R.string.CHANGE_PASSWORD_DESC,
                           R.drawable.ic_dynamic_list_setico_passchange,
                           this::openSetPasswordScreen));
    }

    public static ChoosePasswordChangeFragment newInstance() {
        ChoosePasswordChangeFragment fragment = new ChoosePasswordChangeFragment();
        return fragment;
    }

    private void openSetPasswordScreen(View v) {
        // The first and third arguments are the same as in openSetPinScreen; only the tag differs.
        OpenWindowRequest request = new OpenWindowRequest(267, SET_PASSWORD_TAG, true);
        getWindowHelper().getFragmentRegistry().send(request);
    }

    private void addPinOption() {
        // The PIN flag is read only while the items are built, so a later change in the session
        // does not update the list.
        if(SessionData.getInstance().isAvailableChangePin()) {
            items.add(new PinOptionViewModel(R.string.CHANGE_PIN_OPTION_TITLE,
                               R.string.CHANGE_PIN_DESC,
                               R.drawable.ic_dynamic_list_setico_passchange,
                               this::openSetPinScreen));
        }
    }

    private void openSetPinScreen(View v) {
        OpenWindowRequest request = new OpenWindowRequest(267, SET_PIN_TAG, true);
        getWindowHelper().getFragmentRegistry().send(request);
    }
}
