/*
 * Binds a bottom-sheet interstitial layout whose root is a LinearLayout. It exposes child views
 * looked up by id, the root itself again as content, and two nested bindings for media-error
 * sub-layouts. inflate builds the layout standalone and adds it to a parent only when asked, then
 * calls bind on the inflated root. bind resolves the views in a fixed order and passes the two
 * media-error views to ViewRtoInterstitialMediaErrorBinding.bind. It throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.calnono.one.lanvodex.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.widget.NestedScrollView;

import com.calnono.flame.components.view.button.ActionLinkView;
import com.calnono.one.components.view.button.OneFloatingButton;
import com.calnono.one.components.view.loader.view.OneLoaderPrimaryView;
import com.calnono.one.lanvodex.ui.LanvoDexLayoutIds;
import com.calnono.one.lanvodex.ui.LanvoDexViewIds;

public final class ViewRtoBottomSheetInterstitialBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageButton closeButton;

    /**
     * The same object as rootView, typed as LinearLayout; it is not looked up by id.
     */
    public final LinearLayout content;

    public final Space spacer;

    /**
     * A nested binding built from the view with id firstMediaError; its own fields are resolved
     * inside that sub-view, not across the whole root.
     */
    public final ViewRtoInterstitialMediaErrorBinding firstMediaError;

    /**
     * The same kind of nested binding, built from the view with id secondMediaError.
     */
    public final ViewRtoInterstitialMediaErrorBinding secondMediaError;

    public final OneLoaderPrimaryView loader;

    public final OneFloatingButton actionButton;

    public final ImageView image;

    public final TextView title;

    public final TextView description;

    public final VideoView video;

    public final NestedScrollView scrollView;

    public final ActionLinkView actionLink;

    public final LinearLayout footer;

    private ViewRtoBottomSheetInterstitialBinding(LinearLayout rootView,
                                                  ImageButton closeButton,
                                                  LinearLayout content,
                                                  Space spacer,
                                                  ViewRtoInterstitialMediaErrorBinding firstMediaError,
                                                  ViewRtoInterstitialMediaErrorBinding secondMediaError,
                                                  OneLoaderPrimaryView loader,
                                                  OneFloatingButton actionButton,
                                                  ImageView image,
                                                  TextView title,
                                                  TextView description,
                                                  VideoView video,
                                                  NestedScrollView scrollView,
                                                  ActionLinkView actionLink,
                                                  LinearLayout footer) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.content = content;
        this.spacer = spacer;
        this.firstMediaError = firstMediaError;
        this.secondMediaError = secondMediaError;
        this.loader = loader;
        this.actionButton = actionButton;
        this.image = image;
        this.title = title;
        this.description = description;
        this.video = video;
        this.scrollView = scrollView;
        this.actionLink = actionLink;
        this.footer = footer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the caller must attach getRoot to a hierarchy itself.
     */
    public static ViewRtoBottomSheetInterstitialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to inflate keeps the returned view as the layout's LinearLayout root; addView
     * attaches it only when attachToParent is true. With a null parent that flag makes addView
     * throw a NullPointerException.
     */
    public static ViewRtoBottomSheetInterstitialBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LanvoDexLayoutIds.viewRtoBottomSheetInterstitial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in this order: closeButton, the two media-error views, loader, actionButton,
     * image, title, description, video, scrollView, actionLink, footer, with spacer checked after
     * closeButton. Each one sets id first, so a break leaves id naming the missing view for the
     * message after the block.
     */
    public static ViewRtoBottomSheetInterstitialBinding bind(View rootView) {
        int id;
        missingId: {
            id = LanvoDexViewIds.closeButton;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            // The root is cast here, after the closeButton check. A missing close button is
            // therefore reported as a missing id even when the root is not a LinearLayout;
            // otherwise a root of another type throws ClassCastException at this line.
            LinearLayout content = (LinearLayout) rootView;

            id = LanvoDexViewIds.interstitialSpace;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = LanvoDexViewIds.firstMediaError;
            // Only the sub-view's presence is checked here. The nested bind then does its own
            // lookups, and any exception it throws leaves this method unchanged rather than going
            // through the missing-id message below.
            View firstMediaErrorView = ViewBindings.findChildViewById(rootView, id);
            ViewRtoInterstitialMediaErrorBinding firstMediaError;
            if (firstMediaErrorView != null) {
                firstMediaError = ViewRtoInterstitialMediaErrorBinding.bind(firstMediaErrorView);
            } else {
                break missingId;
            }

            id = LanvoDexViewIds.secondMediaError;
            // Same pattern as the first media-error view: a missing sub-view breaks with id set to
            // secondMediaError, and a found one is bound by its own binding class.
            View secondMediaErrorView = ViewBindings.findChildViewById(rootView, id);
            ViewRtoInterstitialMediaErrorBinding secondMediaError;
            if (secondMediaErrorView != null) {
                secondMediaError = ViewRtoInterstitialMediaErrorBinding.bind(secondMediaErrorView);
            } else {
                break missingId;
            }

            id = LanvoDexViewIds.interstitialLoader;
            OneLoaderPrimaryView loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = LanvoDexViewIds.interstitialButton;
            OneFloatingButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = LanvoDexViewIds.interstitialImage;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = LanvoDexViewIds.interstitialTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = LanvoDexViewIds.interstitialDescription;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = LanvoDexViewIds.interstitialVideo;
            VideoView video = ViewBindings.findChildViewById(rootView, id);
            if (video == null) {
                break missingId;
            }

            id = LanvoDexViewIds.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = LanvoDexViewIds.actionLink;
            ActionLinkView actionLink = ViewBindings.findChildViewById(rootView, id);
            if (actionLink == null) {
                break missingId;
            }

            id = LanvoDexViewIds.footer;
            LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            // This cast of rootView repeats the one already made for content, so both fields refer
            // to the same LinearLayout.
            return new ViewRtoBottomSheetInterstitialBinding((LinearLayout) rootView, closeButton,
                    content, spacer, firstMediaError, secondMediaError, loader, actionButton, image,
                    title, description, video, scrollView, actionLink, footer);
        }
        // Converts the failing id to its resource name. An id the resources do not recognize makes
        // getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
