/*
 * Binds the views of a banner-offer layout that is inflated straight into a caller-supplied
 * parent, exposing twelve of its child views as final fields. inflate adds the layout's views to
 * that parent and then passes the same parent to bind, so the parent becomes the binding's root.
 * bind looks up each child by id in a fixed order and builds the binding only when every lookup
 * succeeds. The first id it cannot find ends the search and is reported by its resource name in a
 * NullPointerException.
 */
package com.calnono.one.lanvodex.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.components.view.button.OneFloatingButton;
import com.calnono.one.lanvodex.ui.LanvoDexLayoutIds;
import com.calnono.one.lanvodex.ui.LanvoDexViewIds;

public final class ViewBannerOfferTemplateTwoBinding implements ViewBinding {
    /**
     * Returned by getRoot; when the binding comes from inflate this is the parent group itself,
     * because inflate binds against the parent rather than against a separately inflated view.
     */
    private final View rootView;

    public final ImageView image;

    public final Barrier barrier;

    public final OneFloatingButton primaryButton;

    public final OneFloatingButton secondaryButton;

    public final CardView card;

    public final ConstraintLayout layout;

    /**
     * Filled from the view with id logoImage; the field name and the id differ, so search by id
     * when tracing this view in the layout.
     */
    public final ImageView backgroundImage;

    public final ImageView icon;

    public final LinearLayout container;

    public final TextView title;

    public final TextView subtitle;

    public final TextView description;

    private ViewBannerOfferTemplateTwoBinding(View rootView,
                                              ImageView image,
                                              Barrier barrier,
                                              OneFloatingButton primaryButton,
                                              OneFloatingButton secondaryButton,
                                              CardView card,
                                              ConstraintLayout layout,
                                              ImageView backgroundImage,
                                              ImageView icon,
                                              LinearLayout container,
                                              TextView title,
                                              TextView subtitle,
                                              TextView description) {
        this.rootView = rootView;
        this.image = image;
        this.barrier = barrier;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.card = card;
        this.layout = layout;
        this.backgroundImage = backgroundImage;
        this.icon = icon;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Needs a non-null parent because the two-argument LayoutInflater.inflate with a non-null root
     * attaches the inflated views to it, and bind can only find them by searching that parent. A
     * null parent fails here, before anything is inflated.
     */
    public static ViewBannerOfferTemplateTwoBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        if (parent == null) {
          throw new NullPointerException("parent");
        }
        inflater.inflate(LanvoDexLayoutIds.viewBannerOfferTemplateTwo, parent);
        return bind(parent);
    }

    /**
     * Each lookup first stores its id in id, so a null result breaks out of the labeled block with
     * id still holding the missing view's id. When all twelve are found, the return inside the
     * block runs and the code after the block never does. For example, if the title view is absent
     * the search stops there, and subtitle and description are never looked up.
     */
    public static ViewBannerOfferTemplateTwoBinding bind(View rootView) {
        int id;
        missingId: {
            id = LanvoDexViewIds.templateImage;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = LanvoDexViewIds.templateBarrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = LanvoDexViewIds.primaryButton;
            OneFloatingButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = LanvoDexViewIds.secondaryButton;
            OneFloatingButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = LanvoDexViewIds.templateCard;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = LanvoDexViewIds.templateLayout;
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = LanvoDexViewIds.logoImage;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = LanvoDexViewIds.templateIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = LanvoDexViewIds.templateContainer;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = LanvoDexViewIds.templateTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = LanvoDexViewIds.templateSubtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = LanvoDexViewIds.templateDescription;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            return new ViewBannerOfferTemplateTwoBinding(rootView, image, barrier, primaryButton,
                    secondaryButton, card, layout, backgroundImage, icon, container, title,
                    subtitle, description);
        }
        // Turns the numeric id into its resource name for the message; an id these resources do
        // not know makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
