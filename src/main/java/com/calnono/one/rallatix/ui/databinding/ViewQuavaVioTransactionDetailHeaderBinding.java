/*
 * Binds a transaction detail header: a ConstraintLayout root with title and subtitle texts.
 * headerLayout and root are the same view, both taken from the cast at the start of bind. inflate
 * builds the header and attaches it when z is true. bind then resolves headerTitleText and
 * headerSubtitleText, throwing on the first id that is absent.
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

public final class ViewQuavaVioTransactionDetailHeaderBinding implements ViewBinding {
    private final ConstraintLayout root;
    /**
     * Same object as root, not a separate child.
     */
    public final ConstraintLayout headerLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    public static ViewQuavaVioTransactionDetailHeaderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewQuavaVioTransactionDetailHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated without attaching. When z is true, viewGroup must be non-null for addView.
        View inflate = layoutInflater.inflate(LayoutIds.viewQuavaVioTransactionDetailHeader, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private ViewQuavaVioTransactionDetailHeaderBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.root = constraintLayout;
        this.headerLayout = constraintLayout2;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
    }

    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static ViewQuavaVioTransactionDetailHeaderBinding bind(View view) {
        // Unlike the other bindings in this package, the root is cast before any lookup. A view
        // that is not a ConstraintLayout therefore throws ClassCastException even when both
        // children are present.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int i = ResourceIds.headerTitleText;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
        if (appCompatTextView != null) {
            int i2 = ResourceIds.headerSubtitleText;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i2);
            if (appCompatTextView2 != null) {
                return new ViewQuavaVioTransactionDetailHeaderBinding(constraintLayout, constraintLayout, appCompatTextView, appCompatTextView2);
            }
            // Swaps in the subtitle id so a missing subtitle is reported by its own name.
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
