/*
 * Binds a transaction details row: a ConstraintLayout root with a label text and a value text.
 * inflate makes the row, optionally adds it to viewGroup, and passes it to bind. bind finds
 * labelText, then valueText, and throws a NullPointerException naming the first id it could not
 * find.
 */
package com.calnono.one.rallatix.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import resources.LayoutIds;
import app.resources12.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class ItemQuavaVioTransactionDetailsRowBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final AppCompatTextView labelText;
    public final AppCompatTextView valueText;

    public static ItemQuavaVioTransactionDetailsRowBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemQuavaVioTransactionDetailsRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false. Attachment happens only in the z branch, which
        // requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(LayoutIds.itemQuavaVioTransactionDetailsRow, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private ItemQuavaVioTransactionDetailsRowBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.root = constraintLayout;
        this.labelText = appCompatTextView;
        this.valueText = appCompatTextView2;
    }

    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static ItemQuavaVioTransactionDetailsRowBinding bind(View view) {
        // Lookup order matters only for the error message: when both children are missing, the
        // message names labelText.
        int i = ResourceIds.labelText;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
        if (appCompatTextView != null) {
            int i2 = ResourceIds.valueText;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i2);
            if (appCompatTextView2 != null) {
                // The root is cast to ConstraintLayout last, after both children resolve.
                return new ItemQuavaVioTransactionDetailsRowBinding((ConstraintLayout) view, appCompatTextView, appCompatTextView2);
            }
            i = i2;
        }
        // getResourceName turns the int id into its resource name for the message. For example, a
        // missing valueText is reported by that id's name rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
