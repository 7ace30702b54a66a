/*
 * Binds a container view tree whose root is a LinearLayout and which must contain a FrameLayout
 * and a OneTopBar, exposing both as fields. The inflate overloads inflate the layout held in
 * StringIds.loanContainer and pass its root to bind, which looks up the two children and throws,
 * naming the missing id, if either is absent.
 */
package com.calnono.one.loans.ui.databinding;

import Bl.StringIds;
import Bl.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.presentation.view.toolbar.OneTopBar;

public final class FragmentLoanContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final OneTopBar topBar;

    @NonNull
    public static FragmentLoanContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent because parent.addView is then called; parent
     * is also given to the inflater, with attachToRoot false, so the root gets its layout params.
     */
    @NonNull
    public static FragmentLoanContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(StringIds.loanContainer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private FragmentLoanContainerBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull FrameLayout contentFrame,
            @NonNull OneTopBar topBar
    ) {
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.topBar = topBar;
    }

    /**
     * contentFrame is checked before topBar, so when both are missing the exception names
     * contentFrame's id.
     */
    @NonNull
    public static FragmentLoanContainerBinding bind(@NonNull View root) {
        int id;
        id = ViewIds.contentFrame;
        FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(root, id);
        if (contentFrame != null) {
            id = ViewIds.topBar;
            OneTopBar topBar = (OneTopBar) ViewBindings.findChildViewById(root, id);
            if (topBar != null) {
                // root is cast to LinearLayout only after both lookups succeed, so a wrong root
                // type surfaces as ClassCastException here.
                return new FragmentLoanContainerBinding(
                        (LinearLayout) root,
                        contentFrame,
                        topBar
                );
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
