/*
 * Binds a layout whose root is itself a custom text view, so there is nothing to look up. The
 * inflate methods create that view detached and optionally add it to a parent, and bind only
 * checks for null and casts.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.view.TypefaceTextView;

public final class VersionDebugEntryBinding implements ViewBinding {
  @NonNull
  private final TypefaceTextView rootView;

  private VersionDebugEntryBinding(@NonNull TypefaceTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TypefaceTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionDebugEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionDebugEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the text view itself. When it is attached, the parent must be non-null
    // and must accept it as a child.
    View root = inflater.inflate(LayoutIds.VERSION_DEBUG_ENTRY, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionDebugEntryBinding bind(@NonNull View rootView) {
    // The explicit check gives a named failure for null, since the cast alone would let a null
    // through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Passing any view that is not a TypefaceTextView throws ClassCastException.
    return new VersionDebugEntryBinding((TypefaceTextView) rootView);
  }
}
