/*
 * Binds layout StringIds.z, a card header with an icon, a title, an amount text, a subtitle and a
 * detail text. bind casts the root to CardView, then looks up the five children in the order T0,
 * a1, b1, c1, h1. It stops at the first one missing and throws a NullPointerException carrying
 * that id's resource name.
 */
package com.calnono.one.loans.ui.databinding;

import resources2.StringIds;
import resources2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.calnono.one.presentation.view.text.MutableAutoSizeTextView;

public final class ViewHeaderLoanDetailsBinding implements ViewBinding {
    private final CardView root;

    public final CardView card;
    public final ImageView icon;
    public final TextView titleText;
    /**
     * Typed as MutableAutoSizeTextView, so the view under b1 must be that class or the cast in
     * bind throws ClassCastException.
     */
    public final MutableAutoSizeTextView amountText;
    public final TextView subtitleText;
    public final TextView detailText;

    public static ViewHeaderLoanDetailsBinding inflate(LayoutInflater inflater) {
        return ViewHeaderLoanDetailsBinding.inflate(inflater, null, false);
    }
    public static ViewHeaderLoanDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added afterwards only when attachToParent is true; parent must
        // then be non-null.
        View view = inflater.inflate(StringIds.z, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private ViewHeaderLoanDetailsBinding(CardView root, CardView card, ImageView icon, TextView titleText, MutableAutoSizeTextView amountText, TextView subtitleText, TextView detailText) {
        this.root = root;
        this.card = card;
        this.icon = icon;
        this.titleText = titleText;
        this.amountText = amountText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }
    /**
     * The root is cast before any lookup, so a root that is not a CardView throws
     * ClassCastException even when every child exists.
     */
    public static ViewHeaderLoanDetailsBinding bind(View view) {
        // The root card is also exposed as the card field
        CardView card = (CardView) view;
        int id;
        id = ViewIds.T0;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = ViewIds.a1;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = ViewIds.b1;
                MutableAutoSizeTextView amountText = (MutableAutoSizeTextView) ViewBindings.findChildViewById(view, id);
                if (amountText != null) {
                    id = ViewIds.c1;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (subtitleText != null) {
                        id = ViewIds.h1;
                        TextView detailText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (detailText != null) {
                            return new ViewHeaderLoanDetailsBinding(card, card, icon, titleText, amountText, subtitleText, detailText);
                        }
                    }
                }
            }
        }
        // id holds the last id tried. For example, if T0, a1 and b1 resolve but c1 is absent, the
        // message names c1 and h1 is never searched.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
