/*
 * Inflates or binds the LayoutIds.viewClassicPgRealTimeBannerTop layout and exposes its
 * ConstraintLayout root along with the RealTimeOfferView found under
 * ResourceIds.realTimeBannerOfferView. The root is stored twice: as the public rootLayout and as
 * the private rootView returned by getRoot. Both hold the same object. Either inflate overload
 * ends in bind, which throws if the offer view is absent.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.lanvodex.ui.RealTimeOfferView;

public final class ViewClassicPgRealTimeBannerTopBinding implements ViewBinding {
    /**
     * Set from the same cast of the root as rootView, so changes made through one show in the
     * other.
     */
    public final ConstraintLayout rootLayout;

    private final ConstraintLayout rootView;

    public final RealTimeOfferView offerView;

    public static ViewClassicPgRealTimeBannerTopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewClassicPgRealTimeBannerTopBinding inflate(LayoutInflater inflater,
                                                                ViewGroup parent,
                                                                boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.viewClassicPgRealTimeBannerTop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ViewClassicPgRealTimeBannerTopBinding(ConstraintLayout rootView,
                                                  ConstraintLayout rootLayout,
                                                  RealTimeOfferView offerView) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.offerView = offerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewClassicPgRealTimeBannerTopBinding bind(View rootView) {
        int id;
        missingId:
        {
            // This cast runs before the lookup. A root of the wrong ViewGroup type therefore
            // throws ClassCastException instead of the missing-view error.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            id = ResourceIds.realTimeBannerOfferView;
            RealTimeOfferView offerView = ViewBindings.findChildViewById(rootView, id);
            if (offerView == null) {
                break missingId;
            }

            return new ViewClassicPgRealTimeBannerTopBinding((ConstraintLayout) rootView,
                    rootLayout, offerView);
        }
        // Reached only after a break, with id still set to the offer view's id. getResourceName
        // turns that id into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
