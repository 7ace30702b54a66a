/*
 * Binds a package list layout with a title, an edit button include, an empty-state include, a
 * refreshable RecyclerView and a tab component, all under a ConstraintLayout root. The inflate
 * overloads create the root and pass it to bind. bind casts the root first, then searches the
 * children in a fixed order, and builds the binding only if all nine lookups succeed. The first
 * miss throws with the name of the ID being searched at that moment. The root doubles as
 * contentLayout.
 */
package com.calnono.one.pl.transfer.packages.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnono.one.pl.transfer.packages.ui.LayoutIds;
import com.calnono.one.pl.transfer.packages.ui.ViewIds;
import com.calnono.one.presentation.view.tab.CustomTabComponent;

public final class FragmentSelraRioListBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Nested binding created from the included layout found by ViewIds.editIconInclude.
     */
    @NonNull
    public final ViewEditIconButtonBinding editButton;

    /**
     * Nested binding created from the include found by ViewIds.emptyStateInclude.
     */
    @NonNull
    public final ViewEmptyPackagesTransferListBinding emptyList;

    /**
     * Looked up by ViewIds.bottomContentView.
     */
    @NonNull
    public final View headerView;

    /**
     * Looked up by ViewIds.bottomSpacerView.
     */
    @NonNull
    public final View footerView;

    @NonNull
    public final RecyclerView packagesList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final CustomTabComponent tabs;

    @NonNull
    public static FragmentSelraRioListBinding inflate(
            @NonNull LayoutInflater layoutInflater
    ) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentSelraRioListBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent may be null only when attachToParent is false; otherwise the addView below
        // throws NullPointerException. Passing false here lets a non-null parent supply layout
        // params without attaching twice.
        final View rootView = layoutInflater.inflate(LayoutIds.listLayout, parent, false);

        if (attachToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    private FragmentSelraRioListBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView titleText,
            @NonNull ViewEditIconButtonBinding editButton,
            @NonNull ViewEmptyPackagesTransferListBinding emptyList,
            @NonNull View headerView,
            @NonNull View footerView,
            @NonNull RecyclerView packagesList,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull CustomTabComponent tabs
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.editButton = editButton;
        this.emptyList = emptyList;
        this.headerView = headerView;
        this.footerView = footerView;
        this.packagesList = packagesList;
        this.refreshLayout = refreshLayout;
        this.tabs = tabs;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentSelraRioListBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root of another type fails with
        // ClassCastException before any child is searched.
        final ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        // viewId is reassigned before each lookup so that the exception names the first view that
        // was not found.
        int viewId = ViewIds.listTitle;

        final TextView titleText = ViewBindings.findChildViewById(rootView, viewId);

        if (titleText != null) {
            viewId = ViewIds.editIconInclude;

            final View editIconInclude = ViewBindings.findChildViewById(rootView, viewId);

            if (editIconInclude != null) {
                // The include is wrapped in its own binding as soon as it is found, before the
                // later lookups.
                final ViewEditIconButtonBinding editIconBinding =
                        ViewEditIconButtonBinding.bind(editIconInclude);

                viewId = ViewIds.emptyStateInclude;

                final View emptyListInclude = ViewBindings.findChildViewById(rootView, viewId);

                if (emptyListInclude != null) {
                    final ViewEmptyPackagesTransferListBinding emptyListBinding =
                            ViewEmptyPackagesTransferListBinding.bind(emptyListInclude);

                    viewId = ViewIds.bottomContentView;

                    final View headerView = ViewBindings.findChildViewById(rootView, viewId);

                    if (headerView != null) {
                        viewId = ViewIds.bottomSpacerView;

                        final View footerView = ViewBindings.findChildViewById(rootView, viewId);

                        if (footerView != null) {
                            viewId = ViewIds.packagesList;

                            final RecyclerView packagesList =
                                    ViewBindings.findChildViewById(rootView, viewId);

                            if (packagesList != null) {
                                viewId = ViewIds.refreshLayout;

                                final SwipeRefreshLayout refreshLayout =
                                        ViewBindings.findChildViewById(rootView, viewId);

                                if (refreshLayout != null) {
                                    viewId = ViewIds.tabs;

                                    // The generic lookup checks the type at this assignment, so a
                                    // view with this ID that is not a CustomTabComponent throws
                                    // ClassCastException.
                                    final CustomTabComponent tabs =
                                            ViewBindings.findChildViewById(rootView, viewId);

                                    if (tabs != null) {
                                        // The root appears twice, filling both the private root
                                        // returned by getRoot and the public contentLayout field.
                                        return new FragmentSelraRioListBinding(
                                                contentLayout,
                                                contentLayout,
                                                titleText,
                                                editIconBinding,
                                                emptyListBinding,
                                                headerView,
                                                footerView,
                                                packagesList,
                                                refreshLayout,
                                                tabs
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: when all lookups through refreshLayout succeed but the tabs view is absent,
        // viewId is ViewIds.tabs and the message names that resource.
        final String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
