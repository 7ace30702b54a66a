package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import pl.britero.britero24.ui.selveria.list.GeneralListFragment;

/**
 * Narrows the list window's rows to those answering the text typed in its search field.
 */
public class SearchTextWatcher implements TextWatcher {

	private final GeneralListFragment window;

	public SearchTextWatcher(GeneralListFragment window) {
		this.window = window;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		GeneralListFragment.getAdapter(window).getFilter().filter(s);
	}
}
