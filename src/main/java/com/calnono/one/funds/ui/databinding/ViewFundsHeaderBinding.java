/*
 * Binds the funds header, a ConstraintLayout with a title and a subtitle text, to typed fields.
 * The inflate overloads route the inflated root through bind, which casts the root, requires both
 * texts and reports the first missing one by resource name. The root is exposed as both rootView
 * and headerLayout.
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
public final class ViewFundsHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a separate child: bind stores the root here as well as in rootView.
     */
    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public static ViewFundsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the header is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFundsHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so attaching is decided by attachToParent below. A true value
        // requires a non-null parent.
        View root = inflater.inflate(LayoutIds.viewFundsHeader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ViewFundsHeaderBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ConstraintLayout headerLayout,
                                   @NonNull AppCompatTextView titleText,
                                   @NonNull AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ViewFundsHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Cast first, so a root of the wrong type throws ClassCastException before any child
            // is checked.
            ConstraintLayout headerLayout = (ConstraintLayout) rootView;

            id = WidgetIds.headerTitle;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when the title was found. If the subtitle is missing, id now holds
            // headerSubtitle and the error names it.
            id = WidgetIds.headerSubtitle;
            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new ViewFundsHeaderBinding(headerLayout, headerLayout, titleText, subtitleText);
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
