/*
 * Binds the example bottom sheet fragment layout to typed fields. inflate creates the layout and
 * optionally attaches it; bind then finds the two debouncing buttons, the scroll view, the title,
 * the description and the content layout by ID. The lookups run in a fixed order and stop at the
 * first missing view, which makes bind throw NullPointerException with that view's resource name.
 * The root must be a LinearLayout.
 */
package com.calnono.one.components.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.calnono.one.presentation.view.button.DebouncingButton;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class FragmentBottomSheetExampleBinding implements ViewBinding {
    public final LinearLayout contentLayout;
    public final TextView descriptionView;
    public final DebouncingButton primaryButton;
    private final LinearLayout rootView;
    public final NestedScrollView scrollView;
    public final DebouncingButton secondaryButton;
    public final TextView titleView;

    public static FragmentBottomSheetExampleBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root stands alone until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    public static FragmentBottomSheetExampleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached; a non-null parent only supplies layout params
        // here, and the addView below does the attaching. Passing attachToParent true with a null
        // parent throws NullPointerException.
        View root = inflater.inflate(LayoutIds.fragment_bottom_sheet_example, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private FragmentBottomSheetExampleBinding(LinearLayout rootView, DebouncingButton primaryButton, DebouncingButton secondaryButton, NestedScrollView scrollView, TextView titleView, TextView descriptionView, LinearLayout contentLayout) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.contentLayout = contentLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentBottomSheetExampleBinding bind(View rootView) {
        // Each step overwrites i before its lookup, so when a lookup returns null, i still names
        // that view for the message below. For example, if the title is absent, i is
        // ViewIds.example_title.
        int i = ViewIds.example_primary_button;
        DebouncingButton primaryButton = (DebouncingButton) ViewBindings.findChildViewById(rootView, i);
        if (primaryButton != null) {
            i = ViewIds.example_secondary_button;
            DebouncingButton secondaryButton = (DebouncingButton) ViewBindings.findChildViewById(rootView, i);
            if (secondaryButton != null) {
                i = ViewIds.example_scroll_view;
                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, i);
                if (scrollView != null) {
                    i = ViewIds.example_title;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (titleView != null) {
                        i = ViewIds.example_description;
                        TextView descriptionView = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (descriptionView != null) {
                            i = ViewIds.example_content;
                            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                            if (contentLayout != null) {
                                // The cast to LinearLayout happens only after all six children are
                                // found, so a wrong root type throws ClassCastException rather
                                // than the missing-view error.
                                return new FragmentBottomSheetExampleBinding((LinearLayout) rootView, primaryButton, secondaryButton, scrollView, titleView, descriptionView, contentLayout);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
