package com.calnono.one.pl.quadazo.ui.databinding;

import resources3.ViewIds;
import resources3.Layouts;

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

/**
 * ViewBinding class for layout {@code fragment_limits_management_container}.
 *
 * <p>This class provides a type-safe way to access views in the layout.
 */
public final class FragmentQuadaZoContainerBinding implements ViewBinding {
  /**
   * The layout's outermost LinearLayout; getRoot returns it as the view to place in the hierarchy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final OneTopBar topBar;

  private FragmentQuadaZoContainerBinding(@NonNull LinearLayout rootView,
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

  /**
   * Inflate a new instance of {@link FragmentQuadaZoContainerBinding} from the given
   * {@link LayoutInflater}.
   *
   * @param inflater The LayoutInflater to use.
   * @return A new FragmentQuadaZoContainerBinding instance.
   */
  @NonNull
  public static FragmentQuadaZoContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of {@link FragmentQuadaZoContainerBinding} and attach it to the
   * given parent.
   *
   * @param inflater The LayoutInflater to use.
   * @param parent The parent to attach the new view to.
   * @param attachToParent If true, the view is attached to the parent.
   * @return A new FragmentQuadaZoContainerBinding instance.
   */
  @NonNull
  public static FragmentQuadaZoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout params
    // from it while still returning the layout root itself.
    View rootView = inflater.inflate(Layouts.containerLayout, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Bind a View to a new instance of {@link FragmentQuadaZoContainerBinding}.
   *
   * @param rootView The view to bind.
   * @return A new FragmentQuadaZoContainerBinding instance.
   */
  @NonNull
  public static FragmentQuadaZoContainerBinding bind(@NonNull View rootView) {
    int viewId;
    // Lookups run in order and stop at the first missing view; viewId keeps that view's id so the
    // message names it.
    missingId: {
      viewId = ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, viewId);
      if (container == null) {
        break missingId;
      }

      viewId = ViewIds.topBar;
      OneTopBar topBar = ViewBindings.findChildViewById(rootView, viewId);
      if (topBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, not the missing-view
      // exception.
      return new FragmentQuadaZoContainerBinding((LinearLayout) rootView, container, topBar);
    }
    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
