/*
 * Binds the filter tag layout, whose root is a single BLTextView, so no child lookups are needed.
 * bind casts the root and stores it twice, as both the root and the tag text.
 */
package com.calnono.one.branchlocator.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.branchlocator.BLTextView;
import com.calnono.one.branchlocator.AppResources;

public final class CellFilterTagBinding implements ViewBinding {
  @NonNull
  private final BLTextView rootView;

  @NonNull
  public final BLTextView tagText;

  private CellFilterTagBinding(@NonNull BLTextView rootView, @NonNull BLTextView tagText) {
    this.rootView = rootView;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellFilterTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellFilterTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.cell_filter_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellFilterTagBinding bind(@NonNull View rootView) {
    // Explicit guard for callers passing null directly; inflate always hands over an inflated
    // view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tagText and rootView end up as the same object. A root of any other class throws
    // ClassCastException here.
    BLTextView tagText = (BLTextView) rootView;

    return new CellFilterTagBinding((BLTextView) rootView, tagText);
  }
}
