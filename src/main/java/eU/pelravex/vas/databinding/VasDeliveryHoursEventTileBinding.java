/*
 * Wraps an inflated tile whose root is a LinearLayout holding one required RadioButton. Both
 * inflate overloads build the view tree and pass it to bind. bind looks the radio button up and
 * throws NullPointerException naming the missing ID if it is absent, so any binding it returns has
 * a non-null radioButton.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

public final class VasDeliveryHoursEventTileBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RadioButton radioButton;

    private VasDeliveryHoursEventTileBinding(LinearLayout rootView, RadioButton radioButton) {
        this.rootView = rootView;
        this.radioButton = radioButton;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static VasDeliveryHoursEventTileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasDeliveryHoursEventTileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. Attaching
        // happens below, so root stays the tile itself. A true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(LayoutIds2.vasDeliveryHoursEventTile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VasDeliveryHoursEventTileBinding bind(View rootView2) {
        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView2, WidgetIds.hoursEventRadio);
        if (radioButton != null) {
            return new VasDeliveryHoursEventTileBinding((LinearLayout) rootView2, radioButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(WidgetIds.hoursEventRadio)));
    }
}
