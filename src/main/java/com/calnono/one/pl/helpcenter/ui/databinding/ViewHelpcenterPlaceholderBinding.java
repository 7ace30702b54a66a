/*
 * Binds the help center placeholder layout to its title text, icon image and message text. inflate
 * builds the tree from HelpCenterLayoutIds.placeholderLayout and passes its root to bind. bind
 * finds the three children by HelpCenterViewIds ids in that order and casts the root to
 * ConstraintLayout.
 */
package com.calnono.one.pl.helpcenter.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import helpcenter.HelpCenterLayoutIds;
import helpcenter.HelpCenterViewIds;

public final class ViewHelpcenterPlaceholderBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView titleText;

    public final AppCompatImageView iconImage;

    public final TextView messageText;

    private ViewHelpcenterPlaceholderBinding(ConstraintLayout rootView, TextView titleText, AppCompatImageView iconImage, TextView messageText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.messageText = messageText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewHelpcenterPlaceholderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewHelpcenterPlaceholderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root to parent only when attachToParent is true.
        // In that case parent must not be null, or addView throws NullPointerException.
        View root = inflater.inflate(HelpCenterLayoutIds.placeholderLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewHelpcenterPlaceholderBinding bind(View rootView) {
        int id;
        missingId: {
            // id is updated before each lookup so the failure branch can name the absent child. If
            // both the icon and the message are missing, only the icon is reported, because the
            // search stops at the first null.
            id = HelpCenterViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = HelpCenterViewIds.iconImage;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = HelpCenterViewIds.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            // The root is cast only after all three children are found. A missing child is
            // therefore reported before a wrong root type could raise ClassCastException.
            return new ViewHelpcenterPlaceholderBinding((ConstraintLayout) rootView, titleText, iconImage, messageText);
        }
        // getResourceName converts the failing id to its resource name, and the thrown
        // NullPointerException carries that name.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
