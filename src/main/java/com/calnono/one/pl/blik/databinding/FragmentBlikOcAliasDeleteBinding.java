/*
 * Gives typed access to the alias-delete layout: a separator, the alias name and icon, a
 * description, a confirmation check box and a delete button. `inflate` creates the tree and `bind`
 * finds the six required children by id before building the binding. A missing one makes `bind`
 * throw a `NullPointerException` that names its resource.
 */
package com.calnono.one.pl.blik.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.view.button.DebouncingButton;

import app.resources10.LayoutIds;
import app.resources10.ViewIds;

import androidx.viewbinding.ViewBindings;

public final class FragmentBlikOcAliasDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View separator;

  /**
   * Looked up with the id `aliasDeleteButton`. The alias-details binding looks up the same id as
   * an `OcAliasOptionButton`, so each layout's own widget class for that id decides whether the
   * cast succeeds.
   */
  @NonNull
  public final DebouncingButton deleteButton;

  @NonNull
  public final TextView tvAlias;

  @NonNull
  public final AppCompatImageView ivAliasIcon;

  @NonNull
  public final TextView tvDescription;

  /**
   * Typed as a platform `CheckBox`, found under id `deleteConfirmCheckBox`.
   */
  @NonNull
  public final CheckBox confirmCheckBox;

  private FragmentBlikOcAliasDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull View separator, @NonNull DebouncingButton deleteButton, @NonNull TextView tvAlias,
      @NonNull AppCompatImageView ivAliasIcon, @NonNull TextView tvDescription,
      @NonNull CheckBox confirmCheckBox) {
    this.rootView = rootView;
    this.separator = separator;
    this.deleteButton = deleteButton;
    this.tvAlias = tvAlias;
    this.ivAliasIcon = ivAliasIcon;
    this.tvDescription = tvDescription;
    this.confirmCheckBox = confirmCheckBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlikOcAliasDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlikOcAliasDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is this layout's root; attaching follows by hand.
    View root = inflater.inflate(LayoutIds.fragmentBlikOcAliasDelete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlikOcAliasDeleteBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // Lookups go separator, button, name, icon, description, check box. With the name and the
    // check box both absent, only `deleteAliasName` is reported.
    missingId: {
      id = ViewIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.aliasDeleteButton;
      // The type comes from the variable, so a view with this id of another class throws a
      // `ClassCastException` instead of breaking out.
      DebouncingButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = ViewIds.deleteAliasName;
      TextView tvAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvAlias == null) {
        break missingId;
      }

      id = ViewIds.deleteAliasIcon;
      AppCompatImageView ivAliasIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAliasIcon == null) {
        break missingId;
      }

      id = ViewIds.deleteDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = ViewIds.deleteConfirmCheckBox;
      CheckBox confirmCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (confirmCheckBox == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new FragmentBlikOcAliasDeleteBinding((ConstraintLayout) rootView, separator,
          deleteButton, tvAlias, ivAliasIcon, tvDescription, confirmCheckBox);
    }
    // Builds the exception text from the resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
