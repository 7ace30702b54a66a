package unnamed;

import android.content.Context;

import android.support.v7.widget.DividerItemDecoration;

/**
 * A line between the rows of a vertical list (the theme's list divider).
 */
public class DividerDecoration extends DividerItemDecoration {

	public DividerDecoration(Context context) {
		super(context, VERTICAL);
	}
}
