/*
 * Binds the empty-state layout, a ConstraintLayout with a title and a message text, to typed
 * fields. The inflate overloads pass the inflated root to bind, which requires both texts and
 * exposes the root as both rootView and emptyLayout.
 */
package com.calnono.one.funds.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.main.WidgetIds;
import app.ids.main.LayoutIds;

/**
 * View binding whose root is a {@link ConstraintLayout}.
 */
public final class ViewFundsEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView messageText;

    /**
     * Not found by id. It is the root view itself, so changes to it, such as visibility, apply to
     * the whole empty state.
     */
    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public static ViewFundsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the view is neither attached nor given layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFundsEmptyBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here. attachToParent decides on the next line
        // whether the view is added, and needs a non-null parent when true.
        View root = inflater.inflate(LayoutIds.viewFundsEmpty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ViewFundsEmptyBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull AppCompatTextView titleText,
                                  @NonNull AppCompatTextView messageText,
                                  @NonNull ConstraintLayout emptyLayout) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.emptyLayout = emptyLayout;
    }

    @NonNull
    public static ViewFundsEmptyBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Set before each lookup so that after a break id holds the missing view's id. If
            // emptyTitle exists but emptyMessage does not, the message names emptyMessage.
            id = WidgetIds.emptyTitle;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = WidgetIds.emptyMessage;
            AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            ConstraintLayout emptyLayout = (ConstraintLayout) rootView;
            return new ViewFundsEmptyBinding(emptyLayout, titleText, messageText, emptyLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
