/*
 * Inflates the LayoutIds.viewHorizontalButtonList layout straight into a required parent and binds
 * the one RecyclerView found below it. The parent becomes the binding's root, and bind throws if
 * the RecyclerView is missing.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewHorizontalButtonListBinding implements ViewBinding {
    private final View rootView;

    public final RecyclerView personalizedButtonList;

    private ViewHorizontalButtonListBinding(View rootView,
            RecyclerView personalizedButtonList) {
        this.rootView = rootView;
        this.personalizedButtonList = personalizedButtonList;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewHorizontalButtonListBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // The parent is required: the two-argument inflate adds the inflated views to it, and bind
        // then searches under it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.viewHorizontalButtonList, parent);
        // Binding the parent rather than the inflate result makes getRoot return the caller's
        // container.
        return bind(parent);
    }

    public static ViewHorizontalButtonListBinding bind(View rootView) {
        int id = Ids.personalizedButtonList;
        RecyclerView personalizedButtonList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        // With a single lookup, bind checks and throws here at once instead of nesting the lookups
        // and throwing at the end.
        if (personalizedButtonList == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        return new ViewHorizontalButtonListBinding(rootView, personalizedButtonList);
    }
}
