/*
 * Shows the app's sliding navigation menu as a list and routes clicks on it to windows. Once the
 * activity is created, the fragment asks its repository for two packages in one request. The
 * annotated onUpdate callback receives both, builds one view model per menu entry and marks each
 * as allowed when its mapped action matches the host activity's current table selection. Clicks
 * arrive through onItemClick as an item ID, which selectMenuItem resolves against the same
 * menuItems list that onUpdate filled. The back key starts a logout only while the current
 * selection matches the first menu entry.
 */
package pl.britero.britero24.ui.slidingmenu;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrebex.modules.menu.logic.MenuItem;
import com.dorrebex.modules.menu.logic.MenuPackage;

import eu.pelravex.android.finance.base.common.progress.DialogProgressManager;
import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl;
import eu.pelravex.android.finance.modules.common.actions.ActionType;
import eu.pelravex.android.finance.modules.profile.ProfilePackage;
import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.utils.annotations.SaveState;

import java.util.ArrayList;

import javax.inject.Inject;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.BriteroCommonActivity;
import pl.britero.britero24.ui.BriteroSimpleWindow;
import pl.britero.britero24.ui.mainmenu.MainMenuActivity;

import roboguice.inject.InjectView;

import unnamed.AppConfig;
import app.ui.lifecycle.BackPressHandler;
import unnamed.ChooseReceiverWindow;
import unnamed.CustomDataRequest;
import unnamed.ActionBuilder;
import unnamed.FinderAdapter;
import unnamed.ItemClickListener2;
import unnamed.LogoutAction;
import unnamed.MenuAction;
import unnamed.MenuItemActionMapper;
import unnamed.MenuItemViewModel;
import unnamed.MenuMatcher;
import unnamed.ProfileMenuItem;
import unnamed.RepositoryLoadMode;
import unnamed.ResultListener;
import unnamed.SubmenuViewModel;
import unnamed.TableSelectionCallback;
import unnamed.TableSelectionProvider;
import unnamed.TypeUtils;
import unnamed.ViewInjector;
import unnamed.DividerDecoration;

public class SlidingMenuFragment extends BriteroSimpleWindow implements BackPressHandler, ResultListener,ItemClickListener2 {
    /**
     * Tag under which selectMenuItem launches the main menu activity.
     */
    private static final String MAIN_MENU_TAG = "MAIN_MENU";
    public static final String LOGOUT_DIALOG_TAG = "LOGOUT_DIALOG";
    public static final String MENU_ITEMS_KEY = "MAIN_MENU_ITEMS_TAG";
    public static final String MENU_ITEM_KEY = "MAIN_MENU_ITEM_TAG";


    private static final String REPOSITORY_TAG = "MENU_REPOSITORY";
    @RepositoryInstance(tag = REPOSITORY_TAG)
    private DynamicRepository dynamicRepository;
    @InjectView(R.id.sliding_menu_list)
    private RecyclerView menuList;
    private FinderAdapter adapter;
    @Inject
    private ActionBuilder menuRouter;
    @Inject
    private AppConfig sessionManager;
    /**
     * First entry of the menu package table, kept in saved state. handlesBackPress compares the
     * current selection against it.
     */
    @SaveState(name = MENU_ITEM_KEY)
    private MenuItem mainMenuObject;

    @Override
    public void onItemClick(Object data) {
        selectMenuItem((String) data);
    }

    @SaveState(name = MENU_ITEMS_KEY)
    private ArrayList<MenuItem> menuItems = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so layout params from the container are not applied to the root
        // view.
        View view = inflater.inflate(R.layout.sliding_menu_fragment, null);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewInjector.inject(this, this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // View members are injected here, after the view exists, so menuList is set before the
        // lines below use it.
        RoboGuiceUtils.getInjector().injectViewMembers(this);
        adapter = new FinderAdapter();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        menuList.setLayoutManager(mLayoutManager);
        menuList.addItemDecoration(new DividerDecoration(getActivity()));
        // The adapter is attached before the load is requested, so onUpdate always has an adapter
        // to fill.
        menuList.setAdapter(adapter);
        final DialogProgressManager progressManager = DialogProgressManager.getInstance(getActivity());
        dynamicRepository.setExecutionMode(progressManager);
        PackageInfoImpl menuPackageInfo = new PackageInfoImpl("MN");
        PackageInfoImpl profilePackageInfo = new PackageInfoImpl("PR");
        // One request covers both packages, matching the two parameters of onUpdate.
        dynamicRepository.requestLoad(new CustomDataRequest(menuPackageInfo, profilePackageInfo), RepositoryLoadMode.DEFAULT);
    }

    /**
     * Marks the started activity as having the sliding menu enabled, unless the caller already set it.
     */
    @Override
    public void startActivityForResult(Intent intent, int i) {
        if (!intent.hasExtra("SLIDING_MENU_ENABLED")) {
            intent.putExtra("SLIDING_MENU_ENABLED", true);
        }
        super.startActivityForResult(intent, i);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @RepositoryUpdate(tag = REPOSITORY_TAG)
    public void onUpdate(MenuPackage mp, ProfilePackage pp) {
        // Both packages are required; a missing one aborts with an exception instead of showing a
        // partial menu.
        if (mp == null || pp == null) {
            throw new IllegalStateException("Menu package or Profile package is null");
        }
        ArrayList<SubmenuViewModel> items = new ArrayList<>();
        // A profile entry labelled with the session name is added only when the profile table
        // holds more than one row. For example, two profiles add one extra entry at the top of the
        // list.
        if (pp.getProfileTable().size() > 1) {
            ProfileMenuItem profileMenuItem = new ProfileMenuItem(sessionManager.getSession().getName(),
                    "profico",
                    ActionType.OPEN_WINDOW,
                    Integer.toString(-5));
            menuItems.add(profileMenuItem);
        }
        // get(0) requires the menu table to hold at least one entry.
        mainMenuObject = (MenuItem) mp.getMenuItemTable().get(0);
        menuItems.addAll(mp.getMenuItemTable());
        // The host activity must provide TableSelectionProvider. Its callback decides which
        // entries are enabled.
        TableSelectionProvider selectionProvider = TypeUtils.cast(getActivity(), TableSelectionProvider.class);
        TableSelectionCallback activeSelectionCallback = selectionProvider.getSelectionCallback();
        for (MenuItem menuItem : menuItems) {
            MenuAction action = MenuItemActionMapper.map(menuItem);
            boolean isMatched = MenuMatcher.matches(action, activeSelectionCallback);
            MenuItemViewModel adapterItem = new MenuItemViewModel(getWindowHelper(), menuItem, this);
            adapterItem.setAllowed(isMatched);
            items.add(adapterItem);
        }
        adapter.setItems(items);
    }

    @Override
    public int getMenuTitleResId() {
        return 0;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    public void selectMenuItem(String id){
        // Linear search by object ID; the first match wins.
        MenuItem item = null;
        for (MenuItem menuItem : menuItems) {
            if(menuItem.getObjID().equals(id)) {
                item = menuItem;
                break;
            }
        }
        ((BriteroCommonActivity)getWindowHelper().getActivity()).closeDrawer();
        if(item == null){
            // An unknown ID falls back to the first entry, which is the profile entry when
            // onUpdate added one. An empty list makes this call throw.
            item = menuItems.get(0);
        }
        // For window-opening entries that pass isAllowedAction, the main menu activity is started
        // with CLEAR_TOP so it is back on top before the item's window is shown.
        if(item.getActionType() == ActionType.OPEN_WINDOW && isAllowedAction(item)){
            Intent intent = MainMenuActivity.createIntent(getActivity());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            getWindowHelper().getActivityLauncher().start(MAIN_MENU_TAG, intent, null);
        }
        // This runs for every selection, so the item's window is shown whether or not the main
        // menu was relaunched.
        MenuAction menuAction = MenuItemActionMapper.map(item);
        ChooseReceiverWindow receiver = menuRouter.build(menuAction);
        getWindowHelper().getWindowNavigator().show(receiver);
    }


    // Whether the main menu is brought back to the top before the item's window is opened.
    private boolean isAllowedAction(MenuItem menuItem) {
        // By operator precedence this returns false for action codes 329 and 309 in any session,
        // and also for 314, 336 and 340 when the session is trusted. For example, "336" in an
        // untrusted session gives true.
        return !(sessionManager.isTrusted() &&
                (menuItem.getAction().equals(Integer.toString(309)) || menuItem.getAction().equals(Integer.toString(314))
                        || menuItem.getAction().equals(Integer.toString(336)) || menuItem.getAction().equals(Integer.toString(340)))
                || menuItem.getAction().equals(Integer.toString(329)) || menuItem.getAction().equals(Integer.toString(309)));
    }

    @Override
    public void onActivityResult2(int requestCode, Intent data) {
    }

    @Override
    public boolean handlesBackPress() {
        // The back press is consumed only when the current selection is the main menu entry, where
        // it starts a logout. Otherwise it returns false and leaves back handling to others.
        boolean handled = false;
        TableSelectionProvider selectionProvider = TypeUtils.cast(getActivity(), TableSelectionProvider.class);
        if (matchesMainMenu(selectionProvider)) {
            LogoutAction action = new LogoutAction();
            getFragmentRegistry().start(action);
            handled = true;
        }
        return handled;
    }

    protected boolean matchesMainMenu(TableSelectionProvider selectionProvider) {
        // A null provider counts as no match.
        return selectionProvider != null && MenuMatcher.matchesItem(mainMenuObject, selectionProvider.getSelectionCallback());
    }

}
