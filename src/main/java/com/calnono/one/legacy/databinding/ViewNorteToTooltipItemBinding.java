/*
 * Binds a tooltip item layout with a FrameLayout root and six required children: an icon, primary,
 * secondary and footer texts, a progress bar and a close image. bind looks them up one after
 * another, each lookup nested inside the previous success, and casts the root only once all six
 * exist. The root fills both rootView and contentFrame. The first child not found stops the chain
 * with a NullPointerException naming its ID, so a constructed binding has every field set.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewNorteToTooltipItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final  TextView secondaryText;

    @NonNull
    public final  ProgressBar progressBar;

    @NonNull
    public final  TextView footerText;

    @NonNull
    public final  ImageView closeImage;

    /**
     * Refers to the same FrameLayout that getRoot returns; bind passes the root twice.
     */
    @NonNull
    public final  FrameLayout contentFrame;

    @NonNull
    public static ViewNorteToTooltipItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNorteToTooltipItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // bind expects this layout's root to be a FrameLayout and its six children to carry the
        // tooltip IDs.
        int layoutId = LayoutIds.view_digital_profile_tooltip_item;
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ViewNorteToTooltipItemBinding(@NonNull FrameLayout rootView,
                                                 @NonNull ImageView iconImage,
                                                 @NonNull TextView primaryText,
                                                 @NonNull TextView secondaryText,
                                                 @NonNull ProgressBar progressBar,
                                                 @NonNull TextView footerText,
                                                 @NonNull ImageView closeImage,
                                                 @NonNull FrameLayout contentFrame) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.progressBar = progressBar;
        this.footerText = footerText;
        this.closeImage = closeImage;
        this.contentFrame = contentFrame;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNorteToTooltipItemBinding bind(View root) {
        // The lookup order is icon, primary text, secondary text, progress bar, footer text, close
        // image. i holds the ID of the current step.
        int i = ResourceIds.tooltip_icon;
        ImageView cardImage = (ImageView) ViewBindings.findChildViewById(root, i);
        if (cardImage != null) {
            i = ResourceIds.tooltip_primary_text;
            TextView primaryLabel = (TextView) ViewBindings.findChildViewById(root, i);
            if (primaryLabel != null) {
                i = ResourceIds.tooltip_secondary_text;
                TextView secondaryLabel = (TextView) ViewBindings.findChildViewById(root, i);
                if (secondaryLabel != null) {
                    i = ResourceIds.tooltip_progress_bar;
                    // Unchecked cast: a view under this ID that is not a ProgressBar throws a
                    // ClassCastException, not the missing-view error.
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, i);
                    if (progressBar != null) {
                        i = ResourceIds.tooltip_footer_text;
                        TextView footerLabel = (TextView) ViewBindings.findChildViewById(root, i);
                        if (footerLabel != null) {
                            i = ResourceIds.tooltip_close_image;
                            ImageView closeImage = (ImageView) ViewBindings.findChildViewById(root, i);
                            if (closeImage != null) {
                                // The root cast waits until every child is found, so missing
                                // children are reported before a wrong root type.
                                FrameLayout contentFrame = (FrameLayout) root;
                                return new ViewNorteToTooltipItemBinding(contentFrame, cardImage, primaryLabel, secondaryLabel, progressBar, footerLabel, closeImage, contentFrame);
                            }
                        }
                    }
                }
            }
        }
        // Example: if the icon, both texts and the progress bar are found but the footer text is
        // not, i equals tooltip_footer_text and the close image is never searched for.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
