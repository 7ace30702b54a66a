/*
 * Binds the vas_parking_time_tile layout to an object exposing its LinearLayout root and two text
 * views, read as start and end times. Both inflate methods pass the root to bind, which finds
 * tile_main_text, then tile_sub_text, and throws NullPointerException naming the first one
 * missing.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Ids;
import res.Layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The binding class for the original layout resource R.layout.vas_parking_time_tile.
 */
public final class VasParkingTimeTileBinding implements ViewBinding {
    private final LinearLayout root;
    /**
     * Read from Ids.tile_main_text, also used as the time view in VasParkingOtherTimeTileBinding.
     */
    public final TextView startTime;
    /**
     * Read from Ids.tile_sub_text, which VasParkingOtherTimeTileBinding reads as an amount
     * instead.
     */
    public final TextView endTime;

    public static VasParkingTimeTileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasParkingTimeTileBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layouts.vas_parking_time_tile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private VasParkingTimeTileBinding(LinearLayout root, TextView startTime,
            TextView endTime) {
        this.root = root;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static VasParkingTimeTileBinding bind(View view) {
        int id;
        missingId: {
            id = Ids.tile_main_text;
            TextView startTime = ViewBindings.findChildViewById(view, id);
            if (startTime == null) {
                break missingId;
            }
            id = Ids.tile_sub_text;
            TextView endTime = ViewBindings.findChildViewById(view, id);
            if (endTime == null) {
                break missingId;
            }
            return new VasParkingTimeTileBinding((LinearLayout) view, startTime, endTime);
        }
        // Reached only by break; with tile_main_text absent the message names it and tile_sub_text
        // is never searched.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
