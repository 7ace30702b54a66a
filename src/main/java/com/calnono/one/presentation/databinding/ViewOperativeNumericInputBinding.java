/*
 * Binds the numeric input layout's views to typed fields. inflate adds the layout's views into the
 * given parent and binds that parent, so the parent is the root. bind looks up each required id in
 * a fixed order and throws a NullPointerException naming the first one missing, so a binding that
 * is returned never holds null.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calnono.one.presentation.view.input.CustomTextField;
import com.calnono.one.presentation.view.input.NumericEditText;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewOperativeNumericInputBinding implements ViewBinding {
  /**
   * The view passed to bind, which for inflate is the caller's parent rather than a view from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomTextField inputField;

  @NonNull
  public final NumericEditText numericInput;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final FrameLayout inputContainer;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView endIcon;

  private ViewOperativeNumericInputBinding(@NonNull View rootView,
      @NonNull CustomTextField inputField, @NonNull NumericEditText numericInput,
      @NonNull TextView labelText, @NonNull FrameLayout inputContainer,
      @NonNull ImageView startIcon, @NonNull View dividerView, @NonNull ImageView endIcon) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.numericInput = numericInput;
    this.labelText = labelText;
    this.inputContainer = inputContainer;
    this.startIcon = startIcon;
    this.dividerView = dividerView;
    this.endIcon = endIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOperativeNumericInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime; this check names the argument before
    // inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views attach to parent because the root is non-null; the return value is not needed
    // since bind searches parent itself.
    inflater.inflate(LayoutIds.view_operative_numeric_input, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOperativeNumericInputBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the message after a break names the missing view; for
    // example, if input_field is found but numeric_input is not, id is numeric_input at the break
    // and the later lookups never run.
    int id;
    // Leaves with the id of the first required view that is not found.
    missingId: {
      id = Ids.input_field;
      CustomTextField inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = Ids.numeric_input;
      NumericEditText numericInput = ViewBindings.findChildViewById(rootView, id);
      if (numericInput == null) {
        break missingId;
      }

      id = Ids.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = Ids.input_container;
      FrameLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = Ids.start_icon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = Ids.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = Ids.end_icon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      // Only reached when every lookup found its view.
      return new ViewOperativeNumericInputBinding(rootView, inputField, numericInput, labelText,
          inputContainer, startIcon, dividerView, endIcon);
    }
    // getResourceName gives the "package:type/name" text; an id unknown to the resources would
    // throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
