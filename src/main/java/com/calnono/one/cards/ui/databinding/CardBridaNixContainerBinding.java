/*
 * Gives typed access to the card_cross_selling_container layout, whose root is a ConstraintLayout.
 * The inflate overloads inflate that layout and delegate to bind. bind takes the root itself as
 * containerLayout, looks up a RelativeLayout, a TextView and an ImageView by id, and throws naming
 * the first id it could not find.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardBridaNixContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child view: bind sets it to the root, so containerLayout and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView image;

  private CardBridaNixContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView text, @NonNull ImageView image) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.relativeLayout = relativeLayout;
    this.text = text;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBridaNixContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBridaNixContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent.
    // When attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(LayoutIds.card_cross_selling_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBridaNixContainerBinding bind(@NonNull View rootView) {
    // No break can happen before the first id assignment, so id is always set whenever the throw
    // after the block runs.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a ConstraintLayout fails right away
      // with ClassCastException, not with the missing-view message.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = IdIds.cross_selling_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = IdIds.cross_selling_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = IdIds.cross_selling_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field. Both fields end up holding the same
      // object.
      return new CardBridaNixContainerBinding((ConstraintLayout) rootView, containerLayout,
          relativeLayout, text, image);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
