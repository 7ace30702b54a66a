/*
 * Binds one carousel item layout, a CardView root holding an image and a title. bind looks up the
 * image, then the title, and reuses the root card for both rootView and itemCard. A missing child
 * throws a NullPointerException naming its ID.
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
import androidx.cardview.widget.CardView;

public final class ViewNorteToCarouselItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView itemImage;

    /**
     * Refers to the same CardView that getRoot returns.
     */
    @NonNull
    public final CardView itemCard;

    @NonNull
    public final  TextView itemTitle;

    @NonNull
    public static ViewNorteToCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNorteToCarouselItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        int layoutId = LayoutIds.view_digital_profile_carousel_item;
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The parameters named cardImage, card and cardTitle are stored in itemImage, itemCard and
     * itemTitle.
     */
    private ViewNorteToCarouselItemBinding(@NonNull CardView rootView,
                                                  @NonNull ImageView cardImage,
                                                  @NonNull CardView card,
                                                  @NonNull TextView cardTitle) {
        this.rootView = rootView;
        this.itemImage = cardImage;
        this.itemCard = card;
        this.itemTitle = cardTitle;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNorteToCarouselItemBinding bind(View root) {
        int i = ResourceIds.digital_profile_carousel_item_image;
        ImageView cardIcon = (ImageView) ViewBindings.findChildViewById(root, i);
        if (cardIcon != null){
            // The cast happens after the image check, so an absent image is reported before any
            // ClassCastException from a non-CardView root.
            CardView card = (CardView) root;
            i = ResourceIds.digital_profile_carousel_item_title;
            TextView cardText = (TextView) ViewBindings.findChildViewById(root, i);
            if (cardText != null) {
                // card is passed twice: once as the root and once as itemCard.
                return new ViewNorteToCarouselItemBinding(card, cardIcon, card, cardText);
            }
        }
        // i is the image ID if the first lookup failed, otherwise the title ID.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
