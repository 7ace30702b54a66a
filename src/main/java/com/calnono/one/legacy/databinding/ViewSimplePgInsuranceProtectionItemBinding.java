/*
 * Binds the children of the view_simple_pg_insurance_protection_item layout to typed, final
 * fields. Both inflate overloads inflate the layout, optionally attach it and call bind. bind
 * looks up five children by id, casts the root to CardView after the first three, and either
 * returns a binding or throws naming the first id it could not find. Root and cardView are the
 * same CardView.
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

public final class ViewSimplePgInsuranceProtectionItemBinding implements ViewBinding {
    @NonNull
    private final CardView root;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView value;

    /**
     * Parameter order follows the lookup order in bind, with cardView where the cast happens;
     * three parameters are TextViews, so a swapped pair would still compile.
     */
    private ViewSimplePgInsuranceProtectionItemBinding(@NonNull CardView root,
            @NonNull ImageView icon, @NonNull TextView title,
            @NonNull TextView subtitle, @NonNull CardView cardView,
                                                       @NonNull ConstraintLayout content,
                                                       @NonNull TextView value) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.cardView = cardView;
        this.content = content;
        this.value = value;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static ViewSimplePgInsuranceProtectionItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSimplePgInsuranceProtectionItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so parent only supplies layout params; attachToParent true
        // adds the view by hand and needs a non-null parent.
        View root = inflater.inflate(LayoutIds.view_simple_pg_insurance_protection_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSimplePgInsuranceProtectionItemBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error below.
        int id;
        // A null lookup breaks out with id still set to the id just tried. Example: if
        // insurance_subtitle is absent, icon and title are found, id becomes insurance_subtitle,
        // and the message names it.
        missingId: {
            id = ResourceIds.insurance_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) break missingId;

            id = ResourceIds.insurance_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;

            id = ResourceIds.insurance_subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) break missingId;

            // Cast after three lookups; a root that is not a CardView throws ClassCastException
            // here, before item_content is checked.
            CardView cardView = (CardView) rootView;

            // item_content and item_value are the same constants the generic product binding uses,
            // not insurance_ ids.
            id = ResourceIds.item_content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) break missingId;

            id = ResourceIds.item_value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) break missingId;

            return new ViewSimplePgInsuranceProtectionItemBinding((CardView) rootView, icon, title,
                    subtitle, cardView, content,value);
        }
        // Reached only by a break; the id is turned into its full resource name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
