/*
 * Binds an app list-item layout: a LinearLayout root, exposed again as contentLayout, that
 * contains a DynamicImageView and a title text. inflate builds the tree and passes it to bind.
 * bind casts the root first, then requires the image and the title in that order, and names the
 * first missing ID in its error.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.DrawableIds;
import app.res.StringIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.pelravex.vas.ui.image.DynamicImageView;

public final class VasListItemAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final DynamicImageView image;

  @NonNull
  public final TextView titleText;

  private VasListItemAppBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull DynamicImageView image,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.image = image;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasListItemAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasListItemAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(DrawableIds.vasListItemApp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasListItemAppBinding bind(@NonNull View rootView) {
    // id holds the view being looked up and is reported when that view is missing
    int id;
    missingId: {
      // Casting before any lookup means a root of the wrong type throws ClassCastException before
      // any ID is checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = StringIds.appImage;
      // The result is assigned to a DynamicImageView, so a view with this ID of another class
      // fails with ClassCastException instead of the missing-view error.
      DynamicImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = StringIds.appTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is passed twice, once as the binding's root and once as contentLayout.
      return new VasListItemAppBinding((LinearLayout) rootView, contentLayout, image, titleText);
    }
    // Here id is appImage when the image was absent and appTitle when only the title was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
