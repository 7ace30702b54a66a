/*
 * Holds the two image views of an inflated ticket list row inside a LinearLayout root. inflate
 * loads the row and passes its root to bind, which needs both images to exist before it builds the
 * binding.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;
import app.android.resource.WidgetIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class VasListItemProductsListTicketBinding implements ViewBinding {
    public final ImageView image1;
    public final ImageView image2;
    private final LinearLayout root;

    public static VasListItemProductsListTicketBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * Passing false to the inflater keeps the returned view as the row itself. Adding it to parent
     * afterwards requires a non-null parent.
     */
    public static VasListItemProductsListTicketBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root2 = inflater.inflate(LayoutIds.vas_list_item_products_list_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    private VasListItemProductsListTicketBinding(LinearLayout root2, ImageView image12, ImageView image22) {
        this.root = root2;
        this.image1 = image12;
        this.image2 = image22;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static VasListItemProductsListTicketBinding bind(View view) {
        // The first id comes from WidgetIds and the second from ViewIds; both are searched under
        // the same row view. If image1 is missing, the message names the WidgetIds entry and
        // image2 is not checked.
        int id = WidgetIds.image1;
        ImageView image12 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (image12 != null) {
            int id2 = ViewIds.image2;
            ImageView image22 = (ImageView) ViewBindings.findChildViewById(view, id2);
            if (image22 != null) {
                return new VasListItemProductsListTicketBinding((LinearLayout) view, image12, image22);
            }
            id = id2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
