/*
 * Binds the children of the view_simple_pg_generic_product_item layout to typed, final fields.
 * Both inflate overloads inflate the layout, optionally attach it and call bind. bind casts the
 * root to CardView first, then looks up thirteen children in a fixed order, and either returns a
 * binding or throws naming the first id it could not find. Most ids use product_ constants, while
 * content and value use item_content and item_value, the same constants the insurance protection
 * binding uses.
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

import com.calnono.flame.components.view.text.TagView;

import es.landatec.apps.mobile.android.views.BlurTextView;

public final class ViewSimplePgGenericProductItemBinding implements ViewBinding {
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
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final TagView tag;

    @NonNull
    public final TextView value;
    /**
     * A third BlurTextView, bound from product_secondary_amount, alongside amountBlur and
     * balanceBlur.
     */
    @NonNull
    public final BlurTextView secondaryAmount;

    /**
     * Parameter order follows the lookup order in bind, with root and cardView first; several
     * parameters share TextView, BlurTextView or ConstraintLayout, so a swapped pair still
     * compiles.
     */
    private ViewSimplePgGenericProductItemBinding(@NonNull CardView root,
            @NonNull CardView cardView, @NonNull ConstraintLayout header,
            @NonNull TextView title, @NonNull BlurTextView amountBlur,
            @NonNull ImageView icon, @NonNull ConstraintLayout content,
            @NonNull TextView subtitle, @NonNull BlurTextView balanceBlur, @NonNull TextView label,
            @NonNull ConstraintLayout footer, @NonNull TextView detail,
            @NonNull BlurTextView secondaryAmount, @NonNull TagView tag,@NonNull TextView value) {
        this.root = root;
        this.cardView = cardView;
        this.header = header;
        this.title = title;
        this.amountBlur = amountBlur;
        this.icon = icon;
        this.content = content;
        this.subtitle = subtitle;
        this.balanceBlur = balanceBlur;
        this.label = label;
        this.footer = footer;
        this.detail = detail;
        this.secondaryAmount = secondaryAmount;
        this.tag = tag;
        this.value = value;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static ViewSimplePgGenericProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSimplePgGenericProductItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so parent only supplies layout params; attachToParent true
        // adds the view by hand and needs a non-null parent.
        View root = inflater.inflate(LayoutIds.view_simple_pg_generic_product_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSimplePgGenericProductItemBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error below.
        int id;
        // Each null lookup breaks out with id still holding the id just tried. Example: if
        // product_icon is absent, header, title and amountBlur are found, id becomes product_icon,
        // the lookup returns null, and the message names product_icon.
        missingId: {
            // Cast before any lookup, so a root that is not a CardView throws ClassCastException
            // before any missing-view check.
            CardView cardView = (CardView) rootView;

            id = ResourceIds.product_header;
            ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) break missingId;

            id = ResourceIds.product_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;

            id = ResourceIds.product_amount_blur;
            BlurTextView amountBlur = ViewBindings.findChildViewById(rootView, id);
            if (amountBlur == null) break missingId;

            id = ResourceIds.product_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) break missingId;

            // Uses the shared item_content id, not a product_ one, so the layout must give this
            // ConstraintLayout that id.
            id = ResourceIds.item_content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) break missingId;

            id = ResourceIds.product_subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) break missingId;

            id = ResourceIds.product_balance_blur;
            BlurTextView balanceBlur = ViewBindings.findChildViewById(rootView, id);
            if (balanceBlur == null) break missingId;

            id = ResourceIds.product_label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) break missingId;

            id = ResourceIds.product_footer;
            ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) break missingId;

            id = ResourceIds.product_detail;
            TextView detail = ViewBindings.findChildViewById(rootView, id);
            if (detail == null) break missingId;

            id = ResourceIds.product_secondary_amount;
            BlurTextView secondaryAmount = ViewBindings.findChildViewById(rootView, id);
            if (secondaryAmount == null) break missingId;

            id = ResourceIds.product_tag;
            TagView tag = ViewBindings.findChildViewById(rootView, id);
            if (tag == null) break missingId;

            // Also a shared item_ id; a value view under any other id is reported as missing
            // item_value.
            id = ResourceIds.item_value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) break missingId;

            // The cast rootView fills both root and cardView, so they are one instance.
            return new ViewSimplePgGenericProductItemBinding((CardView) rootView, cardView, header,
                    title,amountBlur, icon, content, subtitle, balanceBlur, label, footer,
                    detail, secondaryAmount, tag,value
                    );
        }
        // Reached only by a break; the numeric id becomes its full resource name in the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
