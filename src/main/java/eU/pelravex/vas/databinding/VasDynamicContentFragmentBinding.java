/*
 * Binds a fragment layout made of a FrameLayout root with one required ViewStub, looked up by the
 * same contentStub ID that the dialog variant uses. bind throws NullPointerException naming
 * contentStub if the stub is missing; otherwise both views are held for the caller.
 * ViewStub.inflate swaps the stub for its inflated layout, so it can be inflated only once and the
 * stub field goes stale afterward.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

public final class VasDynamicContentFragmentBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ViewStub stub;

    private VasDynamicContentFragmentBinding(FrameLayout rootView2, ViewStub stub2) {
        this.rootView = rootView2;
        this.stub = stub2;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static VasDynamicContentFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasDynamicContentFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false gives the root layout params without attaching
        // it. addView below needs a non-null parent.
        View root = inflater.inflate(LayoutIds2.vasDynamicContentFragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VasDynamicContentFragmentBinding bind(View rootView2) {
        ViewStub stub2 = (ViewStub) ViewBindings.findChildViewById(rootView2, WidgetIds.contentStub);
        if (stub2 != null) {
            return new VasDynamicContentFragmentBinding((FrameLayout) rootView2, stub2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(WidgetIds.contentStub)));
    }
}
