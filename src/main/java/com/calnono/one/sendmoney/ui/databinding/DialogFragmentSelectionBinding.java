/*
 * Holds typed references to the root ConstraintLayout and twelve children of
 * LayoutIds.dialogFragmentSelection, among them a LisboaGroup, a SearchEditText with its
 * TextInputLayout, an ImageLabelLayout and a RecyclerView. inflate creates the tree and calls
 * bind. bind looks the children up in order, throws on the first one missing, and otherwise builds
 * the binding. The root view is stored twice, as root and as headerLayout.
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
import com.calnono.one.presentation.view.group.LisboaGroup;
import com.calnono.one.presentation.view.image.ImageLabelLayout;
import com.calnono.one.presentation.view.input.SearchEditText;

public final class DialogFragmentSelectionBinding implements ViewBinding {
    /**
     * Holds the view bind finds under ViewIds.closeButton. The separate closeIcon field holds
     * ViewIds.closeIcon.
     */
    public final ImageButton backButton;
    public final ImageView closeIcon;
    public final ImageLabelLayout imageLabel;
    public final View divider;
    public final ImageView leadingIcon;
    public final RecyclerView optionsList;
    /**
     * This is the same object as headerLayout, because bind passes the root view for both.
     */
    private final ConstraintLayout root;
    public final ConstraintLayout headerLayout;
    public final LisboaGroup selectionGroup;
    public final SearchEditText searchInput;
    public final TextInputLayout searchLayout;
    public final View separator;
    public final TextView titleText;
    public final ImageView trailingIcon;

    public static DialogFragmentSelectionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogFragmentSelectionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated with attachToParent false so the inflated root, not viewGroup, reaches bind. A
        // true z with a null viewGroup throws NullPointerException at addView.
        View inflate = layoutInflater.inflate(LayoutIds.dialogFragmentSelection, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Parameter order follows bind's lookup order, with the root first and again as the seventh
     * argument. Several ImageView and View parameters sit side by side, so a swap still compiles
     * and fills the wrong fields.
     */
    private DialogFragmentSelectionBinding(ConstraintLayout constraintLayout, LisboaGroup lisboaGroup, ImageButton imageButton, ImageView imageView, View view, ImageView imageView2, ConstraintLayout constraintLayout2, TextView textView, View view2, ImageView imageView3, SearchEditText searchEditText, TextInputLayout textInputLayout, ImageLabelLayout imageLabelLayout, RecyclerView recyclerView) {
        this.root = constraintLayout;
        this.selectionGroup = lisboaGroup;
        this.backButton = imageButton;
        this.leadingIcon = imageView;
        this.separator = view;
        this.trailingIcon = imageView2;
        this.headerLayout = constraintLayout2;
        this.titleText = textView;
        this.divider = view2;
        this.closeIcon = imageView3;
        this.searchInput = searchEditText;
        this.searchLayout = textInputLayout;
        this.imageLabel = imageLabelLayout;
        this.optionsList = recyclerView;
    }

    /**
     * Twelve child lookups run as nested null checks. The view must be a ConstraintLayout, since
     * it is cast to one partway through and again when the binding is built.
     */
    public static DialogFragmentSelectionBinding bind(View view) {
        int i = ViewIds.selectionGroup;
        LisboaGroup lisboaGroup = (LisboaGroup) ViewBindings.findChildViewById(view, i);
        if (lisboaGroup != null) {
            // This is the second lookup. If it is absent, the exception names the closeButton
            // resource, although the field it would fill is backButton.
            i = ViewIds.closeButton;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, i);
            if (imageButton != null) {
                i = ViewIds.leadingIcon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = ViewIds.separator;
                    View separator = ViewBindings.findChildViewById(view, i);
                    if (separator != null) {
                        i = ViewIds.trailingIcon;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView2 != null) {
                            // This cast runs only after the first five lookups succeed. A wrong
                            // root type therefore surfaces as ClassCastException only when those
                            // five exist; a missing earlier child is reported first.
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            i = ViewIds.titleText;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView != null) {
                                i = ViewIds.divider;
                                View divider = ViewBindings.findChildViewById(view, i);
                                if (divider != null) {
                                    i = ViewIds.closeIcon;
                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                                    if (imageView3 != null) {
                                        i = ViewIds.searchInput;
                                        // SearchEditText and TextInputLayout are looked up
                                        // separately, as lookups nine and ten, and both must be
                                        // present.
                                        SearchEditText searchEditText = (SearchEditText) ViewBindings.findChildViewById(view, i);
                                        if (searchEditText != null) {
                                            i = ViewIds.searchLayout;
                                            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                                            if (textInputLayout != null) {
                                                i = ViewIds.imageLabel;
                                                ImageLabelLayout imageLabelLayout = (ImageLabelLayout) ViewBindings.findChildViewById(view, i);
                                                if (imageLabelLayout != null) {
                                                    i = ViewIds.optionsList;
                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                    if (recyclerView != null) {
                                                        // Reached only when all twelve lookups succeeded.
                                                        // view and constraintLayout are the same object, so
                                                        // root and headerLayout refer to one view.
                                                        return new DialogFragmentSelectionBinding((ConstraintLayout) view, lisboaGroup, imageButton, imageView, separator, imageView2, constraintLayout, textView, divider, imageView3, searchEditText, textInputLayout, imageLabelLayout, recyclerView);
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
        }
        // i names the first missing view, for example ViewIds.imageLabel when the eleventh lookup
        // returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
