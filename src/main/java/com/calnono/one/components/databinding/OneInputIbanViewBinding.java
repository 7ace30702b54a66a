/*
 * Binds the IBAN-input control. inflate attaches its layout to a caller-supplied parent, and bind
 * resolves eleven required children: leading and trailing icons, a barrier, a paste button,
 * velriNiaLabel, the edit text, a status icon, velriNiaError, the container, velriNiaMaskFields
 * and the footer. The parent becomes the binding root, and the resolved views are exposed as final
 * public fields. Binding is all-or-nothing: any missing child raises a NullPointerException
 * carrying that child's resource name.
 */
package com.calnono.one.components.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class OneInputIbanViewBinding implements ViewBinding {

    /**
     * A ConstraintLayout helper with no content of its own; it is still required, so a layout
     * without it cannot bind.
     */
    public final Barrier ibanBarrier;

    public final ConstraintLayout ibanContainer;

    public final EditText ibanEditText;

    public final ConstraintLayout ibanFooter;

    public final TextView velriNiaError;

    public final TextView velriNiaLabel;

    public final ImageView ibanStatusIcon;

    /**
     * A ConstraintLayout whose inner views are not bound individually here.
     */
    public final ConstraintLayout velriNiaMaskFields;

    public final ImageView ibanLeadingIcon;

    /**
     * An ImageButton rather than an ImageView, so it is focusable and clickable by default.
     */
    public final ImageButton ibanPasteButton;

    public final ImageView ibanTrailingIcon;

    private final View rootView;

    /**
     * Lookups start with the two icons and end with the footer, and this order decides which ID is
     * reported when several are missing. Example: if ibanPasteButton and ibanFooter are both
     * absent, the chain stops at the fourth lookup and reports ibanPasteButton.
     */
    public static OneInputIbanViewBinding bind(View rootView) {
        int id = ViewIds.ibanLeadingIcon;
        ImageView ibanLeadingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ibanLeadingIcon != null) {
            id = ViewIds.ibanTrailingIcon;
            ImageView ibanTrailingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ibanTrailingIcon != null) {
                id = ViewIds.ibanBarrier;
                Barrier ibanBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
                if (ibanBarrier != null) {
                    id = ViewIds.ibanPasteButton;
                    ImageButton ibanPasteButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                    if (ibanPasteButton != null) {
                        id = ViewIds.velriNiaLabel;
                        TextView velriNiaLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (velriNiaLabel != null) {
                            id = ViewIds.ibanEditText;
                            EditText ibanEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
                            if (ibanEditText != null) {
                                id = ViewIds.ibanStatusIcon;
                                ImageView ibanStatusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (ibanStatusIcon != null) {
                                    id = ViewIds.velriNiaError;
                                    TextView velriNiaError = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (velriNiaError != null) {
                                        id = ViewIds.ibanContainer;
                                        ConstraintLayout ibanContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (ibanContainer != null) {
                                            id = ViewIds.velriNiaMaskFields;
                                            ConstraintLayout velriNiaMaskFields = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (velriNiaMaskFields != null) {
                                                id = ViewIds.ibanFooter;
                                                ConstraintLayout ibanFooter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (ibanFooter != null) {
                                                    // The constructor parameters follow this lookup
                                                    // order, which differs from the field declaration
                                                    // order; the constructor body matches them to fields
                                                    // by name.
                                                    return new OneInputIbanViewBinding(rootView, ibanLeadingIcon, ibanTrailingIcon, ibanBarrier, ibanPasteButton, velriNiaLabel, ibanEditText, ibanStatusIcon, velriNiaError, ibanContainer, velriNiaMaskFields, ibanFooter);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the first child whose lookup returned null.
        String idResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
    }

    /**
     * parent must be non-null; afterwards it holds the inflated content and is what getRoot
     * returns.
     */
    public static OneInputIbanViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(LayoutIds.one_input_iban_view, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    private OneInputIbanViewBinding(View rootView, ImageView ibanLeadingIcon, ImageView ibanTrailingIcon, Barrier ibanBarrier, ImageButton ibanPasteButton, TextView velriNiaLabel, EditText ibanEditText, ImageView ibanStatusIcon, TextView velriNiaError, ConstraintLayout ibanContainer, ConstraintLayout velriNiaMaskFields, ConstraintLayout ibanFooter) {
        this.rootView = rootView;
        this.ibanLeadingIcon = ibanLeadingIcon;
        this.ibanTrailingIcon = ibanTrailingIcon;
        this.ibanBarrier = ibanBarrier;
        this.ibanPasteButton = ibanPasteButton;
        this.velriNiaLabel = velriNiaLabel;
        this.ibanEditText = ibanEditText;
        this.ibanStatusIcon = ibanStatusIcon;
        this.velriNiaError = velriNiaError;
        this.ibanContainer = ibanContainer;
        this.velriNiaMaskFields = velriNiaMaskFields;
        this.ibanFooter = ibanFooter;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
