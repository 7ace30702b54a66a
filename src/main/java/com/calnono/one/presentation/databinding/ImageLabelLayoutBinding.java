/*
 * Binds a layout whose views are inflated straight into a parent supplied by the caller rather
 * than under a root of their own. inflate requires that parent, inflates into it and then calls
 * bind on the parent. bind finds the image, the label and the separator by ID and throws a
 * NullPointerException naming the first one missing.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ImageLabelLayoutBinding implements ViewBinding {
  /**
   * Typed View because bind accepts any view; after inflate it is the parent that was passed in,
   * not a view from the layout.
   */
  private final View rootView;

  public final ImageView image;

  public final TextView label;

  public final View separator;

  private ImageLabelLayoutBinding(View rootView, ImageView image, TextView label, View separator) {
    this.rootView = rootView;
    this.image = image;
    this.label = label;
    this.separator = separator;
  }

  /**
   * The root is never cast, so any View type is accepted; a root that is not a ViewGroup has no
   * children, and the first lookup fails.
   */
  public static ImageLabelLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = Ids.image_label_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = Ids.image_label_text;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = Ids.image_label_separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ImageLabelLayoutBinding(rootView, image, label, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ImageLabelLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // parent is required because it becomes the root that bind searches; this class has no
    // overload without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are inflated straight into parent, which then serves as the root.
    inflater.inflate(LayoutIds.image_label_layout, parent);
    // The search covers all of parent's descendants, including any views it held before this
    // inflation.
    return ImageLabelLayoutBinding.bind(parent);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
