/*
 * Binds the onboarding container fragment layout. Its LinearLayout root must contain a FrameLayout
 * container and a top bar, found by IDs from the onboarding module's own R. bind checks the
 * container first, then the top bar, and throws a separate NullPointerException for each, so when
 * both are absent the message names the container.
 */
package com.calnono.one.onboarding.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calnono.one.onboarding.ui.R;
import com.calnono.one.presentation.view.toolbar.OneTopBar;

public final class FragmentOnboardingContainerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout container;
    public final OneTopBar topBar;

    private FragmentOnboardingContainerBinding(LinearLayout linearLayout, FrameLayout frameLayout, OneTopBar oneTopBar) {
        this.rootView = linearLayout;
        this.container = frameLayout;
        this.topBar = oneTopBar;
    }

    public static FragmentOnboardingContainerBinding bind(View view) {
        // Each missing view has its own throw here rather than a shared id variable, so the
        // nesting order decides which error is reported.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.container);
        if (frameLayout != null) {
            OneTopBar oneTopBar = (OneTopBar) ViewBindings.findChildViewById(view, R.id.topBar);
            if (oneTopBar != null) {
                return new FragmentOnboardingContainerBinding((LinearLayout) view, frameLayout, oneTopBar);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.topBar)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.container)));
    }

    public static FragmentOnboardingContainerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentOnboardingContainerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent, if given, only supplies layout parameters. attachToParent true with a null
        // viewGroup makes addView throw.
        View root = layoutInflater.inflate(R.layout.fragment_onboarding_container, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
