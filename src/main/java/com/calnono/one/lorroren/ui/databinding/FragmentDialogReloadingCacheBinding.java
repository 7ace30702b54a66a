/*
 * Inflates or wraps a layout with no bound children and exposes only its LinearLayout root; bind
 * does no ID lookups, so it fails only on a null root or a root of another type.
 */
package com.calnono.one.lorroren.ui.databinding;

import lorroren.StringLoader;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class FragmentDialogReloadingCacheBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public static FragmentDialogReloadingCacheBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDialogReloadingCacheBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here; addView attaches the view, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(StringLoader.fragmentDialogReloadingCache, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private FragmentDialogReloadingCacheBinding(LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static FragmentDialogReloadingCacheBinding bind(View rootView) {
        // Needed because casting null succeeds, so without this check a binding whose getRoot
        // returns null could be created.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentDialogReloadingCacheBinding((LinearLayout) rootView);
    }
}
