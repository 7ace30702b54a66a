/*
 * Inflates or wraps a layout with a LinearLayout root and binds a FrameLayout container and a
 * OneTopBar, both looked up by ID under the root. Both inflate overloads finish in bind, and bind
 * is the only caller of the private constructor, so every binding carries both children non-null.
 */
package com.calnono.one.lorroren.ui.databinding;

import lorroren.BeanDefinition2;
import lorroren.StringLoader;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calnono.one.presentation.view.toolbar.OneTopBar;

public final class FragmentLorroRenContainerBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final FrameLayout container;

    public final OneTopBar topBar;

    public static FragmentLorroRenContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLorroRenContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent here only supplies layout parameters; the explicit addView attaches the view, so
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(StringLoader.fragmentLorroRenContainer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private FragmentLorroRenContainerBinding(LinearLayout rootLayout, FrameLayout container, OneTopBar topBar) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.topBar = topBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static FragmentLorroRenContainerBinding bind(View rootView) {
        // The same variable is overwritten per lookup so the failure message names the first
        // missing view: a null container reports BeanDefinition2.container, and a found container
        // with no top bar reports BeanDefinition2.topBar.
        int resourceId = BeanDefinition2.container;
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, resourceId);
        if (container != null) {
            resourceId = BeanDefinition2.topBar;
            OneTopBar topBar = (OneTopBar) ViewBindings.findChildViewById(rootView, resourceId);
            if (topBar != null) {
                return new FragmentLorroRenContainerBinding((LinearLayout) rootView, container, topBar);
            }
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
