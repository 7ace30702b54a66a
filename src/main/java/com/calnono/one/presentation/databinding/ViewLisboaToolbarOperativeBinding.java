/*
 * Binds the views of an inflated toolbar layout to typed public fields, so callers reach its
 * title, subtitle, icons, side layouts and buttons without repeated lookups. inflate adds the
 * layout's views straight into a required parent and then runs bind on that parent, which becomes
 * the binding's root. bind looks up eleven child views by id in a fixed order. The first view not
 * found stops construction with a NullPointerException naming its id, so a binding exists only
 * when every view was found.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.calnono.one.presentation.view.image.ImageViewClickable;
import com.calnono.one.presentation.view.text.MutableAutoSizeTextView;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

/**
 * All fields are final and set once in the constructor, so a binding keeps the same view
 * references for its whole lifetime.
 */
public final class ViewLisboaToolbarOperativeBinding implements ViewBinding {
  private final View rootView;

  public final ImageViewClickable closeButton;

  public final ImageViewClickable endButton;

  public final TextView labelView;

  public final LinearLayout leftLayout;

  public final AppCompatImageView logoView;

  public final LinearLayout rightLayout;

  public final ImageViewClickable startButton;

  public final MutableAutoSizeTextView subtitleView;

  public final ImageView iconView;

  public final MutableAutoSizeTextView titleView;

  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind; the parameters follow the lookup order in bind
   * rather than the field order, and each one is stored in the field of the same name.
   */
  private ViewLisboaToolbarOperativeBinding(View rootView,
      MutableAutoSizeTextView titleView, ImageView iconView,
      MutableAutoSizeTextView subtitleView, LinearLayout leftLayout,
      Toolbar toolbar, ImageViewClickable startButton,
      ImageViewClickable endButton, LinearLayout rightLayout,
      AppCompatImageView logoView, TextView labelView,
      ImageViewClickable closeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.endButton = endButton;
    this.labelView = labelView;
    this.leftLayout = leftLayout;
    this.logoView = logoView;
    this.rightLayout = rightLayout;
    this.startButton = startButton;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent is rejected up front because the views are attached to it directly and the
   * parent itself is handed to bind as the root; this class has no inflate that returns a detached
   * view.
   */
  public static ViewLisboaToolbarOperativeBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the new views to parent, so getRoot
    // later returns parent itself, not a freshly created view.
    inflater.inflate(LayoutIds.view_lisboa_toolbar_operative, parent);
    return bind(parent);
  }

  public static ViewLisboaToolbarOperativeBinding bind(View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each step assigns id before its lookup, so the break leaves id on the exact view that
    // failed. For example, if both the icon and the toolbar are absent, the break happens at
    // Ids.ivTitleIcon and only that id is reported.
    missingId: {
      id = Ids.titleTextView;
      MutableAutoSizeTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = Ids.ivTitleIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = Ids.subtitleTextView;
      MutableAutoSizeTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = Ids.leftLayout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = Ids.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = Ids.ivIconStart;
      ImageViewClickable startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = Ids.ivIconEnd;
      ImageViewClickable endButton = ViewBindings.findChildViewById(rootView, id);
      if (endButton == null) {
        break missingId;
      }

      id = Ids.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = Ids.logoView;
      AppCompatImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = Ids.label;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = Ids.ivIconClose;
      ImageViewClickable closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view, so no field of the new binding is
      // null.
      return new ViewLisboaToolbarOperativeBinding(rootView, titleView, iconView, subtitleView,
          leftLayout, toolbar, startButton, endButton, rightLayout, logoView, labelView,
          closeButton);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the view instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
