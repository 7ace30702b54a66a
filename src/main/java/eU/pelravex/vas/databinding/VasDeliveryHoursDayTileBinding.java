/*
 * Binds a LinearLayout tile with two TextViews, one for the day and one for its hours. inflate
 * builds the tile and hands it to bind, which finds both children by id and creates the binding
 * only when both are present.
 */
package eu.pelravex.vas.databinding;

import resource.LayoutIds;
import app.android.resource.WidgetIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class VasDeliveryHoursDayTileBinding implements ViewBinding {
    public final TextView day;

    public final TextView hours;

    private final LinearLayout rootView;

    public static VasDeliveryHoursDayTileBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is passed with attach false, so it only supplies layout parameters. addView
     * attaches the tile when attachToParent is true, which then needs a non-null viewGroup.
     */
    public static VasDeliveryHoursDayTileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.vas_delivery_hours_day_tile, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private VasDeliveryHoursDayTileBinding(LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.day = textView;
        this.hours = textView2;
    }

    public static VasDeliveryHoursDayTileBinding bind(View view) {
        // id tracks the lookup in progress, so the exception names day if the first lookup fails
        // and hours if only the second does. The root is cast to LinearLayout only after both
        // lookups succeed.
        int id = WidgetIds.day;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = WidgetIds.hours;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                return new VasDeliveryHoursDayTileBinding((LinearLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
