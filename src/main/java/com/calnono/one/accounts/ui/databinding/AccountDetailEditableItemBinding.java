/*
 * Gives typed access to an editable detail row: a ConstraintLayout root with an icon, label and
 * value text, a GenericEditText input and a Flow helper. inflate builds the tree from
 * LayoutIds.accountDetailEditableItem and passes it to bind. bind resolves five children in a
 * fixed order: icon, label, value, input, flow. Each one must be present. The first one missing
 * ends the lookup and becomes the id in the exception message, and the ones after it are not
 * checked.
 */
package com.calnono.one.accounts.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnono.one.presentation.view.input.generic.GenericEditText;

import resources.LayoutIds;
import app.resources11.ViewIds;

public final class AccountDetailEditableItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final GenericEditText input;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  /**
   * Flow is a ConstraintLayout helper; it is found by id like the other children, and bind fails
   * if it is absent.
   */
  @NonNull
  public final Flow flow;

  private AccountDetailEditableItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView label, @NonNull TextView value,
      @NonNull GenericEditText input, @NonNull Flow flow) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.value = value;
    this.input = input;
    this.flow = flow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDetailEditableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDetailEditableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives this layout's root rather than the parent.
    View root = inflater.inflate(LayoutIds.accountDetailEditableItem, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDetailEditableItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The input is looked up after the read-only value, so a layout lacking both reports the
      // value id.
      id = ViewIds.input;
      GenericEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // Flow is checked last; if it is the only child missing, the four earlier lookups succeed
      // and their results are dropped when the exception is thrown.
      id = ViewIds.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new AccountDetailEditableItemBinding((ConstraintLayout) rootView, icon, label, value,
          input, flow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
