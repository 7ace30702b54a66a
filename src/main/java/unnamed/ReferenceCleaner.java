package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

/**
 * Drops the references a destroyed window's views hold back to it: drawable callbacks and click
 * listeners, down the whole view tree, so the window can be collected.
 */
public final class ReferenceCleaner {

	private ReferenceCleaner() {
	}

	public static void clean(Object owner) {
		if (owner instanceof Activity) {
			Activity activity = (Activity) owner;
			if (activity.getWindow() != null) {
				clean(activity.getWindow().peekDecorView());
			}
		} else if (owner instanceof View) {
			cleanView((View) owner);
		}
	}

	private static void cleanView(View view) {
		Drawable background = view.getBackground();
		if (background != null) {
			background.setCallback(null);
		}
		// AdapterView does not accept a click listener, not even null.
		if (!(view instanceof AdapterView)) {
			view.setOnClickListener(null);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				cleanView(group.getChildAt(i));
			}
		}
	}
}
