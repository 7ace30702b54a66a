/*
 * Binds the offer header layout, whose root is a PercentFrameLayout holding one required title
 * view. Callers either use one of the two inflate overloads, which both end in bind, or pass an
 * already inflated root straight to bind. bind looks up the title view and throws at once if it is
 * absent.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.percentlayout.widget.PercentFrameLayout;

import eu.pelravex.vas.ui.widget.TooSmallReportingTextView;

public final class VasEventScheduleOfferHeaderBinding implements ViewBinding {
    /**
     * This is the same object as the root: bind passes the one cast root reference for both this
     * field and rootLayout.
     */
    public final PercentFrameLayout contentLayout;
    private final PercentFrameLayout rootLayout;
    public final TooSmallReportingTextView titleView;

    public static VasEventScheduleOfferHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasEventScheduleOfferHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.vas_event_schedule_offer_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VasEventScheduleOfferHeaderBinding bind(View rootView) {
        PercentFrameLayout percentFrameLayout = (PercentFrameLayout) rootView;
        int i = ViewIds.offer_header_title_view;
        TooSmallReportingTextView tooSmallReportingTextView = (TooSmallReportingTextView) ViewBindings.findChildViewById(rootView, i);
        if (tooSmallReportingTextView != null) {
            return new VasEventScheduleOfferHeaderBinding(percentFrameLayout, percentFrameLayout, tooSmallReportingTextView);
        }
        // Reached only when the title view lookup returns null. The message carries the resource
        // name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    private VasEventScheduleOfferHeaderBinding(PercentFrameLayout rootView, PercentFrameLayout contentLayout, TooSmallReportingTextView titleView) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
    }

    @Override
    public PercentFrameLayout getRoot() {
        return this.rootLayout;
    }
}
