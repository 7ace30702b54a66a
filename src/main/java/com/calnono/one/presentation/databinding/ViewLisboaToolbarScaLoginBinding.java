/*
 * Binds a toolbar layout's toolbar, icon and clickable start icon, the latter exposed as
 * actionButton. The layout is inflated into a required parent and bound against it. bind looks the
 * views up in the order toolbar, ivIcon, ivIconStart, and the first missing id ends binding with a
 * NullPointerException naming that id.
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

public final class ViewLisboaToolbarScaLoginBinding implements ViewBinding {
  private final View rootView;

  public final ImageViewClickable actionButton;

  public final ImageView iconView;

  public final Toolbar toolbar;

  /**
   * Private; the parameter order follows bind's lookup order, so moving a lookup in bind also
   * means changing this signature or the call.
   */
  private ViewLisboaToolbarScaLoginBinding(View rootView,
      Toolbar toolbar, ImageView iconView,
      ImageViewClickable actionButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.iconView = iconView;
    this.actionButton = actionButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent must not be null because it becomes the binding's root once the layout's views are
   * added to it.
   */
  public static ViewLisboaToolbarScaLoginBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.view_lisboa_toolbar_sca_login, parent);
    return bind(parent);
  }

  public static ViewLisboaToolbarScaLoginBinding bind(View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The toolbar is checked first, so a layout missing both the toolbar and the icon reports
      // the toolbar id.
      id = Ids.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = Ids.ivIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = Ids.ivIconStart;
      ImageViewClickable actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // All three lookups succeeded at this point, so none of the fields is null.
      return new ViewLisboaToolbarScaLoginBinding(rootView, toolbar, iconView, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
