package pl.britero.britero24.ui.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.inject.Inject;

import eu.pelravex.android.finance.utils.RoboGuiceUtils;

import java.util.ArrayList;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.BriteroSimpleWindow;

import roboguice.inject.InjectView;

import unnamed.AppConfig;
import unnamed.AccountSettingsEvent;
import eu.pelravex.android.finance.base.dialog.AlertDialogBuilder;
import unnamed.BlikSettingsClickListener;
import unnamed.BlikSettingsEvent;
import unnamed.BlikTransferClickListener;
import unnamed.DividerDecoration;
import unnamed.FinderAdapter;
import unnamed.LoginClickListener;
import unnamed.LoginSettingsEvent;
import unnamed.NotificationSettingsEvent;
import unnamed.PasswordClickListener;
import unnamed.PasswordSettingsEvent;
import unnamed.PlayServicesAvailability;
import unnamed.PushDemoClickListener;
import unnamed.PushSettingsClickListener;
import unnamed.PushSettingsEvent;
import unnamed.QuickViewClickListener;
import unnamed.QuickViewSettingsEvent;
import unnamed.RegistrationClickListener;
import unnamed.RegistrationSettingsEvent;
import unnamed.ResourceStrings;
import personalarea.settings.compose.SettingsItem;
import unnamed.SettingsMenuItem;
import unnamed.TellFriendClickListener;

public class SettingsFragment extends BriteroSimpleWindow {

    /**
     * Public tag handed to BlikSettingsEvent when the Blik entry is opened.
     */
    public static final String SETTINGS_MENU_TAG = "EMB_Blik_Settings_Menu";
    private static final String UNAVAILABLE_DEMO_DIALOG_TAG = "UNAVAILABLE_IN_DEMO_DIALOG_TAG";

    @Inject
    protected AppConfig appConfig;

    /**
     * Filled by injectViewMembers in onActivityCreated; it is null before that call.
     */
    @InjectView(R.id.settings_recycler)
    private RecyclerView recyclerView;
    private ArrayList<SettingsItem> menuItems;
    private FinderAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // Inflates the layout without attaching it to the container; the fragment framework
        // attaches the returned view.
        return inflater.inflate(R.layout.settings_list_fragment, null);
    }

    /**
     * Creates the fragment without an arguments bundle; all setup happens in onActivityCreated.
     */
    public static SettingsFragment newInstance() {
        SettingsFragment settingsFragment = new SettingsFragment();
        return settingsFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before recyclerView is used below, since the field is filled only by this
        // injection.
        RoboGuiceUtils.getInjector().injectViewMembers(this);
        setTitle(ResourceStrings.getString(R.string.SETTING_FORM_TITLE));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerDecoration(getActivity()));

        // Sets the adapter before building the items, then hands over the finished list in one
        // call.
        adapter = new FinderAdapter();
        recyclerView.setAdapter(adapter);

        addMenuItems();
        adapter.setItems(menuItems);
    }

    /**
     * Rebuilds the list from scratch each time, so calling it again replaces the entries instead
     * of duplicating them. The order of the add calls is the order shown on screen.
     */
    private void addMenuItems() {
        menuItems = new ArrayList<>();
        addRegistrationMenuItem();
        addLoginMenuItem();
        addPasswordMenuItem();
        addPushMenuItems();
        addQuickViewMenuItem();
        addBlikMenuItem();
        addBlikTransferMenuItem();
        addTellFriendMenuItem();
    }

    private void addBlikMenuItem() {
        menuItems.add(new SettingsMenuItem(R.string.SETTINGS_BLIK_TITLE, R.drawable.blik_ic, BlikSettingsClickListener
                .create(this)));
    }

    private void openBlikSettings(View view) {
        BlikSettingsEvent event = new BlikSettingsEvent(SETTINGS_MENU_TAG);
        getWindowHelper().getEventBus().post(event);
    }

    /**
     * Shows at most one push entry: the real one when not in demo mode and Play Services reports
     * 0, the demo dialog entry in demo mode, and none when not in demo mode but services report
     * any other value. Both entries use the same title and icon.
     */
    private void addPushMenuItems() {
        if (!isPushSettingsHidden()) {
            menuItems.add(new SettingsMenuItem(R.string.SETTINGS_PUSH, R.drawable.ic_dynamic_list_pushsettingsico, PushSettingsClickListener.create(this)));
        }
        if (appConfig.isDemo()) {
            menuItems.add(new SettingsMenuItem(R.string.SETTINGS_PUSH, R.drawable.ic_dynamic_list_pushsettingsico, PushDemoClickListener.create(this)));
        }
    }

    private void openPushSettings(View view) {
        PushSettingsEvent event = new PushSettingsEvent();
        getWindowHelper().getEventBus().post(event);
    }

    /**
     * Non-cancelable information dialog with a null listener, so closing it triggers nothing else.
     */
    private void showUnavailableInDemoDialog(View view) {
        AlertDialogBuilder builder = new AlertDialogBuilder();
        builder.setCancelable(false);
        builder.setTitle(R.string.INFORMATION_TITLE);
        builder.setMessage(R.string.UnavailableInDemoVersion);
        builder.setPositiveButton(R.string.OK);
        getWindowHelper().getDialogHelper().show(UNAVAILABLE_DEMO_DIALOG_TAG, builder.build(), null);
    }

    private boolean isPushSettingsHidden() {
        // True in demo mode or when the availability check returns anything but 0.
        return appConfig.isDemo() || PlayServicesAvailability.getInstance().checkAvailability(getContext()) != 0;
    }

    private void addRegistrationMenuItem() {
        menuItems.add(new SettingsMenuItem(R.string.SETTINGS_REGISTRATION, R.drawable.ic_dynamic_list_setico_registration, RegistrationClickListener
            .create(this)));
    }

    private void openRegistrationSettings(View view) {
        RegistrationSettingsEvent event = new RegistrationSettingsEvent();
        getWindowHelper().getEventBus().post(event);
    }

    private void addLoginMenuItem() {
        menuItems.add(new SettingsMenuItem(R.string.SETTINGS_LOGIN_SETTINGS, R.drawable.ic_dynamic_list_logico, LoginClickListener
            .create(this)));
    }

    private void openQuickViewSettings(View view) {
        QuickViewSettingsEvent event = new QuickViewSettingsEvent();
        getWindowHelper().getEventBus().post(event);
    }

    private void addPasswordMenuItem() {
        menuItems.add(new SettingsMenuItem(R.string.SETTING_CHPWD, R.drawable.ic_dynamic_list_setico_passchange, PasswordClickListener
            .create(this)));
    }

    private void openPasswordSettings(View view) {
        PasswordSettingsEvent event = new PasswordSettingsEvent();
        getWindowHelper().getEventBus().post(event);
    }

    private void addQuickViewMenuItem() {
        menuItems.add(new SettingsMenuItem(R.string.SETTINGS_AVAILABLE_BALLANCE, R.drawable.ic_dynamic_list_setico_quick_view, QuickViewClickListener.create(this)));
    }

    private void openAccountSettings(View view) {
        AccountSettingsEvent event = new AccountSettingsEvent();
        getWindowHelper().getEventBus().post(event);
    }

    private void addTellFriendMenuItem() {
        menuItems.add(new SettingsMenuItem(R.string.MAIN_VIEW_TELL_FRIEND_MENU_LABEL,
                R.drawable.ic_dynamic_list_setico_tell_friend, TellFriendClickListener.create(this)));
    }

    private void openLoginSettings(View view) {
        LoginSettingsEvent event = new LoginSettingsEvent();
        getWindowHelper().getEventBus().post(event);
    }

    private void addBlikTransferMenuItem() {
        menuItems.add(new SettingsMenuItem(R.string.BLIK_MOBILE_TRANSFER_TITLE, R.drawable.blik_settings_ic, BlikTransferClickListener
                .create(this)));
    }

    private void openNotificationSettings(View view) {
        NotificationSettingsEvent event = new NotificationSettingsEvent();
        getWindowHelper().getEventBus().post(event);
    }

    @Override
    public int getContentId() {
        return -56;
    }

    @Nullable
    @Override
    public String getWindowTag() {
        return null;
    }

    /**
     * Static bridges that pass each click to the private handler of the given instance, so the
     * generated listener classes can call private methods.
     */
    public static void handleBlikSettingsClick(SettingsFragment that, View view) {
        that.openBlikSettings(view);
    }

    public static void handlePushSettingsClick(SettingsFragment that, View view) {
        that.openPushSettings(view);
    }

    public static void handleDemoDialogClick(SettingsFragment that, View view) {
        that.showUnavailableInDemoDialog(view);
    }

    public static void handleRegistrationClick(SettingsFragment that, View view) {
        that.openRegistrationSettings(view);
    }

    public static void handleQuickViewClick(SettingsFragment that, View view) {
        that.openQuickViewSettings(view);
    }

    public static void handlePasswordClick(SettingsFragment that, View view) {
        that.openPasswordSettings(view);
    }

    public static void handleAccountClick(SettingsFragment that, View view) {
        that.openAccountSettings(view);
    }

    public static void handleLoginClick(SettingsFragment that, View view) {
        that.openLoginSettings(view);
    }

    public static void handleNotificationClick(SettingsFragment settingsFragment, View view) {
        settingsFragment.openNotificationSettings(view);
    }

}
