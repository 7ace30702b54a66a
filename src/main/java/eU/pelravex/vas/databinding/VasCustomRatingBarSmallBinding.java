/*
 * Wraps a layout made of one RatingBar, which is returned both as the root and as the ratingBar
 * field.
 */
package eu.pelravex.vas.databinding;

import resource.LayoutIds;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

public final class VasCustomRatingBarSmallBinding implements ViewBinding {
    private final RatingBar rootView;

    public final RatingBar ratingBar;

    public static VasCustomRatingBarSmallBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent only supplies layout parameters during inflation. Attaching happens through
     * addView, and only when attachToParent is true, which needs a non-null viewGroup.
     */
    public static VasCustomRatingBarSmallBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.vas_custom_rating_bar_small, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private VasCustomRatingBarSmallBinding(RatingBar ratingBar, RatingBar ratingBar2) {
        this.rootView = ratingBar;
        this.ratingBar = ratingBar2;
    }

    public static VasCustomRatingBarSmallBinding bind(View view) {
        if (view != null) {
            // The same RatingBar instance fills both constructor arguments, so changes made
            // through either field affect one view.
            RatingBar ratingBar = (RatingBar) view;
            return new VasCustomRatingBarSmallBinding(ratingBar, ratingBar);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public RatingBar getRoot() {
        return this.rootView;
    }
}
