/*
 * Holds typed references to six views of a toolbar layout: title and subtitle text, a container,
 * the toolbar and two icons. inflate attaches the layout to a required parent and binds against
 * that parent. bind resolves the six child ids in a fixed order and fails with a
 * NullPointerException naming the first id it cannot find.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.calnono.one.presentation.view.text.MutableAutoSizeTextView;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewLisboaToolbarPdfViewerBinding implements ViewBinding {
  private final View rootView;

  public final LinearLayout container;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final MutableAutoSizeTextView subtitleView;

  public final MutableAutoSizeTextView titleView;

  public final Toolbar toolbar;

  /**
   * Private; bind is the only caller, and it passes the views in the order it looked them up.
   */
  private ViewLisboaToolbarPdfViewerBinding(View rootView,
      MutableAutoSizeTextView titleView, MutableAutoSizeTextView subtitleView,
      LinearLayout container, Toolbar toolbar, ImageView firstIcon,
      ImageView secondIcon) {
    this.rootView = rootView;
    this.container = container;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null because the views are inflated into it and the parent becomes the
   * binding's root.
   */
  public static ViewLisboaToolbarPdfViewerBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.view_lisboa_toolbar_pdf_viewer, parent);
    return bind(parent);
  }

  public static ViewLisboaToolbarPdfViewerBinding bind(View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = Ids.titleTextView;
      MutableAutoSizeTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = Ids.subtitleTextView;
      MutableAutoSizeTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The container field is filled from the view whose id is leftLayout, so renaming that id in
      // the layout breaks this lookup.
      id = Ids.leftLayout;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // This layout's toolbar is looked up under pdfToolbar, not under the toolbar id that the
      // operative toolbar binding uses.
      id = Ids.pdfToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = Ids.ivIconStart;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = Ids.second_icon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded, so every field is non-null.
      return new ViewLisboaToolbarPdfViewerBinding(rootView, titleView, subtitleView, container,
          toolbar, firstIcon, secondIcon);
    }
    // The id still holds the value set just before the failed lookup, and it is turned into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
