/*
 * Gives typed access to the purchases-without-code settings layout: a RecyclerView, a divider, an
 * image and a text view under a ConstraintLayout root. inflate creates the tree detached, attaches
 * it only when attachToParent is true, and passes the root to bind. bind resolves the four
 * children in a fixed order and fails with the resource name of the first one it cannot find.
 */
package com.calnono.one.pl.blik.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources10.LayoutIds;
import app.resources10.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class FragmentBlikPurchasesWithoutCodeSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot. No other field in this binding refers to the same view.
   */
  private final ConstraintLayout root;

  public final RecyclerView purchasesList;

  /**
   * Filled from the view whose id is settingsSeparator, so the field name and the id name differ.
   */
  public final View divider;

  public final AppCompatImageView iconImage;

  public final TextView emptyText;

  private FragmentBlikPurchasesWithoutCodeSettingsBinding(ConstraintLayout root,
      RecyclerView purchasesList, View divider, AppCompatImageView iconImage, TextView emptyText) {
    this.root = root;
    this.purchasesList = purchasesList;
    this.divider = divider;
    this.iconImage = iconImage;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBlikPurchasesWithoutCodeSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlikPurchasesWithoutCodeSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root and not the parent.
    // Attaching is done separately by addView.
    View root = inflater.inflate(LayoutIds.fragmentBlikPurchasesWithoutCodeSettings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlikPurchasesWithoutCodeSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the child that was not found.
    missingId: {
      id = ViewIds.purchasesList;
      RecyclerView purchasesList = ViewBindings.findChildViewById(rootView, id);
      if (purchasesList == null) {
        break missingId;
      }

      id = ViewIds.settingsSeparator;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.purchasesIconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.purchasesEmptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported
      // before a root of the wrong type would be.
      return new FragmentBlikPurchasesWithoutCodeSettingsBinding((ConstraintLayout) rootView,
          purchasesList, divider, iconImage, emptyText);
    }
    // Resolves the failed id to its resource name for the exception message. An id unknown to
    // these resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
