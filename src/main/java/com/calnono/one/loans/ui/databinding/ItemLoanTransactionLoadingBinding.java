/*
 * Inflates or binds the layout StringIds.s and keeps direct references to its animation, two text
 * views and root container, so callers skip repeated lookups. Both inflate overloads end in bind.
 * bind resolves each required child by id in a fixed order and throws a NullPointerException
 * naming the first one that is missing. Instances are only created through bind and never change
 * after construction.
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

import com.airbnb.lottie.LottieAnimationView;

public final class ItemLoanTransactionLoadingBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final LottieAnimationView loadingAnimation;
    public final TextView firstText;
    public final TextView secondText;
    public final ConstraintLayout container;

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
     */
    public static ItemLoanTransactionLoadingBinding inflate(LayoutInflater inflater) {
        return ItemLoanTransactionLoadingBinding.inflate(inflater, null, false);
    }
    public static ItemLoanTransactionLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching and adds the view afterwards only when
        // asked. parent must be non-null when attachToParent is true, or addView throws.
        View view = inflater.inflate(StringIds.s, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private ItemLoanTransactionLoadingBinding(ConstraintLayout root, LottieAnimationView loadingAnimation, TextView firstText, TextView secondText, ConstraintLayout container) {
        this.root = root;
        this.loadingAnimation = loadingAnimation;
        this.firstText = firstText;
        this.secondText = secondText;
        this.container = container;
    }
    /**
     * Each step overwrites id before it searches, so when the chain breaks id still holds the id
     * that was not found. For example, if l2 and m2 resolve but n2 does not, the error names n2.
     * The root must be a ConstraintLayout or the cast throws ClassCastException.
     */
    public static ItemLoanTransactionLoadingBinding bind(View view) {
        int id;
        id = ViewIds.l2;
        LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
        if (loadingAnimation != null) {
            id = ViewIds.m2;
            TextView firstText = (TextView) ViewBindings.findChildViewById(view, id);
            if (firstText != null) {
                id = ViewIds.n2;
                TextView secondText = (TextView) ViewBindings.findChildViewById(view, id);
                if (secondText != null) {
                    // The root layout also serves as the container
                    return new ItemLoanTransactionLoadingBinding((ConstraintLayout) view, loadingAnimation, firstText, secondText, (ConstraintLayout) view);
                }
            }
        }
        // Reached only when some required child is null; the resource name of that id goes into
        // the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
