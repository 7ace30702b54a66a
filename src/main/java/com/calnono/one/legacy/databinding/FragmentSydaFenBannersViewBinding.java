/*
 * Binds a LinearLayout-rooted layout holding one required RecyclerView. inflate loads the layout
 * and passes its root to bind. bind finds the list by id, throws a NullPointerException naming the
 * id when it is absent, and otherwise casts the root.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class FragmentSydaFenBannersViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentSydaFenBannersViewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentSydaFenBannersViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSydaFenBannersViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params; a true attachToParent needs it
        // non-null.
        View root = inflater.inflate(LayoutIds.fragmentSydaFenBannersView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentSydaFenBannersViewBinding.bind(root);
    }

    @NonNull
    public static FragmentSydaFenBannersViewBinding bind(@NonNull View rootView) {
        int resId;
        resId = ResourceIds.bannersRecyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, resId);
        // With a single lookup, a failure always names bannersRecyclerView.
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(resId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a LinearLayout or this cast throws ClassCastException.
        return new FragmentSydaFenBannersViewBinding((LinearLayout) rootView, recyclerView);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
