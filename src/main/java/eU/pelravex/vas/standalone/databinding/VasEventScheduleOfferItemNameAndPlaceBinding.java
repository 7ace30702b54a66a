/*
 * Wraps the name-and-place content of a schedule offer item, which is inflated directly into a
 * caller-supplied parent and binds no child views. inflate requires a non-null parent, attaches
 * the content to it and binds that parent, so getRoot returns the parent itself.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;

import res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class VasEventScheduleOfferItemNameAndPlaceBinding implements ViewBinding {
    private final View rootView;

    public static VasEventScheduleOfferItemNameAndPlaceBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.vas_event_schedule_offer_item_name_and_place, parent);
        return bind(parent);
    }

    public static VasEventScheduleOfferItemNameAndPlaceBinding bind(View rootView) {
        // This is the only check bind makes, since no children are looked up.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new VasEventScheduleOfferItemNameAndPlaceBinding(rootView);
    }

    private VasEventScheduleOfferItemNameAndPlaceBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
