/*
 * Binds the home layout, whose root is itself a OneProductHomeView, so root and productHomeView
 * are one object. bind does no child lookup and only null-checks and casts the given view.
 */
package com.calnono.one.rallatix.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnono.one.components.view.producthome.OneProductHomeView;

import resources.LayoutIds;

public final class FragmentRallaTixHomeBinding implements ViewBinding {
    private final OneProductHomeView root;
    /**
     * Same instance as root, as the constructor call in bind shows.
     */
    public final OneProductHomeView productHomeView;

    public static FragmentRallaTixHomeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentRallaTixHomeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated detached, then added to viewGroup only when z is true.
        View inflate = layoutInflater.inflate(LayoutIds.fragmentRallaTixHome, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private FragmentRallaTixHomeBinding(OneProductHomeView oneProductHomeView, OneProductHomeView oneProductHomeView2) {
        this.root = oneProductHomeView;
        this.productHomeView = oneProductHomeView2;
    }

    @Override // viewbinding.ViewBinding
    public OneProductHomeView getRoot() {
        return this.root;
    }

    public static FragmentRallaTixHomeBinding bind(View view) {
        // A null view throws NullPointerException with message rootView. A non-null view of
        // another type throws ClassCastException at the cast.
        if (view != null) {
            OneProductHomeView oneProductHomeView = (OneProductHomeView) view;
            return new FragmentRallaTixHomeBinding(oneProductHomeView, oneProductHomeView);
        }
        throw new NullPointerException("rootView");
    }
}
