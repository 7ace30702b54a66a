/*
 * Wraps one inflated order-history list row and keeps typed references to its image, inner
 * RelativeLayout and text views. Either inflate call loads the row layout and passes the new root
 * to bind, which looks up every required child by id and builds the binding through the private
 * constructor. bind can also be called directly on a row that was inflated elsewhere. Once built,
 * the references never change, and getRoot returns the LinearLayout the row starts from.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.pelravex.vas.ui.image.DynamicImageView;

public final class VasListItemGlobalOrderHistoryBinding implements ViewBinding {
    private final LinearLayout root;
    public final DynamicImageView image;
    public final RelativeLayout layout;
    public final TextView text;

    public static VasListItemGlobalOrderHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * Passes false to the inflater so it returns the row's own root rather than the parent, then
     * adds that root by hand. parent must be non-null when attachToParent is true, since addView
     * is called on it.
     */
    public static VasListItemGlobalOrderHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.vas_list_item_global_order_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private VasListItemGlobalOrderHistoryBinding(LinearLayout root, DynamicImageView image2, RelativeLayout layout2, TextView text2) {
        this.root = root;
        this.image = image2;
        this.layout = layout2;
        this.text = text2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    /**
     * Checks image, then layout, then text. On the first miss, id holds that view's id, so the
     * exception names it: a row lacking only text reports ViewIds.text.
     */
    public static VasListItemGlobalOrderHistoryBinding bind(View view) {
        int id = ViewIds.image;
        DynamicImageView image2 = (DynamicImageView) ViewBindings.findChildViewById(view, id);
        if (image2 != null) {
            int id2 = ViewIds.layout;
            RelativeLayout layout2 = (RelativeLayout) ViewBindings.findChildViewById(view, id2);
            if (layout2 != null) {
                int id3 = ViewIds.text;
                TextView text2 = (TextView) ViewBindings.findChildViewById(view, id3);
                if (text2 != null) {
                    return new VasListItemGlobalOrderHistoryBinding((LinearLayout) view, image2, layout2, text2);
                }
                id = id3;
            } else {
                id = id2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
