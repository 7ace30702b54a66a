/*
 * Binds a transaction details tag item, pairing a TagView with a label text inside a
 * ConstraintLayout root. inflate produces the item, attaches it to viewGroup only when z is true,
 * and delegates to bind. bind resolves transactionTagView and then labelText, raising a
 * NullPointerException with the name of the first missing id.
 */
package com.calnono.one.rallatix.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.flame.components.view.text.TagView;

import resources.LayoutIds;
import app.resources12.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class ItemQuavaVioTransactionDetailsTagBinding implements ViewBinding {
    private final ConstraintLayout root;
    /**
     * Holds a TagView from the text package, a different type from the FlameTagView in the details
     * item binding.
     */
    public final TagView tagView;
    public final AppCompatTextView labelText;

    public static ItemQuavaVioTransactionDetailsTagBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemQuavaVioTransactionDetailsTagBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent shapes layout params but is not attached here; z governs attachment.
        View inflate = layoutInflater.inflate(LayoutIds.itemQuavaVioTransactionDetailsTag, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private ItemQuavaVioTransactionDetailsTagBinding(ConstraintLayout constraintLayout, TagView tagView, AppCompatTextView appCompatTextView) {
        this.root = constraintLayout;
        this.tagView = tagView;
        this.labelText = appCompatTextView;
    }

    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static ItemQuavaVioTransactionDetailsTagBinding bind(View view) {
        int i = ResourceIds.transactionTagView;
        TagView tagView = (TagView) ViewBindings.findChildViewById(view, i);
        if (tagView != null) {
            int i2 = ResourceIds.labelText;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i2);
            if (appCompatTextView != null) {
                // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                return new ItemQuavaVioTransactionDetailsTagBinding((ConstraintLayout) view, tagView, appCompatTextView);
            }
            // i now holds the labelText id, the child that failed, for the message below.
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
