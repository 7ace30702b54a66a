/*
 * Wraps the inflated map_tab_fragment layout, whose root is a CoordinatorLayout, behind the
 * ViewBinding interface. Callers either inflate the layout through one of the inflate overloads or
 * hand an already inflated view to bind, and getRoot returns that root.
 */
package com.calnono.one.branchlocator.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.calnono.one.branchlocator.R;

public final class MapTabFragmentBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container.
     */
    public static MapTabFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MapTabFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.map_tab_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    private MapTabFragmentBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
    }

    public static MapTabFragmentBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new MapTabFragmentBinding((CoordinatorLayout) rootView);
    }
}
