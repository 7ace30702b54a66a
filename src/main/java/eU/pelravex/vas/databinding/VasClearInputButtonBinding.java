/*
 * Wraps a layout made of a single ImageView, which serves both as the root and as the image field.
 */
package eu.pelravex.vas.databinding;

import resource.LayoutIds;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class VasClearInputButtonBinding implements ViewBinding {
    private final ImageView rootView;

    public final ImageView image;

    public static VasClearInputButtonBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent, when given, is passed with attach false, so it only supplies layout parameters.
     * addView attaches the view only when attachToParent is true, and that case needs a non-null
     * viewGroup.
     */
    public static VasClearInputButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.vas_clear_input_button, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private VasClearInputButtonBinding(ImageView imageView, ImageView imageView2) {
        this.rootView = imageView;
        this.image = imageView2;
    }

    public static VasClearInputButtonBinding bind(View view) {
        // No children are looked up. A null view fails here with "rootView", and a root that is
        // not an ImageView fails the cast.
        if (view != null) {
            return new VasClearInputButtonBinding((ImageView) view, (ImageView) view);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public ImageView getRoot() {
        return this.rootView;
    }
}
