/*
 * Wraps a layout whose root is a single ImageView, exposed as indicationImage. inflate delegates
 * to bind, which checks the root for null and casts it.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class VasPromotedProductIndicationBinding implements ViewBinding {
    private final ImageView root;

    public final ImageView indicationImage;

    public static VasPromotedProductIndicationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * Attaching happens through addView after a detached inflate, so true with a null parent
     * throws NullPointerException.
     */
    public static VasPromotedProductIndicationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.promotedProductIndication, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    private VasPromotedProductIndicationBinding(ImageView root, ImageView indicationImage) {
        this.root = root;
        this.indicationImage = indicationImage;
    }

    @Override
    public ImageView getRoot() {
        return root;
    }

    /**
     * No child lookup takes place. indicationImage and getRoot return the same ImageView, and any
     * other root type raises ClassCastException.
     */
    public static VasPromotedProductIndicationBinding bind(View root) {
        if (root == null) {
            throw new NullPointerException("rootView");
        }

        return new VasPromotedProductIndicationBinding((ImageView) root, (ImageView) root);
    }
}
