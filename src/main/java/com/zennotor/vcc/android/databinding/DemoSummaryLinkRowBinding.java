/*
 * Binds the demo_summary_link_row layout, whose root is a single TypefaceTextView. inflate creates
 * it and bind uses the root as linkUrl, so it performs no child lookups.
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

public final class DemoSummaryLinkRowBinding implements ViewBinding {
  @NonNull
  private final TypefaceTextView rootView;

  @NonNull
  public final TypefaceTextView linkUrl;

  @NonNull
  public static DemoSummaryLinkRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoSummaryLinkRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached by hand only when attachToParent is true, in
    // which case parent must not be null.
    View root = inflater.inflate(LayoutIds.demo_summary_link_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public TypefaceTextView getRoot() {
    return rootView;
  }

  private DemoSummaryLinkRowBinding(@NonNull TypefaceTextView rootView,
      @NonNull TypefaceTextView linkUrl) {
    this.rootView = rootView;
    this.linkUrl = linkUrl;
  }

  @NonNull
  public static DemoSummaryLinkRowBinding bind(@NonNull View rootView) {
    // This explicit null check replaces the missing-child handling the other bindings use, because
    // the only view is the root itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // linkUrl and rootView are the same view; the cast throws ClassCastException if the root is
    // not a TypefaceTextView.
    TypefaceTextView linkUrl = (TypefaceTextView) rootView;

    return new DemoSummaryLinkRowBinding((TypefaceTextView) rootView, linkUrl);
  }
}
