/*
 * Binds the shortcuts container layout, a LinearLayout root holding a FrameLayout container and a
 * OneTopBar, to typed fields. inflate creates the view tree and always finishes in bind, which
 * requires both children and throws NullPointerException naming the first absent id.
 */
package com.calnono.one.allshortcuts.ui.databinding;

import shortcutsresources.LayoutIds;
import shortcutsresources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calnono.one.presentation.view.toolbar.OneTopBar;

public final class AllShortcutsContainerFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout container;

  public final OneTopBar topBar;

  private AllShortcutsContainerFragmentBinding(LinearLayout rootView,
      FrameLayout container, OneTopBar topBar) {
    this.rootView = rootView;
    this.container = container;
    this.topBar = topBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AllShortcutsContainerFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AllShortcutsContainerFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation rather than by the inflater, so a true
    // attachToParent with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(LayoutIds.container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AllShortcutsContainerFragmentBinding bind(View rootView) {
    // Leaves the block holding the id of the first required view that is missing.
    int id;
    missingId: {
      // The container is checked before the top bar, so when both are absent the message names the
      // container.
      id = ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.topBar;
      OneTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind is given a root of
      // another type.
      return new AllShortcutsContainerFragmentBinding((LinearLayout) rootView, container, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
