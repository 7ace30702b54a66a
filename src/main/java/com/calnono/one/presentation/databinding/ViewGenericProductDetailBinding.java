/*
 * Inflates the LayoutIds.viewGenericProductDetail layout, or wraps an inflated view, and holds its
 * root LinearLayout plus seven children as final fields. Both inflate overloads end in bind, which
 * runs seven lookups in a fixed order and builds the binding only when all of them succeed. The
 * footer is not looked up: bind reuses the root for it, so rootView and footerContainer are one
 * object.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnono.one.presentation.view.text.MutableAutoSizeTextView;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewGenericProductDetailBinding implements ViewBinding {
    /**
     * The same object as footerContainer, since bind passes the cast root for both; a change made
     * through either field affects one view.
     */
    private final LinearLayout rootView;

    public final LinearLayout amountContainer;

    public final TextView amountTitleTextView;

    public final TextView availableAmountTextView;

    public final LinearLayout detailsContainer;

    public final MutableAutoSizeTextView availableAmount;

    public final TextView availableAmountIban;

    public final ImageView bankLogoImageView;

    public final LinearLayout footerContainer;

    private ViewGenericProductDetailBinding(LinearLayout rootView,
                                            LinearLayout amountContainer, TextView amountTitleTextView,
                                            TextView availableAmountTextView, LinearLayout detailsContainer,
                                            MutableAutoSizeTextView availableAmount,
                                            TextView availableAmountIban, ImageView bankLogoImageView,
                                            LinearLayout footerContainer) {
        this.rootView = rootView;
        this.amountContainer = amountContainer;
        this.amountTitleTextView = amountTitleTextView;
        this.availableAmountTextView = availableAmountTextView;
        this.detailsContainer = detailsContainer;
        this.availableAmount = availableAmount;
        this.availableAmountIban = availableAmountIban;
        this.bankLogoImageView = bankLogoImageView;
        this.footerContainer = footerContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ViewGenericProductDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static ViewGenericProductDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters only; the view is added below when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(LayoutIds.viewGenericProductDetail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ViewGenericProductDetailBinding bind(View rootView) {
        // Holds the id of the view being looked up, for the error message
        int id = Ids.amountContainer;
        // Each lookup searches below rootView and returns null when nothing matches; the chain
        // stops at the first null and falls through to the throw at the end.
        LinearLayout amountContainer = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
        if (amountContainer != null) {
            id = Ids.amountTitleTextView;
            TextView amountTitleTextView = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (amountTitleTextView != null) {
                id = Ids.availableAmountTextView;
                TextView availableAmountTextView = (TextView)ViewBindings.findChildViewById(rootView, id);
                if (availableAmountTextView != null) {
                    id = Ids.detailsContainer;
                    LinearLayout detailsContainer = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                    if (detailsContainer != null) {
                        id = Ids.availableAmount;
                        // The cast to MutableAutoSizeTextView throws ClassCastException if the
                        // view with this id has another class, which is a different failure from
                        // the missing-view error below.
                        MutableAutoSizeTextView availableAmount = (MutableAutoSizeTextView)ViewBindings.findChildViewById(rootView, id);
                        if (availableAmount != null) {
                            id = Ids.availableAmountIban;
                            TextView availableAmountIban = (TextView)ViewBindings.findChildViewById(rootView, id);
                            if (availableAmountIban != null) {
                                id = Ids.bankLogoImageView;
                                ImageView bankLogoImageView = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                if (bankLogoImageView != null) {
                                    // The root layout is also the footer container
                                    LinearLayout footerContainer = (LinearLayout) rootView;
                                    return new ViewGenericProductDetailBinding(footerContainer,
                                        amountContainer, amountTitleTextView, availableAmountTextView,
                                        detailsContainer, availableAmount, availableAmountIban,
                                        bankLogoImageView, footerContainer);
                                }
                            }
                        }
                    }
                }
            }
        }

        // id holds the last id tried, so the message names the first missing view; if the first
        // five lookups succeed and availableAmountIban is null, id equals Ids.availableAmountIban
        // here.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
