/*
 * Binds the vas_parking_other_time_tile layout to an object with a label, a row, and time and
 * amount text views. Both inflate methods end in bind, which looks up the label, time and amount
 * children in that order and stops at the first one missing with a NullPointerException naming its
 * ID.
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
 * The binding class for the original layout resource R.layout.vas_parking_other_time_tile.
 */
public final class VasParkingOtherTimeTileBinding implements ViewBinding {
    private final LinearLayout root;
    public final TextView label;
    /**
     * Holds the root view itself; bind casts the passed view into this field, so row and getRoot
     * return the same object.
     */
    public final LinearLayout row;
    public final TextView time;
    public final TextView amount;

    public static VasParkingOtherTimeTileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasParkingOtherTimeTileBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layouts.vas_parking_other_time_tile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private VasParkingOtherTimeTileBinding(LinearLayout root, TextView label,
            LinearLayout row, TextView time, TextView amount) {
        this.root = root;
        this.label = label;
        this.row = row;
        this.time = time;
        this.amount = amount;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static VasParkingOtherTimeTileBinding bind(View view) {
        int id;
        missingId: {
            id = Ids.time_label;
            TextView label = ViewBindings.findChildViewById(view, id);
            if (label == null) {
                break missingId;
            }
            LinearLayout row = (LinearLayout) view;
            // time and amount come from the tile_main_text and tile_sub_text IDs, the same IDs
            // VasParkingTimeTileBinding reads as start and end times.
            id = Ids.tile_main_text;
            TextView time = ViewBindings.findChildViewById(view, id);
            if (time == null) {
                break missingId;
            }
            id = Ids.tile_sub_text;
            TextView amount = ViewBindings.findChildViewById(view, id);
            if (amount == null) {
                break missingId;
            }
            return new VasParkingOtherTimeTileBinding((LinearLayout) view, label, row, time, amount);
        }
        // id still holds the failed lookup; with time_label found and tile_main_text missing,
        // tile_sub_text is never searched and the message names tile_main_text.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
