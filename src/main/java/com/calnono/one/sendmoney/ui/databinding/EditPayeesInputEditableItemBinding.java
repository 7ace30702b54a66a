/*
 * Binds the editable payee-input row layout to typed view references. inflate builds the row and
 * delegates to bind. bind fetches its required children by id, casts the root to ConstraintLayout,
 * and returns a binding in which rootView and contentLayout are the same object. A missing child
 * ends bind with a NullPointerException naming it.
 */
package com.calnono.one.sendmoney.ui.databinding;

import resources.ViewIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

public final class EditPayeesInputEditableItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final EditText textInput;

    public final ImageView leadingIcon;

    public final TextInputLayout inputLayout;

    public final ConstraintLayout contentLayout;

    public final ImageView trailingIcon;

    public final TextView labelText;

    public static EditPayeesInputEditableItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static EditPayeesInputEditableItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // When z is true the inflated row is appended to viewGroup, which must then be non-null.
        // With z false the row is returned unattached.
        View inflate = layoutInflater.inflate(LayoutIds.editPayeesInputEditableItem, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Two ImageView parameters arrive in order: the first becomes leadingIcon and the second
     * trailingIcon. Because both have the same type, swapping the arguments in bind would silently
     * swap the icons.
     */
    private EditPayeesInputEditableItemBinding(ConstraintLayout constraintLayout, EditText editText, ImageView imageView, TextInputLayout textInputLayout, ConstraintLayout constraintLayout2, ImageView imageView2, TextView textView) {
        this.rootView = constraintLayout;
        this.textInput = editText;
        this.leadingIcon = imageView;
        this.inputLayout = textInputLayout;
        this.contentLayout = constraintLayout2;
        this.trailingIcon = imageView2;
        this.labelText = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static EditPayeesInputEditableItemBinding bind(View view) {
        // intId is updated before every lookup, so it names the failing child when the chain
        // breaks. For example, if textInput and leadingIcon exist but inputLayout does not, the
        // message names inputLayout and trailingIcon is never searched.
        int intId = ViewIds.textInput;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, intId);
        if (editText != null) {
            intId = ViewIds.leadingIcon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, intId);
            if (imageView != null) {
                intId = ViewIds.inputLayout;
                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, intId);
                if (textInputLayout != null) {
                    // The root cast sits after the inputLayout check, so it runs only when the
                    // first three children were found. A root that is not a ConstraintLayout then
                    // throws ClassCastException.
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                    intId = ViewIds.trailingIcon;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, intId);
                    if (imageView2 != null) {
                        intId = ViewIds.labelText;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, intId);
                        if (textView != null) {
                            return new EditPayeesInputEditableItemBinding(constraintLayout2, editText, imageView, textInputLayout, constraintLayout2, imageView2, textView);
                        }
                    }
                }
            }
        }
        // getResourceName converts intId to its full resource name for the exception text.
        String missingId = view.getResources().getResourceName(intId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
