/*
 * Wraps a layout whose root view is itself a SimpleLabeledInputSpinner and gives typed access to
 * it. Both inflate overloads end in bind, and bind is the only caller of the private constructor.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.vas.ui.labeled.SimpleLabeledInputSpinner;

public final class VasProductParamsVariantSpinnerBinding implements ViewBinding {
    private final SimpleLabeledInputSpinner root;

    public final SimpleLabeledInputSpinner variantSpinner;

    /**
     * Passes a null parent and false, so no parent layout parameters apply and nothing is
     * attached.
     */
    public static VasProductParamsVariantSpinnerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * The inflater never attaches the view; addView does that afterwards, so passing true with a
     * null parent throws NullPointerException.
     */
    public static VasProductParamsVariantSpinnerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.productParamsVariantSpinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    private VasProductParamsVariantSpinnerBinding(SimpleLabeledInputSpinner root, SimpleLabeledInputSpinner variantSpinner) {
        this.root = root;
        this.variantSpinner = variantSpinner;
    }

    @Override
    public SimpleLabeledInputSpinner getRoot() {
        return root;
    }

    public static VasProductParamsVariantSpinnerBinding bind(View root) {
        if (root == null) {
            throw new NullPointerException("rootView");
        }

        // The same root object fills both fields, so variantSpinner and getRoot return one view; a
        // root of another type raises ClassCastException.
        return new VasProductParamsVariantSpinnerBinding((SimpleLabeledInputSpinner) root, (SimpleLabeledInputSpinner) root);
    }
}
