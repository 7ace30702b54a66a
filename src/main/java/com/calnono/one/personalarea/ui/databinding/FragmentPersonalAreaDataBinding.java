/*
 * Binds the personal area data layout under a ConstraintLayout root. The views are a header View,
 * avatar and icon ImageViews, a name TextView, a RecyclerView and a nested ConstraintLayout empty
 * state. inflate passes the tree to bind, which resolves the six children in a fixed order and
 * throws an error naming the first absent ID.
 */
package com.calnono.one.personalarea.ui.databinding;

import personalarearesources.LayoutIds;
import personalarearesources.PersonalAreaViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentPersonalAreaDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  /**
   * This is a ConstraintLayout under the root, found by ID like any other child, and is distinct
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout emptyState;

  @NonNull
  public final View headerView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final TextView nameText;

  /**
   * Parameters follow lookup order. avatarImage and iconImage are both ImageViews, second and
   * last, so swapping them compiles silently.
   */
  private FragmentPersonalAreaDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull View headerView, @NonNull ImageView avatarImage, @NonNull TextView nameText,
      @NonNull RecyclerView itemsList, @NonNull ConstraintLayout emptyState,
      @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.emptyState = emptyState;
    this.headerView = headerView;
    this.iconImage = iconImage;
    this.itemsList = itemsList;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalAreaDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalAreaDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is always the layout root.
    View root = inflater.inflate(LayoutIds.fragmentPersonalAreaData, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The root is added before bind, so it
      // remains attached if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalAreaDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    missingId: {
      // headerView is typed as View, so any view class passes. It is looked up first, so its ID is
      // reported whenever it is missing, whatever else is absent.
      id = PersonalAreaViewIds.headerView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = PersonalAreaViewIds.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = PersonalAreaViewIds.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = PersonalAreaViewIds.itemsList;
      // A view with this ID that is not a RecyclerView fails with ClassCastException at this
      // assignment rather than breaking out.
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = PersonalAreaViewIds.emptyState;
      ConstraintLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = PersonalAreaViewIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed, so a root of another class gives
      // ClassCastException instead of the missing-view error.
      return new FragmentPersonalAreaDataBinding((ConstraintLayout) rootView, headerView,
          avatarImage, nameText, itemsList, emptyState, iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
