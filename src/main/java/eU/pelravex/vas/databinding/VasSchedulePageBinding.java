/*
 * Binds the schedule page layout: a RelativeLayout root with two TilesView instances, a
 * SaveStateScrollView and two ImageViews. bind looks up the five children in a fixed order, each
 * lookup nested inside the success of the one before. It builds the binding only once all are
 * found. The inflate overloads inflate detached, optionally attach to parent, then delegate to
 * bind, so both routes share the same checks.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import eu.pelravex.form.tile.TilesView;
import eu.pelravex.vas.ui.widget.SaveStateScrollView;

public final class VasSchedulePageBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final TilesView firstTiles;

    public final TilesView secondTiles;

    /**
     * SaveStateScrollView
     */
    public final SaveStateScrollView scrollView;

    public final ImageView firstImage;

    public final ImageView secondImage;


    public static VasSchedulePageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasSchedulePageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.vasSchedulePage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private VasSchedulePageBinding(RelativeLayout rootView, TilesView firstTiles,
                                   TilesView secondTiles, SaveStateScrollView scrollView,
                                   ImageView firstImage, ImageView secondImage) {
        this.rootView = rootView;
        this.firstTiles = firstTiles;
        this.secondTiles = secondTiles;
        this.scrollView = scrollView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    public static VasSchedulePageBinding bind(View rootView) {
        // viewId holds the id of the last looked-up view, reported if it is missing
        int viewId = WidgetIds.firstTiles;
        TilesView firstTiles = (TilesView) ViewBindings.findChildViewById(rootView, viewId);
        // Lookups run firstTiles, secondTiles, scheduleScroll, firstImage, secondImage; the first
        // null stops the chain, so later views are never searched. For example, if secondTiles is
        // absent, viewId still holds WidgetIds.secondTiles when control falls through to the
        // throw.
        if (firstTiles != null) {
            viewId = WidgetIds.secondTiles;
            TilesView secondTiles = (TilesView) ViewBindings.findChildViewById(rootView, viewId);
            if (secondTiles != null) {
                viewId = WidgetIds.scheduleScroll;
                // The scroll view is looked up under WidgetIds.scheduleScroll and exposed as the
                // scrollView field.
                SaveStateScrollView scrollView = (SaveStateScrollView) ViewBindings.findChildViewById(rootView, viewId);
                if (scrollView != null) {
                    viewId = WidgetIds.firstImage;
                    ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                    if (firstImage != null) {
                        viewId = WidgetIds.secondImage;
                        ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                        if (secondImage != null) {
                            // The RelativeLayout cast runs only after all five children are found,
                            // so a root of the wrong type surfaces as ClassCastException rather
                            // than as a missing-view error.
                            return new VasSchedulePageBinding((RelativeLayout) rootView, firstTiles, secondTiles,
                                    scrollView, firstImage, secondImage);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

}
