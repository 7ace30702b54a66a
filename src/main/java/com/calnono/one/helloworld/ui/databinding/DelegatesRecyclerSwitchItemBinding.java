/*
 * Binds an inflated list row containing a SwitchCompat toggle and a title to typed fields.
 * Inflation passes through either inflate overload into bind. bind checks the toggle first and
 * then the title, and throws NullPointerException naming whichever is missing first. On success,
 * the root ConstraintLayout is stored as both rootView and container.
 */
package com.calnono.one.helloworld.ui.databinding;

import app.resourceids.ViewIds;
import app.resourceids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DelegatesRecyclerSwitchItemBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   public final SwitchCompat toggle;
   public final TextView title;
   public final ConstraintLayout container;

   private DelegatesRecyclerSwitchItemBinding(ConstraintLayout rootView, SwitchCompat toggle, TextView title, ConstraintLayout container) {
      this.rootView = rootView;
      this.toggle = toggle;
      this.title = title;
      this.container = container;
   }

   public static DelegatesRecyclerSwitchItemBinding inflate(LayoutInflater inflater) {
      // Delegates with a null parent and no attachment, so the inflated root gets no
      // parent-derived layout params.
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static DelegatesRecyclerSwitchItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot stays false so attachment is controlled only by attachToParent; a true flag
      // with a null parent makes addView throw NullPointerException.
      View view = inflater.inflate(ResourceIds.delegatesRecyclerSwitchItem, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   public static DelegatesRecyclerSwitchItemBinding bind(View view) {
      // id tracks the current lookup. A missing toggle stops the search at once and leaves id at
      // switchItemToggle for the error message.
      int id = ViewIds.switchItemToggle;
      SwitchCompat toggle = (SwitchCompat)ViewBindings.findChildViewById(view, id);
      if (toggle != null) {
         id = ViewIds.switchItemTitle;
         TextView title = (TextView)ViewBindings.findChildViewById(view, id);
         if (title != null) {
            // Throws ClassCastException if the layout root is not a ConstraintLayout; the toggle
            // and title have already been found by this point.
            ConstraintLayout container = (ConstraintLayout)view;
            return new DelegatesRecyclerSwitchItemBinding(container, toggle, title, container);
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
