/*
 * Binds a layout whose LinearLayout root contains a FrameLayout picker and a TextView showing the
 * quantity. inflate builds the tree and passes it to bind, which must find both children by id. If
 * either is absent, no binding is created and a NullPointerException names the missing view.
 */
package eu.pelravex.vas.databinding;

import resource.LayoutIds;
import app.android.resource.WidgetIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class VasContainerProductParamsQuantityPickerBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FrameLayout picker;

    public final TextView quantity;

    public static VasContainerProductParamsQuantityPickerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent false the view is returned detached, for the caller to add later. With
     * true, viewGroup must not be null because addView is called on it.
     */
    public static VasContainerProductParamsQuantityPickerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.vas_container_product_params_quantity_picker, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private VasContainerProductParamsQuantityPickerBinding(LinearLayout linearLayout, FrameLayout frameLayout, TextView textView) {
        this.rootView = linearLayout;
        this.picker = frameLayout;
        this.quantity = textView;
    }

    public static VasContainerProductParamsQuantityPickerBinding bind(View view) {
        // id always holds the view currently being searched for, so a failed lookup reports that
        // one: picker if the frame is absent, quantity if only the text is absent.
        int id = WidgetIds.picker;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = WidgetIds.quantity;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                return new VasContainerProductParamsQuantityPickerBinding((LinearLayout) view, frameLayout, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
