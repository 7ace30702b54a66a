package eu.pelravex.base.mobilebanking.ui.base.list;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import eu.pelravex.base.mobilebanking.ui.base.customtittleview.CustomTitleBar;
import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.base.mobilebanking.ui.base.eFragment;
import eu.pelravex.mobilebanking.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.BasePresenter;
import unnamed.FormEvent;
import unnamed.ListCallbacks;
import unnamed.ListController;
import unnamed.ListPageModel;
import unnamed.SearchQuery;
import unnamed.StateHandler;

/**
 * Banking list window: its presenter is the list's model (a ListController gives the rows). Each
 * build puts the model's rows into the list, with the empty-list text when there are none. A
 * search query narrows the rows and comes back as a window event (20) carrying the query.
 */
public abstract class eListFragment extends eFragment implements AdapterView.OnItemClickListener {

	/**
	 * Key of the search query in a window event's data.
	 */
	public static final String GET_QUERY_KEY = "eu.pelravex.base.mobilebanking.ui.base.eIPackageReceiver.GET_QUERY";

	private String screenTitle;

	@Override
	protected int getLayoutResId() {
		return R.layout.pelravex_simple_list;
	}

	/**
	 * A list window has an options menu (refresh, search, the model's actions).
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		if (getPresenter() instanceof ListPageModel && this instanceof ListCallbacks) {
			((ListPageModel) getPresenter()).setWindow((ListCallbacks) this);
		}
		if (savedInstanceState != null && this instanceof StateHandler) {
			((StateHandler) this).restoreModelState(savedInstanceState);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (this instanceof StateHandler) {
			((StateHandler) this).saveModelState(outState);
		}
	}

	/**
	 * The presenter as eFragment keeps it (not through getPresenter, which list windows narrow
	 * through getModel).
	 */
	public BasePresenter getListModel() {
		return super.getPresenter();
	}

	/**
	 * The model as the list's rows, or null when the presenter gives none.
	 */
	public ListController getController() {
		BasePresenter model = getListModel();
		return model instanceof ListController ? (ListController) model : null;
	}

	public ListView getListView() {
		return (ListView) findView(android.R.id.list);
	}

	public LinearLayout getButtonsLayout() {
		return (LinearLayout) findView(R.id.simple_list_bottom_control_bar);
	}

	/**
	 * The activity's title bar, or null when it has none.
	 */
	public CustomTitleBar getTitleBar() {
		Activity activity = getActivity();
		View bar = activity != null ? activity.findViewById(R.id.customTitleBar) : null;
		return bar instanceof CustomTitleBar ? (CustomTitleBar) bar : null;
	}

	@Override
	public void setTitle(String title) {
		screenTitle = title;
		super.setTitle(title);
	}

	/**
	 * The title this window last set.
	 */
	public String getScreenTitle() {
		return screenTitle;
	}

	@Override
	protected void onBuild(eBuildMode buildMode) throws Exception {
		ListView listView = getListView();
		listView.setOnItemClickListener(this);
		ListController controller = getController();
		List<?> items = controller != null ? controller.getItems() : Collections.emptyList();
		listView.setAdapter(createListAdapter(items));
		TextView empty = (TextView) findView(R.id.simple_list_empty);
		if (empty != null) {
			empty.setText(getEmptyListText());
			listView.setEmptyView(empty);
		}
	}

	/**
	 * The adapter that shows the rows; by default each row's text.
	 */
	protected ListAdapter createListAdapter(List<?> items) {
		return new ArrayAdapter<Object>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<Object>(items));
	}

	/**
	 * Shown when the list has no rows: the page descriptor's empty text, else nothing.
	 */
	protected String getEmptyListText() {
		if (getListModel() instanceof ListPageModel) {
			ListPageModel model = (ListPageModel) getListModel();
			if (model.getPageDescriptor() != null && model.getPageDescriptor().getEmptyText() != null) {
				return model.getPageDescriptor().getEmptyText().toString();
			}
		}
		return "";
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	public void onLoadingComplete() {
	}

	/**
	 * Asks the model for its rows again.
	 */
	public void reloadData() throws Exception {
		if (getController() != null) {
			getController().reload();
		}
	}

	/**
	 * Narrows the rows to the query (null: all rows) and passes the query on as a window event.
	 */
	public void applySearchQuery(SearchQuery query) {
		if (getController() != null) {
			getController().setSearchQuery(query);
		}
		Bundle data = new Bundle();
		if (query != null) {
			data.putSerializable(GET_QUERY_KEY, query);
		}
		handleEvent(new FormEvent(FormEvent.SERVICE_RESULT, data));
	}

	/**
	 * Whether the search field may be offered: only over a model that gives rows.
	 */
	public boolean canShowSearch() {
		return getController() != null;
	}

	public boolean onQueryTextSubmit(String text) {
		applySearchQuery(new SearchQuery(text));
		return true;
	}

	public boolean onQueryTextChange(String text) {
		return false;
	}
}
