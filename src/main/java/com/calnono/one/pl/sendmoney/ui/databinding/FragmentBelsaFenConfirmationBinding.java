/*
 * Wraps a confirmation screen: a ConstraintLayout root holding a DebouncingButton, a FrameLayout,
 * a divider View, a NestedScrollView and a SummaryDetailView. Both inflate overloads create the
 * tree and pass its root to bind, which fetches the five children in a fixed order and fails on
 * the first absent one. The root is exposed twice, through getRoot() and through the container
 * field.
 */
package com.calnono.one.pl.sendmoney.ui.databinding;

import sendmoneyresources.ViewIds;
import sendmoneyresources.LayoutIds;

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

public final class FragmentBelsaFenConfirmationBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final DebouncingButton confirmButton;

    public final FrameLayout contentFrame;

    public final View divider;

    public final ConstraintLayout container;

    public final NestedScrollView scrollView;

    public final SummaryDetailView summary;

    public static FragmentBelsaFenConfirmationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBelsaFenConfirmationBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the result as the layout root for bind; addView below does the
        // attaching when asked, and needs a non-null parent.
        View root = inflater.inflate(LayoutIds.fragmentBelsaFenConfirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private FragmentBelsaFenConfirmationBinding(ConstraintLayout root,
            DebouncingButton confirmButton, FrameLayout contentFrame, View divider,
            ConstraintLayout container, NestedScrollView scrollView, SummaryDetailView summary) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.contentFrame = contentFrame;
        this.divider = divider;
        this.container = container;
        this.scrollView = scrollView;
        this.summary = summary;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentBelsaFenConfirmationBinding bind(View rootView) {
        int id;
        id = ViewIds.charityConfirmButton;
        DebouncingButton confirmButton = ViewBindings.findChildViewById(rootView, id);
        if (confirmButton != null) {
            id = ViewIds.charityConfirmationFrame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame != null) {
                id = ViewIds.charityConfirmationDivider;
                // divider is fetched as a plain View, so any widget type carrying this ID
                // satisfies the check.
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    // container is the cast root, not a lookup, and the cast runs only once the
                    // first three children are found, so a wrong root type surfaces as
                    // ClassCastException only after those checks pass.
                    ConstraintLayout container = (ConstraintLayout) rootView;
                    id = ViewIds.charityConfirmationScroll;
                    NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                    if (scrollView != null) {
                        id = ViewIds.charityConfirmationSummary;
                        SummaryDetailView summary = ViewBindings.findChildViewById(rootView, id);
                        if (summary != null) {
                            // rootView is cast a second time here, giving the same object already
                            // held in container.
                            return new FragmentBelsaFenConfirmationBinding((ConstraintLayout) rootView, confirmButton, contentFrame, divider, container, scrollView, summary);
                        }
                    }
                }
            }
        }
        // id is the last ID set before the failed check, for example
        // ViewIds.charityConfirmationScroll when the button, frame and divider exist but the
        // scroll view does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
