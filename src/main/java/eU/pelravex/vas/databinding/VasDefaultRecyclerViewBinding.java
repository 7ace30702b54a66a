/*
 * Wraps a layout whose only view is a RecyclerView, exposed both as the root and as the
 * recyclerView field.
 */
package eu.pelravex.vas.databinding;

import resource.LayoutIds;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class VasDefaultRecyclerViewBinding implements ViewBinding {
    private final RecyclerView rootView;

    public final RecyclerView recyclerView;

    public static VasDefaultRecyclerViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true requires a non-null viewGroup because addView is called on it. Either
     * way, the parent is given to the inflater with attach false, so it only supplies layout
     * parameters.
     */
    public static VasDefaultRecyclerViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.vas_default_recycler_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private VasDefaultRecyclerViewBinding(RecyclerView recyclerView, RecyclerView recyclerView2) {
        this.rootView = recyclerView;
        this.recyclerView = recyclerView2;
    }

    public static VasDefaultRecyclerViewBinding bind(View view) {
        if (view != null) {
            // Both fields receive this same instance, and a root of another type fails the cast.
            RecyclerView recyclerView = (RecyclerView) view;
            return new VasDefaultRecyclerViewBinding(recyclerView, recyclerView);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public RecyclerView getRoot() {
        return this.rootView;
    }
}
