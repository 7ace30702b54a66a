/*
 * Binds a carousel item layout that is inflated into a given parent and holds one FrameLayout
 * container. inflate attaches the layout to the parent and then binds the parent. bind throws a
 * NullPointerException naming carrouselItemContainer when that child is absent.
 */
package com.calnono.one.lanvodex.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calnono.one.lanvodex.ui.LanvoDexLayoutIds;
import com.calnono.one.lanvodex.ui.LanvoDexViewIds;

public final class ViewRealtimeOfferCarrouselItemBinding implements ViewBinding {
    private final View rootView;

    public final FrameLayout container;

    private ViewRealtimeOfferCarrouselItemBinding(View rootView,
                                                  FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Rejects a null parent before inflating, because the layout's views are attached to the
     * parent and bind searches it for the container.
     */
    public static ViewRealtimeOfferCarrouselItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        if (parent == null) {
          throw new NullPointerException("parent");
        }
        inflater.inflate(LanvoDexLayoutIds.viewRealtimeOfferCarrouselItem, parent);
        return bind(parent);
    }

    /**
     * A single lookup: either the container is found and wrapped, or the exception reports the
     * resource name of carrouselItemContainer.
     */
    public static ViewRealtimeOfferCarrouselItemBinding bind(View rootView) {
        int id = LanvoDexViewIds.carrouselItemContainer;
        FrameLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ViewRealtimeOfferCarrouselItemBinding(rootView, container);
    }
}
