/*
 * Binds a layout holding a single MaterialButton that is inflated directly into a caller's parent.
 * inflate attaches the layout to the parent and binds the parent. bind throws a
 * NullPointerException naming the button's resource id if the button is absent.
 */
package com.calnono.one.components.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class OneLinkViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton linkButton;

  private OneLinkViewBinding(@NonNull View rootView, @NonNull MaterialButton linkButton) {
    this.rootView = rootView;
    this.linkButton = linkButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OneLinkViewBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup so a missing view can be reported.
    int id;
    // With a single lookup the labeled block has one exit: either the button is found and the
    // binding returned, or control falls to the exception below.
    missingId: {
      id = ViewIds.link_button;
      MaterialButton linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      return new OneLinkViewBinding(rootView, linkButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OneLinkViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches into parent, so the parent, not a new root, is what gets bound and what getRoot
    // returns.
    inflater.inflate(LayoutIds.one_link_view, parent);
    return bind(parent);
  }
}
