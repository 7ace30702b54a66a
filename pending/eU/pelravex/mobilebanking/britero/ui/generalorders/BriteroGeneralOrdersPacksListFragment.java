/*
 * Extends the general orders list with an action-bar spinner that switches between open and closed
 * order batches. categoryKeys and categoryTitles are parallel arrays, so one spinner position
 * indexes both. The spinner index is saved and restored with the bundle. Entering edit mode stores
 * the index so that exitEditMode can select it again, while getNavigationMode reports standard
 * navigation during edit mode. The edit-mode item is offered only on the open batches category or
 * when nothing is selected.
 */
package eu.pelravex.mobilebanking.britero.ui.generalorders;

import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;

import pl.britero.libs.R;

import unnamed.BasePresenter;
import unnamed.GeneralOrdersPacksPresenter;
import unnamed.NavigationListener;
import unnamed.ResourceUtils;

public class BriteroGeneralOrdersPacksListFragment extends BriteroGeneralOrdersListFragment {
    static final String navigationIndexKey = "NAVIGATION_NAVIGATION_ITEM_INDEX_SAVE_STATE";
    static final String openedCategoryKey = "EMB_ORDERS_CATEGORY_OPENED";
    static final String closedCategoryKey = "EMB_ORDERS_CATEGORY_CLOSED";
    public static final String[]
            categoryKeys = {openedCategoryKey, closedCategoryKey};

    /**
     * Titles are looked up once, when the class is initialized, in the same order as categoryKeys.
     */
    static final String[] categoryTitles = {ResourceUtils.getString(R.string.NON_AUTHORIZED_ORDERS_OPEN_BATCHES), ResourceUtils.getString(R.string.NON_AUTHORIZED_ORDERS_CLOSED_BATCHES)};

    /**
     * Spinner position kept across edit mode and restore; it is null until one of them sets it.
     */
    Integer selectedNavigationIndex = null;

    @Override
    public void onBuild(eBuildMode buildMode) throws Exception {
        LinearLayout layout = (LinearLayout) findView(pl.britero.libs.R.id.simple_list_bottom_control_bar);
        if (layout != null) {
            layout.removeAllViews();
        }

        super.onBuild(buildMode);
        getListView().setPadding(ResourceUtils.getInteger(getContext(), R.integer.paddingLeft), ResourceUtils.getInteger(getContext(), R.integer.paddingTop)
                , ResourceUtils.getInteger(getContext(), R.integer.paddingRight), ResourceUtils.getInteger(getContext(), R.integer.paddingBottom));
        setTitle("");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // getSelectedNavigationIndex returns -1 when nothing is selected, and that value is saved
        // as it is.
        outState.putInt(navigationIndexKey, getSupportActionBar().getSelectedNavigationIndex());
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey(navigationIndexKey)) {
            // List navigation is switched on before the saved position is selected.
            getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);

            selectedNavigationIndex = savedInstanceState.getInt(navigationIndexKey);
            if (selectedNavigationIndex != null) {
                getSupportActionBar().setSelectedNavigationItem(selectedNavigationIndex);
            }
        }
    }

    @Override
    public BasePresenter createPresenter(Bundle savedInstanceState) {
        return new GeneralOrdersPacksPresenter(savedInstanceState, getWindowHelper());
    }

    @Override
    protected synchronized void onFragmentReady(boolean fragmentReady) throws Exception {
        super.onFragmentReady(fragmentReady);
        // The spinner is set up only on the call where fragmentReady is false.
        if (!fragmentReady) {
            ActionBar bar = getSupportActionBar();
            setupNavigationSpinner(bar);
        }
    }

    protected ActionBar getSupportActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    @Override
    protected int getNavigationMode() {
        return isEditMode() ? ActionBar.NAVIGATION_MODE_STANDARD : ActionBar.NAVIGATION_MODE_LIST;
    }

    protected void setupNavigationSpinner(ActionBar bar) {
        ArrayAdapter spinnerAdapter = new ArrayAdapter(getContext(), R.layout.simple_spinner_dropdown_actionbar_item, categoryTitles);
        spinnerAdapter.setDropDownViewResource(R.layout.simple_spinner_actionbar_item);
        bar.setNavigationMode(getNavigationMode());
        bar.setListNavigationCallbacks(spinnerAdapter, new NavigationListener(this));
        // With list navigation and no selection yet, position 0, the open batches, is chosen.
        if (getNavigationMode() == ActionBar.NAVIGATION_MODE_LIST && getSupportActionBar().getSelectedNavigationIndex() == -1) {
            bar.setSelectedNavigationItem(0);
        }
    }

    @Override
    public void exitEditMode() {
        super.exitEditMode();
        if (selectedNavigationIndex != null) {
            getSupportActionBar().setSelectedNavigationItem(selectedNavigationIndex);
        }
    }

    @Override
    protected void enterEditMode() {
        // Read before the parent enters edit mode.
        selectedNavigationIndex = getSupportActionBar().getSelectedNavigationIndex();
        super.enterEditMode();
    }

    @Override
    protected boolean canEnterEditMode(){
        int navIndex = getSupportActionBar().getSelectedNavigationIndex();
        // No selection (-1) falls back to the order count alone; otherwise only position 0, the
        // open batches, can offer editing, so position 1 gives false.
        return navIndex == -1 ? hasNonAuthorizedOrders() : categoryKeys[navIndex].equals(openedCategoryKey) && hasNonAuthorizedOrders();
    }
}
