/*
 * Maps an inflated arrow-style list item onto typed fields, so callers can reach the left icon,
 * title and right icon without repeating view lookups. Both inflate overloads create the layout
 * and hand it to bind. bind looks up each required child in turn and builds the binding only when
 * all three are found. The root view is stored twice, as rootView and as container.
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

public final class DelegatesRecyclerArrowItemBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   public final ImageView leftIcon;
   public final TextView title;
   public final ConstraintLayout container;
   public final ImageView rightIcon;

   private DelegatesRecyclerArrowItemBinding(ConstraintLayout rootView, ImageView leftIcon, TextView title, ConstraintLayout container, ImageView rightIcon) {
      this.rootView = rootView;
      this.leftIcon = leftIcon;
      this.title = title;
      this.container = container;
      this.rightIcon = rightIcon;
   }

   public static DelegatesRecyclerArrowItemBinding inflate(LayoutInflater inflater) {
      // With no parent, the root is detached and receives no layout params from a parent.
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static DelegatesRecyclerArrowItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false here so the parent only supplies layout params, and attachment
      // happens through the explicit addView below. attachToParent true with a null parent throws
      // NullPointerException there.
      View view = inflater.inflate(ResourceIds.delegatesRecyclerArrowItem, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   public static DelegatesRecyclerArrowItemBinding bind(View view) {
      // id is reassigned before every lookup, so on failure it still names the missing child. For
      // example, if the title is absent, id stays at arrowItemTitle and the exception reports that
      // resource name.
      int id = ViewIds.arrowItemLeftIcon;
      ImageView leftIcon = (ImageView)ViewBindings.findChildViewById(view, id);
      if (leftIcon != null) {
         id = ViewIds.arrowItemTitle;
         TextView title = (TextView)ViewBindings.findChildViewById(view, id);
         if (title != null) {
            // Unchecked cast: a root that is not a ConstraintLayout throws ClassCastException
            // here, before the right icon is looked up.
            ConstraintLayout container = (ConstraintLayout)view;
            id = ViewIds.endIcon;
            ImageView rightIcon = (ImageView)ViewBindings.findChildViewById(view, id);
            if (rightIcon != null) {
               return new DelegatesRecyclerArrowItemBinding(container, leftIcon, title, container, rightIcon);
            }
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
