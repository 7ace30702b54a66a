/*
 * Binds the DrawableIds.vasHotelDetailsSectionWithGallery layout, a LinearLayout root, to a title
 * TextView and a gallery TextView. inflate creates the views and calls bind. bind resolves both
 * children and builds the holder only if both exist, otherwise it throws NullPointerException
 * naming the missing ID. The two IDs come from different resource classes, StringIds and
 * WidgetIds.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.android.resource.WidgetIds;
import app.res.DrawableIds;
import app.res.StringIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class VasHotelDetailsSectionWithGalleryBinding implements ViewBinding {
  private final LinearLayout rootLayout;

  public final TextView titleText;

  public final TextView galleryText;

  public static VasHotelDetailsSectionWithGalleryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasHotelDetailsSectionWithGalleryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView attaches the root when attachToParent is true,
    // and that requires a non-null parent.
    View root = inflater.inflate(DrawableIds.vasHotelDetailsSectionWithGallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasHotelDetailsSectionWithGalleryBinding bind(View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      id = StringIds.gallerySectionTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Unlike the title, this ID comes from WidgetIds, but the lookup and failure reporting work
      // the same way.
      id = WidgetIds.galleryText;
      TextView galleryText = ViewBindings.findChildViewById(rootView, id);
      if (galleryText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout.
      return new VasHotelDetailsSectionWithGalleryBinding((LinearLayout) rootView, titleText, galleryText);
    }
    // id holds whichever of the two IDs failed, and getResourceName makes it readable for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VasHotelDetailsSectionWithGalleryBinding(LinearLayout rootLayout, TextView titleText,
      TextView galleryText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.galleryText = galleryText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
