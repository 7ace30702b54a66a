package unnamed;

import android.database.DataSetObserver;
import android.widget.BaseAdapter;

import eu.pelravex.form.tile.FlowTilesView;

/**
 * Rebuilds a FlowTilesView's tiles from its adapter whenever the adapter's data changes or is invalidated.
 */
public class FlowTilesDataObserver extends DataSetObserver {

	private final FlowTilesView view;

	public FlowTilesDataObserver(FlowTilesView view) {
		this.view = view;
	}

	@Override
	public void onChanged() {
		view.removeAllViews();
		BaseAdapter adapter = FlowTilesView.getAdapter(view);
		for (int i = 0; i < adapter.getCount(); i++) {
			view.addTile(adapter.getView(i, null, view));
		}
	}

	@Override
	public void onInvalidated() {
		onChanged();
	}
}
