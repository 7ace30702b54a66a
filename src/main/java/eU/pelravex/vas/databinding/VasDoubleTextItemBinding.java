/*
 * Binds a layout that is a single LinearLayout with no required children. bind only checks the
 * argument for null and casts it, then stores that one view as both rootView and the public layout
 * field, so callers can add or read children through either. No ID lookup happens, so a layout
 * whose root is a different ViewGroup fails at the cast rather than with a missing-view message.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class VasDoubleTextItemBinding implements ViewBinding {
    public final LinearLayout layout;
    private final LinearLayout rootView;

    private VasDoubleTextItemBinding(LinearLayout rootView2, LinearLayout layout2) {
        this.rootView = rootView2;
        this.layout = layout2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static VasDoubleTextItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasDoubleTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.vasDoubleTextItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VasDoubleTextItemBinding bind(View rootView2) {
        if (rootView2 != null) {
            LinearLayout linearLayout = (LinearLayout) rootView2;
            return new VasDoubleTextItemBinding(linearLayout, linearLayout);
        }
        throw new NullPointerException("rootView");
    }
}
