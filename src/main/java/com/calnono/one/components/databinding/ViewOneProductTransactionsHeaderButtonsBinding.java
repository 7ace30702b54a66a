/*
 * Holds three TextViews found by id under a ConstraintLayout root. bind checks them as first,
 * second, third and throws naming the first one absent. The inflate overloads create the layout
 * detached, add it to a parent if asked, then bind it.
 */
package com.calnono.one.components.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class ViewOneProductTransactionsHeaderButtonsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView firstButton;
    public final TextView secondButton;
    public final TextView thirdButton;
    private ViewOneProductTransactionsHeaderButtonsBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.firstButton = textView;
        this.secondButton = textView2;
        this.thirdButton = textView3;
    }
    public static ViewOneProductTransactionsHeaderButtonsBinding bind(View view) {
        // Example: if the first and second are found but the third is not, i holds
        // ViewIds.headerButtonsThird at the throw, and the message names that resource.
        int i = ViewIds.headerButtonsFirst;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = ViewIds.headerButtonsSecond;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = ViewIds.headerButtonsThird;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView3 != null) {
                    // The root is cast only after all three lookups succeed, so a root of another
                    // type with all three children present fails with ClassCastException.
                    return new ViewOneProductTransactionsHeaderButtonsBinding((ConstraintLayout) view, textView, textView2, textView3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
    /**
     * No parent and no attach, so the returned root is detached.
     */
    public static ViewOneProductTransactionsHeaderButtonsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    /**
     * Parent, when given, supplies only layout parameters to inflate. With z true it must be
     * non-null, and the view is added before bind, so the view stays attached even if bind throws.
     */
    public static ViewOneProductTransactionsHeaderButtonsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.viewOneProductTransactionsHeaderButtons, viewGroup, false);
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
