/*
 * Binds a dialog fragment's layout: a FrameLayout root holding a required ViewStub found by
 * contentStub. inflate creates the tree, and bind checks for the stub, throwing
 * NullPointerException with its resource name if it is absent. The stub is exposed so the caller
 * can inflate content in its place later. Once inflated, a ViewStub removes itself from the tree,
 * so the stored reference then no longer points at an attached view.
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

public final class VasDynamicContentDialogFragmentBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ViewStub stub;

    private VasDynamicContentDialogFragmentBinding(FrameLayout rootView2, ViewStub stub2) {
        this.rootView = rootView2;
        this.stub = stub2;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static VasDynamicContentDialogFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasDynamicContentDialogFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, so the returned root is the FrameLayout.
        View root = inflater.inflate(LayoutIds2.vasDynamicContentDialogFragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VasDynamicContentDialogFragmentBinding bind(View rootView2) {
        ViewStub stub2 = (ViewStub) ViewBindings.findChildViewById(rootView2, WidgetIds.contentStub);
        if (stub2 != null) {
            return new VasDynamicContentDialogFragmentBinding((FrameLayout) rootView2, stub2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(WidgetIds.contentStub)));
    }
}
