/*
 * Binds the full-screen transactions header layout: a title, a subtitle and a header buttons view
 * under a ConstraintLayout root. bind looks them up in that order, throws naming the first one
 * absent, and casts the root only once all three are found. inflate creates the layout detached,
 * optionally adds it to a parent, and binds the new root.
 */
package com.calnono.one.components.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.components.view.producthome.OneProductTransactionsHeaderButtonsView;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class ViewOneProductTransactionsHeaderFullScreenBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final OneProductTransactionsHeaderButtonsView headerButtons;
    public final TextView subtitleView;
    public final TextView titleView;
    /**
     * Parameters arrive in lookup order, title before subtitle. Both are TextViews, so swapping
     * them in this list or in the call from bind compiles but exchanges the two fields.
     */
    private ViewOneProductTransactionsHeaderFullScreenBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, OneProductTransactionsHeaderButtonsView oneProductTransactionsHeaderButtonsView) {
        this.rootView = constraintLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.headerButtons = oneProductTransactionsHeaderButtonsView;
    }
    public static ViewOneProductTransactionsHeaderFullScreenBinding bind(View view) {
        int i = ViewIds.fullScreenHeaderTitle;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = ViewIds.fullScreenHeaderSubtitle;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                // The buttons view is looked up with ViewIds.transactionsHeaderButtons, the same
                // id ViewOneProductTransactionsHeaderBinding uses for its buttons view, so both
                // layouts share that id.
                i = ViewIds.transactionsHeaderButtons;
                OneProductTransactionsHeaderButtonsView oneProductTransactionsHeaderButtonsView = (OneProductTransactionsHeaderButtonsView) ViewBindings.findChildViewById(view, i);
                if (oneProductTransactionsHeaderButtonsView != null) {
                    // The ConstraintLayout cast happens here, after the lookups, so a root of
                    // another type fails with ClassCastException only when all three children
                    // exist.
                    return new ViewOneProductTransactionsHeaderFullScreenBinding((ConstraintLayout) view, textView, textView2, oneProductTransactionsHeaderButtonsView);
                }
            }
        }
        // i is left at the failing id. For example, a missing subtitle leaves
        // ViewIds.fullScreenHeaderSubtitle, and the buttons view is not searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
    public static ViewOneProductTransactionsHeaderFullScreenBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    /**
     * With z true, viewGroup must be non-null; addView runs before bind, so a bind failure leaves
     * the view in the parent.
     */
    public static ViewOneProductTransactionsHeaderFullScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.viewOneProductTransactionsHeaderFullScreen, viewGroup, false);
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
