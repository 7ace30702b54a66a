/*
 * Holds typed references for a screen whose root is a TapJackingRelativeLayout containing two
 * FrameLayout containers and a TopSnackbarView. The inflate overloads create the layout and
 * delegate to bind, which can also wrap a root inflated elsewhere. bind looks up the children by
 * id in order and reports the first absent one by resource name. It exposes the root twice,
 * through getRoot and as mainLayout.
 */
package com.calnono.one.legacy.databinding;

import legacyresources.LegacyIds;
import legacyresources.LegacyLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calnono.one.presentation.view.snackbar.TopSnackbarView;
import com.calnono.one.presentation.view.tapjacking.TapJackingRelativeLayout;

public final class ActivityMainBinding implements ViewBinding {

  private final TapJackingRelativeLayout rootView;

  public final FrameLayout primaryContainer;

  public final FrameLayout secondaryContainer;

  /**
   * This is the same object as rootView; bind takes it from the root itself rather than by an id
   * lookup.
   */
  public final TapJackingRelativeLayout mainLayout;

  public final TopSnackbarView snackbar;

  private ActivityMainBinding(TapJackingRelativeLayout rootView,
      FrameLayout primaryContainer, FrameLayout secondaryContainer,
      TapJackingRelativeLayout mainLayout, TopSnackbarView snackbar) {
    this.rootView = rootView;
    this.primaryContainer = primaryContainer;
    this.secondaryContainer = secondaryContainer;
    this.mainLayout = mainLayout;
    this.snackbar = snackbar;
  }

  @Override
  public TapJackingRelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. Attaching is done below, and attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(LegacyLayouts.activityMain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    // A missing required view leaves the block with its id, which is then reported.
    int id;
    missingId: {
      id = LegacyIds.primaryContainer;
      FrameLayout primaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (primaryContainer == null) {
        break missingId;
      }

      id = LegacyIds.secondaryContainer;
      FrameLayout secondaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondaryContainer == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, never the root itself, so the root is
      // reused here. The cast throws ClassCastException if the layout's root is another type, and
      // it does so before the snackbar lookup runs.
      TapJackingRelativeLayout mainLayout = (TapJackingRelativeLayout) rootView;

      id = LegacyIds.snackbar;
      TopSnackbarView snackbar = ViewBindings.findChildViewById(rootView, id);
      if (snackbar == null) {
        break missingId;
      }

      return new ActivityMainBinding((TapJackingRelativeLayout) rootView, primaryContainer,
          secondaryContainer, mainLayout, snackbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
