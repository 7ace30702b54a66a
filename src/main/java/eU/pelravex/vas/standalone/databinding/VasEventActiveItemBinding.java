/*
 * Binds an active event list item: a LinearLayout root with an ImageView and an included street
 * layout, which gets its own VasEventListItemStreetBinding. Inflation goes through bind. bind
 * looks up each required view, binds the included layout along the way and throws naming the first
 * missing id.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VasEventActiveItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final VasEventListItemStreetBinding streetItem;

  @NonNull
  public static VasEventActiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasEventActiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.vasEventActiveItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasEventActiveItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.streetItem;
      // Looked up as a plain View because it is the root of an included layout, which its own
      // binding class binds next.
      View streetItem = ViewBindings.findChildViewById(rootView, id);
      if (streetItem == null) {
        break missingId;
      }
      // The nested layout is bound immediately, so any exception from this nested bind leaves the
      // method before the image view is looked up.
      VasEventListItemStreetBinding binding_streetItem = VasEventListItemStreetBinding.bind(streetItem);

      id = ViewIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so another root type throws ClassCastException.
      return new VasEventActiveItemBinding((LinearLayout) rootView, imageView,
          binding_streetItem);
    }
    // Reached only through a break; id holds either ViewIds.streetItem or ViewIds.imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VasEventActiveItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull VasEventListItemStreetBinding streetItem) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.streetItem = streetItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
