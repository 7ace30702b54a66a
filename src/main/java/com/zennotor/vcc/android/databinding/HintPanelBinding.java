/*
 * Binds the hint_panel layout: its FrameLayout root, which doubles as the background field, and
 * its one required text view, hint. bind takes the root as given and throws if the hint view
 * cannot be found under it.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.view.TypefaceTextView;

public final class HintPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up: bind stores the root here, so background and getRoot are the same FrameLayout.
   */
  @NonNull
  public final FrameLayout background;

  @NonNull
  public final TypefaceTextView hint;

  private HintPanelBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout background,
      @NonNull TypefaceTextView hint) {
    this.rootView = rootView;
    this.background = background;
    this.hint = hint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HintPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HintPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.hint_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HintPanelBinding bind(@NonNull View rootView) {
    // Cast first, so a root of another type throws ClassCastException before the hint lookup runs.
    FrameLayout background = (FrameLayout) rootView;

    int id = ViewIds.hint;
    TypefaceTextView hint = (TypefaceTextView) ViewBindings.findChildViewById(rootView, id);
    // A single lookup needs no labelled block; the missing id's resource name goes straight into
    // the exception.
    if (hint == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new HintPanelBinding((FrameLayout) rootView, background, hint);
  }
}
