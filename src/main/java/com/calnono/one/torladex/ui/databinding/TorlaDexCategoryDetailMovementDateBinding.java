/*
 * Binds a row layout whose root is a LinearLayout holding a single TextView. The inflate overloads
 * create the tree, and bind finds that one child by id and stores it with the root, throwing a
 * NullPointerException that names the id when the child is absent.
 */
package com.calnono.one.torladex.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resourceids2.Ids;
import app.resourceids2.Layouts;

public final class TorlaDexCategoryDetailMovementDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  private TorlaDexCategoryDetailMovementDateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateText) {
    this.rootView = rootView;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorlaDexCategoryDetailMovementDateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorlaDexCategoryDetailMovementDateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so root is always the row root and can be cast
    // in bind.
    View root = inflater.inflate(Layouts.torlaDexCategoryDetailMovementDate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorlaDexCategoryDetailMovementDateBinding bind(@NonNull View rootView) {
    // With only one child, no labeled block is needed; the miss is reported right where it is
    // found.
    int id = Ids.dateText;
    TextView dateText = ViewBindings.findChildViewById(rootView, id);
    if (dateText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // ClassCastException if the root is not a LinearLayout.
    return new TorlaDexCategoryDetailMovementDateBinding((LinearLayout) rootView, dateText);
  }
}
