/*
 * Gives typed access to the alias-rename layout: a separator, a name input and a rename button
 * under a `ConstraintLayout` root. `inflate` creates the tree and `bind` finds the three required
 * children by id. A missing one makes `bind` throw a `NullPointerException` naming its resource.
 */
package com.calnono.one.pl.blik.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.view.button.DebouncingButton;
import com.calnono.one.presentation.view.input.generic.GenericEditText;

import app.resources10.LayoutIds;
import app.resources10.ViewIds;

import androidx.viewbinding.ViewBindings;

public final class FragmentBlikOcAliasRenameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View separator;

  /**
   * Typed as the app's `GenericEditText`, so the layout's view with id `aliasNameInput` must be
   * that class, or `bind` throws a `ClassCastException`.
   */
  @NonNull
  public final GenericEditText aliasNameInput;

  @NonNull
  public final DebouncingButton renameButton;

  private FragmentBlikOcAliasRenameBinding(@NonNull ConstraintLayout rootView,
      @NonNull View separator, @NonNull GenericEditText aliasNameInput,
      @NonNull DebouncingButton renameButton) {
    this.rootView = rootView;
    this.separator = separator;
    this.aliasNameInput = aliasNameInput;
    this.renameButton = renameButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlikOcAliasRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlikOcAliasRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root itself, which `bind` needs.
    View root = inflater.inflate(LayoutIds.fragmentBlikOcAliasRename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlikOcAliasRenameBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // Checked in order: separator, name input, rename button. The first absent view leaves its id
    // in `id` and ends the block.
    missingId: {
      id = ViewIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.aliasNameInput;
      GenericEditText aliasNameInput = ViewBindings.findChildViewById(rootView, id);
      if (aliasNameInput == null) {
        break missingId;
      }

      id = ViewIds.aliasRenameButton;
      DebouncingButton renameButton = ViewBindings.findChildViewById(rootView, id);
      if (renameButton == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a `ConstraintLayout`.
      return new FragmentBlikOcAliasRenameBinding((ConstraintLayout) rootView, separator,
          aliasNameInput, renameButton);
    }
    // Turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
