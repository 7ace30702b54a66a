/*
 * Builds a view binding for a layout whose root FrameLayout is also exposed as wrapperLayout,
 * either inflated from EvtaRixLayoutIds or wrapped from an existing view. Both inflate overloads
 * end in bind, which rejects null and uses the single root for both fields, so root and
 * wrapperLayout always refer to the same view.
 */
package com.calnono.one.evtarix.ui.databinding;

import com.calnono.one.evtarix.ui.EvtaRixLayoutIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class FragmentEvtaRixWrapperBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final FrameLayout wrapperLayout;

    @NonNull
    public static FragmentEvtaRixWrapperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEvtaRixWrapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(EvtaRixLayoutIds.fragmentEvtaRixWrapperLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEvtaRixWrapperBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup happens, so bind fails only on a null root or on a root that is not a
        // FrameLayout, which throws ClassCastException.
        FrameLayout wrapperLayout = (FrameLayout) rootView;

        return new FragmentEvtaRixWrapperBinding((FrameLayout) rootView, wrapperLayout);
    }

    private FragmentEvtaRixWrapperBinding(@NonNull FrameLayout root, @NonNull FrameLayout wrapperLayout) {
        this.root = root;
        this.wrapperLayout = wrapperLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
