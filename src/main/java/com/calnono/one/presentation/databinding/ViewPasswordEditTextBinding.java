/*
 * Binds the password field layout's views to typed fields. inflate adds the views into the given
 * parent and binds that parent, so the parent is the root. bind finds each required id in order
 * and throws a NullPointerException naming the first one missing, so a binding that is returned
 * holds no null views.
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

import com.calnono.one.presentation.view.input.base.OneAppTextInputEditText;
import com.calnono.one.presentation.view.input.base.OneAppTextInputLayout;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewPasswordEditTextBinding implements ViewBinding {
  /**
   * The view given to bind; through inflate this is the caller's parent, not a view from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final OneAppTextInputEditText passwordInput;

  @NonNull
  public final FrameLayout inputContainer;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView visibilityIcon;

  @NonNull
  public final OneAppTextInputLayout passwordLayout;

  private ViewPasswordEditTextBinding(@NonNull View rootView,
      @NonNull OneAppTextInputEditText passwordInput, @NonNull FrameLayout inputContainer,
      @NonNull View dividerView, @NonNull TextView hintText, @NonNull ImageView visibilityIcon,
      @NonNull OneAppTextInputLayout passwordLayout) {
    this.rootView = rootView;
    this.passwordInput = passwordInput;
    this.inputContainer = inputContainer;
    this.dividerView = dividerView;
    this.hintText = hintText;
    this.visibilityIcon = visibilityIcon;
    this.passwordLayout = passwordLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPasswordEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here, with its name,
    // before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent because the root is non-null; bind then searches
    // parent itself.
    inflater.inflate(LayoutIds.view_password_edit_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPasswordEditTextBinding bind(@NonNull View rootView) {
    // Tracks the current id so that a break reports the right view; for example, if password_input
    // is found but password_container is not, the message names password_container and no later
    // lookup runs.
    int id;
    // Leaves with the id of the first required view that is not found.
    missingId: {
      id = Ids.password_input;
      OneAppTextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      // inputContainer holds the view with id password_container, and dividerView below holds
      // password_divider.
      id = Ids.password_container;
      FrameLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = Ids.password_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = Ids.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = Ids.visibility_icon;
      ImageView visibilityIcon = ViewBindings.findChildViewById(rootView, id);
      if (visibilityIcon == null) {
        break missingId;
      }

      id = Ids.password_layout;
      OneAppTextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      // Reached only after all lookups returned a view.
      return new ViewPasswordEditTextBinding(rootView, passwordInput, inputContainer, dividerView,
          hintText, visibilityIcon, passwordLayout);
    }
    // getResourceName turns the id into "package:type/name" text; an id unknown to the resources
    // would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
