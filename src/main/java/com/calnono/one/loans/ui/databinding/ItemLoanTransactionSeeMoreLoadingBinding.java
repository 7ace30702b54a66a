/*
 * Inflates or binds layout StringIds.t, whose LinearLayout root holds a single required Lottie
 * animation view. Both inflate overloads go through bind. bind resolves the child with id N0 and
 * throws a NullPointerException naming that id if it is absent.
 */
package com.calnono.one.loans.ui.databinding;

import resources2.StringIds;
import resources2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class ItemLoanTransactionSeeMoreLoadingBinding implements ViewBinding {
    private final LinearLayout root;

    public final LottieAnimationView loadingAnimation;

    public static ItemLoanTransactionSeeMoreLoadingBinding inflate(LayoutInflater inflater) {
        return ItemLoanTransactionSeeMoreLoadingBinding.inflate(inflater, null, false);
    }
    public static ItemLoanTransactionSeeMoreLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added to parent only afterwards; parent must be
        // non-null when attachToParent is true.
        View view = inflater.inflate(StringIds.t, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private ItemLoanTransactionSeeMoreLoadingBinding(LinearLayout root, LottieAnimationView loadingAnimation) {
        this.root = root;
        this.loadingAnimation = loadingAnimation;
    }
    public static ItemLoanTransactionSeeMoreLoadingBinding bind(View view) {
        int id;
        id = ViewIds.N0;
        LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
        if (loadingAnimation == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The cast requires the layout's root to be a LinearLayout. Any other root type throws
        // ClassCastException here, after the child check has already passed.
        return new ItemLoanTransactionSeeMoreLoadingBinding((LinearLayout) view, loadingAnimation);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
