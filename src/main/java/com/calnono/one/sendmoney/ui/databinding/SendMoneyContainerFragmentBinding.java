/*
 * Binds the layout LayoutIds.send_money_container_fragment, whose root is a LinearLayout holding a
 * FrameLayout and a GenericToolbar. inflate builds the layout and defers to bind, which looks up
 * the two children in order, content container first. bind throws a NullPointerException naming
 * the first child it cannot find.
 */
package com.calnono.one.sendmoney.ui.databinding;

import resources.LayoutIds;
import resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.presentation.view.toolbar.GenericToolbar;

public final class SendMoneyContainerFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Exposed as FrameLayout, so the view under content_container must be a FrameLayout or a
   * subclass; any other class fails with ClassCastException inside bind.
   */
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final GenericToolbar genericToolbar;

  private SendMoneyContainerFragmentBinding(@NonNull final LinearLayout root,
      @NonNull final FrameLayout contentContainer, @NonNull final GenericToolbar genericToolbar) {
    this.root = root;
    this.contentContainer = contentContainer;
    this.genericToolbar = genericToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SendMoneyContainerFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendMoneyContainerFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's LinearLayout root is returned, then adds it
    // to parent by hand when asked; parent must be non-null in that case.
    final View root = inflater.inflate(LayoutIds.send_money_container_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendMoneyContainerFragmentBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.content_container;
      final FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.generic_toolbar;
      final GenericToolbar genericToolbar = ViewBindings.findChildViewById(rootView, id);
      if (genericToolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, which getRoot then returns with
      // that type.
      return new SendMoneyContainerFragmentBinding((LinearLayout) rootView, contentContainer,
          genericToolbar);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
