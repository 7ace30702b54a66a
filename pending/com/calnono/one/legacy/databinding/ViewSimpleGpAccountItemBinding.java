/*
 * Binds the children of the view_simple_gp_account_item layout to typed, final fields so callers
 * can reach each view without their own lookups. Both inflate overloads inflate the layout,
 * optionally add it to a parent and pass the view to bind. bind looks up each required child by
 * resource id in a fixed order, casts the root to CardView, and either builds the binding or
 * throws naming the first id it could not find. A binding therefore only exists when every listed
 * child was found, and its root and cardView hold the same CardView.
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

public final class ViewSimpleGpAccountItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as the public cardView field, because bind passes
     * the cast rootView for both arguments.
     */
    @NonNull
    private final CardView root;

    @NonNull
    public final BlurTextView amountBlur;

    @NonNull
    public final BlurTextView balanceBlur;

    /**
     * Same instance as root, exposed as a public field while root stays behind getRoot.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final TextView detail;

    @NonNull
    public final ConstraintLayout footer;

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @NonNull
    public final RealTimeOfferView offerView;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView value;
    @NonNull
    public final TextView offerTitle;
    @NonNull
    public final TextView offerDescription;
    /**
     * Looked up first in bind, under gp_title_blur, so a layout missing it reports that id before
     * any other.
     */
    @NonNull
    public final BlurTextView titleBlur;

    /**
     * Arguments are positional, and six share the TextView type while three are ConstraintLayouts
     * and three BlurTextViews, so a swapped pair in the call from bind would still compile; that
     * call must follow this parameter order, not the order of the lookups.
     */
    private ViewSimpleGpAccountItemBinding(@NonNull CardView root, @NonNull BlurTextView amountBlur,
            @NonNull BlurTextView balanceBlur, @NonNull CardView cardView,
            @NonNull ConstraintLayout content, @NonNull TextView detail,
            @NonNull ConstraintLayout footer, @NonNull ConstraintLayout header,
                                               @NonNull ImageView icon, @NonNull TextView label,
            @NonNull RealTimeOfferView offerView, @NonNull TextView subtitle,
                                               @NonNull TextView value, @NonNull TextView offerTitle,
                                               @NonNull TextView offerDescription, @NonNull BlurTextView titleBlur) {
        this.root = root;
        this.titleBlur = titleBlur;
        this.subtitle = subtitle;
        this.detail = detail;
        this.header = header;
        this.content = content;
        this.footer = footer;
        this.offerView = offerView;
        this.offerTitle = offerTitle;
        this.offerDescription = offerDescription;
        this.amountBlur = amountBlur;
        this.balanceBlur = balanceBlur;
        this.cardView = cardView;
        this.icon = icon;
        this.label = label;
        this.value = value;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static ViewSimpleGpAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSimpleGpAccountItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets attachToRoot false, so a non-null parent only supplies layout
        // params; attaching is done by hand below. When attachToParent is true, parent is
        // dereferenced and must be non-null.
        View root = inflater.inflate(LayoutIds.view_simple_gp_account_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view is attached, so a missing child throws after the root has
        // already been added to parent.
        return bind(root);
    }

    @NonNull
    public static ViewSimpleGpAccountItemBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error below.
        int id;
        // Each failed lookup leaves the labeled block by break, and id still holds the id of the
        // lookup that just ran. Example: if gp_subtitle is absent, titleBlur is found, id becomes
        // gp_subtitle, findChildViewById returns null, and the break carries gp_subtitle to the
        // error code after the block.
        missingId: {
            id = ResourceIds.gp_title_blur;
            BlurTextView titleBlur = ViewBindings.findChildViewById(rootView, id);
            if (titleBlur == null) break missingId;
            id = ResourceIds.gp_subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) break missingId;
            id = ResourceIds.gp_detail;
            TextView detail = ViewBindings.findChildViewById(rootView, id);
            if (detail == null) break missingId;
            id = ResourceIds.gp_header;
            ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) break missingId;
            id = ResourceIds.gp_content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) break missingId;
            id = ResourceIds.gp_footer;
            ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) break missingId;
            id = ResourceIds.gp_offer_view;
            RealTimeOfferView offerView = ViewBindings.findChildViewById(rootView, id);
            if (offerView == null) break missingId;
            id = ResourceIds.gp_offer_title;
            TextView offerTitle = ViewBindings.findChildViewById(rootView, id);
            if (offerTitle == null) break missingId;
            id = ResourceIds.gp_offer_description;
            TextView offerDescription = ViewBindings.findChildViewById(rootView, id);
            if (offerDescription == null) break missingId;
            id = ResourceIds.gp_amount_blur;
            BlurTextView amountBlur = ViewBindings.findChildViewById(rootView, id);
            if (amountBlur == null) break missingId;
            id = ResourceIds.gp_balance_blur;
            BlurTextView balanceBlur = ViewBindings.findChildViewById(rootView, id);
            if (balanceBlur == null) break missingId;
            // The root is cast, not looked up; a root that is not a CardView throws
            // ClassCastException here, only after the eleven lookups above have succeeded.
            CardView cardView = (CardView) rootView;

            id = ResourceIds.gp_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) break missingId;

            id = ResourceIds.gp_label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) break missingId;

            id = ResourceIds.gp_value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) break missingId;

            // rootView is cast again for the root argument, so root and cardView end up as the
            // same instance.
            return new ViewSimpleGpAccountItemBinding((CardView) rootView, amountBlur, balanceBlur,
                    cardView, content, detail, footer, header, icon, label, offerView, subtitle,
                    value,offerTitle,offerDescription,titleBlur);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message, and the failure surfaces as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
