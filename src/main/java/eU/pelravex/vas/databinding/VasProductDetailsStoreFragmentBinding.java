/*
 * Gives typed access to a layout whose root is a SaveStateScrollView containing an empty view, a
 * content LinearLayout and a footer view. inflate builds the view tree without attaching it, adds
 * it to the parent when asked, then passes it to bind. bind looks up the three children and
 * returns the binding only if all of them exist.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import eu.pelravex.vas.ui.widget.SaveStateScrollView;

public final class VasProductDetailsStoreFragmentBinding implements ViewBinding {
    private final SaveStateScrollView root;

    public final View emptyView;

    public final LinearLayout contentLayout;

    public final View footerView;

    public static VasProductDetailsStoreFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * The inflater gets attachToParent false, so the parent only supplies layout parameters, and
     * the explicit addView does the attaching. Passing true with a null parent throws
     * NullPointerException at addView.
     */
    public static VasProductDetailsStoreFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.productDetailsStoreFragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    private VasProductDetailsStoreFragmentBinding(SaveStateScrollView root, View emptyView, LinearLayout contentLayout, View footerView) {
        this.root = root;
        this.emptyView = emptyView;
        this.contentLayout = contentLayout;
        this.footerView = footerView;
    }

    @Override
    public SaveStateScrollView getRoot() {
        return root;
    }

    /**
     * Lookups run in a fixed order: empty view, content layout, footer. id always holds the id of
     * the latest lookup, so the exception names the first view that is missing. If the content
     * layout is absent, for example, the footer is never searched and the message carries the
     * content layout's resource name.
     */
    public static VasProductDetailsStoreFragmentBinding bind(View root) {
        // Any missing view leaves the block and ends in the exception below.
        int id;
        missingId: {
            id = WidgetIds.storeEmptyView;
            View emptyView = ViewBindings.findChildViewById(root, id);
            if (emptyView == null) {
                break missingId;
            }

            id = WidgetIds.storeContentLayout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = WidgetIds.storeFooterView;
            View footerView = ViewBindings.findChildViewById(root, id);
            if (footerView == null) {
                break missingId;
            }

            // The root is cast to SaveStateScrollView only after all three children are found, so
            // a root of the wrong type shows up here as ClassCastException.
            return new VasProductDetailsStoreFragmentBinding((SaveStateScrollView) root, emptyView, contentLayout, footerView);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
