/*
 * Binds a small icon banner layout that is inflated into a given parent, holding an icon, an image
 * and a title view. inflate attaches the layout to the parent and binds against that same parent.
 * bind fails with a NullPointerException that names the first of the three ids it cannot find.
 */
package com.calnono.one.lanvodex.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnono.one.lanvodex.ui.LanvoDexLayoutIds;
import com.calnono.one.lanvodex.ui.LanvoDexViewIds;

public final class ViewIconBannerActionLinkOfferBinding implements ViewBinding {
    private final View rootView;

    public final ImageView icon;

    public final ImageView image;

    public final TextView title;

    private ViewIconBannerActionLinkOfferBinding(View rootView, ImageView icon,
                                                 ImageView image, TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.image = image;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * A null parent is rejected before inflating, because the views must be attached to the parent
     * for bind to find them there.
     */
    public static ViewIconBannerActionLinkOfferBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        if (parent == null) {
          throw new NullPointerException("parent");
        }
        inflater.inflate(LanvoDexLayoutIds.viewIconBannerActionLinkOffer, parent);
        return bind(parent);
    }

    /**
     * Lookups run in the order icon, image, title. icon comes from bannerIconImage and image from
     * bannerImage. The id variable always holds the current lookup, so the error message names the
     * one that failed.
     */
    public static ViewIconBannerActionLinkOfferBinding bind(View rootView) {
        int id;
        missingId: {
            id = LanvoDexViewIds.bannerIconImage;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = LanvoDexViewIds.bannerImage;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = LanvoDexViewIds.bannerTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ViewIconBannerActionLinkOfferBinding(rootView, icon, image, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
