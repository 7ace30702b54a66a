/*
 * Binds a LinearLayout option row with an icon and a text view, and also exposes the root itself
 * as container. inflate builds the tree and calls bind. bind looks up the icon, casts the root,
 * then looks up the text. Either lookup failing throws a NullPointerException naming that id.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewOptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, not a child. bind assigns the same cast object to both rootView and
   * container.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  /**
   * Parameter order is icon, container, text, which differs from the field declaration order.
   */
  private ViewOptionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout container, @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout parameters. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIds.viewOptionItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOptionItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.optionItemIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A root that is not a LinearLayout throws
      // ClassCastException before the text is checked, even when the text view is also missing.
      LinearLayout container = (LinearLayout) rootView;

      id = ResourceIds.optionItemText;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The same cast root is passed twice, as rootView and as container.
      return new ViewOptionItemBinding((LinearLayout) rootView, icon, container, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
