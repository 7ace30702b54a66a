/*
 * Wraps a layout whose root is a FrameLayout. The same root is exposed twice: privately through
 * getRoot and publicly as frameContainer. Both inflate methods end in bind, which does no child
 * lookups at all.
 */
package com.calnono.one.pl.sendmoney.ui.databinding;

import res.LayoutIds;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class FragmentSelveRiaContainerBinding implements ViewBinding {
    private final FrameLayout rootFrame;

    public final FrameLayout frameContainer;

    public static FragmentSelveRiaContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSelveRiaContainerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.fragmentSelveRiaContainer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private FragmentSelveRiaContainerBinding(FrameLayout rootFrame,
            FrameLayout frameContainer) {
        this.rootFrame = rootFrame;
        this.frameContainer = frameContainer;
    }

    /**
     * No children are searched, so the only failures are these. A null root throws a
     * NullPointerException whose message is "rootView". A root that is not a FrameLayout throws
     * ClassCastException at the casts below.
     */
    public static FragmentSelveRiaContainerBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        FrameLayout frameContainer = (FrameLayout) rootView;
        return new FragmentSelveRiaContainerBinding((FrameLayout) rootView, frameContainer);
    }

    @Override
    public FrameLayout getRoot() {
        return rootFrame;
    }
}
