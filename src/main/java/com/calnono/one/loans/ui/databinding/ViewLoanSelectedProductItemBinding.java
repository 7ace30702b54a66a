/*
 * Binds layout StringIds.B, whose FrameLayout root wraps a card found by P1 and four text views
 * found by Q1, R1, S1 and T1. bind checks those ids in that order. The first one absent aborts
 * with a NullPointerException carrying its resource name, and later ids are not looked up.
 */
package com.calnono.one.loans.ui.databinding;

import resources2.StringIds;
import resources2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class ViewLoanSelectedProductItemBinding implements ViewBinding {
    private final FrameLayout root;

    /**
     * Found by id P1 under the root; it is a separate view from the FrameLayout stored in root.
     */
    public final CardView card;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;

    public static ViewLoanSelectedProductItemBinding inflate(LayoutInflater inflater) {
        return ViewLoanSelectedProductItemBinding.inflate(inflater, null, false);
    }
    public static ViewLoanSelectedProductItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added to parent only when attachToParent is true, which then
        // needs a non-null parent.
        View view = inflater.inflate(StringIds.B, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private ViewLoanSelectedProductItemBinding(FrameLayout root, CardView card, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
        this.root = root;
        this.card = card;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
    public static ViewLoanSelectedProductItemBinding bind(View view) {
        int id;
        id = ViewIds.P1;
        CardView card = (CardView) ViewBindings.findChildViewById(view, id);
        if (card != null) {
            id = ViewIds.Q1;
            TextView firstText = (TextView) ViewBindings.findChildViewById(view, id);
            if (firstText != null) {
                id = ViewIds.R1;
                TextView secondText = (TextView) ViewBindings.findChildViewById(view, id);
                if (secondText != null) {
                    id = ViewIds.S1;
                    TextView thirdText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (thirdText != null) {
                        id = ViewIds.T1;
                        TextView fourthText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (fourthText != null) {
                            // The root is cast to FrameLayout only after all lookups pass, so a
                            // ClassCastException for a wrong root appears only when every child
                            // exists.
                            return new ViewLoanSelectedProductItemBinding((FrameLayout) view, card, firstText, secondText, thirdText, fourthText);
                        }
                    }
                }
            }
        }
        // For example, if P1 and Q1 resolve but R1 does not, id is R1 here and S1 and T1 were
        // never searched.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
