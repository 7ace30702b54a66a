/*
 * Binds the vas_parking_info_tile_fragment layout to an object exposing its LinearLayout root and
 * two text views, filled from the tile_title and tile_value IDs. Both inflate methods funnel into
 * bind, which finds the title first and then the value, throwing NullPointerException named after
 * the first ID not found.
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
 * The binding class for the original layout resource R.layout.vas_parking_info_tile_fragment.
 */
public final class VasParkingInfoTileFragmentBinding implements ViewBinding {
    private final LinearLayout root;
    public final TextView title;
    public final TextView value;

    public static VasParkingInfoTileFragmentBinding inflate(LayoutInflater inflater) {
        // Null parent and false: the root is returned unattached, and the inflater has no parent
        // to build layout params from.
        return inflate(inflater, null, false);
    }

    public static VasParkingInfoTileFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layouts.vas_parking_info_tile_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private VasParkingInfoTileFragmentBinding(LinearLayout root, TextView title,
            TextView value) {
        this.root = root;
        this.title = title;
        this.value = value;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static VasParkingInfoTileFragmentBinding bind(View view) {
        int id;
        missingId: {
            id = Ids.tile_title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }
            id = Ids.tile_value;
            TextView value = ViewBindings.findChildViewById(view, id);
            if (value == null) {
                break missingId;
            }
            return new VasParkingInfoTileFragmentBinding((LinearLayout) view, title, value);
        }
        // Only reached by break; if tile_title is present but tile_value is not, id is
        // Ids.tile_value and the message names it.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
