/*
 * Binds a registered-item layout: a ConstraintLayout root with an image and a text view. bind
 * looks up the image first, then the text, and uses the root for both rootView and contentLayout.
 * A missing child ends in a NullPointerException naming its ID.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewNorteToRegisteredItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from the constructor parameter named trailingImage, which bind takes from
     * digital_profile_registered_item_image.
     */
    @NonNull
    public final ImageView itemImage;

    /**
     * Same view as the root returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final  TextView itemText;

    @NonNull
    public static ViewNorteToRegisteredItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNorteToRegisteredItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        int layoutId = LayoutIds.view_digital_profile_registered_item;
        View root = inflater.inflate(layoutId, parent, false);
        // Attaching is done here rather than through inflate, so the returned binding's root is
        // the item, not the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ViewNorteToRegisteredItemBinding(@NonNull ConstraintLayout rootView,
                                                    @NonNull ImageView trailingImage,
                                                    @NonNull ConstraintLayout contentLayout,
                                                    @NonNull TextView itemText) {
        this.rootView = rootView;
        this.itemImage = trailingImage;
        this.contentLayout = contentLayout;
        this.itemText = itemText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNorteToRegisteredItemBinding bind(View root) {
        int i = ResourceIds.digital_profile_registered_item_image;
        ImageView trailingImage = (ImageView) ViewBindings.findChildViewById(root, i);
        if (trailingImage != null){
            ConstraintLayout contentLayout = (ConstraintLayout) root;
            i = ResourceIds.digital_profile_registered_item_text;
            TextView itemText = (TextView) ViewBindings.findChildViewById(root, i);
            if (itemText != null) {
                return new ViewNorteToRegisteredItemBinding(contentLayout, trailingImage, contentLayout, itemText);
            }
        }
        // Reached if either lookup failed. i names the first failing one, which is the image ID
        // when the image is missing.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
