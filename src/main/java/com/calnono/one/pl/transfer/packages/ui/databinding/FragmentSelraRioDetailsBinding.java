/*
 * Wraps an inflated details layout whose root is a NestedScrollView and keeps typed references to
 * its content layout, options list and ViewPager2. Both inflate overloads create the root view and
 * hand it to bind. bind looks up each required child in a fixed order and builds the instance only
 * when all of them are found; otherwise it throws, naming the ID it was searching for.
 */
package com.calnono.one.pl.transfer.packages.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.calnono.one.pl.transfer.packages.ui.LayoutIds;
import com.calnono.one.pl.transfer.packages.ui.ViewIds;
import com.calnono.one.presentation.view.list.HorizontalOptionsButtonList;

public final class FragmentSelraRioDetailsBinding implements ViewBinding {

    @NonNull
    private final NestedScrollView rootScrollView;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Holds the root scroll view itself, not a separate child.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final HorizontalOptionsButtonList optionsList;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public static FragmentSelraRioDetailsBinding inflate(
            @NonNull LayoutInflater layoutInflater
    ) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentSelraRioDetailsBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater always gets false, so a non-null parent only supplies layout params and the
        // view is added below; with attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        final View rootView = layoutInflater.inflate(LayoutIds.detailsLayout, parent, false);

        if (attachToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    private FragmentSelraRioDetailsBinding(
            @NonNull NestedScrollView rootScrollView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull NestedScrollView scrollView,
            @NonNull HorizontalOptionsButtonList optionsList,
            @NonNull ViewPager2 viewPager
    ) {
        this.rootScrollView = rootScrollView;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.optionsList = optionsList;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootScrollView;
    }

    @NonNull
    public static FragmentSelraRioDetailsBinding bind(@NonNull View rootView) {
        // viewId is updated before each lookup, so the exception at the end names whichever view
        // was not found.
        int viewId = ViewIds.detailsLayout;

        final ConstraintLayout contentLayout =
                ViewBindings.findChildViewById(rootView, viewId);

        if (contentLayout != null) {
            // The cast runs only after the content layout is found; a root of another type throws
            // ClassCastException instead of the missing-view error.
            NestedScrollView rootScrollView = (NestedScrollView) rootView;

            viewId = ViewIds.optionsList;

            final HorizontalOptionsButtonList optionsList =
                    ViewBindings.findChildViewById(rootView, viewId);

            if (optionsList != null) {
                viewId = ViewIds.viewPager;

                final ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, viewId);

                if (viewPager != null) {
                    return new FragmentSelraRioDetailsBinding(
                            rootScrollView,
                            contentLayout,
                            rootScrollView,
                            optionsList,
                            viewPager
                    );
                }
            }
        }

        // Reached on the first null lookup: if contentLayout is found but optionsList is not,
        // viewId equals ViewIds.optionsList and the message names that resource.
        final String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
