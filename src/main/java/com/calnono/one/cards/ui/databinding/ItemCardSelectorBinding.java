/*
 * Binds a card selector item layout, rooted at a ConstraintLayout, to two TextViews and an image
 * view, and also exposes the root a second time as contentLayout. inflate passes the inflated root
 * to bind. bind checks the two text ids, takes contentLayout from the root by cast, checks the
 * image id, and only then builds the binding.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A class that provides the mechanism binding the view of the implementing class with the fields.
 */
public final class ItemCardSelectorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    /**
     * The same object that getRoot returns, not a separate child; bind assigns it straight from
     * rootView without a lookup.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView selectorImageView;

    /**
     * Private, so instances come only from bind; it stores the root twice, once privately and once
     * as contentLayout.
     */
    private ItemCardSelectorBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull TextView firstTextView,
                                    @NonNull TextView secondTextView,
                                    @NonNull ConstraintLayout contentLayout,
                                    @NonNull AppCompatImageView selectorImageView) {
        this.rootView = rootView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.contentLayout = contentLayout;
        this.selectorImageView = selectorImageView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the result is the item root itself, then adds it to
     * parent only when asked; parent must then be non-null.
     */
    @NonNull
    public static ItemCardSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_card_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardSelectorBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = IdIds.card_selector_first_text;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = IdIds.card_selector_second_text;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            // No lookup or null check is done here: the root is cast in place, so this step can
            // never break out of the block. A root that is not a ConstraintLayout throws
            // ClassCastException here, before the image lookup runs.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = IdIds.card_selector_image;
            AppCompatImageView selectorImageView = ViewBindings.findChildViewById(rootView, id);
            if (selectorImageView == null) {
                break missingId;
            }

            return new ItemCardSelectorBinding((ConstraintLayout) rootView, firstTextView,
                    secondTextView, contentLayout, selectorImageView);
        }
        // Reached only when a break leaves the block; id then holds either a text id or the image
        // id, and getResourceName turns it into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
