package unnamed;

import android.view.View;

/**
 * One row of a list: the layout it is shown with and how its data goes into that layout's views.
 */
public abstract class ListItemViewModel {

	public abstract int getLayoutId();

	public abstract void bind(View view);
}
