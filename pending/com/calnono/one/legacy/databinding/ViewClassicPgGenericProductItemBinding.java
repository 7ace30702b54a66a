/*
 * Binds the product item layout, a ConstraintLayout root with ten required children, into one
 * object of final fields. The children include a real-time offer view, text views, a badge layout,
 * an image and an actions layout. inflate builds the view from the layout resource and passes it
 * to bind, and bind can also take a view inflated elsewhere. bind looks up the children one at a
 * time in a fixed order and stops at the first one missing. It then throws a NullPointerException
 * whose message carries that view's resource name, so a returned binding has every looked-up field
 * set.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.view.text.MutableAutoSizeTextView;
import com.calnono.one.lanvodex.ui.RealTimeOfferView;

import es.landatec.apps.mobile.android.custom_views.AdjustableTextView;
import es.landatec.apps.mobile.android.views.BlurTextView;

/**
 * Holds only view references fixed in the constructor, and nothing is looked up again after bind
 * returns.
 */
public final class ViewClassicPgGenericProductItemBinding implements ViewBinding {
    /**
     * Same object as itemLayout, and getRoot returns it typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final LinearLayout actionsLayout;
    public final ConstraintLayout badgeLayout;
    /**
     * Looked up by ResourceIds.contentLayout among the root's descendants, so it is a different
     * view from itemLayout, which is the root.
     */
    public final ConstraintLayout contentLayout;
    public final AdjustableTextView descriptionText;
    public final ConstraintLayout itemLayout;
    public final ImageView productImage;
    public final RealTimeOfferView realTimeOffer;
    public final TextView statusText;
    public final MutableAutoSizeTextView subtitleText;
    public final MutableAutoSizeTextView titleText;
    /**
     * Bound from ResourceIds.productValue.
     */
    public final BlurTextView valueBlur;

    /**
     * Parameter order differs from field order. The constructor is private and is called only from
     * bind, which passes the root twice, as rootView and as itemLayout.
     */
    private ViewClassicPgGenericProductItemBinding(ConstraintLayout rootView, RealTimeOfferView realTimeOffer,
                                                   ConstraintLayout contentLayout,
                                                   ConstraintLayout itemLayout,
                                                   AdjustableTextView descriptionText, BlurTextView valueBlur,
                                                   TextView statusText,
                                                   ConstraintLayout badgeLayout, ImageView productImage,
                                                   MutableAutoSizeTextView titleText,
                                                   MutableAutoSizeTextView subtitleText,
                                                   LinearLayout actionsLayout) {
        this.rootView = rootView;
        this.realTimeOffer = realTimeOffer;
        this.contentLayout = contentLayout;
        this.itemLayout = itemLayout;
        this.descriptionText = descriptionText;
        this.valueBlur = valueBlur;
        this.statusText = statusText;
        this.badgeLayout = badgeLayout;
        this.productImage = productImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionsLayout = actionsLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
     * attached.
     */
    public static ViewClassicPgGenericProductItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewClassicPgGenericProductItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                                 boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout params from parent
        // without adding the view, and the call returns the layout's own root, which bind needs. A
        // null parent gives no such params.
        View root = inflater.inflate(LayoutIds.genericProductItem, parent, false);
        // parent must be non-null when attachToParent is true. addView runs before bind, so a
        // layout missing a child is already attached to parent when bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewClassicPgGenericProductItemBinding bind(View rootView) {
        // id is reassigned before each lookup so that on failure it still names the view that was
        // not found. For example, if productDescription is absent, the realTimeOffer and
        // contentLayout lookups and the root cast succeed, and the message is built from
        // ResourceIds.productDescription.
        int id = ResourceIds.realTimeOffer;
        // The result is cast to the declared type on assignment, so a view with this id but
        // another class throws ClassCastException rather than the NullPointerException below.
        RealTimeOfferView realTimeOffer = ViewBindings.findChildViewById(rootView, id);
        if (realTimeOffer != null) {
            id = ResourceIds.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                // The root itself becomes itemLayout. It is cast only once the first two children
                // are found, so a root that is not a ConstraintLayout throws ClassCastException
                // here.
                ConstraintLayout itemLayout = (ConstraintLayout) rootView;
                id = ResourceIds.productDescription;
                AdjustableTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
                if (descriptionText != null) {
                    id = ResourceIds.productValue;
                    BlurTextView valueBlur = ViewBindings.findChildViewById(rootView, id);
                    if (valueBlur != null) {
                        id = ResourceIds.productStatus;
                        TextView statusText = ViewBindings.findChildViewById(rootView, id);
                        if (statusText != null) {
                            id = ResourceIds.badgeLayout;
                            ConstraintLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
                            if (badgeLayout != null) {
                                id = ResourceIds.productImage;
                                ImageView productImage = ViewBindings.findChildViewById(rootView, id);
                                if (productImage != null) {
                                    id = ResourceIds.productTitle;
                                    MutableAutoSizeTextView titleText = ViewBindings.findChildViewById(rootView, id);
                                    if (titleText != null) {
                                        id = ResourceIds.productSubtitle;
                                        MutableAutoSizeTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                        if (subtitleText != null) {
                                            id = ResourceIds.productActions;
                                            LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (actionsLayout != null) {
                                                // Reached only when all ten lookups returned
                                                // non-null.
                                                return new ViewClassicPgGenericProductItemBinding(
                                                        itemLayout,
                                                        realTimeOffer,
                                                        contentLayout,
                                                        itemLayout,
                                                        descriptionText,
                                                        valueBlur,
                                                        statusText,
                                                        badgeLayout,
                                                        productImage,
                                                        titleText,
                                                        subtitleText,
                                                        actionsLayout);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form of the id, and throws
        // Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
