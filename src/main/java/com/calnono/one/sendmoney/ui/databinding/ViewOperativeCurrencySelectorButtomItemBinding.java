/*
 * Wraps the view_operative_currency_selector_buttom_item layout, whose root must be a
 * ConstraintLayout and which exposes no child views. Both inflate overloads end in bind, and bind
 * can also be given a view that is already inflated; the binding keeps only that root.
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

public final class ViewOperativeCurrencySelectorButtomItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewOperativeCurrencySelectorButtomItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOperativeCurrencySelectorButtomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOperativeCurrencySelectorButtomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here with attachToRoot false lets the inflater build layout params for parent
    // without adding the view. The view is added explicitly on the next line, and only when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.view_operative_currency_selector_buttom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOperativeCurrencySelectorButtomItemBinding bind(@NonNull View rootView) {
    // There are no children to look up, so the only checks are this null test and the cast below.
    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewOperativeCurrencySelectorButtomItemBinding((ConstraintLayout) rootView);
  }
}
