/*
 * Binds the environment selector dialog layout to typed fields for its three buttons, two
 * spinners, title, input and label. The inflate overloads build the view tree and hand it to bind.
 * bind looks up each child by id and stops at the first one it cannot find, throwing an exception
 * that names that id. Instances come only from bind, so every field of a built binding refers to a
 * view that was found.
 */
package com.calnono.one.environments.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.calnono.one.presentation.view.button.DebouncingButton;

import res.ids2.ResourceIds;
import res.ids2.ViewIds;

public final class DialogEnvironmentSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DebouncingButton firstButton;

  @NonNull
  public final DebouncingButton secondButton;

  @NonNull
  public final DebouncingButton thirdButton;

  @NonNull
  public final Spinner firstSpinner;

  @NonNull
  public final Spinner secondSpinner;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView labelText;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has found.
   */
  private DialogEnvironmentSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull DebouncingButton firstButton, @NonNull DebouncingButton secondButton,
      @NonNull DebouncingButton thirdButton, @NonNull Spinner firstSpinner,
      @NonNull Spinner secondSpinner, @NonNull TextView titleText, @NonNull EditText inputText,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.firstSpinner = firstSpinner;
    this.secondSpinner = secondSpinner;
    this.titleText = titleText;
    this.inputText = inputText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnvironmentSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is inflated on its own. Layout parameters that depend
    // on a parent are then not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnvironmentSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than the parent. Adding it
    // by hand afterwards keeps bind working on the right view.
    View root = inflater.inflate(ResourceIds.dialogEnvironmentSelector, parent, false);
    if (attachToParent) {
      // Asking to attach with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnvironmentSelectorBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was missing.
    // Success returns from inside the block, so the code after it runs only on failure. For
    // example, if the first two buttons are found but the third is not, id still holds
    // ViewIds.thirdButton when the block is left.
    missingId: {
      id = ViewIds.firstButton;
      DebouncingButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.secondButton;
      DebouncingButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.thirdButton;
      DebouncingButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = ViewIds.firstSpinner;
      Spinner firstSpinner = ViewBindings.findChildViewById(rootView, id);
      if (firstSpinner == null) {
        break missingId;
      }

      id = ViewIds.secondSpinner;
      Spinner secondSpinner = ViewBindings.findChildViewById(rootView, id);
      if (secondSpinner == null) {
        break missingId;
      }

      // The titleText field is looked up under the id dialogTitleText, so the field names and id
      // names do not match one to one.
      id = ViewIds.dialogTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.inputText;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = ViewIds.dialogLabelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. Any other root type throws ClassCastException
      // here, after all eight lookups have passed.
      return new DialogEnvironmentSelectorBinding((LinearLayout) rootView, firstButton,
          secondButton, thirdButton, firstSpinner, secondSpinner, titleText, inputText, labelText);
    }
    // Turns the numeric id into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
