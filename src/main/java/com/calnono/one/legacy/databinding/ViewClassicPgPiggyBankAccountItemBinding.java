/*
 * Inflates or binds the LayoutIds.viewClassicPgPiggyBankAccountItem layout and exposes nine
 * required descendants of its ConstraintLayout root. These are three MutableAutoSizeTextViews, a
 * BlurTextView, a plain TextView, a nested ConstraintLayout, a LinearLayout and two ImageViews.
 * bind casts the root first, then resolves the children one at a time and leaves at the first
 * null, with id naming it. The root is stored twice, as rootLayout and as the private rootView
 * returned by getRoot.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.view.text.MutableAutoSizeTextView;

import es.landatec.apps.mobile.android.views.BlurTextView;

public final class ViewClassicPgPiggyBankAccountItemBinding implements ViewBinding {
    /**
     * Holds the root cast to ConstraintLayout, the same object as rootView. contentLayout, by
     * contrast, is a descendant found by id.
     */
    public final ConstraintLayout rootLayout;

    private final ConstraintLayout rootView;

    public final MutableAutoSizeTextView adjustableTextView;

    public final BlurTextView blurTextView;

    public final ImageView arrowImage;

    public final TextView textView;

    public final ConstraintLayout contentLayout;

    public final ImageView iconImage;

    public final MutableAutoSizeTextView titleText;

    public final MutableAutoSizeTextView subtitleText;

    public final LinearLayout detailsLayout;

    public static ViewClassicPgPiggyBankAccountItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewClassicPgPiggyBankAccountItemBinding inflate(LayoutInflater inflater,
                                                                   ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params, and attaching is done by addView.
        // addView needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.viewClassicPgPiggyBankAccountItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The parameter order differs from the field declaration order, with arrowImage last. bind
     * passes its locals by position, so any reordering must keep both sides aligned. Several
     * parameters share a type (two ImageViews, three MutableAutoSizeTextViews), so a swap would
     * still compile.
     */
    private ViewClassicPgPiggyBankAccountItemBinding(ConstraintLayout rootView,
                                                     ConstraintLayout rootLayout,
                                                     MutableAutoSizeTextView adjustableTextView,
                                                     BlurTextView blurTextView, TextView textView,
                                                     ConstraintLayout contentLayout,
                                                     ImageView iconImage,
                                                     MutableAutoSizeTextView titleText,
                                                     MutableAutoSizeTextView subtitleText,
                                                     LinearLayout detailsLayout,
                                                     ImageView arrowImage) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.adjustableTextView = adjustableTextView;
        this.blurTextView = blurTextView;
        this.textView = textView;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailsLayout = detailsLayout;
        this.arrowImage = arrowImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewClassicPgPiggyBankAccountItemBinding bind(View rootView) {
        int id;
        missingId:
        {
            // The cast comes before any lookup. A ViewGroup root that is not a ConstraintLayout
            // therefore throws ClassCastException before the missing-view check runs.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            // Lookups follow a fixed order, and id is reassigned before each one. For example, if
            // the first five views are present but titleText is missing, the break leaves id equal
            // to ResourceIds.piggyBankTitleText. The message then names it, even if later views
            // are also absent.
            id = ResourceIds.piggyBankAdjustableTextView;
            MutableAutoSizeTextView adjustableTextView = ViewBindings.findChildViewById(rootView, id);
            if (adjustableTextView == null) {
                break missingId;
            }

            id = ResourceIds.piggyBankBlurTextView;
            BlurTextView blurTextView = ViewBindings.findChildViewById(rootView, id);
            if (blurTextView == null) {
                break missingId;
            }

            id = ResourceIds.piggyBankTextView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = ResourceIds.piggyBankContentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.piggyBankIconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIds.piggyBankTitleText;
            MutableAutoSizeTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.piggyBankSubtitleText;
            MutableAutoSizeTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.piggyBankDetailsLayout;
            LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }

            id = ResourceIds.piggyBankArrowImage;
            ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null, so every view field of the
            // binding is non-null.
            return new ViewClassicPgPiggyBankAccountItemBinding((ConstraintLayout) rootView,
                    rootLayout, adjustableTextView, blurTextView, textView, contentLayout,
                    iconImage, titleText, subtitleText, detailsLayout, arrowImage);
        }
        // getResourceName turns the leftover id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
