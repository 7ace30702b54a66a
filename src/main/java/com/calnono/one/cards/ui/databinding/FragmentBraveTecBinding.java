/*
 * Resolves thirty-four required children of a filter-screen layout into typed final fields: text
 * views, amount and text inputs, tabs, a spinner, constraint-layout Group and Barrier helpers,
 * plain divider views, and an included layout wrapped in its own nested binding. The inflate
 * overloads inflate the layout detached, optionally add it to a parent, and hand the root to bind.
 * bind checks the children in a fixed order, nesting one if per lookup. It returns a binding only
 * when every lookup found a view, and otherwise throws a NullPointerException naming the first
 * absent id. The binding holds nothing but these references, each set once in the constructor.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.tabs.TabLayout;
import com.calnono.one.presentation.view.button.DebouncingButton;
import com.calnono.one.presentation.view.input.generic.GenericEditText;
import com.calnono.one.presentation.view.input.numeric.AmountEditText;
import com.calnono.one.presentation.view.spinner.CustomSpinner;

/** View binding for the card transactions filter screen. */
public final class FragmentBraveTecBinding implements ViewBinding {
    /** Root view of the filter layout. */
    private final ConstraintLayout root;

    /** Divider. */
    public final View divider;

    /** Amount divider line. */
    public final View amountDivider;

    /** Amount separator line. */
    public final View amountSeparator;

    /** Amount barrier. */
    public final Barrier amountBarrier;

    /** Amount label. */
    public final TextView amountLabel;

    /** Maximum amount input. */
    public final AmountEditText maxAmountInput;

    /** Maximum amount group. */
    public final Group maxAmountGroup;

    /** Maximum amount layout group. */
    public final Group maxAmountLayout;

    /** Minimum amount input. */
    public final AmountEditText minAmountInput;

    /** Minimum amount group. */
    public final Group minAmountLayout;

    /** Bottom divider line. */
    public final View bottomDivider;

    /** Apply button. */
    public final DebouncingButton applyButton;

    /** Category selector spinner. */
    public final CustomSpinner categorySpinner;

    /** Scroll container for the filters. */
    public final NestedScrollView filterScrollView;

    /** Filter group. */
    public final Group filterGroup;

    /** Footer group. */
    public final Group footerGroup;

    /** Header icon image. */
    public final ImageView icon;

    /** Lower separator. */
    public final View lowerSeparator;

    /** Date range divider. */
    public final View rangeDivider;

    /** Separator. */
    public final View separator;

    /** Section background. */
    public final View sectionBackground;

    /** Section divider. */
    public final View sectionDivider;

    /** Footer divider. */
    public final View footerDivider;

    /** Footer results label. */
    public final TextView resultsLabel;

    /** Footer text. */
    public final TextView footerText;

    /** Summary text. */
    public final TextView summaryText;

    /** Search input field. */
    public final GenericEditText searchInput;

    /** Spacer. */
    public final Space spacer;

    /** Tabs icon. */
    public final ImageView tabIcon;

    /** Tabs divider. */
    public final View tabDivider;

    /** Tabs header. */
    public final TabLayout tabLayout;

    /** Header title text. */
    public final TextView titleText;

    /** Date range option layout. */
    public final ViewDateRangeTransactionFilterBinding dateRange;

    /** Content frame. */
    public final FrameLayout contentFrame;

    /**
     * Uses a null parent and no attaching, so the caller gets a root without parent layout params
     * and must place it in a hierarchy itself.
     */
    public static FragmentBraveTecBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBraveTecBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent
    ) {
        // The third argument is always false, so the inflater returns the layout's own root rather
        // than parent; that root is what bind needs for its lookups and its ConstraintLayout cast.
        final var root = inflater.inflate(LayoutIds.fragmentBraveTec, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflating, so attachToParent true needs a non-null
            // parent or addView fails before bind runs.
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing child throws only once the root is already
        // in parent when attachToParent is true.
        return bind(root);
    }

    public static FragmentBraveTecBinding bind(final View view) {
        // id is reassigned right before every lookup, so when a check fails it holds exactly that
        // lookup's id, which the message after the nested ifs reports.
        var id = IdIds.filterDivider;
        // Not cast, so the field stays a plain View and any view class carrying this id satisfies
        // the check.
        final var divider = ViewBindings.findChildViewById(view, id);
        if (divider != null) {
            id = IdIds.filterIcon;
            // Casting null is legal, so an absent icon still reaches the null check; a present
            // view of another class throws ClassCastException here instead.
            final var icon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (icon != null) {
                id = IdIds.filterSeparator;
                // Like the divider, kept as a plain View; only presence is checked, never the
                // view's class.
                final var separator = ViewBindings.findChildViewById(view, id);
                if (separator != null) {
                    id = IdIds.filterCategorySpinner;
                    // Cast to CustomSpinner; this and every later cast follows the same rule,
                    // ClassCastException for a wrong class and null passing through to the check.
                    final var categorySpinner = (CustomSpinner) ViewBindings.findChildViewById(view, id);
                    if (categorySpinner != null) {
                        id = IdIds.filterLowerSeparator;
                        // Fifth lookup; if it finds nothing, the first four have already succeeded
                        // and the error names filterLowerSeparator.
                        final var lowerSeparator = ViewBindings.findChildViewById(view, id);
                        if (lowerSeparator != null) {
                            id = IdIds.filterScrollView;
                            // Cast to NestedScrollView, so the field exposes scroll-view methods
                            // to callers without a further cast.
                            final var filterScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                            if (filterScrollView != null) {
                                id = IdIds.filterSectionDivider;
                                // sectionDivider and sectionBackground below are plain Views,
                                // checked only for presence.
                                final var sectionDivider = ViewBindings.findChildViewById(view, id);
                                if (sectionDivider != null) {
                                    id = IdIds.filterSectionBackground;
                                    final var sectionBackground = ViewBindings.findChildViewById(view, id);
                                    if (sectionBackground != null) {
                                        id = IdIds.filterTitleText;
                                        // Cast to TextView; the field gives callers direct access
                                        // to the header title's text.
                                        final var titleText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (titleText != null) {
                                            id = IdIds.filterGroup;
                                            // Group is a constraint-layout helper; it is found by
                                            // id like any other child and cast like the others.
                                            final var filterGroup = (Group) ViewBindings.findChildViewById(view, id);
                                            if (filterGroup != null) {
                                                id = IdIds.filterDateRange;
                                                // Looked up as a plain View because it is not
                                                // stored; it only feeds the nested binding on the
                                                // next line.
                                                final var dateRangeView = ViewBindings.findChildViewById(view, id);
                                                if (dateRangeView != null) {
                                                    // The nested bind runs here, before the later
                                                    // lookups; if it throws, that exception leaves this
                                                    // method unchanged and no later id is checked or
                                                    // reported.
                                                    final var dateRange = ViewDateRangeTransactionFilterBinding.bind(dateRangeView);
                                                    // Reassigning id only after the nested bind keeps
                                                    // the rule that id names the lookup in progress.
                                                    id = IdIds.filterRangeDivider;
                                                    final var rangeDivider = ViewBindings.findChildViewById(view, id);
                                                    if (rangeDivider != null) {
                                                        id = IdIds.filterAmountDivider;
                                                        final var amountDivider = ViewBindings.findChildViewById(view, id);
                                                        if (amountDivider != null) {
                                                            id = IdIds.filterAmountSeparator;
                                                            // The three amount lines above and here are plain
                                                            // Views with no cast.
                                                            final var amountSeparator = ViewBindings.findChildViewById(view, id);
                                                            if (amountSeparator != null) {
                                                                id = IdIds.filterSpacer;
                                                                // Cast to Space, the framework's empty spacing view;
                                                                // its presence is required like any visible child.
                                                                final var spacer = (Space) ViewBindings.findChildViewById(view, id);
                                                                if (spacer != null) {
                                                                    id = IdIds.filterFooterDivider;
                                                                    final var footerDivider = ViewBindings.findChildViewById(view, id);
                                                                    if (footerDivider != null) {
                                                                        id = IdIds.filterContentFrame;
                                                                        // Cast to FrameLayout, so callers can add or replace
                                                                        // child views inside it through this field.
                                                                        final var contentFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                                        if (contentFrame != null) {
                                                                            id = IdIds.filterTabLayout;
                                                                            // TabLayout comes from the Material Components
                                                                            // library; a view of another class under this id
                                                                            // throws ClassCastException.
                                                                            final var tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (tabLayout != null) {
                                                                                id = IdIds.filterTabIcon;
                                                                                // Nineteenth lookup: if the tab icon is absent, the
                                                                                // eighteen before it, including the nested date
                                                                                // range, have succeeded and the message names
                                                                                // filterTabIcon.
                                                                                final var tabIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                if (tabIcon != null) {
                                                                                    id = IdIds.filterTabDivider;
                                                                                    final var tabDivider = ViewBindings.findChildViewById(view, id);
                                                                                    if (tabDivider != null) {
                                                                                        id = IdIds.filterMinAmountInput;
                                                                                        // Minimum and maximum amount inputs are separate
                                                                                        // AmountEditText lookups, each required on its own.
                                                                                        final var minAmountInput = (AmountEditText) ViewBindings.findChildViewById(view, id);
                                                                                        if (minAmountInput != null) {
                                                                                            id = IdIds.filterMinAmountLayout;
                                                                                            // Both amount layouts are Group helpers, checked in
                                                                                            // the order min then max.
                                                                                            final var minAmountLayout = (Group) ViewBindings.findChildViewById(view, id);
                                                                                            if (minAmountLayout != null) {
                                                                                                id = IdIds.filterMaxAmountLayout;
                                                                                                final var maxAmountLayout = (Group) ViewBindings.findChildViewById(view, id);
                                                                                                if (maxAmountLayout != null) {
                                                                                                    id = IdIds.filterAmountBarrier;
                                                                                                    // Cast to Barrier, another constraint-layout helper,
                                                                                                    // required like the views it lines up against.
                                                                                                    final var amountBarrier = (Barrier) ViewBindings.findChildViewById(view, id);
                                                                                                    if (amountBarrier != null) {
                                                                                                        id = IdIds.filterAmountLabel;
                                                                                                        final var amountLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (amountLabel != null) {
                                                                                                            id = IdIds.filterMaxAmountInput;
                                                                                                            // Order decides which id is reported: if both amount
                                                                                                            // inputs are absent, the minimum one fails first at
                                                                                                            // its earlier lookup, so only filterMinAmountInput
                                                                                                            // is named.
                                                                                                            final var maxAmountInput = (AmountEditText) ViewBindings.findChildViewById(view, id);
                                                                                                            if (maxAmountInput != null) {
                                                                                                                id = IdIds.filterMaxAmountGroup;
                                                                                                                final var maxAmountGroup = (Group) ViewBindings.findChildViewById(view, id);
                                                                                                                if (maxAmountGroup != null) {
                                                                                                                    id = IdIds.filterBottomDivider;
                                                                                                                    // Plain View, so only the id's presence matters
                                                                                                                    // here.
                                                                                                                    final var bottomDivider = ViewBindings.findChildViewById(view, id);
                                                                                                                    if (bottomDivider != null) {
                                                                                                                        id = IdIds.filterFooterGroup;
                                                                                                                        // Footer group is a Group helper, checked after the
                                                                                                                        // bottom divider and before the results label.
                                                                                                                        final var footerGroup = (Group) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (footerGroup != null) {
                                                                                                                            id = IdIds.filterResultsLabel;
                                                                                                                            final var resultsLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (resultsLabel != null) {
                                                                                                                                id = IdIds.filterApplyButton;
                                                                                                                                // Cast to DebouncingButton; a plain button under
                                                                                                                                // this id would throw ClassCastException.
                                                                                                                                final var applyButton = (DebouncingButton) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (applyButton != null) {
                                                                                                                                    id = IdIds.filterSearchInput;
                                                                                                                                    // Cast to GenericEditText; like every lookup, a null
                                                                                                                                    // result stops the chain and nothing after it is
                                                                                                                                    // examined.
                                                                                                                                    final var searchInput = (GenericEditText) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (searchInput != null) {
                                                                                                                                        id = IdIds.filterSummaryText;
                                                                                                                                        final var summaryText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (summaryText != null) {
                                                                                                                                            id = IdIds.filterFooterText;
                                                                                                                                            // Thirty-fourth and last lookup; only when it finds
                                                                                                                                            // a view is the binding built.
                                                                                                                                            final var footerText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (footerText != null) {
                                                                                                                                                // Every local is non-null here; the root cast throws
                                                                                                                                                // ClassCastException if the layout's root is not a
                                                                                                                                                // ConstraintLayout.
                                                                                                                                                return new FragmentBraveTecBinding(
                                                                                                                                                        (ConstraintLayout) view,
                                                                                                                                                        divider,
                                                                                                                                                        icon,
                                                                                                                                                        separator,
                                                                                                                                                        categorySpinner,
                                                                                                                                                        lowerSeparator,
                                                                                                                                                        filterScrollView,
                                                                                                                                                        sectionDivider,
                                                                                                                                                        sectionBackground,
                                                                                                                                                        titleText,
                                                                                                                                                        filterGroup,
                                                                                                                                                        dateRange,
                                                                                                                                                        rangeDivider,
                                                                                                                                                        amountDivider,
                                                                                                                                                        amountSeparator,
                                                                                                                                                        spacer,
                                                                                                                                                        footerDivider,
                                                                                                                                                        contentFrame,
                                                                                                                                                        tabLayout,
                                                                                                                                                        tabIcon,
                                                                                                                                                        tabDivider,
                                                                                                                                                        minAmountInput,
                                                                                                                                                        minAmountLayout,
                                                                                                                                                        maxAmountLayout,
                                                                                                                                                        amountBarrier,
                                                                                                                                                        amountLabel,
                                                                                                                                                        maxAmountInput,
                                                                                                                                                        maxAmountGroup,
                                                                                                                                                        bottomDivider,
                                                                                                                                                        footerGroup,
                                                                                                                                                        resultsLabel,
                                                                                                                                                        applyButton,
                                                                                                                                                        searchInput,
                                                                                                                                                        summaryText,
                                                                                                                                                        footerText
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
        // Reached from whichever check failed first; getResourceName turns id into its
        // package:type/name form for the message.
        final var missingId = view.getResources().getResourceName(id);
        // A NullPointerException carries the message, so callers see which id was absent, not just
        // that bind failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Parameters follow bind's lookup order, not the field declaration order; adding a child means
     * keeping both lists and the call in bind in step.
     */
    private FragmentBraveTecBinding(
            final ConstraintLayout root,
            final View divider,
            final ImageView icon,
            final View separator,
            final CustomSpinner categorySpinner,
            final View lowerSeparator,
            final NestedScrollView filterScrollView,
            final View sectionDivider,
            final View sectionBackground,
            final TextView titleText,
            final Group filterGroup,
            final ViewDateRangeTransactionFilterBinding dateRange,
            final View rangeDivider,
            final View amountDivider,
            final View amountSeparator,
            final Space spacer,
            final View footerDivider,
            final FrameLayout contentFrame,
            final TabLayout tabLayout,
            final ImageView tabIcon,
            final View tabDivider,
            final AmountEditText minAmountInput,
            final Group minAmountLayout,
            final Group maxAmountLayout,
            final Barrier amountBarrier,
            final TextView amountLabel,
            final AmountEditText maxAmountInput,
            final Group maxAmountGroup,
            final View bottomDivider,
            final Group footerGroup,
            final TextView resultsLabel,
            final DebouncingButton applyButton,
            final GenericEditText searchInput,
            final TextView summaryText,
            final TextView footerText
    ) {
        // root is private and reachable only through getRoot; the thirty-four child fields are
        // public and final.
        this.root = root;
        this.divider = divider;
        this.icon = icon;
        this.separator = separator;
        this.categorySpinner = categorySpinner;
        this.lowerSeparator = lowerSeparator;
        this.filterScrollView = filterScrollView;
        this.sectionDivider = sectionDivider;
        this.sectionBackground = sectionBackground;
        this.titleText = titleText;
        this.filterGroup = filterGroup;
        // Stores the nested binding, not a View; the included layout's children are reached
        // through it.
        this.dateRange = dateRange;
        this.rangeDivider = rangeDivider;
        this.amountDivider = amountDivider;
        this.amountSeparator = amountSeparator;
        this.spacer = spacer;
        this.footerDivider = footerDivider;
        this.contentFrame = contentFrame;
        this.tabLayout = tabLayout;
        this.tabIcon = tabIcon;
        this.tabDivider = tabDivider;
        this.minAmountInput = minAmountInput;
        this.minAmountLayout = minAmountLayout;
        this.maxAmountLayout = maxAmountLayout;
        this.amountBarrier = amountBarrier;
        this.amountLabel = amountLabel;
        this.maxAmountInput = maxAmountInput;
        this.maxAmountGroup = maxAmountGroup;
        this.bottomDivider = bottomDivider;
        this.footerGroup = footerGroup;
        this.resultsLabel = resultsLabel;
        this.applyButton = applyButton;
        this.searchInput = searchInput;
        this.summaryText = summaryText;
        // Last assignment; the binding has no other state and nothing here changes after
        // construction.
        this.footerText = footerText;
    }

    /**
     * Narrows ViewBinding.getRoot's View return to ConstraintLayout, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
