package eu.pelravex.vas.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.fragments.HostInfo;
import app.view2.ConstantProvider;
import app.view2.LazyViewProvider;
import app.view2.ViewProviders;

import eu.pelravex.vas.functional.LazySupplier;

import kotlin.jvm.functions.Function0;

/**
 * Fragment that injects content into activity layout
 */
public abstract class BaseActivityViewFragment extends ViewLoaderFragment {

	/**
	 * Walks up the parent fragments to the first one that has a view. If no parent has a view, the
	 * activity is searched.
	 */
	private Function0<View> findParentView(Fragment f, int viewId) {
		Fragment parent = f.getParentFragment();
		if (parent != null) {
			if (parent.getView() != null) {
				return ViewProviders.identifiedProvider(viewId, new ConstantProvider<>(parent.getView()));
			} else {
				return findParentView(parent, viewId);
			}
		} else {
			return ViewProviders.activityProvider(viewId, this.getActivity());
		}
	}

	protected static <F extends BaseActivityViewFragment> F resolveManaged(int viewId, HostInfo<F> fi) {
		// Stores the managed view id in the fragment's arguments, where getViewProvider reads it.
		return fi.withArgument("BaseActivityViewFragment.managedViewId", viewId).build();
	}

	/**
	 * @param viewId id of the managed view
	 * @param f 	fragment to set the managed view id on
	 */
	protected static <F extends BaseActivityViewFragment> F getManaged(int viewId, F f) {
		return resolveManaged(viewId, FragmentBase.hostInfoOf(f));
	}


	@Override
	protected final int getLayoutId() {
		// No layout and no view of its own. Content goes into the view found by the managed id.
		return 0;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	/**
	 * Finds the view of specified id in the first parent fragment that has a view, or in the activity.
	 * @param viewId	identifier of view to find
	 */
	private View resolveView(int viewId) {
		return findParentView(this, viewId).invoke();
	}

	/**
	 * @return lazy provider of the managed view
	 */
	@Override
	protected Function0<View> getViewProvider() {
		// The arguments must be present, or this throws. If the id was never set through
		// resolveManaged or getManaged, the lookup uses 0.
		int id = this.getArguments().getInt("BaseActivityViewFragment.managedViewId");
		// The view is resolved on first use, not here, because parent views may not exist yet.
		return new LazyViewProvider<>(LazySupplier.of(() -> resolveView(id)));
	}
}
