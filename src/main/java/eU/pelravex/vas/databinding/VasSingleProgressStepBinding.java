/*
 * Binds one progress step layout: a FrameLayout root with two plain views under
 * WidgetIds.firstStep and secondStep, plus an ImageView step icon. bind finds them in order, each
 * lookup nested in the success of the one before. It builds the binding only when all three exist,
 * and otherwise throws with the id of the first one missing. The inflate overloads inflate
 * detached, optionally attach to parent, then call bind.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class VasSingleProgressStepBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final View firstStep;

    public final View secondStep;

    /**
     * ImageView
     */
    public final ImageView stepIcon;

    public static VasSingleProgressStepBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasSingleProgressStepBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.vasSingleProgressStep, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private VasSingleProgressStepBinding(FrameLayout rootView, View firstStep, View secondStep,
                                         ImageView stepIcon) {
        this.rootView = rootView;
        this.firstStep = firstStep;
        this.secondStep = secondStep;
        this.stepIcon = stepIcon;
    }

    public static VasSingleProgressStepBinding bind(View rootView) {
        // viewId holds the id of the last looked-up view, reported if it is missing
        int viewId = WidgetIds.firstStep;
        // firstStep and secondStep are taken as plain View with no cast, so any view type carrying
        // these ids is accepted; only stepIcon must be an ImageView.
        View firstStep = ViewBindings.findChildViewById(rootView, viewId);
        if (firstStep != null) {
            viewId = WidgetIds.secondStep;
            View secondStep = ViewBindings.findChildViewById(rootView, viewId);
            if (secondStep != null) {
                // If secondStep is missing, viewId still equals WidgetIds.secondStep at the throw,
                // and stepIcon is never searched.
                viewId = WidgetIds.stepIcon;
                ImageView stepIcon = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                if (stepIcon != null) {
                    return new VasSingleProgressStepBinding((FrameLayout) rootView, firstStep, secondStep,
                            stepIcon);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

}
