/*
 * A base list screen that treats its presenter as the list model T and builds the options menu
 * from it. The menu can hold a refresh item, a search action view when configuration allows it for
 * the model's list type, and one item per additional action of the model. Action items are
 * recorded in actionsById under their menu ids. onOptionsItemSelected sends a selected id either
 * to the help window or to the recorded action, which executeAction runs through ActionExecutor.
 * Service results of one type rebuild the list unless a search query in them is handled first.
 * State saving and titles also go through getModel, which the null checks here allow to be null.
 */
package eu.pelravex.base.mobilebanking.ui.base.list;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.view.MenuItemCompat;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrebex.modules.actions.model.additionalaction.AdditionalAction;
import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.base.mobilebanking.ui.base.eActivity;
import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.base.mobilebanking.ui.base.eFragment;
import eu.pelravex.base.mobilebanking.ui.base.widget.voicesearch.eVoiceSearchView;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.mobilebanking.R;
import eu.pelravex.mobilebanking.system.configuration.eMobileBankingExtendedListConfig;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import java.util.List;

import unnamed.ActionExecutor;
import unnamed.ActionMapper;
import unnamed.ActivityResolver;
import unnamed.BasePresenter;
import unnamed.ErrorHandler;
import unnamed.FormEvent;
import unnamed.ListCallbacks;
import unnamed.ListController;
import unnamed.ListPageModel;
import unnamed.OptionsMenuConfig;
import unnamed.RefreshClickListener;
import eu.pelravex.mobilebanking.system.configuration.RefreshConfig;
import unnamed.ResourceUtils;
import unnamed.SearchExpandListener;
import unnamed.SearchQuery;
import unnamed.SearchQueryListener;
import unnamed.SplashScreenActivity;
import unnamed.StateHandler;

public abstract class MobileBankingListFragment<T extends ListPageModel> extends eListFragment implements ListCallbacks, StateHandler, SearchQueryListener {
    public static final int NO_FLAGS = 0;
    public static final int NO_VALUE = -1;
    /**
     * Additional action i gets menu id ACTION_MENU_ID_BASE + i, so the third action (i = 2) gets
     * 100002. This keeps action ids apart from the refresh id 0 and HELP_MENU_ID 3.
     */
    public static final int ACTION_MENU_ID_BASE = 100000;

    public static final int DEFAULT_REQUEST_CODE = 100;

    public static final int MENU_GROUP_ID = 1;
    public static final int HELP_MENU_ID = 3;


    /**
     * Maps the menu ids of added action items to their actions, and performMenuAction reads it.
     * SparseArray.append with an id already present replaces that entry, so rebuilding the menu
     * overwrites earlier entries that have the same id.
     */
    protected SparseArray<AdditionalAction> actionsById = new SparseArray<AdditionalAction>();

    /**
     * Passed to isRefreshEnabled to ask separately about the options-menu refresh item and the
     * list's pull-to-refresh.
     */
    public static enum RefreshKind {
        OPTIONS_MENU,
        PULL_TO_REFRESH
    }

    @Override
    public ListController getController() {
        return getModel();
    }

    @Override
    public BasePresenter getListModel() {
        return getModel();
    }

    /**
     * Unchecked cast of the base class's presenter to T. getController and getListModel both
     * return this same object.
     */
    public synchronized T getModel() {
        return (T) super.getListModel();
    }

    /**
     * Returns page id of the list.
     * Used while opening help screen from the list.
     *
     * @return - page id
     */
    @Override
    public abstract int getPageId();

    /**
     * Dodaje do layoutu przycisk.
     *
     * @param text     - napis na przycisku
     */
    public Button addConfirmButton(String text, View.OnClickListener listener) {
        LinearLayout list = getButtonsLayout();
        // Inflated with the buttons layout as parent but not attached, so the button gets that
        // layout's params, which addView then reuses.
        Button button = (Button) getActivity().getLayoutInflater().inflate(R.layout.pelravex_item_confirm_button, list, false);
        ViewGroup.LayoutParams lp = button.getLayoutParams();
        button.setOnClickListener(listener);
        button.setText(text);
        list.addView(button, lp);
        return button;
    }

    protected void addRefreshMenu(Menu menu) {
        // Item id 0 in MENU_GROUP_ID. Its position comes from getRefreshMenuOrder, so subclasses
        // can move it.
        MenuItem refresh = menu.add(MENU_GROUP_ID, 0, getRefreshMenuOrder(), R.string.QTN_REFRESH_DIALOG_MENU_LABEL);
        // RefreshConfig decides per page id whether the item is always in the action bar.
        // Otherwise it keeps the default placement of a newly added item, the overflow menu.
        if (((RefreshConfig) eMobileBankingApp.getAppConfig().getConfig("eu.pelravex.mobilebanking.system.configuration.RefreshConfig")).isShownAsAction(getPageId())) {
            MenuItemCompat.setShowAsAction(refresh, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        }
        setRefreshIcon(refresh);
        setRefreshClickListener(refresh);
    }

    protected void setRefreshIcon(MenuItem refresh) {
        refresh.setIcon(ResourceUtils.getAttrDrawable(getContext(), R.attr.ic_menu_option_refresh));
    }

    protected void setRefreshClickListener(MenuItem refresh) {
        refresh.setOnMenuItemClickListener(new RefreshClickListener(this));
    }

    protected int getRefreshMenuOrder() {
        return 0;
    }

    protected void addHelpMenu(Menu menu) {
        MenuItem help = menu.add(MENU_GROUP_ID, HELP_MENU_ID, 0, R.string.MAIN_VIEW_HELP_MENU_LABEL);
        help.setIcon(ResourceUtils.getAttrDrawable(getContext(), R.attr.ic_menu_option_help));
    }

    /**
     * Returns false for both kinds by default, so no refresh item is added and pull-to-refresh is
     * turned off in setupListBody. Subclasses override this per RefreshKind.
     */
    protected boolean isRefreshEnabled(RefreshKind refreshKind) {
        return false;
    }

    @Override
    public ListView getListView() {
        // Each call also reruns setupListBody, so the pull-to-refresh setting is applied again
        // whenever the list view is fetched, including from onFragmentReady.
        View root = findView(R.id.simple_list_list_body);
        ListView listView = LinearLayoutMediator.findListView(root);
        setupListBody();
        return listView;
    }

    /**
     * Setup list body, can be overwritten in list subclass
     */
    protected void setupListBody() {
        if (!isRefreshEnabled(RefreshKind.PULL_TO_REFRESH)) {
            LinearLayoutMediator.disablePullToRefresh(findView(R.id.simple_list_list_body));
        }
    }

    public boolean isTitleDisabled() {
        return false;
    }

    protected void launchHelpWindow() {
        // The help window receives this page id as a string and the screen title. The numeric
        // codes are passed as they stand.
        eWindowManager.WindowLauncherBuilder builder = eWindowManager.createLauncher(-151);
        builder.putParameter("PARAMETR", (Object) Integer.toString(getPageId()));
        builder.putParameter("TITLE", (Object) getScreenTitle());
        getModel().launchWindow(builder, 530);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Skipped until a model exists and the fragment is attached, because both the search check
        // and the action items read the model.
        if(getModel() == null || !isAdded())
            return;
        super.onCreateOptionsMenu(menu, inflater);
        // Items are added in this order: the superclass's items, refresh, search, then additional
        // actions.
        if (isRefreshEnabled(RefreshKind.OPTIONS_MENU)) {
            addRefreshMenu(menu);
        }
        if (((OptionsMenuConfig) eMobileBankingApp.getAppConfig().getConfig(OptionsMenuConfig.CONFIG_KEY)).isSearchEnabled(getModel().getListType())) {
            addSearchMenu(menu);
        }
        addAdditionalActionMenus(menu);
    }

    public void addAdditionalActionMenus(Menu menu) {
        T model = getModel();
        if (model != null) {
            List<AdditionalAction> list = model.getAdditionalActions();
            if (list != null) {
                int size = list.size();
                // The position i in the model's list fixes the menu id, so the same list yields
                // the same ids on every rebuild.
                for (int i = 0; i < size; i++) {
                    AdditionalAction action = list.get(i);
                    String label = action.getActionLabel();
                    int menuId = ACTION_MENU_ID_BASE + i;
                    switch (action.getOperationType()) {
                        // HELP actions get a help icon and are stored like the others. Selecting
                        // one runs the action, not launchHelpWindow, because its id is at least
                        // 100000 and so never HELP_MENU_ID.
                        case HELP:
                            MenuItem item = menu.add(MENU_GROUP_ID, menuId, 0, label);
                            item.setIcon(ResourceUtils.getAttrDrawable(getContext(), R.attr.ic_menu_option_help));
                            actionsById.append(menuId, action);
                            break;
                        case MENU:
                            addMenuActionItem(menu, action, label, menuId);
                            break;
                        case NEW:
                            addNewActionItem(menu, action, label, menuId);
                            break;
                        case SPECIAL:
                            addSpecialActionItem(menu, action, label, menuId);
                            break;
                        default:
                            // We don't support any other option types.
                            break;
                    }
                }
            }
        }
    }

    /**
     * Adds nothing here, so NEW actions get no menu item and no entry in actionsById unless a
     * subclass overrides this.
     */
    public void addNewActionItem(Menu menu, AdditionalAction action, String label, int menuId) {

    }

    /**
     * SPECIAL actions default to the same handling as MENU actions.
     */
    protected void addSpecialActionItem(Menu menu, AdditionalAction action, String label, int menuId) {
        addMenuActionItem(menu, action, label, menuId);
    }

    public void addMenuActionItem(Menu menu, AdditionalAction action, String label, int menuId) {
        MenuItem item = menu.add(MENU_GROUP_ID, menuId, 0, label);
        // The drawable name is built from the action's icon id; for example, icon id "transfer"
        // gives "ic_menu_option_transfer". When ResourceUtils returns NO_VALUE, the item keeps no
        // icon.
        String icon = "ic_menu_option_"+action.getIconID();
        if (!TextUtils.isEmpty(icon)) {
            int imageId = ResourceUtils.getDrawableId(getContext(), icon);
            if (imageId != NO_VALUE) {
                item.setIcon(imageId);
            }
        }
        // Stored even without an icon, so performMenuAction can still find the action.
        actionsById.append(menuId, action);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The superclass gets the first chance. When it handles the item, its true result is
        // returned and nothing below runs.
        boolean optionsItemSelected = super.onOptionsItemSelected(item);
        int itemId = item.getItemId();
        if (!optionsItemSelected) {
            // A failed help launch is passed to ErrorHandler and then falls through to
            // performMenuAction, where id 3 finds no action.
            if (itemId == HELP_MENU_ID) {
                try {
                    launchHelpWindow();
                    return true;
                } catch (Exception e) {
                    ErrorHandler.handle(e, 24);
                }
            }
            // Runs the recorded action for this id, if there is one. The method still returns
            // false afterwards, because only the help branch returns true.
            performMenuAction(itemId);
        }
        return optionsItemSelected;
    }

    protected void performMenuAction(int menuId) {
        // Ids with no recorded action, such as the refresh id 0, are ignored here.
        AdditionalAction action = actionsById.get(menuId);
        if (action != null) {
            executeAction(action);
        }
    }

    /**
     * Perform default action of the model.
     */
    public void performDefaultAction() {
        // getModel is not null-checked here, so this needs an existing model.
        AdditionalAction defaultAction = getModel().getDefaultAction();
        if (defaultAction != null) {
            executeAction(defaultAction);
        }
    }

    /**
     * Executes an action on the model.
     */
    protected void executeAction(AdditionalAction action) {
        try {
            // The action is mapped and then executed against the current model. Any exception goes
            // to ErrorHandler, so callers never see it.
            ActionExecutor.execute(ActionMapper.map(action), getModel());
        } catch (Exception e) {
            ErrorHandler.handle(e, 5220);
        }
    }

    @Override
    public synchronized void onServiceResult(FormEvent fe) {
        try {
            // Events of type 20 carry a Bundle. If it holds a search query and handleSearchQuery
            // returns true, the list is not rebuilt; with no query, or with the default false,
            // rebuild runs in AfterCommunication mode. Other event types go to the superclass, and
            // an exception from either path goes to ErrorHandler.
            if (fe.getType() == 20) {
                Bundle data = fe.getData();

                boolean toStartLoading = true;
                if (data.containsKey("eu.pelravex.base.mobilebanking.ui.base.eIPackageReceiver.GET_QUERY")) {
                    SearchQuery query = (SearchQuery) data.get("eu.pelravex.base.mobilebanking.ui.base.eIPackageReceiver.GET_QUERY");
                    toStartLoading = !handleSearchQuery(query);
                }

                if (toStartLoading) {
                    rebuild(eBuildMode.AfterCommunication);
                }
            } else {
                super.onServiceResult(fe);
            }
        } catch (Exception e) {
            ErrorHandler.handle(e, 606);
        }
    }

    public void onLoadingComplete() {
    }

    @Override
    protected synchronized void onFragmentReady(boolean isNew) throws Exception {
        super.onFragmentReady(true);
        // Fetching the list view also applies the pull-to-refresh setting through setupListBody.
        ListView listView = getListView();
        listView.setVerticalFadingEdgeEnabled(true);
        hideVoiceSearchMicrophone();
    }

    protected void hideVoiceSearchMicrophone() {
        eVoiceSearchView searchVM = (eVoiceSearchView) findView(R.id.simple_list_filter_view);
        // Null when the layout has no filter view, in which case nothing is hidden.
        if (searchVM != null) {
            searchVM.setMicrophoneVisibility(View.GONE);
        }
    }

    @Override
    public boolean handleSearchQuery(SearchQuery searchQuery) throws Exception {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1000) {
            if (data.getStringExtra("eu.pelravex.CloseResult") == null) {
            }
        }
    }

    public void onActivityClose(eActivity.eCloseReason reason) {
        // Only this close reason restarts the app at the splash screen, passing a splash time of 0
        // as an extra. Other reasons do nothing here.
        if (reason == eActivity.eCloseReason.Activity_Without_Controller) {
            Intent intent = new Intent(getContext(), ActivityResolver.resolve(SplashScreenActivity.class).getActivityClass());
            intent.putExtra("eu.pelravex.base.mobilebanking.ui.base.eSplashScreen.INTENT_ARG_SPLASH_TIME", 0);
            startActivity(intent);
        }
    }

    @Override
    public boolean saveModelState(Bundle outState) {
        // Returns false, saving nothing, when there is no model.
        return getModel() != null ? getModel().saveState(outState) : false;
    }

    @Override
    public void restoreModelState(Bundle savedInstanceState) {
        if (getModel() != null) {
            getModel().restoreState(savedInstanceState);
        }
    }

    public void updateTitleFromDescriptor() {
        PageDescriptor pageDescriptor = getModel().getPageDescriptor();
        if (pageDescriptor != null) {
            // The window title is converted with toString, and only a non-empty result replaces
            // the title. A null descriptor leaves the title unchanged.
            String string = pageDescriptor.getWindowTitle().toString();
            if (!TextUtils.isEmpty(string)) {
                setTitle(string);
            }
        }
    }

    /**
     * Shows the descriptor's window title as the title or the subtitle,
     * depending on the configured header title type.
     */
    public void updateTitleFromConfig() {
        eMobileBankingExtendedListConfig.HeaderTittleType tittleType = ((eMobileBankingExtendedListConfig)eMobileBankingApp.getAppConfig().getConfig(eMobileBankingExtendedListConfig.CONFIG_KEY)).getHeaderTitleType();
        PageDescriptor pageDescriptor = getModel().getPageDescriptor();
        if (pageDescriptor != null && pageDescriptor.getWindowTitle() != null) {
            String string = pageDescriptor.getWindowTitle().toString();
            if (string != null && !string.equals("")) {
                // TITLE_FROM_PDS puts the text in the title. Every other header title type puts it
                // in the subtitle, and only when a title bar exists.
                switch (tittleType) {
                    case TITLE_FROM_PDS:
                        setTitle(string);
                        break;
                    default:
                        if (getTitleBar() != null) {
                            getTitleBar().setSubTitle(string);
                        }
                }
            }
        }
    }

    @Deprecated
    protected boolean isLegacyMode() {
        return false;
    }

    /*Search functions*/
    protected void addSearchMenu(Menu menu) {
        // As an Android color int, -1 is 0xFFFFFFFF, opaque white, so input and hint text default
        // to white.
        addSearchView(menu, -1, -1);
    }

    public void addSearchView(Menu menu, final int inputColor, final int hintColor) {
        // The search item is added only when this fragment is an eFragment, its activity has a
        // support action bar and canShowSearch returns true. The host activity must be an
        // AppCompatActivity for the cast.
        if (this instanceof eFragment) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                if (canShowSearch()) {
                    MenuItem searchItem = menu.add(R.string.SEARCH).setIcon(ResourceUtils.getAttrDrawable(getContext(), R.attr.search_menu_option_selector));
                    SearchView searchView = new SearchView(getContext());
                    searchView.setSubmitButtonEnabled(false);
                    // The inner text field is looked up by search_src_text. If it is not found,
                    // the colors are not applied but the rest of the setup still runs.
                    EditText editText = (EditText) searchView.findViewById(R.id.search_src_text);
                    if (editText != null) {
                        editText.setHintTextColor(hintColor);
                        editText.setTextColor(inputColor);
                    }
                    configureSearchHint(searchView);
                    // Query text events go to this fragment as its SearchQueryListener.
                    searchView.setOnQueryTextListener(this);
                    MenuItemCompat.setActionView(searchItem, searchView);
                    // Always shown in the action bar with text, and collapsed to its icon until
                    // expanded. SearchExpandListener receives the expand and collapse events.
                    MenuItemCompat.setShowAsAction(searchItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS | MenuItemCompat.SHOW_AS_ACTION_WITH_TEXT | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                    MenuItemCompat.setOnActionExpandListener(searchItem, new SearchExpandListener(this));
                }
            }
        }
    }

    /**
     * Sets hint of search view. Override to use custom hint.
     *
     * @param searchView the search view
     */
    protected void configureSearchHint(SearchView searchView) {
        searchView.setQueryHint(getContext().getResources().getString(R.string.SEARCH));
    }


}
