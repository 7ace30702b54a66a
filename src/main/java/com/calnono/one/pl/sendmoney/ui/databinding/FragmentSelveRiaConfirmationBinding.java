/*
 * Gives typed access to the views of a layout whose root is a ConstraintLayout: a button, a
 * container, a divider, a summary view and a scroll view. Both inflate methods end in bind, and so
 * does handing bind an existing root. bind looks up each required child in a fixed order and
 * builds the instance only when all of them are found. Each field is final and set once by the
 * private constructor.
 */
package com.calnono.one.pl.sendmoney.ui.databinding;

import res.LayoutIds;
import res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.calnono.one.presentation.view.button.DebouncingButton;
import com.calnono.one.presentation.view.summary.SummaryDetailView;

public final class FragmentSelveRiaConfirmationBinding implements ViewBinding {
    /**
     * This is the same object as contentLayout, because bind casts the root view for both.
     */
    private final ConstraintLayout rootLayout;

    public final DebouncingButton confirmButton;

    public final FrameLayout container;

    public final View divider;

    public final ConstraintLayout contentLayout;

    public final SummaryDetailView summary;

    public final NestedScrollView scrollView;

    public static FragmentSelveRiaConfirmationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is always inflated with attachToParent false, so parent only supplies layout
     * parameters. It is then added by hand, which means passing true with a null parent fails at
     * addView. Because bind runs after addView, a missing child throws while the view is already
     * inside parent.
     */
    public static FragmentSelveRiaConfirmationBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.fragmentSelveRiaConfirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private FragmentSelveRiaConfirmationBinding(ConstraintLayout rootLayout,
            DebouncingButton confirmButton, FrameLayout container, View divider,
            ConstraintLayout contentLayout, SummaryDetailView summary,
            NestedScrollView scrollView) {
        this.rootLayout = rootLayout;
        this.confirmButton = confirmButton;
        this.container = container;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.summary = summary;
        this.scrollView = scrollView;
    }

    /**
     * id is overwritten before each lookup, so when a check fails, control falls to the throw with
     * id holding the first missing view's id. For example, if confirmButton and container resolve
     * but the divider does not, the message names ViewIds.confirmDivider.
     */
    public static FragmentSelveRiaConfirmationBinding bind(View rootView) {
        int id;
        id = ViewIds.confirmButton;
        DebouncingButton confirmButton = (DebouncingButton) ViewBindings.findChildViewById(rootView, id);
        if (confirmButton != null) {
            id = ViewIds.confirmContainer;
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                id = ViewIds.confirmDivider;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    // The root is reused as contentLayout instead of being looked up. A root that
                    // is not a ConstraintLayout throws ClassCastException here, before summary and
                    // scrollView are checked.
                    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                    id = ViewIds.summary;
                    SummaryDetailView summary = (SummaryDetailView) ViewBindings.findChildViewById(rootView, id);
                    if (summary != null) {
                        id = ViewIds.scrollView;
                        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                        if (scrollView != null) {
                            return new FragmentSelveRiaConfirmationBinding((ConstraintLayout) rootView, confirmButton, container, divider, contentLayout, summary, scrollView);
                        }
                    }
                }
            }
        }
        // getResourceName turns the saved id into its "package:id/name" text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
