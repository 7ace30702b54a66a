/*
 * Binds a view tree whose root is itself a OneProductHomeView, with no child lookups. The inflate
 * overloads inflate the layout held in StringIds.loanHome and pass the root to bind, which casts
 * it and stores it as both the private root and the public productHome field.
 */
package com.calnono.one.loans.ui.databinding;

import Bl.StringIds;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.components.view.producthome.OneProductHomeView;

public final class FragmentLoanHomeBinding implements ViewBinding {
    @NonNull
    private final OneProductHomeView rootView;

    @NonNull
    public final OneProductHomeView productHome;

    @NonNull
    public static FragmentLoanHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoanHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(StringIds.loanHome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private FragmentLoanHomeBinding(
            @NonNull OneProductHomeView rootView,
            @NonNull OneProductHomeView productHome
    ) {
        this.rootView = rootView;
        this.productHome = productHome;
    }

    @NonNull
    public static FragmentLoanHomeBinding bind(@NonNull View root) {
        // A cast of null would succeed and store null in both fields, so this check makes a null
        // root fail at once with the message rootView.
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        // productHome and the root are the same object; a root of another type throws
        // ClassCastException on this cast.
        OneProductHomeView productHome = (OneProductHomeView) root;
        return new FragmentLoanHomeBinding(
                (OneProductHomeView) root,
                productHome
        );
    }

    @NonNull
    @Override
    public OneProductHomeView getRoot() {
        return rootView;
    }
}
