/*
 * Section that, on bind, looks up the grid widget in the bound view and also holds a visibility
 * flag set by callers.
 */
package eu.pelravex.vas.productlist;

import android.view.View;
import android.widget.GridView;

import app.android.resource.WidgetIds;
import app.ui.sections.ListSection;

/**
 * Screen containing GridView.
 */
public class GridScreen extends ListSection {
	private boolean gridVisible;

	private GridView gridView;

	@Override
	public void bind(View v) {
		super.bind(v);
		// gridView is null until bind runs. The flag is only stored; it does not change the view.
		gridView = (GridView) v.findViewById(WidgetIds.grid);
	}

	public void setGridVisible(boolean gridVisible) {
		this.gridVisible = gridVisible;
	}

	public GridView getGridView() {
		return gridView;
	}

	public boolean isGridVisible() {
		return gridVisible;
	}

}
