/*
 * Binds the onboarding toolbar, requiring a clickable image and an auto-sizing title under
 * whatever view is passed to bind. Its inflate works differently: the layout is inflated straight
 * into the required parent and bind runs on that parent, so getRoot returns the parent view rather
 * than a view created from this layout.
 */
package com.calnono.one.onboarding.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnono.one.onboarding.ui.R;
import com.calnono.one.presentation.view.image.ImageViewClickable;
import com.calnono.one.presentation.view.text.MutableAutoSizeTextView;

public final class ViewOnboardingToolbarBinding implements ViewBinding {
    private final View rootView;
    public final ImageViewClickable clickableImage;
    public final MutableAutoSizeTextView titleText;

    private ViewOnboardingToolbarBinding(View view, ImageViewClickable imageViewClickable, MutableAutoSizeTextView mutableAutoSizeTextView) {
        this.rootView = view;
        this.clickableImage = imageViewClickable;
        this.titleText = mutableAutoSizeTextView;
    }

    public static ViewOnboardingToolbarBinding bind(View view) {
        // id is set before each lookup so the throw reports the first missing view. For example,
        // if the image exists but the title does not, the message names titleText.
        int id = R.id.clickableImage;
        ImageViewClickable imageViewClickable = (ImageViewClickable) ViewBindings.findChildViewById(view, R.id.clickableImage);
        if (imageViewClickable != null) {
            id = R.id.titleText;
            MutableAutoSizeTextView mutableAutoSizeTextView = (MutableAutoSizeTextView) ViewBindings.findChildViewById(view, R.id.titleText);
            if (mutableAutoSizeTextView != null) {
                return new ViewOnboardingToolbarBinding(view, imageViewClickable, mutableAutoSizeTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ViewOnboardingToolbarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A parent is mandatory; null is rejected with a NullPointerException carrying the message
        // parent before any inflation happens.
        if (viewGroup != null) {
            // The two-argument inflate attaches the inflated views to viewGroup, which is why bind
            // then finds the children under viewGroup.
            layoutInflater.inflate(R.layout.view_onboarding_toolbar, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
