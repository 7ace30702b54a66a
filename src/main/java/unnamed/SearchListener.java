package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.finder.FinderFragment;

/**
 * The search item of a window's options menu: a search field whose text goes to the window as it
 * is typed.
 */
public class SearchListener implements OptionsMenuHandler {

	private final FinderFragment window;

	public SearchListener(FinderFragment window) {
		this.window = window;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		SearchView searchView = new SearchView(window.requireContext());
		searchView.setOnQueryTextListener(window);
		MenuItem item = menu.add(Menu.NONE, R.id.finder_search, Menu.NONE, R.string.finder_search);
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
		item.setActionView(searchView);
	}
}
