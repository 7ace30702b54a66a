/*
 * Binds the help center container layout, whose root is a LinearLayout, to typed fields. inflate
 * builds it from HelpCenterLayoutIds.helpCenterContainerLayout and passes the root to bind. bind
 * finds the frame container and the toolbar by HelpCenterViewIds ids. The root itself serves as
 * both getRoot() and contentContainer.
 */
package com.calnono.one.pl.helpcenter.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calnono.one.presentation.view.toolbar.OneTopBar;

import helpcenter.HelpCenterLayoutIds;
import helpcenter.HelpCenterViewIds;

public final class FragmentOneAppHelpCenterContainerBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout contentContainer;

    public final FrameLayout frameContainer;

    public final OneTopBar toolbar;

    private FragmentOneAppHelpCenterContainerBinding(LinearLayout rootView, LinearLayout contentContainer, FrameLayout frameContainer, OneTopBar toolbar) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.frameContainer = frameContainer;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentOneAppHelpCenterContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOneAppHelpCenterContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and attaches afterwards only on request. Passing attachToParent true
        // with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(HelpCenterLayoutIds.helpCenterContainerLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOneAppHelpCenterContainerBinding bind(View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup. A root of another type therefore throws
            // ClassCastException before any missing child can be reported. id is still assigned
            // before every break, which the error path relies on.
            LinearLayout contentContainer = (LinearLayout) rootView;
            id = HelpCenterViewIds.frameContainer;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }
            id = HelpCenterViewIds.toolbar;
            OneTopBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The same LinearLayout is passed as rootView and as contentContainer, so both fields
            // refer to one view.
            return new FragmentOneAppHelpCenterContainerBinding(contentContainer, contentContainer, frameContainer, toolbar);
        }
        // id holds whichever of the two lookups failed, checked frame container first and then
        // toolbar.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
