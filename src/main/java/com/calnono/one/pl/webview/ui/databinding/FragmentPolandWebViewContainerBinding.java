/*
 * Holds direct references to the views of the fragment_poland_web_view_container layout, so
 * callers reach the toolbar and the frame container without repeated lookups. Both inflate
 * overloads read the layout, optionally add it to a parent, then pass the root to bind. bind looks
 * up each required child, throws with the missing view's resource name, or returns a holder whose
 * fields never change.
 */
package com.calnono.one.pl.webview.ui.databinding;

import app.activity.result.LayoutIds;

import app.activity.result.Ids;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.presentation.view.toolbar.GenericToolbar;

public final class FragmentPolandWebViewContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final GenericToolbar toolbar;

  @NonNull
  public static FragmentPolandWebViewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPolandWebViewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params, so the returned view is always
    // the layout's own root; attaching is done by hand below.
    View root = inflater.inflate(LayoutIds.fragment_poland_web_view_container, parent, false);
    // attachToParent true needs a non-null parent; the one-argument overload passes false, so it
    // never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPolandWebViewContainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = Ids.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = Ids.toolbar;
      GenericToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentPolandWebViewContainerBinding((LinearLayout) rootView, container, toolbar);
    }
    // The container lookup runs first and exits at once, so if both views are absent, id still
    // holds Ids.container and only the container is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentPolandWebViewContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull GenericToolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
