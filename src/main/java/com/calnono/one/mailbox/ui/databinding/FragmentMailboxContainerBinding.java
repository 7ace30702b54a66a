/*
 * Binds the mailbox container layout: a LinearLayout root with a FrameLayout container and a
 * OneTopBar toolbar. inflate() builds the tree and calls bind(), which looks up the container and
 * then the toolbar. If either is absent, bind() throws with the missing id's resource name, so a
 * returned binding always has both children.
 */
package com.calnono.one.mailbox.ui.databinding;

import resources.LayoutIds;
import resources.ViewIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calnono.one.presentation.view.toolbar.OneTopBar;

public final class FragmentMailboxContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final OneTopBar toolbar;

  private FragmentMailboxContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull OneTopBar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMailboxContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMailboxContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. Attaching is done only through the addView below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_mailbox_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMailboxContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      OneTopBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different type throws ClassCastException here, after
      // both children were found.
      return new FragmentMailboxContainerBinding((LinearLayout) rootView, container, toolbar);
    }
    // Reaching here means the block broke out, so id holds whichever of the container or toolbar
    // ids was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
