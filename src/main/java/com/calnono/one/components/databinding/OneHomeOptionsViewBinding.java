/*
 * Binds the one_home_options_view layout into a caller-given parent, which becomes the root, and
 * exposes its single RecyclerView found by id. inflate adds the layout's views to parent and binds
 * parent itself. If no options_list child exists under the root, bind throws an exception naming
 * that id.
 */
package com.calnono.one.components.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class OneHomeOptionsViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView optionsList;

  private OneHomeOptionsViewBinding(@NonNull View rootView, @NonNull RecyclerView optionsList) {
    this.rootView = rootView;
    this.optionsList = optionsList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OneHomeOptionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Makes a null parent fail at once with the message "parent", before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the inflated content is attached to it directly, and bind then
    // searches parent.
    inflater.inflate(LayoutIds.one_home_options_view, parent);
    return bind(parent);
  }

  @NonNull
  public static OneHomeOptionsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.options_list;
      RecyclerView optionsList = ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      return new OneHomeOptionsViewBinding(rootView, optionsList);
    }
    // The missing id's resource name is placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
