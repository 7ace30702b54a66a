/*
 * Binds three views of a toolbar layout: an icon, the toolbar, and a clickable start icon exposed
 * as actionButton. The layout is inflated directly into a required parent, and that parent is then
 * bound as the root. bind checks ivIcon, mainToolbar and ivIconStart in that order and throws a
 * NullPointerException naming the first one absent, so a returned binding has all three fields
 * set.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.calnono.one.presentation.view.image.ImageViewClickable;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewLisboaToolbarSantaderBinding implements ViewBinding {
  private final View rootView;

  public final ImageViewClickable actionButton;

  public final ImageView iconView;

  public final Toolbar toolbar;

  /**
   * Private; bind passes the views in lookup order, and the constructor stores each one in its
   * matching field.
   */
  private ViewLisboaToolbarSantaderBinding(View rootView,
      ImageView iconView, Toolbar toolbar,
      ImageViewClickable actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required since it receives the inflated views and is then passed to bind as the
   * root.
   */
  public static ViewLisboaToolbarSantaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.view_lisboa_toolbar_santader, parent);
    return bind(parent);
  }

  public static ViewLisboaToolbarSantaderBinding bind(View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = Ids.ivIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The toolbar here is found under mainToolbar, unlike the toolbar id used in the
      // neighbouring toolbar bindings.
      id = Ids.mainToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The clickable start icon, ivIconStart, is exposed under the field name actionButton.
      id = Ids.ivIconStart;
      ImageViewClickable actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new ViewLisboaToolbarSantaderBinding(rootView, iconView, toolbar, actionButton);
    }
    // Only reached through a break, with id naming the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
