/*
 * Binds a styled container layout whose root LinearLayout is also its only bound view. bind does
 * no ID lookup: a null argument throws NullPointerException with the message rootView. Anything
 * else is cast to LinearLayout and stored as both rootView and layout, so adding children through
 * layout changes the tree returned by getRoot.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class VasDynamicFormContainerWithStyleBinding implements ViewBinding {
    public final LinearLayout layout;
    private final LinearLayout rootView;

    private VasDynamicFormContainerWithStyleBinding(LinearLayout rootView2, LinearLayout layout2) {
        this.rootView = rootView2;
        this.layout = layout2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static VasDynamicFormContainerWithStyleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasDynamicFormContainerWithStyleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is not attached here; a true attachToParent adds it below and then needs a
        // non-null parent.
        View root = inflater.inflate(LayoutIds2.vasDynamicFormContainerWithStyle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VasDynamicFormContainerWithStyleBinding bind(View rootView2) {
        if (rootView2 != null) {
            LinearLayout linearLayout = (LinearLayout) rootView2;
            return new VasDynamicFormContainerWithStyleBinding(linearLayout, linearLayout);
        }
        throw new NullPointerException("rootView");
    }
}
