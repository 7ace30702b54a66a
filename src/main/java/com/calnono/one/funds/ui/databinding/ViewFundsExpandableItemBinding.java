/*
 * Binds an expandable row, a ConstraintLayout with a view under the expandableHeader id, a bottom
 * divider, a nested RecyclerView for child items, a title and an expand button. The inflate
 * overloads hand the root to bind, which casts the root first and then looks up the five children
 * by id in order. It fails with the resource name of the first missing one. The root is exposed
 * twice, as rootView and contentLayout.
 */
package com.calnono.one.funds.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.main.WidgetIds;
import app.ids.main.LayoutIds;

/**
 * View binding whose root is a {@link ConstraintLayout}.
 */
public final class ViewFundsExpandableItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind assigns the root, cast to ConstraintLayout, to both.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Filled from the view with the expandableHeader id, the same id
     * ViewFundsExpandableParentBinding reads into its headerView.
     */
    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    /**
     * Child list found under the expandableChildList id, distinct from the expandableList id used
     * by ViewFundsExpandableParentBinding.
     */
    @NonNull
    public final RecyclerView childRecycler;

    /**
     * Looked up under the fundsLabel id, which ViewFundsHeaderDetailsBinding also uses for its
     * valueText.
     */
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageButton expandButton;

    @NonNull
    public static ViewFundsExpandableItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFundsExpandableItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so attachToParent alone controls it. When it is true, parent
        // must not be null.
        View root = inflater.inflate(LayoutIds.viewFundsExpandableItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ViewFundsExpandableItemBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ConstraintLayout contentLayout,
                                           @NonNull View topDivider,
                                           @NonNull View bottomDivider,
                                           @NonNull RecyclerView childRecycler,
                                           @NonNull AppCompatTextView titleText,
                                           @NonNull AppCompatImageButton expandButton) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.childRecycler = childRecycler;
        this.titleText = titleText;
        this.expandButton = expandButton;
    }

    @NonNull
    public static ViewFundsExpandableItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Cast before any lookup and outside the id bookkeeping, so a root that is not a
            // ConstraintLayout raises ClassCastException even when every child is present.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // id is recorded before each lookup so that, once the labelled block is left by a
            // break, the error message names the view that was not found.
            id = WidgetIds.expandableHeader;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = WidgetIds.expandableBottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = WidgetIds.expandableChildList;
            RecyclerView childRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (childRecycler == null) {
                break missingId;
            }

            id = WidgetIds.fundsLabel;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = WidgetIds.expandButton;
            AppCompatImageButton expandButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (expandButton == null) {
                break missingId;
            }

            return new ViewFundsExpandableItemBinding(
                    contentLayout, contentLayout, topDivider, bottomDivider,
                    childRecycler, titleText, expandButton
            );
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
