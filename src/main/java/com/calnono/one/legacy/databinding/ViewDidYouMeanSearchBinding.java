/*
 * Binds the did-you-mean search layout: a ConstraintLayout root with a search icon, a text view
 * and a nested suggestion item. bind looks up the children in the order icon, nested item, text.
 * The nested item's root view is passed to ViewDidYouMeanItemBinding.bind, so this binding exposes
 * a fully bound child binding rather than a bare view. Any missing view ends in a
 * NullPointerException naming its ID.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewDidYouMeanSearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView searchIcon;

    /**
     * Child binding for the included suggestion item; its getRoot is the view found under
     * did_you_mean_suggestion_item.
     */
    @NonNull
    public final ViewDidYouMeanItemBinding suggestionItem;

    @NonNull
    public final TextView searchText;

    @NonNull
    public static ViewDidYouMeanSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDidYouMeanSearchBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        int layoutId = LayoutIds.view_did_you_mean_search;
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ViewDidYouMeanSearchBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView searchIcon,
            @NonNull ViewDidYouMeanItemBinding suggestionItem,
            @NonNull TextView searchText
    ) {
        this.rootView = rootView;
        this.searchIcon = searchIcon;
        this.suggestionItem = suggestionItem;
        this.searchText = searchText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDidYouMeanSearchBinding bind(View root) {
        int i = ResourceIds.did_you_mean_search_icon;
        ImageView errorImage = (ImageView) ViewBindings.findChildViewById(root, i);
        if (errorImage != null) {
            i = ResourceIds.did_you_mean_suggestion_item;
            // Looked up as a plain View because its type is checked by the nested binding.
            View suggestion = ViewBindings.findChildViewById(root, i);
            if (suggestion != null) {
                // If the nested item lacks its suggestion text, the nested bind throws with its
                // own message before this method reaches the text lookup.
                ViewDidYouMeanItemBinding suggestionBinding = ViewDidYouMeanItemBinding.bind(suggestion);
                i = ResourceIds.did_you_mean_search_text;
                TextView errorText = (TextView) ViewBindings.findChildViewById(root, i);
                if (errorText != null) {
                    return new ViewDidYouMeanSearchBinding((ConstraintLayout)root, errorImage, suggestionBinding, errorText);
                }
            }
        }
        // i still holds the ID of the first lookup that returned null. For example, it holds
        // did_you_mean_search_text when only the last lookup fails.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
