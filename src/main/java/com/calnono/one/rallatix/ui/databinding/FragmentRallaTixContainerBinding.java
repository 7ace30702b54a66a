/*
 * Binds the container layout: a LinearLayout root holding a content FrameLayout and a OneTopBar.
 * inflate builds the tree and may attach it to the given parent. bind then resolves contentFrame
 * and topBar in that order, throwing a NullPointerException that names the first id not found.
 */
package com.calnono.one.rallatix.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calnono.one.presentation.view.toolbar.OneTopBar;

import resources.LayoutIds;
import app.resources12.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class FragmentRallaTixContainerBinding implements ViewBinding {
    private final LinearLayout root;
    public final FrameLayout contentFrame;
    public final OneTopBar topBar;

    public static FragmentRallaTixContainerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentRallaTixContainerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so that the addView below decides attachment. Passing z true with
        // a null viewGroup therefore fails at addView.
        View inflate = layoutInflater.inflate(LayoutIds.fragmentRallaTixContainer, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private FragmentRallaTixContainerBinding(LinearLayout linearLayout, FrameLayout frameLayout, OneTopBar oneTopBar) {
        this.root = linearLayout;
        this.contentFrame = frameLayout;
        this.topBar = oneTopBar;
    }

    @Override // viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.root;
    }

    public static FragmentRallaTixContainerBinding bind(View view) {
        int i = ResourceIds.contentFrame;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            int i2 = ResourceIds.topBar;
            OneTopBar oneTopBar = (OneTopBar) ViewBindings.findChildViewById(view, i2);
            if (oneTopBar != null) {
                // The passed view itself becomes root. It must be a LinearLayout or the cast
                // throws.
                return new FragmentRallaTixContainerBinding((LinearLayout) view, frameLayout, oneTopBar);
            }
            // Reports the topBar id instead of contentFrame, since contentFrame was already found.
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
