/*
 * Binds the view_pg_intervention_filter_scalable_item layout: a LinearLayout root with two
 * required TextView children. The inflate overloads create the tree and delegate to bind. bind
 * finds both texts in order, throws naming the first one absent, and only then casts the root,
 * which it stores as both rootView and view.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewPgInterventionFilterScalableItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * Same object as rootView, taken from the root cast in bind.
     */
    @NonNull
    public final LinearLayout view;

    private ViewPgInterventionFilterScalableItemBinding(
                                                        @NonNull LinearLayout rootView,
                                                        @NonNull TextView firstText, @NonNull TextView secondText,
                                                        @NonNull LinearLayout view) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPgInterventionFilterScalableItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPgInterventionFilterScalableItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the item root itself, and attaching, when
        // requested, follows through addView.
        View root = inflater.inflate(LayoutIds.view_pg_intervention_filter_scalable_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPgInterventionFilterScalableItemBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // If both texts are missing the message names filter_item_first_text, since the first
            // break leaves id at that value.
            id = ResourceIds.filter_item_first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = ResourceIds.filter_item_second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // Cast after both lookups, so a root of another type with both texts present fails
            // here with ClassCastException.
            LinearLayout view = (LinearLayout) rootView;

            return new ViewPgInterventionFilterScalableItemBinding((LinearLayout) rootView, firstText,
                    secondText, view);
        }
        // id still holds the value set just before the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
