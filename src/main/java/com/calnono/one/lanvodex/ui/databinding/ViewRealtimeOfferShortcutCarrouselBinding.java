/*
 * Binds a layout whose root view is itself a RecyclerView, so no child lookups take place. inflate
 * creates that root without attaching it and adds it to the parent only on request. bind casts the
 * root and stores it both as the root and as list.
 */
package com.calnono.one.lanvodex.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calnono.one.lanvodex.ui.LanvoDexLayoutIds;

public final class ViewRealtimeOfferShortcutCarrouselBinding implements ViewBinding {
    private final RecyclerView rootView;

    /**
     * The same object as rootView, because bind passes the cast root for both arguments.
     */
    public final RecyclerView list;

    private ViewRealtimeOfferShortcutCarrouselBinding(RecyclerView rootView,
                                                      RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static ViewRealtimeOfferShortcutCarrouselBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent false so the RecyclerView root is returned; addView attaches it
     * only when asked, and it throws a NullPointerException if attachToParent is true and parent
     * is null.
     */
    public static ViewRealtimeOfferShortcutCarrouselBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LanvoDexLayoutIds.viewRealtimeOfferShortcutCarrousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null root is checked explicitly because casting null does not throw, so without the check
     * a binding holding null would be created. A root that is not a RecyclerView throws
     * ClassCastException at the cast.
     */
    public static ViewRealtimeOfferShortcutCarrouselBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        RecyclerView list = (RecyclerView) rootView;

        return new ViewRealtimeOfferShortcutCarrouselBinding((RecyclerView) rootView, list);
    }
}
