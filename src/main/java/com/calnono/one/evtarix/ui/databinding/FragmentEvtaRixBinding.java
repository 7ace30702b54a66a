/*
 * Builds a view binding whose root is a FrameLayout with no bound children, either by inflating
 * the layout ID from EvtaRixLayoutIds or by wrapping an existing view. Both inflate overloads end
 * in bind, which rejects null and casts the root that getRoot later returns.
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

public final class FragmentEvtaRixBinding implements ViewBinding {

    @NonNull
    private final FrameLayout root;

    @NonNull
    public static FragmentEvtaRixBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEvtaRixBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false makes the inflater return the layout root rather than the parent.
        // Attaching is then done by hand, which needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(EvtaRixLayoutIds.fragmentEvtaRixLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEvtaRixBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentEvtaRixBinding((FrameLayout) rootView);
    }

    private FragmentEvtaRixBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
