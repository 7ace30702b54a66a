/*
 * Wraps an inflated suggested-transport row whose root is a FrameLayout, keeping a reference to
 * its one image view. inflate creates the row, and bind verifies that image before building the
 * binding.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class VasListItemSuggestedTransportBinding implements ViewBinding {
    public final ImageView image;
    private final FrameLayout root;

    public static VasListItemSuggestedTransportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * The row is inflated unattached so that bind searches the row itself. Adding it to parent
     * afterwards requires parent to be non-null.
     */
    public static VasListItemSuggestedTransportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root2 = inflater.inflate(LayoutIds.vas_list_item_suggested_transport, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    private VasListItemSuggestedTransportBinding(FrameLayout root2, ImageView image2) {
        this.root = root2;
        this.image = image2;
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }

    public static VasListItemSuggestedTransportBinding bind(View view) {
        // The image field comes from ViewIds.transportImage. A row without it throws, naming that
        // id, before the FrameLayout cast runs.
        int id = ViewIds.transportImage;
        ImageView image2 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (image2 != null) {
            return new VasListItemSuggestedTransportBinding((FrameLayout) view, image2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
