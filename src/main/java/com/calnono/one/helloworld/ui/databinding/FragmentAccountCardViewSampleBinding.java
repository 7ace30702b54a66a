/*
 * Binds an inflated account card sample screen, exposing its floating button and RecyclerView as
 * typed fields. Either inflate overload inflates the layout and passes it to bind, attaching it to
 * the parent only on request. bind requires both children and throws NullPointerException naming
 * the first one missing. Unlike the list item bindings, this one keeps the root only as rootView
 * and has no separate container field.
 */
package com.calnono.one.helloworld.ui.databinding;

import app.resourceids.ViewIds;
import app.resourceids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnono.one.components.view.button.OneFloatingButton;

public final class FragmentAccountCardViewSampleBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   public final OneFloatingButton button;
   public final RecyclerView recyclerView;

   private FragmentAccountCardViewSampleBinding(ConstraintLayout rootView, OneFloatingButton button, RecyclerView recyclerView) {
      this.rootView = rootView;
      this.button = button;
      this.recyclerView = recyclerView;
   }

   public static FragmentAccountCardViewSampleBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static FragmentAccountCardViewSampleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so the parent only contributes layout params; addView below does the
      // attaching and throws NullPointerException if parent is null while attachToParent is true.
      View view = inflater.inflate(ResourceIds.fragmentAccountCardViewSample, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   public static FragmentAccountCardViewSampleBinding bind(View view) {
      // If the button is missing, the RecyclerView lookup is skipped and the message names
      // accountCardButton.
      int id = ViewIds.accountCardButton;
      OneFloatingButton button = (OneFloatingButton)ViewBindings.findChildViewById(view, id);
      if (button != null) {
         id = ViewIds.accountCardRecyclerView;
         RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, id);
         if (recyclerView != null) {
            // The root is cast to ConstraintLayout only after both children are found, so a
            // missing child is reported before any ClassCastException from a root of the wrong
            // type.
            return new FragmentAccountCardViewSampleBinding((ConstraintLayout)view, button, recyclerView);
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
