/*
 * Inflates fragmentTellaNexContainer, whose layout and view ids come from the resourceids holders
 * rather than the lanvodex ones, and binds a FragmentContainerView, a FlameNavigationBarView and
 * the LinearLayout root. inflate builds the view unattached, adds it to parent only on request and
 * hands it to bind, which checks the fragment container before the navigation bar and throws
 * naming the first missing id.
 */
package com.calnono.one.tellanex.ui.databinding;

import resourceids.LayoutIds;
import resourceids.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.calnono.flame.components.view.v2.navigationbar.FlameNavigationBarView;

public final class FragmentTellaNexContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FlameNavigationBarView navigationBar;

  private FragmentTellaNexContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull LinearLayout contentLayout,
      @NonNull FlameNavigationBarView navigationBar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.contentLayout = contentLayout;
    this.navigationBar = navigationBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTellaNexContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTellaNexContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not parent, is returned because attachToRoot is false; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragmentTellaNexContainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTellaNexContainerBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = ViewIds.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // contentLayout is the root itself, so contentLayout and getRoot() are one object; this
      // cast, and the one in the constructor call, require a LinearLayout root.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = ViewIds.navigationBar;
      // Runs only after fragmentContainer was found, so a layout missing both reports
      // fragmentContainer.
      FlameNavigationBarView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      return new FragmentTellaNexContainerBinding((LinearLayout) rootView, fragmentContainer,
          contentLayout, navigationBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
