/*
 * Binds a hotel product list row whose root is a RelativeLayout, exposing a title, a LinearLayout
 * named ly and a nested VasProductBuyButtonBinding for the buy button. inflate hands the row root
 * to bind. bind finds the buy-button container and builds its nested binding before checking the
 * remaining views.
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

import eu.pelravex.vas.databinding.VasProductBuyButtonBinding;

public final class VasListItemProductHotelBinding implements ViewBinding {
    public final VasProductBuyButtonBinding buyButton;
    /**
     * Refers to the same RelativeLayout object as root, since bind passes the row view for both;
     * content and getRoot return one view.
     */
    public final RelativeLayout content;
    public final LinearLayout ly;
    private final RelativeLayout root;
    public final TextView title;

    public static VasListItemProductHotelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * The row is inflated unattached so that bind receives the row itself; parent must be non-null
     * when attachToParent is true.
     */
    public static VasListItemProductHotelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root2 = inflater.inflate(LayoutIds.vas_list_item_product_hotel, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    private VasListItemProductHotelBinding(RelativeLayout root2, RelativeLayout main, VasProductBuyButtonBinding buyButton2, TextView title2, LinearLayout text) {
        this.root = root2;
        this.content = main;
        this.buyButton = buyButton2;
        this.title = title2;
        this.ly = text;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }

    /**
     * The cast to RelativeLayout happens first, so a root of another type fails before any child
     * lookup.
     */
    public static VasListItemProductHotelBinding bind(View view) {
        RelativeLayout relativeLayout = (RelativeLayout) view;
        int id = ViewIds.buy_button_container;
        View buyButtonView = ViewBindings.findChildViewById(view, id);
        if (buyButtonView != null) {
            // The nested binding is built as soon as the container exists. Any failure inside
            // VasProductBuyButtonBinding.bind surfaces before productTitle or ly is checked.
            VasProductBuyButtonBinding buyButton2 = VasProductBuyButtonBinding.bind(buyButtonView);
            int id2 = ViewIds.productTitle;
            TextView title2 = (TextView) ViewBindings.findChildViewById(view, id2);
            if (title2 != null) {
                int id3 = ViewIds.ly;
                LinearLayout text = (LinearLayout) ViewBindings.findChildViewById(view, id3);
                if (text != null) {
                    return new VasListItemProductHotelBinding(relativeLayout, relativeLayout, buyButton2, title2, text);
                }
                id = id3;
            } else {
                id = id2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
