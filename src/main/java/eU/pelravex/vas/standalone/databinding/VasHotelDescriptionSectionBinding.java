/*
 * Binds the DrawableIds.vasHotelDescriptionSection layout, a LinearLayout root, to its one
 * required TextView. inflate builds the views and calls bind. With a single child, bind needs no
 * labeled block; it checks the lookup inline and throws NullPointerException with the resource
 * name if the view is missing.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.DrawableIds;
import app.res.StringIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class VasHotelDescriptionSectionBinding implements ViewBinding {
  private final LinearLayout rootLayout;

  public final TextView descriptionText;

  public static VasHotelDescriptionSectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasHotelDescriptionSectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent gives the root its layout params; the root is attached only if attachToParent is
    // true, and that requires a non-null parent.
    View root = inflater.inflate(DrawableIds.vasHotelDescriptionSection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasHotelDescriptionSectionBinding bind(View rootView) {
    int id = StringIds.hotelDescription;
    TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
    if (descriptionText == null) {
      // getResourceName expands hotelDescription into its full resource name for the exception
      // text.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new VasHotelDescriptionSectionBinding((LinearLayout) rootView, descriptionText);
  }

  private VasHotelDescriptionSectionBinding(LinearLayout rootLayout, TextView descriptionText) {
    this.rootLayout = rootLayout;
    this.descriptionText = descriptionText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
