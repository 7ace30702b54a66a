/*
 * Wraps a layout whose root is a ProgressStub and exposes it as progressStub. inflate delegates to
 * bind, which only checks the root for null and casts it.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.vas.ui.progress.ProgressStub;

public final class VasProgressBarBinding implements ViewBinding {
    private final ProgressStub root;

    public final ProgressStub progressStub;

    public static VasProgressBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * The inflater never attaches the view, so addView does it on request, and a null parent with
     * true throws NullPointerException.
     */
    public static VasProgressBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.progressBar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    private VasProgressBarBinding(ProgressStub root, ProgressStub progressStub) {
        this.root = root;
        this.progressStub = progressStub;
    }

    @Override
    public ProgressStub getRoot() {
        return root;
    }

    /**
     * No child lookup takes place. progressStub and getRoot are one object, and a root of another
     * type raises ClassCastException.
     */
    public static VasProgressBarBinding bind(View root) {
        if (root == null) {
            throw new NullPointerException("rootView");
        }

        return new VasProgressBarBinding((ProgressStub) root, (ProgressStub) root);
    }
}
