/*
 * Wraps a layout whose root is a single CheckedTextView and exposes it both as the root and as
 * item. inflate always inflates detached and attaches via addView only on request; bind rejects a
 * null view and casts it, with no child lookups.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import app.activity.result.LayoutIds;

public final class ViewLoginDocTypeDropdownBinding implements ViewBinding {
  private final CheckedTextView rootView;

  public final CheckedTextView item;

  private ViewLoginDocTypeDropdownBinding(CheckedTextView rootView,
      CheckedTextView item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  public CheckedTextView getRoot() {
    return rootView;
  }

  public static ViewLoginDocTypeDropdownBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation passes false so the view comes back detached; a true attachToParent then calls
   * addView, which requires parent to be non-null.
   */
  public static ViewLoginDocTypeDropdownBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_login_doc_type_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewLoginDocTypeDropdownBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CheckedTextView makes this cast throw ClassCastException; item and the
    // root are one object.
    CheckedTextView item = (CheckedTextView) rootView;

    return new ViewLoginDocTypeDropdownBinding((CheckedTextView) rootView, item);
  }
}
