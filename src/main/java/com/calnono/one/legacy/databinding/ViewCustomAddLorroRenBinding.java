/*
 * Inflates or binds the LayoutIds.viewCustomAddLorroRen layout and exposes its ConstraintLayout
 * root as containerLayout. It also exposes three required descendants: title and subtitle
 * TextViews and a logo ImageView. bind casts the root first, then resolves the three ids in order
 * and throws with the name of the first one absent. containerLayout and the private rootView refer
 * to the same root.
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

public final class ViewCustomAddLorroRenBinding implements ViewBinding {
    /**
     * Refers to the root rather than a child, so changes made through it affect the view that
     * getRoot returns.
     */
    public final ConstraintLayout containerLayout;

    private final ConstraintLayout rootView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ImageView logoImage;

    public static ViewCustomAddLorroRenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewCustomAddLorroRenBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                         boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.viewCustomAddLorroRen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * titleText and subtitleText are adjacent parameters of the same type. Their order in the bind
     * call must match, or the fields would be swapped without a compile error.
     */
    private ViewCustomAddLorroRenBinding(ConstraintLayout rootView, ConstraintLayout containerLayout,
                                           TextView titleText, TextView subtitleText,
                                           ImageView logoImage) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.logoImage = logoImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewCustomAddLorroRenBinding bind(View rootView) {
        int id;
        missingId:
        {
            // Cast before any lookup, so a ViewGroup root other than ConstraintLayout fails with
            // ClassCastException before the missing-view path can run.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;
            id = ResourceIds.addLorroRenTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.addLorroRenSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Last lookup: reaching it means the title and subtitle were found. A null here leaves
            // id at addLorroRenLogoImage for the message.
            id = ResourceIds.addLorroRenLogoImage;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            return new ViewCustomAddLorroRenBinding((ConstraintLayout) rootView, containerLayout, titleText,
                    subtitleText, logoImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
