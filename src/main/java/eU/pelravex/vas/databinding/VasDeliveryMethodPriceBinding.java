/*
 * Binds a price row: a LinearLayout root plus two required TextViews. bind checks the views in
 * order, priceFirstText first and then priceSecondText, and throws on the first one missing, so
 * the message names only that ID. The root is exposed twice, as the public layout field and
 * through getRoot, and both point at the same LinearLayout.
 * VasDeliveryMethodSpinnerSelectedItemBinding reuses bind on a nested subtree rather than
 * inflating its own copy.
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
import android.widget.TextView;

public final class VasDeliveryMethodPriceBinding implements ViewBinding {
    public final LinearLayout layout;
    public final TextView firstText;
    public final TextView secondText;
    private final LinearLayout rootView;

    private VasDeliveryMethodPriceBinding(LinearLayout rootView2, LinearLayout layout2, TextView firstText2, TextView secondText2) {
        this.rootView = rootView2;
        this.layout = layout2;
        this.firstText = firstText2;
        this.secondText = secondText2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static VasDeliveryMethodPriceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasDeliveryMethodPriceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent gives the root layout params from it without attaching it.
        // addView then attaches only on request, and a null parent with attachToParent true fails
        // there.
        View root = inflater.inflate(LayoutIds2.vasDeliveryMethodPrice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VasDeliveryMethodPriceBinding bind(View rootView2) {
        LinearLayout linearLayout = (LinearLayout) rootView2;
        TextView firstText2 = (TextView) ViewBindings.findChildViewById(rootView2, WidgetIds.priceFirstText);
        if (firstText2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(WidgetIds.priceFirstText)));
        }
        TextView secondText2 = (TextView) ViewBindings.findChildViewById(rootView2, WidgetIds.priceSecondText);
        if (secondText2 != null) {
            return new VasDeliveryMethodPriceBinding(linearLayout, linearLayout, firstText2, secondText2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(WidgetIds.priceSecondText)));
    }
}
