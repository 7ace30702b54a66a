/*
 * Binds the favourite-marker list item layout, a RelativeLayout root holding one ImageView, to
 * typed references. The inflate overloads inflate the layout and pass it to bind. bind finds the
 * image view by WidgetIds.favouriteImage below the root and throws a NullPointerException with
 * that id's resource name if it is absent.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;
import app.android.resource.WidgetIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VasListItemProductFavouriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView favouriteImage;

  private VasListItemProductFavouriteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView favouriteImage) {
    this.rootView = rootView;
    this.favouriteImage = favouriteImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasListItemProductFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasListItemProductFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; with attachToParent true, parent must not be
    // null or the addView call below throws.
    View root = inflater.inflate(LayoutIds2.productFavourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasListItemProductFavouriteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = WidgetIds.favouriteImage;
      ImageView favouriteImage = ViewBindings.findChildViewById(rootView, id);
      if (favouriteImage == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; otherwise a
      // ClassCastException is thrown here.
      return new VasListItemProductFavouriteBinding((RelativeLayout) rootView, favouriteImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
