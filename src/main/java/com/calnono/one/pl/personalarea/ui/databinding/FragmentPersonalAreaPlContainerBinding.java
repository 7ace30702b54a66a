/*
 * Gives typed access to the personal area container layout: a FrameLayout container and a
 * OneTopBar inside a LinearLayout root. The inflate overloads create the view tree and bind
 * resolves the children by id, container first and top bar second. A lookup that finds nothing
 * ends in a NullPointerException naming that id, so a binding is only created when both children
 * exist.
 */
package com.calnono.one.pl.personalarea.ui.databinding;

import resourceids3.LayoutIds;
import ui.resources.ViewIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calnono.one.presentation.view.toolbar.OneTopBar;

public final class FragmentPersonalAreaPlContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final OneTopBar topBar;

  private FragmentPersonalAreaPlContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull OneTopBar topBar) {
    this.rootView = rootView;
    this.container = container;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalAreaPlContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so layout params set on the root in XML are not applied
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalAreaPlContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater; parent must be non-null when
    // attachToParent is true
    View root = inflater.inflate(LayoutIds.fragmentPersonalAreaPlContainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalAreaPlContainerBinding bind(@NonNull View rootView) {
    int id;
    // After a break out of this block, id holds the resource of the view that was not found
    missingId: {
      id = ViewIds.personalAreaContainer;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.personalAreaTopBar;
      OneTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a LinearLayout
      return new FragmentPersonalAreaPlContainerBinding((LinearLayout) rootView, container, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
