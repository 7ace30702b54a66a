/*
 * Binds the offer brief item layout, a RelativeLayout root with a required content layout and a
 * required image view. inflate produces the root, optionally adds it to the given parent and calls
 * bind. bind looks up content_layout and then image_view, and builds the binding only when both
 * are present.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import eu.pelravex.vas.ui.image.DynamicImageView;

public final class VasEventOfferBriefItemBinding implements ViewBinding {
    public final RelativeLayout contentLayout;
    public final DynamicImageView imageView;
    private final RelativeLayout rootLayout;

    public static VasEventOfferBriefItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasEventOfferBriefItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.vas_event_offer_brief_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VasEventOfferBriefItemBinding bind(View rootView) {
        // i tracks the id being looked up. If content_layout is found but image_view is not, the
        // exception names image_view.
        int i = ViewIds.content_layout;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
        if (relativeLayout != null) {
            i = ViewIds.image_view;
            DynamicImageView dynamicImageView = (DynamicImageView) ViewBindings.findChildViewById(rootView, i);
            if (dynamicImageView != null) {
                // The root is cast only after both children are found, so a missing child is
                // reported before any cast of the root is attempted.
                return new VasEventOfferBriefItemBinding((RelativeLayout) rootView, relativeLayout, dynamicImageView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    private VasEventOfferBriefItemBinding(RelativeLayout rootView, RelativeLayout contentLayout, DynamicImageView imageView) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }
}
