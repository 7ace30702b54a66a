/*
 * Binds layout StringIds.A, a ConstraintLayout with four text views and a divider view. bind
 * resolves ids a, b, X, F0 and G0 in that order inside nested null checks. The first missing id
 * ends the chain, and its resource name goes into a NullPointerException. The resulting object
 * never changes and gives callers direct field access to each child, plus the root through
 * getRoot.
 */
package com.calnono.one.loans.ui.databinding;

import resources2.StringIds;
import resources2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewLoanHeaderBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final TextView firstText;
    public final TextView secondText;
    /**
     * Typed as a plain View, so any view type under X satisfies the lookup without a cast.
     */
    public final View divider;
    public final TextView thirdText;
    public final TextView fourthText;

    public static ViewLoanHeaderBinding inflate(LayoutInflater inflater) {
        return ViewLoanHeaderBinding.inflate(inflater, null, false);
    }
    public static ViewLoanHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added only when asked; a null parent with attachToParent true
        // makes addView throw.
        View view = inflater.inflate(StringIds.A, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private ViewLoanHeaderBinding(ConstraintLayout root, TextView firstText, TextView secondText, View divider, TextView thirdText, TextView fourthText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.divider = divider;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
    public static ViewLoanHeaderBinding bind(View view) {
        int id;
        id = ViewIds.a;
        TextView firstText = (TextView) ViewBindings.findChildViewById(view, id);
        if (firstText != null) {
            id = ViewIds.b;
            TextView secondText = (TextView) ViewBindings.findChildViewById(view, id);
            if (secondText != null) {
                id = ViewIds.X;
                View divider = ViewBindings.findChildViewById(view, id);
                if (divider != null) {
                    id = ViewIds.F0;
                    TextView thirdText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (thirdText != null) {
                        id = ViewIds.G0;
                        TextView fourthText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (fourthText != null) {
                            // Built only when all five lookups succeed. The root is cast to
                            // ConstraintLayout here, last, so a wrong root type shows up only
                            // after every child was found.
                            return new ViewLoanHeaderBinding((ConstraintLayout) view, firstText, secondText, divider, thirdText, fourthText);
                        }
                    }
                }
            }
        }
        // Because id is overwritten before each lookup, it names the first view that failed; for
        // example, it names G0 if only the last text view is absent.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
