/*
 * Binds the VAS default top bar layout, a LinearLayout root exposed again as topBarLayout. The
 * inflate overloads inflate the view detached, add it to parent when requested, and delegate to
 * bind, which does a null check and a cast but no child lookups.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * VAS模块默认的Topbar
 */
public final class VasSectionDefaultTopBarBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * LinearLayout
     */
    public final LinearLayout topBarLayout;

    public static VasSectionDefaultTopBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasSectionDefaultTopBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.vasSectionDefaultTopBar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private VasSectionDefaultTopBarBinding(LinearLayout rootView, LinearLayout topBarLayout) {
        this.rootView = rootView;
        this.topBarLayout = topBarLayout;
    }

    public static VasSectionDefaultTopBarBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // topBarLayout and rootView are one object; if the root is not a LinearLayout, this cast
        // throws ClassCastException before the binding is built.
        LinearLayout topBarLayout = (LinearLayout) rootView;

        return new VasSectionDefaultTopBarBinding((LinearLayout) rootView, topBarLayout);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}
