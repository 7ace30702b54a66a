/*
 * Binds the vas_parking_stop_fragment layout, with a RelativeLayout root, to an object exposing
 * that root and one child found under Ids.stop_view. The inflate methods inflate and pass the root
 * to bind; bind throws NullPointerException naming stop_view when that child is absent.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Ids;
import res.Layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * The binding class for the original layout resource R.layout.vas_parking_stop_fragment.
 */
public final class VasParkingStopFragmentBinding implements ViewBinding {
    private final RelativeLayout root;
    /**
     * Typed only as View, so callers must cast it themselves to use anything beyond the View API.
     */
    public final View stopView;

    public static VasParkingStopFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasParkingStopFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layouts.vas_parking_stop_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private VasParkingStopFragmentBinding(RelativeLayout root,
            View stopView) {
        this.root = root;
        this.stopView = stopView;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static VasParkingStopFragmentBinding bind(View view) {
        int id;
        missingId: {
            id = Ids.stop_view;
            View stopView = ViewBindings.findChildViewById(view, id);
            if (stopView == null) {
                break missingId;
            }
            // The RelativeLayout cast follows the lookup, so a wrong root type shows up as
            // ClassCastException only when stop_view exists.
            return new VasParkingStopFragmentBinding((RelativeLayout) view, stopView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
