/*
 * Binds the transactions header layout. bind finds a divider, a header buttons view, a title and a
 * FlameChipView under the given root. Only then does it cast the root to ConstraintLayout and
 * store it as both rootView and contentLayout. The inflate overloads build the layout detached,
 * optionally add it to a parent, and then bind it.
 */
package com.calnono.one.components.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.flame.components.view.v2.chip.FlameChipView;
import com.calnono.one.components.view.producthome.OneProductTransactionsHeaderButtonsView;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class ViewOneProductTransactionsHeaderBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FlameChipView chipView;
    public final ConstraintLayout contentLayout;
    /**
     * Kept as a plain View, so any view type carrying the divider id is accepted.
     */
    public final View divider;
    public final OneProductTransactionsHeaderButtonsView headerButtons;
    public final TextView titleView;
    /**
     * Parameter order is root, then the four looked-up children in lookup order, then the root
     * again as contentLayout.
     */
    private ViewOneProductTransactionsHeaderBinding(ConstraintLayout constraintLayout, View view, OneProductTransactionsHeaderButtonsView oneProductTransactionsHeaderButtonsView, TextView textView, FlameChipView flameChipView, ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.divider = view;
        this.headerButtons = oneProductTransactionsHeaderButtonsView;
        this.titleView = textView;
        this.chipView = flameChipView;
        this.contentLayout = constraintLayout2;
    }
    public static ViewOneProductTransactionsHeaderBinding bind(View view) {
        int i = ViewIds.transactionsHeaderDivider;
        // No cast is applied here because the field is typed View; the null check alone decides
        // success.
        View dividerView = ViewBindings.findChildViewById(view, i);
        if (dividerView != null) {
            i = ViewIds.transactionsHeaderButtons;
            OneProductTransactionsHeaderButtonsView oneProductTransactionsHeaderButtonsView = (OneProductTransactionsHeaderButtonsView) ViewBindings.findChildViewById(view, i);
            if (oneProductTransactionsHeaderButtonsView != null) {
                i = ViewIds.transactionsHeaderTitle;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = ViewIds.transactionsHeaderChip;
                    FlameChipView flameChipView = (FlameChipView) ViewBindings.findChildViewById(view, i);
                    if (flameChipView != null) {
                        // The root is cast only after all four lookups succeed. A root that has
                        // all four children but is not a ConstraintLayout fails here with
                        // ClassCastException.
                        return new ViewOneProductTransactionsHeaderBinding((ConstraintLayout) view, dividerView, oneProductTransactionsHeaderButtonsView, textView, flameChipView, (ConstraintLayout) view);
                    }
                }
            }
        }
        // i holds the id of the first lookup that returned null. For example, a missing title
        // leaves ViewIds.transactionsHeaderTitle, and the chip is then never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
    public static ViewOneProductTransactionsHeaderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    /**
     * The layout is inflated detached. If z is true, viewGroup must be non-null, and it receives
     * the view before bind runs, so a failed bind leaves the view attached.
     */
    public static ViewOneProductTransactionsHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.viewOneProductTransactionsHeader, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
