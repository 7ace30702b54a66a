/*
 * Binds the layout OapLayoutIds.fragmentOapContainerLayout, a LinearLayout holding a FrameLayout
 * and a OneTopBar. inflate() inflates it detached, adds it to the parent when asked, and passes
 * the root to bind(). bind() checks oapContainerFrame and then oapTopBar, throwing
 * NullPointerException with the first missing ID's resource name, and casts the root only after
 * both are found.
 */
package com.calnono.one.pl.oap.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.pl.oap.ui.OapLayoutIds;
import com.calnono.one.pl.oap.ui.OapViewIds;
import com.calnono.one.presentation.view.toolbar.OneTopBar;

public final class FragmentOapContainerBinding implements ViewBinding {

  @NonNull
  public final FrameLayout container;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OneTopBar topBar;

  private FragmentOapContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull OneTopBar topBar) {
    this.rootView = rootView;
    this.container = container;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentOapContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOapContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this step. With attachToParent true and a null
    // parent, parent.addView throws NullPointerException.
    View root = inflater.inflate(OapLayoutIds.fragmentOapContainerLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOapContainerBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block with id set to that view's ID.
    int id;
    missingId: {
      id = OapViewIds.oapContainerFrame;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // findChildViewById returns an unchecked generic type, so if the view under oapTopBar is not
      // a OneTopBar, this assignment throws ClassCastException instead of the missing-view error.
      id = OapViewIds.oapTopBar;
      OneTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new FragmentOapContainerBinding((LinearLayout) rootView, container, topBar);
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
