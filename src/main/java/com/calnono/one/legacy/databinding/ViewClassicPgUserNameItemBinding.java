/*
 * Inflates or binds the LayoutIds.viewClassicPgUserNameItem layout and exposes four required
 * descendants of its ConstraintLayout root. These are a nested ConstraintLayout, two TextViews and
 * an AppCompatImageView. bind looks them up in a fixed order and throws naming the first one
 * missing. Only then does it cast the root, which it stores both as contentLayout and as the
 * private rootView.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewClassicPgUserNameItemBinding implements ViewBinding {
    /**
     * A descendant found by ResourceIds.userNameLayout, not the root; contentLayout is the field
     * that refers to the root.
     */
    public final ConstraintLayout nameLayout;

    private final ConstraintLayout rootView;

    public final TextView firstNameText;

    public final TextView lastNameText;

    public final AppCompatImageView avatarImage;

    public final ConstraintLayout contentLayout;

    public static ViewClassicPgUserNameItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewClassicPgUserNameItemBinding inflate(LayoutInflater inflater,
                                                           ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.viewClassicPgUserNameItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The two TextView parameters are adjacent and share a type. Swapping firstNameText and
     * lastNameText at a call site would compile and quietly exchange them.
     */
    private ViewClassicPgUserNameItemBinding(ConstraintLayout rootView,
                                             ConstraintLayout nameLayout,
                                             TextView firstNameText, TextView lastNameText,
                                             AppCompatImageView avatarImage,
                                             ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.nameLayout = nameLayout;
        this.firstNameText = firstNameText;
        this.lastNameText = lastNameText;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewClassicPgUserNameItemBinding bind(View rootView) {
        int id;
        missingId:
        {
            // Lookup order is name layout, first name, last name, avatar. If the layout and first
            // name are found but the last name is not, id is userLastNameText at the break and the
            // avatar is never looked up.
            id = ResourceIds.userNameLayout;
            ConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            id = ResourceIds.userFirstNameText;
            TextView firstNameText = ViewBindings.findChildViewById(rootView, id);
            if (firstNameText == null) {
                break missingId;
            }

            id = ResourceIds.userLastNameText;
            TextView lastNameText = ViewBindings.findChildViewById(rootView, id);
            if (lastNameText == null) {
                break missingId;
            }

            id = ResourceIds.userAvatarImage;
            AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            // Done after all four lookups. The same cast is repeated for the constructor's first
            // argument, so contentLayout and rootView end up as one object.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            return new ViewClassicPgUserNameItemBinding((ConstraintLayout) rootView, nameLayout,
                    firstNameText, lastNameText, avatarImage, contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
