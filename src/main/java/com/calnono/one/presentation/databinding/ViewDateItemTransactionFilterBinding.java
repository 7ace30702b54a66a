/*
 * Binds view_date_item_transaction_filter, whose binding exposes a ConstraintLayout root and a
 * single CheckableCardView child. The inflate overloads inflate the layout and pass its root to
 * bind. bind does one id lookup and throws if the card is absent.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.view.cardview.CheckableCardView;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewDateItemTransactionFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The project's CheckableCardView, found under the checkable_card id.
     */
    @NonNull
    public final CheckableCardView checkableCard;

    private ViewDateItemTransactionFilterBinding(@NonNull final ConstraintLayout rootView,
                                                 @NonNull final CheckableCardView checkableCard) {
        this.rootView = rootView;
        this.checkableCard = checkableCard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDateItemTransactionFilterBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates without a parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDateItemTransactionFilterBinding inflate(@NonNull final LayoutInflater inflater,
                                                               @Nullable final ViewGroup parent,
                                                               final boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, which bind expects.
        // Attaching happens afterwards and needs a non-null parent.
        final View root = inflater.inflate(LayoutIds.view_date_item_transaction_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDateItemTransactionFilterBinding bind(@NonNull View rootView) {
        // With only one lookup, id can stay final and the missing case throws straight away
        // instead of falling through nested checks.
        final int id = Ids.checkable_card;
        final CheckableCardView checkableCard = ViewBindings.findChildViewById(rootView, id);
        if (checkableCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root must be a ConstraintLayout, or the cast throws a ClassCastException after the
        // card was already found.
        return new ViewDateItemTransactionFilterBinding((ConstraintLayout) rootView, checkableCard);
    }
}
