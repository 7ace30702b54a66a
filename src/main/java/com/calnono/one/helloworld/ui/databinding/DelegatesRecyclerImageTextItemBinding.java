/*
 * Wraps an inflated image-and-text list item whose root is a CardView, exposing its icon and title
 * as fields. The inflate overloads inflate the layout, optionally add it to the parent, and
 * delegate to bind. bind succeeds only when both children exist, and the single root card is
 * returned both by getRoot and through the container field.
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

import androidx.cardview.widget.CardView;

public final class DelegatesRecyclerImageTextItemBinding implements ViewBinding {
   private final CardView rootView;
   public final ImageView icon;
   public final TextView title;
   public final CardView container;

   private DelegatesRecyclerImageTextItemBinding(CardView rootView, ImageView icon, TextView title, CardView container) {
      this.rootView = rootView;
      this.icon = icon;
      this.title = title;
      this.container = container;
   }

   public static DelegatesRecyclerImageTextItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static DelegatesRecyclerImageTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The parent is given only for layout params; attachment is left to addView below, which
      // requires a non-null parent when attachToParent is true.
      View view = inflater.inflate(ResourceIds.delegatesRecyclerImageTextItem, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   public static DelegatesRecyclerImageTextItemBinding bind(View view) {
      // Lookups run icon first, then title. id always holds the id of the most recent lookup,
      // which is the missing one if a lookup returns null.
      int id = ViewIds.imageTextItemIcon;
      ImageView icon = (ImageView)ViewBindings.findChildViewById(view, id);
      if (icon != null) {
         id = ViewIds.imageTextItemTitle;
         TextView title = (TextView)ViewBindings.findChildViewById(view, id);
         if (title != null) {
            // A root of any type other than CardView fails this cast with ClassCastException.
            CardView container = (CardView)view;
            return new DelegatesRecyclerImageTextItemBinding(container, icon, title, container);
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public CardView getRoot() {
      return this.rootView;
   }
}
