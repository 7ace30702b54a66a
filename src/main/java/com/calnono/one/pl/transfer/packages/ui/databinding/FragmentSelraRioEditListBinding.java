/*
 * Holds typed references to the views of an editable package list layout whose root is a
 * ConstraintLayout, including two nested bindings built from included layouts. The inflate
 * overloads produce the root view and hand it to bind. bind checks eight required views in a fixed
 * order and builds the instance only when every one is present. The first null lookup ends the
 * chain and throws with the resource name of the ID last searched, and the root also serves as
 * contentLayout, so both fields refer to one object.
 */
package com.calnono.one.pl.transfer.packages.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnono.one.pl.transfer.packages.ui.LayoutIds;
import com.calnono.one.pl.transfer.packages.ui.ViewIds;

public final class FragmentSelraRioEditListBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Built by binding the included layout's root view, so that layout's own children are reached
     * through this nested binding.
     */
    @NonNull
    public final ViewDeleteIconButtonBinding deleteIconButton;

    /**
     * Nested binding for the include found by ViewIds.emptyStateInclude.
     */
    @NonNull
    public final ViewEmptyPackagesTransferListBinding emptyListView;

    /**
     * Looked up by ViewIds.bottomContentView.
     */
    @NonNull
    public final View footerView;

    /**
     * Looked up by ViewIds.bottomSpacerView.
     */
    @NonNull
    public final View headerView;

    @NonNull
    public final RecyclerView packagesList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Looked up by ViewIds.editFooterView.
     */
    @NonNull
    public final View separatorView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public static FragmentSelraRioEditListBinding inflate(
            @NonNull LayoutInflater layoutInflater
    ) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentSelraRioEditListBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater always gets false, so a non-null parent only provides layout params and the
        // manual addView attaches the view; attachToParent true with a null parent throws
        // NullPointerException.
        final View rootView = layoutInflater.inflate(LayoutIds.editListLayout, parent, false);

        if (attachToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    private FragmentSelraRioEditListBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView iconImage,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ViewDeleteIconButtonBinding deleteIconButton,
            @NonNull ViewEmptyPackagesTransferListBinding emptyListView,
            @NonNull View footerView,
            @NonNull View headerView,
            @NonNull RecyclerView packagesList,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull View separatorView,
            @NonNull TextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.deleteIconButton = deleteIconButton;
        this.emptyListView = emptyListView;
        this.footerView = footerView;
        this.headerView = headerView;
        this.packagesList = packagesList;
        this.refreshLayout = refreshLayout;
        this.separatorView = separatorView;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentSelraRioEditListBinding bind(@NonNull View rootView) {
        // viewId is reassigned before every lookup so the final exception can name the view that
        // was missing.
        int viewId = ViewIds.editImage;

        final ImageView iconImage = ViewBindings.findChildViewById(rootView, viewId);

        if (iconImage != null) {
            // The cast runs only once the icon is found; a root that is not a ConstraintLayout
            // throws ClassCastException, and in that case no later missing view is reported.
            final ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            viewId = ViewIds.deleteIconInclude;

            final View deleteIconInclude = ViewBindings.findChildViewById(rootView, viewId);

            if (deleteIconInclude != null) {
                // Each include is turned into its own binding as soon as it is found, before the
                // remaining lookups run.
                final ViewDeleteIconButtonBinding deleteIconBinding =
                        ViewDeleteIconButtonBinding.bind(deleteIconInclude);

                viewId = ViewIds.emptyStateInclude;

                final View emptyListInclude = ViewBindings.findChildViewById(rootView, viewId);

                if (emptyListInclude != null) {
                    final ViewEmptyPackagesTransferListBinding emptyListBinding =
                            ViewEmptyPackagesTransferListBinding.bind(emptyListInclude);

                    viewId = ViewIds.bottomContentView;

                    final View footerView = ViewBindings.findChildViewById(rootView, viewId);

                    if (footerView != null) {
                        viewId = ViewIds.bottomSpacerView;

                        final View headerView = ViewBindings.findChildViewById(rootView, viewId);

                        if (headerView != null) {
                            viewId = ViewIds.packagesList;

                            // findChildViewById is generic, so the type check happens at this
                            // assignment: a view with this ID that is not a RecyclerView throws
                            // ClassCastException.
                            final RecyclerView packagesList =
                                    ViewBindings.findChildViewById(rootView, viewId);

                            if (packagesList != null) {
                                viewId = ViewIds.refreshLayout;

                                final SwipeRefreshLayout refreshLayout =
                                        ViewBindings.findChildViewById(rootView, viewId);

                                if (refreshLayout != null) {
                                    viewId = ViewIds.editFooterView;

                                    final View separatorView =
                                            ViewBindings.findChildViewById(rootView, viewId);

                                    if (separatorView != null) {
                                        viewId = ViewIds.editTitle;

                                        final TextView titleText =
                                                ViewBindings.findChildViewById(rootView, viewId);

                                        if (titleText != null) {
                                            // The root is passed twice, once as the value for
                                            // getRoot and once as the public contentLayout field.
                                            return new FragmentSelraRioEditListBinding(
                                                    contentLayout,
                                                    iconImage,
                                                    contentLayout,
                                                    deleteIconBinding,
                                                    emptyListBinding,
                                                    footerView,
                                                    headerView,
                                                    packagesList,
                                                    refreshLayout,
                                                    separatorView,
                                                    titleText
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if every view up to refreshLayout is found but separatorView is not, viewId is
        // ViewIds.editFooterView here and the message names that resource.
        final String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
