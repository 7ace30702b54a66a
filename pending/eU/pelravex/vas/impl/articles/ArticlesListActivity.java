/*
 * List screen for the articles of one group. It attaches a retained list fragment built for the
 * intent's group code under "ARTICLES_FRAGMENT", and later finds it by that tag to use as the list
 * view. The presenter factory wires each view to a navigating click listener and to a handler that
 * finishes the screen when the list is empty; both share one NavigatorHolder.
 */
package eu.pelravex.vas.impl.articles;

import listview.FilteredListView;

import app.collect.Factory;
import app.filters.FinishOnEmpty;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import eu.pelravex.vas.article.ArticlesListIntentManipulator;
import eu.pelravex.vas.article2.ArticlesListFragment;
import eu.pelravex.vas.categories.NavigatingClickListener;
import eu.pelravex.vas.categories.NavigatorHolder;
import eu.pelravex.vas.list.DefaultListDependencies;
import eu.pelravex.vas.list.ListActivity;

public class ArticlesListActivity extends ListActivity {

	private DefaultListDependencies createDependencies(FilteredListView view) {
		NavigatorHolder holder = new NavigatorHolder(getVasContext(), null, view);
		NavigatingClickListener itemClickListener = new NavigatingClickListener(holder);
		return new DefaultListDependencies(view, itemClickListener, new FinishOnEmpty(this, holder), holder);
	}

	@Override
	protected Factory<? extends DefaultListDependencies, ? super FilteredListView> createPresenterFactory() {
		return view -> ArticlesListActivity.this.createDependencies(view);
	}

	@Override
	protected FilteredListView createSearchRequest() {
		return (FilteredListView)findRetainedFragment("ARTICLES_FRAGMENT");
	}

	/**
	 * Overridable so a subclass can supply a different fragment for the same group code.
	 */
	protected Fragment createListFragment() {
		String groupCode = ArticlesListIntentManipulator.getGroupCode(getIntent());
		return ArticlesListFragment.newInstanceForGroup(groupCode);
	}

	@Override
	protected void addRetainedFragments(FragmentTransaction fragmentTransaction) {
		// The parent's retained fragments are added before the list fragment.
		super.addRetainedFragments(fragmentTransaction);
		attachFragment(fragmentTransaction, createListFragment(), "ARTICLES_FRAGMENT");
	}
}
