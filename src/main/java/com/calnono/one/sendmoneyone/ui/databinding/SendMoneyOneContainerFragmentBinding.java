/*
 * Binds the tree of LayoutIds.sendMoneyOneContainerFragment, a LinearLayout root holding a content
 * FrameLayout and a OneTopBar. Both inflate overloads build the tree and pass its root to bind.
 * bind looks up each child by id and builds the binding only when both are found; otherwise it
 * throws an exception naming the first id it could not find. Callers reach the children through
 * the public fields and the root through getRoot.
 */
package com.calnono.one.sendmoneyone.ui.databinding;

import res.ViewIds;
import res.LayoutIds;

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

public final class SendMoneyOneContainerFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final OneTopBar topBar;

  private SendMoneyOneContainerFragmentBinding(@NonNull LinearLayout rootView,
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
  public static SendMoneyOneContainerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendMoneyOneContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only supplies layout params; the view is added to the
    // parent below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.sendMoneyOneContainerFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendMoneyOneContainerFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed. For
      // example, if contentFrame is found but topBar is not, id equals ViewIds.topBar when the
      // message is built.
      id = ViewIds.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ViewIds.topBar;
      OneTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children were found; a root of another
      // type throws ClassCastException instead of the missing-view message.
      return new SendMoneyOneContainerFragmentBinding((LinearLayout) rootView, contentFrame,
          topBar);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
