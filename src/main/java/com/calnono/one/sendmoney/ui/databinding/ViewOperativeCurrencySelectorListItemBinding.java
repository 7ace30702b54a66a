/*
 * Binds the view_operative_currency_selector_list_item layout to a holder that keeps just its
 * ConstraintLayout root, with no child fields. The no-parent inflate delegates to the
 * three-argument overload, which inflates the layout and then hands the result to bind.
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

public final class ViewOperativeCurrencySelectorListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewOperativeCurrencySelectorListItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOperativeCurrencySelectorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOperativeCurrencySelectorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can produce matching layout params. Attaching stays
    // separate and conditional, so with attachToParent false the view is returned detached and the
    // caller adds it.
    View root = inflater.inflate(LayoutIds.view_operative_currency_selector_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOperativeCurrencySelectorListItemBinding bind(@NonNull View rootView) {
    // The only checks are this explicit null check and the ConstraintLayout cast. A root of any
    // other type fails with ClassCastException instead of a missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewOperativeCurrencySelectorListItemBinding((ConstraintLayout) rootView);
  }
}
