/*
 * Gives typed access to the views of the fragmentSimplePg layout. Both inflate methods inflate
 * that layout and pass the root to bind. bind looks up each child by ID in a fixed order, hands
 * the header child to ViewHeaderSimplePgBinding.bind, and passes everything to the private
 * constructor. A missing required view stops the lookup with a NullPointerException that names
 * that view's resource. The app bar, bottom container and page coordinator may be absent, which
 * leaves their fields null.
 */
package com.calnono.one.gp.legacy.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import resources.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.calnono.flame.components.view.alert.AlertView;
import com.calnono.one.gp.legacy.ui.simple.SimplePgCoordinatorLayout;
import com.calnono.one.gp.ui.feature.simple.OneRoundedShortcutsRtoView;
import com.calnono.one.presentation.view.toolbar.GpOneTopBar;
import com.calnono.one.ui.compose.searchbar.GpSearchBarWrapperView;

public final class FragmentSimplePgBinding implements ViewBinding {

    /**
     * The layout root, cast to FrameLayout in bind; it is private and is exposed only through
     * getRoot.
     */
    private final FrameLayout rootView;

    public final View dividerView;

    public final CoordinatorLayout coordinator;

    public final Toolbar toolbar;

    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Built from the header child by ViewHeaderSimplePgBinding.bind, so the header's required
     * views are checked as part of this binding, and a gap there fails the whole bind.
     */
    public final ViewHeaderSimplePgBinding headerBinding;

    public final AlertView alertView;

    public final GpSearchBarWrapperView searchBar;

    public final OneRoundedShortcutsRtoView shortcutsView;

    /**
     * May be null, because bind does not require this view; check it before use.
     */
    public final AppBarLayout appBar;

    public final AppBarLayout secondaryAppBar;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final LinearLayout topContainer;

    /**
     * May be null, because bind does not require this view; check it before use.
     */
    public final LinearLayout bottomContainer;

    /**
     * May be null, because bind does not require this view; check it before use.
     */
    public final SimplePgCoordinatorLayout pageCoordinator;

    public final RecyclerView recyclerView;

    public final GpOneTopBar topBar;

    public final ComposeView composeView;

    /**
     * Inflates with no parent and attaches nothing, so the root gets no layout params from a
     * parent.
     */
    public static FragmentSimplePgBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and then calls addView itself when z is true, so the parent
     * still shapes the layout params. viewGroup must be non-null whenever z is true.
     */
    public static FragmentSimplePgBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(LayoutIds.fragmentSimplePg, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * Only bind calls this. Arguments are matched by position, so the order must line up with the
     * call in bind; for example, the tenth argument becomes appBar and the eleventh becomes
     * secondaryAppBar.
     */
    private FragmentSimplePgBinding(FrameLayout rootView, View dividerView, CoordinatorLayout coordinator, Toolbar toolbar, SwipeRefreshLayout swipeRefresh, ViewHeaderSimplePgBinding headerBinding, AlertView alertView, GpSearchBarWrapperView searchBar, OneRoundedShortcutsRtoView shortcutsView, AppBarLayout companion, AppBarLayout originalElement, CollapsingToolbarLayout find1, LinearLayout transition, LinearLayout beforeSecondaryTextView, SimplePgCoordinatorLayout afterSecondaryTextView, RecyclerView scrollView, GpOneTopBar beforeInflate, ComposeView afterInflate) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.coordinator = coordinator;
        this.toolbar = toolbar;
        this.swipeRefresh = swipeRefresh;
        this.headerBinding = headerBinding;
        this.alertView = alertView;
        this.searchBar = searchBar;
        this.shortcutsView = shortcutsView;
        this.appBar = companion;
        this.secondaryAppBar = originalElement;
        this.collapsingToolbar = find1;
        this.topContainer = transition;
        this.bottomContainer = beforeSecondaryTextView;
        this.pageCoordinator = afterSecondaryTextView;
        this.recyclerView = scrollView;
        this.topBar = beforeInflate;
        this.composeView = afterInflate;
    }

    /**
     * Each required lookup first stores its ID in i, so a null result drops to the throw with i
     * still holding the ID that failed. For example, if recyclerView is absent, i is
     * ViewIds.recyclerView, the message names that resource, and the topBar and composeView
     * lookups never run.
     */
    public static FragmentSimplePgBinding bind(View view) {
        int i = ViewIds.dividerView;
        View dividerView = ViewBindings.findChildViewById(view, i);
        if (dividerView != null) {
            i = ViewIds.coordinator;
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, i);
            if (coordinatorLayout != null) {
                i = ViewIds.toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, i);
                if (toolbar != null) {
                    i = ViewIds.swipeRefresh;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, i);
                    if (swipeRefreshLayout != null) {
                        i = ViewIds.header;
                        View headerView = ViewBindings.findChildViewById(view, i);
                        if (headerView != null) {
                            // Runs only after the header child is found. If a view inside the
                            // header is missing, the exception comes from
                            // ViewHeaderSimplePgBinding.bind and names that inner view instead.
                            ViewHeaderSimplePgBinding headerBinding = ViewHeaderSimplePgBinding.bind(headerView);
                            i = ViewIds.alertView;
                            AlertView alertView = (AlertView) ViewBindings.findChildViewById(view, i);
                            if (alertView != null) {
                                i = ViewIds.searchBar;
                                GpSearchBarWrapperView gpSearchBarWrapperView = (GpSearchBarWrapperView) ViewBindings.findChildViewById(view, i);
                                if (gpSearchBarWrapperView != null) {
                                    i = ViewIds.shortcutsView;
                                    OneRoundedShortcutsRtoView oneRoundedShortcutsRtoView = (OneRoundedShortcutsRtoView) ViewBindings.findChildViewById(view, i);
                                    if (oneRoundedShortcutsRtoView != null) {
                                        // optional view: may be null
                                        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, ViewIds.appBar);
                                        // The optional appBar lookup above never writes to i, so
                                        // it can never be the ID reported by the throw.
                                        i = ViewIds.secondaryAppBar;
                                        AppBarLayout appBarLayout2 = (AppBarLayout) ViewBindings.findChildViewById(view, i);
                                        if (appBarLayout2 != null) {
                                            i = ViewIds.collapsingToolbar;
                                            CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(view, i);
                                            if (collapsingToolbarLayout != null) {
                                                i = ViewIds.topContainer;
                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                if (linearLayout != null) {
                                                    // optional views: may be null
                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, ViewIds.bottomContainer);
                                                    SimplePgCoordinatorLayout simplePgCoordinatorLayout = (SimplePgCoordinatorLayout) ViewBindings.findChildViewById(view, ViewIds.pageCoordinator);
                                                    // bottomContainer and pageCoordinator leave i
                                                    // unchanged, so a null from either is stored as a
                                                    // field value rather than reported.
                                                    i = ViewIds.recyclerView;
                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                    if (recyclerView != null) {
                                                        i = ViewIds.topBar;
                                                        GpOneTopBar gpOneTopBar = (GpOneTopBar) ViewBindings.findChildViewById(view, i);
                                                        if (gpOneTopBar != null) {
                                                            i = ViewIds.composeView;
                                                            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, i);
                                                            if (composeView != null) {
                                                                // The root itself is cast to FrameLayout here, so a
                                                                // root of another type fails with ClassCastException
                                                                // even after every child was found.
                                                                return new FragmentSimplePgBinding((FrameLayout) view, dividerView, coordinatorLayout, toolbar, swipeRefreshLayout, headerBinding, alertView, gpSearchBarWrapperView, oneRoundedShortcutsRtoView, appBarLayout, appBarLayout2, collapsingToolbarLayout, linearLayout, linearLayout2, simplePgCoordinatorLayout, recyclerView, gpOneTopBar, composeView);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required lookup returned null. getResourceName turns the stored ID
        // into its full package:type/name form for the message, and throws
        // Resources.NotFoundException if the ID has no name.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public FrameLayout getRoot() {
        // Returns the same root that was passed to bind, whether it was inflated here or supplied
        // by the caller.
        return this.rootView;
    }
}
