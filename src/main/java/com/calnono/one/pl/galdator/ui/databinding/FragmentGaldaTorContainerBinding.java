/*
 * Binds the layout GaldaTorLayoutIds.appSlogan to typed fields. inflate() inflates it detached,
 * adds it to the parent when asked, and hands the root to bind(). bind() looks up the FrameLayout
 * and the GenericToolbar by ID and stops at the first one missing with a NullPointerException
 * naming its resource; only after both are found does it cast the root to LinearLayout.
 */
package com.calnono.one.pl.galdator.ui.databinding;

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

import galdator.GaldaTorLayoutIds;
import galdator.GaldaTorViewIds;

/**
 * Holds the views of the layout GaldaTorLayoutIds.appSlogan. The root must be a
 * LinearLayout, or bind() throws ClassCastException.
 */
public final class FragmentGaldaTorContainerBinding implements ViewBinding {

  @NonNull
  public final FrameLayout container;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GenericToolbar toolbar;

  private FragmentGaldaTorContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull GenericToolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentGaldaTorContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGaldaTorContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can take layout params from
    // it while the add is left to the next step. With attachToParent true and a null parent,
    // parent.addView throws NullPointerException.
    View root = inflater.inflate(GaldaTorLayoutIds.appSlogan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGaldaTorContainerBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block with id set to that view's ID.
    int id;
    missingId: {
      id = GaldaTorViewIds.contentView;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The toolbar is looked up under GaldaTorViewIds.footerView, so a missing toolbar is
      // reported by that ID's name. Since container is checked first, a layout missing both views
      // reports contentView.
      id = GaldaTorViewIds.footerView;
      GenericToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentGaldaTorContainerBinding((LinearLayout) rootView, container,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
