/*
 * Wraps a layout consisting of a single OneAlertView. inflate optionally attaches it to a parent,
 * and bind casts the root view and stores the same object as both root and link.
 */
package com.calnono.one.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnono.one.components.view.info.OneAlertView;

import ui.resources2.LayoutIds;

public final class OneSummaryListViewLinkBinding implements ViewBinding {
  @NonNull
  private final OneAlertView rootView;

  @NonNull
  public final OneAlertView link;

  private OneSummaryListViewLinkBinding(@NonNull OneAlertView rootView,
      @NonNull OneAlertView link) {
    this.rootView = rootView;
    this.link = link;
  }

  @Override
  @NonNull
  public OneAlertView getRoot() {
    return rootView;
  }

  @NonNull
  public static OneSummaryListViewLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneSummaryListViewLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the view is added to parent at most once, by the addView
    // call below.
    View root = inflater.inflate(LayoutIds.one_summary_list_view_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneSummaryListViewLinkBinding bind(@NonNull View rootView) {
    // A null root is rejected here, since casting null would otherwise succeed and build a binding
    // holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    OneAlertView link = (OneAlertView) rootView;

    return new OneSummaryListViewLinkBinding((OneAlertView) rootView, link);
  }
}
