package unnamed;

import android.view.View;

/**
 * One row of a list: the layout it is shown with and how its data goes into that layout's views.
 */
public abstract class ListItemViewModel {

	public abstract int getLayoutId();

	public abstract void bind(View view);

	/**
	 * Whether the row answers a search for the query: a row that says nothing of it always does.
	 */
	public boolean matches(CharSequence query) {
		return true;
	}
}
