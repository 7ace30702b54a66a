/*
 * Binds the did-you-mean suggestion item layout, whose root is a card holding one suggestion text
 * view. Inflating hands the root to bind, which finds the text child by ID and throws a
 * NullPointerException naming that ID if it is absent.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

public final class ViewDidYouMeanItemBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView suggestionText;

    @NonNull
    public static ViewDidYouMeanItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDidYouMeanItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        int layoutId = LayoutIds.view_did_you_mean_item;
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ViewDidYouMeanItemBinding(
            @NonNull CardView rootView,
            @NonNull TextView suggestionText
    ) {
        this.rootView = rootView;
        this.suggestionText = suggestionText;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Also called by ViewDidYouMeanSearchBinding on its nested suggestion view, so a missing text
     * view there fails here with this message.
     */
    @NonNull
    public static ViewDidYouMeanItemBinding bind(@NonNull View root) {
        int i = ResourceIds.did_you_mean_suggestion_text;
        TextView suggestionText = (TextView) ViewBindings.findChildViewById(root, i);
        if(suggestionText != null) {
            // The root is cast to CardView without a check, so binding a view of another type
            // throws a ClassCastException.
            return new ViewDidYouMeanItemBinding((CardView)root, suggestionText);
        }
        // Only reached when the suggestion text view is absent.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
