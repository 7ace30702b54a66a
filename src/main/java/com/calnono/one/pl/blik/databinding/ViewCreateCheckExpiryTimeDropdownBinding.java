/*
 * Binds a layout whose single element is a CheckedTextView, exposing it both through getRoot and
 * as checkedItem, so the two always refer to the same view; bind does no child lookups, only a
 * cast of the inflated root.
 */
package com.calnono.one.pl.blik.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources10.LayoutIds;

public final class ViewCreateCheckExpiryTimeDropdownBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView checkedItem;

  private ViewCreateCheckExpiryTimeDropdownBinding(@NonNull final CheckedTextView rootView,
      @NonNull final CheckedTextView checkedItem) {
    this.rootView = rootView;
    this.checkedItem = checkedItem;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreateCheckExpiryTimeDropdownBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreateCheckExpiryTimeDropdownBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout parameters. A true attachToParent with a
    // null parent throws in addView.
    final View root = inflater.inflate(LayoutIds.layoutUpperJ, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreateCheckExpiryTimeDropdownBinding bind(@NonNull final View rootView) {
    // With no id lookups there is no missing view to report, so a null root is rejected up front.
    // A root of any other type fails the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CheckedTextView checkedItem = (CheckedTextView) rootView;

    return new ViewCreateCheckExpiryTimeDropdownBinding((CheckedTextView) rootView, checkedItem);
  }
}
