/*
 * Shows the general orders list with a timed auto refresh and an edit mode for orders that are not
 * yet authorized. The presenter holds edit mode and the auto refresh settings. The fragment adds
 * the edit-mode menu item, starts the support action mode, and turns off refresh, pull to refresh
 * and extra action menus while editing. An AutoRefreshTask is posted through a Handler when a
 * service result with code 2000 arrives, is cancelled on pause and back, and is resumed from the
 * saved tick time; tick time, timeout and the edit flag are kept in the saved-state bundle.
 */
package eu.pelravex.mobilebanking.britero.ui.generalorders;

import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.dorrebex.modules.actions.model.additionalaction.AdditionalAction;

import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.base.mobilebanking.ui.base.list.MobileBankingListFragment;
import eu.pelravex.mobilebanking.logic.common.eObjectActionsType;
import eu.pelravex.mobilebanking.ui.generalorders.GeneralOrdersListFragment;

import pl.britero.libs.R;

import unnamed.AutoRefreshTask;
import unnamed.BasePresenter;
import unnamed.FormEvent;
import unnamed.GeneralOrdersPresenter;
import unnamed.ObjectActionsDialogListener;
import unnamed.RefreshEvent;
import eu.pelravex.vas.productlist.RefreshEventHandler;
import unnamed.ResourceUtils;
import unnamed.EditModeCallback;

public class BriteroGeneralOrdersListFragment extends GeneralOrdersListFragment {

	/**
	 * Bundle keys that onSaveInstanceState writes and restoreState reads back.
	 */
	static final String AUTO_REFRESH_TICK_KEY = "AUTO_REFRESH_TICK_TIME_IN_MILLIS_SAVESTATE_KEY";
	static final String AUTO_REFRESH_TIMEOUT_KEY = "AUTOREFRESH_TIMEOUT_SAVESTATE_KEY";
	static final String EDIT_MODE_KEY = "EDIT_MODE_SAVESTATE_KEY";

	private Handler refreshHandler;
	private Runnable refreshTask;
	/**
	 * Wall-clock time in milliseconds at which the pending refresh should run, kept so that a
	 * resume waits only for the time that is left.
	 */
	private long autoRefreshTickTime;
	/**
	 * True only while refreshTask is posted on refreshHandler; it guards against scheduling twice
	 * and against cancelling when nothing is posted.
	 */
	private boolean autoRefreshActive;
	private boolean editModeActive;
	/**
	 * Presenter end time times 1000; it stays 0 until the first schedule or a restore, and
	 * onResume reschedules only when it is above 0.
	 */
	private long autoRefreshTimeout = 0;
	static final int autoRefreshEventCode = 2000;
	/**
	 * Menu id of the edit-mode item that onPrepareOptionsMenu adds and onOptionsItemSelected
	 * matches.
	 */
	static final int editModeMenuItemId = 110;
	static final int secondMenuItemId = 113;
	static final int thirdMenuItemId = 114;
	static final int fourthMenuItemId = 115;
	private ActionMode actionMode;

	@Override
	public void onBuild(eBuildMode buildMode) throws Exception {
		LinearLayout layout = (LinearLayout) findView(pl.britero.libs.R.id.simple_list_bottom_control_bar);
		if (layout != null) {
			layout.removeAllViews();
		}
		super.onBuild(buildMode);
		getListView().setPadding(ResourceUtils.getInteger(getContext(), R.integer.paddingLeft), ResourceUtils.getInteger(getContext(), R.integer.paddingTop)
				, ResourceUtils.getInteger(getContext(), R.integer.paddingRight), ResourceUtils.getInteger(getContext(), R.integer.paddingBottom));
		// Edit mode lives in the presenter, so a rebuild while editing reopens the action mode.
		if (isEditMode()) {
			startEditActionMode();
		}

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
        outState.putLong(AUTO_REFRESH_TICK_KEY, autoRefreshTickTime);
        outState.putLong(AUTO_REFRESH_TIMEOUT_KEY, autoRefreshTimeout);
        outState.putBoolean(EDIT_MODE_KEY, editModeActive);
	}

	@Override
	protected void restoreState(Bundle savedInstanceState) {
	    super.restoreState(savedInstanceState);
	    if (savedInstanceState != null) {
            autoRefreshTickTime = savedInstanceState.getLong(AUTO_REFRESH_TICK_KEY);
            autoRefreshTimeout = savedInstanceState.getLong(AUTO_REFRESH_TIMEOUT_KEY);
            editModeActive = savedInstanceState.getBoolean(EDIT_MODE_KEY);
        }
	}

	@Override
	public BasePresenter createPresenter(Bundle savedInstanceState) {
		return new GeneralOrdersPresenter(savedInstanceState, getWindowHelper());
	}

	@Override
	public synchronized void onServiceResult(FormEvent event) {
		super.onServiceResult(event);
		// A finished auto refresh restarts the countdown from the presenter's start time, so each
		// refresh schedules the next one.
		if (event.getCode() == autoRefreshEventCode) {
			stopAutoRefresh();
			scheduleAutoRefresh(false);
		} else if (event.getCode() == 103) {
			if (isEditMode()) {
				actionMode.invalidate();
			} else if (canEnterEditMode()) {
				((AppCompatActivity)getActivity()).getSupportActionBar().invalidateOptionsMenu();
			}
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindowHelper().getEventBus().on(RefreshEvent.class).subscribe(new RefreshEventHandler(this));
	}

	private boolean hasPendingAutoRefresh() {
		return getListModel().getAutoRefresh() != null && !autoRefreshActive;
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// Removing the group first stops repeated menu preparation from adding the edit item
		// twice.
		menu.removeGroup(196608);
		super.onPrepareOptionsMenu(menu);
		if (canEnterEditMode()) {
			menu.add(196608, editModeMenuItemId, 0, getString(R.string.NON_AUTHORIZED_ORDERS_LIST_EDIT_MODE));
		}
	}

	protected boolean canEnterEditMode(){
		return hasNonAuthorizedOrders();

	}

	@Override
	public void addNewActionItem(Menu menu, AdditionalAction additionalAction, String key, int iconId) {
		addMenuActionItem(menu, additionalAction, key, iconId);
	}

	public GeneralOrdersPresenter getListModel() {
		return (GeneralOrdersPresenter) getPresenter();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case editModeMenuItemId:
			enterEditMode();
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	protected void enterEditMode() {
		getListModel().setEditMode(true);
		getListModel().setAllSelected(false);
		startEditActionMode();
	}

	protected int getNavigationMode() {
		return ActionBar.NAVIGATION_MODE_STANDARD;
	}

	protected void startEditActionMode() {
		actionMode = ((AppCompatActivity)getActivity()).startSupportActionMode(new EditModeCallback(this));
	}

	public void exitEditMode() {
		getListModel().setEditMode(false);
	}

	public void showObjectActionsInfo(eObjectActionsType action, String errorCode) {
		String message = getContext().getString(pl.britero.libs.R.string.INFORMATION_TITLE);
		getDialogHelper().showInfo(message, errorCode, new ObjectActionsDialogListener(this, action));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object o = parent.getItemAtPosition(position);
		// A click on the first row goes to performDefaultAction only when that row holds an
		// AdditionalAction.
		if (position == 0 && o instanceof AdditionalAction) {
			performDefaultAction();
		} else {
			super.onItemClick(parent, view, position, id);
		}
	}

	private void scheduleAutoRefresh(boolean onResume) {
		// The handler and the task are created once, on the first schedule, and reused afterwards.
		if (refreshHandler == null) {
			refreshHandler = new Handler();
			refreshTask = new AutoRefreshTask(this);
		}
		if (!autoRefreshActive) {
			// A fresh schedule counts the tick from now, so a start time of 30 gives now plus
			// 30000 ms; a resume keeps the saved tick.
			if (!onResume) {
				autoRefreshTickTime = System.currentTimeMillis() + getListModel().getAutoRefresh().getStartTime() * 1000;
				autoRefreshTimeout = getListModel().getAutoRefresh().getEndTime() * 1000;
			}
			// On resume the delay is only the remaining time. A tick that has already passed gives
			// a negative delay, which the Handler runs without waiting.
			long autoRefreshDelayMillis = autoRefreshTickTime - System.currentTimeMillis();
			refreshHandler.postDelayed(refreshTask, autoRefreshDelayMillis);
			autoRefreshActive = true;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Cancelling here clears autoRefreshActive, which lets onResume post the task again.
		stopAutoRefresh();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (hasPendingAutoRefresh() && autoRefreshTimeout > 0) {
			scheduleAutoRefresh(true);
		}
	}

	public void stopAutoRefresh() {
		if (autoRefreshActive) {
			// refreshHandler is set whenever autoRefreshActive is true, because the flag is raised
			// only after the handler exists.
			refreshHandler.removeCallbacks(refreshTask);
			autoRefreshActive = false;
		}
	}

	@Override
	public boolean onBackPressed() {
		stopAutoRefresh();
		// Leaving the screen also drops edit mode and any pending refresh before the parent
		// handles back.
		getListModel().setEditMode(false);
		return super.onBackPressed();
	}

	@Override
	public void addAdditionalActionMenus(Menu menu) {
		if (!isEditMode()) {
			super.addAdditionalActionMenus(menu);
		}
	}

	@Override
	protected boolean isRefreshEnabled(MobileBankingListFragment.RefreshKind refreshKind) {
		return !isEditMode();
	}

	@Override
	protected boolean isNotInEditMode() {
		return !isEditMode();
	}

	@Override
	public boolean isPullToRefreshEnabled() {
		return !isEditMode();
	}

	boolean isEditMode() {
		return getListModel().isEditMode();
	}

    public boolean hasNonAuthorizedOrders() {
		return getListModel().getNonAuthorizedCount() > 0;
    }
}
