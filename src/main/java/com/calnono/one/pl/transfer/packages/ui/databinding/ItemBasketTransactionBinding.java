/*
 * Binds a read-only transaction row whose ConstraintLayout root holds a title, a subtitle, a
 * divider, an icon, a guideline and amount and status texts. The inflate overloads produce the
 * root and pass it to bind. bind looks up the seven children in sequence, casts the root once the
 * guideline is found, and builds the binding only when every lookup succeeds. The first missing
 * view throws with its resource name, and the root also fills contentLayout.
 */
package com.calnono.one.pl.transfer.packages.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.calnono.one.pl.transfer.packages.ui.LayoutIds;
import com.calnono.one.pl.transfer.packages.ui.ViewIds;

public final class ItemBasketTransactionBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Looked up by ViewIds.divider.
     */
    @NonNull
    public final View separatorLine;

    /**
     * Typed as AppCompatImageView, so the lookup throws ClassCastException if the view with
     * ViewIds.iconImage is a plain ImageView.
     */
    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Looked up by ViewIds.valueText.
     */
    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public static ItemBasketTransactionBinding inflate(
            @NonNull LayoutInflater layoutInflater
    ) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemBasketTransactionBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // false prevents the inflater from attaching; a non-null parent only provides layout
        // params, and attachToParent true with a null parent throws NullPointerException at
        // addView.
        final View rootView = layoutInflater.inflate(LayoutIds.transactionLayout, parent, false);

        if (attachToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    private ItemBasketTransactionBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull View separatorLine,
            @NonNull AppCompatImageView iconImage,
            @NonNull Guideline guideline,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView amountText,
            @NonNull TextView statusText
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.separatorLine = separatorLine;
        this.iconImage = iconImage;
        this.guideline = guideline;
        this.contentLayout = contentLayout;
        this.amountText = amountText;
        this.statusText = statusText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemBasketTransactionBinding bind(@NonNull View rootView) {
        // viewId is updated before every lookup so the exception at the end names the first view
        // that was absent.
        int viewId = ViewIds.titleText;

        final TextView titleText = ViewBindings.findChildViewById(rootView, viewId);

        if (titleText != null) {
            viewId = ViewIds.subtitleText;

            final TextView subtitleText = ViewBindings.findChildViewById(rootView, viewId);

            if (subtitleText != null) {
                viewId = ViewIds.divider;

                final View separatorLine = ViewBindings.findChildViewById(rootView, viewId);

                if (separatorLine != null) {
                    viewId = ViewIds.iconImage;

                    final AppCompatImageView iconImage =
                            ViewBindings.findChildViewById(rootView, viewId);

                    if (iconImage != null) {
                        viewId = ViewIds.guideline;

                        final Guideline guideline = ViewBindings.findChildViewById(rootView, viewId);

                        if (guideline != null) {
                            // The cast runs only after five children are found; with a root of the
                            // wrong type this throws ClassCastException instead of a missing-view
                            // error.
                            final ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                            viewId = ViewIds.valueText;

                            final TextView amountText = ViewBindings.findChildViewById(rootView, viewId);

                            if (amountText != null) {
                                viewId = ViewIds.statusText;

                                final TextView statusText = ViewBindings.findChildViewById(rootView, viewId);

                                if (statusText != null) {
                                    // The root is passed twice, once for getRoot and once as the
                                    // public contentLayout field.
                                    return new ItemBasketTransactionBinding(
                                            contentLayout,
                                            titleText,
                                            subtitleText,
                                            separatorLine,
                                            iconImage,
                                            guideline,
                                            contentLayout,
                                            amountText,
                                            statusText
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if the title and subtitle are found but the divider is not, viewId is
        // ViewIds.divider and the message names that resource.
        final String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
