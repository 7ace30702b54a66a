/*
 * Gives typed access to a form layout rooted at a ConstraintLayout. It holds two GenericEditText
 * inputs with their labels, an ArrowButton, two further TextViews, a DebouncingButton and a
 * divider. Both inflate methods end in bind, which resolves the nine children in a fixed order and
 * only then calls the private constructor. The first missing child aborts binding with a
 * NullPointerException naming its id, so a returned instance has every child field set.
 */
package com.calnono.one.pl.sendmoney.ui.databinding;

import res.LayoutIds;
import res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.pl.ui.view.button.ArrowButton;
import com.calnono.one.presentation.view.button.DebouncingButton;
import com.calnono.one.presentation.view.input.generic.GenericEditText;

public final class FragmentSelveRiaPayersOtherPayerFormBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    /**
     * nameInput and identifierInput are both GenericEditText, so only their ids, ViewIds.nameInput
     * and ViewIds.identifierInput, tell them apart.
     */
    public final GenericEditText nameInput;

    public final TextView nameLabel;

    public final TextView identifierLabel;

    /**
     * The view must be an ArrowButton, or a subclass, under ViewIds.selectButton; any other type
     * throws ClassCastException in bind.
     */
    public final ArrowButton selectButton;

    public final GenericEditText identifierInput;

    /**
     * helperText and errorText are adjacent TextView parameters in the constructor. Swapping them
     * at the call site would compile and show each text in the other's view.
     */
    public final TextView helperText;

    public final TextView errorText;

    public final DebouncingButton saveButton;

    /**
     * This is found under the shared ViewIds.divider id, the same id the payers and form bindings
     * use for their dividers.
     */
    public final View divider;

    public static FragmentSelveRiaPayersOtherPayerFormBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSelveRiaPayersOtherPayerFormBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand only when attachToParent is true,
        // which requires a non-null parent. bind then runs with the view already in parent, so a
        // missing child throws after it has been added.
        View root = inflater.inflate(LayoutIds.fragmentSelveRiaPayersOtherPayerForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private FragmentSelveRiaPayersOtherPayerFormBinding(ConstraintLayout rootLayout,
            GenericEditText nameInput, TextView nameLabel,
            TextView identifierLabel,
            ArrowButton selectButton, GenericEditText identifierInput,
            TextView helperText, TextView errorText,
            DebouncingButton saveButton, View divider) {
        this.rootLayout = rootLayout;
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.identifierLabel = identifierLabel;
        this.selectButton = selectButton;
        this.identifierInput = identifierInput;
        this.helperText = helperText;
        this.errorText = errorText;
        this.saveButton = saveButton;
        this.divider = divider;
    }

    /**
     * The lookups run nameInput, nameLabel, identifierLabel, selectButton, identifierInput,
     * helperText, errorText, saveButton, then divider. For example, if the first six exist but
     * errorText does not, six checks pass, id is left at ViewIds.errorText, and the message names
     * it. A child of the wrong type throws ClassCastException at its cast instead, and the later
     * children are never examined.
     */
    public static FragmentSelveRiaPayersOtherPayerFormBinding bind(View rootView) {
        int id;
        id = ViewIds.nameInput;
        GenericEditText nameInput = (GenericEditText) ViewBindings.findChildViewById(rootView, id);
        if (nameInput != null) {
            id = ViewIds.nameLabel;
            TextView nameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameLabel != null) {
                id = ViewIds.identifierLabel;
                TextView identifierLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (identifierLabel != null) {
                    id = ViewIds.selectButton;
                    ArrowButton selectButton = (ArrowButton) ViewBindings.findChildViewById(rootView, id);
                    if (selectButton != null) {
                        id = ViewIds.identifierInput;
                        GenericEditText identifierInput = (GenericEditText) ViewBindings.findChildViewById(rootView, id);
                        if (identifierInput != null) {
                            id = ViewIds.helperText;
                            TextView helperText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (helperText != null) {
                                id = ViewIds.errorText;
                                TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (errorText != null) {
                                    id = ViewIds.saveButton;
                                    DebouncingButton saveButton = (DebouncingButton) ViewBindings.findChildViewById(rootView, id);
                                    if (saveButton != null) {
                                        id = ViewIds.divider;
                                        View divider = ViewBindings.findChildViewById(rootView, id);
                                        if (divider != null) {
                                            // The root is cast to ConstraintLayout only after all
                                            // nine lookups succeed. A root of another type throws
                                            // ClassCastException here, not the missing-view error.
                                            return new FragmentSelveRiaPayersOtherPayerFormBinding((ConstraintLayout) rootView, nameInput, nameLabel, identifierLabel, selectButton, identifierInput, helperText, errorText, saveButton, divider);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the id left from the failed step into "package:id/name" text
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
