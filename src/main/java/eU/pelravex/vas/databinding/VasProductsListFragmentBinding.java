/*
 * Gives typed access to a layout whose FrameLayoutChildInCenter root contains a ListView. The
 * ListView uses the platform id android.R.id.list. inflate inflates the layout, optionally
 * attaches it and delegates to bind.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import eu.pelravex.vas.ui.widget.FrameLayoutChildInCenter;

public final class VasProductsListFragmentBinding implements ViewBinding {
    private final FrameLayoutChildInCenter root;

    public final ListView list;

    public static VasProductsListFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * Attaching is done by addView, not by the inflater, so true with a null parent throws
     * NullPointerException.
     */
    public static VasProductsListFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.productsListFragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    private VasProductsListFragmentBinding(FrameLayoutChildInCenter root, ListView list) {
        this.root = root;
        this.list = list;
    }

    @Override
    public FrameLayoutChildInCenter getRoot() {
        return root;
    }

    /**
     * The list is found by the platform id android.R.id.list, not by an app id, so the layout must
     * give the ListView that exact id. If it is missing, the message carries that id's resource
     * name.
     */
    public static VasProductsListFragmentBinding bind(View root) {
        int id = android.R.id.list;
        ListView list = (ListView) ViewBindings.findChildViewById(root, id);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        // The root must be a FrameLayoutChildInCenter, otherwise this cast throws
        // ClassCastException.
        return new VasProductsListFragmentBinding((FrameLayoutChildInCenter) root, list);
    }
}
