/*
 * Gives typed access to the cell_header_filter layout, whose root is a LinearLayout holding a
 * single title view. Both inflate overloads end in bind. bind resolves the title once and throws
 * if it is missing, so a binding that is returned never holds a null title.
 */
package com.calnono.one.branchlocator.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.branchlocator.AppResources;
import com.calnono.one.branchlocator.BLTextView;

public final class CellHeaderFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView cellHeaderFilterTitle;

  @NonNull
  public static CellHeaderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no parent layout parameters to apply, and the view is left detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellHeaderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters but returns the
    // layout's own root, so bind receives that root rather than parent; the view is then added by
    // hand. If attachToParent is true, parent must be non-null, or addView dereferences null.
    View root = inflater.inflate(AppResources.layout.cell_header_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private CellHeaderFilterBinding(@NonNull LinearLayout rootView, @NonNull BLTextView cellHeaderFilterTitle) {
    this.rootView = rootView;
    this.cellHeaderFilterTitle = cellHeaderFilterTitle;
  }

  @NonNull
  public static CellHeaderFilterBinding bind(@NonNull View rootView) {
    int cellHeaderFilterTitleViewId = AppResources.ViewIds.cell_header_filter_title;
    // findChildViewById searches only the descendants of a ViewGroup root and never the root
    // itself, so a null result means no matching child.
    BLTextView cellHeaderFilterTitle = ViewBindings.findChildViewById(rootView, cellHeaderFilterTitleViewId);
    if (cellHeaderFilterTitle == null) {
      String missingId = rootView.getResources().getResourceName(cellHeaderFilterTitleViewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if a caller passes a root that is not a LinearLayout.
    return new CellHeaderFilterBinding((LinearLayout) rootView, cellHeaderFilterTitle);
  }
}
