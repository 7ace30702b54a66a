/*
 * Binds the text input layout's views to typed fields. inflate adds the layout's views into the
 * given parent and binds that parent, which becomes the root. bind looks up each required id in a
 * fixed order and throws a NullPointerException naming the first missing one, so a binding that is
 * returned has no null fields. Several fields do not share the name of the id they hold, so the
 * lookups in bind are the reference for which view each field refers to.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;
import com.calnono.one.presentation.view.input.SearchEditText;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewOperativeTextInputBinding implements ViewBinding {
  /**
   * The view passed to bind; through inflate this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SearchEditText searchInput;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final FrameLayout startContainer;

  @NonNull
  public final FrameLayout endContainer;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final View dividerView;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final ImageView closeIcon;

  private ViewOperativeTextInputBinding(@NonNull View rootView, @NonNull SearchEditText searchInput,
      @NonNull TextInputLayout inputLayout, @NonNull TextView labelText,
      @NonNull FrameLayout startContainer, @NonNull FrameLayout endContainer,
      @NonNull ImageView startIcon, @NonNull TextView helperText, @NonNull ImageView endIcon,
      @NonNull View dividerView, @NonNull Button clearButton, @NonNull ImageView closeIcon) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.inputLayout = inputLayout;
    this.labelText = labelText;
    this.startContainer = startContainer;
    this.endContainer = endContainer;
    this.startIcon = startIcon;
    this.helperText = helperText;
    this.endIcon = endIcon;
    this.dividerView = dividerView;
    this.clearButton = clearButton;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOperativeTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime; this check fails with the argument's name before
    // any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The root is non-null, so the new views are attached to parent, and bind then searches parent
    // rather than the returned view.
    inflater.inflate(LayoutIds.view_operative_text_input, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOperativeTextInputBinding bind(@NonNull View rootView) {
    // Holds the current id so that a break reports the right one; for example, if search_input,
    // input_layout, label_text and input_container are found but custom_layout is not, the message
    // names custom_layout.
    int id;
    // Leaves with the id of the first required view that is not found.
    missingId: {
      id = Ids.search_input;
      SearchEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = Ids.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = Ids.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // startContainer holds the view with id input_container, while endContainer below holds
      // custom_layout.
      id = Ids.input_container;
      FrameLayout startContainer = ViewBindings.findChildViewById(rootView, id);
      if (startContainer == null) {
        break missingId;
      }

      id = Ids.custom_layout;
      FrameLayout endContainer = ViewBindings.findChildViewById(rootView, id);
      if (endContainer == null) {
        break missingId;
      }

      // startIcon holds the view with id custom_icon, and endIcon below holds start_icon.
      id = Ids.custom_icon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = Ids.helper_text;
      TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = Ids.start_icon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = Ids.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = Ids.clear_button;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      // closeIcon holds the view with id end_icon.
      id = Ids.end_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded.
      return new ViewOperativeTextInputBinding(rootView, searchInput, inputLayout, labelText,
          startContainer, endContainer, startIcon, helperText, endIcon, dividerView, clearButton,
          closeIcon);
    }
    // getResourceName gives the "package:type/name" text for the message; an id unknown to the
    // resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
