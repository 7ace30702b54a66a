/*
 * Binds a filter radio-button row whose ConstraintLayout root contains a separate inner
 * ConstraintLayout, a label and an icon. The inflate overloads create the root and hand it to
 * bind. bind finds the three children in order, builds the binding when all are present, and
 * otherwise throws with the resource name of the ID being searched.
 */
package com.calnono.one.pl.transfer.packages.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.pl.transfer.packages.ui.LayoutIds;
import com.calnono.one.pl.transfer.packages.ui.ViewIds;

public final class ItemBasketFilterRadioButtonBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public static ItemBasketFilterRadioButtonBinding inflate(
            @NonNull LayoutInflater layoutInflater
    ) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemBasketFilterRadioButtonBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // false stops the inflater from attaching; a non-null parent only provides layout params,
        // and attaching with a null parent throws NullPointerException at addView.
        final View rootView =
                layoutInflater.inflate(LayoutIds.filterRadioButtonLayout, parent, false);

        if (attachToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    private ItemBasketFilterRadioButtonBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView labelText,
            @NonNull ImageView iconImage
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
        this.iconImage = iconImage;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemBasketFilterRadioButtonBinding bind(@NonNull View rootView) {
        // viewId is reassigned before each lookup so the exception names whichever view was not
        // found.
        int viewId = ViewIds.contentLayout;

        final ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, viewId);

        if (contentLayout != null) {
            viewId = ViewIds.labelText;

            final TextView labelText = ViewBindings.findChildViewById(rootView, viewId);

            if (labelText != null) {
                viewId = ViewIds.filterIconImage;

                // Looked up by ViewIds.filterIconImage; the assignment throws ClassCastException
                // if that view is not an ImageView.
                final ImageView iconImage = ViewBindings.findChildViewById(rootView, viewId);

                if (iconImage != null) {
                    return new ItemBasketFilterRadioButtonBinding(
                            (ConstraintLayout) rootView,
                            contentLayout,
                            labelText,
                            iconImage
                    );
                }
            }
        }

        // Example: if the content layout is found but the label is not, viewId is
        // ViewIds.labelText and the message names that resource.
        final String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
