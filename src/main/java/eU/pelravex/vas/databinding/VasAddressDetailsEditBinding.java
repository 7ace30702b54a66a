/*
 * Binds a layout with a LinearLayout root, one LabeledInputText child and one
 * LabeledInputAutoCompleteText child. inflate creates the root, optionally attaches it, and passes
 * it to bind. bind finds the text input first, then the autocomplete input, and throws on the
 * first missing one. The root is exposed twice: as getRoot and as the public layout field.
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
import eu.pelravex.vas.ui.widget.autocompleteedit.LabeledInputAutoCompleteText;

public final class VasAddressDetailsEditBinding implements ViewBinding {
    public final LabeledInputAutoCompleteText autoCompleteInput;
    /**
     * This child is found under WidgetIds.addressInput, the same ID that
     * VasAddAddressDialogBinding looks up in its own layout.
     */
    public final LabeledInputText labeledInput;
    /**
     * Refers to the same object as the root, because bind passes the cast root for both
     * constructor arguments.
     */
    public final LinearLayout layout;
    private final LinearLayout rootView;

    private VasAddressDetailsEditBinding(LinearLayout linearLayout, LabeledInputText labeledInputText, LabeledInputAutoCompleteText labeledInputAutoCompleteText, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.labeledInput = labeledInputText;
        this.autoCompleteInput = labeledInputAutoCompleteText;
        this.layout = linearLayout2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static VasAddressDetailsEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static VasAddressDetailsEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters at this point. It is attached to afterwards
        // only when requested, and it must then be non-null.
        View root = inflater.inflate(LayoutIds2.vasAddressDetailsEdit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Both children are found and cast before the root is cast. A missing child is therefore
     * reported before a root that is not a LinearLayout.
     */
    public static VasAddressDetailsEditBinding bind(View rootView) {
        LabeledInputText labeledInput = (LabeledInputText) ViewBindings.findChildViewById(rootView, WidgetIds.addressInput);
        if (labeledInput != null) {
            LabeledInputAutoCompleteText autoCompleteInput = (LabeledInputAutoCompleteText) ViewBindings.findChildViewById(rootView, WidgetIds.addressAutoCompleteInput);
            if (autoCompleteInput != null) {
                // This single cast object fills both the root and the layout parameter, so the two
                // fields can never differ.
                LinearLayout linearLayout = (LinearLayout) rootView;
                return new VasAddressDetailsEditBinding(linearLayout, labeledInput, autoCompleteInput, linearLayout);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(WidgetIds.addressAutoCompleteInput)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(WidgetIds.addressInput)));
    }
}
