package unnamed;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.dorrebex.modules.actions.model.additionalaction.AdditionalAction;
import com.dorrebex.modules.common.model.PageDescriptor;

import eu.pelravex.base.system.eWindowManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The model of a list window: the rows the server sent, the page's descriptor (title, empty
 * text), the additional actions offered in the options menu, and the search query the rows are
 * narrowed by (rows whose text contains it, case ignored). New rows make the window build its
 * list again. Windows are opened through the list window.
 */
public abstract class ListPageModel extends BasePresenter implements ListController {

	private static final String SEARCH_QUERY_KEY = "ListPageModel.SEARCH_QUERY";

	private final Bundle parameters;
	private ListCallbacks window;
	private List<?> items = Collections.emptyList();
	private SearchQuery searchQuery;
	private PageDescriptor pageDescriptor;
	private List<AdditionalAction> additionalActions;
	private AdditionalAction defaultAction;

	protected ListPageModel(Bundle parameters) {
		this.parameters = parameters != null ? parameters : new Bundle();
	}

	public Bundle getParameters() {
		return parameters;
	}

	/**
	 * The list window this model fills.
	 */
	public void setWindow(ListCallbacks window) {
		this.window = window;
	}

	/**
	 * The type of list, by which the options-menu settings decide whether it can be searched.
	 */
	public abstract String getListType();

	/**
	 * Keeps the rows and has the window build its list again.
	 */
	protected void setItems(List<?> items) {
		this.items = items != null ? items : Collections.emptyList();
		dataChanged();
		if (window != null) {
			window.onLoadingComplete();
		}
	}

	@Override
	public List<?> getItems() {
		if (searchQuery == null || searchQuery.getText() == null || searchQuery.getText().isEmpty()) {
			return items;
		}
		String text = searchQuery.getText().toLowerCase(Locale.getDefault());
		List<Object> found = new ArrayList<Object>();
		for (Object item : items) {
			if (String.valueOf(item).toLowerCase(Locale.getDefault()).contains(text)) {
				found.add(item);
			}
		}
		return found;
	}

	@Override
	public void setSearchQuery(SearchQuery query) {
		this.searchQuery = query;
	}

	public SearchQuery getSearchQuery() {
		return searchQuery;
	}

	public PageDescriptor getPageDescriptor() {
		return pageDescriptor;
	}

	protected void setPageDescriptor(PageDescriptor pageDescriptor) {
		this.pageDescriptor = pageDescriptor;
	}

	public List<AdditionalAction> getAdditionalActions() {
		return additionalActions;
	}

	protected void setAdditionalActions(List<AdditionalAction> additionalActions) {
		this.additionalActions = additionalActions;
	}

	public AdditionalAction getDefaultAction() {
		return defaultAction;
	}

	protected void setDefaultAction(AdditionalAction defaultAction) {
		this.defaultAction = defaultAction;
	}

	/**
	 * Opens a window from the list window, with the builder's request code (100 when it has none).
	 */
	public void launchWindow(eWindowManager.WindowLauncherBuilder builder) {
		launchWindow(builder, builder.getRequestCode() != null ? builder.getRequestCode() : ActionExecutor.REQUEST_CODE);
	}

	/**
	 * The list window's dialogs.
	 */
	public WindowDialogs getDialogHelper() {
		if (!(window instanceof WindowModel)) {
			throw new IllegalStateException("list model has no window to show dialogs in");
		}
		return new WindowDialogs(((WindowModel) window).getWindowHelper().getDialogHelper());
	}

	/**
	 * Opens a window from the list window; its result comes back to the list window with the
	 * request code.
	 */
	public void launchWindow(eWindowManager.WindowLauncherBuilder builder, int requestCode) {
		if (!(window instanceof ActivityLauncher) || !(window instanceof Fragment)) {
			throw new IllegalStateException("list model has no window to open a window from");
		}
		Context context = ((Fragment) window).getContext();
		builder.setRequestCode(requestCode);
		((ActivityLauncher) window).startForResult(eWindowManager.createIntent(context, builder), requestCode);
	}

	/**
	 * Keeps the search query.
	 */
	public boolean saveState(Bundle outState) {
		if (searchQuery == null) {
			return false;
		}
		outState.putSerializable(SEARCH_QUERY_KEY, searchQuery);
		return true;
	}

	public void restoreState(Bundle savedInstanceState) {
		if (savedInstanceState != null && savedInstanceState.containsKey(SEARCH_QUERY_KEY)) {
			searchQuery = (SearchQuery) savedInstanceState.getSerializable(SEARCH_QUERY_KEY);
		}
	}
}
