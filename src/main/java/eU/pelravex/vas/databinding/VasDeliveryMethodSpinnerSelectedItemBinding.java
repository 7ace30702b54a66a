/*
 * Binds the selected-item view of the delivery method spinner: a RelativeLayout root containing an
 * included price row. bind finds that row by deliveryMethodPrice and hands the found view to
 * VasDeliveryMethodPriceBinding.bind, so its two text views are checked too, and a missing one
 * throws from there. The nested binding is exposed as priceBinding, so callers reach the price
 * texts without a second lookup.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public final class VasDeliveryMethodSpinnerSelectedItemBinding implements ViewBinding {
    public final VasDeliveryMethodPriceBinding priceBinding;
    private final RelativeLayout rootView;

    private VasDeliveryMethodSpinnerSelectedItemBinding(RelativeLayout rootView2, VasDeliveryMethodPriceBinding priceBinding2) {
        this.rootView = rootView2;
        this.priceBinding = priceBinding2;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static VasDeliveryMethodSpinnerSelectedItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasDeliveryMethodSpinnerSelectedItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.vasDeliveryMethodSpinnerSelectedItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VasDeliveryMethodSpinnerSelectedItemBinding bind(View rootView2) {
        // Looked up as a plain View because the nested bind does its own cast, to LinearLayout,
        // and its own child checks.
        View priceBinding2 = ViewBindings.findChildViewById(rootView2, WidgetIds.deliveryMethodPrice);
        if (priceBinding2 != null) {
            return new VasDeliveryMethodSpinnerSelectedItemBinding((RelativeLayout) rootView2, VasDeliveryMethodPriceBinding.bind(priceBinding2));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(WidgetIds.deliveryMethodPrice)));
    }
}
