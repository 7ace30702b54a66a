/*
 * Binds a details list item whose ConstraintLayout root holds a FlameListItemHighlightView and a
 * FlameTagView. inflate creates the item, attaches it to viewGroup only when z is true, and hands
 * it to bind. bind resolves the highlight view and then the tag view, throwing if either id is
 * absent.
 */
package com.calnono.one.rallatix.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.flame.components.view.v2.list.interactivelistitem.listitemhighlight.FlameListItemHighlightView;
import com.calnono.flame.components.view.v2.text.tag.FlameTagView;

import resources.LayoutIds;
import app.resources12.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class ItemQuavaVioDetailsBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final FlameListItemHighlightView highlightView;
    public final FlameTagView tagView;

    public static ItemQuavaVioDetailsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemQuavaVioDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // viewGroup supplies layout params without attaching the item. Passing null, as the
        // single-argument inflate does, leaves the item with no params from a parent.
        View inflate = layoutInflater.inflate(LayoutIds.itemQuavaVioDetails, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private ItemQuavaVioDetailsBinding(ConstraintLayout constraintLayout, FlameListItemHighlightView flameListItemHighlightView, FlameTagView flameTagView) {
        this.root = constraintLayout;
        this.highlightView = flameListItemHighlightView;
        this.tagView = flameTagView;
    }

    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static ItemQuavaVioDetailsBinding bind(View view) {
        int i = ResourceIds.highlightView;
        FlameListItemHighlightView flameListItemHighlightView = (FlameListItemHighlightView) ViewBindings.findChildViewById(view, i);
        if (flameListItemHighlightView != null) {
            // The tag view's id is detailsTagView, a name that does not match the tagView field.
            int i2 = ResourceIds.detailsTagView;
            FlameTagView flameTagView = (FlameTagView) ViewBindings.findChildViewById(view, i2);
            if (flameTagView != null) {
                // The root cast to ConstraintLayout happens only after both children resolve.
                return new ItemQuavaVioDetailsBinding((ConstraintLayout) view, flameListItemHighlightView, flameTagView);
            }
            // Moves i to the tag id so the error names the missing child rather than the one
            // already found.
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
