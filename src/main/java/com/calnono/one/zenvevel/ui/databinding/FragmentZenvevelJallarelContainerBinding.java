/*
 * Inflates fragmentZenvevelJallarelContainer from the pulloffersresources holders and binds a
 * FrameLayout content frame and a OneTopBar under a LinearLayout root. inflate builds the view
 * unattached, adds it to parent only when asked, and passes it to bind, which checks the content
 * frame before the top bar and throws naming whichever id it reaches first without a match.
 */
package com.calnono.one.zenvevel.ui.databinding;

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

import pulloffersresources.ZenveVelLayoutIds;
import pulloffersresources.ZenveVelViewIds;

public final class FragmentZenvevelJallarelContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final OneTopBar topBar;

  private FragmentZenvevelJallarelContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull OneTopBar topBar) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZenvevelJallarelContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZenvevelJallarelContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root; parent lends layout params
    // and must be non-null when attachToParent is true.
    View root = inflater.inflate(ZenveVelLayoutIds.fragmentZenvevelJallarelContainer,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZenvevelJallarelContainerBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = ZenveVelViewIds.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // Reached only once contentFrame is found, the reverse of FragmentWebViewContainerBinding's
      // order, so a layout missing both reports contentFrame.
      id = ZenveVelViewIds.topBar;
      OneTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new FragmentZenvevelJallarelContainerBinding((LinearLayout) rootView,
          contentFrame, topBar);
    }
    // Maps the failing id to its resource name; an id that names no resource makes this throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
