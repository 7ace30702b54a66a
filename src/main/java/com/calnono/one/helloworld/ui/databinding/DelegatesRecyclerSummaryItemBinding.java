/*
 * Exposes the title and subtitle text views of an inflated summary list item with a CardView root.
 * The inflate overloads inflate, optionally attach, and then call bind. bind fetches the two
 * children in order and throws NullPointerException naming the first one it cannot find. The root
 * card serves as both rootView and container.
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

import androidx.cardview.widget.CardView;

public final class DelegatesRecyclerSummaryItemBinding implements ViewBinding {
   private final CardView rootView;
   public final TextView title;
   public final TextView subtitle;
   public final CardView container;

   private DelegatesRecyclerSummaryItemBinding(CardView rootView, TextView title, TextView subtitle, CardView container) {
      this.rootView = rootView;
      this.title = title;
      this.subtitle = subtitle;
      this.container = container;
   }

   public static DelegatesRecyclerSummaryItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static DelegatesRecyclerSummaryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The parent supplies layout params only; the explicit addView does the attaching and fails
      // with NullPointerException if attachToParent is true while parent is null.
      View view = inflater.inflate(ResourceIds.delegatesRecyclerSummaryItem, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   public static DelegatesRecyclerSummaryItemBinding bind(View view) {
      // If the title lookup fails, the subtitle is never searched and the error names
      // summaryItemTitle; if only the subtitle is missing, the error names summaryItemSubtitle.
      int id = ViewIds.summaryItemTitle;
      TextView title = (TextView)ViewBindings.findChildViewById(view, id);
      if (title != null) {
         id = ViewIds.summaryItemSubtitle;
         TextView subtitle = (TextView)ViewBindings.findChildViewById(view, id);
         if (subtitle != null) {
            // The cast assumes the layout root is a CardView and throws ClassCastException
            // otherwise.
            CardView container = (CardView)view;
            return new DelegatesRecyclerSummaryItemBinding(container, title, subtitle, container);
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
