/*
 * Inflates or binds the LayoutIds.viewComingSoonHeader layout and exposes four required
 * descendants of its ConstraintLayout root. These are an icon ImageView, title and subtitle
 * TextViews, and a DebouncingButton. The root has no public field and is reached only through
 * getRoot. bind resolves the four ids in order and throws with the name of the first that is
 * absent.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.view.button.DebouncingButton;

public final class ViewComingSoonHeaderBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Assigning the generic lookup result to this type adds a cast. A view of another class under
     * that id fails with ClassCastException in bind.
     */
    public final DebouncingButton actionButton;

    public static ViewComingSoonHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewComingSoonHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent) {
        // The parent only informs layout params here. attachToParent decides attachment separately
        // and requires a non-null parent when true.
        View root = inflater.inflate(LayoutIds.viewComingSoonHeader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ViewComingSoonHeaderBinding(ConstraintLayout rootView, ImageView iconImage,
                                        TextView titleText, TextView subtitleText,
                                        DebouncingButton actionButton) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewComingSoonHeaderBinding bind(View rootView) {
        int id;
        missingId:
        {
            // id is reassigned before each of the four lookups. For example, with the icon and
            // title present but the subtitle absent, the break leaves id at comingSoonSubtitleText
            // and the button lookup is skipped.
            id = ResourceIds.comingSoonIconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIds.comingSoonTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.comingSoonSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.comingSoonActionButton;
            DebouncingButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            return new ViewComingSoonHeaderBinding((ConstraintLayout) rootView, iconImage,
                    titleText, subtitleText, actionButton);
        }
        // Only reached through a break, so id is one of the four lookup ids here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
