/*
 * Gives typed access to the accounts container layout, whose root is a LinearLayout holding a
 * FrameLayout and a OneTopBar toolbar. inflate builds the tree from
 * LayoutIds.accountsContainerFragment and passes it to bind. bind finds the frame and then the
 * toolbar, and throws with the first absent id.
 */
package com.calnono.one.accounts.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnono.one.presentation.view.toolbar.OneTopBar;

import resources.LayoutIds;
import app.resources11.ViewIds;

public final class AccountsContainerFragmentBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot() returns that type and bind casts the root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final OneTopBar toolbar;

  private AccountsContainerFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frame, @NonNull OneTopBar toolbar) {
    this.rootView = rootView;
    this.frame = frame;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountsContainerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountsContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives this layout's root; the parent only supplies layout
    // params.
    View root = inflater.inflate(LayoutIds.accountsContainerFragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountsContainerFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      OneTopBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new AccountsContainerFragmentBinding((LinearLayout) rootView, frame, toolbar);
    }
    // If the frame is missing, the message names the frame and the toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
