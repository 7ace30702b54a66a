/*
 * Binds the operator-list top-up layout to a FrameLayout container, a RecyclerView and a TextView
 * under a ConstraintLayout root. inflate delegates to bind, which finds the three children in
 * order and builds the binding, or throws a NullPointerException naming the first id that has no
 * view.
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

public final class FragmentTopupOperatorListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Held as a FrameLayout; bind casts the lookup, so a different view class under that id throws
     * ClassCastException.
     */
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final RecyclerView operatorList;
    @NonNull
    public final TextView emptyText;

    private FragmentTopupOperatorListBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout containerLayout,
                                             @NonNull RecyclerView operatorList, @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.operatorList = operatorList;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTopupOperatorListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the layout root comes back. When attachToParent is true it
     * then adds the view with addView, which requires a non-null parent.
     */
    @NonNull
    public static FragmentTopupOperatorListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        @NonNull
        View view = inflater.inflate(StringLoader.fragment_topup_operator_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentTopupOperatorListBinding bind(@NonNull View rootView) {
        @NonNull FrameLayout containerLayout;
        @NonNull RecyclerView operatorList;
        @NonNull TextView emptyText;
        @IdRes
        int id = BeanDefinition2.containerLayout;
        // Any null result breaks out with id still set to the failed lookup. For example, a
        // missing operatorListEmptyText view makes the message name that id after two successful
        // lookups.
        missingId: {
            containerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }
            id = BeanDefinition2.operatorListRecycler;
            operatorList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (operatorList == null) {
                break missingId;
            }
            id = BeanDefinition2.operatorListEmptyText;
            emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }
            // Requires the root to be a ConstraintLayout for this cast.
            return new FragmentTopupOperatorListBinding((ConstraintLayout) rootView, containerLayout, operatorList,
                    emptyText);
        }
        @NonNull String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
