/*
 * Binds the unstyled container layout, a lone LinearLayout that serves as both the root and the
 * public layout field. Both inflate overloads end in bind, which throws NullPointerException with
 * the message rootView for a null argument and otherwise casts. A root of another type fails with
 * ClassCastException instead.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class VasDynamicFormContainerWithoutStyleBinding implements ViewBinding {
    public final LinearLayout layout;
    private final LinearLayout rootView;

    private VasDynamicFormContainerWithoutStyleBinding(LinearLayout rootView2, LinearLayout layout2) {
        this.rootView = rootView2;
        this.layout = layout2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static VasDynamicFormContainerWithoutStyleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasDynamicFormContainerWithoutStyleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Giving the parent while not attaching lets the inflater apply the container's layout
        // attributes as params for that parent type, and keeps the return value the container
        // itself.
        View root = inflater.inflate(LayoutIds2.vasDynamicFormContainerWithoutStyle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VasDynamicFormContainerWithoutStyleBinding bind(View rootView2) {
        if (rootView2 != null) {
            LinearLayout linearLayout = (LinearLayout) rootView2;
            return new VasDynamicFormContainerWithoutStyleBinding(linearLayout, linearLayout);
        }
        throw new NullPointerException("rootView");
    }
}
