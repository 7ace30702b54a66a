package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * Inflates a layout for a view that asked for data binding. The layouts carry no binding
 * expressions of their own, so the layout is inflated as it is; like a data binding inflate, the
 * result's root is the layout's own root view, also when it was attached to the parent.
 */
public final class BindingInflater {

	private BindingInflater() {
	}

	public static ViewBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
		final View root = inflater.inflate(layoutId, parent, false);
		if (attachToParent && parent != null) {
			parent.addView(root);
		}
		return new ViewBinding() {
			@Override
			public View getRoot() {
				return root;
			}
		};
	}
}
