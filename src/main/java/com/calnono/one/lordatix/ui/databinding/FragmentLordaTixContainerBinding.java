/*
 * Binds a container layout whose root is a LinearLayout holding a top bar and a content frame.
 * Both inflate overloads inflate without attaching, optionally add the view to parent, and then
 * call bind. bind looks up the two children and throws with the missing id's name if either one is
 * absent.
 */
package com.calnono.one.lordatix.ui.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

import com.calnono.one.presentation.view.toolbar.OneTopBar;

public final class FragmentLordaTixContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final OneTopBar topBar;

    @NonNull
    public final FrameLayout contentContainer;

    private FragmentLordaTixContainerBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull FrameLayout contentContainer,
            @NonNull OneTopBar topBar
         ) {
        this.rootLayout = rootLayout;
        this.topBar = topBar;
        this.contentContainer = contentContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentLordaTixContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // This is a shorthand for a detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLordaTixContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets its layout params be generated without attaching, and
        // attaching is left to the check below. With attachToParent true, a null parent makes
        // addView throw NullPointerException.
        View view = inflater.inflate(LayoutIds.fragmentLordaTixContainer, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentLordaTixContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.contentContainer;
            FrameLayout contentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = ViewIds.topBar;
            OneTopBar oneTopBar = (OneTopBar) ViewBindings.findChildViewById(rootView, id);
            if (oneTopBar == null) {
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout, or it throws ClassCastException.
            // The constructor takes contentContainer before topBar, which is the same order as the
            // lookups.
            return new FragmentLordaTixContainerBinding((LinearLayout) rootView, contentContainer, oneTopBar);
        }
        // id still holds the id of the lookup that failed, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
