/*
 * Binds the IBAN payee-input row layout to typed view references. inflate creates the row and
 * delegates to bind. bind resolves the required children, casts the root to ConstraintLayout and
 * builds the binding. The root is stored as both rootView and contentLayout.
 */
package com.calnono.one.sendmoney.ui.databinding;

import resources.ViewIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.view.input.iban.IbanEditText;

public final class EditPayeesInputIbanItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Holds the IbanEditText found under the velriNia id.
     */
    public final IbanEditText velriNia;

    public final ImageView leadingIcon;

    public final ConstraintLayout contentLayout;

    public final ImageView trailingIcon;

    public final TextView labelText;

    public static EditPayeesInputIbanItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static EditPayeesInputIbanItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflation never attaches directly. Attaching happens in the next step only when z is
        // true, and viewGroup must then not be null.
        View inflate = layoutInflater.inflate(LayoutIds.editPayeesInputIbanItem, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The ImageView arguments are positional: the first is leadingIcon and the second
     * trailingIcon, so bind must pass them in that order.
     */
    private EditPayeesInputIbanItemBinding(ConstraintLayout constraintLayout, IbanEditText ibanEditText, ImageView imageView, ConstraintLayout constraintLayout2, ImageView imageView2, TextView textView) {
        this.rootView = constraintLayout;
        this.velriNia = ibanEditText;
        this.leadingIcon = imageView;
        this.contentLayout = constraintLayout2;
        this.trailingIcon = imageView2;
        this.labelText = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Required ids in order: velriNia, leadingIcon, trailingIcon, labelText. The first one absent
     * ends binding with an exception.
     */
    public static EditPayeesInputIbanItemBinding bind(View view) {
        // intId is reassigned before each lookup and left alone after a failure. For example, a
        // row without trailingIcon throws with trailingIcon's name even when labelText is also
        // absent.
        int intId = ViewIds.velriNia;
        IbanEditText ibanEditText = (IbanEditText) ViewBindings.findChildViewById(view, intId);
        if (ibanEditText != null) {
            intId = ViewIds.leadingIcon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, intId);
            if (imageView != null) {
                // The cast happens only after velriNia and leadingIcon are found. A root that is
                // not a ConstraintLayout throws ClassCastException here.
                ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                intId = ViewIds.trailingIcon;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, intId);
                if (imageView2 != null) {
                    intId = ViewIds.labelText;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, intId);
                    if (textView != null) {
                        return new EditPayeesInputIbanItemBinding(constraintLayout2, ibanEditText, imageView, constraintLayout2, imageView2, textView);
                    }
                }
            }
        }
        // getResourceName turns the failing intId into its full resource name for the message.
        String missingId = view.getResources().getResourceName(intId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
