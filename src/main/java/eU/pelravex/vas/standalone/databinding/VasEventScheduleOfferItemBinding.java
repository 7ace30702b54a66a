/*
 * Binds the schedule offer item layout, a FrameLayout root with one required image view. Both
 * inflate overloads feed the inflated root to bind. bind throws a NullPointerException naming
 * image_view if that child is absent, and otherwise stores the root and the image view.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import eu.pelravex.vas.ui.image.DynamicImageView;

public final class VasEventScheduleOfferItemBinding implements ViewBinding {
    public final DynamicImageView imageView;
    private final FrameLayout rootLayout;

    public static VasEventScheduleOfferItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasEventScheduleOfferItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root take layout params from parent
        // without being attached. Attaching happens only when attachToParent is true.
        View root = inflater.inflate(LayoutIds.vas_event_schedule_offer_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VasEventScheduleOfferItemBinding bind(View rootView) {
        int i = ViewIds.image_view;
        DynamicImageView dynamicImageView = (DynamicImageView) ViewBindings.findChildViewById(rootView, i);
        if (dynamicImageView != null) {
            // The root is cast to FrameLayout only once the image view is known to exist.
            return new VasEventScheduleOfferItemBinding((FrameLayout) rootView, dynamicImageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    private VasEventScheduleOfferItemBinding(FrameLayout rootView, DynamicImageView imageView) {
        this.rootLayout = rootView;
        this.imageView = imageView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootLayout;
    }
}
