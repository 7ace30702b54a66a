/*
 * Binds the selector field layout's views to typed fields. inflate adds the layout's views into
 * the given parent and binds that parent, which becomes the root. bind looks up each required id
 * in a fixed order and throws a NullPointerException naming the first one missing, so a binding
 * that is returned never holds null.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.view.input.base.OneAppTextInputEditText;
import com.calnono.one.presentation.view.input.base.OneAppTextInputLayout;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewSelectorEditTextBinding implements ViewBinding {
  /**
   * The view passed to bind; through inflate this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final OneAppTextInputEditText selectorInput;

  @NonNull
  public final ConstraintLayout selectorLayout;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final OneAppTextInputLayout selectorInputLayout;

  @NonNull
  public final TextView errorText;

  private ViewSelectorEditTextBinding(@NonNull View rootView,
      @NonNull OneAppTextInputEditText selectorInput, @NonNull ConstraintLayout selectorLayout,
      @NonNull ImageView arrowIcon, @NonNull TextView titleText, @NonNull View dividerView,
      @NonNull OneAppTextInputLayout selectorInputLayout, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.selectorInput = selectorInput;
    this.selectorLayout = selectorLayout;
    this.arrowIcon = arrowIcon;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.selectorInputLayout = selectorInputLayout;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectorEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not block null at runtime; this check names the argument before
    // inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent because the root is non-null; bind then searches
    // parent, not the returned view.
    inflater.inflate(LayoutIds.view_selector_edit_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSelectorEditTextBinding bind(@NonNull View rootView) {
    // Holds the current id so that a break reports the right one; for example, if selector_input,
    // selector_layout and arrow_icon are found but selector_title is not, the message names
    // selector_title.
    int id;
    // Leaves with the id of the first required view that is not found.
    missingId: {
      id = Ids.selector_input;
      OneAppTextInputEditText selectorInput = ViewBindings.findChildViewById(rootView, id);
      if (selectorInput == null) {
        break missingId;
      }

      id = Ids.selector_layout;
      ConstraintLayout selectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectorLayout == null) {
        break missingId;
      }

      id = Ids.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      // titleText holds the view with id selector_title, and dividerView below holds
      // selector_divider.
      id = Ids.selector_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.selector_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // This is a separate lookup from selector_layout above, and both views must exist for the
      // binding to build.
      id = Ids.selector_input_layout;
      OneAppTextInputLayout selectorInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectorInputLayout == null) {
        break missingId;
      }

      id = Ids.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // Reached only when every lookup found its view.
      return new ViewSelectorEditTextBinding(rootView, selectorInput, selectorLayout, arrowIcon,
          titleText, dividerView, selectorInputLayout, errorText);
    }
    // getResourceName turns the id into "package:type/name" text; an id unknown to the resources
    // would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
