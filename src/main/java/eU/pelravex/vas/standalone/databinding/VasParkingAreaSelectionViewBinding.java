/*
 * Wraps the vas_parking_area_selection_view layout in an object with typed references to its root,
 * text and button, so callers skip repeated view lookups. Both inflate methods inflate the layout
 * and hand the root to bind, which can also be called on a view inflated elsewhere. bind looks up
 * each required child in order and throws NullPointerException naming the first one missing, so
 * text and button are never null in a returned binding.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Ids;
import res.Layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The binding class for the original layout resource R.layout.vas_parking_area_selection_view.
 */
public final class VasParkingAreaSelectionViewBinding implements ViewBinding {
    private final LinearLayout root;
    /**
     * Same object as the root; bind casts the whole view into this field rather than looking up a
     * child.
     */
    public final LinearLayout container;
    public final TextView text;
    public final Button button;

    public static VasParkingAreaSelectionViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasParkingAreaSelectionViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the inflater can build matching layout params; attaching is
        // done by hand below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(Layouts.vas_parking_area_selection_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private VasParkingAreaSelectionViewBinding(LinearLayout root,
            LinearLayout container, TextView text, Button button) {
        this.root = root;
        this.container = container;
        this.text = text;
        this.button = button;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static VasParkingAreaSelectionViewBinding bind(View view) {
        int id;
        missingId: {
            LinearLayout container = (LinearLayout) view;
            id = Ids.area_text;
            TextView text = ViewBindings.findChildViewById(view, id);
            if (text == null) {
                break missingId;
            }
            id = Ids.area_button;
            Button button = ViewBindings.findChildViewById(view, id);
            if (button == null) {
                break missingId;
            }
            return new VasParkingAreaSelectionViewBinding((LinearLayout) view, container, text, button);
        }
        // Reached only through break, with id still holding the lookup that failed; if area_text
        // is found but area_button is not, the message names area_button.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
