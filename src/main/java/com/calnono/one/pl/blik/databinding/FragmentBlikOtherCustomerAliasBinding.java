/*
 * Gives typed access to the other-customer alias layout: an alias input, its label, a clickable
 * info icon, a confirm button and a separator. `inflate` creates the tree and `bind` finds the
 * five required children by id. A missing one makes `bind` throw a `NullPointerException` naming
 * its resource instead of returning a binding with a null field.
 */
package com.calnono.one.pl.blik.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.view.button.DebouncingButton;
import com.calnono.one.presentation.view.image.ImageViewClickable;
import com.calnono.one.presentation.view.input.generic.GenericEditText;

import app.resources10.LayoutIds;
import app.resources10.ViewIds;

import androidx.viewbinding.ViewBindings;

public final class FragmentBlikOtherCustomerAliasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GenericEditText aliasInput;

  @NonNull
  public final TextView aliasLabel;

  /**
   * Typed as the app's `ImageViewClickable`, so the view with id `otherCustomerAliasIcon` must be
   * that class.
   */
  @NonNull
  public final ImageViewClickable aliasInfoIcon;

  @NonNull
  public final DebouncingButton confirmButton;

  @NonNull
  public final View separator;

  private FragmentBlikOtherCustomerAliasBinding(@NonNull ConstraintLayout rootView,
      @NonNull GenericEditText aliasInput, @NonNull TextView aliasLabel,
      @NonNull ImageViewClickable aliasInfoIcon, @NonNull DebouncingButton confirmButton,
      @NonNull View separator) {
    this.rootView = rootView;
    this.aliasInput = aliasInput;
    this.aliasLabel = aliasLabel;
    this.aliasInfoIcon = aliasInfoIcon;
    this.confirmButton = confirmButton;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlikOtherCustomerAliasBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlikOtherCustomerAliasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; attaching below needs a non-null parent or throws a
    // `NullPointerException`.
    View root = inflater.inflate(LayoutIds.fragmentBlikOtherCustomerAlias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlikOtherCustomerAliasBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // The input is checked first and the separator last, the reverse of the other bindings here.
    // With both absent, `otherCustomerAliasInput` is the one named.
    missingId: {
      id = ViewIds.otherCustomerAliasInput;
      GenericEditText aliasInput = ViewBindings.findChildViewById(rootView, id);
      if (aliasInput == null) {
        break missingId;
      }

      id = ViewIds.otherCustomerAliasLabel;
      TextView aliasLabel = ViewBindings.findChildViewById(rootView, id);
      if (aliasLabel == null) {
        break missingId;
      }

      id = ViewIds.otherCustomerAliasIcon;
      // The type comes from the variable, so a view with this id of another class throws a
      // `ClassCastException` rather than breaking out.
      ImageViewClickable aliasInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (aliasInfoIcon == null) {
        break missingId;
      }

      id = ViewIds.otherCustomerAliasButton;
      DebouncingButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ViewIds.otherCustomerAliasSeparator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the root is cast, not looked up.
      return new FragmentBlikOtherCustomerAliasBinding((ConstraintLayout) rootView, aliasInput,
          aliasLabel, aliasInfoIcon, confirmButton, separator);
    }
    // `id` still holds the lookup that failed, and this turns it into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
