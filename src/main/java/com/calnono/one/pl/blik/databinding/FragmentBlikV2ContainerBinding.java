package com.calnono.one.pl.blik.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.presentation.view.toolbar.OneTopBar;

import app.resources10.ViewIds;
import app.resources10.LayoutIds;

/**
 * Holds the two views of the BLIK container layout, found once in bind so callers avoid repeated
 * lookups.
 */
public final class FragmentBlikV2ContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout blikContainer;

  @NonNull
  public final OneTopBar blikTopBar;

  private FragmentBlikV2ContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout blikContainer, @NonNull OneTopBar blikTopBar) {
    this.rootView = rootView;
    this.blikContainer = blikContainer;
    this.blikTopBar = blikTopBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlikV2ContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlikV2ContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Passing parent still lets the root take layout
    // params from it, and attachment happens below only when asked.
    View root = inflater.inflate(LayoutIds.fragment_blik_v2_container, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlikV2ContainerBinding bind(@NonNull View rootView) {
    int id = ViewIds.blikContainer;
    FrameLayout blikContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
    if (blikContainer != null) {
      id = ViewIds.blikTopBar;
      OneTopBar blikTopBar = (OneTopBar) ViewBindings.findChildViewById(rootView, id);
      if (blikTopBar != null) {
        return new FragmentBlikV2ContainerBinding((LinearLayout) rootView, blikContainer, blikTopBar);
      }
    }
    // id still holds the last lookup, so the message names the first missing view.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
