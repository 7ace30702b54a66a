/*
 * Binds a dropdown row whose root is a CheckedRelativeLayout and which holds one required
 * RadioButton under deliveryMethodRadio. inflate builds the tree from the dropdown item layout,
 * and bind checks for the radio button, throwing NullPointerException with the resource name if it
 * is missing. The root is cast to CheckedRelativeLayout, so the layout's root must be of that type
 * or the cast fails.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import eu.pelravex.vas.ui.widget.CheckedRelativeLayout;

public final class VasDeliveryMethodSpinnerDropdownItemBinding implements ViewBinding {
    public final RadioButton radioButton;
    private final CheckedRelativeLayout rootView;

    private VasDeliveryMethodSpinnerDropdownItemBinding(CheckedRelativeLayout rootView2, RadioButton radioButton2) {
        this.rootView = rootView2;
        this.radioButton = radioButton2;
    }

    @Override
    public CheckedRelativeLayout getRoot() {
        return this.rootView;
    }

    public static VasDeliveryMethodSpinnerDropdownItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasDeliveryMethodSpinnerDropdownItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A false attachToParent here keeps the returned view as the row itself, while passing
        // parent still lets the inflater resolve the row's layout params against it.
        View root = inflater.inflate(LayoutIds2.vasDeliveryMethodSpinnerDropdownItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VasDeliveryMethodSpinnerDropdownItemBinding bind(View rootView2) {
        RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(rootView2, WidgetIds.deliveryMethodRadio);
        if (radioButton2 != null) {
            return new VasDeliveryMethodSpinnerDropdownItemBinding((CheckedRelativeLayout) rootView2, radioButton2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(WidgetIds.deliveryMethodRadio)));
    }
}
