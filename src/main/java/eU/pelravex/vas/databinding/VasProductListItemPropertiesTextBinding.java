/*
 * Wraps a layout whose root is a single TextView, exposed as propertiesText. inflate passes the
 * inflated view to bind, which only checks it for null and casts it.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class VasProductListItemPropertiesTextBinding implements ViewBinding {
    private final TextView root;

    public final TextView propertiesText;

    public static VasProductListItemPropertiesTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * The view is attached by addView only when requested. A null parent combined with true throws
     * NullPointerException.
     */
    public static VasProductListItemPropertiesTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.productListItemPropertiesText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    private VasProductListItemPropertiesTextBinding(TextView root, TextView propertiesText) {
        this.root = root;
        this.propertiesText = propertiesText;
    }

    @Override
    public TextView getRoot() {
        return root;
    }

    /**
     * No child lookup takes place. propertiesText and getRoot are the same TextView, and a root
     * that is not a TextView raises ClassCastException.
     */
    public static VasProductListItemPropertiesTextBinding bind(View root) {
        if (root == null) {
            throw new NullPointerException("rootView");
        }

        return new VasProductListItemPropertiesTextBinding((TextView) root, (TextView) root);
    }
}
