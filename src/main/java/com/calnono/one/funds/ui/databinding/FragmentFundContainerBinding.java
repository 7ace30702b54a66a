/*
 * Inflates or binds the fund container layout: a LinearLayout root holding a content FrameLayout
 * and a OneTopBar. bind looks up the content container first and the top bar second, and throws
 * NullPointerException with the resource name of the first one absent.
 */
package com.calnono.one.funds.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.main.LayoutIds;
import app.ids.main.WidgetIds;

import com.calnono.one.presentation.view.toolbar.OneTopBar;

public final class FragmentFundContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final OneTopBar topBar;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public static FragmentFundContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFundContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent feeds layout params to the inflated root; the actual attach happens below and
    // requires a non-null parent when attachToParent is true.
    @NonNull View root = inflater.inflate(LayoutIds.fragmentFundContainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFundContainerBinding bind(@NonNull View rootView) {
    int id;
    // If both children are missing, the message names fundContainerContent, because it is checked
    // first and the break skips the top bar lookup.
    missingId: {
      id = WidgetIds.fundContainerContent;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = WidgetIds.fundContainerTopBar;
      OneTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed; any other root type
      // throws ClassCastException.
      return new FragmentFundContainerBinding((LinearLayout) rootView, contentContainer, topBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  private FragmentFundContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull OneTopBar topBar) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
