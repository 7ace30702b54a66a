/*
 * Binds a layout with a LinearLayout root and one required LabeledInputText child. inflate creates
 * the root, optionally attaches it, and passes it to bind. bind finds the child by ID and wraps
 * the root and the child together.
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

import eu.pelravex.form.labeled.LabeledInputText;

public final class VasAddAddressDialogBinding implements ViewBinding {
    public final LabeledInputText addressInput;
    private final LinearLayout rootView;

    private VasAddAddressDialogBinding(LinearLayout linearLayout, LabeledInputText labeledInputText) {
        this.rootView = linearLayout;
        this.addressInput = labeledInputText;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static VasAddAddressDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static VasAddAddressDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given to LayoutInflater only for layout parameters. attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(LayoutIds2.vasAddAddressDialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The child is looked up before the root is cast. A missing input is therefore reported as a
     * NullPointerException naming the ID before any ClassCastException for a root that is not a
     * LinearLayout.
     */
    public static VasAddAddressDialogBinding bind(View rootView) {
        LabeledInputText addressInput = (LabeledInputText) ViewBindings.findChildViewById(rootView, WidgetIds.addressInput);
        if (addressInput != null) {
            return new VasAddAddressDialogBinding((LinearLayout) rootView, addressInput);
        }
        // The message carries the full resource name of the missing ID, resolved through the root
        // view's Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(WidgetIds.addressInput)));
    }
}
