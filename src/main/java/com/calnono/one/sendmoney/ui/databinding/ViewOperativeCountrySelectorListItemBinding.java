/*
 * Wraps the layout LayoutIds.view_operative_country_selector_list_item, which has a
 * ConstraintLayout root and no child references. bind only checks the root for null and casts it,
 * so any view hierarchy under that root is accepted. inflate inflates detached, attaches to parent
 * only on request, then binds.
 */
package com.calnono.one.sendmoney.ui.databinding;

import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewOperativeCountrySelectorListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  private ViewOperativeCountrySelectorListItemBinding(@NonNull final ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewOperativeCountrySelectorListItemBinding inflate(@NonNull
      final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOperativeCountrySelectorListItemBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root; a true attachToParent
    // requires a non-null parent.
    final View root = inflater.inflate(LayoutIds.view_operative_country_selector_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOperativeCountrySelectorListItemBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new ViewOperativeCountrySelectorListItemBinding((ConstraintLayout) rootView);
  }
}
