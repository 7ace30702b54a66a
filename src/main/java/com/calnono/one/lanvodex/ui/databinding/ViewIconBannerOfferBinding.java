/*
 * Binds an icon banner offer layout that is inflated into a caller-supplied parent, exposing eight
 * child views. inflate attaches the layout to the parent and calls bind on that parent, so the
 * parent serves as the root. bind resolves the views one by one in a fixed order and returns the
 * binding only when all are present. Otherwise it throws a NullPointerException carrying the
 * resource name of the first id that was missing.
 */
package com.calnono.one.lanvodex.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.lanvodex.ui.LanvoDexLayoutIds;
import com.calnono.one.lanvodex.ui.LanvoDexViewIds;

public final class ViewIconBannerOfferBinding implements ViewBinding {
    private final View rootView;

    /**
     * Filled from bannerIconImage, the same id that the action-link banner binding in this package
     * uses for its icon field.
     */
    public final ImageView image;

    public final Barrier barrier;

    public final ConstraintLayout layout;

    public final CardView card;

    public final ImageView icon;

    /**
     * Filled from logoImage, the id that the template-two banner binding stores in its
     * backgroundImage field.
     */
    public final ImageView logo;

    /**
     * Filled from bannerImage, not from an id specific to backgrounds.
     */
    public final ImageView backgroundImage;

    public final TextView title;

    private ViewIconBannerOfferBinding(View rootView, ImageView image,
                                       Barrier barrier, ConstraintLayout layout,
                                       CardView card, ImageView icon,
                                       ImageView logo,
                                       ImageView backgroundImage,
                                       TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.barrier = barrier;
        this.layout = layout;
        this.card = card;
        this.icon = icon;
        this.logo = logo;
        this.backgroundImage = backgroundImage;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * A null parent throws before inflation. A non-null parent receives the inflated views
     * directly, and bind then searches it.
     */
    public static ViewIconBannerOfferBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        if (parent == null) {
          throw new NullPointerException("parent");
        }
        inflater.inflate(LanvoDexLayoutIds.viewIconBannerOffer, parent);
        return bind(parent);
    }

    /**
     * Lookup order is image, barrier, layout, card, icon, logo, backgroundImage, title. id is set
     * before each lookup, so if, for example, card is absent, the break leaves id at bannerCard
     * and the later lookups are skipped.
     */
    public static ViewIconBannerOfferBinding bind(View rootView) {
        int id;
        missingId: {
            id = LanvoDexViewIds.bannerIconImage;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = LanvoDexViewIds.bannerBarrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = LanvoDexViewIds.bannerLayout;
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = LanvoDexViewIds.bannerCard;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = LanvoDexViewIds.bannerIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = LanvoDexViewIds.logoImage;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = LanvoDexViewIds.bannerImage;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = LanvoDexViewIds.bannerTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ViewIconBannerOfferBinding(rootView, image, barrier, layout, card, icon,
                    logo, backgroundImage, title);
        }
        // Resource-name lookup for the message. An id unknown to the resources throws
        // Resources.NotFoundException here instead of the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
