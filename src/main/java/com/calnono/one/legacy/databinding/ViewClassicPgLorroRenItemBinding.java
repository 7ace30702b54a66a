/*
 * Holds typed references to the views of the view_classic_pg_other_banks_item layout, a
 * ConstraintLayout root with a blur text, an icon and a text view. inflate creates that layout and
 * hands its root to bind. bind requires three children by id, and container is the root itself, so
 * container and getRoot return the same view.
 */
package com.calnono.one.legacy.databinding;

import app.resids.ResourceIds;
import app.resids.LayoutIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import es.landatec.apps.mobile.android.views.BlurTextView;

public final class ViewClassicPgLorroRenItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurTextView blurText;

  /**
   * Not a child: bind fills it with the cast root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textView;

  private ViewClassicPgLorroRenItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurTextView blurText, @NonNull ConstraintLayout container, @NonNull ImageView icon,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.blurText = blurText;
    this.container = container;
    this.icon = icon;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClassicPgLorroRenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClassicPgLorroRenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates view_classic_pg_other_banks_item; which children must exist in it is set by bind,
    // not by this call.
    View root = inflater.inflate(LayoutIds.view_classic_pg_other_banks_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClassicPgLorroRenItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the block
    // and its id is reported.
    int id;
    missingId: {
      id = ResourceIds.blur_text;
      BlurTextView blurText = ViewBindings.findChildViewById(rootView, id);
      if (blurText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, before the icon and
      // text are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ResourceIds.other_bank_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.other_bank_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ViewClassicPgLorroRenItemBinding((ConstraintLayout) rootView, blurText,
          container, icon, textView);
    }
    // Reached only through a break; id then holds the failing lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
