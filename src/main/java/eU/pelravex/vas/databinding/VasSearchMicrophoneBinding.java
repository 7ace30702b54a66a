/*
 * Binds the search microphone layout, a single ImageView with no children. inflate creates it
 * detached, attaches it to parent when attachToParent is true, and passes it to bind, which
 * rejects null and casts the root.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class VasSearchMicrophoneBinding implements ViewBinding {
    private final ImageView rootView;

    /**
     * ImageView
     */
    public final ImageView microphoneImage;


    public static VasSearchMicrophoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasSearchMicrophoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach false, so it only supplies layout parameters and
        // attachment happens solely through the explicit addView below.
        View root = inflater.inflate(LayoutIds2.vasSearchMicrophone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private VasSearchMicrophoneBinding(ImageView rootView, ImageView microphoneImage) {
        this.rootView = rootView;
        this.microphoneImage = microphoneImage;
    }

    public static VasSearchMicrophoneBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the microphone image itself, so rootView and microphoneImage refer to the
        // same ImageView; any other root type throws ClassCastException.
        ImageView microphoneImage = (ImageView) rootView;

        return new VasSearchMicrophoneBinding((ImageView) rootView, microphoneImage);
    }

    @Override
    public ImageView getRoot() {
        return rootView;
    }

}
