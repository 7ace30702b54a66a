/*
 * Wraps a layout made of one TextView root. The binding exposes no public fields, so the view is
 * reached only through getRoot.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class VasProgressViewStepNameBinding implements ViewBinding {
    private final TextView root;

    public static VasProgressViewStepNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * A null parent with attachToParent true throws NullPointerException at addView.
     */
    public static VasProgressViewStepNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.progressViewStepName, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Only the root is stored, because the layout has no child views to bind.
     */
    private VasProgressViewStepNameBinding(TextView root) {
        this.root = root;
    }

    @Override
    public TextView getRoot() {
        return root;
    }

    /**
     * The null check gives the "rootView" message. A root that is not a TextView fails the cast
     * with ClassCastException.
     */
    public static VasProgressViewStepNameBinding bind(View root) {
        if (root == null) {
            throw new NullPointerException("rootView");
        }

        return new VasProgressViewStepNameBinding((TextView) root);
    }
}
