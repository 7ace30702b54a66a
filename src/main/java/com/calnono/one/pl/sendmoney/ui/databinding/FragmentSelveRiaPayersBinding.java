/*
 * Gives typed access to a layout rooted at a ConstraintLayout. It holds a continue button, a
 * content layout, a divider, a RecyclerView and a TextView. Both inflate methods end in bind,
 * which requires all five children, checked in a fixed order, before the private constructor
 * stores them.
 */
package com.calnono.one.pl.sendmoney.ui.databinding;

import res.LayoutIds;
import res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnono.one.presentation.view.button.DebouncingButton;

public final class FragmentSelveRiaPayersBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final DebouncingButton continueButton;

    public final ConstraintLayout contentLayout;

    public final View divider;

    public final RecyclerView payersList;

    public final TextView emptyText;

    public static FragmentSelveRiaPayersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSelveRiaPayersBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; the root is added by hand when attachToParent is
        // true, which needs a non-null parent. bind runs after addView, so a missing child throws
        // once the view is already in parent.
        View root = inflater.inflate(LayoutIds.fragmentSelveRiaPayers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private FragmentSelveRiaPayersBinding(ConstraintLayout rootLayout,
            DebouncingButton continueButton, ConstraintLayout contentLayout,
            View divider, RecyclerView payersList,
            TextView emptyText) {
        this.rootLayout = rootLayout;
        this.continueButton = continueButton;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.payersList = payersList;
        this.emptyText = emptyText;
    }

    /**
     * The button is found under ViewIds.payersContinueButton, while the field is named
     * continueButton, so an id rename must keep this mapping. If the RecyclerView is missing, for
     * example, three checks pass, id is left at ViewIds.payersList, and that name appears in the
     * exception.
     */
    public static FragmentSelveRiaPayersBinding bind(View rootView) {
        int id;
        id = ViewIds.payersContinueButton;
        DebouncingButton continueButton = (DebouncingButton) ViewBindings.findChildViewById(rootView, id);
        if (continueButton != null) {
            id = ViewIds.contentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                // ViewIds.divider is also the id that FragmentSelveRiaFormBinding uses for its
                // periodDivider field.
                id = ViewIds.divider;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    id = ViewIds.payersList;
                    RecyclerView payersList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (payersList != null) {
                        id = ViewIds.emptyText;
                        TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (emptyText != null) {
                            // The root is cast to ConstraintLayout only here, after every lookup
                            // has passed. A wrong root type therefore surfaces as
                            // ClassCastException rather than as a missing-view error.
                            return new FragmentSelveRiaPayersBinding((ConstraintLayout) rootView, continueButton, contentLayout, divider, payersList, emptyText);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
