/*
 * Binds a confirmation screen layout to typed fields. The layout has an icon, two dividers, two
 * spacers, a label and value pair, a SummaryDetailView and a confirm DebouncingButton. inflate
 * builds the tree from LayoutIds.confirmPackages and hands its root to bind. bind checks nine
 * children in a fixed order and returns an instance holding them all. At the first one it cannot
 * find, it throws a NullPointerException naming that id. Callers read the views through the public
 * final fields and the container through getRoot.
 */
package com.calnono.one.pl.transfer.packages.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.pl.transfer.packages.ui.LayoutIds;
import com.calnono.one.pl.transfer.packages.ui.ViewIds;
import com.calnono.one.presentation.view.button.DebouncingButton;
import com.calnono.one.presentation.view.summary.SummaryDetailView;

public final class FragmentConfirmPackagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DebouncingButton confirmButton;

  @NonNull
  public final View divider;

  /**
   * Filled from ViewIds.confirmDivider2, unlike divider, which uses plain ViewIds.divider.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final Space spacer;

  /**
   * Filled from ViewIds.confirmSpacer2, while spacer uses ViewIds.spacer.
   */
  @NonNull
  public final Space spacer2;

  /**
   * The summary is looked up directly as a SummaryDetailView, with no nested binding.
   */
  @NonNull
  public final SummaryDetailView summary;

  @NonNull
  public final AppCompatTextView value;

  /**
   * Parameters follow bind's lookup order, icon first and confirmButton last, not the field order.
   * Adding a view means updating this list and the call in bind at the same position.
   */
  private FragmentConfirmPackagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull View divider, @NonNull Space spacer,
      @NonNull View divider2, @NonNull Space spacer2, @NonNull AppCompatTextView label,
      @NonNull AppCompatTextView value, @NonNull SummaryDetailView summary,
      @NonNull DebouncingButton confirmButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.divider = divider;
    this.divider2 = divider2;
    this.icon = icon;
    this.label = label;
    this.spacer = spacer;
    this.spacer2 = spacer2;
    this.summary = summary;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; a given parent only supplies layout params.
    View root = inflater.inflate(LayoutIds.confirmPackages, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmPackagesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run from icon to confirmButton. For example, if everything up to spacer exists
    // but confirmDivider2 is absent, id is ViewIds.confirmDivider2 when the break fires, and the
    // label, value, summary and button are never looked up.
    missingId: {
      id = ViewIds.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = ViewIds.confirmDivider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds.confirmSpacer2;
      Space spacer2 = ViewBindings.findChildViewById(rootView, id);
      if (spacer2 == null) {
        break missingId;
      }

      // label and value are both typed as AppCompatTextView and differ only by id.
      id = ViewIds.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.value;
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = ViewIds.summary;
      SummaryDetailView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = ViewIds.confirmButton;
      DebouncingButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentConfirmPackagesBinding((ConstraintLayout) rootView, icon, divider,
          spacer, divider2, spacer2, label, value, summary, confirmButton);
    }
    // Reached only through a break; id is the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
