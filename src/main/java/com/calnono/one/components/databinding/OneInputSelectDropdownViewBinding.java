/*
 * Wraps a layout whose root is itself a CheckedTextView, so the binding holds one view under two
 * names. Both inflate overloads end in bind, which checks only for null and casts the root, so no
 * child lookup can fail.
 */
package com.calnono.one.components.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ui.resources2.LayoutIds;

public final class OneInputSelectDropdownViewBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView checkedText;

  @NonNull
  public static OneInputSelectDropdownViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneInputSelectDropdownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the new root is returned and can be bound. When attachToParent
    // is true, addView attaches it afterwards, so parent must then be non-null.
    View root = inflater.inflate(LayoutIds.one_input_select_dropdown_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneInputSelectDropdownViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the checked text itself, so rootView and checkedText are the same object. A root
    // of any other type fails this cast with ClassCastException.
    CheckedTextView checkedText = (CheckedTextView) rootView;

    return new OneInputSelectDropdownViewBinding((CheckedTextView) rootView, checkedText);
  }

  private OneInputSelectDropdownViewBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView checkedText) {
    this.rootView = rootView;
    this.checkedText = checkedText;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }
}
