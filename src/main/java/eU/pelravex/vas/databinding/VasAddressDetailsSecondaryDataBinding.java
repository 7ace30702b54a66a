/*
 * Binds a divider and two LabeledInputText children of a layout that is inflated straight into a
 * caller-supplied parent, and that parent becomes the binding's root. inflate attaches the views
 * to the parent and then calls bind on it. bind checks the divider, the first input and the second
 * input in that order, and throws on the first missing one.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.form.labeled.LabeledInputText;

public final class VasAddressDetailsSecondaryDataBinding implements ViewBinding {
    /**
     * Kept as a plain View, so bind applies no cast to it and any widget class with this ID is
     * accepted.
     */
    public final View divider;
    public final LabeledInputText firstInput;
    public final LabeledInputText secondInput;
    private final View rootView;

    private VasAddressDetailsSecondaryDataBinding(View view, View view2, LabeledInputText labeledInputText, LabeledInputText labeledInputText2) {
        this.rootView = view;
        this.divider = view2;
        this.firstInput = labeledInputText;
        this.secondInput = labeledInputText2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The parent must be non-null, because it receives the inflated views and then serves as the
     * binding's root. A null parent throws with the parameter name as the message.
     */
    public static VasAddressDetailsSecondaryDataBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            // With a non-null root, this call attaches the views, which makes them findable as
            // children of parent in bind.
            inflater.inflate(LayoutIds2.vasAddressDetailsSecondaryData, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    /**
     * Checks three IDs in sequence: the divider, then the first input, then the second input. If,
     * say, only the second input is missing, the first two lookups succeed and the message names
     * secondSecondaryDataInput.
     */
    public static VasAddressDetailsSecondaryDataBinding bind(View rootView) {
        View divider = ViewBindings.findChildViewById(rootView, WidgetIds.secondaryDataDivider);
        if (divider != null) {
            LabeledInputText firstInput = (LabeledInputText) ViewBindings.findChildViewById(rootView, WidgetIds.firstSecondaryDataInput);
            if (firstInput != null) {
                LabeledInputText secondInput = (LabeledInputText) ViewBindings.findChildViewById(rootView, WidgetIds.secondSecondaryDataInput);
                if (secondInput != null) {
                    return new VasAddressDetailsSecondaryDataBinding(rootView, divider, firstInput, secondInput);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(WidgetIds.secondSecondaryDataInput)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(WidgetIds.firstSecondaryDataInput)));
        }
        // The message resolves the divider's ID to its full resource name through the root's
        // Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(WidgetIds.secondaryDataDivider)));
    }
}
