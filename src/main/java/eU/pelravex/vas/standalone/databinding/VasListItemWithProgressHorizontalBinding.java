/*
 * Binds the progress list item's five views into one object whose root is whatever view is passed
 * in. inflate adds the layout's contents directly to the given parent and then binds that parent,
 * so the parent becomes the root and must contain all five IDs afterward. bind checks the IDs in a
 * fixed order (layout, title, image, subtitle, check box) and throws with the name of the first
 * one not found.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.pelravex.vas.ui.image.DynamicImageView;

public final class VasListItemWithProgressHorizontalBinding implements ViewBinding {
  private final View rootView;

  public final CheckBox checkBox;

  public final DynamicImageView image;

  public final LinearLayout layout;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * Parameter order differs from field declaration order. bind passes its arguments to match this
   * parameter list, not the field list.
   */
  private VasListItemWithProgressHorizontalBinding(View rootView, LinearLayout layout,
      TextView titleText, DynamicImageView image, TextView subtitleText, CheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.image = image;
    this.layout = layout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes any View as root and does no cast, so it accepts the parent passed by inflate as well as
   * a standalone item view.
   */
  public static VasListItemWithProgressHorizontalBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.progress_layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ViewIds.progress_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.progress_image;
      DynamicImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.progress_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.progress_check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      return new VasListItemWithProgressHorizontalBinding(rootView, layout, titleText, image,
          subtitleText, checkBox);
    }
    // Reached only through a break, when id holds the ID of the lookup that returned null. For
    // example, it is progress_image when the layout and title were found but the image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static VasListItemWithProgressHorizontalBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent is rejected up front because inflation here always attaches into it, and the
    // parent itself is then bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated layout to parent. The return value is not
    // used because parent itself is what gets passed to bind.
    inflater.inflate(LayoutIds.vas_list_item_with_progress_horizontal, parent);
    return bind(parent);
  }
}
