/*
 * Binds the view_search_operate_empty_view layout: a ConstraintLayout root, also exposed as view,
 * with one required TextView. The inflate overloads build the tree and call bind. bind finds the
 * text, throws naming its id if it is absent, and then casts the root.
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
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewSearchOperateEmptyViewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView messageText;

    /**
     * Same object as rootView, taken from the cast in bind.
     */
    @NonNull
    public final ConstraintLayout view;

    private ViewSearchOperateEmptyViewBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull TextView messageText, @NonNull ConstraintLayout view) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSearchOperateEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchOperateEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so it returns this layout's root, and the parent only sets
        // layout params.
        View root = inflater.inflate(LayoutIds.view_search_operate_empty_view, parent, false);
        // parent must not be null when the flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSearchOperateEmptyViewBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // This is the only lookup, so any missing-id exception from this method names
            // search_empty_message_text.
            id = ResourceIds.search_empty_message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // Cast after the lookup, so a non-ConstraintLayout root holding the text throws
            // ClassCastException here.
            ConstraintLayout view = (ConstraintLayout) rootView;

            return new ViewSearchOperateEmptyViewBinding((ConstraintLayout) rootView, messageText,
                    view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
