/*
 * Static view helpers: adding a child with its own layout params when it has any, tying a label to
 * its target, and showing or hiding a text view by whether text is present, changing visibility
 * only when it differs.
 */
package ui.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import text.EditableTexts;

public final class ViewUtils {

    public static void addViewWithParams(View view, ViewGroup viewGroup) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            viewGroup.addView(view, layoutParams);
        } else {
            viewGroup.addView(view);
        }
    }

	/**
	 * Sets label target for specified label view and ensures that target can become a label's target (has id set)
	 */
	public static void setLabelTarget(TextView labelView, View target) {
		ensureId(target);
		labelView.setLabelFor(target.getId());
	}

	private static void ensureId(View target) {
		if (target.getId() == View.NO_ID) {
			// generateViewId gives an id that will not clash with those aapt assigns.
			target.setId(View.generateViewId());
		}
	}

	public static void setTextOrHide(TextView v, CharSequence s) {
		if (v != null) {
			if (EditableTexts.isNotEmpty(s)) {
				v.setText(s);
				setVisibilityIfChanged(v, View.VISIBLE);
			}
			else {
				// When s fails EditableTexts.isNotEmpty, the view is hidden but keeps its previous
				// text.
				setVisibilityIfChanged(v, View.GONE);
			}
		}
	}

	public static void setVisibilityIfChanged(final View view, final int visibility) {
		if (view != null && view.getVisibility() != visibility) {
			view.setVisibility(visibility);
		}
	}
}
