/*
 * Abstract base for a search results screen that ties filter parameters kept in a ParamsHolder to
 * a query and to a FilterController. initQuery must run first: it takes the subscriber factory
 * from the subclass, creates the ScreenNotifier and subscribes this object, keeping the search
 * action that runQuery then feeds with the current params. onResult either shows the empty-results
 * message for a failed result, or stores the result, hands its filter to the controller and
 * forwards it to the listener, so setController must be called before results arrive.
 */
package app.filters;

import android.content.Context;

import app.conditions.ConditionCheck;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.model.CountProvider;
import eu.pelravex.vas.categories.Category;
import eu.pelravex.vas.categories.CategoryChangeListener;
import eu.pelravex.vas.context.ContextData;
import eu.pelravex.vas.functional.Action3;
import eu.pelravex.vas.matchers.Pageable;
import eu.pelravex.vas.query.ResultSubscriberFactory;
import eu.pelravex.vas.util.ResourceUtils;
import operation.binding.ResultListener;

/**
 *
 * Abstakcyjna klasa implementująca widok
 *
 */
public abstract class AbstractScreen<Params extends SearchParams, Result extends FilterSource & FailableResult & Pageable<Item>&CountProvider, Item> implements
		ConditionCheck, CategoryChangeListener, ResultListener<Result> {

	/**
	 * Assigned only in initQuery, so initQuery has to run before runQuery.
	 */
	private ValueAction<? super Params> searchAction;
	private Result result;
	private FilterController filterController;
	private ScreenNotifier notifier;
	private ParamsHolder<Params> holder;
	private Action3 action;
	private ResultListener<Result> listener;
	private Context context;

	protected AbstractScreen(ParamsHolder<Params> holder, Action3 action, ResultListener<Result> listener, Context context) {
		this.holder = holder;
		this.action = action;
		this.listener = listener;
		this.context = context;
	}

	protected abstract ResultSubscriberFactory<Params, Result> createQuery();

	private boolean hasPendingUpdates() {
		return filterController.hasPendingUpdates();
	}

	@Override
	public void onCategoryChanged(Category category) {
		// The category id is written into the shared params before the action reruns, so the rerun
		// already uses the new category.
		getParams().setCategoryId(category.getId());
		action.run();
	}

	@Override
	public boolean check() {
		if (hasParams()) {
			// Pending updates are read before resetPaging because the controller's rules inspect
			// paging values in the params, and clearing paging first would change their answer.
			boolean fixed = hasPendingUpdates();
			holder.resetPaging();
			if (!fixed) {
				action.run();
				return true;
			}
		}
		return false;
	}

	public CharSequence formatFilterLabel(ContextData contextData, CharSequence categoryName, int id) {
		// Once the holder has a filter in paging, a localized string for the given resource id
		// replaces the category name.
		return hasParams() ? ResourceUtils.getLocalizedString(id, contextData, context.getResources()) : categoryName;
	}

	public void setController(FilterController controller) {
		this.filterController = controller;
	}

	@Override
	public void onResult(Result result) {
		if (result.isFailed()) {
			notifier.showEmptyMessage();
		} else {
			this.result = result;
			filterController.setFilter(result.getFilter());
			listener.onResult(result);
		}
	}

	/**
	 * @return wynik zapytania
     */
	public Result getResult() {
		return result;
	}

	public Params getParams() {
		return holder.getParams();
	}

	public ParamsHolder<Params> getHolder() {
		return holder;
	}

	public boolean hasParams() {
		return this.holder != null && this.holder.isReady();
	}

	/**
	 * @return Wynik sprawdzenia. Zwraca true jeżeli nie są ustawione parametry i nie ma oczekującej akcji. W przeciwnym razie false.
     */
	public boolean canLoad() {
		// Loading is allowed only while the holder has no filter in paging and no rule reports a
		// pending update.
		return !hasParams() && !hasPendingUpdates();
	}

	public void runQuery() {
		searchAction.execute(getParams());
	}

	public void initQuery() {
		ResultSubscriberFactory<Params, Result> query = createQuery();
		notifier = new ScreenNotifier(holder, action, context);
		searchAction = query.subscribe(this);
	}
}
