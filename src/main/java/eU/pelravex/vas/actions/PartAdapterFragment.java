/*
 * Base fragment that hands its layout id, content view and part adapter lifecycle to a
 * PartAdapterHolder created with the fragment. Subclasses attach or register PartAdapters. The
 * holder restores a pending part once the activity is created and detaches the part when the view
 * is destroyed.
 */
package eu.pelravex.vas.actions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrebex.android.toolkit.adapters.AdapterViewsProvider;
import com.dorrebex.android.toolkit.recyclerview.DiffComparators;
import com.dorrebex.android.toolkit.recyclerview.PartAdapter;
import com.dorrebex.android.toolkit.recyclerview.SimplePartAdapter;

import eu.pelravex.vas.impl.ViewLoaderFragment;

import ui.adapter.PartAdapterHolder;

public abstract class PartAdapterFragment extends ViewLoaderFragment {

	private PartAdapterHolder recyclerDelegate = new PartAdapterHolder(this);

	@Override
	protected final int getLayoutId() {
		// The layout id comes from the holder's getPriority, and the method is final, so
		// subclasses cannot choose their own layout.
		return recyclerDelegate.getPriority();
	}

	/**
	 * The new adapter is attached at once, not only registered, before it is returned.
	 */
	protected <E> SimplePartAdapter<E> createSimpleAdapter(AdapterViewsProvider<E> provider, DiffComparators<? super E> listeners) {
		SimplePartAdapter<E> recyclerAdapter = new SimplePartAdapter<>(provider, listeners);
		attachPartAdapter(recyclerAdapter);
		return recyclerAdapter;
	}

	protected void registerPartAdapter(PartAdapter adapter) {
		recyclerDelegate.registerPart(adapter);
	}

	protected void attachPartAdapter(PartAdapter adapter) {
		recyclerDelegate.attachPart(adapter);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		recyclerDelegate.restorePendingPart();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return recyclerDelegate.getContentView();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		recyclerDelegate.detachPart();
	}
}
