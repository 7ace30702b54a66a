/*
 * Binds view_faq_divider, whose binding exposes the root View as the divider. The root is used
 * directly with no id lookup, so both fields hold the same object. The inflate overloads inflate
 * the layout and pass its root to bind.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.activity.result.LayoutIds;

public final class ViewFaqDividerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * The same object as rootView, because the divider is the whole layout.
     */
    @NonNull
    public final View divider;

    private ViewFaqDividerBinding(@NonNull final View rootView, @NonNull final View divider) {
        this.rootView = rootView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFaqDividerBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFaqDividerBinding inflate(@NonNull final LayoutInflater inflater,
                                                @Nullable final ViewGroup parent,
                                                final boolean attachToParent) {
        // Inflated with attachToRoot false so bind gets the divider view. The manual addView needs
        // a non-null parent.
        final View root = inflater.inflate(LayoutIds.view_faq_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFaqDividerBinding bind(@NonNull View rootView) {
        // The only check here is for null. The divider is typed as plain View, so no cast is
        // needed.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // rootView is passed twice, which makes divider and getRoot() return the same view.
        return new ViewFaqDividerBinding(rootView, rootView);
    }
}
