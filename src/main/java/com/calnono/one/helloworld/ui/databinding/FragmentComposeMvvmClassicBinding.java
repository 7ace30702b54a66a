/*
 * Maps an inflated classic MVVM sample screen onto seven typed child fields: a floating button,
 * title, progress bar, primary and secondary buttons, message and caption. Both inflate overloads
 * inflate the layout and delegate to bind, attaching it to the parent only on request. bind checks
 * the children one after another in nested order and builds the binding only when every one is
 * present. If a child is missing, later lookups are skipped and a NullPointerException naming that
 * child is thrown. getRoot returns the root ConstraintLayout.
 */
package com.calnono.one.helloworld.ui.databinding;

import app.resourceids.ViewIds;
import app.resourceids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.components.view.button.OneFloatingButton;

public final class FragmentComposeMvvmClassicBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   public final OneFloatingButton floatingButton;
   public final TextView title;
   public final ProgressBar progressBar;
   public final Button primaryButton;
   public final Button secondaryButton;
   public final TextView message;
   public final TextView caption;

   private FragmentComposeMvvmClassicBinding(ConstraintLayout rootView, OneFloatingButton floatingButton, TextView title, ProgressBar progressBar, Button primaryButton, Button secondaryButton, TextView message, TextView caption) {
      this.rootView = rootView;
      this.floatingButton = floatingButton;
      this.title = title;
      this.progressBar = progressBar;
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.message = message;
      this.caption = caption;
   }

   public static FragmentComposeMvvmClassicBinding inflate(LayoutInflater inflater) {
      // Delegates with a null parent and attachToParent false, so the root comes back unattached.
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static FragmentComposeMvvmClassicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The parent, when given, supplies layout params without attaching; the explicit addView
      // below attaches it and throws NullPointerException when attachToParent is true with a null
      // parent.
      View view = inflater.inflate(ResourceIds.fragmentComposeMvvmClassic, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   public static FragmentComposeMvvmClassicBinding bind(View view) {
      // Lookup order is floating button, title, progress bar, primary button, secondary button,
      // message, caption. id is reassigned before each lookup, so a failure reports the first
      // missing child in that order. For example, if the first three are present and the primary
      // button is absent, id holds composeMvvmPrimaryButton, the last three children are never
      // searched, and the exception names that resource.
      int id = ViewIds.composeMvvmFloatingButton;
      OneFloatingButton floatingButton = (OneFloatingButton)ViewBindings.findChildViewById(view, id);
      if (floatingButton != null) {
         id = ViewIds.composeMvvmTitle;
         TextView title = (TextView)ViewBindings.findChildViewById(view, id);
         if (title != null) {
            id = ViewIds.composeMvvmProgressBar;
            ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, id);
            if (progressBar != null) {
               id = ViewIds.composeMvvmPrimaryButton;
               Button primaryButton = (Button)ViewBindings.findChildViewById(view, id);
               if (primaryButton != null) {
                  id = ViewIds.composeMvvmSecondaryButton;
                  Button secondaryButton = (Button)ViewBindings.findChildViewById(view, id);
                  if (secondaryButton != null) {
                     id = ViewIds.composeMvvmMessage;
                     TextView message = (TextView)ViewBindings.findChildViewById(view, id);
                     if (message != null) {
                        id = ViewIds.composeMvvmCaption;
                        TextView caption = (TextView)ViewBindings.findChildViewById(view, id);
                        if (caption != null) {
                           // The root is cast to ConstraintLayout only after all seven children
                           // exist, so a missing child is reported before any ClassCastException
                           // from a root of a different type.
                           return new FragmentComposeMvvmClassicBinding((ConstraintLayout)view, floatingButton, title, progressBar, primaryButton, secondaryButton, message, caption);
                        }
                     }
                  }
               }
            }
         }
      }

      // Builds the message from the resource name of the id left by the failed lookup.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
