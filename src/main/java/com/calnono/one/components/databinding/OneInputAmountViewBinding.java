/*
 * Binds the amount-input control. inflate places its layout into a caller-supplied parent, and
 * bind resolves eleven required children: containers, icons, a barrier, the currency label, hint,
 * error text, footer and edit text. The parent is kept as the root, so getRoot returns a view the
 * caller already owns. A missing child stops binding with a NullPointerException that names its
 * resource ID, and no partly filled binding is ever returned.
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

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class OneInputAmountViewBinding implements ViewBinding {

    /**
     * A ConstraintLayout Barrier, a helper that positions against the outermost edge of the views
     * it references. It is looked up like any other child and must be present.
     */
    public final Barrier amountBarrier;

    public final ConstraintLayout amountContainer;

    public final TextView amountError;

    /**
     * The last lookup in the chain, so it is resolved only after all ten other children have been
     * found.
     */
    public final EditText amountEditText;

    public final ConstraintLayout amountFooter;

    public final TextView amountHint;

    public final ConstraintLayout amountInputLayout;

    public final ImageView currencyIcon;

    public final TextView currencyLabel;

    public final ImageView leadingIcon;

    private final View rootView;

    public final ImageView trailingIcon;

    /**
     * Each step assigns id before querying, so when a lookup returns null, id holds that view's
     * ID. Traced example: if currencyLabel is absent, the first four lookups succeed, id becomes
     * amountCurrencyLabel, and the null check fails. The message then names amountCurrencyLabel,
     * and leadingIcon and later views are never queried.
     */
    public static OneInputAmountViewBinding bind(View rootView) {
        int id = ViewIds.amountContainer;
        ConstraintLayout amountContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (amountContainer != null) {
            id = ViewIds.amountInputLayout;
            ConstraintLayout amountInputLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (amountInputLayout != null) {
                id = ViewIds.amountCurrencyIcon;
                ImageView currencyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (currencyIcon != null) {
                    id = ViewIds.amountBarrier;
                    Barrier amountBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
                    if (amountBarrier != null) {
                        id = ViewIds.amountCurrencyLabel;
                        TextView currencyLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (currencyLabel != null) {
                            id = ViewIds.amountLeadingIcon;
                            ImageView leadingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (leadingIcon != null) {
                                id = ViewIds.amountTrailingIcon;
                                ImageView trailingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (trailingIcon != null) {
                                    id = ViewIds.amountHint;
                                    TextView amountHint = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (amountHint != null) {
                                        id = ViewIds.amountError;
                                        TextView amountError = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (amountError != null) {
                                            id = ViewIds.amountFooter;
                                            ConstraintLayout amountFooter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (amountFooter != null) {
                                                id = ViewIds.amountEditText;
                                                EditText amountEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                if (amountEditText != null) {
                                                    // The arguments follow lookup order, which must
                                                    // match the constructor's parameter list rather than
                                                    // the field declaration order.
                                                    return new OneInputAmountViewBinding(rootView, amountContainer, amountInputLayout, currencyIcon, amountBarrier, currencyLabel, leadingIcon, trailingIcon, amountHint, amountError, amountFooter, amountEditText);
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
        // Reached only from a failed lookup; id identifies the child that was not found.
        String idResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
    }

    /**
     * A null parent throws before inflation. Otherwise the layout is attached to parent and parent
     * itself is bound.
     */
    public static OneInputAmountViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(LayoutIds.one_input_amount_view, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    private OneInputAmountViewBinding(View rootView, ConstraintLayout amountContainer, ConstraintLayout amountInputLayout, ImageView currencyIcon, Barrier amountBarrier, TextView currencyLabel, ImageView leadingIcon, ImageView trailingIcon, TextView amountHint, TextView amountError, ConstraintLayout amountFooter, EditText amountEditText) {
        this.rootView = rootView;
        this.amountContainer = amountContainer;
        this.amountInputLayout = amountInputLayout;
        this.currencyIcon = currencyIcon;
        this.amountBarrier = amountBarrier;
        this.currencyLabel = currencyLabel;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.amountHint = amountHint;
        this.amountError = amountError;
        this.amountFooter = amountFooter;
        this.amountEditText = amountEditText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
