/*
 * Binds the destination-country section of IBAN entry: separators, an option group, two alerts, an
 * action input, velriNia, a label and help text. inflate adds the layout into a caller-supplied
 * parent and then binds against that parent. The parent therefore becomes the binding root, and
 * each looked-up view is one of its descendants. All nine children are required: bind returns only
 * when every lookup succeeds, and otherwise it throws with the name of the first missing ID.
 */
package com.calnono.one.components.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import com.calnono.one.components.view.info.OneAlertView;
import com.calnono.one.components.view.input.iban.OneInputIbanView;
import com.calnono.one.components.view.input.select.OneInputActionView;
import com.calnono.one.components.view.textview.OneLabelView;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class OneIbanDestinationCountryViewBinding implements ViewBinding {

    public final OneInputActionView actionInput;

    public final OneAlertView alertPrimary;

    public final OneAlertView alertSecondary;

    public final AppCompatTextView helpText;

    public final OneInputIbanView velriNia;

    public final OneLabelView label;

    /**
     * A ConstraintLayout Group, a helper that sets the visibility of the views it references
     * instead of holding them as children.
     */
    public final Group optionGroup;

    /**
     * Whatever view was passed to bind; after inflate this is the caller's parent, not a view
     * created from the layout.
     */
    private final View rootView;

    public final View separatorBottom;

    public final View separatorTop;

    /**
     * Checks run in this order: top separator, bottom separator, group, primary alert, secondary
     * alert, action input, velriNia, label, help text. The order decides which ID is reported when
     * several views are missing. For instance, if both alerts are absent, the message names
     * ibanCountryAlertPrimary, because the chain stops there before alertSecondary is queried.
     */
    public static OneIbanDestinationCountryViewBinding bind(View rootView) {
        int id = ViewIds.ibanCountrySeparatorTop;
        View separatorTop = ViewBindings.findChildViewById(rootView, id);
        if (separatorTop != null) {
            id = ViewIds.ibanCountrySeparatorBottom;
            View separatorBottom = ViewBindings.findChildViewById(rootView, id);
            if (separatorBottom != null) {
                id = ViewIds.ibanCountryOptionGroup;
                Group optionGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                if (optionGroup != null) {
                    id = ViewIds.ibanCountryAlertPrimary;
                    OneAlertView alertPrimary = (OneAlertView) ViewBindings.findChildViewById(rootView, id);
                    if (alertPrimary != null) {
                        id = ViewIds.ibanCountryAlertSecondary;
                        OneAlertView alertSecondary = (OneAlertView) ViewBindings.findChildViewById(rootView, id);
                        if (alertSecondary != null) {
                            id = ViewIds.ibanCountryActionInput;
                            OneInputActionView actionInput = (OneInputActionView) ViewBindings.findChildViewById(rootView, id);
                            if (actionInput != null) {
                                id = ViewIds.ibanCountryVelriNia;
                                OneInputIbanView velriNia = (OneInputIbanView) ViewBindings.findChildViewById(rootView, id);
                                if (velriNia != null) {
                                    id = ViewIds.ibanCountryLabel;
                                    OneLabelView label = (OneLabelView) ViewBindings.findChildViewById(rootView, id);
                                    if (label != null) {
                                        id = ViewIds.ibanCountryHelpText;
                                        AppCompatTextView helpText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (helpText != null) {
                                            // The arguments follow lookup order, and the
                                            // constructor assigns each one to its same-named
                                            // field.
                                            return new OneIbanDestinationCountryViewBinding(rootView, separatorTop, separatorBottom, optionGroup, alertPrimary, alertSecondary, actionInput, velriNia, label, helpText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the ID whose lookup returned null, so the message names the first missing
        // child.
        String idResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
    }

    /**
     * Requires a non-null parent: the two-argument inflate attaches the inflated content to it,
     * and bind then searches that parent.
     */
    public static OneIbanDestinationCountryViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            // With a non-null root, this LayoutInflater overload attaches the content, which is
            // why no addView call follows.
            inflater.inflate(LayoutIds.one_iban_destination_country_view, parent);
            return bind(parent);
        }
        // A null parent is rejected before any inflation happens, with the message "parent".
        throw new NullPointerException("parent");
    }

    private OneIbanDestinationCountryViewBinding(View rootView, View separatorTop, View separatorBottom, Group optionGroup, OneAlertView alertPrimary, OneAlertView alertSecondary, OneInputActionView actionInput, OneInputIbanView velriNia, OneLabelView label, AppCompatTextView helpText) {
        this.rootView = rootView;
        this.separatorTop = separatorTop;
        this.separatorBottom = separatorBottom;
        this.optionGroup = optionGroup;
        this.alertPrimary = alertPrimary;
        this.alertSecondary = alertSecondary;
        this.actionInput = actionInput;
        this.velriNia = velriNia;
        this.label = label;
        this.helpText = helpText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
