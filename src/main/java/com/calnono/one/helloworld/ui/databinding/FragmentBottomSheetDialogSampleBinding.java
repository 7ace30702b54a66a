/*
 * Binds a bottom sheet sample layout with a LinearLayout root, two EditText inputs and a
 * DebouncingButton used for submit. The inflate overloads inflate the layout, add it to the parent
 * only when asked, and return bind's result. bind looks up the first input, then the second input,
 * then the submit button. It throws NullPointerException naming the first missing one, and builds
 * the binding only when all three exist.
 */
package com.calnono.one.helloworld.ui.databinding;

import app.resourceids.ViewIds;
import app.resourceids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.calnono.one.presentation.view.button.DebouncingButton;

public final class FragmentBottomSheetDialogSampleBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final EditText firstInput;
   public final EditText secondInput;
   public final DebouncingButton submitButton;

   private FragmentBottomSheetDialogSampleBinding(LinearLayout rootView, EditText firstInput, EditText secondInput, DebouncingButton submitButton) {
      this.rootView = rootView;
      this.firstInput = firstInput;
      this.secondInput = secondInput;
      this.submitButton = submitButton;
   }

   public static FragmentBottomSheetDialogSampleBinding inflate(LayoutInflater inflater) {
      // No parent and no attachment: the root is returned detached and without parent-derived
      // layout params.
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static FragmentBottomSheetDialogSampleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The parent is passed only to shape layout params; attachment goes through addView below,
      // which fails with NullPointerException when attachToParent is true and parent is null.
      View view = inflater.inflate(ResourceIds.fragmentBottomSheetDialogSample, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   public static FragmentBottomSheetDialogSampleBinding bind(View view) {
      // id holds the id of the lookup in progress. For example, if both inputs are found but the
      // submit button is not, id ends at bottomSheetSubmitButton and that resource name appears in
      // the exception.
      int id = ViewIds.bottomSheetFirstInput;
      EditText firstInput = (EditText)ViewBindings.findChildViewById(view, id);
      if (firstInput != null) {
         id = ViewIds.bottomSheetSecondInput;
         EditText secondInput = (EditText)ViewBindings.findChildViewById(view, id);
         if (secondInput != null) {
            id = ViewIds.bottomSheetSubmitButton;
            DebouncingButton submitButton = (DebouncingButton)ViewBindings.findChildViewById(view, id);
            if (submitButton != null) {
               // The root cast runs last, after all three children are found; a root that is not a
               // LinearLayout throws ClassCastException here.
               return new FragmentBottomSheetDialogSampleBinding((LinearLayout)view, firstInput, secondInput, submitButton);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
