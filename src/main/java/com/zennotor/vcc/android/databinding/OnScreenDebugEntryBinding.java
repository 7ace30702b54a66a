/*
 * Wraps a layout whose root is a single TypefaceTextView with no children to look up. inflate
 * loads LayoutIds.onScreenDebugEntry, and bind only checks for null and casts the root.
 */
package com.zennotor.vcc.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.view.TypefaceTextView;

public final class OnScreenDebugEntryBinding implements ViewBinding {
  @NonNull
  private final TypefaceTextView rootView;

  private OnScreenDebugEntryBinding(@NonNull TypefaceTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TypefaceTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnScreenDebugEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnScreenDebugEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because addView is called on it next.
    View root = inflater.inflate(LayoutIds.onScreenDebugEntry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnScreenDebugEntryBinding bind(@NonNull View rootView) {
    // Reports a null root directly, because bind has no child lookups that could report it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException results if the root is not a TypefaceTextView.
    return new OnScreenDebugEntryBinding((TypefaceTextView) rootView);
  }
}
