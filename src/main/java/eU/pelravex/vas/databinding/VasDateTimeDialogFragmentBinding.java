/*
 * Wraps a layout whose root is a SaveStateScrollView. No child views are exposed, so the root is
 * the only reference the binding holds.
 */
package eu.pelravex.vas.databinding;

import resource.LayoutIds;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.vas.ui.widget.SaveStateScrollView;

public final class VasDateTimeDialogFragmentBinding implements ViewBinding {
    private final SaveStateScrollView rootView;

    public static VasDateTimeDialogFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null since addView is called on it.
     * Otherwise the parent only shapes the layout parameters during inflation.
     */
    public static VasDateTimeDialogFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.vas_date_time_dialog_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private VasDateTimeDialogFragmentBinding(SaveStateScrollView saveStateScrollView) {
        this.rootView = saveStateScrollView;
    }

    public static VasDateTimeDialogFragmentBinding bind(View view) {
        if (view != null) {
            // Nothing inside the root is looked up, so bind succeeds for any non-null
            // SaveStateScrollView.
            return new VasDateTimeDialogFragmentBinding((SaveStateScrollView) view);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public SaveStateScrollView getRoot() {
        return this.rootView;
    }
}
