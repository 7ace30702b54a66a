/*
 * Binds a list item layout whose ConstraintLayout root holds a leading image, a trailing image and
 * a text view. bind looks up those children in that order, casting the root after the first lookup
 * succeeds, and passes the root as both rootView and contentLayout. The binding is built only when
 * all three children exist; otherwise a NullPointerException names the first absent ID.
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

public final class ViewNorteToItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView leadingImage;

    /**
     * Alias of the root view, not a separate child.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView trailingImage;

    @NonNull
    public final  TextView itemText;

    @NonNull
    public static ViewNorteToItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNorteToItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // bind below expects this layout's root to be a ConstraintLayout.
        int layoutId = LayoutIds.view_digital_profile_item;
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ViewNorteToItemBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ImageView leadingImage,
                                          @NonNull ConstraintLayout contentLayout,
                                          @NonNull ImageView trailingImage,
                                          @NonNull TextView itemText) {
        this.rootView = rootView;
        this.leadingImage = leadingImage;
        this.contentLayout = contentLayout;
        this.trailingImage = trailingImage;
        this.itemText = itemText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNorteToItemBinding bind(View root) {
        int i = ResourceIds.digital_profile_item_leading_image;
        ImageView leadingImage = (ImageView) ViewBindings.findChildViewById(root, i);
        if (leadingImage != null){
            // Unchecked cast of the root, reached only once the leading image was found.
            ConstraintLayout contentLayout = (ConstraintLayout) root;
            i = ResourceIds.digital_profile_item_trailing_image;
            ImageView trailingImage = (ImageView) ViewBindings.findChildViewById(root, i);
            if (trailingImage != null) {
                // i is updated before each lookup so the error path can name the failing ID.
                i = ResourceIds.digital_profile_item_text;
                TextView itemText = (TextView) ViewBindings.findChildViewById(root, i);
                if (itemText != null) {
                    return new ViewNorteToItemBinding(contentLayout, leadingImage, contentLayout, trailingImage, itemText);
                }
            }
        }
        // Example: if the leading image is found and the trailing image is missing, i is
        // digital_profile_item_trailing_image and the text lookup never runs.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
