/*
 * Binds a list item whose root is a TickCheckConstrainedCard holding label, value and status text
 * views. inflate builds the tree from LayoutIds.itemSelveRiaAuthority and delegates to bind. bind
 * either fills every field or throws, so callers never see a partly filled binding. The card field
 * and getRoot return the same object.
 */
package com.calnono.one.pl.sendmoney.ui.databinding;

import resources.ViewIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.pl.ui.view.list.TickCheckConstrainedCard;

/**
 * card and rootView hold the same TickCheckConstrainedCard, because bind passes the cast root for
 * both.
 */
public final class ItemSelveRiaAuthorityBinding implements ViewBinding {
    @NonNull
    private final TickCheckConstrainedCard rootView;
    @NonNull
    public final TickCheckConstrainedCard card;

    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView statusText;

    @NonNull
    public static ItemSelveRiaAuthorityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attach is always false on the inflater call and is done by addView afterwards.
     * attachToParent true with a null parent throws NullPointerException.
     */
    public static ItemSelveRiaAuthorityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.itemSelveRiaAuthority, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemSelveRiaAuthorityBinding(@NonNull TickCheckConstrainedCard rootView,
                                            @NonNull TickCheckConstrainedCard card,
                                            @NonNull TextView labelText,
                                            @NonNull TextView valueText,
                                            @NonNull TextView statusText) {
        this.rootView = rootView;
        this.card = card;
        this.labelText = labelText;
        this.valueText = valueText;
        this.statusText = statusText;
    }

    @NonNull
    public static ItemSelveRiaAuthorityBinding bind(@NonNull View view) {
        int viewId = ViewIds.cylaRelLabelText;
        TextView labelText = ((TextView) ViewBindings.findChildViewById(view, viewId));
        if (labelText != null) {
            viewId = ViewIds.cylaRelValueText;
            TextView valueText = ((TextView) ViewBindings.findChildViewById(view, viewId));
            if (valueText != null) {
                TickCheckConstrainedCard card = ((TickCheckConstrainedCard) view);
                viewId = ViewIds.cylaRelStatusText;
                TextView statusText = ((TextView) ViewBindings.findChildViewById(view, viewId));
                if (statusText != null) {
                    return new ItemSelveRiaAuthorityBinding((TickCheckConstrainedCard) view,
                            card,
                            labelText,
                            valueText,
                            statusText);
                }
            }
        }
        // viewId here is the id of the lookup that returned null. For example, if only
        // cylaRelStatusText is missing, the message ends with that resource's name.
        String resource = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resource));
    }

    @NonNull
    @Override
    public TickCheckConstrainedCard getRoot() {
        return rootView;
    }
}
