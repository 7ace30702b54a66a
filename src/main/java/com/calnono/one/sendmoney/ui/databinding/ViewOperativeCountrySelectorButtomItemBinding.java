/*
 * Wraps the layout LayoutIds.view_operative_country_selector_buttom_item, whose root is a
 * ConstraintLayout with no child views exposed. bind therefore does no id lookups, and the binding
 * holds only the root. inflate builds the layout detached, adds it to parent only when
 * attachToParent is true, and hands the root to bind.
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

public final class ViewOperativeCountrySelectorButtomItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  private ViewOperativeCountrySelectorButtomItemBinding(@NonNull final ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewOperativeCountrySelectorButtomItemBinding inflate(@NonNull
      final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOperativeCountrySelectorButtomItemBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.view_operative_country_selector_buttom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOperativeCountrySelectorButtomItemBinding bind(@NonNull final View rootView) {
    // Explicit check despite @NonNull: a null rootView fails here with the message rootView
    // instead of flowing through the cast into the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewOperativeCountrySelectorButtomItemBinding((ConstraintLayout) rootView);
  }
}
