/*
 * Binds the regular text-input control by attaching its layout to a caller-supplied parent and
 * resolving six children: leading and trailing icons, the container, label, edit text and footer.
 * The parent is kept as the root. Every child is mandatory. The first one not found aborts binding
 * with an exception that names its ID, so callers never receive a half-built binding.
 */
package com.calnono.one.components.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class OneInputRegularViewBinding implements ViewBinding {

    public final ConstraintLayout inputContainer;

    /**
     * Resolved under ViewIds.inputEditText, the same ID the search binding uses for its edit text.
     */
    public final EditText inputEditText;

    public final ConstraintLayout inputFooter;

    public final TextView inputLabel;

    public final ImageView leadingIcon;

    private final View rootView;

    public final ImageView trailingIcon;

    /**
     * The chain runs leading icon, trailing icon, container, label, edit text, footer. If the
     * label is the only missing view, three lookups succeed, id becomes inputLabel, and the thrown
     * message names it.
     */
    public static OneInputRegularViewBinding bind(View rootView) {
        int id = ViewIds.inputLeadingIcon;
        ImageView leadingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (leadingIcon != null) {
            id = ViewIds.inputTrailingIcon;
            ImageView trailingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (trailingIcon != null) {
                id = ViewIds.inputContainer;
                ConstraintLayout inputContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (inputContainer != null) {
                    id = ViewIds.inputLabel;
                    TextView inputLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (inputLabel != null) {
                        id = ViewIds.inputEditText;
                        EditText inputEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
                        if (inputEditText != null) {
                            id = ViewIds.inputFooter;
                            ConstraintLayout inputFooter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (inputFooter != null) {
                                return new OneInputRegularViewBinding(rootView, leadingIcon, trailingIcon, inputContainer, inputLabel, inputEditText, inputFooter);
                            }
                        }
                    }
                }
            }
        }
        String idResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
    }

    /**
     * A null parent throws a NullPointerException with the message "parent" before anything is
     * inflated. Otherwise inflate attaches the layout and bind searches the parent.
     */
    public static OneInputRegularViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(LayoutIds.one_input_regular_view, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    private OneInputRegularViewBinding(View rootView, ImageView leadingIcon, ImageView trailingIcon, ConstraintLayout inputContainer, TextView inputLabel, EditText inputEditText, ConstraintLayout inputFooter) {
        this.rootView = rootView;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.inputContainer = inputContainer;
        this.inputLabel = inputLabel;
        this.inputEditText = inputEditText;
        this.inputFooter = inputFooter;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
