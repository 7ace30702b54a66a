/*
 * Binds the bank-accounts top-up layout to three typed child views under a ConstraintLayout root.
 * inflate inflates the layout and passes its root to bind. bind looks the children up in order and
 * builds the binding only when all three exist; otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.calnono.one.pl.topup.ui.databinding;

import res.BeanDefinition2;
import res.StringLoader;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTopupBankAccountsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final TextView emptyMessage;
    @NonNull
    public final RecyclerView accountsList;

    private FragmentTopupBankAccountsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout containerLayout,
                                             @NonNull TextView emptyMessage, @NonNull RecyclerView accountsList) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.emptyMessage = emptyMessage;
        this.accountsList = accountsList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTopupBankAccountsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params during inflation, and attachment happens through
     * addView. attachToParent set to true with a null parent fails at that call.
     */
    @NonNull
    public static FragmentTopupBankAccountsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        @NonNull
        View view = inflater.inflate(StringLoader.fragment_topup_bank_accounts, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentTopupBankAccountsBinding bind(@NonNull View rootView) {
        @NonNull FrameLayout containerLayout;
        @NonNull TextView emptyMessage;
        @NonNull RecyclerView accountsList;
        @IdRes
        int id = BeanDefinition2.containerLayout;
        // Each break leaves id set to the lookup that returned null. For example, if accountsList
        // is absent, the first two lookups succeed and the error names
        // BeanDefinition2.bankAccountsList.
        missingId: {
            containerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }
            id = BeanDefinition2.bankAccountsEmptyMessage;
            emptyMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyMessage == null) {
                break missingId;
            }
            id = BeanDefinition2.bankAccountsList;
            accountsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (accountsList == null) {
                break missingId;
            }
            // The root cast requires the layout's root to be a ConstraintLayout; otherwise a
            // ClassCastException is thrown instead of the missing-id error.
            return new FragmentTopupBankAccountsBinding((ConstraintLayout) rootView, containerLayout, emptyMessage, accountsList);
        }
        @NonNull String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
