/*
 * Binds the favourites-selection dialog layout to typed view references. Either inflate overload
 * builds the view tree and hands it to bind. bind looks up each required child by id and builds
 * the binding, or throws an exception naming the first id it could not find. The root
 * ConstraintLayout is stored twice, as rootView and as contentLayout, so both fields refer to the
 * same object.
 */
package com.calnono.one.sendmoney.ui.databinding;

import resources.ViewIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class DialogSendMoneySelectFavouritesBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageButton closeButton;

    public final ConstraintLayout contentLayout;

    public final RecyclerView favouritesList;

    public final TextView titleText;

    public final View separator;

    public static DialogSendMoneySelectFavouritesBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogSendMoneySelectFavouritesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here, so the parent only supplies layout params. Attaching
        // happens by hand below, which means passing z as true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(LayoutIds.dialogSendMoneySelectFavourites, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private DialogSendMoneySelectFavouritesBinding(ConstraintLayout constraintLayout, ImageButton imageButton, ConstraintLayout constraintLayout2, RecyclerView recyclerView, TextView textView, View view) {
        this.rootView = constraintLayout;
        this.closeButton = imageButton;
        this.contentLayout = constraintLayout2;
        this.favouritesList = recyclerView;
        this.titleText = textView;
        this.separator = view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogSendMoneySelectFavouritesBinding bind(View view) {
        // intId is reassigned before each lookup, so when a check fails it still holds the id that
        // was missing. For example, if closeButton and favouritesList are found but titleText is
        // not, the exception names titleText.
        int intId = ViewIds.closeButton;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, intId);
        if (imageButton != null) {
            // The root is never searched for. It is cast directly and must be a ConstraintLayout,
            // or the cast throws ClassCastException.
            ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
            intId = ViewIds.favouritesList;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, intId);
            if (recyclerView != null) {
                intId = ViewIds.titleText;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, intId);
                if (textView != null) {
                    intId = ViewIds.separator;
                    View separator = ViewBindings.findChildViewById(view, intId);
                    if (separator != null) {
                        return new DialogSendMoneySelectFavouritesBinding(constraintLayout2, imageButton, constraintLayout2, recyclerView, textView, separator);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // full resource name for the message.
        String missingId = view.getResources().getResourceName(intId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
