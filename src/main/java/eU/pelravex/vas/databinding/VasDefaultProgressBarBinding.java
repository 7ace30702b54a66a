/*
 * Wraps a layout made of a single ProgressBar, returned both as the root and as the progressBar
 * field.
 */
package eu.pelravex.vas.databinding;

import resource.LayoutIds;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

public final class VasDefaultProgressBarBinding implements ViewBinding {
    private final ProgressBar rootView;

    public final ProgressBar progressBar;

    public static VasDefaultProgressBarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater uses the parent only for layout parameters. The view joins the parent through
     * addView when attachToParent is true, which needs viewGroup to be non-null.
     */
    public static VasDefaultProgressBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.vas_default_progress_bar, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private VasDefaultProgressBarBinding(ProgressBar progressBar, ProgressBar progressBar2) {
        this.rootView = progressBar;
        this.progressBar = progressBar2;
    }

    public static VasDefaultProgressBarBinding bind(View view) {
        if (view != null) {
            // The root itself is the progress bar, so no child lookup is done, and a null view is
            // the only case rejected before the cast.
            ProgressBar progressBar = (ProgressBar) view;
            return new VasDefaultProgressBarBinding(progressBar, progressBar);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public ProgressBar getRoot() {
        return this.rootView;
    }
}
