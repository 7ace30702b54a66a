/*
 * Binds an hours tile: a LinearLayout root holding one required FitBoundsTextView, found by
 * hoursText. inflate creates the tree from the hours tile layout and attaches it only if asked.
 * bind then looks the text view up, casts it, and throws NullPointerException with the readable
 * resource name if it is missing.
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

import eu.pelravex.vas.ui.widget.FitBoundsTextView;

public final class VasDeliveryTimeHoursTileBinding implements ViewBinding {
    public final FitBoundsTextView hoursText;
    private final LinearLayout rootView;

    private VasDeliveryTimeHoursTileBinding(LinearLayout rootView2, FitBoundsTextView hoursText2) {
        this.rootView = rootView2;
        this.hoursText = hoursText2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static VasDeliveryTimeHoursTileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasDeliveryTimeHoursTileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.vasDeliveryTimeHoursTile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VasDeliveryTimeHoursTileBinding bind(View rootView2) {
        FitBoundsTextView hoursText2 = (FitBoundsTextView) ViewBindings.findChildViewById(rootView2, WidgetIds.hoursText);
        if (hoursText2 != null) {
            return new VasDeliveryTimeHoursTileBinding((LinearLayout) rootView2, hoursText2);
        }
        // getResourceName turns the numeric ID into its package:type/name form, so the failure
        // names the view instead of a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(WidgetIds.hoursText)));
    }
}
