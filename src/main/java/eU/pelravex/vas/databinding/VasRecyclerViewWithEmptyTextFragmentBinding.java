/*
 * Binds the RecyclerView-with-empty-text fragment layout by keeping only its FrameLayout root; no
 * child views are looked up or exposed. Inflation goes through the three-argument overload, which
 * inflates detached, adds the view to parent when attachToParent is set, and then calls bind.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * RecyclerView + EmptyText
 */
public final class VasRecyclerViewWithEmptyTextFragmentBinding implements ViewBinding {
    private final FrameLayout rootView;


    public static VasRecyclerViewWithEmptyTextFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasRecyclerViewWithEmptyTextFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.vasRecyclerViewWithEmptyTextFragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private VasRecyclerViewWithEmptyTextFragmentBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public static VasRecyclerViewWithEmptyTextFragmentBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The only check besides null is the type: a root that is not a FrameLayout fails this
        // cast with ClassCastException.
        return new VasRecyclerViewWithEmptyTextFragmentBinding((FrameLayout) rootView);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

}
