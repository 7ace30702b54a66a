/*
 * Wraps the code-dash item layout, a FrameLayout root with one image child. inflate creates it
 * from IntegerIds.itemIinputCodeDash, and bind fetches the image by LayoutIds.codeDashImage,
 * throwing with that id's resource name if the image is absent.
 */
package com.calnono.one.pl.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.res2.IntegerIds;
import resources.LayoutIds;

public final class ItemIinputCodeDashBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final AppCompatImageView iconImage;

  private ItemIinputCodeDashBinding(FrameLayout rootView, AppCompatImageView iconImage) {
    this.rootView = rootView;
    this.iconImage = iconImage;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemIinputCodeDashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemIinputCodeDashBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the FrameLayout root. Attaching
    // happens only when attachToParent is true, and then it needs a non-null parent.
    View root = inflater.inflate(IntegerIds.itemIinputCodeDash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemIinputCodeDashBinding bind(View rootView) {
    // Leaves the block with the id of the view that is missing.
    int id;
    missingId: {
      id = LayoutIds.codeDashImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The FrameLayout cast runs after the image is found; any other root type raises
      // ClassCastException.
      return new ItemIinputCodeDashBinding((FrameLayout) rootView, iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
