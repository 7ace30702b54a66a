/*
 * Wraps a separator layout made of a single root view, which the binding exposes both as rootView
 * and as separatorView. The inflate overloads inflate it without attaching, optionally add it to
 * parent, and pass it to bind.
 */
package com.calnono.one.funds.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ids.main.LayoutIds;

/**
 * View binding whose root is a {@link View}.
 */
public final class ViewVelvoNiaTransactionsSeparatorBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View separatorView;

    @NonNull
    public static ViewVelvoNiaTransactionsSeparatorBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVelvoNiaTransactionsSeparatorBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to the next line. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(LayoutIds.viewVelvoNiaTransactionsSeparator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ViewVelvoNiaTransactionsSeparatorBinding(@NonNull View rootView, @NonNull View separatorView) {
        this.rootView = rootView;
        this.separatorView = separatorView;
    }

    @NonNull
    public static ViewVelvoNiaTransactionsSeparatorBinding bind(@NonNull View rootView) {
        // No child lookup is needed, so the only check is that the root exists. A null root throws
        // with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ViewVelvoNiaTransactionsSeparatorBinding(rootView, rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
