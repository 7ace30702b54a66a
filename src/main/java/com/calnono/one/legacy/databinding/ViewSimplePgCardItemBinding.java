/*
 * Binds the children of the view_simple_pg_card_item layout to typed, final fields. Both inflate
 * overloads inflate the layout, optionally attach it and call bind. bind looks up thirteen
 * children by card_ resource ids in a fixed order, casts the root to CardView partway through, and
 * either returns a binding or throws naming the first id it could not find. Root and cardView are
 * the same CardView.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.flame.components.view.text.TagView;

import es.landatec.apps.mobile.android.views.BlurTextView;

public final class ViewSimplePgCardItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; same object as cardView.
     */
    @NonNull
    private final CardView root;

    @NonNull
    public final BlurTextView amountBlur;

    @NonNull
    public final BlurTextView balanceBlur;

    @NonNull
    public final TextView label;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ConstraintLayout footer;

    @NonNull
    public final TextView detailLabel;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView detail;

    @NonNull
    public final TextView footnote;

    /**
     * Looked up first in bind, so a layout missing card_tag_container reports it before any other
     * id.
     */
    @NonNull
    public final LinearLayout tagContainer;

    /**
     * A TagView, not a TextView, so text and styling go through that component's own API.
     */
    @NonNull
    public final TagView tag;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    /**
     * Arguments are positional; six are TextViews, two ConstraintLayouts and two BlurTextViews, so
     * the call in bind must follow this parameter list exactly, since a swapped pair of the same
     * type still compiles.
     */
    private ViewSimplePgCardItemBinding(@NonNull CardView root, @NonNull BlurTextView amountBlur,
            @NonNull BlurTextView balanceBlur, @NonNull TextView label,
            @NonNull ConstraintLayout content, @NonNull ConstraintLayout footer,
            @NonNull TextView detailLabel, @NonNull CardView cardView, @NonNull ImageView icon,
            @NonNull TextView detail, @NonNull TextView footnote,
            @NonNull LinearLayout tagContainer, @NonNull TagView tag, @NonNull TextView title,
                                             @NonNull TextView subtitle) {
        this.root = root;
        this.tagContainer = tagContainer;
        this.title = title;
        this.tag = tag;
        this.subtitle = subtitle;
        this.content = content;
        this.amountBlur = amountBlur;
        this.label = label;
        this.footer = footer;
        this.icon = icon;
        this.cardView = cardView;
        this.balanceBlur = balanceBlur;
        this.detailLabel = detailLabel;
        this.detail = detail;
        this.footnote = footnote;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static ViewSimplePgCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSimplePgCardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so a non-null parent only supplies layout params;
        // attachToParent true adds the view by hand and needs a non-null parent.
        View root = inflater.inflate(LayoutIds.view_simple_pg_card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSimplePgCardItemBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error below.
        int id;
        // A null lookup breaks out with id still set to the id just tried. Example: if card_tag is
        // absent, tagContainer and title are found, id becomes card_tag, the lookup returns null,
        // and the message names card_tag.
        missingId: {
            id = ResourceIds.card_tag_container;
            LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
            if (tagContainer == null) break missingId;

            id = ResourceIds.card_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;

            id = ResourceIds.card_tag;
            TagView tag = ViewBindings.findChildViewById(rootView, id);
            if (tag == null) break missingId;

            id = ResourceIds.card_subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) break missingId;

            id = ResourceIds.card_content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) break missingId;

            id = ResourceIds.card_amount_blur;
            BlurTextView amountBlur = ViewBindings.findChildViewById(rootView, id);
            if (amountBlur == null) break missingId;

            id = ResourceIds.card_label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) break missingId;

            id = ResourceIds.card_footer;
            ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) break missingId;

            id = ResourceIds.card_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) break missingId;

            // Cast after nine lookups; a non-CardView root throws ClassCastException here, and the
            // four lookups after it still have to succeed.
            CardView cardView = (CardView) rootView;

            id = ResourceIds.card_balance_blur;
            BlurTextView balanceBlur = ViewBindings.findChildViewById(rootView, id);
            if (balanceBlur == null) break missingId;

            id = ResourceIds.card_detail_label;
            TextView detailLabel = ViewBindings.findChildViewById(rootView, id);
            if (detailLabel == null) break missingId;

            id = ResourceIds.card_detail;
            TextView detail = ViewBindings.findChildViewById(rootView, id);
            if (detail == null) break missingId;

            id = ResourceIds.card_footnote;
            TextView footnote = ViewBindings.findChildViewById(rootView, id);
            if (footnote == null) break missingId;

            // The cast rootView is passed for both root and cardView.
            return new ViewSimplePgCardItemBinding((CardView) rootView, amountBlur, balanceBlur,
                    label,content, footer, detailLabel, cardView, icon, detail, footnote,
                    tagContainer,tag,title,subtitle
                    );
        }
        // Reached only by a break; getResourceName gives the full name of the missing id for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
