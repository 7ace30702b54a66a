/*
 * Wraps one inflated more-options item layout and holds typed references to its card, title,
 * subtitle and two icons. Both inflate paths build the view tree and hand its root to bind, which
 * looks up each required child by ID and builds the binding only after all of them are found.
 * Callers then read the public fields. A missing child stops construction with a
 * NullPointerException naming the absent ID, so a binding never exists with a null view.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

public final class ViewDialogMoreOptionsItemBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the view it receives to FrameLayout, so a layout
     * with another root type fails with a ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView leadingIcon;

    @NonNull
    public final  TextView subtitleText;

    @NonNull
    public final  ImageView trailingIcon;

    @NonNull
    public static ViewDialogMoreOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params and is not attached
        // to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDialogMoreOptionsItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        int layoutId = LayoutIds.view_dialog_more_options_item;
        // Inflates with attachToRoot false, so the parent only supplies layout params. Attaching
        // is done below by addView, which lets this method return a binding for the item root
        // rather than for the parent.
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ViewDialogMoreOptionsItemBinding(
            @NonNull FrameLayout rootView,
            @NonNull CardView cardView,
            @NonNull TextView titleText,
            @NonNull ImageView leadingIcon,
            @NonNull TextView subtitleText,
            @NonNull ImageView trailingIcon
    ) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.titleText = titleText;
        this.leadingIcon = leadingIcon;
        this.subtitleText = subtitleText;
        this.trailingIcon = trailingIcon;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDialogMoreOptionsItemBinding bind(@NonNull View root) {
        // i is reassigned before each lookup, so when a lookup returns null it still holds the ID
        // of that first missing view for the error message. The lookups run in a fixed order:
        // card, title, leading icon, subtitle, trailing icon.
        int i = ResourceIds.more_options_card;
        CardView cardView = (CardView) ViewBindings.findChildViewById(root, i);
        if (cardView != null) {
            i = ResourceIds.more_options_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(root, i);
            if (titleText != null) {
                i = ResourceIds.more_options_leading_icon;
                ImageView leadingIcon = (ImageView) ViewBindings.findChildViewById(root, i);
                if (leadingIcon != null) {
                    i = ResourceIds.more_options_subtitle;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, i);
                    if (subtitleText != null) {
                        i = ResourceIds.more_options_trailing_icon;
                        ImageView trailingIcon = (ImageView) ViewBindings.findChildViewById(root, i);
                        if (trailingIcon != null) {
                            return new ViewDialogMoreOptionsItemBinding((FrameLayout)root, cardView, titleText, leadingIcon, subtitleText, trailingIcon);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. getResourceName turns the numeric ID into its
        // resource name for the message.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
