/*
 * Inflates webViewLayout and binds its LinearLayout root, a OneTopBar and a FrameLayout content
 * frame. inflate builds the view unattached and adds it to parent only on request before calling
 * bind; bind resolves the top bar first, then the frame, and throws on the first one missing, so
 * callers always get a holder with every field set.
 */
package com.calnono.one.lanvodex.ui.databinding;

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
import com.calnono.one.lanvodex.ui.LanvoDexLayoutIds;
import com.calnono.one.lanvodex.ui.LanvoDexViewIds;

public final class FragmentWebViewContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OneTopBar topBar;

  @NonNull
  public final FrameLayout contentFrame;

  private FragmentWebViewContainerBinding(@NonNull LinearLayout rootView,
      @NonNull OneTopBar topBar, @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the result is the layout root, which is what bind expects; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(LanvoDexLayoutIds.webViewLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewContainerBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Because id is reassigned per lookup, a layout lacking both children reports webViewTopBar,
      // the first one checked.
      id = LanvoDexViewIds.webViewTopBar;
      OneTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = LanvoDexViewIds.webViewContainer;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout bindings, the root here must be a LinearLayout or the cast
      // throws.
      return new FragmentWebViewContainerBinding((LinearLayout) rootView, topBar, contentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
