/*
 * Binds the read-only payee text row, two TextViews under a ConstraintLayout root, to typed
 * references. bind casts the root first, then looks up both texts and throws an exception naming
 * the first one missing. rootView and contentLayout are the same object.
 */
package com.calnono.one.sendmoney.ui.databinding;

import resources.ViewIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class EditPayeesInputTextItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout contentLayout;

    public final TextView titleText;

    public final TextView valueText;

    public static EditPayeesInputTextItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static EditPayeesInputTextItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.editPayeesInputTextItem, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * textView becomes titleText and textView2 becomes valueText. Both are TextView, so the order
     * of arguments in bind decides which is which.
     */
    private EditPayeesInputTextItemBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.titleText = textView;
        this.valueText = textView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static EditPayeesInputTextItemBinding bind(View view) {
        // Unlike the lookups in the other bindings, the root cast comes first here. A root that is
        // not a ConstraintLayout fails with ClassCastException before any child is searched.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int intId = ViewIds.itemTitleText;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, intId);
        if (textView != null) {
            // valueText is filled from the labelText id, and titleText above from itemTitleText,
            // so the field names do not match these ids.
            intId = ViewIds.labelText;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, intId);
            if (textView2 != null) {
                return new EditPayeesInputTextItemBinding(constraintLayout, constraintLayout, textView, textView2);
            }
        }
        // intId still holds the failed id here, for example labelText when itemTitleText was found
        // but labelText was not.
        String missingId = view.getResources().getResourceName(intId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
