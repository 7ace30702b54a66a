/*
 * Binds the children of the view_simple_gp_stock_account_item layout to typed, final fields. Both
 * inflate overloads inflate the layout, optionally attach it and hand it to bind. bind runs nine
 * lookups by resource id in a fixed order, casts the root to CardView, and either returns a
 * binding or throws naming the first id it could not find. Most ids are the same gp_ constants
 * used by the gp account item binding, but some map to differently named fields here.
 */
package com.calnono.one.legacy.databinding;

import app.resids.ResourceIds;
import app.resids.LayoutIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.lanvodex.ui.RealTimeOfferView;

import es.landatec.apps.mobile.android.views.BlurTextView;

public final class ViewSimpleGpStockAccountItemBinding implements ViewBinding {
    @NonNull
    private final CardView root;

    /**
     * Bound from the gp_header id rather than a content id, so any change to the gp_header view in
     * the layout reaches this field.
     */
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView detail;

    /**
     * Holds the gp_stock_icon view; the gp_icon view is exposed here as logo instead.
     */
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final RealTimeOfferView offerView;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView value;

    @NonNull
    public final BlurTextView titleBlur;

    /**
     * Arguments are positional; four are TextViews and two ImageViews, so icon and logo or any two
     * text fields could be swapped at the call in bind without a compile error.
     */
    private ViewSimpleGpStockAccountItemBinding(@NonNull CardView root,
            @NonNull BlurTextView titleBlur, @NonNull ImageView icon,@NonNull TextView subtitle,
                                                @NonNull TextView detail,@NonNull ConstraintLayout content,
                                                @NonNull RealTimeOfferView offerView,
            @NonNull CardView cardView, @NonNull ImageView logo,
                                                @NonNull TextView label,@NonNull TextView value) {
        this.root = root;
        this.titleBlur = titleBlur;
        this.icon = icon;
        this.subtitle = subtitle;
        this.detail = detail;
        this.content = content;
        this.offerView = offerView;
        this.cardView = cardView;
        this.logo = logo;
        this.label = label;
        this.value = value;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static ViewSimpleGpStockAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSimpleGpStockAccountItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params because attachToRoot is false; attaching happens by
        // hand below, and attachToParent true requires a non-null parent.
        final View root = inflater.inflate(LayoutIds.view_simple_gp_stock_account_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSimpleGpStockAccountItemBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error below.
        int id;
        // id always holds the id of the last attempted lookup when a break leaves the block.
        // Example: if gp_stock_icon is absent, titleBlur is found, id becomes gp_stock_icon, the
        // lookup returns null, and the message names gp_stock_icon.
        missingId: {
            id = ResourceIds.gp_title_blur;
            BlurTextView titleBlur = ViewBindings.findChildViewById(rootView, id);
            if (titleBlur == null) break missingId;

            id = ResourceIds.gp_stock_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) break missingId;

            id = ResourceIds.gp_subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) break missingId;

            id = ResourceIds.gp_detail;
            TextView detail = ViewBindings.findChildViewById(rootView, id);
            if (detail == null) break missingId;

            id = ResourceIds.gp_header;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) break missingId;

            id = ResourceIds.gp_offer_view;
            RealTimeOfferView offerView = ViewBindings.findChildViewById(rootView, id);
            if (offerView == null) break missingId;

            // Cast after six successful lookups; a root that is not a CardView throws
            // ClassCastException here instead of the missing-view error.
            CardView cardView = (CardView) rootView;

            id = ResourceIds.gp_icon;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) break missingId;

            id = ResourceIds.gp_label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) break missingId;

            id = ResourceIds.gp_value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) break missingId;

            // The cast rootView fills both root and cardView, so they are one instance.
            return new ViewSimpleGpStockAccountItemBinding((CardView) rootView,titleBlur, icon,
                    subtitle,detail,content, offerView,cardView, logo,label,value
                    );
        }
        // Only reached by a break; the id is turned into its full resource name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
