/*
 * Binds the GartaVo container fragment layout: a LinearLayout root holding a FrameLayout container
 * and a OneTopBar toolbar. inflate loads the layout and passes the root to bind. bind checks that
 * both children exist before it builds the instance, and otherwise throws.
 */
package com.calnono.one.pl.gartavo.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calnono.one.presentation.view.toolbar.OneTopBar;

import app.ui.drawables.LayoutIds;
import resources.ViewIds;

public final class FragmentGartaVoPlContainerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout container;
    public final OneTopBar toolbar;

    private FragmentGartaVoPlContainerBinding(LinearLayout rootView, FrameLayout container, OneTopBar toolbar) {
        this.rootView = rootView;
        this.container = container;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentGartaVoPlContainerBinding inflate(LayoutInflater inflater) {
        // Null parent and no attach, so the root gets no layout params derived from a parent.
        return FragmentGartaVoPlContainerBinding.inflate(inflater, null, false);
    }

    public static FragmentGartaVoPlContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Never attached by the inflater; attachToParent set to true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(LayoutIds.fragmentGartaVoPlContainer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentGartaVoPlContainerBinding.bind(root);
    }

    public static FragmentGartaVoPlContainerBinding bind(View rootView) {
        // container is checked before toolbar, and id follows the current lookup. If the container
        // is found but the toolbar is not, the exception names ViewIds.toolbar.
        int id = ViewIds.container;
        FrameLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            id = ViewIds.toolbar;
            OneTopBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                // The root must be a LinearLayout, or the cast throws ClassCastException.
                return new FragmentGartaVoPlContainerBinding((LinearLayout)rootView, container, toolbar);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
