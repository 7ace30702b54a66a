/*
 * Gives typed access to a quantity input layout: a LinearLayout root holding an EditText and a
 * TextView label. inflate inflates the layout detached, attaches it on request and passes it to
 * bind. bind must find both children, or it throws a NullPointerException naming the first missing
 * one.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class VasQuantityInputTextsBinding implements ViewBinding {
    private final LinearLayout root;

    public final EditText input;

    public final TextView label;

    public static VasQuantityInputTextsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * The parent only supplies layout parameters, and addView attaches afterwards. Passing true
     * with a null parent throws NullPointerException.
     */
    public static VasQuantityInputTextsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.quantityInputTexts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    private VasQuantityInputTextsBinding(LinearLayout root, EditText input, TextView label) {
        this.root = root;
        this.input = input;
        this.label = label;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The input is searched before the label. If both are missing, the message names the input id,
     * because id still holds it when the block is left.
     */
    public static VasQuantityInputTextsBinding bind(View root) {
        // Any missing view leaves the block and ends in the exception below.
        int id;
        missingId: {
            id = WidgetIds.quantityInput;
            EditText input = (EditText) ViewBindings.findChildViewById(root, id);
            if (input == null) {
                break missingId;
            }

            id = WidgetIds.quantityLabel;
            TextView label = (TextView) ViewBindings.findChildViewById(root, id);
            if (label == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after both children are found, so a different
            // root type throws ClassCastException here.
            return new VasQuantityInputTextsBinding((LinearLayout) root, input, label);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
