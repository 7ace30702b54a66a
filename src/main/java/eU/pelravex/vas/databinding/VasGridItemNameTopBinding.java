/*
 * Binds a grid item layout: a LinearLayout root holding a DynamicImageView and a name TextView.
 * bind looks up image first and nameText second and builds the binding only once both are found;
 * otherwise it throws, naming the first missing id.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;
import app.android.resource.WidgetIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.pelravex.vas.ui.image.DynamicImageView;

public final class VasGridItemNameTopBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final DynamicImageView image;

  public final TextView nameText;

  private VasGridItemNameTopBinding(LinearLayout rootView, DynamicImageView image,
      TextView nameText) {
    this.rootView = rootView;
    this.image = image;
    this.nameText = nameText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static VasGridItemNameTopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasGridItemNameTopBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent supplies layout params for the root even when attachToParent is false, which the
    // one-argument overload cannot do since it passes no parent.
    View root = inflater.inflate(LayoutIds2.vas_grid_item_name_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasGridItemNameTopBinding bind(View rootView) {
    int id;
    missingId: {
      id = WidgetIds.image;
      // The cast to DynamicImageView requires the image id to sit on that custom view type; any
      // other ImageView class fails with ClassCastException.
      DynamicImageView image = (DynamicImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = WidgetIds.nameText;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new VasGridItemNameTopBinding((LinearLayout) rootView, image, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
