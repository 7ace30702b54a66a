/*
 * Binds a list row with an icon and two TextViews. inflate builds it from
 * ResourceIds.simpleRecyclerItem. bind casts the root to ConstraintLayout, then finds the icon,
 * title and subtitle by their ViewIds.recycler* IDs. The root is exposed both through getRoot and
 * as container.
 */
package com.calnono.one.helloworld.ui.databinding;

import resourceids.ResourceIds;
import resourceids.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SimpleRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public static SimpleRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.simpleRecyclerItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleRecyclerItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    ConstraintLayout container = (ConstraintLayout) rootView;
    // The container cast just above runs before the block, so a root of the wrong type throws
    // ClassCastException before any child lookup. container needs no lookup because it is the
    // root, which findChildViewById does not search.
    int id;
    missingId: {
      // Lookups run in the order icon, title, subtitle, and the first absent view ends the block
      // with id still set to its ID.
      id = ViewIds.recyclerIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.recyclerTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.recyclerSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is passed twice, as root and as container, so both fields point at the same view.
      return new SimpleRecyclerItemBinding((ConstraintLayout) rootView, container, icon, titleText,
          subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private SimpleRecyclerItemBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull ImageView icon, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.root = root;
    this.container = container;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
