/*
 * Binds an inflated text row with a leading icon, title, subtitle and trailing icon to typed
 * fields. Both inflate overloads inflate the layout, optionally attach it, and return bind's
 * result. bind looks up the four children in a fixed order and stops at the first one that is
 * missing, throwing NullPointerException with that child's resource name. The root
 * ConstraintLayout is stored as both rootView and container.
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

public final class DelegatesRecyclerTextItemBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   public final ImageView leadingIcon;
   public final TextView title;
   public final TextView subtitle;
   public final ConstraintLayout container;
   public final ImageView trailingIcon;

   private DelegatesRecyclerTextItemBinding(ConstraintLayout rootView, ImageView leadingIcon, TextView title, TextView subtitle, ConstraintLayout container, ImageView trailingIcon) {
      this.rootView = rootView;
      this.leadingIcon = leadingIcon;
      this.title = title;
      this.subtitle = subtitle;
      this.container = container;
      this.trailingIcon = trailingIcon;
   }

   public static DelegatesRecyclerTextItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static DelegatesRecyclerTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The parent provides layout params only; attachment happens in addView below, which needs a
      // non-null parent when attachToParent is true.
      View view = inflater.inflate(ResourceIds.delegatesRecyclerTextItem, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   public static DelegatesRecyclerTextItemBinding bind(View view) {
      // Order of checks: leading icon, title, subtitle, trailing icon. id is updated before each
      // lookup, so a missing subtitle, for example, leaves id at textItemSubtitle and the icon
      // after it is never searched.
      int id = ViewIds.textItemIcon;
      ImageView leadingIcon = (ImageView)ViewBindings.findChildViewById(view, id);
      if (leadingIcon != null) {
         id = ViewIds.textItemTitle;
         TextView title = (TextView)ViewBindings.findChildViewById(view, id);
         if (title != null) {
            id = ViewIds.textItemSubtitle;
            TextView subtitle = (TextView)ViewBindings.findChildViewById(view, id);
            if (subtitle != null) {
               // The root is cast after three children are found but before the trailing icon is
               // checked, so a wrong root type throws ClassCastException even when the trailing
               // icon is also absent.
               ConstraintLayout container = (ConstraintLayout)view;
               // The trailing icon uses the shared endIcon id, the same id the arrow item binding
               // uses for its right icon.
               id = ViewIds.endIcon;
               ImageView trailingIcon = (ImageView)ViewBindings.findChildViewById(view, id);
               if (trailingIcon != null) {
                  return new DelegatesRecyclerTextItemBinding(container, leadingIcon, title, subtitle, container, trailingIcon);
               }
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
