package unnamed;

import android.os.Bundle;

import com.dorrebex.datatypes.Dictionary;
import com.dorrebex.modules.dynamicform.model.search.SearchResultPackage;

import java.util.ArrayList;
import java.util.List;

import eu.pelravex.base.mobilebanking.ui.base.dynamicform.templates.standalone.SearchResultPackageInfo;
import eu.pelravex.model.data.BankingPackage;

/**
 * The search engine form's presenter: the form's values (over its defaults) are the filter of a
 * search for the form's template (SR, first page); the results are the rows of its list.
 */
public class SearchEnginePresenter extends DynamicFormController implements ListController {

	private final List<Object> items = new ArrayList<>();
	private SearchQuery searchQuery;

	public SearchEnginePresenter(Bundle parameters) {
		super(parameters);
	}

	/**
	 * Asks for the first page of results of the form's template filtered by the values.
	 */
	public void search(Dictionary values, Dictionary defaults) {
		Dictionary filter = new Dictionary();
		filter.putAll(defaults);
		filter.putAll(values);
		repository.load(new CustomDataRequest(new SearchResultPackageInfo(SearchResultPackage.NAME, null, 1, filter, getFormName())),
				RepositoryLoadMode.REFRESH);
	}

	@Override
	protected void onPackageReceived(BankingPackage received) {
		if (received instanceof SearchResultPackage) {
			items.clear();
			items.addAll(((SearchResultPackage) received).getSearchResultTable().toList());
			dataChanged();
		}
	}

	@Override
	public List<?> getItems() {
		return items;
	}

	@Override
	public void setSearchQuery(SearchQuery query) {
		searchQuery = query;
	}

	public SearchQuery getSearchQuery() {
		return searchQuery;
	}
}
