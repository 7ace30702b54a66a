/*
 * Binds a LinearLayout-rooted layout with an included loading list, a TabLayout and a ViewPager.
 * bind finds the included root by id and wraps it with ViewSendMoneyLoadingListBinding.bind. It
 * then looks up the tab layout and the pager. The first missing id is named in a
 * NullPointerException.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class FragmentSydaFenTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding for the included loading layout rather than a View; its views are reached
     * through it.
     */
    @NonNull
    public final ViewSendMoneyLoadingListBinding loadingList;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    private FragmentSydaFenTabBinding(@NonNull LinearLayout rootView, @NonNull ViewSendMoneyLoadingListBinding loadingList, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.loadingList = loadingList;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentSydaFenTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSydaFenTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; a true attachToParent needs it non-null for the
        // addView below.
        View root = inflater.inflate(LayoutIds.fragmentSydaFenTab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentSydaFenTabBinding.bind(root);
    }

    @NonNull
    public static FragmentSydaFenTabBinding bind(@NonNull View rootView) {
        int resId;
        resId = ResourceIds.loadingList;
        View loadingList = ViewBindings.findChildViewById(rootView, resId);
        if (loadingList != null) {
            // Built before the remaining lookups, so if tabLayout or viewPager is then missing
            // this binding is discarded and the error names the later id, e.g. viewPager.
            ViewSendMoneyLoadingListBinding viewSendMoneyLoadingListBinding = ViewSendMoneyLoadingListBinding.bind(loadingList);
            resId = ResourceIds.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, resId);
            if (tabLayout != null) {
                resId = ResourceIds.viewPager;
                ViewPager viewPager = ViewBindings.findChildViewById(rootView, resId);
                if (viewPager != null) {
                    // Reached only after all three lookups succeed; the root must be a
                    // LinearLayout or the cast throws.
                    return new FragmentSydaFenTabBinding((LinearLayout) rootView, viewSendMoneyLoadingListBinding, tabLayout, viewPager);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
