/*
 * Base fragment that loads the multi-recycler layout and wires its RecyclerView to a
 * MultiRecyclerViewAdapter whose parts follow getPartOrder. initViews builds the adapter and
 * registry before subclasses fill in content, and getRegistry exposes that registry.
 */
package eu.pelravex.vas.actions;

import android.os.Bundle;

import com.dorrebex.android.toolkit.recyclerview.MultiRecyclerViewAdapter;

import eu.pelravex.vas.fragment.ScreenInitializer;
import eu.pelravex.vas.impl.ViewLoaderFragment;

import app.android.resource.LayoutIds2;
import app.android.resource.WidgetIds;

import ui.adapter.MultiPartRegistry;
import ui.adapter.PartRegistryOwner;

public abstract class MultiRecyclerFragment extends ViewLoaderFragment implements PartRegistryOwner {

	private MultiPartRegistry delegate;

	@Override protected int getLayoutId() { return LayoutIds2.multiRecyclerFragment; }

	@Override protected void initViews(ScreenInitializer initializer, Bundle savedInstanceState) {
		MultiRecyclerViewAdapter adapter = new MultiRecyclerViewAdapter();
		delegate = new MultiPartRegistry(adapter, getPartOrder());
		initializer.addRecyclerView(WidgetIds.recyclerView, adapter);
		// setupContent runs after the registry exists, so subclasses can register parts there;
		// before initViews runs, getRegistry returns null.
		setupContent(initializer);
	}

	protected abstract void setupContent(ScreenInitializer initializer);

	protected abstract java.lang.Iterable<String> getPartOrder();

	@Override
	public PartRegistry getRegistry() {
		return delegate;
	}
}
