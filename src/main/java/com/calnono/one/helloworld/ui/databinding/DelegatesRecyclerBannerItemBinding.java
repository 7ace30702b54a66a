/*
 * Gives typed access to the icon and title of an inflated banner list item. Either inflate
 * overload inflates the layout, attaches it only on request, and returns the result of bind. bind
 * requires both children. If either is missing it throws NullPointerException naming the first
 * missing one; otherwise it wraps the root ConstraintLayout, which serves as both root and
 * container.
 */
package com.calnono.one.helloworld.ui.databinding;

import app.resourceids.ViewIds;
import app.resourceids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class DelegatesRecyclerBannerItemBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   public final ImageView icon;
   public final TextView title;
   public final ConstraintLayout container;

   private DelegatesRecyclerBannerItemBinding(ConstraintLayout rootView, ImageView icon, TextView title, ConstraintLayout container) {
      this.rootView = rootView;
      this.icon = icon;
      this.title = title;
      this.container = container;
   }

   public static DelegatesRecyclerBannerItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static DelegatesRecyclerBannerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing the parent with attachToRoot false lets the parent shape the layout params while
      // leaving attachment to the following addView, which needs a non-null parent.
      View view = inflater.inflate(ResourceIds.delegatesRecyclerBannerItem, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   public static DelegatesRecyclerBannerItemBinding bind(View view) {
      // The icon is checked before the title. If the icon is missing, the title is never looked up
      // and id still holds bannerItemIcon when the message is built.
      int id = ViewIds.bannerItemIcon;
      ImageView icon = (ImageView)ViewBindings.findChildViewById(view, id);
      if (icon != null) {
         id = ViewIds.bannerItemTitle;
         TextView title = (TextView)ViewBindings.findChildViewById(view, id);
         if (title != null) {
            // The root must be a ConstraintLayout or this cast throws ClassCastException; the same
            // object becomes both rootView and container.
            ConstraintLayout container = (ConstraintLayout)view;
            return new DelegatesRecyclerBannerItemBinding(container, icon, title, container);
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
