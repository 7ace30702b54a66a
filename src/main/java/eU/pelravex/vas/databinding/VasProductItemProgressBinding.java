/*
 * Wraps a layout whose root is a ProgressBarWithText and exposes it under the name progressBar.
 * inflate delegates to bind, which does no child lookup.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.vas.ui.widget.ProgressBarWithText;

public final class VasProductItemProgressBinding implements ViewBinding {
    private final ProgressBarWithText root;

    public final ProgressBarWithText progressBar;

    public static VasProductItemProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * Passing true with a null parent fails at addView, since the inflater itself never attaches.
     */
    public static VasProductItemProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.productItemProgress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    private VasProductItemProgressBinding(ProgressBarWithText root, ProgressBarWithText progressBar) {
        this.root = root;
        this.progressBar = progressBar;
    }

    @Override
    public ProgressBarWithText getRoot() {
        return root;
    }

    /**
     * The null check gives a clear "rootView" message. The two casts then put the same view into
     * both root and progressBar, and any other root type raises ClassCastException.
     */
    public static VasProductItemProgressBinding bind(View root) {
        if (root == null) {
            throw new NullPointerException("rootView");
        }

        return new VasProductItemProgressBinding((ProgressBarWithText) root, (ProgressBarWithText) root);
    }
}
