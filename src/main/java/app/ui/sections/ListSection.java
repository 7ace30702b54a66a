/*
 * A container section that also binds the standard android list view.
 */
package app.ui.sections;

import android.view.View;
import android.widget.ListView;

import java.util.List;

public class ListSection extends ContainerSection {

	private ListView listView;
	
	@Override
	public void bind(View root) {
		super.bind(root);
		listView = (ListView) root.findViewById(android.R.id.list);
	}

	@Override
	protected void collectViews(List<View> result) {
		super.collectViews(result);
		// Drops the empty view from the collected views; ListSectionController registers that view
		// as the list's empty view instead.
		result.remove(getEmptyView());
	}

	public ListView getListView() {
		return listView;
	}

}
