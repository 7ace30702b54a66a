/*
 * Gives typed access to the transfer settings layout: three debouncing buttons, two nested
 * ConstraintLayouts, two separators, an image and two text views under a ConstraintLayout root.
 * inflate creates the tree detached, attaches it only when attachToParent is true, and passes the
 * root to bind. bind resolves ten children by id in a fixed order and builds the binding only when
 * all are present. Otherwise it throws with the first missing resource name.
 */
package com.calnono.one.pl.blik.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.view.button.DebouncingButton;

import app.resources10.LayoutIds;
import app.resources10.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references to the fragmentCyveRenSettings views, all non-null after bind.
 */
public final class FragmentCyveRenSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the confirmation binding, no field here aliases the root.
   */
  private final ConstraintLayout root;

  public final DebouncingButton firstButton;

  public final TextView titleText;

  public final DebouncingButton secondButton;

  /**
   * Found by id as a descendant, so this is a separate ConstraintLayout from the root.
   */
  public final ConstraintLayout optionsLayout;

  public final View firstSeparator;

  /**
   * A second nested ConstraintLayout found by id, also distinct from the root.
   */
  public final ConstraintLayout detailsLayout;

  public final View secondSeparator;

  public final ImageView iconImage;

  public final TextView descriptionText;

  public final DebouncingButton saveButton;

  /**
   * Private, so instances are built only by bind once all ten lookups have returned non-null
   * views.
   */
  private FragmentCyveRenSettingsBinding(ConstraintLayout root,
      DebouncingButton firstButton, TextView titleText, DebouncingButton secondButton,
      ConstraintLayout optionsLayout, View firstSeparator, ConstraintLayout detailsLayout,
      View secondSeparator, ImageView iconImage, TextView descriptionText,
      DebouncingButton saveButton) {
    this.root = root;
    this.firstButton = firstButton;
    this.titleText = titleText;
    this.secondButton = secondButton;
    this.optionsLayout = optionsLayout;
    this.firstSeparator = firstSeparator;
    this.detailsLayout = detailsLayout;
    this.secondSeparator = secondSeparator;
    this.iconImage = iconImage;
    this.descriptionText = descriptionText;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCyveRenSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. The caller then owns adding the returned root to a
    // hierarchy, and the root's layout_ attributes are not applied until that happens.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCyveRenSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root, not the parent. addView below
    // does the attaching.
    View root = inflater.inflate(LayoutIds.fragmentCyveRenSettings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCyveRenSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before every lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = ViewIds.transferSettingsFirstButton;
      DebouncingButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.transferSettingsTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.transferSettingsSecondButton;
      DebouncingButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.transferSettingsOptionsLayout;
      ConstraintLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = ViewIds.transferSettingsFirstSeparator;
      View firstSeparator = ViewBindings.findChildViewById(rootView, id);
      if (firstSeparator == null) {
        break missingId;
      }

      id = ViewIds.transferSettingsDetailsLayout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = ViewIds.transferSettingsSecondSeparator;
      View secondSeparator = ViewBindings.findChildViewById(rootView, id);
      if (secondSeparator == null) {
        break missingId;
      }

      id = ViewIds.transferSettingsIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.transferSettingsDescriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds.transferSettingsSaveButton;
      DebouncingButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The only cast of the root happens here, after every lookup has succeeded. A root that is
      // not a ConstraintLayout throws ClassCastException only when all children exist.
      return new FragmentCyveRenSettingsBinding((ConstraintLayout) rootView, firstButton,
          titleText, secondButton, optionsLayout, firstSeparator, detailsLayout, secondSeparator,
          iconImage, descriptionText, saveButton);
    }
    // Resolves the failed id to its resource name for the message. It throws
    // Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
