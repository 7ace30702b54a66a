/*
 * Binds a layout that is inflated into a given parent and contains one FrameLayout,
 * offerContainer. inflate attaches the layout to the parent and binds against that parent. bind
 * throws a NullPointerException naming the id if the container is absent.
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

public final class ViewRealtimeOfferBinding implements ViewBinding {
    private final View rootView;

    public final FrameLayout container;

    private ViewRealtimeOfferBinding(View rootView, FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The parent must be non-null, since the inflated views are attached to it and bind searches
     * it.
     */
    public static ViewRealtimeOfferBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        if (parent == null) {
          throw new NullPointerException("parent");
        }
        inflater.inflate(LanvoDexLayoutIds.viewRealtimeOffer, parent);
        return bind(parent);
    }

    /**
     * With a single lookup there is no labeled block: the result is either this binding or the
     * exception naming offerContainer.
     */
    public static ViewRealtimeOfferBinding bind(View rootView) {
        int id = LanvoDexViewIds.offerContainer;
        FrameLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ViewRealtimeOfferBinding(rootView, container);
    }
}
