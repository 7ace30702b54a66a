/*
 * Holds typed references to the two images, TextInputLayout, SearchEditText and extra view of the
 * LayoutIds.moveSearchLayout tree, whose root is a ConstraintLayout. Both inflate overloads build
 * the tree and pass its root to bind. bind looks up each child by id in a fixed order, then either
 * constructs the holder or throws naming the first id it could not find.
 */
package com.calnono.one.pl.transfer.packages.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.calnono.one.pl.transfer.packages.ui.LayoutIds;
import com.calnono.one.pl.transfer.packages.ui.ViewIds;
import com.calnono.one.presentation.view.input.SearchEditText;

public final class ViewMoveSearchLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView firstImage;

  public final TextInputLayout inputLayout;

  public final View extraView;

  public final ImageView secondImage;

  public final SearchEditText searchInput;

  private ViewMoveSearchLayoutBinding(ConstraintLayout rootView, ImageView firstImage,
      ImageView secondImage, SearchEditText searchInput, TextInputLayout inputLayout,
      View extraView) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.searchInput = searchInput;
    this.inputLayout = inputLayout;
    this.extraView = extraView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewMoveSearchLayoutBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToParent false means the root gets no layout parameters from a
    // parent and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  public static ViewMoveSearchLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root and not the
    // parent; a given parent only supplies layout parameters.
    View root = inflater.inflate(LayoutIds.moveSearchLayout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewMoveSearchLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ViewIds.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ViewIds.searchInput;
      SearchEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = ViewIds.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ViewIds.extraView;
      View extraView = ViewBindings.findChildViewById(rootView, id);
      if (extraView == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed; a root of another type fails here with
      // ClassCastException instead of the missing-view message.
      return new ViewMoveSearchLayoutBinding((ConstraintLayout) rootView, firstImage, secondImage,
          searchInput, inputLayout, extraView);
    }
    // id holds the last id tried. If searchInput is absent, the message carries the resource name
    // of ViewIds.searchInput, even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
