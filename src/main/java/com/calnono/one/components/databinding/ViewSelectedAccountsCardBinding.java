/*
 * Binds the views of one inflated card layout to typed final fields so that callers reach them
 * without repeated lookups. inflate adds the layout to a required parent and then binds against
 * that parent, while bind can be called on any root view that already holds the layout. bind looks
 * up each required child by id in a fixed order and builds the binding only when all of them are
 * found. The first missing id ends the lookup and is reported by its resource name in a
 * NullPointerException.
 */
package com.calnono.one.components.databinding;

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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class ViewSelectedAccountsCardBinding implements ViewBinding {

    /**
     * This is the view that getRoot returns; after inflate it is the parent that was passed in,
     * not a view created by the inflater.
     */
    @NonNull
    private final View rootView;

    /**
     * Each public field is assigned once in the constructor and is non-null, because bind returns
     * a binding only after every lookup succeeds.
     */
    @NonNull
    public final Barrier barrierTop;

    @NonNull
    public final Barrier barrierMiddle;

    @NonNull
    public final Barrier barrierBottom;

    @NonNull
    public final CardView accountCard;

    @NonNull
    public final TextView primaryLabel;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final ImageView accountIcon;

    @NonNull
    public final TextView secondaryLabel;

    @NonNull
    public final TextView tertiaryLabel;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final ImageView chevronIcon;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Group contentGroup;

    @NonNull
    public final View separatorTop;

    @NonNull
    public final View separatorBottom;

    @NonNull
    public final TextView footerText;

    /**
     * The constructor is private, so instances come only from bind. Its parameter order follows
     * bind's lookup order rather than the field declaration order, and the assignments below match
     * by name.
     */
    private ViewSelectedAccountsCardBinding(
            @NonNull View rootView,
            @NonNull Barrier barrierTop,
            @NonNull Barrier barrierMiddle,
            @NonNull Barrier barrierBottom,
            @NonNull TextView primaryLabel,
            @NonNull TextView secondaryLabel,
            @NonNull TextView tertiaryLabel,
            @NonNull CardView accountCard,
            @NonNull TextView balanceText,
            @NonNull TextView amountText,
            @NonNull ImageView accountIcon,
            @NonNull TextView subtitleText,
            @NonNull TextView detailText,
            @NonNull ImageView chevronIcon,
            @NonNull TextView statusText,
            @NonNull ImageView badgeIcon,
            @NonNull View divider,
            @NonNull TextView footerText,
            @NonNull ConstraintLayout contentLayout,
            @NonNull Group contentGroup,
            @NonNull View separatorTop,
            @NonNull View separatorBottom
         ) {
        this.rootView = rootView;
        this.barrierTop = barrierTop;
        this.barrierMiddle = barrierMiddle;
        this.barrierBottom = barrierBottom;
        this.accountCard = accountCard;
        this.primaryLabel = primaryLabel;
        this.balanceText = balanceText;
        this.amountText = amountText;
        this.accountIcon = accountIcon;
        this.secondaryLabel = secondaryLabel;
        this.tertiaryLabel = tertiaryLabel;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.chevronIcon = chevronIcon;
        this.statusText = statusText;
        this.badgeIcon = badgeIcon;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.contentGroup = contentGroup;
        this.separatorTop = separatorTop;
        this.separatorBottom = separatorBottom;
        this.footerText = footerText;
    }

    /**
     * Returns rootView as it was given to bind, with no lookup here.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSelectedAccountsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent because the root is
        // non-null, so its return value is not needed here.
        inflater.inflate(LayoutIds.viewSelectedAccountsCard, parent);

        // Binds against parent itself, so the card's children are searched under parent and parent
        // becomes the binding's root.
        return bind(parent);
    }

    @NonNull
    public static ViewSelectedAccountsCardBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so when a lookup breaks out it still holds the id that
        // was not found, and the code after the block turns that id into the error message.
        int id;
        // In this labeled block, every break missingId skips to the throw after the block, and the
        // only normal exit is the return at its end.
        missingId:
        {
            id = ViewIds.barrierTop;
            // A view that has this id but is of another class throws ClassCastException here
            // instead of the missing-view NullPointerException.
            Barrier barrierTop = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrierTop == null) {
                break missingId;
            }
            id = ViewIds.barrierMiddle;
            Barrier barrierMiddle = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrierMiddle == null) {
                break missingId;
            }
            id = ViewIds.barrierBottom;
            Barrier barrierBottom = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrierBottom == null) {
                break missingId;
            }

            // Lookups stop at the first failure, so a layout that lacks several ids reports only
            // the earliest one in this order, such as primaryLabel before accountCard.
            id = ViewIds.primaryLabel;
            TextView primaryLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (primaryLabel == null) {
                break missingId;
            }

            id = ViewIds.secondaryLabel;
            TextView secondaryLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondaryLabel == null) {
                break missingId;
            }

            id = ViewIds.tertiaryLabel;
            TextView tertiaryLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tertiaryLabel == null) {
                break missingId;
            }

            id = ViewIds.accountCard;
            CardView accountCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (accountCard == null) {
                break missingId;
            }

            id = ViewIds.balanceText;
            TextView balanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            id = ViewIds.amountText;
            TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = ViewIds.accountIcon;
            ImageView accountIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (accountIcon == null) {
                break missingId;
            }

            id = ViewIds.subtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.detailText;
            TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = ViewIds.chevronIcon;
            ImageView chevronIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (chevronIcon == null) {
                break missingId;
            }

            id = ViewIds.statusText;
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = ViewIds.badgeIcon;
            ImageView badgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            id = ViewIds.divider;
            // divider, separatorTop and separatorBottom are kept as plain View, so no cast is made
            // and a view of any type with the id is accepted.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.footerText;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = ViewIds.contentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds.contentGroup;
            Group contentGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (contentGroup == null) {
                break missingId;
            }

            id = ViewIds.separatorTop;
            View separatorTop = ViewBindings.findChildViewById(rootView, id);
            if (separatorTop == null) {
                break missingId;
            }

            id = ViewIds.separatorBottom;
            View separatorBottom = ViewBindings.findChildViewById(rootView, id);
            if (separatorBottom == null) {
                break missingId;
            }

            // This line is reached only after all 21 lookups succeed. The arguments follow the
            // constructor's parameter order, in which footerText comes before contentLayout even
            // though the fields are declared the other way round.
            return new ViewSelectedAccountsCardBinding(rootView, barrierTop, barrierMiddle, barrierBottom, primaryLabel, secondaryLabel, tertiaryLabel, accountCard, balanceText, amountText, accountIcon, subtitleText, detailText, chevronIcon, statusText, badgeIcon, divider, footerText, contentLayout, contentGroup, separatorTop, separatorBottom);
        }
        // getResourceName turns the numeric id into its resource name for the message. For
        // example, if statusText is absent, id still holds ViewIds.statusText and the message ends
        // with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
