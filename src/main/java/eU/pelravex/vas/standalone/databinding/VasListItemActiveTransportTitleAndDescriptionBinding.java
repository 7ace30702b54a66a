/*
 * Binds a list-item layout with a title text and a description text inside a LinearLayout root,
 * which is also exposed as container. inflate builds the tree without attaching it through the
 * inflater and passes it to bind. bind requires both text views and casts the root last.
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

public final class VasListItemActiveTransportTitleAndDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  private VasListItemActiveTransportTitleAndDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView descriptionText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasListItemActiveTransportTitleAndDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasListItemActiveTransportTitleAndDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(DrawableIds.vasListItemActiveTransportTitleAndDescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasListItemActiveTransportTitleAndDescriptionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up and is reported when that view is missing
    int id;
    missingId: {
      // The title is looked up before the description, so when both are missing only the title's
      // ID appears in the error.
      id = StringIds.activeTransportTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = StringIds.activeTransportDescription;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // container and the root are the same object. The cast comes after the lookups, so a root of
      // the wrong type that still contains both views throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      // The constructor takes descriptionText before titleText, the reverse of the lookup order
      // above.
      return new VasListItemActiveTransportTitleAndDescriptionBinding((LinearLayout) rootView,
          container, descriptionText, titleText);
    }
    // id holds whichever ID was assigned just before the failing lookup, and its resource name
    // becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
