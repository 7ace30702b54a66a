/*
 * Binds a suggested shop product row with a ConstraintLayout root, holding the LinearLayout
 * bottomText and a DynamicImageView image. inflate loads the row and passes its root to bind. bind
 * looks up both children, and only then casts the root and builds the binding.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import eu.pelravex.vas.ui.image.DynamicImageView;

public final class VasListItemSuggestedShopProductBinding implements ViewBinding {
    public final LinearLayout bottomText;
    public final DynamicImageView image;
    private final ConstraintLayout root;

    public static VasListItemSuggestedShopProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * Attaching is left to this method rather than the inflater, so the returned view stays the
     * row root. parent must be non-null when attachToParent is true.
     */
    public static VasListItemSuggestedShopProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root2 = inflater.inflate(LayoutIds.vas_list_item_suggested_shop_product, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    private VasListItemSuggestedShopProductBinding(ConstraintLayout root2, LinearLayout bottomText2, DynamicImageView image2) {
        this.root = root2;
        this.bottomText = bottomText2;
        this.image = image2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static VasListItemSuggestedShopProductBinding bind(View view) {
        int id = ViewIds.bottomText;
        LinearLayout bottomText2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (bottomText2 != null) {
            // The image field is filled from ViewIds.productImage. If it is missing after
            // bottomText was found, id is switched to it so the message names the image.
            int id2 = ViewIds.productImage;
            DynamicImageView image2 = (DynamicImageView) ViewBindings.findChildViewById(view, id2);
            if (image2 != null) {
                return new VasListItemSuggestedShopProductBinding((ConstraintLayout) view, bottomText2, image2);
            }
            id = id2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
