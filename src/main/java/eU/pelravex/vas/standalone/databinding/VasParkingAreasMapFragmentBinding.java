/*
 * Binds the vas_parking_areas_map_fragment layout, whose root must be a RelativeLayout, to an
 * object exposing that root and the map container child. The inflate methods inflate the layout
 * and pass the root to bind; bind finds the child by ID and throws NullPointerException naming the
 * ID if it is absent.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Ids;
import res.Layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * The binding class for the original layout resource R.layout.vas_parking_areas_map_fragment.
 */
public final class VasParkingAreasMapFragmentBinding implements ViewBinding {
    private final RelativeLayout root;
    public final FrameLayout mapContainer;

    public static VasParkingAreasMapFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasParkingAreasMapFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root even when it is not
        // attached here.
        View root = inflater.inflate(Layouts.vas_parking_areas_map_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private VasParkingAreasMapFragmentBinding(RelativeLayout root,
            FrameLayout mapContainer) {
        this.root = root;
        this.mapContainer = mapContainer;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static VasParkingAreasMapFragmentBinding bind(View view) {
        int id;
        missingId: {
            id = Ids.map_container;
            FrameLayout mapContainer = ViewBindings.findChildViewById(view, id);
            if (mapContainer == null) {
                break missingId;
            }
            // The root is cast only after the child is found, so a root that is not a
            // RelativeLayout raises ClassCastException instead of the missing-ID error.
            return new VasParkingAreasMapFragmentBinding((RelativeLayout) view, mapContainer);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
