/*
 * Binds the country-picker dialog layout used in transfer input to typed view references. inflate
 * creates the layout and hands it to bind. bind resolves nine required children one after another
 * through a nested chain of null checks and passes them, with the root, to the private
 * constructor. The root ConstraintLayout fills both rootView and container, while contentLayout is
 * a separate child found under the countriesContentLayout id. A missing child stops the chain and
 * raises a NullPointerException carrying that child's resource name.
 */
package com.calnono.one.sendmoney.ui.databinding;

import resources.ViewIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.calnono.one.presentation.view.image.ImageLabelLayout;
import com.calnono.one.presentation.view.input.SearchEditText;

public final class DialogTransferInputCountriesBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView flagIcon;

    public final ConstraintLayout container;

    public final ImageButton clearButton;

    public final ImageLabelLayout countryLabel;

    public final SearchEditText searchInput;

    public final TextInputLayout inputLayout;

    public final RecyclerView countriesList;

    public final TextView emptyText;

    public final ConstraintLayout contentLayout;

    public final View divider;

    public static DialogTransferInputCountriesBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogTransferInputCountriesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is never attached during inflation. When z is true it is appended to viewGroup
        // below, so viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(LayoutIds.dialogTransferInputCountries, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Parameter order must match the argument order in bind: root, flagIcon, root again as
     * container, then the remaining children in lookup order, ending with divider.
     */
    private DialogTransferInputCountriesBinding(ConstraintLayout constraintLayout, ImageView imageView, ConstraintLayout constraintLayout2, ImageButton imageButton, ImageLabelLayout imageLabelLayout, SearchEditText searchEditText, TextInputLayout textInputLayout, RecyclerView recyclerView, TextView textView, ConstraintLayout constraintLayout3, View view) {
        this.rootView = constraintLayout;
        this.flagIcon = imageView;
        this.container = constraintLayout2;
        this.clearButton = imageButton;
        this.countryLabel = imageLabelLayout;
        this.searchInput = searchEditText;
        this.inputLayout = textInputLayout;
        this.countriesList = recyclerView;
        this.emptyText = textView;
        this.contentLayout = constraintLayout3;
        this.divider = view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogTransferInputCountriesBinding bind(View view) {
        // lintId tracks the id being looked up and is never overwritten after a failed check, so
        // the message names the first missing id. For instance, if searchInput is present but
        // searchInputLayout is not, the exception reports searchInputLayout.
        int lintId = ViewIds.flagIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, lintId);
        if (imageView != null) {
            // Cast right after flagIcon is found. The root is not looked up, only cast, so it must
            // be a ConstraintLayout.
            ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
            lintId = ViewIds.clearButton;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, lintId);
            if (imageButton != null) {
                lintId = ViewIds.countryLabel;
                ImageLabelLayout imageLabelLayout = (ImageLabelLayout) ViewBindings.findChildViewById(view, lintId);
                if (imageLabelLayout != null) {
                    lintId = ViewIds.searchInput;
                    SearchEditText searchEditText = (SearchEditText) ViewBindings.findChildViewById(view, lintId);
                    if (searchEditText != null) {
                        lintId = ViewIds.searchInputLayout;
                        // The inputLayout field is filled from the searchInputLayout id, not from
                        // an id named inputLayout.
                        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, lintId);
                        if (textInputLayout != null) {
                            lintId = ViewIds.countriesList;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, lintId);
                            if (recyclerView != null) {
                                lintId = ViewIds.emptyText;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, lintId);
                                if (textView != null) {
                                    lintId = ViewIds.countriesContentLayout;
                                    // contentLayout is a child found by id here, unlike container,
                                    // which is the root itself.
                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, lintId);
                                    if (constraintLayout3 != null) {
                                        lintId = ViewIds.divider;
                                        View divider = ViewBindings.findChildViewById(view, lintId);
                                        if (divider != null) {
                                            return new DialogTransferInputCountriesBinding(constraintLayout2, imageView, constraintLayout2, imageButton, imageLabelLayout, searchEditText, textInputLayout, recyclerView, textView, constraintLayout3, divider);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. getResourceName expands lintId into the full resource
        // name used in the message.
        String missingId = view.getResources().getResourceName(lintId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
