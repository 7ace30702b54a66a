/*
 * Inflates the LayoutIds.viewHorizontalButtonListItem layout, or wraps an inflated view, and holds
 * its root CardView together with an image and a label. Both inflate overloads end in bind. bind
 * treats the root card as the button, so rootView and button are one object, and then looks up the
 * image and the label below it.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewHorizontalButtonListItemBinding implements ViewBinding {
    /**
     * The same object as button, since bind passes the cast root for both.
     */
    private final CardView rootView;

    public final CardView button;

    public final ImageView buttonImage;

    public final TextView buttonLabel;

    private ViewHorizontalButtonListItemBinding(CardView rootView,
            CardView button, ImageView buttonImage, TextView buttonLabel) {
        this.rootView = rootView;
        this.button = button;
        this.buttonImage = buttonImage;
        this.buttonLabel = buttonLabel;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static ViewHorizontalButtonListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewHorizontalButtonListItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters only; the view is added below when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(LayoutIds.viewHorizontalButtonListItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewHorizontalButtonListItemBinding bind(View rootView) {
        // The root card view is also the button
        CardView button = (CardView) rootView;

        // Holds the id of the view being looked up, for the error message
        int id = Ids.buttonImage;
        // The root is cast before any lookup, so a root that is not a CardView throws
        // ClassCastException here before a missing child can be reported.
        ImageView buttonImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (buttonImage != null) {
            id = Ids.buttonLabel;
            TextView buttonLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (buttonLabel != null) {
                return new ViewHorizontalButtonListItemBinding(button, button, buttonImage,
                        buttonLabel);
            }
        }

        // id names the first missing view; with the image found but no label, id equals
        // Ids.buttonLabel here.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
