/*
 * Gives typed access to the views of the viewHeaderSimplePg layout, which FragmentSimplePgBinding
 * binds for its header. Both inflate methods inflate that layout and pass the root to bind. bind
 * looks up every child by ID in a fixed order and builds the binding through the private
 * constructor, or throws NullPointerException naming the first absent view. None of these lookups
 * is optional, so every field is non-null once bind returns.
 */
package com.calnono.one.gp.legacy.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import resources.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.flame.components.view.button.PelmeTorView;
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLinkView;

import es.landatec.apps.mobile.android.views.BlurTextView;

public final class ViewHeaderSimplePgBinding implements ViewBinding {
    /**
     * The root, cast from the bound view. The same object is also stored in contentLayout, and
     * getRoot returns it.
     */
    private final ConstraintLayout rootLayout;
    public final LinearLayout headerContainer;
    public final FlameActionLinkView actionLink;
    public final AppCompatImageView iconImage;
    public final ImageView badgeImage;
    public final LinearLayout badgeContainer;
    /**
     * Refers to the root layout, not a separate child, because bind passes the cast root for both
     * this field and rootLayout.
     */
    public final ConstraintLayout contentLayout;
    public final Flow badgeFlow;
    public final ConstraintLayout infoLayout;
    public final LinearLayout infoContainer;
    public final Flow infoFlow;
    public final LinearLayout valueContainer;
    public final TextView titleText;
    public final BlurTextView blurredText;
    public final ImageView endImage;
    public final PelmeTorView endButton;
    public final TextView subtitleText;

    /**
     * Inflates with no parent and attaches nothing, so the root gets no layout params from a
     * parent.
     */
    public static ViewHeaderSimplePgBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup must be non-null when z is true, because it is then used for addView after
     * inflation. Passing false with a parent only lets the parent shape the layout params.
     */
    public static ViewHeaderSimplePgBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(LayoutIds.viewHeaderSimplePg, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * Arguments are matched by position to fields. Changing the order here or in the call in bind
     * swaps views of the same type without any error, for example the two TextViews, the two Flows
     * or the three LinearLayouts.
     */
    private ViewHeaderSimplePgBinding(ConstraintLayout rootLayout, LinearLayout headerContainer, FlameActionLinkView actionLink, AppCompatImageView iconImage, ImageView badgeImage, LinearLayout badgeContainer, ConstraintLayout contentLayout, Flow badgeFlow, ConstraintLayout layout, LinearLayout infoContainer, Flow infoFlow, LinearLayout valueContainer, TextView titleText, BlurTextView blurredText, ImageView beforeChipText, PelmeTorView beforeChip, TextView chip) {
        this.rootLayout = rootLayout;
        this.headerContainer = headerContainer;
        this.actionLink = actionLink;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.badgeContainer = badgeContainer;
        this.contentLayout = contentLayout;
        this.badgeFlow = badgeFlow;
        this.infoLayout = layout;
        this.infoContainer = infoContainer;
        this.infoFlow = infoFlow;
        this.valueContainer = valueContainer;
        this.titleText = titleText;
        this.blurredText = blurredText;
        this.endImage = beforeChipText;
        this.endButton = beforeChip;
        this.subtitleText = chip;
    }

    /**
     * Every lookup stores its ID in i first, so a null result falls through to the throw with the
     * failing ID. For example, if endButton is missing, i holds ViewIds.endButton and the later
     * subtitleText lookup is skipped.
     */
    public static ViewHeaderSimplePgBinding bind(View view) {
        int i = ViewIds.headerContainer;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = ViewIds.actionLink;
            FlameActionLinkView flameActionLinkView = (FlameActionLinkView) ViewBindings.findChildViewById(view, i);
            if (flameActionLinkView != null) {
                i = ViewIds.iconImage;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                if (appCompatImageView != null) {
                    i = ViewIds.badgeImage;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView != null) {
                        i = ViewIds.badgeContainer;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (linearLayout2 != null) {
                            // The root is cast here rather than looked up. A root that is not a
                            // ConstraintLayout throws ClassCastException instead of the
                            // missing-view exception, and the cast happens only after the first
                            // five children were found.
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            i = ViewIds.badgeFlow;
                            Flow flow = (Flow) ViewBindings.findChildViewById(view, i);
                            if (flow != null) {
                                i = ViewIds.infoLayout;
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                if (constraintLayout2 != null) {
                                    i = ViewIds.infoContainer;
                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                    if (linearLayout3 != null) {
                                        i = ViewIds.infoFlow;
                                        Flow flow2 = (Flow) ViewBindings.findChildViewById(view, i);
                                        if (flow2 != null) {
                                            i = ViewIds.valueContainer;
                                            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                            if (linearLayout4 != null) {
                                                i = ViewIds.titleText;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView != null) {
                                                    i = ViewIds.blurredText;
                                                    BlurTextView blurTextView = (BlurTextView) ViewBindings.findChildViewById(view, i);
                                                    if (blurTextView != null) {
                                                        i = ViewIds.endImage;
                                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                        if (imageView2 != null) {
                                                            i = ViewIds.endButton;
                                                            PelmeTorView pelmeTorView = (PelmeTorView) ViewBindings.findChildViewById(view, i);
                                                            if (pelmeTorView != null) {
                                                                i = ViewIds.subtitleText;
                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (textView2 != null) {
                                                                    // The cast root is passed twice, as the first and
                                                                    // seventh arguments, which makes rootLayout and
                                                                    // contentLayout the same view.
                                                                    return new ViewHeaderSimplePgBinding(constraintLayout, linearLayout, flameActionLinkView, appCompatImageView, imageView, linearLayout2, constraintLayout, flow, constraintLayout2, linearLayout3, flow2, linearLayout4, textView, blurTextView, imageView2, pelmeTorView, textView2);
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
                }
            }
        }
        // Reached only after a failed lookup; the message uses the full resource name for i.
        // FragmentSimplePgBinding.bind lets this exception through when its header is incomplete.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        // Meets ViewBinding by returning the root as a ConstraintLayout, so callers get the
        // concrete type without a cast.
        return this.rootLayout;
    }
}
