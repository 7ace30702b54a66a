/*
 * Binds a title list layout, a LinearLayout root holding a title image and a title text. bind
 * looks up the image and then the text. The root serves as both rootView and contentLayout, and a
 * missing child raises a NullPointerException with its resource name.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewNorteToTitleListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView titleImage;

    /**
     * Same instance as rootView; it is not a separate child looked up by ID.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final  TextView titleText;

    @NonNull
    public static ViewNorteToTitleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNorteToTitleListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        int layoutId = LayoutIds.view_digital_profile_title_list;
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stores cardImage into titleImage, content into contentLayout and cardTitle into titleText.
     */
    private ViewNorteToTitleListBinding(@NonNull LinearLayout rootView,
                                               @NonNull ImageView cardImage,
                                               @NonNull LinearLayout content,
                                               @NonNull TextView cardTitle) {
        this.rootView = rootView;
        this.titleImage = cardImage;
        this.contentLayout = content;
        this.titleText = cardTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNorteToTitleListBinding bind(View root) {
        int i = ResourceIds.digital_profile_title_list_image;
        ImageView titleImage = (ImageView) ViewBindings.findChildViewById(root, i);
        if (titleImage != null){
            // The root is cast only after the image lookup succeeds, so the missing-image error
            // takes priority over a wrong root type.
            LinearLayout contentLayout = (LinearLayout) root;
            i = ResourceIds.digital_profile_title_list_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(root, i);
            if (titleText != null) {
                return new ViewNorteToTitleListBinding(contentLayout, titleImage, contentLayout, titleText);
            }
        }
        // i holds the text ID only if the image was found; otherwise it holds the image ID.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
