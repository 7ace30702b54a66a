/*
 * Gives typed access to the views of the new-package screen. The inflate methods build the view
 * tree from LayoutIds.newPackageLayout and pass its root to bind. bind looks up each required
 * child by id and returns a binding only when all five are found. Instances come only from bind,
 * so every field is set once and holds a found view. A layout missing any required view makes bind
 * throw rather than return a partial binding.
 */
package com.calnono.one.pl.transfer.packages.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.calnono.one.pl.transfer.packages.ui.LayoutIds;
import com.calnono.one.pl.transfer.packages.ui.ViewIds;
import com.calnono.one.presentation.view.button.DebouncingButton;

public final class FragmentNewPackageBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind gets it by casting the view it was
   * given, not by an id lookup, so that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final DebouncingButton continueButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View headerView;

  @NonNull
  public final TextInputEditText packageNameInput;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Private, so a binding can only be built by bind after every lookup has succeeded.
   */
  private FragmentNewPackageBinding(@NonNull final ConstraintLayout rootLayout,
                                    @NonNull final View headerView, @NonNull final DebouncingButton continueButton,
                                    @NonNull final AppCompatTextView titleText,
                                    @NonNull final TextInputEditText packageNameInput,
                                    @NonNull final View dividerView) {
    this.rootLayout = rootLayout;
    this.headerView = headerView;
    this.continueButton = continueButton;
    this.titleText = titleText;
    this.packageNameInput = packageNameInput;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentNewPackageBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPackageBinding inflate(@NonNull final LayoutInflater inflater,
                                                  @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can use it for layout
    // parameters without attaching the view. Attaching, when asked for, is done by hand just
    // below. If attachToParent is true, parent must be non-null or the addView call throws.
    final View root = inflater.inflate(LayoutIds.newPackageLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPackageBinding bind(@NonNull final View rootView) {
    int id;
    // id always holds the id of the most recent lookup. When a lookup returns null and control
    // reaches the break, the code after the block names exactly that view. Lookups run in a fixed
    // order: header, continue button, title, name input, divider. The first missing view is
    // reported, and later ones are not tried.
    missingId: {
      id = ViewIds.newPackageHeaderView;
      final View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView != null) {
        id = ViewIds.newPackageContinueButton;
        final DebouncingButton continueButton = ViewBindings.findChildViewById(rootView, id);
        if (continueButton != null) {
          id = ViewIds.newPackageTitleText;
          final AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
          if (titleText != null) {
            id = ViewIds.packageNameInput;
            final TextInputEditText packageNameInput = ViewBindings.findChildViewById(rootView, id);
            if (packageNameInput != null) {
              id = ViewIds.newPackageDividerView;
              final View dividerView = ViewBindings.findChildViewById(rootView, id);
              if (dividerView != null) {
                // Reached only when all five lookups return non-null. The cast throws
                // ClassCastException if rootView is not a ConstraintLayout.
                return new FragmentNewPackageBinding((ConstraintLayout) rootView, headerView,
                    continueButton, titleText, packageNameInput, dividerView);
              }
            }
          }
        }
      }
      break missingId;
    }
    // getResourceName turns the int id into its readable package:type/entry name, so the exception
    // names the missing view instead of showing a bare number.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
