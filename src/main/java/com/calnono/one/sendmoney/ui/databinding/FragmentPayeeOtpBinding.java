/*
 * Binds the payee OTP layout, whose root is a LinearLayout rather than the ConstraintLayout used
 * by the other payee screens. inflate builds the tree from LayoutIds.fragmentPayeeOtp and passes
 * its root to bind. bind looks up a DebouncingButton, two LinearLayouts, an EditText and three
 * TextViews in that order, and reuses the root as thirdLayout. No child here is wrapped in a
 * nested binding. The first missing id ends binding with a NullPointerException naming it.
 */
package com.calnono.one.sendmoney.ui.databinding;

import resources.ViewIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnono.one.presentation.view.button.DebouncingButton;

public final class FragmentPayeeOtpBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, so its overridden return type differs from the
   * ConstraintLayout of the sibling bindings.
   */
  private final LinearLayout rootView;

  public final DebouncingButton confirmButton;

  public final LinearLayout firstLayout;

  public final LinearLayout secondLayout;

  public final EditText codeEditText;

  public final TextView firstTextView;

  public final TextView secondTextView;

  public final TextView thirdTextView;

  /**
   * Same object as rootView, assigned in bind by casting the root rather than by a lookup.
   */
  public final LinearLayout thirdLayout;

  private FragmentPayeeOtpBinding(LinearLayout rootView,
      DebouncingButton confirmButton, LinearLayout firstLayout,
      LinearLayout secondLayout, EditText codeEditText,
      TextView firstTextView, TextView secondTextView,
      TextView thirdTextView, LinearLayout thirdLayout) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.codeEditText = codeEditText;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.thirdLayout = thirdLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPayeeOtpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false lets the root's layout attributes become LayoutParams for
   * parent; attachToParent true needs a non-null parent for addView.
   */
  public static FragmentPayeeOtpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragmentPayeeOtp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPayeeOtpBinding bind(View rootView) {
    // A missing child view leaves the block with its id still in id.
    int id;
    missingId: {
      id = ViewIds.otpButton;
      // Found with a typed lookup, so a view with id otpButton of another class fails with
      // ClassCastException here instead of reaching the null check.
      DebouncingButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ViewIds.otpFirstLayout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ViewIds.otpSecondLayout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = ViewIds.otpEditText;
      EditText codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = ViewIds.otpFirstTextView;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = ViewIds.otpSecondTextView;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = ViewIds.otpThirdTextView;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // The cast comes after all seven lookups, so any missing child is reported before a wrong
      // root type.
      LinearLayout thirdLayout = (LinearLayout) rootView;

      return new FragmentPayeeOtpBinding((LinearLayout) rootView, confirmButton, firstLayout,
          secondLayout, codeEditText, firstTextView, secondTextView, thirdTextView, thirdLayout);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
